package pl.ixranix.alimenty.empatia.action.epodatki;

import java.util.UUID;

import javax.inject.Inject;

import lombok.Generated;

import net.sourceforge.stripes.action.After;
import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.tag.BeanFirstPopulationStrategy;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;

import pl.gov.mpips.wsdl.csizs.pi.mf.v3.ZapytEPODATKI;
import pl.gov.mpips.xsd.csizs.pi.mf.v3.DaneIdentOsobyTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v3.KodpUdostepnienieDanychODochodachTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v3.KontekstTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v3.KryteriaWymPeselTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v3.KzadUdostepnianieDanychODochodachTyp;
import pl.ixranix.alimenty.empatia.model.enums.Usluga;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.utils.CustomPopulationStrategy;

@CustomPopulationStrategy(BeanFirstPopulationStrategy.class)
public class EmpatiaEpodatkiV3_Pesel_Action extends EmpatiaEpodatki_Pesel_Action<KzadUdostepnianieDanychODochodachTyp, KodpUdostepnienieDanychODochodachTyp> {

    private static final String FORMULARZ = "/jsp/empatia/uslugi/epodatki/v3/udostepnienie/formularze/pesel.jsp";
    @Inject
    private ZapytEPODATKI epodatkiService;
    @ValidateNestedProperties(value = {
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
    private KodpUdostepnienieDanychODochodachTyp odpowiedz;

    @Override
    @Before(on = "formularz", stages = {LifecycleStage.BindingAndValidation})
    public void ustawDane() {
        Osoba osoba = pobierzOsobe();
        if (osoba != null) {
            zadanie = new KzadUdostepnianieDanychODochodachTyp();

            KryteriaWymPeselTyp kryteriaWymPeselTyp = new KryteriaWymPeselTyp();
            zadanie.setKryteriaWymPesel(kryteriaWymPeselTyp);
            kryteriaWymPeselTyp.setOsoba1(getDaneIdentOsobyTyp(osoba));
        }
    }

    @After(on = "formularz", stages = {LifecycleStage.BindingAndValidation})
    @Override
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

    @Override
    protected KodpUdostepnienieDanychODochodachTyp wywolajUdostepnienieDanych(KzadUdostepnianieDanychODochodachTyp zadanie) {
        return epodatkiService.udostepnijDaneODochodach(zadanie);
    }

    private DaneIdentOsobyTyp getDaneIdentOsobyTyp(Osoba osoba) {
        DaneIdentOsobyTyp daneIdentOsobyTyp = new DaneIdentOsobyTyp();
        daneIdentOsobyTyp.setImie1(osoba.getImie());
        daneIdentOsobyTyp.setNazwisko(osoba.getNazwisko());
        daneIdentOsobyTyp.setPesel(osoba.getPesel());
        return daneIdentOsobyTyp;
    }

    @Override
    protected void ustawKontekst() {
        empatiaKontekstUtils.ustawKontekstWywolywaniaUslugi(epodatkiService, EmpatiaEpodatkiV3_Pesel_Action.class);
        KontekstTyp kontekst = new KontekstTyp();
        kontekst.setNrSprawy(kontekstWywolaniaUslugService.numerSprawy());
        kontekst.setObszarZSkod(3L);

        kontekst.setUzytkownik(empatiaKontekstUtils.pobierzUzytkownikTyp(context));
        kontekst.setCzySpecjalne(specjalne);
        kontekst.setSystemZS(empatiaDAO.pobierz().getSystemId());
        kontekst.setGUIDzapytania(UUID.randomUUID().toString());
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

    @Generated
    @Override
    public void setZadanie(KzadUdostepnianieDanychODochodachTyp zadanie) {
        this.zadanie = zadanie;
    }

    @Generated
    @Override
    public KzadUdostepnianieDanychODochodachTyp getZadanie() {
        return zadanie;
    }

    @Generated
    @Override
    public void setOdpowiedz(KodpUdostepnienieDanychODochodachTyp odpowiedz) {
        this.odpowiedz = odpowiedz;
    }

    @Generated
    @Override
    public KodpUdostepnienieDanychODochodachTyp getOdpowiedz() {
        return odpowiedz;
    }

}
