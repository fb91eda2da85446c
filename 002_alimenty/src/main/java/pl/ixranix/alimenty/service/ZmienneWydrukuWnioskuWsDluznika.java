/*
 * Collects the variables for printing a request concerning a debtor, for use by a print template.
 * It gathers the debtor's current certificates, the debtor's proxy valid on the request date, the
 * user data record, debtor and request fields, and finally the authority variables from
 * ZmienneWydrukuOrganWlasciwyDluznika. Apart from the injected data-access objects it keeps no
 * state, so each call builds a fresh map.
 */
package pl.ixranix.alimenty.service;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import pl.ixranix.alimenty.dao.DaneUzytkownikaDAO;
import pl.ixranix.alimenty.dao.PelnomocnikDluznikaDAO;
import pl.ixranix.alimenty.dao.SzablonWydrukuDAO;
import pl.ixranix.alimenty.dao.ZaswiadczenieBezskutecznoscDAO;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.WniosekWsDluznika;
import pl.ixranix.alimenty.model.ZaswiadczenieBezskutecznosc;
import pl.ixranix.alimenty.utils.ParseWydruk;

@Service
public class ZmienneWydrukuWnioskuWsDluznika {
    
    private final PelnomocnikDluznikaDAO pelnomocnikDluznikaDAO;
    private final DaneUzytkownikaDAO daneUzytkownikaDAO;
    private final ZaswiadczenieBezskutecznoscDAO zaswiadczenieBezskutecznoscDAO;
    private final ZmienneWydrukuOrganWlasciwyDluznika zmienneWydrukuOrganWlasciwyDluznika;
    
    
    @Autowired
    public ZmienneWydrukuWnioskuWsDluznika(
            SzablonWydrukuDAO szablonWydrukuDAO,
            PelnomocnikDluznikaDAO pelnomocnikDluznikaDAO,
            DaneUzytkownikaDAO daneUzytkownikaDAO,
            ZaswiadczenieBezskutecznoscDAO zaswiadczenieBezskutecznoscDAO,
            ParseWydruk parseWydruk,
            ZmienneWydrukuOrganWlasciwyDluznika zmienneWydrukuOrganWlasciwyDluznika
            ) {
        this.pelnomocnikDluznikaDAO = pelnomocnikDluznikaDAO;
        this.daneUzytkownikaDAO = daneUzytkownikaDAO;
        this.zaswiadczenieBezskutecznoscDAO = zaswiadczenieBezskutecznoscDAO;
        this.zmienneWydrukuOrganWlasciwyDluznika = zmienneWydrukuOrganWlasciwyDluznika;
    }
    
    /**
     * The request and its debtor must not be null, because the debtor's id is read before any
     * check is made.
     */
    public Map<String, Object> przygotujZmienne(WniosekWsDluznika wniosek){
        Map<String, Object> map = new HashMap<>();
        Osoba dluznik = wniosek.getDluznik();
        // Only the first certificate supplies the KMP and komornik keys. When the list is null or
        // empty those two keys are absent, but "zaswiadczenia" is still put with the list or null.
        List<ZaswiadczenieBezskutecznosc> zaswiadczenia = zaswiadczenieBezskutecznoscDAO.znajdzAktualnePoIdDluznika(dluznik.getId());
        if(zaswiadczenia != null && zaswiadczenia.size() > 0){
            ZaswiadczenieBezskutecznosc zb = zaswiadczenia.get(0);
            map.put("KMP", zb.getSygnaturaKMP());
            map.put("komornik", zb.getKomornik());
        }
        // The proxy lookup uses the request date, so it returns whoever held the role on that day
        // and not today.
        map.put("pelnomocnik", pelnomocnikDluznikaDAO.
                znajdzPelnomocnikaDluznikaDlaDaty(
                        dluznik.getId(), 
                        wniosek.getDataWniosku()));
        map.put("zaswiadczenia", zaswiadczenia);
        map.put("ops", daneUzytkownikaDAO.pobierzDaneUzytkownika());
        map.put("dluznik", dluznik);
        map.put("dluznik_imie", dluznik.getImie());
        map.put("dluznik_nazwisko", dluznik.getNazwisko());
        // The two address keys appear only when the address array exists, and it needs at least
        // two elements.
        if (dluznik.getAdresDluznikaDoDruku() != null) {
            map.put("dluznik_adres_1", dluznik.getAdresDluznikaDoDruku()[0]);
            map.put("dluznik_adres_2", dluznik.getAdresDluznikaDoDruku()[1]);
        }
        map.put("wniosek", wniosek);
        map.put("data_wniosku", wniosek.getDataWniosku());
        map.put("nr_wniosku", wniosek.getNrWniosku());
        map.put("rodzaj_wniosku", wniosek.getRodzajWniosku());
        map.put("status_wniosku", wniosek.getStatus());
        map.put("tresc_wniosku", wniosek.getTresc());
        map.put("adresat_wniosku", wniosek.getDaneAdresata());
        /* organ wlasciwy dluznika */
        map.putAll(zmienneWydrukuOrganWlasciwyDluznika.pobierzZmienne(wniosek.getIdDluznika(), wniosek.getDataWniosku()));
        // The map also holds the org_ keys merged just above, looked up with the request's debtor
        // id and date. None of them clashes with a key set earlier, so the merge order changes no
        // value.
        return map;
    }
}
