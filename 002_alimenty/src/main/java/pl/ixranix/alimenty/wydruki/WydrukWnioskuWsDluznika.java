/*
 * Fills the template variables for a WniosekWsDluznika, which is loaded by id both for the
 * template id and again in ustaw. Some variables are always added: the dluznik's current
 * ZaswiadczenieBezskutecznosc list, the pelnomocnik on the request date, the logged-in pracownik,
 * the ops data, flat fields of the dluznik and the request, and the organ variables of the
 * dluznik. Others are added only when the request carries their ids: those tied to the
 * wierzyciel's Wniosek, and those tied to the wierzyciel's Decyzja. Both helper classes return
 * whole maps that are merged with putAll, so their keys replace any same-named key already
 * present.
 */
package pl.ixranix.alimenty.wydruki;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import pl.ixranix.alimenty.dao.DecyzjaDAO;
import pl.ixranix.alimenty.dao.WniosekWsDluznikaDAO;
import pl.ixranix.alimenty.mapper.DaneUzytkownikaMapper;
import pl.ixranix.alimenty.mapper.ZaswiadczenieBezskutecznoscMapper;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.WniosekWsDluznika;
import pl.ixranix.alimenty.model.ZaswiadczenieBezskutecznosc;
import pl.ixranix.alimenty.service.DlugDluznikaService;
import pl.ixranix.alimenty.service.ZalogowanyPracownikService;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.DlugDluznika;
import pl.ixranix.alimenty.wierzyciel.service.PelnomocnikService;
import pl.ixranix.common.time.LocalDates;

class WydrukWnioskuWsDluznika extends WydrukObiektu {

    @Inject
    private PelnomocnikService pelnomocnikService;

    @Inject
    private DaneUzytkownikaMapper daneUzytkownikaMapper;


    @Inject
    private ZaswiadczenieBezskutecznoscMapper zaswiadczenieBezskutecznoscDAO;

    @Inject
    private ZmienneWydrukuOrganWlasciwyDluznika zmienneWydrukuOrganWlasciwyDluznika;

    @Inject
    private ZmienneWydrukuOrganWlasciwyWierzyciela zmienneWydrukuOrganWlasciwyWierzyciela;

    @Inject
    private DecyzjaDAO decyzjaDAO;

    @Inject
    private WniosekWsDluznikaDAO wniosekWsDluznikaDAO;

    @Inject
    private DlugDluznikaService dlugDluznikaService;
    
    @Inject
    private ZalogowanyPracownikService zalogowanyPracownikService;

    @Override
    int pobierzIdSzablonuWydruku(int idWnioskuWsDluznika) {
        return wniosekWsDluznikaDAO.znajdzPoId(idWnioskuWsDluznika).getIdSzablonu();
    }

    @Override
    Map<String, Object> ustaw(int idWnioskuWsDluznika, Map<String, Object> zmienne) {
        WniosekWsDluznika wniosek = wniosekWsDluznikaDAO.znajdzPoId(idWnioskuWsDluznika);
        Osoba dluznik = wniosek.getDluznik();

        // The list is also stored under "zaswiadczenia" below as returned, null or empty included.
        List<ZaswiadczenieBezskutecznosc> zaswiadczenia = zaswiadczenieBezskutecznoscDAO.znajdzAktualnePoDluznikId(dluznik.getId());

        // Only the first element supplies KMP and komornik; with a null or empty list both keys
        // stay absent from the map rather than being set to null.
        if (zaswiadczenia != null && zaswiadczenia.size() > 0){
            //podstaw komornika i KMP do wydruku
            ZaswiadczenieBezskutecznosc zb = zaswiadczenia.get(0);
            zmienne.put("KMP", zb.getSygnaturaKMP());
            zmienne.put("komornik", zb.getKomornik());
        }


        // The pelnomocnik is the one valid on the day of getDataWniosku, converted from Date to
        // LocalDate by DateUtils.
        zmienne.put("pelnomocnik", pelnomocnikService.znajdzPelnomocnikaDluznikaNaDzien(
                dluznik.getId(), DateUtils.asLocalDate(wniosek.getDataWniosku())));

        zmienne.put("uzytkownik", zalogowanyPracownikService.pobierzZalogowanegoPracownika());

        zmienne.put("zaswiadczenia", zaswiadczenia);

        zmienne.put("ops", daneUzytkownikaMapper.pobierzDaneUzytkownika());

        zmienne.put("dluznik", dluznik);

        zmienne.put("dluznik_imie", dluznik.getImie());
        zmienne.put("dluznik_nazwisko", dluznik.getNazwisko());

        // The address array is read at indexes 0 and 1, so when present it must hold at least two
        // elements; when it is null both adres keys are left out.
        if (dluznik.getAdresDluznikaDoDruku() != null) {
            zmienne.put("dluznik_adres_1", dluznik.getAdresDluznikaDoDruku()[0]);
            zmienne.put("dluznik_adres_2", dluznik.getAdresDluznikaDoDruku()[1]);
        }

        zmienne.put("wniosek", wniosek);
        zmienne.put("data_wniosku", wniosek.getDataWniosku());
        zmienne.put("nr_wniosku", wniosek.getNrWniosku());
        zmienne.put("rodzaj_wniosku", wniosek.getRodzajWniosku());
        zmienne.put("status_wniosku", wniosek.getStatus());
        zmienne.put("tresc_wniosku", wniosek.getTresc());
        zmienne.put("adresat_wniosku", wniosek.getDaneAdresata());

        // The branch is chosen by getIdWnioskuWierzyciela but reads getWniosek(), so it needs that
        // Wniosek loaded whenever the id is set; otherwise getIdWierzyciela throws
        // NullPointerException.
        if (wniosek.getIdWnioskuWierzyciela() != null) {
            Wniosek wniosekWierzyciela = wniosek.getWniosek();
            zmienne.put("wniosekWierzyciela", wniosek.getWniosek());

            // Organ variables for the wierzyciel are taken for the request date and merged into
            // zmienne.
            zmienne.putAll(zmienneWydrukuOrganWlasciwyWierzyciela.pobierzZmienne(LocalDates.from(wniosek.getDataWniosku()), wniosekWierzyciela.getIdWierzyciela()));

            ZaswiadczenieBezskutecznosc zaswiadczenieBezskutecznosc = wniosekWierzyciela.getZaswiadczenieBezskutecznosc();
            // dlug is computed only when the wierzyciel's ZaswiadczenieBezskutecznosc exists and
            // names an idDluznika; that id, not wniosek.getIdDluznika(), is the one passed to
            // policzDlug.
            if (zaswiadczenieBezskutecznosc != null && zaswiadczenieBezskutecznosc.getIdDluznika() != null) {
                DlugDluznika dlug = dlugDluznikaService.policzDlug(zaswiadczenieBezskutecznosc.getIdDluznika(), wniosekWierzyciela.getIdWierzyciela(), wniosek.getDataWniosku());
                zmienne.put("dlug", dlug);
            }
        }
        // Independent of the branch above: both, either or neither may add their keys.
        if (wniosek.getIdDecyzjiWierzyciela() != null) {

            zmienne.put("decyzjaWierzyciela", wniosek.getDecyzja());

            zmienne.put("uprawnieni", decyzjaDAO.uprawnieniZDecyzji(wniosek.getIdDecyzjiWierzyciela()));
        }


        // Merged last, so the org_wlasc_dluznika keys it returns replace any equal keys written
        // earlier.
        zmienne.putAll(zmienneWydrukuOrganWlasciwyDluznika.pobierzZmienne(wniosek.getIdDluznika(), wniosek.getDataWniosku()));

        return zmienne;
    }
}
