/*
 * Builds the template variable map for printing a decision on amounts due. ustaw loads the
 * decision, its due items, its creditor and the office user's data. It then uses WydrukDecyzji to
 * convert the decision's texts and, after the kind-specific variables are in place, to render
 * those texts against the map. Repayment kinds work out per-period amounts, their sum and
 * first-payment dates, then render two fragments. Remission kinds render only the instalment
 * fragment.
 */
package pl.ixranix.alimenty.wydruki;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import pl.ixranix.alimenty.dao.DecyzjaWsNaleznosciDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.mapper.DaneUzytkownikaMapper;
import pl.ixranix.alimenty.mapper.ZadluzenieWierzycielaMapper;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.DecyzjaWsNaleznosci;
import pl.ixranix.alimenty.model.NaleznoscPozycja;
import pl.ixranix.alimenty.model.NaleznoscZaOkres;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.utils.ParseWydruk;

class WydrukDecyzjiWsNaleznosci extends WydrukObiektu {
	@Inject
	private DecyzjaWsNaleznosciDAO decyzjaWsNalDAO;
	@Inject
	private OsobaDAO osobaDAO;
	@Inject
	private DaneUzytkownikaMapper daneUzytkownikaMapper;
	@Inject
	private WydrukDecyzji wydrukDecyzjiService;
	@Inject
	private ZadluzenieWierzycielaMapper zadluzenieWierzycielaMapper;
	@Inject
	private ParseWydruk parseWydruk;

	@Override
	int pobierzIdSzablonuWydruku(int idDecyzjiWsNaleznosci) {
		// Reads the template id stored directly on the decision.
		return decyzjaWsNalDAO.znajdzPoId(idDecyzjiWsNaleznosci).getIdSzablonu();
	}

	@Override
	Map<String, Object> ustaw(int idDecyzjiWsNaleznosci, Map<String, Object> zmienne) {
		DecyzjaWsNaleznosci decyzja = decyzjaWsNalDAO.znajdzPoId(idDecyzjiWsNaleznosci);
		List<NaleznoscPozycja> listaNaleznoscPozycja = decyzjaWsNalDAO.listaPozycjiNaleznosci(decyzja.getId());
		Osoba wierzyciel = osobaDAO.znajdzPoId(decyzja.getIdWierzyciela());
		DaneUzytkownika ops = daneUzytkownikaMapper.pobierzDaneUzytkownika();
		zmienne.put("ops", ops);
		// The decision's texts are converted in place before being rendered as templates at the
		// end of ustaw.
		zmienne.put("decyzja", wydrukDecyzjiService.przygotujDecyzjeDoWydruku(decyzja));
		zmienne.put("klient", wierzyciel);
		zmienne.put("adresKlienta", wierzyciel.getAdresPobytuStalego());
		zmienne.put("adresKlientaWydruk", wierzyciel.getAdresPobytuStalego().getAdres());
		zmienne.put("listaNaleznoscPozycja", listaNaleznoscPozycja);
		// The three repayment variants share one handler, as do the three remission variants.
		// Other kinds add no extra variables.
		switch (decyzja.getRodzaj()) {
		case DECYZJA_O_ZWROCIE_24X:
		case DECYZJA_O_ZWROCIE_24Y:
		case DECYZJA_O_ZWROCIE: {
			ustawZmienneDlaDecyzjiOZwrocie(decyzja, zmienne);
			break;
		}
		case UMARZAJACA_31X:
		case UMARZAJACA_31Y:
		case UMARZAJACA: {
			ustawZmienneDlaDecyzjiUmarzajacej(zmienne);
			break;
		}
		default:
			break;
		}

		wydrukDecyzjiService.parsujWzorzecDecyzji(decyzja, zmienne);

		return zmienne;
	}

	/**
	 * Needs non-null periods and non-null unduly received amounts. Every map is keyed by period
	 * id.
	 */
	private void ustawZmienneDlaDecyzjiOZwrocie(DecyzjaWsNaleznosci decyzjaWsNal, Map<String, Object> zmienne) {
		Map<Integer, String> kwotySwiadczen = new HashMap<Integer, String>();
		Map<Integer, LocalDate> dataPierwszejWyplaty = new HashMap<Integer, LocalDate>();
		// BigDecimal addition keeps the amounts' scale. Example: 100.50 and 20.25 sum to 120.75.
		BigDecimal suma = BigDecimal.ZERO;

		for (NaleznoscZaOkres tmp : decyzjaWsNal.getNaleznosciZaOkres()) {

			kwotySwiadczen.put(tmp.getId(), tmp.getKwotaNienalezniePobrana().toString());
			suma = suma.add(tmp.getKwotaNienalezniePobrana());

			LocalDate datyPierwszejWyplatySwiadczenia = zadluzenieWierzycielaMapper.znajdzPierwszaWyplateDlaSwiadczeniaZOkresu(
					new ZadluzenieWierzycielaMapper.ParametryWyszukiwaniaWyplatyWOkresie(tmp.getIdSwiadczenia(), tmp.getNienalezneOd(), tmp.getNienalezneDo()));
			// A period with no payment found gets no entry in dataPierwszejWyplaty.
			if (datyPierwszejWyplatySwiadczenia != null) {
				// Takes the first day of the month after the payment. A payment on the 31st first
				// moves to the next month's last valid day, then to its 1st.
				LocalDate dataWyplaty = datyPierwszejWyplatySwiadczenia.plusMonths(1).withDayOfMonth(1);
				dataPierwszejWyplaty.put(tmp.getId(), dataWyplaty);
			}
		}
		zmienne.put("dataPierwszejWyplaty", dataPierwszejWyplaty);
		zmienne.put("kwotySwiadczen", kwotySwiadczen);
		zmienne.put("sumaNaleznosci", suma);
		zmienne.put("okresyNienalezne", decyzjaWsNal.getNaleznosciZaOkres());
		// Rendered after the maps and the sum are put, and before the instalment fragment, so the
		// instalment fragment can use "nienalezneSwiadczenie".
		zmienne.put("nienalezneSwiadczenie", parseWydruk.parseFromFile("/wydrukDecyzji/decWsNalNienalezneSwiadczenie.ftl", zmienne));
		zmienne.put("nienalezneSwiadczenieRaty",
				parseWydruk.parseFromFile("/wydrukDecyzji/decWsNalNienalezneSwiadczenieRaty.ftl", zmienne));
	}

	private void ustawZmienneDlaDecyzjiUmarzajacej(Map<String, Object> zmienne) {
		// Remission puts none of the amount, sum or date maps, so its instalment fragment sees
		// only the variables set in ustaw.
		zmienne.put("nienalezneSwiadczenieRaty",
				parseWydruk.parseFromFile("/wydrukDecyzji/decWsUmNalNienalezneSwiadczenieRaty.ftl", zmienne));
	}

}
