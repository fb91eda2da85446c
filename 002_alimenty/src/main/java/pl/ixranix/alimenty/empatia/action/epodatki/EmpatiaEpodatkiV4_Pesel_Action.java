/*
 * Builds and sends a v4 e-tax income data request keyed by PESEL for one person and optionally a
 * second, then returns the service response. For the "formularz" event, ustawDane runs before
 * binding to pre-fill osoba1 from the stored person, request values are bound onto zadanie, and
 * ustawDaneDrugiejOsoby runs afterwards to force osoba2 from stored data. ustawKontekst attaches
 * call metadata to zadanie, so zadanie must exist by then. wywolajUdostepnienieDanych passes a
 * request to the injected service port, and formularzResolution picks the form page.
 */
package pl.ixranix.alimenty.empatia.action.epodatki;

import java.util.UUID;

import javax.inject.Inject;

import lombok.Getter;
import lombok.Setter;

import net.sourceforge.stripes.action.After;
import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.tag.BeanFirstPopulationStrategy;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;

import pl.gov.mpips.wsdl.csizs.pi.mf.v4.ZapytEPODATKI;
import pl.gov.mpips.xsd.csizs.pi.mf.v4.DaneIdentOsobyTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v4.KodpUdostepnienieDanychODochodachTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v4.KontekstTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v4.KryteriaWymPeselTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v4.KzadUdostepnianieDanychODochodachTyp;
import pl.ixranix.alimenty.empatia.model.enums.Usluga;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.utils.CustomPopulationStrategy;

/**
 * Akcja dokonująca udostepnienia danych z e-podatków (wersja v4)
 *
 */
@CustomPopulationStrategy(BeanFirstPopulationStrategy.class)
public class EmpatiaEpodatkiV4_Pesel_Action extends EmpatiaEpodatki_Pesel_Action<KzadUdostepnianieDanychODochodachTyp, KodpUdostepnienieDanychODochodachTyp> {

    /**
     * JSP that formularzResolution forwards to; the v4 segment of the path matches the schema
     * package imported here.
     */
    private static final String FORMULARZ = "/jsp/empatia/uslugi/epodatki/v4/udostepnienie/formularze/pesel.jsp";

    /**
     * Service port from the v4 WSDL package, used both to make the call and as the target of the
     * calling-context setup in ustawKontekst.
     */
    @Inject
    private ZapytEPODATKI epodatkiService;

    /**
     * Request bound from the form and sent to the service. osoba1 with its surname, first name and
     * PESEL is required, as is the tax year; osoba2 itself is optional while its three fields are
     * marked required.
     */
    @Getter
    @Setter
    @ValidateNestedProperties({
        @Validate(field = "kryteriaWymPesel", required = true),
        @Validate(field = "kryteriaWymPesel.osoba1", required = true),
        @Validate(field = "kryteriaWymPesel.osoba1.nazwisko", required = true),
        @Validate(field = "kryteriaWymPesel.osoba1.imie1", required = true),
        @Validate(field = "kryteriaWymPesel.osoba1.pesel", required = true),
        @Validate(field = "kryteriaWymPesel.osoba2", required = false),
        @Validate(field = "kryteriaWymPesel.osoba2.nazwisko", required = true),
        @Validate(field = "kryteriaWymPesel.osoba2.imie1", required = true),
        @Validate(field = "kryteriaWymPesel.osoba2.pesel", required = true),
        @Validate(field = "kryteriaWymPesel.rokPodatkowy", required = true)
    })
    private KzadUdostepnianieDanychODochodachTyp zadanie;

    /**
     * Holds a v4 response object, read and written only through the Lombok-generated getter and
     * setter.
     */
    @Getter
    @Setter
    private KodpUdostepnienieDanychODochodachTyp odpowiedz;

    /**
     * Runs before binding and validation of "formularz", so the pre-filled osoba1 is already in
     * zadanie when submitted values are bound onto it. Without a stored person nothing is created
     * here, and ustawDaneDrugiejOsoby later creates an empty zadanie.
     */
    @Override
    @Before(on = "formularz", stages = LifecycleStage.BindingAndValidation)
    public void ustawDane() {
        Osoba osoba = pobierzOsobe();
        if (osoba != null) {
            zadanie = new KzadUdostepnianieDanychODochodachTyp();
            // The tax year is not pre-filled, so it has to arrive from the form to pass the
            // required check.
            KryteriaWymPeselTyp kryteriaWymPeselTyp = new KryteriaWymPeselTyp();
            zadanie.setKryteriaWymPesel(kryteriaWymPeselTyp);
            kryteriaWymPeselTyp.setOsoba1(getDaneIdentOsobyTyp(osoba));
        }
    }

    /**
     * Runs after binding, so osoba2 always comes from the stored second person and overrides any
     * submitted values. When there is none, it is cleared. Creates zadanie with its search
     * criteria when ustawDane made none.
     */
    @Override
    @After(on = "formularz", stages = LifecycleStage.BindingAndValidation)
    public void ustawDaneDrugiejOsoby() {
        if (zadanie == null) {
            zadanie = new KzadUdostepnianieDanychODochodachTyp();
            zadanie.setKryteriaWymPesel(new KryteriaWymPeselTyp());
        }
        Osoba drugaOsoba = pobierzDrugaOsobe();
        if (drugaOsoba != null) {
            zadanie.getKryteriaWymPesel().setOsoba2(getDaneIdentOsobyTyp(drugaOsoba));
        } else {
            zadanie.getKryteriaWymPesel().setOsoba2(null);
        }
    }

    /**
     * The parameter shadows the field of the same name, so whatever request the caller passes is
     * sent; the service result is returned unchanged.
     */
    @Override
    protected KodpUdostepnienieDanychODochodachTyp wywolajUdostepnienieDanych(KzadUdostepnianieDanychODochodachTyp zadanie) {
        return epodatkiService.udostepnijDaneODochodach(zadanie);
    }

    /**
     * Registers the calling context on the service port first, then builds a fresh KontekstTyp and
     * attaches it to zadanie. A null zadanie makes the final step throw NullPointerException.
     */
    @Override
    protected void ustawKontekst() {
        empatiaKontekstUtils.ustawKontekstWywolywaniaUslugi(epodatkiService, EmpatiaEpodatkiV4_Pesel_Action.class);

        KontekstTyp kontekst = new KontekstTyp();
        kontekst.setNrSprawy(kontekstWywolaniaUslugService.numerSprawy());
        // Area code is the constant 3, not taken from the case or the user.
        kontekst.setObszarZSkod(3L);
        kontekst.setUzytkownik(empatiaKontekstUtils.pobierzUzytkownikTyp(context));
        kontekst.setCzySpecjalne(specjalne);
        kontekst.setSystemZS(empatiaDAO.pobierz().getSystemId());
        // A new random UUID is generated on each call, so repeated requests for the same case
        // carry distinct query identifiers.
        kontekst.setGUIDzapytania(UUID.randomUUID().toString());

        // Replaces any context zadanie already had.
        zadanie.setKontekst(kontekst);
    }

    @Override
    public Resolution formularzResolution() {
        return new ForwardResolution(FORMULARZ);
    }

    /**
     * Copies first name into imie1, plus surname and PESEL, into a new identity object; osoba must
     * be non-null, which both callers check first.
     */
    private DaneIdentOsobyTyp getDaneIdentOsobyTyp(Osoba osoba) {
        DaneIdentOsobyTyp daneIdentOsobyTyp = new DaneIdentOsobyTyp();
        daneIdentOsobyTyp.setImie1(osoba.getImie());
        daneIdentOsobyTyp.setNazwisko(osoba.getNazwisko());
        daneIdentOsobyTyp.setPesel(osoba.getPesel());
        return daneIdentOsobyTyp;
    }

    /**
     * Service identifier this action reports.
     */
    @Override
    protected Usluga getUsluga() {
        return Usluga.EPODATKI_UDOSTEPNIENIE;
    }
}
