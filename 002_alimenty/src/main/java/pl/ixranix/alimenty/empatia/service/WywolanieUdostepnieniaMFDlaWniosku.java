/*
 * For each person on an application, asks the ePodatki web service to prepare six kinds of tax
 * data and reports which requests went out. wywolajDlaWszystkich or wywolajDlaPelnoletnich picks
 * the people through WniosekDAO, then wywolaj runs the six prepare methods for each person in a
 * fixed order. Each prepare method first asks WalidatorPonownegoWywolaniaMF whether that service
 * was already called for the person, application and tax year. If not, it builds a request from a
 * fresh context, one of three criteria shapes and the person's identity, stores per-call ids on
 * the shared port's request context and invokes the port. A request counts as made only when the
 * port returns a non-null result.
 */
package pl.ixranix.alimenty.empatia.service;

import static pl.ixranix.alimenty.empatia.model.enums.Usluga.EPODATKI_PRZYGOTUJ_INFORMACJE_O_DOCHODZIE;
import static pl.ixranix.alimenty.empatia.model.enums.Usluga.EPODATKI_PRZYGOTUJ_INFORMACJE_O_PRZYCHODACH_ZWOLNIONYCH;
import static pl.ixranix.alimenty.empatia.model.enums.Usluga.EPODATKI_PRZYGOTUJ_KWOTE_PODATKU_NALEZNEGO_DUCHOWNYCH;
import static pl.ixranix.alimenty.empatia.model.enums.Usluga.EPODATKI_PRZYGOTUJ_KWOTE_PODATKU_Z_DECYZJI_KP;
import static pl.ixranix.alimenty.empatia.model.enums.Usluga.EPODATKI_PRZYGOTUJ_KWOTE_ZWROTU;
import static pl.ixranix.alimenty.empatia.model.enums.Usluga.EPODATKI_PRZYGOTUJ_WYSOKOSC_PRZYCHODU_RE;

import java.time.Year;
import java.util.ArrayList;
import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.xml.ws.BindingProvider;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.extern.log4j.Log4j2;

import pl.gov.mpips.wsdl.csizs.pi.mf.v9.ZapytEPODATKI;
import pl.gov.mpips.xsd.csizs.pi.mf.v9.DaneOsobyTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v9.KryteriaWyszukaniaDodatkoweTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v9.KryteriaWyszukaniaSpecjalneTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v9.KryteriaWyszukaniaTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v9.KzadPrzygotujInformacjeODochodzieTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v9.KzadPrzygotujInformacjeOPrzychodachZwolnionychTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v9.KzadPrzygotujKwotePodatkuNaleznegoDuchownychTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v9.KzadPrzygotujKwotePodatkuZDecyzjiKPTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v9.KzadPrzygotujKwoteZwrotuTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v9.KzadPrzygotujWysokoscPrzychoduRETyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v9.WynikZleceniaTyp;
import pl.gov.mpips.xsd.csizs.pi.v2.KontekstTyp;
import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.empatia.action.epodatki.v9.EmpatiaEpodatki_KryteriaWyszukaniaDodatkoweTyp_Action;
import pl.ixranix.alimenty.empatia.action.epodatki.v9.EmpatiaEpodatki_KryteriaWyszukaniaSpecjalneTyp_Action;
import pl.ixranix.alimenty.empatia.action.epodatki.v9.EmpatiaEpodatki_KryteriaWyszukaniaTyp_Action;
import pl.ixranix.alimenty.empatia.action.pesel.EmpatiaPesel_Udostepnienie_Action;
import pl.ixranix.alimenty.empatia.model.enums.Usluga;
import pl.ixranix.alimenty.empatia.service.WalidatorPonownegoWywolaniaMF.Parametry;
import pl.ixranix.alimenty.empatia.util.EmpatiaKontekstUtils;
import pl.ixranix.alimenty.empatia.util.KontekstWywolaniaUslugBean;
import pl.ixranix.alimenty.empatia.util.KontekstWywolaniaUslugService;
import pl.ixranix.alimenty.generic.integracja.cdi.SecurityProducer;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.Wniosek;

@ApplicationScoped
@Log4j2
@NoArgsConstructor
public class WywolanieUdostepnieniaMFDlaWniosku {

    /**
     * Web-service port used for every call; it is also cast to BindingProvider before each call,
     * so the injected object has to implement that interface or ustawKontekstWywolywaniaUslugi
     * throws ClassCastException.
     */
    private ZapytEPODATKI zapytEPODATKI;

    private WniosekDAO wniosekDAO;

    /**
     * Logged-in employee, injected once; supplies the user in every request context and the
     * employee id stored in the per-call context bean.
     */
    private Pracownik pracownik;

    /**
     * Answers whether a service, person, application and year combination was already requested; a
     * true answer makes a prepare method return null without calling the port.
     */
    private WalidatorPonownegoWywolaniaMF walidatorPonownegoWywolaniaMF;

    /**
     * All four dependencies arrive here and nothing else assigns these fields, so a new dependency
     * has to be added to this signature.
     */
    @Inject
    public WywolanieUdostepnieniaMFDlaWniosku(
            ZapytEPODATKI zapytEPODATKI,
            WniosekDAO wniosekDAO,
            @SecurityProducer.Zalogowany Pracownik pracownik,
            WalidatorPonownegoWywolaniaMF walidatorPonownegoWywolaniaMF) {
        this.zapytEPODATKI = zapytEPODATKI;
        this.wniosekDAO = wniosekDAO;
        this.pracownik = pracownik;
        this.walidatorPonownegoWywolaniaMF = walidatorPonownegoWywolaniaMF;
    }

    /**
     * Same flow as wywolajDlaPelnoletnich, but for every person the DAO finds for the application
     * id rather than only adults on the application date.
     */
    public List<WywolanaUsluga> wywolajDlaWszystkich(Wniosek wniosek) {
        return wywolaj(wniosek, wniosekDAO.znajdzOsobyZWniosku(wniosek.getId()));
    }

    public List<WywolanaUsluga> wywolajDlaPelnoletnich(Wniosek wniosek) {
        return wywolaj(wniosek, wniosekDAO.pobierzOsobyPelnoletnieNaDzienWniosku(wniosek));
    }

    /**
     * Returns one entry per person and service whose call produced a non-null result, so a
     * skipped, failed or empty call leaves no entry, and no people gives an empty list. All six
     * services run for one person before the next person starts. A Year.parse failure on the tax
     * year happens outside the prepare methods' try blocks and ends the whole loop, discarding
     * entries already collected.
     */
    private List<WywolanaUsluga> wywolaj(
            Wniosek wniosek,
            List<Osoba> osoby) {
        List<WywolanaUsluga> wywolaneUslugi = new ArrayList<>();
        for (Osoba osoba : osoby) {
            // The variable is reused for each service; only its nullness matters here, and the
            // result payload itself is not kept.
            WynikZleceniaTyp wynikZleceniaTyp = przygotujInformacjeOPrzychodachZwolnionych(osoba, wniosek);
            if (wynikZleceniaTyp != null) {
                wywolaneUslugi.add(new WywolanaUsluga(
                        osoba,
                        Usluga.EPODATKI_PRZYGOTUJ_INFORMACJE_O_PRZYCHODACH_ZWOLNIONYCH));
            }
            wynikZleceniaTyp = przygotujKwoteZwrotu(osoba, wniosek);
            if (wynikZleceniaTyp != null) {
                wywolaneUslugi.add(new WywolanaUsluga(
                        osoba,
                        Usluga.EPODATKI_PRZYGOTUJ_KWOTE_ZWROTU));
            }
            wynikZleceniaTyp = przygotujInformacjeODochodzie(osoba, wniosek);
            if (wynikZleceniaTyp != null) {
                wywolaneUslugi.add(new WywolanaUsluga(
                        osoba,
                        Usluga.EPODATKI_PRZYGOTUJ_INFORMACJE_O_DOCHODZIE));
            }
            wynikZleceniaTyp = przygotujKwotePodatkuNaleznegoDuchownych(osoba, wniosek);
            if (wynikZleceniaTyp != null) {
                wywolaneUslugi.add(new WywolanaUsluga(
                        osoba,
                        Usluga.EPODATKI_PRZYGOTUJ_KWOTE_PODATKU_NALEZNEGO_DUCHOWNYCH));
            }
            wynikZleceniaTyp = przygotujWysokoscPrzychoduRE(osoba, wniosek);
            if (wynikZleceniaTyp != null) {
                wywolaneUslugi.add(new WywolanaUsluga(
                        osoba,
                        Usluga.EPODATKI_PRZYGOTUJ_WYSOKOSC_PRZYCHODU_RE));
            }
            wynikZleceniaTyp = przygotujKwotePodatkuZDecyzjiKP(osoba, wniosek);
            if (wynikZleceniaTyp != null) {
                wywolaneUslugi.add(new WywolanaUsluga(
                        osoba,
                        Usluga.EPODATKI_PRZYGOTUJ_KWOTE_PODATKU_Z_DECYZJI_KP));
            }
        }
        return wywolaneUslugi;
    }

    private WynikZleceniaTyp przygotujInformacjeOPrzychodachZwolnionych(
            Osoba osoba,
            Wniosek wniosek) {
        // Returning null for an earlier call leaves this service out of the returned list, exactly
        // as a failure does.
        if (czyWywolanoJuzUsluge(EPODATKI_PRZYGOTUJ_INFORMACJE_O_PRZYCHODACH_ZWOLNIONYCH, osoba, wniosek)) {
            return null;
        }
        try {
            KzadPrzygotujInformacjeOPrzychodachZwolnionychTyp zadanie = new KzadPrzygotujInformacjeOPrzychodachZwolnionychTyp();
            zadanie.setKontekst(pobierzKontekst(wniosek));
            zadanie.setKryteriaWyszukania(getKryteriaWyszukaniaTyp(osoba, wniosek));
            // Runs after the request is built and right before the port call, because it
            // overwrites the port request context that this call will carry.
            ustawParametryPrzedWywolaniemUslugi(wniosek, osoba, EmpatiaEpodatki_KryteriaWyszukaniaTyp_Action.class);
            return zapytEPODATKI.przygotujInformacjeOPrzychodachZwolnionych(zadanie);
        } catch (Exception e) {
            log.error(e, e);
        }
        return null;
    }

    private WynikZleceniaTyp przygotujKwoteZwrotu(
            Osoba osoba,
            Wniosek wniosek) {
        if (czyWywolanoJuzUsluge(EPODATKI_PRZYGOTUJ_KWOTE_ZWROTU, osoba, wniosek)) {
            return null;
        }
        try {
            KzadPrzygotujKwoteZwrotuTyp zadanie = new KzadPrzygotujKwoteZwrotuTyp();
            zadanie.setKontekst(pobierzKontekst(wniosek));
            zadanie.setKryteriaWyszukania(getKryteriaWyszukaniaTyp(osoba, wniosek));
            ustawParametryPrzedWywolaniemUslugi(wniosek, osoba, EmpatiaEpodatki_KryteriaWyszukaniaTyp_Action.class);
            return zapytEPODATKI.przygotujKwoteZwrotu(zadanie);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
        }
        return null;
    }

    private WynikZleceniaTyp przygotujInformacjeODochodzie(
            Osoba osoba,
            Wniosek wniosek) {
        // This service is checked twice: first with the extra false flag on Parametry, then
        // through the four-argument check the other services use; either true answer skips the
        // call. Year.parse runs before the try block, so an unparsable tax year propagates to the
        // caller.
        Parametry parametry = new Parametry(
                EPODATKI_PRZYGOTUJ_INFORMACJE_O_DOCHODZIE,
                osoba,
                wniosek,
                Year.parse(wniosek.getDochodRokZaswiadczenia()),
                false);
        boolean czyWywolanoJuzUsluge = walidatorPonownegoWywolaniaMF.czyWywolanoJuzUsluge(parametry);
        if (czyWywolanoJuzUsluge) {
            return null;
        }
        if (czyWywolanoJuzUsluge(EPODATKI_PRZYGOTUJ_INFORMACJE_O_DOCHODZIE, osoba, wniosek)) {
            return null;
        }
        try {
            KzadPrzygotujInformacjeODochodzieTyp zadanie = new KzadPrzygotujInformacjeODochodzieTyp();
            zadanie.setKontekst(pobierzKontekst(wniosek));
            // Only this service sends the special criteria shape; each service pairs its criteria
            // type with the action class of the same name on the next line.
            zadanie.setKryteriaWyszukania(getKryteriaWyszukaniaSpecjalneTyp(osoba, wniosek));
            ustawParametryPrzedWywolaniemUslugi(wniosek, osoba, EmpatiaEpodatki_KryteriaWyszukaniaSpecjalneTyp_Action.class);
            return zapytEPODATKI.przygotujInformacjeODochodzie(zadanie);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
        }
        return null;
    }

    /**
     * Same pattern as the other prepare methods; only the request type, the criteria shape and the
     * action class differ.
     */
    private WynikZleceniaTyp przygotujKwotePodatkuNaleznegoDuchownych(
            Osoba osoba,
            Wniosek wniosek) {
        if (czyWywolanoJuzUsluge(EPODATKI_PRZYGOTUJ_KWOTE_PODATKU_NALEZNEGO_DUCHOWNYCH, osoba, wniosek)) {
            return null;
        }
        try {
            KzadPrzygotujKwotePodatkuNaleznegoDuchownychTyp zadanie = new KzadPrzygotujKwotePodatkuNaleznegoDuchownychTyp();
            zadanie.setKontekst(pobierzKontekst(wniosek));
            zadanie.setKryteriaWyszukania(getKryteriaWyszukaniaDodatkoweTyp(osoba, wniosek));
            ustawParametryPrzedWywolaniemUslugi(wniosek, osoba, EmpatiaEpodatki_KryteriaWyszukaniaDodatkoweTyp_Action.class);
            return zapytEPODATKI.przygotujKwotePodatkuNaleznegoDuchownych(zadanie);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
        }
        return null;
    }

    private WynikZleceniaTyp przygotujWysokoscPrzychoduRE(
            Osoba osoba,
            Wniosek wniosek) {
        if (czyWywolanoJuzUsluge(EPODATKI_PRZYGOTUJ_WYSOKOSC_PRZYCHODU_RE, osoba, wniosek)) {
            return null;
        }
        try {
            KzadPrzygotujWysokoscPrzychoduRETyp zadanie = new KzadPrzygotujWysokoscPrzychoduRETyp();
            zadanie.setKontekst(pobierzKontekst(wniosek));
            zadanie.setKryteriaWyszukania(getKryteriaWyszukaniaDodatkoweTyp(osoba, wniosek));
            ustawParametryPrzedWywolaniemUslugi(wniosek, osoba, EmpatiaEpodatki_KryteriaWyszukaniaDodatkoweTyp_Action.class);
            return zapytEPODATKI.przygotujWysokoscPrzychoduRE(zadanie);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
        }
        return null;
    }

    private WynikZleceniaTyp przygotujKwotePodatkuZDecyzjiKP(
            Osoba osoba,
            Wniosek wniosek) {
        if (czyWywolanoJuzUsluge(EPODATKI_PRZYGOTUJ_KWOTE_PODATKU_Z_DECYZJI_KP, osoba, wniosek)) {
            return null;
        }
        try {
            KzadPrzygotujKwotePodatkuZDecyzjiKPTyp zadanie = new KzadPrzygotujKwotePodatkuZDecyzjiKPTyp();
            zadanie.setKontekst(pobierzKontekst(wniosek));
            zadanie.setKryteriaWyszukania(getKryteriaWyszukaniaDodatkoweTyp(osoba, wniosek));
            ustawParametryPrzedWywolaniemUslugi(wniosek, osoba, EmpatiaEpodatki_KryteriaWyszukaniaDodatkoweTyp_Action.class);
            return zapytEPODATKI.przygotujKwotePodatkuZDecyzjiKP(zadanie);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
        }
        return null;
    }

    /**
     * Criteria for the income-information request: the tax year as the raw application string, the
     * person as primary person, and the special flag always false.
     */
    private KryteriaWyszukaniaSpecjalneTyp getKryteriaWyszukaniaSpecjalneTyp(
            Osoba osoba,
            Wniosek wniosek) {
        KryteriaWyszukaniaSpecjalneTyp kryteria = new KryteriaWyszukaniaSpecjalneTyp();
        kryteria.setRokPodatkowy(wniosek.getDochodRokZaswiadczenia());
        kryteria.setOsobaPodstawowa(getDaneOsobyTyp(osoba));
        kryteria.setCzySpecjalne(false);
        return kryteria;
    }

    /**
     * Criteria shape used by the last three services; here the person goes in as taxpayer rather
     * than as primary person.
     */
    private KryteriaWyszukaniaDodatkoweTyp getKryteriaWyszukaniaDodatkoweTyp(
            Osoba osoba,
            Wniosek wniosek) {
        KryteriaWyszukaniaDodatkoweTyp kryteria = new KryteriaWyszukaniaDodatkoweTyp();
        kryteria.setPodatnik(getDaneOsobyTyp(osoba));
        kryteria.setRokPodatkowy(wniosek.getDochodRokZaswiadczenia());
        return kryteria;
    }

    /**
     * Criteria shape used by the first two services, with the person as primary person and the raw
     * tax-year string.
     */
    private KryteriaWyszukaniaTyp getKryteriaWyszukaniaTyp(
            Osoba osoba,
            Wniosek wniosek) {
        KryteriaWyszukaniaTyp kryteria = new KryteriaWyszukaniaTyp();
        kryteria.setOsobaPodstawowa(getDaneOsobyTyp(osoba));
        kryteria.setRokPodatkowy(wniosek.getDochodRokZaswiadczenia());
        return kryteria;
    }

    /**
     * Copies only PESEL, first name and surname; all three criteria builders share this person
     * block.
     */
    protected DaneOsobyTyp getDaneOsobyTyp(Osoba osoba) {
        DaneOsobyTyp daneOsoby = new DaneOsobyTyp();
        daneOsoby.setPesel(osoba.getPesel());
        daneOsoby.setImie(osoba.getImie());
        daneOsoby.setNazwisko(osoba.getNazwisko());
        return daneOsoby;
    }

    /**
     * Builds a fresh context for each request: the application number passed through
     * normalizujNumerSprawy, a fixed area value of 3 and the logged-in employee as user.
     */
    protected KontekstTyp pobierzKontekst(Wniosek wniosek) {
        KontekstTyp kontekst = new KontekstTyp();
        kontekst.setNrSprawy(KontekstWywolaniaUslugService.normalizujNumerSprawy(wniosek.getNr()));
        kontekst.setObszarZSkod(3L);
        kontekst.setUzytkownik(EmpatiaKontekstUtils.pobierzUzytkownikTyp(pracownik));
        return kontekst;
    }

    /**
     * Builds the four-argument Parametry with the tax year parsed from the application string; a
     * value that is not a year makes Year.parse throw DateTimeParseException.
     */
    private boolean czyWywolanoJuzUsluge(Usluga usluga, Osoba osoba, Wniosek wniosek) {
        Parametry parametry = new Parametry(
                usluga,
                osoba,
                wniosek,
                Year.parse(wniosek.getDochodRokZaswiadczenia()));
        return walidatorPonownegoWywolaniaMF.czyWywolanoJuzUsluge(parametry);
    }

    /**
     * Takes a raw Class and hands it unchanged to ustawKontekstWywolywaniaUslugi together with the
     * freshly built id bean.
     */
    private void ustawParametryPrzedWywolaniemUslugi(
            Wniosek wniosek,
            Osoba osoba,
            Class klasaAkcji) {
        KontekstWywolaniaUslugBean kontekstWywolaniaUslugBean = utworzKontekst(wniosek, osoba);
        ustawKontekstWywolywaniaUslugi(kontekstWywolaniaUslugBean, klasaAkcji);
    }

    /**
     * Collects the person, application and employee ids that the next port call carries under
     * KONTEKST_USLUGI.
     */
    private KontekstWywolaniaUslugBean utworzKontekst(Wniosek wniosek, Osoba osoba) {
        KontekstWywolaniaUslugBean kontekstWywolaniaUslugBean = new KontekstWywolaniaUslugBean();
        kontekstWywolaniaUslugBean.setIdOsoby(osoba.getId());
        kontekstWywolaniaUslugBean.setIdWniosku(wniosek.getId());
        kontekstWywolaniaUslugBean.setIdPracownika(pracownik.getId());
        return kontekstWywolaniaUslugBean;
    }

    private void ustawKontekstWywolywaniaUslugi(
            KontekstWywolaniaUslugBean kontekstWywolania,
            Class<? extends EmpatiaPesel_Udostepnienie_Action> klasaAkcji) {
        // Both keys live on the one application-scoped port, so each call overwrites the values
        // left by the previous call, and values set here stay until the next overwrite. The action
        // class is stored by name, not as a Class object.
        BindingProvider bindingProvider = (BindingProvider) zapytEPODATKI;
        bindingProvider.getRequestContext().put("KONTEKST_USLUGI", kontekstWywolania);
        bindingProvider.getRequestContext().put("KLASA_AKCJI", klasaAkcji.getName());
    }

    /**
     * Result entry pairing a person with a service whose call returned a result; Lombok equality
     * uses both fields, so the same person and service compare equal. It is a non-static inner
     * class, so each instance holds a reference to the enclosing service.
     */
    @Getter
    @Setter
    @EqualsAndHashCode
    @ToString
    @AllArgsConstructor
    public class WywolanaUsluga {

        private Osoba osoba;
        private Usluga usluga;

    }
}
