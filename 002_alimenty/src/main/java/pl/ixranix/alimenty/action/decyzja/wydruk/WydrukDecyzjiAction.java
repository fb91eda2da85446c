/*
 * Produces the printable text of a decision at /WydrukDecyzji.action and saves edited text. drukuj
 * gets the template variables from WydrukDecyzjiService, finds the decision's template and any
 * stored print record keyed by the same decision id, then picks either the stored text or a fresh
 * rendering of the template. The wydruk attribute carries the text and zrod marks its source as
 * baza (stored) or szab (template). zapiszTresc writes edited text back, inserting or updating
 * under that id.
 */
package pl.ixranix.alimenty.action.decyzja.wydruk;

import java.util.Map;

import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.integration.spring.SpringBean;
import net.sourceforge.stripes.validation.SimpleError;

import org.apache.log4j.Logger;

import pl.ixranix.alimenty.dao.DecyzjaDAO;
import pl.ixranix.alimenty.dao.SzablonWydrukuDAO;
import pl.ixranix.alimenty.dao.WydrukDecyzjiDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.generic.WydrukZSzablonuException;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.SzablonWydruku;
import pl.ixranix.alimenty.model.WydrukDecyzji;
import pl.ixranix.alimenty.service.WydrukDecyzjiService;
import pl.ixranix.alimenty.utils.ParseWydruk;

@UrlBinding("/WydrukDecyzji.action")
public class WydrukDecyzjiAction extends GenericAction {
	private static final Logger log = Logger.getLogger(WydrukDecyzjiAction.class);
	
	private WydrukDecyzji wydrukDecyzji;
		
	@SpringBean private WydrukDecyzjiService wydrukDecyzjiService;
	@SpringBean private ParseWydruk parseWydruk;
	
	@SpringBean private WydrukDecyzjiDAO wydrukDecyzjiDAO;
	@SpringBean private DecyzjaDAO decyzjaDAO;
	@SpringBean private SzablonWydrukuDAO szablonWydrukuDAO;
	

	@DefaultHandler
	public Resolution drukuj() throws WydrukZSzablonuException, DAOException{

			// decyzja.id is read straight from the request; a missing or non-numeric value makes
			// Integer.valueOf throw.
			Integer idDecyzji = Integer.valueOf(context.getRequestParameter("decyzja.id"));
			Map<String, Object> map = wydrukDecyzjiService.pobierzZmienneWydruku(idDecyzji);
			
			context.setRequestAttribute("idDecyzji", idDecyzji);
			
			Decyzja decyzja = decyzjaDAO.znajdzPoId(idDecyzji);
			SzablonWydruku szablon = szablonWydrukuDAO.znajdzPoId(decyzja.getIdSzablonu());
			
			WydrukDecyzji wd = wydrukDecyzjiDAO.znajdzPoId(idDecyzji);
			
		
			// String.matches must match the whole value, so only edycjaWydruku=1 or 2 opens the
			// editor. With 1, stored text longer than 10 characters is reused; 2 always re-renders
			// the template. For example, stored text of 8 characters with 1 also falls back to the
			// template.
			if(context.getRequestParameter("edycjaWydruku") != null && context.getRequestParameter("edycjaWydruku").matches("1|2")) {
				try {
					String tresc = wd != null ? wd.getTresc() : null;
					if( (tresc != null) && (tresc.length() > 10) && (!context.getRequestParameter("edycjaWydruku").equals("2"))) {
						context.setRequestAttribute("wydruk", tresc);
						context.setRequestAttribute("zrod", "baza");
					} else {
						context.setRequestAttribute("wydruk", parseWydruk.parseFromString(szablon.getTrescZBlokamiFtl(), map));
						context.setRequestAttribute("zrod", "szab");
					}
				} catch (Exception e) {
					// Any rendering error is only logged, and the editor page is still forwarded
					// without a wydruk attribute.
					log.error("To może nie być błąd: " + e);
				}
				return new ForwardResolution("jsp/decyzja/edycjaWydrukuDecyzji.jsp");
			} else {
				// Outside the editor, stored text wins as soon as it is non-empty, not only when
				// it is longer than 10 characters.
				if ( wd != null ) {

					if( (wd.getTresc()) != null && (wd.getTresc().length() > 0) ) {
						context.setRequestAttribute("wydruk", wd.getTresc());
						context.setRequestAttribute("zrod", "baza");
						return new ForwardResolution("jsp/decyzja/wydrukDecyzji.jsp");
					} else {
						context.setRequestAttribute("wydruk", parseWydruk.parseFromString(szablon.getTrescZBlokamiFtl(), map));
						context.setRequestAttribute("zrod", "szab");
						return new ForwardResolution("jsp/decyzja/wydrukDecyzji.jsp");
					}
			 } else {
					context.setRequestAttribute("wydruk", parseWydruk.parseFromString(szablon.getTrescZBlokamiFtl(), map));
					context.setRequestAttribute("zrod", "szab");
					return new ForwardResolution("jsp/decyzja/wydrukDecyzji.jsp");
				}
			}
	}

	public Resolution zapiszTresc() throws DAOException {
			
		// A failed insert or update is logged and turned into a global validation error. Either
		// way the user returns to the source page with idDecyzji set.
		try {
			if(wydrukDecyzjiDAO.znajdzPoId(wydrukDecyzji.getId()) == null )
				wydrukDecyzjiDAO.wstaw(wydrukDecyzji);
				else
				wydrukDecyzjiDAO.aktualizuj(wydrukDecyzji);
		} catch(Exception e) {
			log.error(e);
			context.getValidationErrors().addGlobalError(new SimpleError("Nie udało się zapisać treści wydruku."));
		}
		context.setRequestAttribute("idDecyzji", wydrukDecyzji.getId());
		return context.getSourcePageResolution();
	}
	

	public WydrukDecyzji getWydrukDecyzji() {
		return wydrukDecyzji;
	}
	
	public void setWydrukDecyzji(WydrukDecyzji wydrukDecyzji) {
		this.wydrukDecyzji = wydrukDecyzji;
	}

}
