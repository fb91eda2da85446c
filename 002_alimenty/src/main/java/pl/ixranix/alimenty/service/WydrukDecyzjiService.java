/*
 * Builds the variable map for printing a decision. It loads the decision, its creditor and its
 * application, then adds dictionaries, addresses, debtor data and certificate data, followed by
 * entries chosen by the decision kind. Sub-templates are rendered while the map is still being
 * filled, so each one sees only the keys put before it. Last, the decision's legal texts are
 * rendered against the complete map. This changes the same object that the map holds under
 * "decyzja".
 */
package pl.ixranix.alimenty.service;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import pl.ixranix.alimenty.dao.DaneUzytkownikaDAO;
import pl.ixranix.alimenty.dao.DecyzjaDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.OsobaInstytucjaDAO;
import pl.ixranix.alimenty.dao.SwiadczenieDAO;
import pl.ixranix.alimenty.dao.SwiadczenieWyplataDAO;
import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.DecyzjaAbstract;
import pl.ixranix.alimenty.model.Komornik;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.ZaswiadczenieBezskutecznosc;
import pl.ixranix.alimenty.model.ZaswiadczenieOsoba;
import pl.ixranix.alimenty.model.enums.TypDecyzji;
import pl.ixranix.alimenty.utils.FreemarkerUtils;
import pl.ixranix.alimenty.utils.ParseWydruk;
import pl.ixranix.alimenty.utils.SlownikUtils;

@Service
public class WydrukDecyzjiService {

	private final DecyzjaDAO decyzjaDAO;
    private final OsobaDAO osobaDAO;
    private final WniosekDAO wniosekDAO;
    private final DefinicjaHarmonogramuService definicjaHarmonogramuService;
    private final SlownikUtils slownikUtils;
    private final OsobaInstytucjaDAO osobaInstytucjaDAO;
    private final SwiadczenieDAO swiadczenieDAO;
    private final SwiadczenieWyplataDAO swiadczenieWyplataDAO;
    private final DaneUzytkownikaDAO daneUzytkownikaDAO;
    private final ParseWydruk parseWydruk;
    private final FreemarkerUtils freemarkerUtils;
	private final ZmienneWydrukuOrganWlasciwyDluznika zmienneWydrukuOrganWlasciwyDluznika;

	@Autowired
	public WydrukDecyzjiService(DecyzjaDAO decyzjaDAO, OsobaDAO osobaDAO, WniosekDAO wniosekDAO,
			DefinicjaHarmonogramuService definicjaHarmonogramuService, SlownikUtils slownikUtils,
            OsobaInstytucjaDAO osobaInstytucjaDAO, SwiadczenieDAO swiadczenieDAO,
                                SwiadczenieWyplataDAO swiadczenieWyplataDAO, DaneUzytkownikaDAO daneUzytkownikaDAO, ParseWydruk parseWydruk,
            FreemarkerUtils freemarkerUtils, ZmienneWydrukuOrganWlasciwyDluznika zmienneWydrukuOrganWlasciwyDluznika) {
		this.decyzjaDAO = decyzjaDAO;
		this.osobaDAO = osobaDAO;
		this.wniosekDAO = wniosekDAO;
		this.definicjaHarmonogramuService = definicjaHarmonogramuService;
		this.slownikUtils = slownikUtils;
        this.osobaInstytucjaDAO = osobaInstytucjaDAO;
        this.swiadczenieDAO = swiadczenieDAO;
                this.swiadczenieWyplataDAO = swiadczenieWyplataDAO;
        this.daneUzytkownikaDAO = daneUzytkownikaDAO;
        this.parseWydruk = parseWydruk;
        this.freemarkerUtils = freemarkerUtils;
		this.zmienneWydrukuOrganWlasciwyDluznika = zmienneWydrukuOrganWlasciwyDluznika;
	}

	/**
	 * The decision, its creditor with a permanent address, and its application must all exist,
	 * because each is dereferenced without a null check. A new map is built on each call.
	 */
	public Map<String, Object> pobierzZmienneWydruku(Integer idDecyzji) {
		Map<String, Object> map = new HashMap<String, Object>();
		Decyzja decyzja = decyzjaDAO.znajdzPoId(idDecyzji);
		Osoba wierzyciel = osobaDAO.znajdzPoId(decyzja.getIdWierzyciela());
		Wniosek wniosek = wniosekDAO.znajdzPoId(decyzja.getIdWniosku());
		freemarkerUtils.uzpelnijFreemarkerContextMap(map);
		map.put("pozycjeHarmonogramu", definicjaHarmonogramuService.pobierzPozycjeDoWydruku(decyzja.getId()));
		map.put("sposobyWyplaty", slownikUtils.mapaSlow("KOD_SPOSOBU_WYPLATY"));
		map.put("terminyWyplaty", slownikUtils.mapaSlow("TERMIN_WYPLATY"));
		if (decyzja.getUwagi() != null) {
			// A double space becomes "&nbsp; " so HTML keeps the run of spaces, and a newline
			// becomes "<br/>". For example, "a  b\nc" becomes "a&nbsp; b<br/>c".
			decyzja.setUwagi(decyzja.getUwagi().replaceAll("  ", "&nbsp; ").replaceAll("\\n", "<br/>"));
		}
		map.put("klient", wierzyciel);
		// getAdresDoDruku must return at least two elements, which are printed as two address
		// lines.
		map.put("klient_adres_1", wierzyciel.getAdresDoDruku()[0]);
		map.put("klient_adres_2", wierzyciel.getAdresDoDruku()[1]);
        map.put("adresKlienta", wierzyciel.getAdresPobytuStalego());
        map.put("adresKlientaWydruk", wierzyciel.getAdresPobytuStalego().getAdres());

        List<Osoba> dluznicy = osobaDAO.znajdzDluznikaDec(decyzja.getId());
        map.put("dluznicy", dluznicy);
        // Only the first debtor becomes "dluznik" and supplies the competent-authority variables
        // for the decision's adoption date. putAll replaces any earlier keys with the same name.
        if (dluznicy != null && dluznicy.size() > 0) {
            Osoba dluznik = dluznicy.get(0);
            map.put("dluznik", dluznik);
            map.putAll(zmienneWydrukuOrganWlasciwyDluznika.pobierzZmienne(dluznik.getIdDluznika(), decyzja.getDataPodjecia()));
        }
        map.put("wniosek", wniosek);
        // The certificate keys are added only when getZaswiadczenieBezskutecznosc is set. The list
        // under "listaZaswiadczen" comes from a separate getter.
        if (wniosek.getZaswiadczenieBezskutecznosc() != null) {
            map.put("listaZaswiadczen",wniosek.getZaswiadczeniaBezskutecznosc());
            ZaswiadczenieBezskutecznosc zasw = wniosek.getZaswiadczenieBezskutecznosc();
            map.put("sygnaturaKmp", zasw.getSygnaturaKMP());
            Komornik komornikDecyzji = wniosek.getZaswiadczenieBezskutecznosc().getKomornik();
            if (komornikDecyzji != null) {
                map.put("komornik", komornikDecyzji);
                map.put("komornik_adres_1", komornikDecyzji.getAdresDoDruku()[0]);
                map.put("komornik_adres_2", komornikDecyzji.getAdresDoDruku()[1]);
            }
            if (zasw.getOsobyZaswiadczenie() != null) {
                List<Osoba> listaUprawnionych = new ArrayList<>();
                // Keeps the certificate's order and adds one entitled person per entry, duplicates
                // included.
                for (ZaswiadczenieOsoba tmp : zasw.getOsobyZaswiadczenie()) {
                    listaUprawnionych.add(tmp.getUprawniony());
                }
                map.put("uprawnieni",listaUprawnionych);
            }
        }
        // The converted decision is stored before the switch so the fragments rendered below can
        // read it.
        map.put("decyzja",przygotujDecyzjeDoWydruku(decyzja));
		map.put("i", Integer.valueOf(1));

		// A null kind throws NullPointerException in an enum switch. Kinds without a case add no
		// extra keys.
		switch (decyzja.getRodzajDecyzji()) {
		case PRZYZNAJACA:
			map.put("swiadczeniaPrzyznane", parseWydruk.parseFromFile("/wydrukDecyzji/swiadczeniaPrzyznane.ftl",map));
			break;
		case ODMOWNA:
			Map<String, String> mapaOdmowa = slownikUtils.mapaSlow("KOD_POWODU_ODMOWNEJ_DECYZJI");
			// powodOdmowy is put after this fragment is rendered, so the fragment cannot use it.
			map.put("swiadczeniaOdmowione", parseWydruk.parseFromFile("/wydrukDecyzji/swiadczeniaOdmowione.ftl",map));
			map.put("powodOdmowy", mapaOdmowa.get(decyzja.getPowodOdmowy()));
			break;
		case ZMIENIAJACA:
			Decyzja decyzjaZmieniana = null;
			// Without a changed-decision id, decyzjaZmieniana stays null. "decyzja_zmieniana" is
			// then not added, but the suspending and resuming branches still store null under
			// their own keys.
			if (decyzja.getIdDecyzjiZmienianej() != null) {
				decyzjaZmieniana = decyzjaDAO.znajdzPoId(decyzja.getIdDecyzjiZmienianej());
                map.put("decyzja_zmieniana",decyzjaZmieniana);
			}

			// With no type, both fragments are rendered. Because "swiadczeniaZmienione" is
			// rendered first, only the granted fragment sees its output. Other types add nothing
			// here.
			if (decyzja.getTypDecyzji() == null) {
				map.put("swiadczeniaZmienione", parseWydruk.parseFromFile("/wydrukDecyzji/swiadczeniaZmienione.ftl",map));
				map.put("swiadczeniaPrzyznane", parseWydruk.parseFromFile("/wydrukDecyzji/swiadczeniaPrzyznane.ftl",map));
			} else if (TypDecyzji.WSTRZYMUJACA.equals(decyzja.getTypDecyzji())) {
                map.put("decyzja_wstrzymana", decyzjaZmieniana);
				// Suspending and resuming read the same list and the same date map for this
				// decision; only the keys differ.
				map.put("swiadczeniaWstrzymane", swiadczenieDAO.listaSwiadczenWstrzymanych(decyzja.getId()));
                map.put("dataWstrzymaniaMap",swiadczenieWyplataDAO.znajdzWstrzWznPoIdDecyzjiMap(decyzja.getId()));
			} else if (TypDecyzji.WZNAWIAJACA.equals(decyzja.getTypDecyzji())) {
                  map.put("decyzja_wznawiana", decyzjaZmieniana);
                map.put("swiadczeniaWznawiane", swiadczenieDAO.listaSwiadczenWstrzymanych(decyzja.getId()));
                map.put("dataWznowieniaMap",swiadczenieWyplataDAO.znajdzWstrzWznPoIdDecyzjiMap(decyzja.getId()));
			}
			break;
		case UCHYLAJACA:
			map.put("swiadczeniaUchylone", parseWydruk.parseFromFile("/wydrukDecyzji/swiadczeniaUchylone.ftl",map));
			// At least one revoked benefit must exist, because the first entry's decision is read.
			if(decyzja.getSwiadczeniaUchylone().get(0).getDecyzja() != null) {
                map.put("decyzja_uchylana", decyzja.getSwiadczeniaUchylone().get(0).getDecyzja());
			}

			break;
		case WYGASZAJACA:
			Map<String, String> mapaWygaszenie = slownikUtils.mapaSlow("KOD_POWODU_WYGASZENIA_DECYZJI");
			// No fragment is rendered here. getPowodOdmowy supplies the code that is looked up in
			// the extinction dictionary.
			map.put("swiadczeniaWygaszone", decyzja.getSwiadczeniaUchylone());
			map.put("powodWygaszenia", mapaWygaszenie.get(decyzja.getPowodOdmowy()));
		}
		// Runs last so the texts can refer to every key, including the rendered fragments. They
		// have already been converted to HTML above, so the templates see the HTML form.
		parsujWzorzecDecyzji(decyzja, map);
        return map;
	}

    /**
     * Treats each of the three texts as a template, renders it against parametry, and writes the
     * result back into the given decision.
     */
    public void parsujWzorzecDecyzji(DecyzjaAbstract decyzja, Map<String, Object> parametry) {
        decyzja.setPodstawaPrawna(parseWydruk.parseFromString(decyzja.getPodstawaPrawna(),parametry));
        decyzja.setUzasadnienie(parseWydruk.parseFromString(decyzja.getUzasadnienie(), parametry));
        decyzja.setPouczenie(parseWydruk.parseFromString(decyzja.getPouczenie(), parametry));
    }

    /**
     * Applies the same space and newline conversion as for uwagi and turns null into an empty
     * string, so later rendering always gets a string. Returns the same object it was given.
     */
    public DecyzjaAbstract przygotujDecyzjeDoWydruku(DecyzjaAbstract decyzja) {
        if (decyzja.getPodstawaPrawna() != null ) {
            decyzja.setPodstawaPrawna(decyzja.getPodstawaPrawna().replaceAll("  ", "&nbsp; ").replaceAll("\\n", "<br/>"));
        } else {
            decyzja.setPodstawaPrawna("");
        }
        if (decyzja.getPouczenie() != null) {
            decyzja.setPouczenie(decyzja.getPouczenie().replaceAll("  ", "&nbsp; ").replaceAll("\\n", "<br/>"));
        } else {
            decyzja.setPouczenie("");
        }
        if (decyzja.getUzasadnienie() != null) {
            decyzja.setUzasadnienie(decyzja.getUzasadnienie().replaceAll("  ", "&nbsp; ").replaceAll("\\n", "<br/>"));
        } else {
            decyzja.setUzasadnienie("");
        }
        return decyzja;
    }

}
