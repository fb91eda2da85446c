package pl.ixranix.alimenty.empatia.action.epodatki;

import java.util.UUID;

import javax.inject.Inject;

import lombok.Generated;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.tag.BeanFirstPopulationStrategy;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;

import pl.gov.mpips.wsdl.csizs.pi.mf.v7.ZapytEPODATKI;
import pl.gov.mpips.xsd.csizs.pi.mf.v7.DaneIdentOsobyTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v7.KodpUdostepnijInformacjeDodatkoweTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v7.KontekstTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v7.KryteriaWymPesel1Typ;
import pl.gov.mpips.xsd.csizs.pi.mf.v7.KzadUdostepnijInformacjeDodatkoweTyp;
import pl.ixranix.alimenty.empatia.model.enums.Usluga;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.utils.CustomPopulationStrategy;

@CustomPopulationStrategy(BeanFirstPopulationStrategy.class)
public class EmpatiaEpodatkiDodatkoweV7_Pesel_Action extends EmpatiaEpodatki_Pesel_Action<KzadUdostepnijInformacjeDodatkoweTyp, KodpUdostepnijInformacjeDodatkoweTyp> {

    private static final String FORMULARZ = "/jsp/empatia/uslugi/epodatki/v7/udostepnienie/formularze/peselDodatkowe.jsp";
    @Inject
    private ZapytEPODATKI epodatkiService;

    @ValidateNestedProperties(value = {
            @Validate(field = "kryteriaWymPesel", required = true),
            @Validate(field = "kryteriaWymPesel.osoba1", required = true),
            @Validate(field = "kryteriaWymPesel.osoba1.nazwisko", required = true),
            @Validate(field = "kryteriaWymPesel.osoba1.imie1", required = true),
            @Validate(field = "kryteriaWymPesel.osoba1.pesel", required = true),
            @Validate(field = "kryteriaWymPesel.rokPodatkowy", required = true)
    })
    private KzadUdostepnijInformacjeDodatkoweTyp zadanie;
    private KodpUdostepnijInformacjeDodatkoweTyp odpowiedz;

    @Override
    @Before(on = "formularz", stages = {LifecycleStage.BindingAndValidation})
    public void ustawDane() {
        Osoba osoba = pobierzOsobe();
        if (osoba != null) {
            zadanie = new KzadUdostepnijInformacjeDodatkoweTyp();
            KryteriaWymPesel1Typ kryteriaWymPesel = new KryteriaWymPesel1Typ();
            Wniosek wniosek = kontekstWywolaniaUslugService.pobierzWniosek();
            if (wniosek != null) {
                kryteriaWymPesel.setRokPodatkowy(wniosek.getDochodRokZaswiadczenia());
            }
            zadanie.setKryteriaWymPesel(kryteriaWymPesel);
            DaneIdentOsobyTyp daneIdentOsobyTyp = getDaneIdentOsobyTyp(osoba);
            kryteriaWymPesel.setOsoba1(daneIdentOsobyTyp);
        }
    }

    private DaneIdentOsobyTyp getDaneIdentOsobyTyp(Osoba osoba) {
        DaneIdentOsobyTyp daneIdentOsobyTyp = new DaneIdentOsobyTyp();
        daneIdentOsobyTyp.setImie1(osoba.getImie());
        daneIdentOsobyTyp.setNazwisko(osoba.getNazwisko());
        daneIdentOsobyTyp.setPesel(osoba.getPesel());
        return daneIdentOsobyTyp;
    }

    @Override
    public void ustawDaneDrugiejOsoby() {
    }

    @Override
    protected KodpUdostepnijInformacjeDodatkoweTyp wywolajUdostepnienieDanych(KzadUdostepnijInformacjeDodatkoweTyp zadanie) {
        return epodatkiService.udostepnijInformacjeDodatkowe(zadanie);
    }

    @Override
    protected void ustawKontekst() {
        empatiaKontekstUtils.ustawKontekstWywolywaniaUslugi(epodatkiService, EmpatiaEpodatkiDodatkoweV7_Pesel_Action.class);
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
        return Usluga.EPODATKI_UDOSTEPNIENIE_DODATKOWE;
    }

    @Generated
    @Override
    public KzadUdostepnijInformacjeDodatkoweTyp getZadanie() {
        return zadanie;
    }

    @Generated
    @Override
    public void setZadanie(KzadUdostepnijInformacjeDodatkoweTyp zadanie) {
        this.zadanie = zadanie;
    }

    @Generated
    @Override
    public KodpUdostepnijInformacjeDodatkoweTyp getOdpowiedz() {
        return odpowiedz;
    }

    @Generated
    @Override
    public void setOdpowiedz(KodpUdostepnijInformacjeDodatkoweTyp odpowiedz) {
        this.odpowiedz = odpowiedz;
    }

}
