/*
 * Stripes action at /WydrukDochodowZWniosku.action that prepares an income table for one
 * application, identified by idWniosku. The default handler loads the application, its income rows
 * and its income certificates. From those certificates it flattens the gained and lost income
 * entries into two lists. It then loads three dictionaries as string maps, totals eight
 * certificate amount columns, and forwards to the table JSP.
 */
package pl.ixranix.alimenty.wierzyciel.wniosek;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;

import lombok.Getter;
import lombok.Setter;

import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.UrlBinding;

import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.dao.WniosekDochodDAO;
import pl.ixranix.alimenty.dao.ZaswiadczenieDochodoweDAO;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.WniosekDochod;
import pl.ixranix.alimenty.model.ZasDochodoweDochodUtracony;
import pl.ixranix.alimenty.model.ZasDochodoweDochodUzyskany;
import pl.ixranix.alimenty.model.ZaswiadczenieDochodowe;
import pl.ixranix.alimenty.utils.SlownikUtils;

@UrlBinding("/WydrukDochodowZWniosku.action")
public class WydrukDochodowZWnioskuAction extends GenericAction {

	@Inject
	private ZaswiadczenieDochodoweDAO zaswiadczenieDochodoweDAO;
	@Inject
	private WniosekDAO wniosekDAO;
	@Inject
	private WniosekDochodDAO wniosekDochodDAO;
	
	@Inject
	private SlownikUtils slownikUtils;
	
	@Getter
	@Setter
	private Integer idWniosku;
	@Getter
	private Wniosek wniosek;

	@Getter
	private List<WniosekDochod> dochodyWniosku;
	
	@Getter
	private List<ZaswiadczenieDochodowe> dochody;
	@Getter
	private List<ZasDochodoweDochodUzyskany> dochodyUzyskane;
	@Getter
	private List<ZasDochodoweDochodUtracony> dochodyUtracone;
	
	/**
	 * sumuj adds onto these starting zeros, so it should run only once per instance, or the totals
	 * double.
	 */
	@Getter private BigDecimal zasadyOgolneSuma 		= BigDecimal.ZERO;
	@Getter private BigDecimal ryczaltSuma 				= BigDecimal.ZERO;
	@Getter private BigDecimal liczbaHektarowSuma 		= BigDecimal.ZERO;
	@Getter private BigDecimal dochodZHektarowSuma 		= BigDecimal.ZERO;
	@Getter private BigDecimal innyNieopodatkowanySuma 	= BigDecimal.ZERO;
	@Getter private BigDecimal podatekSuma 				= BigDecimal.ZERO;
	@Getter private BigDecimal spoleczneSuma 			= BigDecimal.ZERO;
	@Getter private BigDecimal zdrowotneSuma 			= BigDecimal.ZERO;
	
	@Getter
	private Map<String, String> powodUzyskaniaDochodu;
	@Getter
	private Map<String, String> powodUtratyDochodu;
	@Getter
	private Map<String, String> rodzajDochoduBezPodatku;
	
	@DefaultHandler
	public Resolution drukuj() {
		// The application itself is loaded only for the view. The income lookups use idWniosku
		// directly.
		wniosek = wniosekDAO.znajdzPoId(idWniosku);
		
		ustawDochody();
		ustawSlowniki();
		
		// Must come after ustawDochody, because sumuj iterates the dochody list that ustawDochody
		// fills.
		sumuj();
				
		return new ForwardResolution("/jsp/wniosek/wydrukDochodowTabela.jsp");
	}

	private void ustawDochody() {
		dochodyWniosku = wniosekDochodDAO.znajdzPoIdWniosku(idWniosku);
		
		dochody = zaswiadczenieDochodoweDAO.listaZaswiadczenWniosku(idWniosku);
		// The gained entries of every certificate are joined into one list in certificate order.
		// Example: two certificates with 2 and 1 entries give a list of 3. Lost entries are
		// handled the same way below.
		dochodyUzyskane = dochody.stream()
				.flatMap(d -> d.getDochodyUzyskane().stream())
				.collect(Collectors.toList());
		dochodyUtracone = dochody.stream()
				.flatMap(d -> d.getDochodyUtracone().stream())
				.collect(Collectors.toList());
	}

	private void ustawSlowniki() {
		// Each dictionary is fetched by name into a string map for the JSP to read.
		powodUzyskaniaDochodu = slownikUtils.mapaSlow("KOD_POWODU_UZYSKANIA_DOCHODU");
		powodUtratyDochodu = slownikUtils.mapaSlow("KOD_POWODU_UTRATY_DOCHODU");
		rodzajDochoduBezPodatku = slownikUtils.mapaSlow("KOD_RODZ_DOCHODU_BEZ_PODATKU");
	}

	/**
	 * Adds each certificate's eight amounts to the running totals. Each amount must be non-null,
	 * since BigDecimal.add throws on null. Example: certificates with tax 100 and 50 leave
	 * podatekSuma at 150. An empty list leaves every total at zero.
	 */
	private void sumuj() {
		for (ZaswiadczenieDochodowe dochodowe : dochody) {
			zasadyOgolneSuma = zasadyOgolneSuma.add(dochodowe.getKwotaZasOgolne());
			ryczaltSuma = ryczaltSuma.add(dochodowe.getKwotaRyczalt());
			liczbaHektarowSuma = liczbaHektarowSuma.add(dochodowe.getLiczbaHektarow());
			dochodZHektarowSuma = dochodZHektarowSuma.add(dochodowe.getKwotaHektary());
			innyNieopodatkowanySuma = innyNieopodatkowanySuma.add(dochodowe.getKwotaInne());
			podatekSuma = podatekSuma.add(dochodowe.getKwotaPodatku());
			spoleczneSuma = spoleczneSuma.add(dochodowe.getKwotaSklSpoleczne());
			zdrowotneSuma = zdrowotneSuma.add(dochodowe.getKwotaSklZdrOplacone());
		}
	}
}
