package pl.ixranix.alimenty.empatia.action.epodatki;

import javax.inject.Inject;
import javax.inject.Named;

import lombok.Generated;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.tag.BeanFirstPopulationStrategy;

import pl.gov.mpips.wsdl.csizs.pi.mf.v8.ZapytEPODATKI;
import pl.gov.mpips.xsd.csizs.pi.mf.v8.DaneOsobyTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v8.KodpUdostepnijInformacjeDodatkoweTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v8.KzadUdostepnijInformacjeDodatkoweTyp;
import pl.gov.mpips.xsd.csizs.pi.v2.KontekstTyp;
import pl.ixranix.alimenty.empatia.model.enums.Usluga;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.utils.CustomPopulationStrategy;

@CustomPopulationStrategy(BeanFirstPopulationStrategy.class)
public class EmpatiaEpodatkiDodatkoweV8_Pesel_Action extends EmpatiaEpodatki_Pesel_Action<KzadUdostepnijInformacjeDodatkoweTyp, KodpUdostepnijInformacjeDodatkoweTyp> {

    private static final String FORMULARZ = "/jsp/empatia/uslugi/epodatki/v8/udostepnienie/formularze/peselDodatkowe.jsp";
    @Inject
    @Named("epodatkiServiceV8")
    private ZapytEPODATKI epodatkiService;
    private KzadUdostepnijInformacjeDodatkoweTyp zadanie;
    private KodpUdostepnijInformacjeDodatkoweTyp odpowiedz;

    @Override
    @Before(on = "formularz", stages = {LifecycleStage.BindingAndValidation})
    public void ustawDane() {
        Osoba osoba = pobierzOsobe();
        if (osoba != null) {
            zadanie = new KzadUdostepnijInformacjeDodatkoweTyp();
            KzadUdostepnijInformacjeDodatkoweTyp.KryteriaWyszukiwania kryteriaWyszukiwania = new KzadUdostepnijInformacjeDodatkoweTyp.KryteriaWyszukiwania();
            zadanie.setKryteriaWyszukiwania(kryteriaWyszukiwania);
            Wniosek wniosek = kontekstWywolaniaUslugService.pobierzWniosek();
            if (wniosek != null) {
                kryteriaWyszukiwania.setRokPodatkowy(wniosek.getDochodRokZaswiadczenia());
            }
            DaneOsobyTyp daneOsobyTyp = getDaneOsobyTyp(osoba);
            kryteriaWyszukiwania.setPodatnik(daneOsobyTyp);
        }
    }

    private static DaneOsobyTyp getDaneOsobyTyp(Osoba osoba) {
        DaneOsobyTyp daneOsobyTyp = new DaneOsobyTyp();
        daneOsobyTyp.setPesel(osoba.getPesel());
        daneOsobyTyp.setImie(osoba.getImie());
        daneOsobyTyp.setNazwisko(osoba.getNazwisko());
        return daneOsobyTyp;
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
        empatiaKontekstUtils.ustawKontekstWywolywaniaUslugi(epodatkiService, EmpatiaEpodatkiDodatkoweV8_Pesel_Action.class);
        KontekstTyp kontekst = new KontekstTyp();
        kontekst.setNrSprawy(kontekstWywolaniaUslugService.numerSprawy());
        kontekst.setObszarZSkod(3L);

        kontekst.setUzytkownik(empatiaKontekstUtils.pobierzUzytkownikTyp(context));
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
