/*
 * Builds the printout of one record, given its id, by filling a template with data.
 * pobierzZmienneWydruku loads the record and gathers everything the template may use into a map:
 * user data, decisions, entitled persons, a list of debts per benefit period, the logged-in
 * employee and a date-formatting helper. pobierzWydruk calls it, loads the record a second time to
 * read its template id, then renders that template's text with the map through ParseWydruk. The
 * debt list comes from pobierzZadluzenieDoWniosku, which asks the debt service once per period and
 * sorts the results by period start.
 */
package pl.ixranix.alimenty.service.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import lombok.SneakyThrows;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import pl.ixranix.alimenty.dao.DaneUzytkownikaDAO;
import pl.ixranix.alimenty.dao.SzablonWydrukuDAO;
import pl.ixranix.alimenty.mapper.WniosekDoKomornikaMapper;
import pl.ixranix.alimenty.mapper.WydrukWnioskuDoKomornikaMapper;
import pl.ixranix.alimenty.model.SzablonWydruku;
import pl.ixranix.alimenty.model.WniosekDoKomornika;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.service.DlugDluznikaService;
import pl.ixranix.alimenty.service.WydrukWnioskuDoKomornikaService;
import pl.ixranix.alimenty.service.ZalogowanyPracownikService;
import pl.ixranix.alimenty.utils.DlugDluznika;
import pl.ixranix.alimenty.utils.ParseWydruk;
import pl.ixranix.alimenty.utils.ZlyOkresSwiadczeniowyException;
import pl.ixranix.ftl.method.FormatDateMethod;

@Service
public class WydrukWnioskuDoKomornikaServiceImpl implements WydrukWnioskuDoKomornikaService {

    private final WniosekDoKomornikaMapper wniosekDoKomornikaMapper;
    private final WydrukWnioskuDoKomornikaMapper wydrukWnioskuDoKomornikaMapper;
    private final DaneUzytkownikaDAO daneUzytkownikaDAO;
    private final DlugDluznikaService dlugDluznikaService;
    private final SzablonWydrukuDAO szablonWydrukuDAO;
    private final ZalogowanyPracownikService zalogowanyPracownikService;
    private final ParseWydruk parseWydruk;

    @Autowired
    public WydrukWnioskuDoKomornikaServiceImpl(WniosekDoKomornikaMapper wniosekDoKomornikaMapper, 
            WydrukWnioskuDoKomornikaMapper wydrukWnioskuDoKomornikaMapper, 
            DaneUzytkownikaDAO daneUzytkownikaDAO, 
            DlugDluznikaService dlugDluznikaService, 
            SzablonWydrukuDAO szablonWydrukuDAO, 
            ZalogowanyPracownikService zalogowanyPracownikService,
            ParseWydruk parseWydruk) {

        this.wniosekDoKomornikaMapper = wniosekDoKomornikaMapper;
        this.wydrukWnioskuDoKomornikaMapper = wydrukWnioskuDoKomornikaMapper;
        this.daneUzytkownikaDAO = daneUzytkownikaDAO;
        this.dlugDluznikaService = dlugDluznikaService;
        this.szablonWydrukuDAO = szablonWydrukuDAO;
        this.zalogowanyPracownikService = zalogowanyPracownikService;
        this.parseWydruk = parseWydruk;
    }

    @Override
    @SneakyThrows
    public Map<String, Object> pobierzZmienneWydruku(int idWnioskuDoKomornika) {
        // The keys are the names the template text uses to reach each value, so renaming a key
        // changes what existing templates can read.
        HashMap<String, Object> parametry = new HashMap<>();
        WniosekDoKomornika wniosekDoKomornika = wniosekDoKomornikaMapper.znajdzPoId(idWnioskuDoKomornika);
        parametry.put("ops", daneUzytkownikaDAO.pobierzDaneUzytkownika());
        parametry.put("wniosek", wniosekDoKomornika);
        // Decisions and entitled persons are queried with the same three values from the record:
        // creditor ids, benefit periods and debtor id.
        parametry.put("decyzje", wydrukWnioskuDoKomornikaMapper.pobierzDecyzje(wniosekDoKomornika.getIdWierzycieli(), wniosekDoKomornika.getOkresySwiadczeniowe(), wniosekDoKomornika.getIdDluznika()));
        parametry.put("uprawnieni", wydrukWnioskuDoKomornikaMapper.pobierzOsobyUprawnione(wniosekDoKomornika.getIdWierzycieli(), wniosekDoKomornika.getOkresySwiadczeniowe(), wniosekDoKomornika.getIdDluznika()));
        parametry.put("komornik", wniosekDoKomornika.getKomornik());
        parametry.put("dluznik", wniosekDoKomornika.getDluznik());
        parametry.put("dlugi", pobierzZadluzenieDoWniosku(wniosekDoKomornika));
        parametry.put("wierzyciele", wniosekDoKomornika.getWierzyciele());
        parametry.put("decyzja", wniosekDoKomornika.getDecyzja());
        // Reaches through the record's decision to that decision's application, so it requires
        // both to be present on the record.
        parametry.put("zaswiadczenie", wniosekDoKomornika.getDecyzja().getWniosek().getZaswiadczenieBezskutecznosc());
        // A new helper object is put in the map beside the data so the template has a date
        // formatter available.
        parametry.put("formatDate", new FormatDateMethod());
        parametry.put("uzytkownik", zalogowanyPracownikService.pobierzZalogowanegoPracownika());
        return parametry;
    }

    @Override
    @SneakyThrows
    public String pobierzWydruk(int idWnioskuDoKomornika) {
        Map<String, Object> zmienneWydruku = this.pobierzZmienneWydruku(idWnioskuDoKomornika);
        // The record is read again here only to get its template id; the variables above were
        // already built from their own read.
        WniosekDoKomornika wniosekDoKomornika = wniosekDoKomornikaMapper.znajdzPoId(idWnioskuDoKomornika);
        SzablonWydruku szablonWydruku = szablonWydrukuDAO.znajdzPoId(wniosekDoKomornika.getIdSzablonuWydruku());
        // The template's text and the variable map are passed to the parser, and its result is the
        // finished printout text.
        return parseWydruk.parseFromString(szablonWydruku.getTrescZBlokamiFtl(), zmienneWydruku);

    }

    /**
     * Produces exactly one entry per benefit period of the record, so the template always sees
     * every period, even one the debt service rejects.
     */
    ArrayList<DlugDluznika> pobierzZadluzenieDoWniosku(WniosekDoKomornika wniosekDoKomornika) {
        ArrayList<DlugDluznika> dlugi = new ArrayList<>();
        DlugDluznika dlugDluznika;
        for (OkresSwiadczeniowy okresSwiadczeniowy : wniosekDoKomornika.getOkresySwiadczeniowe()) {
            dlugDluznika = null;
            try {
                dlugDluznika = dlugDluznikaService.policzDlugDlaDluznikaIWierzycieli(wniosekDoKomornika.getIdDluznika(),
                    wniosekDoKomornika.getData(), okresSwiadczeniowy, wniosekDoKomornika.getIdWierzycieli());
            } catch (ZlyOkresSwiadczeniowyException e) {
                // A rejected period still gets an empty debt object, so the period remains listed
                // with no computed amounts.
                dlugDluznika = new DlugDluznika();
            }

            // The period is set after the call for both branches, which the sort below relies on,
            // since it reads each entry's period.
            dlugDluznika.setOkresSwiadczeniowy(okresSwiadczeniowy);
            dlugi.add(dlugDluznika);
        }

        posortujDlugi(dlugi);
        return dlugi;
    }

    private void posortujDlugi(ArrayList<DlugDluznika> dlugi) {
        Collections.sort(dlugi, new Comparator<DlugDluznika>() {
            @Override
            public int compare(DlugDluznika o1, DlugDluznika o2) {
                // Ascending by period start date; Collections.sort is stable, so periods with
                // equal start dates keep the order they had in the record.
                return o1.getOkresSwiadczeniowy().getDataOd().compareTo(o2.getOkresSwiadczeniowy().getDataOd());
            }
        });
    }
}
