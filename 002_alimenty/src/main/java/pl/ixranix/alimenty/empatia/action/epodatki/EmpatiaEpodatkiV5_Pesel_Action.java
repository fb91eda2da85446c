/*
 * Builds and sends a v5 e-tax income data request keyed by PESEL for a primary person and an
 * optional second one, and returns the service reply. On the "formularz" event, ustawDane
 * pre-fills osoba1 from the stored person before binding, the submitted fields are then bound onto
 * zadanie, and ustawDaneDrugiejOsoby sets osoba2 from stored data after binding. ustawKontekst
 * depends on zadanie being present, since it writes call metadata into it.
 * wywolajUdostepnienieDanych forwards a request to the injected port, and formularzResolution
 * shows the v5 form.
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

import pl.gov.mpips.wsdl.csizs.pi.mf.v5.ZapytEPODATKI;
import pl.gov.mpips.xsd.csizs.pi.mf.v5.DaneIdentOsobyTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v5.KodpUdostepnienieDanychODochodachTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v5.KontekstTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v5.KryteriaWymPeselTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v5.KzadUdostepnianieDanychODochodachTyp;
import pl.ixranix.alimenty.empatia.model.enums.Usluga;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.utils.CustomPopulationStrategy;

/**
 * Akcja dokonująca udostepnienia danych z e-podatków (wersja v5)
 *
 */
@CustomPopulationStrategy(BeanFirstPopulationStrategy.class)
public class EmpatiaEpodatkiV5_Pesel_Action extends EmpatiaEpodatki_Pesel_Action<KzadUdostepnianieDanychODochodachTyp, KodpUdostepnienieDanychODochodachTyp> {

    /**
     * Form page for this action; its v5 path segment matches the imported schema package.
     */
    private static final String FORMULARZ = "/jsp/empatia/uslugi/epodatki/v5/udostepnienie/formularze/pesel.jsp";

    /**
     * v5 service port, used for the actual call and passed to the calling-context setup in
     * ustawKontekst.
     */
    @Inject
    private ZapytEPODATKI epodatkiService;

    /**
     * Request populated from the form and sent to the service. Required: osoba1 with its surname,
     * first name and PESEL, and the tax year; osoba2 is optional but its three fields are marked
     * required.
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
     * v5 response object, exposed only through Lombok-generated accessors.
     */
    @Getter
    @Setter
    private KodpUdostepnienieDanychODochodachTyp odpowiedz;

    /**
     * Executes before binding and validation of "formularz", so submitted values land on a zadanie
     * that already holds osoba1. When no stored person exists, zadanie is left alone and
     * ustawDaneDrugiejOsoby creates an empty one afterwards.
     */
    @Override
    @Before(on = "formularz", stages = LifecycleStage.BindingAndValidation)
    public void ustawDane() {
        Osoba osoba = pobierzOsobe();
        if (osoba != null) {
            zadanie = new KzadUdostepnianieDanychODochodachTyp();
            // No tax year is set here; it must come from the submitted form to satisfy the
            // required rule.
            KryteriaWymPeselTyp kryteriaWymPeselTyp = new KryteriaWymPeselTyp();
            zadanie.setKryteriaWymPesel(kryteriaWymPeselTyp);
            kryteriaWymPeselTyp.setOsoba1(getDaneIdentOsobyTyp(osoba));
        }
    }

    /**
     * Runs after binding, so osoba2 is taken from the stored second person and overrides submitted
     * values. When there is none, it is set to null. Creates zadanie with its criteria when none
     * exists yet.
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
     * The parameter hides the field, so the request handed in by the caller is what gets sent; the
     * service reply is returned as is.
     */
    @Override
    protected KodpUdostepnienieDanychODochodachTyp wywolajUdostepnienieDanych(KzadUdostepnianieDanychODochodachTyp zadanie) {
        return epodatkiService.udostepnijDaneODochodach(zadanie);
    }

    /**
     * Sets up the port's calling context, then creates a new KontekstTyp and stores it on zadanie.
     * zadanie must be non-null or the last step throws NullPointerException.
     */
    @Override
    protected void ustawKontekst() {
        empatiaKontekstUtils.ustawKontekstWywolywaniaUslugi(epodatkiService, EmpatiaEpodatkiV5_Pesel_Action.class);

        KontekstTyp kontekst = new KontekstTyp();
        kontekst.setNrSprawy(kontekstWywolaniaUslugService.numerSprawy());
        // Area code is fixed at 3 rather than read from the case or user.
        kontekst.setObszarZSkod(3L);
        kontekst.setUzytkownik(empatiaKontekstUtils.pobierzUzytkownikTyp(context));
        kontekst.setCzySpecjalne(specjalne);
        kontekst.setSystemZS(empatiaDAO.pobierz().getSystemId());
        // Each invocation draws a new random UUID, giving every request its own query identifier.
        kontekst.setGUIDzapytania(UUID.randomUUID().toString());

        // Overwrites any earlier context on zadanie.
        zadanie.setKontekst(kontekst);
    }

    @Override
    public Resolution formularzResolution() {
        return new ForwardResolution(FORMULARZ);
    }

    /**
     * Builds a new identity object from the person's first name (as imie1), surname and PESEL;
     * callers check osoba for null before calling.
     */
    private DaneIdentOsobyTyp getDaneIdentOsobyTyp(Osoba osoba) {
        DaneIdentOsobyTyp daneIdentOsobyTyp = new DaneIdentOsobyTyp();
        daneIdentOsobyTyp.setImie1(osoba.getImie());
        daneIdentOsobyTyp.setNazwisko(osoba.getNazwisko());
        daneIdentOsobyTyp.setPesel(osoba.getPesel());
        return daneIdentOsobyTyp;
    }

    /**
     * Service identifier reported by this action.
     */
    @Override
    protected Usluga getUsluga() {
        return Usluga.EPODATKI_UDOSTEPNIENIE;
    }
}
