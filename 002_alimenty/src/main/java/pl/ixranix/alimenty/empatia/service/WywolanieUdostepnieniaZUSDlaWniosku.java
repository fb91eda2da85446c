/*
 * Places ZUS contribution data requests (zlecUdostepnienieSkladek) for people on an application
 * and returns each successful response keyed by person. The two public entry points differ only in
 * which people they fetch through WniosekDAO: all of them, or those of full age on the application
 * date. Both hand the list to wywolaj. For each person, wywolaj builds a request from name,
 * surname and PESEL, a period covering the application's income year and the service context. It
 * then sets the port's request context and calls the service inside one lock on the shared
 * zapytZUS port.
 */
package pl.ixranix.alimenty.empatia.service;

import java.time.Year;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.xml.ws.BindingProvider;

import lombok.NoArgsConstructor;
import lombok.extern.log4j.Log4j2;

import org.joda.time.LocalDate;

import pl.gov.mpips.wsdl.csizs.pi.zus.v5.ZapytZUS;
import pl.gov.mpips.xsd.csizs.pi.zus.v5.KodpZlozenieZleceniaTyp;
import pl.gov.mpips.xsd.csizs.pi.zus.v5.KryteriaDaneOsobyTyp;
import pl.gov.mpips.xsd.csizs.pi.zus.v5.KzadZlecenieUdostepnieniaSkladekTyp;
import pl.gov.mpips.xsd.csizs.pi.zus.v5.OkresOdDoTyp;
import pl.gov.mpips.xsd.csizs.pi.zus.v5.RodzajZapytaniaEnumTyp;
import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.empatia.action.zus.EmpatiaZUSV5_DaneOsoby_Action;
import pl.ixranix.alimenty.empatia.util.EmpatiaKontekstUtils;
import pl.ixranix.alimenty.empatia.util.KontekstWywolaniaUslugBean;
import pl.ixranix.alimenty.generic.integracja.cdi.SecurityProducer;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.utils.time.JavaLocalDate;
import pl.ixranix.alimenty.utils.time.JodaLocalDate;

@ApplicationScoped
@Log4j2
@NoArgsConstructor
public class WywolanieUdostepnieniaZUSDlaWniosku {

    private ZapytZUS zapytZUS;

    private WniosekDAO wniosekDAO;

    private Pracownik pracownik;

    private EmpatiaKontekstUtils empatiaKontekstUtils;

    @Inject
    public WywolanieUdostepnieniaZUSDlaWniosku(ZapytZUS zapytZUS, WniosekDAO wniosekDAO, @SecurityProducer.Zalogowany Pracownik pracownik, EmpatiaKontekstUtils empatiaKontekstUtils) {
        this.zapytZUS = zapytZUS;
        this.wniosekDAO = wniosekDAO;
        this.pracownik = pracownik;
        this.empatiaKontekstUtils = empatiaKontekstUtils;
    }

    public Map<Osoba, KodpZlozenieZleceniaTyp> wywolajDlaWszystkich(Wniosek wniosek) {
        return wywolaj(wniosek, wniosekDAO.znajdzOsobyZWniosku(wniosek.getId()));
    }

    public Map<Osoba, KodpZlozenieZleceniaTyp> wywolajDlaPelnoletnich(Wniosek wniosek) {
        return wywolaj(wniosek, wniosekDAO.pobierzOsobyPelnoletnieNaDzienWniosku(wniosek));
    }

    /**
     * People whose request fails are logged and left out of the map, so a missing key is the only
     * sign of failure; an empty list gives an empty map.
     */
    private Map<Osoba, KodpZlozenieZleceniaTyp> wywolaj(Wniosek wniosek, List<Osoba> osoby) {
        Map<Osoba, KodpZlozenieZleceniaTyp> wywolane = new HashMap<>();

        for (Osoba osoba : osoby) {
            try {
                KzadZlecenieUdostepnieniaSkladekTyp zadanie = new KzadZlecenieUdostepnieniaSkladekTyp();
                zadanie.setRodzajZapytania(RodzajZapytaniaEnumTyp.Z_1);

                zadanie.setKryteriaDaneOsoby(pobierzKryteriaOsoby(osoba));

                // The period depends only on the application, so every person gets the same one. A
                // non-year value in getDochodRokZaswiadczenia makes Year.parse throw, and each
                // person is then skipped.
                OkresOdDoTyp okresOdDo = pobierzOkresOdDo(wniosek);
                zadanie.setOkresOdDo(okresOdDo);

                ustawKontekst(wniosek, zadanie);

                // Setting the request context and calling the service share one lock on the port.
                // This keeps another thread using the same application-scoped port from replacing
                // the context values between the two steps.
                synchronized (zapytZUS) {
                    ustawKontekstWywolywaniaUslugi(wniosek, osoba, okresOdDo.getDataDo());

                    KodpZlozenieZleceniaTyp odpowiedz = zapytZUS.zlecUdostepnienieSkladek(zadanie);

                    wywolane.put(osoba, odpowiedz);
                }
            } catch (Exception e) {
                log.error(e, e);
            }
        }

        return wywolane;
    }

    private static KryteriaDaneOsobyTyp pobierzKryteriaOsoby(Osoba osoba) {
        KryteriaDaneOsobyTyp kryteriaOsoby = new KryteriaDaneOsobyTyp();
        kryteriaOsoby.setImie1(osoba.getImie());
        kryteriaOsoby.setNazwisko(osoba.getNazwisko());
        kryteriaOsoby.setPesel(osoba.getPesel());
        return kryteriaOsoby;
    }

    private void ustawKontekst(Wniosek wniosek, KzadZlecenieUdostepnieniaSkladekTyp zadanie) {
        zadanie.setKontekst(empatiaKontekstUtils.kontekst(wniosek.getNr(), pracownik));
    }

    private void ustawKontekstWywolywaniaUslugi(Wniosek wniosek, Osoba osoba, LocalDate dataDoZus) {
        BindingProvider bindingProvider = (BindingProvider) zapytZUS;

        // Passes the period end date, converted to java.time, to the context helper together with
        // the port.
        empatiaKontekstUtils.ustawDodatkowyAtrybutDataWKontekscie(zapytZUS, JavaLocalDate.fromNullable(dataDoZus));

        bindingProvider.getRequestContext().put("KONTEKST_USLUGI", utworzKontekst(wniosek, osoba));
        bindingProvider.getRequestContext().put("KLASA_AKCJI", EmpatiaZUSV5_DaneOsoby_Action.class.getName());
    }

    private KontekstWywolaniaUslugBean utworzKontekst(Wniosek wniosek, Osoba osoba) {
        KontekstWywolaniaUslugBean kontekstWywolaniaUslugBean = new KontekstWywolaniaUslugBean();
        kontekstWywolaniaUslugBean.setIdOsoby(osoba.getId());
        kontekstWywolaniaUslugBean.setIdWniosku(wniosek.getId());
        kontekstWywolaniaUslugBean.setIdPracownika(pracownik.getId());
        return kontekstWywolaniaUslugBean;
    }

    /**
     * Builds the period from the first to the last day of the income year. atDay(length()) gives
     * day 366 in a leap year and day 365 otherwise, so dataDo is always the last day of that year.
     */
    private static OkresOdDoTyp pobierzOkresOdDo(Wniosek wniosek) {
        Year dochodZaRok = Year.parse(wniosek.getDochodRokZaswiadczenia());

        java.time.LocalDate dataOd = dochodZaRok.atDay(1);

        java.time.LocalDate dataDo = dochodZaRok.atDay(dochodZaRok.length());

        OkresOdDoTyp okresOdDo = new OkresOdDoTyp();
        okresOdDo.setDataOd(JodaLocalDate.from(dataOd));
        okresOdDo.setDataDo(JodaLocalDate.from(dataDo));
        return okresOdDo;
    }
}
