/*
 * Builds the version 7 ePodatki income-data request for the current person and an optional second
 * person, and sends it through the injected v7 service. On the formularz event, ustawDane seeds
 * zadanie before binding with the current person's name, PESEL and the application's certificate
 * year. After binding, ustawDaneDrugiejOsoby fills or clears the second person from
 * idDrugiejOsoby. When the inherited udostepnij handler runs, ustawKontekst attaches a fresh
 * context to the bound zadanie, and only then does wywolajUdostepnienieDanych pass it to the
 * service.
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

import pl.gov.mpips.wsdl.csizs.pi.mf.v7.ZapytEPODATKI;
import pl.gov.mpips.xsd.csizs.pi.mf.v7.DaneIdentOsobyTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v7.KodpUdostepnienieDanychODochodachTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v7.KontekstTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v7.KryteriaWymPeselTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v7.KzadUdostepnianieDanychODochodachTyp;
import pl.ixranix.alimenty.empatia.model.enums.Usluga;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.utils.CustomPopulationStrategy;

/**
 * Bean-first population makes the JSP fields show the values held in this bean, such as the
 * request seeded by ustawDane, ahead of raw request parameters.
 */
@CustomPopulationStrategy(BeanFirstPopulationStrategy.class)
public class EmpatiaEpodatkiV7_Pesel_Action extends EmpatiaEpodatki_Pesel_Action<KzadUdostepnianieDanychODochodachTyp, KodpUdostepnienieDanychODochodachTyp> {

    /**
     * Every handler ends by forwarding to this form through formularzResolution, including
     * handlers that fail or are refused.
     */
    private static final String FORMULARZ = "/jsp/empatia/uslugi/epodatki/v7/udostepnienie/formularze/pesel.jsp";

    /**
     * This v7 port makes the actual call in wywolajUdostepnienieDanych, and ustawKontekst also
     * registers it with empatiaKontekstUtils.
     */
    @Inject
    private ZapytEPODATKI epodatkiService;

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
     * Holds the service reply after udostepnij, or a stored reply that wyswietlWiadomosc
     * unmarshals again.
     */
    @Getter
    @Setter
    private KodpUdostepnienieDanychODochodachTyp odpowiedz;

    @Before(on = "formularz", stages = LifecycleStage.BindingAndValidation)
    @Override
    public void ustawDane() {
        Osoba osoba = pobierzOsobe();
        // With no current person, zadanie is not created here, and the after-binding hook then
        // creates an empty one.
        if (osoba != null) {
            zadanie = new KzadUdostepnianieDanychODochodachTyp();
            KryteriaWymPeselTyp kryteriaWymPeselTyp = new KryteriaWymPeselTyp();
            Wniosek wniosek = kontekstWywolaniaUslugService.pobierzWniosek();
            // Without an application the tax year stays unset and must come from the form.
            if (wniosek != null) {
                kryteriaWymPeselTyp.setRokPodatkowy(wniosek.getDochodRokZaswiadczenia());
            }
            zadanie.setKryteriaWymPesel(kryteriaWymPeselTyp);
            kryteriaWymPeselTyp.setOsoba1(getDaneIdentOsobyTyp(osoba));
        }
    }

    @After(on = "formularz", stages = LifecycleStage.BindingAndValidation)
    @Override
    public void ustawDaneDrugiejOsoby() {
        // Covers the case where ustawDane found no person, so that the getKryteriaWymPesel calls
        // below never dereference null.
        if (zadanie == null) {
            zadanie = new KzadUdostepnianieDanychODochodachTyp();
            zadanie.setKryteriaWymPesel(new KryteriaWymPeselTyp());
        }
        Osoba drugaOsoba = pobierzDrugaOsobe();
        // An absent or unknown idDrugiejOsoby sets osoba2 to null, so a second person bound from
        // the request is dropped rather than sent.
        if (drugaOsoba != null) {
            zadanie.getKryteriaWymPesel().setOsoba2(getDaneIdentOsobyTyp(drugaOsoba));
        } else {
            zadanie.getKryteriaWymPesel().setOsoba2(null);
        }
    }

    @Override
    protected KodpUdostepnienieDanychODochodachTyp wywolajUdostepnienieDanych(KzadUdostepnianieDanychODochodachTyp zadanie) {
        return epodatkiService.udostepnijDaneODochodach(zadanie);
    }

    @Override
    protected void ustawKontekst() {
        // Registers the service and this action class with the context utility before the call
        // that follows in udostepnij.
        empatiaKontekstUtils.ustawKontekstWywolywaniaUslugi(epodatkiService, EmpatiaEpodatkiV7_Pesel_Action.class);
        KontekstTyp kontekst = new KontekstTyp();

        kontekst.setNrSprawy(kontekstWywolaniaUslugService.numerSprawy());
        // The area code is fixed at 3 for every call from this action.
        kontekst.setObszarZSkod(3L);
        kontekst.setUzytkownik(empatiaKontekstUtils.pobierzUzytkownikTyp(context));
        kontekst.setCzySpecjalne(specjalne);
        kontekst.setSystemZS(empatiaDAO.pobierz().getSystemId());
        // A new random UUID per call gives each query its own identifier, even when the same
        // request is sent again.
        kontekst.setGUIDzapytania(UUID.randomUUID().toString());
        // Needs zadanie to be non-null; udostepnij calls this just before the service call, so the
        // context is part of what gets sent.
        zadanie.setKontekst(kontekst);
    }

    @Override
    public Resolution formularzResolution() {
        return new ForwardResolution(FORMULARZ);
    }


    /**
     * Copies only the first name, surname and PESEL into the v7 identity type; the other fields of
     * Osoba are not sent.
     */
    private DaneIdentOsobyTyp getDaneIdentOsobyTyp(Osoba osoba) {
        DaneIdentOsobyTyp daneIdentOsobyTyp = new DaneIdentOsobyTyp();
        daneIdentOsobyTyp.setImie1(osoba.getImie());
        daneIdentOsobyTyp.setNazwisko(osoba.getNazwisko());
        daneIdentOsobyTyp.setPesel(osoba.getPesel());
        return daneIdentOsobyTyp;
    }

    @Override
    protected Usluga getUsluga() {
        return Usluga.EPODATKI_UDOSTEPNIENIE;
    }

}
