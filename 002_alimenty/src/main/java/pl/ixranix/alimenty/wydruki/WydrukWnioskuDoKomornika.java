/*
 * Builds the template variables for a WniosekDoKomornika, loaded by id both for the template id
 * and again in ustaw. Most variables are read straight from that record and its Decyzja. Mappers
 * and services add the ops data, the Decyzja and Osoba lists matching the request's idWierzycieli,
 * periods and idDluznika, the logged-in pracownik and the schedule items of the Decyzja. A
 * separate helper computes one DlugDluznika per OkresSwiadczeniowy of the request. A period the
 * service rejects still gets an empty entry, and the list is then sorted by period start.
 */
package pl.ixranix.alimenty.wydruki;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Map;

import javax.inject.Inject;

import lombok.SneakyThrows;

import pl.ixranix.alimenty.mapper.DaneUzytkownikaMapper;
import pl.ixranix.alimenty.mapper.WniosekDoKomornikaMapper;
import pl.ixranix.alimenty.mapper.WydrukWnioskuDoKomornikaMapper;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.WniosekDoKomornika;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.service.DefinicjaHarmonogramuService;
import pl.ixranix.alimenty.service.DlugDluznikaService;
import pl.ixranix.alimenty.service.ZalogowanyPracownikService;
import pl.ixranix.alimenty.utils.DlugDluznika;
import pl.ixranix.alimenty.utils.ZlyOkresSwiadczeniowyException;

class WydrukWnioskuDoKomornika extends WydrukObiektu {

    /**
     * Keys of the variable map that ustaw fills.
     */
    private static final String OPS = "ops";
    private static final String WNIOSEK = "wniosek";
    private static final String DECYZJE = "decyzje";
    private static final String UPRAWNIENI = "uprawnieni";
    private static final String DLUGI = "dlugi";
    private static final String KOMORNIK = "komornik";
    private static final String DLUZNIK = "dluznik";
    private static final String WIERZYCIELE = "wierzyciele";
    private static final String DECYZJA = "decyzja";
    private static final String ZASWIADCZENIE = "zaswiadczenie";
    private static final String FORMAT = "formatDate";
    private static final String UZYTKOWNIK = "uzytkownik";
    private static final String HARMONOGRAMY = "harmonogramy";

    @Inject
    private WniosekDoKomornikaMapper wniosekDoKomornikaMapper;
    @Inject
    private WydrukWnioskuDoKomornikaMapper wydrukWnioskuDoKomornikaMapper;
    @Inject
    private DaneUzytkownikaMapper daneUzytkownikaMapper;
    @Inject
    private DlugDluznikaService dlugDluznikaService;
    @Inject
    private ZalogowanyPracownikService zalogowanyPracownikService;
    @Inject
    private DefinicjaHarmonogramuService definicjaHarmonogramuService;

    @Override
    int pobierzIdSzablonuWydruku(int idWnioskuDoKomornika) {
        // Dereferences the lookup result directly, so a null from znajdzPoId ends in
        // NullPointerException.
        return wniosekDoKomornikaMapper.znajdzPoId(idWnioskuDoKomornika).getIdSzablonuWydruku();
    }

    @Override
    @SneakyThrows
    Map<String, Object> ustaw(int idWnioskuDoKomornika, Map<String, Object> zmienne) {
        WniosekDoKomornika wniosekDoKomornika = wniosekDoKomornikaMapper.znajdzPoId(idWnioskuDoKomornika);
        // This Decyzja feeds the DECYZJA, ZASWIADCZENIE and HARMONOGRAMY keys; if it or its
        // getWniosek() is null, ustaw throws at the ZASWIADCZENIE step.
        Decyzja decyzjaPowiazanaZWnioskiem = wniosekDoKomornika.getDecyzja();
        zmienne.put(OPS, daneUzytkownikaMapper.pobierzDaneUzytkownika());
        zmienne.put(WNIOSEK, wniosekDoKomornika);
        // DECYZJE and UPRAWNIENI are queried with the same three arguments taken from the request,
        // so both lists describe the same idWierzycieli, periods and idDluznika.
        zmienne.put(DECYZJE, wydrukWnioskuDoKomornikaMapper.pobierzDecyzje(wniosekDoKomornika.getIdWierzycieli(), wniosekDoKomornika.getOkresySwiadczeniowe(), wniosekDoKomornika.getIdDluznika()));
        zmienne.put(UPRAWNIENI, wydrukWnioskuDoKomornikaMapper.pobierzOsobyUprawnione(wniosekDoKomornika.getIdWierzycieli(), wniosekDoKomornika.getOkresySwiadczeniowe(), wniosekDoKomornika.getIdDluznika()));
        zmienne.put(KOMORNIK, wniosekDoKomornika.getKomornik());
        zmienne.put(DLUZNIK, wniosekDoKomornika.getDluznik());
        zmienne.put(DLUGI, pobierzZadluzenieDoWniosku(wniosekDoKomornika));
        zmienne.put(WIERZYCIELE, wniosekDoKomornika.getWierzyciele());
        zmienne.put(DECYZJA, decyzjaPowiazanaZWnioskiem);
        zmienne.put(ZASWIADCZENIE, decyzjaPowiazanaZWnioskiem.getWniosek().getZaswiadczenieBezskutecznosc());
        zmienne.put(UZYTKOWNIK, zalogowanyPracownikService.pobierzZalogowanegoPracownika());
        // Schedule items are looked up by the id of the request's own Decyzja, not of the DECYZJE
        // list.
        zmienne.put(HARMONOGRAMY, definicjaHarmonogramuService.pobierzPozycjeDoWydruku(decyzjaPowiazanaZWnioskiem.getId()));
        return zmienne;
    }

    /**
     * Returns exactly one DlugDluznika per OkresSwiadczeniowy of the request, because each loop
     * pass adds one element whether or not the calculation succeeds; the list is sorted before it
     * is returned.
     */
    private ArrayList<DlugDluznika> pobierzZadluzenieDoWniosku(WniosekDoKomornika wniosekDoKomornika) {
        ArrayList<DlugDluznika> dlugi = new ArrayList<>();
        for (OkresSwiadczeniowy okresSwiadczeniowy : wniosekDoKomornika.getOkresySwiadczeniowe()) {
            DlugDluznika dlugDluznika;
            try {
                // Every call shares the request's idDluznika, date and idWierzycieli; only the
                // period changes between iterations.
                dlugDluznika = dlugDluznikaService.policzDlugDlaDluznikaIWierzycieli(wniosekDoKomornika.getIdDluznika(), wniosekDoKomornika.getData(), okresSwiadczeniowy, wniosekDoKomornika.getIdWierzycieli());
            } catch (ZlyOkresSwiadczeniowyException e) {
                // A rejected period still gets a blank DlugDluznika, so it is not silently dropped
                // from the list.
                dlugDluznika = new DlugDluznika();
            }
            // The period is set after the try so that blank entries carry it too; posortujDlugi
            // reads it as the sort key and would hit a null period otherwise.
            dlugDluznika.setOkresSwiadczeniowy(okresSwiadczeniowy);
            dlugi.add(dlugDluznika);
        }
        posortujDlugi(dlugi);
        return dlugi;
    }

    private void posortujDlugi(ArrayList<DlugDluznika> dlugi) {
        // Ascending by getDataOd; List.sort is stable, so periods with equal start dates keep the
        // request's order, and a null getDataOd makes the comparator throw.
        dlugi.sort(Comparator.comparing(dlug -> dlug.getOkresSwiadczeniowy().getDataOd()));
    }
}
