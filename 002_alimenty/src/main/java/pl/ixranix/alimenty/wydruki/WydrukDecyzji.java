/*
 * Builds the template variable map for printing a decision. ustaw loads the decision, its
 * creditor, its application and its debtors, and adds them to zmienne along with incomes,
 * documents, schedule items and dictionary maps. It then adds the variables for the decision's
 * kind, some of which are .ftl fragments rendered from the map as it stands at that point. Last,
 * the legal basis, justification and instruction texts are rendered as templates against the
 * finished map. The loaded decision is changed in place. WydrukDecyzjiWsNaleznosci reuses
 * parsujWzorzecDecyzji and przygotujDecyzjeDoWydruku.
 */
package pl.ixranix.alimenty.wydruki;

import com.google.common.base.MoreObjects;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.inject.Inject;

import pl.ixranix.alimenty.dao.DecyzjaDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.SlowoDAO;
import pl.ixranix.alimenty.dao.SwiadczenieDAO;
import pl.ixranix.alimenty.dao.SwiadczenieWyplataDAO;
import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.DecyzjaAbstract;
import pl.ixranix.alimenty.model.Komornik;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Swiadczenie;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.ZaswiadczenieBezskutecznosc;
import pl.ixranix.alimenty.model.ZaswiadczenieOsoba;
import pl.ixranix.alimenty.model.enums.TypDecyzji;
import pl.ixranix.alimenty.service.DefinicjaHarmonogramuService;
import pl.ixranix.alimenty.service.Dochody;
import pl.ixranix.alimenty.service.KalkulatorDochodowy;
import pl.ixranix.alimenty.utils.ParseWydruk;
import pl.ixranix.alimenty.utils.SlownikUtils;
import pl.ixranix.alimenty.utils.time.JavaLocalDate;

class WydrukDecyzji extends WydrukObiektu {
    @Inject
    private DecyzjaDAO decyzjaDAO;
    @Inject
    private OsobaDAO osobaDAO;
    @Inject
    private WniosekDAO wniosekDAO;
    @Inject
    private DefinicjaHarmonogramuService definicjaHarmonogramuService;
    @Inject
    private SlownikUtils slownikUtils;
    @Inject
    private SwiadczenieDAO swiadczenieDAO;
    @Inject
    private SwiadczenieWyplataDAO swiadczenieWyplataDAO;
    @Inject
    private ParseWydruk parseWydruk;
    @Inject
    private ZmienneWydrukuOrganWlasciwyDluznika zmienneWydrukuOrganWlasciwyDluznika;
    @Inject
    private SlowoDAO slowoDAO;
    @Inject
    private KalkulatorDochodowy kalkulatorDochodowy;

    @Override
    int pobierzIdSzablonuWydruku(int idDecyzji) {
        return decyzjaDAO.znajdzPoId(idDecyzji).getSzablonWydruku().getId();
    }

    @Override
    Map<String, Object> ustaw(int idDecyzji, Map<String, Object> zmienne) {
        Decyzja decyzja = decyzjaDAO.znajdzPoId(idDecyzji);
        Osoba wierzyciel = osobaDAO.znajdzPoId(decyzja.getIdWierzyciela());
        Wniosek wniosek = wniosekDAO.znajdzPoId(decyzja.getIdWniosku());

        // Incomes are calculated as of the day the decision was made, not the current date.
        Dochody dochody = kalkulatorDochodowy.wyliczNaDzien(wniosek.getId(), JavaLocalDate.from(decyzja.getDataPodjecia()));
        zmienne.put("dochody", dochody);
        zmienne.put("dokumenty", slowoDAO.znajdzDokumentyWniosek(wniosek.getId()));
        zmienne.put("pozycjeHarmonogramu", definicjaHarmonogramuService.pobierzPozycjeDoWydruku(decyzja.getId()));

        zmienne.put("sposobyWyplaty", slownikUtils.mapaSlow("KOD_SPOSOBU_WYPLATY"));
        zmienne.put("terminyWyplaty", slownikUtils.mapaSlow("TERMIN_WYPLATY"));
        if (decyzja.getUwagi() != null) {
            // Changes uwagi on the loaded decision itself, not a copy. Example: "a  b\nc" becomes
            // "a&nbsp; b<br/>c".
            decyzja.setUwagi(decyzja.getUwagi().replaceAll("  ", "&nbsp; ").replaceAll("\\n", "<br/>"));
        }
        zmienne.put("klient", wierzyciel);
        // The print address must hold at least two lines, which are split into two variables.
        zmienne.put("klient_adres_1", wierzyciel.getAdresDoDruku()[0]);
        zmienne.put("klient_adres_2",wierzyciel.getAdresDoDruku()[1]);
        zmienne.put("adresKlienta", wierzyciel.getAdresPobytuStalego());
        zmienne.put("adresKlientaWydruk", wierzyciel.getAdresPobytuStalego().getAdres());
        
        //dla wzorów decyzji
		List<Osoba> dluznicy = osobaDAO.znajdzDluznikaDec(decyzja.getId());
		
		zmienne.put("dluznicy", dluznicy);
		
		// Only the first debtor gets its own variable and competent-authority variables; the whole
		// list is still available as "dluznicy".
		if (dluznicy != null && !dluznicy.isEmpty()) {
			Osoba dluznik = dluznicy.get(0);
			zmienne.put("dluznik", dluznik);
			zmienne.putAll(zmienneWydrukuOrganWlasciwyDluznika.pobierzZmienne(dluznik.getIdDluznika(), decyzja.getDataPodjecia()));
		}
		
        zmienne.put("wniosek", wniosek);
        // The certificate list, the KMP signature, the bailiff and the entitled persons are set
        // only when a single certificate is present.
        if (wniosek.getZaswiadczenieBezskutecznosc()!=null) {
			zmienne.put("listaZaswiadczen", wniosek.getZaswiadczeniaBezskutecznosc());
			ZaswiadczenieBezskutecznosc zasw = wniosek.getZaswiadczenieBezskutecznosc();

			zmienne.put("zaswiadczenie", zasw);
			zmienne.put("sygnaturaKmp", zasw.getSygnaturaKMP());
			
			Komornik komornikDecyzji = wniosek.getZaswiadczenieBezskutecznosc().getKomornik();
			if(komornikDecyzji!=null) {
				zmienne.put("komornik", komornikDecyzji);
				zmienne.put("komornik_adres_1", komornikDecyzji.getAdresDoDruku()[0]);
				zmienne.put("komornik_adres_2", komornikDecyzji.getAdresDoDruku()[1]);
			}

			if(zasw.getOsobyZaswiadczenie()!=null) {
				List<Osoba> listaUprawnionych = new ArrayList<Osoba>();
				for(ZaswiadczenieOsoba tmp:zasw.getOsobyZaswiadczenie()) {
					listaUprawnionych.add(tmp.getUprawniony());
				}
				zmienne.put("uprawnieni", listaUprawnionych);
			}
		}
        
        // Converts spacing and newlines in the three decision texts before they are rendered as
        // templates at the end.
        zmienne.put("decyzja", przygotujDecyzjeDoWydruku(decyzja));
		zmienne.put("i", 1);
		
		// Kinds not listed here add no extra variables, but their texts are still rendered below.
		switch (decyzja.getRodzajDecyzji()) {
		case PRZYZNAJACA: {
			ustawZmienneDlaDecyzjiPrzyznajacej(zmienne);
			break;
		}
		case ODMOWNA: {
			ustawZmienneDlaDecyzjiOdmownej(zmienne, decyzja);
			break;
		}
		case ZMIENIAJACA: {
			ustawZmienneDlaDecyzjiZmieniajacej(zmienne, decyzja);
			break;
		}
		case UCHYLAJACA: {
			ustawZmienneDlaDecyzjiUchylajacej(zmienne, decyzja);
			break;
		}
		case WYGASZAJACA: {
			ustawZmienneDlaDecyzjiWygaszajacej(zmienne, decyzja);
			break;
		}
		default:
			break;
		}

		// Runs after the switch, so the decision texts can use fragments such as
		// "swiadczeniaPrzyznane".
		parsujWzorzecDecyzji(decyzja, zmienne);

        return zmienne;
    }

	private void ustawZmienneDlaDecyzjiWygaszajacej(Map<String, Object> zmienne, Decyzja decyzja) {
		Map<String, String> mapaWygaszenie = slownikUtils.mapaSlow("KOD_POWODU_WYGASZENIA_DECYZJI");
		// A cancelling decision takes its benefit list from getSwiadczeniaUchylone and its reason
		// code from getPowodOdmowy, which is looked up in the cancellation-reason dictionary.
		zmienne.put("swiadczeniaWygaszone", decyzja.getSwiadczeniaUchylone());
		zmienne.put("powodWygaszenia", mapaWygaszenie.get(decyzja.getPowodOdmowy()));
	}

	private void ustawZmienneDlaDecyzjiUchylajacej(Map<String, Object> zmienne, Decyzja decyzja) {
		// Rendered before "decyzja_uchylana" is set, so the fragment cannot see that key.
		zmienne.put("swiadczeniaUchylone", parseWydruk.parseFromFile("/wydrukDecyzji/swiadczeniaUchylone.ftl", zmienne));
		// Needs at least one revoked benefit. An empty list throws here.
		if (decyzja.getSwiadczeniaUchylone().get(0).getDecyzja() != null) {
			zmienne.put("decyzja_uchylana", decyzja.getSwiadczeniaUchylone().get(0).getDecyzja());
		}
	}

	private void ustawZmienneDlaDecyzjiZmieniajacej(Map<String, Object> zmienne, Decyzja decyzja) {
		// Stays null when the decision has no changed-decision id, so the suspension and
		// resumption branches may put a null value.
		Decyzja decyzjaZmieniana = null;
		if (decyzja.getIdDecyzjiZmienianej() != null) {
			decyzjaZmieniana = decyzjaDAO.znajdzPoId(decyzja.getIdDecyzjiZmienianej());
			zmienne.put("decyzja_zmieniana", decyzjaZmieniana);
		}
		// A null type means an ordinary change. "swiadczeniaZmienione" is rendered before the
		// split, and the granted fragment after it, so only the granted fragment sees
		// "swiadczenia" and "wyrownania".
		if (decyzja.getTypDecyzji() == null) {
			zmienne.put("swiadczeniaZmienione", parseWydruk.parseFromFile("/wydrukDecyzji/swiadczeniaZmienione.ftl", zmienne));
			// A null benefit list is treated as empty, which puts two empty lists into the map.
			List<Swiadczenie> swiadczenia = MoreObjects.firstNonNull(decyzja.getSwiadczenia(), new ArrayList<>());
			// Splits on the compensated-benefit id. Example: A with a null id and B with A's id
			// give swiadczenia [A] and wyrownania [B].
			List<Swiadczenie> bezWyrownan = swiadczenia.stream()
					.filter(s -> Objects.isNull(s.getIdSwiadczeniaWyrownanego()))
					.collect(Collectors.toList());
			List<Swiadczenie> wyrownania = swiadczenia.stream()
					.filter(s -> Objects.nonNull(s.getIdSwiadczeniaWyrownanego()))
					.collect(Collectors.toList());
			zmienne.put("swiadczenia", bezWyrownan);
			zmienne.put("wyrownania", wyrownania);
			ustawZmienneDlaDecyzjiPrzyznajacej(zmienne);
		} else if (TypDecyzji.WSTRZYMUJACA.equals(decyzja.getTypDecyzji())) {

			zmienne.put("decyzja_wstrzymana", decyzjaZmieniana);
		
			zmienne.put("swiadczeniaWstrzymane", swiadczenieDAO.listaSwiadczenWstrzymanych(decyzja.getId()));
			zmienne.put("dataWstrzymaniaMap", swiadczenieWyplataDAO.znajdzWstrzWznPoIdDecyzjiMap(decyzja.getId()));
		} else if (TypDecyzji.WZNAWIAJACA.equals(decyzja.getTypDecyzji())) {
			zmienne.put("decyzja_wznawiana", decyzjaZmieniana);
			// Resumption reads the same suspended-benefit query and date map as suspension; only
			// the keys differ.
			zmienne.put("swiadczeniaWznawiane", swiadczenieDAO.listaSwiadczenWstrzymanych(decyzja.getId()));
			zmienne.put("dataWznowieniaMap", swiadczenieWyplataDAO.znajdzWstrzWznPoIdDecyzjiMap(decyzja.getId()));
		}
	}

	private void ustawZmienneDlaDecyzjiOdmownej(Map<String, Object> zmienne, Decyzja decyzja) {
		Map<String, String> mapaOdmowa = slownikUtils.mapaSlow("KOD_POWODU_ODMOWNEJ_DECYZJI");
		zmienne.put("swiadczeniaOdmowione", parseWydruk.parseFromFile("/wydrukDecyzji/swiadczeniaOdmowione.ftl", zmienne));
		// A code missing from the refusal dictionary puts a null reason.
		zmienne.put("powodOdmowy", mapaOdmowa.get(decyzja.getPowodOdmowy()));
	}

	private void ustawZmienneDlaDecyzjiPrzyznajacej(Map<String, Object> zmienne) {
		zmienne.put("swiadczeniaPrzyznane", parseWydruk.parseFromFile("/wydrukDecyzji/swiadczeniaPrzyznane.ftl", zmienne));
	}

    /**
     * Replaces each of the three texts with its rendering against parametry. This must run after
     * every variable those texts use has been added.
     */
    void parsujWzorzecDecyzji(DecyzjaAbstract decyzja, Map<String,Object> parametry ) {
        decyzja.setPodstawaPrawna(parseWydruk.parseFromString(decyzja.getPodstawaPrawna(), parametry));
        decyzja.setUzasadnienie(parseWydruk.parseFromString(decyzja.getUzasadnienie(), parametry));
        decyzja.setPouczenie(parseWydruk.parseFromString(decyzja.getPouczenie(), parametry));
    }

    /**
     * Mutates the given decision and returns that same object.
     */
    DecyzjaAbstract przygotujDecyzjeDoWydruku(DecyzjaAbstract decyzja) {
        decyzja.setPodstawaPrawna(zamienSpacjeIZnakiKoncaWiersza(decyzja.getPodstawaPrawna()));
        decyzja.setPouczenie(zamienSpacjeIZnakiKoncaWiersza(decyzja.getPouczenie()));
        decyzja.setUzasadnienie(zamienSpacjeIZnakiKoncaWiersza(decyzja.getUzasadnienie()));
        return decyzja;
    }

    private String zamienSpacjeIZnakiKoncaWiersza(String string) {
        // Null becomes an empty string. Pairs of spaces are replaced from left to right: four
        // spaces give "&nbsp; &nbsp; ", and three give "&nbsp;" followed by two spaces.
        return string == null ? "" : string.replaceAll("  ", "&nbsp; ").replaceAll("\\n", "<br/>");
    }
}
