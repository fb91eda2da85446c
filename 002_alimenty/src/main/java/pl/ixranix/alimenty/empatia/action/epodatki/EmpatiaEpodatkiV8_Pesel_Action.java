/*
 * Version 8 counterpart of the v7 PESEL action. It follows the same before and after binding flow
 * on formularz, but fills KryteriaWyszukania with osobaPodstawowa and osobaDodatkowa. The service
 * bean is selected by the name epodatkiServiceV8, and the request gets a v2 KontekstTyp holding
 * only the case number, area code and user. No nested validation rules are declared on zadanie
 * here, so any checking of the form input rests elsewhere.
 */
package pl.ixranix.alimenty.empatia.action.epodatki;

import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;

import net.sourceforge.stripes.action.After;
import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.tag.BeanFirstPopulationStrategy;

import pl.gov.mpips.wsdl.csizs.pi.mf.v8.ZapytEPODATKI;
import pl.gov.mpips.xsd.csizs.pi.mf.v8.DaneOsobyTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v8.KodpUdostepnienieDanychODochodachTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v8.KzadUdostepnianieDanychODochodachTyp;
import pl.gov.mpips.xsd.csizs.pi.v2.KontekstTyp;
import pl.ixranix.alimenty.empatia.model.enums.Usluga;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.utils.CustomPopulationStrategy;

/**
 * Bean-first population keeps the form showing the request seeded by ustawDane.
 */
@CustomPopulationStrategy(BeanFirstPopulationStrategy.class)
public class EmpatiaEpodatkiV8_Pesel_Action extends EmpatiaEpodatki_Pesel_Action<KzadUdostepnianieDanychODochodachTyp, KodpUdostepnienieDanychODochodachTyp> {

    private static final String FORMULARZ = "/jsp/empatia/uslugi/epodatki/v8/udostepnienie/formularze/pesel.jsp";

    @Setter
    @Getter
    private KzadUdostepnianieDanychODochodachTyp zadanie;

    @Setter
    @Getter
    private KodpUdostepnienieDanychODochodachTyp odpowiedz;

    /**
     * The name qualifier selects the v8 port, since another ZapytEPODATKI type exists for v7 under
     * a different package.
     */
    @Inject
    @Named("epodatkiServiceV8")
    private ZapytEPODATKI epodatkiService;

    @Before(on = "formularz", stages = LifecycleStage.BindingAndValidation)
    @Override
    public void ustawDane() {
        Osoba osoba = pobierzOsobe();
        // When the context has no current person, zadanie is left for the after-binding hook to
        // create empty.
        if (osoba != null) {
            zadanie = new KzadUdostepnianieDanychODochodachTyp();
            KzadUdostepnianieDanychODochodachTyp.KryteriaWyszukania kryterWymOsoby = new KzadUdostepnianieDanychODochodachTyp.KryteriaWyszukania();
            zadanie.setKryteriaWyszukania(kryterWymOsoby);
            Wniosek wniosek = kontekstWywolaniaUslugService.pobierzWniosek();
            // The tax year comes from the application's certificate year, and it stays unset when
            // there is no application.
            if (wniosek != null) {
                kryterWymOsoby.setRokPodatkowy(wniosek.getDochodRokZaswiadczenia());
            }
            kryterWymOsoby.setOsobaPodstawowa(getDaneOsobyTyp(osoba));
        }
    }

    /**
     * Maps only PESEL, first name and surname, and is used for both the main and the additional
     * person.
     */
    private DaneOsobyTyp getDaneOsobyTyp(Osoba osoba) {
        DaneOsobyTyp daneOsoby = new DaneOsobyTyp();
        daneOsoby.setPesel(osoba.getPesel());
        daneOsoby.setImie(osoba.getImie());
        daneOsoby.setNazwisko(osoba.getNazwisko());
        return daneOsoby;
    }

    @After(on = "formularz", stages = LifecycleStage.BindingAndValidation)
    @Override
    public void ustawDaneDrugiejOsoby() {
        // Guarantees that KryteriaWyszukania exists before osobaDodatkowa is set below.
        if (zadanie == null) {
            zadanie = new KzadUdostepnianieDanychODochodachTyp();
            zadanie.setKryteriaWyszukania(new KzadUdostepnianieDanychODochodachTyp.KryteriaWyszukania());
        }
        Osoba osoba = pobierzDrugaOsobe();
        // With no resolvable second person, osobaDodatkowa is cleared so that only the main person
        // is queried.
        if (osoba != null) {
            zadanie.getKryteriaWyszukania().setOsobaDodatkowa(getDaneOsobyTyp(osoba));
        } else {
            zadanie.getKryteriaWyszukania().setOsobaDodatkowa(null);
        }
    }

    @Override
    protected KodpUdostepnienieDanychODochodachTyp wywolajUdostepnienieDanych(KzadUdostepnianieDanychODochodachTyp zadanie) {
        return epodatkiService.udostepnijDaneODochodach(zadanie);
    }

    @Override
    protected void ustawKontekst() {
        // The service must be registered with the context utility before udostepnij invokes it.
        empatiaKontekstUtils.ustawKontekstWywolywaniaUslugi(epodatkiService, EmpatiaEpodatkiV8_Pesel_Action.class);

        // Unlike v7, this context carries no special flag, system id or query GUID.
        KontekstTyp kontekst = new KontekstTyp();

        kontekst.setNrSprawy(kontekstWywolaniaUslugService.numerSprawy());
        kontekst.setObszarZSkod(3L);
        kontekst.setUzytkownik(empatiaKontekstUtils.pobierzUzytkownikTyp(context));

        // Requires a non-null zadanie; udostepnij calls this right before sending.
        zadanie.setKontekst(kontekst);
    }

    @Override
    public Resolution formularzResolution() {
        return new ForwardResolution(FORMULARZ);
    }

    @Override
    protected Usluga getUsluga() {
        return Usluga.EPODATKI_UDOSTEPNIENIE;
    }
}
