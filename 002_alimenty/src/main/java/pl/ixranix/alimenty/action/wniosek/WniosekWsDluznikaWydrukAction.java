/*
 * Renders the printout of a WniosekWsDluznika from its print template, lets the user open it for
 * editing, and saves the edited text. drukuj fills the inherited map with variables built from the
 * bound wniosek and renders the template. It then chooses between stored text and the fresh
 * rendering, depending on the edycjaWydruku parameter. zapiszTresc stores text posted back from
 * the edit page. Stored printouts are keyed by the application's id, which is where the two
 * handlers meet.
 */
package pl.ixranix.alimenty.action.wniosek;

import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.integration.spring.SpringBean;

import org.apache.commons.lang.StringUtils;

import pl.ixranix.alimenty.dao.DaneUzytkownikaDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.PelnomocnikDluznikaDAO;
import pl.ixranix.alimenty.dao.SzablonWydrukuDAO;
import pl.ixranix.alimenty.dao.WniosekWsDluznikaDAO;
import pl.ixranix.alimenty.dao.WydrukWnioskuWsDluznikaDAO;
import pl.ixranix.alimenty.dao.ZaswiadczenieBezskutecznoscDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericWydrukAction;
import pl.ixranix.alimenty.generic.SzablonWydrukuOOResolution;
import pl.ixranix.alimenty.generic.WydrukZSzablonuException;
import pl.ixranix.alimenty.model.SzablonWydruku;
import pl.ixranix.alimenty.model.WniosekWsDluznika;
import pl.ixranix.alimenty.model.WydrukWnioskuWsDluznika;
import pl.ixranix.alimenty.service.ZmienneWydrukuWnioskuWsDluznika;
import pl.ixranix.alimenty.utils.FileUtils;
import pl.ixranix.alimenty.utils.ParseWydruk;

@UrlBinding("/WniosekWsDluznikaWydruk.action")
public class WniosekWsDluznikaWydrukAction extends GenericWydrukAction {

	@SpringBean
	private SzablonWydrukuDAO szablonWydrukuDAO;

	@SpringBean
	private WniosekWsDluznikaDAO wniosekWsDluznikaDAO;

	@SpringBean
	private OsobaDAO osobaDAO;

	@SpringBean
	private DaneUzytkownikaDAO daneUzytkownikaDAO;

	@SpringBean
	private ZaswiadczenieBezskutecznoscDAO zbDAO;

	@SpringBean
	private PelnomocnikDluznikaDAO pelnomocnikDluznikaDAO;

	@SpringBean
	private WydrukWnioskuWsDluznikaDAO wydrukWnioskuWsDluznikaDAO;

	@SpringBean
	private FileUtils fileUtils;

	@SpringBean
	private ParseWydruk parseWydruk;

	@SpringBean
	private ZmienneWydrukuWnioskuWsDluznika zmienneWydrukuWnioskuWsDluznika;

	private WydrukWnioskuWsDluznika wydrukWniosku;

	private WniosekWsDluznika wniosek;

	@Override
	public Resolution drukuj() throws DAOException, WydrukZSzablonuException {
		context.setRequestAttribute("idWniosku", wniosek.getId());

		SzablonWydruku szablon = szablonWydrukuDAO.znajdzPoId(wniosek.getIdSzablonu());
		// The map is filled before rendering because both the FTL parse and the file-template
		// resolution below read it.
		map.putAll(zmienneWydrukuWnioskuWsDluznika.przygotujZmienne(wniosek));
		WydrukWnioskuWsDluznika ww = wydrukWnioskuWsDluznikaDAO.znajdzPoId(wniosek.getId());

		// Rendered even when stored text ends up shown, so every branch below can fall back to it.
		String wydruk = parseWydruk.parseFromString(szablon.getTrescZBlokamiFtl(), map);
		// matches needs the whole value to match, so only exactly "1" or "2" opens the editor; a
		// value such as "12" falls through to normal printing.
		if (context.getRequestParameter("edycjaWydruku") != null
				&& context.getRequestParameter("edycjaWydruku").matches("1|2")) {
			try {
				String tresc = (ww != null ? ww.getTresc() : null);
				// Stored text wins only if it is longer than 10 characters and the mode is not 2,
				// so mode 2 always re-renders. For example, mode 1 with 8 stored characters still
				// shows the template. zrod tells the page which source was used.
				if (tresc != null && tresc.length() > 10 && !context.getRequestParameter("edycjaWydruku").equals("2")) {
					context.setRequestAttribute("wydruk", tresc);
					context.setRequestAttribute("zrod", "baza");
				} else {
					context.setRequestAttribute("wydruk", wydruk);
					context.setRequestAttribute("zrod", "szab");
				}
			} catch (Exception e) {
			}
			return new ForwardResolution("/jsp/wniosekWsDluznika/wniosekWsDluznikaEdycjaWydruku.jsp");
		}

		// Outside edit mode, any non-empty stored text takes precedence over the template, even
		// text under 10 characters.
		if (ww != null && ww.getTresc() != null && ww.getTresc().length() > 0) {
			context.setRequestAttribute("wydruk", ww.getTresc());
			context.setRequestAttribute("zrod", "baza");
			return new ForwardResolution("jsp/decyzja/wydrukDecyzji.jsp");
		} else {
			// A template with a file name is produced from that file with the same variables;
			// otherwise the rendered text is shown as a page.
			if (StringUtils.isNotEmpty(szablon.getNazwaPliku())) {
				return new SzablonWydrukuOOResolution(szablon, map,
						context.getServletContext(), fileUtils);
			} else {
				context.setRequestAttribute("wydruk", wydruk);
				context.setRequestAttribute("zrod", "szab");
				return new ForwardResolution("/jsp/wniosekWsDluznika/wniosekWsDluznikaWydruk.jsp");
			}
		}
	}

	public Resolution zapiszTresc() throws DAOException {
		// Inserts or updates depending on whether a printout with this id already exists, then
		// returns to the posting page with the id passed back as idWniosku.
		if (wydrukWnioskuWsDluznikaDAO.znajdzPoId(wydrukWniosku.getId()) == null) {
			wydrukWnioskuWsDluznikaDAO.wstaw(wydrukWniosku);
		} else {
			wydrukWnioskuWsDluznikaDAO.aktualizuj(wydrukWniosku);
		}
		context.setRequestAttribute("idWniosku", wydrukWniosku.getId());
		return context.getSourcePageResolution();
	}

	public void setWydrukWniosku(WydrukWnioskuWsDluznika wydrukWniosku) {
		this.wydrukWniosku = wydrukWniosku;
	}

	public WydrukWnioskuWsDluznika getWydrukWniosku() {
		return wydrukWniosku;
	}

	public void setWniosek(WniosekWsDluznika wniosek) {
		this.wniosek = wniosek;
	}

	public WniosekWsDluznika getWniosek() {
		return wniosek;
	}
}
