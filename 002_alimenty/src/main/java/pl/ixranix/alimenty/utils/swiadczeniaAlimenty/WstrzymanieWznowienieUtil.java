package pl.ixranix.alimenty.utils.swiadczeniaAlimenty;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import net.sourceforge.stripes.validation.SimpleError;
import net.sourceforge.stripes.validation.ValidationErrors;

import pl.ixranix.alimenty.dao.SwiadczenieWyplataDAO;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.PozycjaListy;
import pl.ixranix.alimenty.model.Swiadczenie;
import pl.ixranix.alimenty.model.SwiadczenieWyplata;
import pl.ixranix.alimenty.utils.DateUtils;

/**
 * Suspensions (wstrzymania) and resumptions (wznowienia) of benefit payments: checking them before
 * a decision is saved, and leaving suspended benefits out of a payment list.
 */
@ApplicationScoped
public class WstrzymanieWznowienieUtil {

	@Inject
	private SwiadczenieWyplataDAO swiadczenieWyplataDAO;

	/**
	 * Each suspension needs a start day within its benefit (from the benefit's start to its end, or
	 * to an earlier suspension of it) and not after its own end.
	 */
	public void walidujWstrzymania(ValidationErrors errors, List<SwiadczenieWyplata> wstrzymania) {
		for (SwiadczenieWyplata wstrzymanie : nieNull(wstrzymania)) {
			Swiadczenie swiadczenie = wstrzymanie.getSwiadczenie();
			String kto = opisUprawnionego(swiadczenie);
			if (wstrzymanie.getDataOd() == null) {
				errors.addGlobalError(new SimpleError("Proszę uzupełnić datę wstrzymania świadczenia {2}", kto));
				continue;
			}
			if (swiadczenie != null) {
				Date koniec = swiadczenie.getDataWstrzymania() != null ? swiadczenie.getDataWstrzymania() : swiadczenie.getDataKonca();
				if ((swiadczenie.getDataPoczatku() != null && swiadczenie.getDataPoczatku().after(wstrzymanie.getDataOd()))
						|| (koniec != null && koniec.before(wstrzymanie.getDataOd()))) {
					errors.addGlobalError(new SimpleError("Data wstrzymania świadczenia {2} musi mieścić się w okresie świadczenia od {3} do {4}",
							kto, format(swiadczenie.getDataPoczatku()), format(koniec)));
				}
			}
			if (wstrzymanie.getDataDo() != null && wstrzymanie.getDataDo().before(wstrzymanie.getDataOd())) {
				errors.addGlobalError(new SimpleError("Data wstrzymania świadczenia {2} nie może być późniejsza niż {3}",
						kto, format(wstrzymanie.getDataDo())));
			}
		}
	}

	/**
	 * Each resumption needs a start day within the suspension it lifts.
	 */
	public void walidujWznowienia(ValidationErrors errors, List<SwiadczenieWyplata> wznowienia) {
		for (SwiadczenieWyplata wznowienie : nieNull(wznowienia)) {
			String kto = opisUprawnionego(wznowienie.getSwiadczenie());
			if (wznowienie.getDataOd() == null) {
				errors.addGlobalError(new SimpleError("Proszę uzupełnić datę wznowienia świadczenia {2}", kto));
				continue;
			}
			SwiadczenieWyplata wstrzymanie = wznowienie.getIdWstrzymania() != null
					? swiadczenieWyplataDAO.znajdzPoId(wznowienie.getIdWstrzymania()) : null;
			if (wstrzymanie != null && ((wstrzymanie.getDataOd() != null && wstrzymanie.getDataOd().after(wznowienie.getDataOd()))
					|| (wstrzymanie.getDataDo() != null && wstrzymanie.getDataDo().before(wznowienie.getDataOd())))) {
				errors.addGlobalError(new SimpleError("Data wznowienia świadczenia {2} musi mieścić się w okresie wstrzymania od {3} do {4}",
						kto, format(wstrzymanie.getDataOd()), format(wstrzymanie.getDataDo())));
			}
		}
	}

	/**
	 * Removes from the positions to pay those whose benefit is suspended in the month of the given
	 * day.
	 */
	public void poprawSwiadczeniaDoListy(Map<Integer, PozycjaListy> mapaSwiadczen, Date dzienMiesiacaWyplaty) {
		if (mapaSwiadczen == null || mapaSwiadczen.isEmpty()) {
			return;
		}
		Map<Integer, Collection<SwiadczenieWyplata>> wstrzymane = swiadczenieWyplataDAO
				.znajdzPoIdSwiadczeniaIZaMiesiacWyplaty(null, DateUtils.asLocalDate(dzienMiesiacaWyplaty));
		mapaSwiadczen.values().removeIf(p -> p.getIdSwiadczenia() != null && wstrzymane.containsKey(p.getIdSwiadczenia()));
	}

	private static String opisUprawnionego(Swiadczenie swiadczenie) {
		Osoba uprawniony = swiadczenie != null ? swiadczenie.getUprawniony() : null;
		return uprawniony != null ? uprawniony.getNazwisko() + " " + uprawniony.getImie() : "";
	}

	private static String format(Date data) {
		return data != null ? DateUtils.format(data) : "";
	}

	private static <T> List<T> nieNull(List<T> lista) {
		return lista != null ? lista : Collections.emptyList();
	}
}
