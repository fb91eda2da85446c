/*
 * Lets a user edit and print a stored document, identified by the id and type bound into wydruk,
 * with every read and write going through WydrukFasada. edytuj opens HTML documents in the edit
 * page with their text and edited flag, and sends any other kind straight out as a
 * WydrukowanyDokumentResolution. drukuj always sends the document out, whatever its kind. zapisz
 * stores the submitted tresc and then reruns edytuj, while przywrocWydrukZSzablonu loads the
 * template-based text into the editor without saving it.
 */
package pl.ixranix.alimenty.wydruki;

import javax.inject.Inject;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.tag.BeanFirstPopulationStrategy;
import net.sourceforge.stripes.validation.Validate;

import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.utils.CustomPopulationStrategy;

@Log4j2
@UrlBinding("/Wydruk.action")
@CustomPopulationStrategy(BeanFirstPopulationStrategy.class)
public class WydrukAction extends GenericAction {
	private static final String EDYCJA = "/jsp/wydruk/edycjaWydruku.jsp";
	private static final String WYDRUK = "/jsp/wydruk/wydruk.jsp";

	@Getter
	@Setter
	private Wydruk wydruk;

	@Getter
	@Setter
	@Validate(required = true)
	private String tresc;

	@Getter
	@Setter
	private boolean wyedytowany;

	@Inject
	private WydrukFasada wydrukFasada;

	@DontValidate
	public Resolution edytuj() {
		try {
			WydrukowanyDokument wydrukowanyDokument = wydrukFasada.pobierzWydruk(wydruk.getId(), wydruk.getTyp());
			if (wydrukowanyDokument.isWydrukHtml()) {
				tresc = wydrukowanyDokument.getTrescHtml();
				wyedytowany = wydrukowanyDokument.isWyedytowany();
				return new ForwardResolution(EDYCJA);
			} else {
				return new WydrukowanyDokumentResolution(wydrukowanyDokument);
			}
		} catch (Exception e) {
			// Any failure is logged and rethrown unchecked, so this handler never picks a fallback
			// page.
			log.error(e, e);
			throw new RuntimeException(e);
		}
	}

	@DontValidate
	public Resolution przywrocWydrukZSzablonu() {
		WydrukowanyDokument wydrukowanyDokument = wydrukFasada.pobierzWydrukZSzablonu(wydruk.getId(), wydruk.getTyp());
		tresc = wydrukowanyDokument.getTrescHtml();
		return new ForwardResolution(EDYCJA);
	}

	public Resolution zapisz() {
		wydrukFasada.zapisz(wydruk, tresc);
		// Reloading through edytuj shows the text as WydrukFasada now returns it, not the
		// submitted string.
		return edytuj();
	}

	@DontValidate
	public Resolution drukuj() {
		try {
			WydrukowanyDokument wydrukowanyDokument = wydrukFasada.pobierzWydruk(wydruk.getId(), wydruk.getTyp());
			return new WydrukowanyDokumentResolution(wydrukowanyDokument);
		} catch (Exception e) {
			log.error(e, e);
			throw new RuntimeException(e);
		}
	}
}
