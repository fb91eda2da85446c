/*
 * Sends a udostepnijDaneOsoby request to the PESEL service for every person on an application,
 * with or without a PESEL, and reports who succeeded and who failed. For each person, wywolaj
 * fills the request's context and then picks the search criteria: by PESEL when one is present,
 * otherwise by birth date, first name and surname. The chosen criteria decide which action class
 * name is written into the request context of the shared zapytPESEL port just before the call,
 * together with the person, application and employee ids. The criteria must be set before the
 * context step, because the action class is derived from them.
 */
package pl.ixranix.alimenty.empatia.service;

import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.inject.Named;
import javax.xml.ws.BindingProvider;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.extern.log4j.Log4j2;

import pl.gov.mpips.wsdl.csizs.pi.pesel.v2.ZapytPESEL;
import pl.gov.mpips.xsd.csizs.pi.pesel.v2.KryteriaWymDaneOsobyTyp;
import pl.gov.mpips.xsd.csizs.pi.pesel.v2.KryteriaWymPeselTyp;
import pl.gov.mpips.xsd.csizs.pi.pesel.v2.KryteriumNazwiskoTyp;
import pl.gov.mpips.xsd.csizs.pi.pesel.v2.KryteriumPeselTyp;
import pl.gov.mpips.xsd.csizs.pi.pesel.v2.KzadUdostepnianieDanychPeselTyp;
import pl.gov.mpips.xsd.csizs.pi.pesel.v2.ZakresWyszukiwaniaEnumTyp;
import pl.ixranix.alimenty.dao.WniosekOsobaDAO;
import pl.ixranix.alimenty.empatia.action.pesel.EmpatiaPesel_Udostepnienie_Action;
import pl.ixranix.alimenty.empatia.action.pesel.EmpatiaPesel_Udostepnienie_DaneOsoby_Action;
import pl.ixranix.alimenty.empatia.action.pesel.EmpatiaPesel_Udostepnienie_Pesel_Action;
import pl.ixranix.alimenty.empatia.util.EmpatiaKontekstUtils;
import pl.ixranix.alimenty.empatia.util.KontekstWywolaniaUslugBean;
import pl.ixranix.alimenty.generic.integracja.cdi.SecurityProducer;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.utils.time.JodaLocalDate;

/**
 * Klasa służy uruchomieniu usługi <i>udostepnijDaneOsoby</i> dla każdej z osób biorącej udział we wniosku.
 */
@ApplicationScoped
@Log4j2
@NoArgsConstructor
public class WywolanieUdostepnieniaPeselZWniosku {

    private ZapytPESEL zapytPESEL;

    private WniosekOsobaDAO wniosekOsobaDAO;

    private Pracownik pracownik;

    private EmpatiaKontekstUtils empatiaKontekstUtils;

    @Inject
    public WywolanieUdostepnieniaPeselZWniosku(@Named("peselService") ZapytPESEL zapytPESEL, WniosekOsobaDAO wniosekOsobaDAO, @SecurityProducer.Zalogowany Pracownik pracownik, EmpatiaKontekstUtils empatiaKontekstUtils) {
        this.zapytPESEL = zapytPESEL;
        this.wniosekOsobaDAO = wniosekOsobaDAO;
        this.pracownik = pracownik;
        this.empatiaKontekstUtils = empatiaKontekstUtils;
    }

    public WynikWywolania wywolaj(Wniosek wniosek) {
        // No filtering here: people without a PESEL are still queried, using their personal data
        // instead.
        List<Osoba> osobyNaWniosku = wniosekOsobaDAO.wszystkieOsobyZwniosku(wniosek.getId());

        WynikWywolania wynikWywolania = new WynikWywolania();

        for (Osoba osoba : osobyNaWniosku) {
            try {
                KzadUdostepnianieDanychPeselTyp zadanie = new KzadUdostepnianieDanychPeselTyp();
                zadanie.setKontekst(empatiaKontekstUtils.kontekst(wniosek.getNr(), pracownik));

                // Sets exactly one of the two criteria sets on the request; pobierzKlaseAkcji
                // reads which one is set.
                ustawKryteriumNaZadaniu(zadanie, osoba);

                ustawParametryPrzedWywolaniemUslugi(wniosek, osoba, zadanie);

                zapytPESEL.udostepnijDaneOsoby(zadanie);

                wynikWywolania.poprawne.add(osoba);
            } catch (Exception e) {
                // Any failure, including the exception from pobierzKlaseAkcji, is logged and the
                // person goes into bledne while the loop moves on.
                log.error(e, e);

                wynikWywolania.bledne.add(osoba);
            }

        }

        return wynikWywolania;
    }

    private void ustawParametryPrzedWywolaniemUslugi(Wniosek wniosek, Osoba osoba, KzadUdostepnianieDanychPeselTyp zadanie) {
        KontekstWywolaniaUslugBean kontekstWywolaniaUslugBean = utworzKontekst(wniosek, osoba);

        Class<? extends EmpatiaPesel_Udostepnienie_Action> klasaAkcji = pobierzKlaseAkcji(zadanie);

        ustawKontekstWywolywaniaUslugi(kontekstWywolaniaUslugBean, klasaAkcji);
    }

    /**
     * Maps the criteria on the request to an action class. PESEL criteria are checked first and
     * give EmpatiaPesel_Udostepnienie_Pesel_Action; personal-data criteria give
     * EmpatiaPesel_Udostepnienie_DaneOsoby_Action. For example, a person whose PESEL is null gets
     * only KryteriaWymDaneOsoby from ustawKryteriumNaZadaniu, so the first test fails and the
     * DaneOsoby action is chosen.
     */
    private Class<? extends EmpatiaPesel_Udostepnienie_Action> pobierzKlaseAkcji(KzadUdostepnianieDanychPeselTyp zadanie) {
        Class<? extends EmpatiaPesel_Udostepnienie_Action> klasaAkcji;

        if (zadanie.getKryteriaWymPesel() != null) {
            klasaAkcji = EmpatiaPesel_Udostepnienie_Pesel_Action.class;
        } else if (zadanie.getKryteriaWymDaneOsoby() != null) {
            klasaAkcji = EmpatiaPesel_Udostepnienie_DaneOsoby_Action.class;
        } else {
            // Reached only when neither criteria set is on the request; the catch in wywolaj turns
            // it into a failed person.
            throw new RuntimeException("Nie udało się ustalić klasy akcji");
        }

        return klasaAkcji;
    }

    private KontekstWywolaniaUslugBean utworzKontekst(Wniosek wniosek, Osoba osoba) {
        KontekstWywolaniaUslugBean kontekstWywolaniaUslugBean = new KontekstWywolaniaUslugBean();
        kontekstWywolaniaUslugBean.setIdOsoby(osoba.getId());
        kontekstWywolaniaUslugBean.setIdWniosku(wniosek.getId());
        kontekstWywolaniaUslugBean.setIdPracownika(pracownik.getId());
        return kontekstWywolaniaUslugBean;
    }

    private void ustawKryteriumNaZadaniu(KzadUdostepnianieDanychPeselTyp zadanie, Osoba osoba) {
        // A null or empty PESEL sends the person to the personal-data search.
        if (!Strings.isNullOrEmpty(osoba.getPesel())) {
            KryteriaWymPeselTyp kryteriaWymPesel = getKryteriaWymPeselTyp(osoba);
            zadanie.setKryteriaWymPesel(kryteriaWymPesel);
        } else {
            KryteriaWymDaneOsobyTyp kryteriaWymDaneOsoby = getKryteriaWymDaneOsobyTyp(osoba);
            zadanie.setKryteriaWymDaneOsoby(kryteriaWymDaneOsoby);
        }
    }

    /**
     * Builds criteria from birth date, first name and surname; the surname criterion uses the
     * Z_HISTORIA search range, the same range the PESEL criterion uses.
     */
    private KryteriaWymDaneOsobyTyp getKryteriaWymDaneOsobyTyp(Osoba osoba) {
        KryteriaWymDaneOsobyTyp kryteriaWymDaneOsoby = new KryteriaWymDaneOsobyTyp();
        kryteriaWymDaneOsoby.setDataUrodzenia(JodaLocalDate.from(osoba.getDataUrodzenia()));
        kryteriaWymDaneOsoby.setImie1(osoba.getImie());

        KryteriumNazwiskoTyp kryteriumNazwiskoTyp = new KryteriumNazwiskoTyp();
        kryteriumNazwiskoTyp.setNazwisko(osoba.getNazwisko());
        kryteriumNazwiskoTyp.setZakresWyszukiwania(ZakresWyszukiwaniaEnumTyp.Z_HISTORIA);

        kryteriaWymDaneOsoby.setNazwisko1(kryteriumNazwiskoTyp);

        return kryteriaWymDaneOsoby;
    }

    /**
     * Wraps the PESEL in a KryteriumPeselTyp with the Z_HISTORIA search range; that is the only
     * value this method sets on KryteriaWymPeselTyp.
     */
    private KryteriaWymPeselTyp getKryteriaWymPeselTyp(Osoba osoba) {
        KryteriaWymPeselTyp kryteriaWymPesel = new KryteriaWymPeselTyp();
        KryteriumPeselTyp kryteriumPeselTyp = new KryteriumPeselTyp();
        kryteriumPeselTyp.setPesel(osoba.getPesel());
        kryteriumPeselTyp.setZakresWyszukiwania(ZakresWyszukiwaniaEnumTyp.Z_HISTORIA);
        kryteriaWymPesel.setPesel(kryteriumPeselTyp);
        return kryteriaWymPesel;
    }

    /**
     * Writes the call context bean and the action class name under the KONTEKST_USLUGI and
     * KLASA_AKCJI keys of the port's request context. Because the port is cast to BindingProvider,
     * the injected ZapytPESEL must implement that interface.
     */
    private void ustawKontekstWywolywaniaUslugi(KontekstWywolaniaUslugBean kontekstWywolania, Class<? extends EmpatiaPesel_Udostepnienie_Action> klasaAkcji) {
        BindingProvider bindingProvider = (BindingProvider) zapytPESEL;

        bindingProvider.getRequestContext().put("KONTEKST_USLUGI", kontekstWywolania);

        bindingProvider.getRequestContext().put("KLASA_AKCJI", klasaAkcji.getName());
    }

    /**
     * Result of one wywolaj run: poprawne holds people whose call returned, and bledne holds those
     * whose request building or call threw. Each person of the application lands in exactly one
     * list.
     */
    @Getter
    public static class WynikWywolania {
        private List<Osoba> poprawne = new ArrayList<>();
        private List<Osoba> bledne = new ArrayList<>();
    }

}
