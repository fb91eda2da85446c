/*
 * Reads client records from the ADAS service, writes changed client data back, and turns a fetched
 * record into a local Osoba with a permanent-residence Adres. Each request carries the eKancelaria
 * login of the injected logged-in employee, resolved through KonfiguracjaPracownikaMapper at the
 * moment the request is built. A positive fault code from the service becomes BladUslugiZeto, and
 * a lookup succeeds only when exactly one client matches.
 */
package pl.ixranix.alimenty.zeto;

import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.Getter;

import pl.koszalin.zeto.ws.adas.ADASWS;
import pl.koszalin.zeto.ws.adas.KlientOPS;
import pl.koszalin.zeto.ws.adas.PobierzDaneKlientaOPSParams;
import pl.koszalin.zeto.ws.adas.PobierzDaneKlientaOPSWrapper;
import pl.koszalin.zeto.ws.adas.ZmienDaneKlientaOPSParams;
import pl.koszalin.zeto.ws.adas.ZmienDaneKlientaOPSWrapper;
import pl.ixranix.alimenty.generic.integracja.cdi.SecurityProducer;
import pl.ixranix.alimenty.model.Adres;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.enums.TypAdresu;
import pl.ixranix.alimenty.utils.WersjaAplikacji;
import pl.ixranix.alimenty.zeto.mapper.KonfiguracjaPracownikaMapper;
import pl.ixranix.alimenty.zeto.model.KonfiguracjaPracownika;
import pl.ixranix.integracja.zeto.BladUslugiZeto;

@ApplicationScoped
public class SynchronizatorKlientaOps {

    @Inject
    private ADASWS usluga;

    @Inject
    private KonfiguracjaPracownikaMapper konfiguracjaPracownikaMapper;
    @Inject
    private WersjaAplikacji wersjaAplikacji;
    @Inject
    @SecurityProducer.Zalogowany
    private Pracownik pracownik;

    /**
     * Kind of identifier sent as TYP_IDENTYFIKATORA_KLIENTA: E_KANCELARIA sends "I" and PESEL
     * sends "P".
     */
    public enum RodzajIdentyfikatora {
        E_KANCELARIA("I"), PESEL("P");
        @Getter
        String symbol;

        RodzajIdentyfikatora(String symbol) {
            this.symbol = symbol;
        }
    }

    /**
     * Sends the whole client record as a change request. A positive fault code becomes
     * BladUslugiZeto; otherwise nothing else is read from the result.
     */
    public void zapisz(KlientOPS klientOPS) throws Exception {
        ZmienDaneKlientaOPSParams daneDoZmiany = daneDoZmiany(klientOPS);
        ZmienDaneKlientaOPSWrapper wynik = usluga.zmienDaneKlientaOPS(daneDoZmiany);
        if (wynik.getFaultCode() > 0) {
            throw new BladUslugiZeto(wynik.getFaultCode(), wynik.getFaultMsg());
        }
    }

    /**
     * Przepisuje dane klienta do parametrów zmiany danych klienta (typ klienta "F").
     */
    private ZmienDaneKlientaOPSParams daneDoZmiany(KlientOPS klientOPS) {
        ZmienDaneKlientaOPSParams daneDoZmiany = new ZmienDaneKlientaOPSParams();
        daneDoZmiany.setNAZWA_SYSTEMU(wersjaAplikacji.getPelnaNazwa());
        daneDoZmiany.setLOGIN_UZYTKOWNIKA(konfiguracjaPracownika().getLogin());
        // Identifiers cross over here: the request's IDENTYFIKATOR_KLIENTA takes the record's
        // NUMER_KLIENTA, and its SYMBOL_KLIENTA takes the record's IDENTYFIKATOR_KLIENTA.
        daneDoZmiany.setIDENTYFIKATOR_KLIENTA(klientOPS.getNUMER_KLIENTA());
        daneDoZmiany.setTYP_KLIENTA("F");
        daneDoZmiany.setSYMBOL_KLIENTA(klientOPS.getIDENTYFIKATOR_KLIENTA());
        daneDoZmiany.setNAZWISKO_KLIENTA(klientOPS.getNAZWISKO_KLIENTA());
        daneDoZmiany.setIMIE_KLIENTA(klientOPS.getIMIE_KLIENTA());
        daneDoZmiany.setPESEL_KLIENTA(klientOPS.getPESEL_KLIENTA());
        daneDoZmiany.setREGON_KLIENTA(klientOPS.getREGON_KLIENTA());
        daneDoZmiany.setNIP_KLIENTA(klientOPS.getNIP_KLIENTA());
        daneDoZmiany.setNR_DOWODU_KLIENTA(klientOPS.getNR_DOWODU_KLIENTA());
        daneDoZmiany.setEMAIL_KLIENTA(klientOPS.getEMAIL_KLIENTA());
        daneDoZmiany.setTELEFON_KLIENTA(klientOPS.getTELEFON_KLIENTA());
        daneDoZmiany.setFAX_KLIENTA(klientOPS.getFAX_KLIENTA());
        daneDoZmiany.setMIEJSCOWOSC_KLIENTA(klientOPS.getMIEJSCOWOSC_KLIENTA());
        daneDoZmiany.setPOCZTA_KLIENTA(klientOPS.getPOCZTA_KLIENTA());
        daneDoZmiany.setKOD_POCZTOWY_KLIENTA(klientOPS.getKOD_POCZTOWY_KLIENTA());
        daneDoZmiany.setULICA_KLIENTA(klientOPS.getULICA_KLIENTA());
        daneDoZmiany.setNR_DOMU_KLIENTA(klientOPS.getNR_DOMU_KLIENTA());
        daneDoZmiany.setNR_LOKALU_KLIENTA(klientOPS.getNR_LOKALU_KLIENTA());
        daneDoZmiany.setWOJEWODZTWO_KLIENTA(klientOPS.getWOJEWODZTWO_KLIENTA());
        daneDoZmiany.setPOWIAT_KLIENTA(klientOPS.getPOWIAT_KLIENTA());
        daneDoZmiany.setGMINA_KLIENTA(klientOPS.getGMINA_KLIENTA());
        daneDoZmiany.setKRAJ_KLIENTA(klientOPS.getKRAJ_KLIENTA());
        // The ePUAP box is read from ADRES_SKRYTKI_EPUAP but sent as SKRYTKA_EPUAP_KLIENTA.
        daneDoZmiany.setSKRYTKA_EPUAP_KLIENTA(klientOPS.getADRES_SKRYTKI_EPUAP());
        daneDoZmiany.setDANE_KORESP1_KLIENTA(klientOPS.getDANE_KORESP1_KLIENTA());
        daneDoZmiany.setDANE_KORESP2_KLIENTA(klientOPS.getDANE_KORESP2_KLIENTA());
        daneDoZmiany.setDANE_KORESP3_KLIENTA(klientOPS.getDANE_KORESP3_KLIENTA());
        return daneDoZmiany;
    }

    /**
     * Treats the identifier as an eKancelaria one; the two-argument form is needed to look up by
     * PESEL.
     */
    public KlientOPS pobierz(String identyfikatorKlienta) throws Exception {
        return pobierz(identyfikatorKlienta, RodzajIdentyfikatora.E_KANCELARIA);
    }

    public KlientOPS pobierz(String identyfikatorKlienta, RodzajIdentyfikatora rodzajIdentyfikatora) throws Exception {
        PobierzDaneKlientaOPSParams parametryOPS = parametryPobieraniaKlienta(identyfikatorKlienta, rodzajIdentyfikatora.getSymbol());
        PobierzDaneKlientaOPSWrapper wynik = usluga.pobierzDaneKlientaOPS(parametryOPS);
        if (wynik.getFaultCode() > 0) {
            throw new BladUslugiZeto(wynik.getFaultCode(), wynik.getFaultMsg());
        }
        List<KlientOPS> klienciOPS = wynik.getLISTA_KLIENTOW().getKLIENT();
        // Size is checked before emptiness, so two or more matches and zero matches raise
        // different RuntimeExceptions, and the record returned is always the single match.
        if (klienciOPS.size() > 1) {
            throw new RuntimeException("Znaleziono więcej niż jedną osobę z podanym identyfikatorem w systemie eKancelaria");
        }
        if (klienciOPS.isEmpty()) {
            throw new RuntimeException("Nie znałeziono żadnej osoby z podanym identyfikatorem w systemie eKancelaria");
        }
        return klienciOPS.get(0);
    }

    /**
     * Looks up by eKancelaria identifier only and attaches the built address as the
     * permanent-residence address of a new Osoba, which this method does not persist.
     */
    public Osoba pobierzOsobeNaPodstawieIdentyfikatoraZETO(String identyfikatorKlienta) throws Exception {
        KlientOPS osobaZEkancelarii = pobierz(identyfikatorKlienta);
        Osoba osoba = utworzOsobe(osobaZEkancelarii);
        Adres adres = utworzAdres(osobaZEkancelarii);
        osoba.setAdresPobytuStalego(adres);
        return osoba;
    }

    private Osoba utworzOsobe(KlientOPS osobaZEkancelarii) {
        Osoba osoba = new Osoba();
        osoba.setImie(osobaZEkancelarii.getIMIE_KLIENTA());
        osoba.setNazwisko(osobaZEkancelarii.getNAZWISKO_KLIENTA());
        // PESEL, REGON and NIP arrive wrapped and are unwrapped with value() only when present, so
        // a missing one leaves the field unset instead of raising NullPointerException. Name and
        // email are copied as they are, nulls included.
        if (osobaZEkancelarii.getPESEL_KLIENTA() != null) {
            osoba.setPesel(osobaZEkancelarii.getPESEL_KLIENTA().value());
        }
        if (osobaZEkancelarii.getREGON_KLIENTA() != null) {
            osoba.setRegon(osobaZEkancelarii.getREGON_KLIENTA().value());
        }
        if (osobaZEkancelarii.getNIP_KLIENTA() != null) {
            osoba.setNip(osobaZEkancelarii.getNIP_KLIENTA().value());
        }
        osoba.setEmail(osobaZEkancelarii.getEMAIL_KLIENTA());
        return osoba;
    }

    private Adres utworzAdres(KlientOPS osobaZEkancelarii) {
        Adres adres = new Adres();
        // Country is always the constant "500", whatever KRAJ_KLIENTA holds. The phone number goes
        // onto the address, and voivodeship, county, commune and post office are not carried over.
        adres.setPanstwo("500");
        adres.setTypAdresu(TypAdresu.POBYTU_STALEGO);
        adres.setKodPocztowy(osobaZEkancelarii.getKOD_POCZTOWY_KLIENTA());
        adres.setMiejscowosc(osobaZEkancelarii.getMIEJSCOWOSC_KLIENTA());
        adres.setUlica(osobaZEkancelarii.getULICA_KLIENTA());
        adres.setNrDomu(osobaZEkancelarii.getNR_DOMU_KLIENTA());
        adres.setNrLokalu(osobaZEkancelarii.getNR_LOKALU_KLIENTA());
        adres.setTelefon(osobaZEkancelarii.getTELEFON_KLIENTA());
        return adres;
    }

    private PobierzDaneKlientaOPSParams parametryPobieraniaKlienta(String identyfikatorKlienta, String typIdentyfikatoraKlienta) {
        PobierzDaneKlientaOPSParams parametryOPS = new PobierzDaneKlientaOPSParams();
        parametryOPS.setIDENTYFIKATOR_KLIENTA(identyfikatorKlienta);
        parametryOPS.setTYP_IDENTYFIKATORA_KLIENTA(typIdentyfikatoraKlienta);
        parametryOPS.setLOGIN_UZYTKOWNIKA(konfiguracjaPracownika().getLogin());
        return parametryOPS;
    }

    /**
     * Resolved afresh for each request instead of being kept in this application-scoped bean.
     */
    private KonfiguracjaPracownika konfiguracjaPracownika() {
        return konfiguracjaPracownikaMapper.pobierz(pracownik);
    }
}
