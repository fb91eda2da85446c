/*
 * Stands in for the ZapytEPODATKI web-service port with a CDI bean that answers the income query
 * with a fixed reply built locally, without any remote call. udostepnijDaneODochodach assembles
 * the reply from the top down. It hands each leaf object to a small private factory that parses
 * decimal strings into BigDecimal values. The class has no fields, so its single
 * application-scoped instance keeps no state between calls, and each call builds a fresh object
 * tree. Implementing BindingProvider lets callers that cast the port read request and response
 * contexts, which here are always new empty maps.
 */
package pl.ixranix.alimenty.empatia.fake;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.inject.Alternative;
import javax.xml.ws.Binding;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.EndpointReference;

import pl.gov.mpips.wsdl.csizs.pi.mf.v6.ZapytEPODATKI;
import pl.gov.mpips.xsd.csizs.pi.mf.v6.DaneOPrzychodachMlodychTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v6.DaneZDeklaracjiPodatkowejTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v6.DaneZInformacjiPlatnikowTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v6.DochodyOsobyTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v6.KodpUdostepnienieDanychODochodachTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v6.KodpUdostepnijInformacjeDodatkoweTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v6.KzadUdostepnianieDanychODochodachTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v6.KzadUdostepnijInformacjeDodatkoweTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v6.OdpowiedzUdostepnianieDanychODochodachTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v6.OsobaPodatnikMlodyTyp;

@Alternative
@ApplicationScoped
public class EpodatkiV6Fake implements ZapytEPODATKI, BindingProvider {
    @Override
    public KodpUdostepnienieDanychODochodachTyp udostepnijDaneODochodach(KzadUdostepnianieDanychODochodachTyp kzadUdostepnianieDanychODochodachTyp) {
        KodpUdostepnienieDanychODochodachTyp odpowiedz = new KodpUdostepnienieDanychODochodachTyp();
        odpowiedz.setStatusOdpowiedzi(1);
        odpowiedz.setStatusOdpowiedziUlga("2A");
        odpowiedz.setStatusOdpowiedziPrzychodyMlodych("2E");
        OdpowiedzUdostepnianieDanychODochodachTyp oDochodach = new OdpowiedzUdostepnianieDanychODochodachTyp();
        oDochodach.setKwotaZwrotu(new BigDecimal("300.34"));
        oDochodach.setRokPodatkowy("2020");
        odpowiedz.setOdpowiedzUdostepnianieDanychODochodach(oDochodach);
        // Each utworzPit call passes its arguments in this order: threshold flag, income,
        // children's income, joint flag, tax due, foreign income, social contribution, form type.
        // Every amount must be a valid BigDecimal string, or the constructor throws
        // NumberFormatException.
        DochodyOsobyTyp osoba1 = utworzOsobe("00000000000");
        osoba1.getPIT().add(utworzPit("T", "1000.23", "2000.56", Boolean.FALSE, "3000.45", "4001.34", "5012.23", "PIT-36"));
        osoba1.getPIT().add(utworzPit("N", "2000.23", "3000.56", Boolean.TRUE, "4000.45", "6001.34", "7012.23", "PIT-36"));
        oDochodach.setOsoba1(osoba1);
        DochodyOsobyTyp osoba2 = utworzOsobe("11111111111");
        // osoba2 receives two identical PIT entries, so any sum over its list counts them twice.
        // For example, the dochod values add up to 300.34 + 300.34 = 600.68.
        osoba2.getPIT().add(utworzPit("N", "300.34", "200.21", Boolean.TRUE, "1234.56", "235.45", "344.56", "PIT-36"));
        osoba2.getPIT().add(utworzPit("N", "300.34", "200.21", Boolean.TRUE, "1234.56", "235.45", "344.56", "PIT-36"));
        oDochodach.setOsoba2(osoba2);
        DaneOPrzychodachMlodychTyp oPrzychodachMlodych = new DaneOPrzychodachMlodychTyp();
        OsobaPodatnikMlodyTyp osobaPodstawowa = utworzOsobaPodatnikMlodyTyp("22222222222", "234.45");
        oPrzychodachMlodych.setOsobaPodstawowa(osobaPodstawowa);
        OsobaPodatnikMlodyTyp osobaDodatkowa = utworzOsobaPodatnikMlodyTyp("33333333333", "456.67");
        oPrzychodachMlodych.setOsobaDodatkowa(osobaDodatkowa);
        DaneZDeklaracjiPodatkowejTyp zDeklaracjiPodatkowej = utworzDaneZDeklaracjiPodatkowejTyp("N", "23-56", "234.67", "567.23");
        // Both young persons get the same DaneZDeklaracjiPodatkowejTyp instance, so a change made
        // through one of them is visible through the other.
        osobaPodstawowa.setDaneZDeklaracjiPodatkowej(zDeklaracjiPodatkowej);
        osobaDodatkowa.setDaneZDeklaracjiPodatkowej(zDeklaracjiPodatkowej);
        DaneZInformacjiPlatnikowTyp zInformacjiPlatnikow = utworzDaneZInformacjiPlatnikowTyp(1, "345.34", "567.34", "789.34", "1234.56");
        // The payer-information object is shared in the same way, and it reports liczbaDokumentow
        // 1 for both persons.
        osobaPodstawowa.setDaneZInformacjiPlatnikow(zInformacjiPlatnikow);
        osobaDodatkowa.setDaneZInformacjiPlatnikow(zInformacjiPlatnikow);
        odpowiedz.setDaneOPrzychodachMlodych(oPrzychodachMlodych);
        return odpowiedz;
    }

    /**
     * Copies the document count unchanged and parses each amount string into a BigDecimal that
     * keeps its written scale, so "345.34" stays at scale 2.
     */
    private DaneZInformacjiPlatnikowTyp utworzDaneZInformacjiPlatnikowTyp(int liczbaDokumentow, String skladkaUbezpSpol, String dochodZeStosunkuPracy, String dochodUmowyZlecenie, String przychodDoLimitu) {
        DaneZInformacjiPlatnikowTyp zInformacjiPlatnikow = new DaneZInformacjiPlatnikowTyp();
        zInformacjiPlatnikow.setLiczbaDokumentow(liczbaDokumentow);
        zInformacjiPlatnikow.setSkladkaUbezpSpol(new BigDecimal(skladkaUbezpSpol));
        zInformacjiPlatnikow.setDochodZeStosunkuPracy(new BigDecimal(dochodZeStosunkuPracy));
        zInformacjiPlatnikow.setDochodZUmowyZlecenie(new BigDecimal(dochodUmowyZlecenie));
        zInformacjiPlatnikow.setPrzychodDoLimituZwolnienia(new BigDecimal(przychodDoLimitu));
        return zInformacjiPlatnikow;
    }

    /**
     * czyWspolne and kodFormularza are stored as raw strings without any checks; only the two
     * income amounts are parsed.
     */
    private DaneZDeklaracjiPodatkowejTyp utworzDaneZDeklaracjiPodatkowejTyp(String czyWspolne, String kodFormularza, String zeStosunkuPracy, String umowaZlecenie) {
        DaneZDeklaracjiPodatkowejTyp zDeklaracjiPodatkowej = new DaneZDeklaracjiPodatkowejTyp();
        zDeklaracjiPodatkowej.setCzyWspolne(czyWspolne);
        zDeklaracjiPodatkowej.setKodFormularza(kodFormularza);
        zDeklaracjiPodatkowej.setPrzychodZeStosunkuPracy(new BigDecimal(zeStosunkuPracy));
        zDeklaracjiPodatkowej.setPrzychodZUmowyZlecenie(new BigDecimal(umowaZlecenie));
        return zDeklaracjiPodatkowej;
    }

    /**
     * Sets only the PESEL and the social contribution on exempt income. The caller attaches the
     * declaration and payer data afterwards.
     */
    private OsobaPodatnikMlodyTyp utworzOsobaPodatnikMlodyTyp(String pesel, String skladkaSpol) {
        OsobaPodatnikMlodyTyp osobaDodatkowa = new OsobaPodatnikMlodyTyp();
        osobaDodatkowa.setPESEL(pesel);
        osobaDodatkowa.setSkladkaUbezpSpolPrzychodZwolniony(new BigDecimal(skladkaSpol));
        return osobaDodatkowa;
    }

    private DochodyOsobyTyp utworzOsobe(String pesel) {
        DochodyOsobyTyp osoba1 = new DochodyOsobyTyp();
        osoba1.setPesel(pesel);
        return osoba1;
    }

    /**
     * Call sites must follow this parameter order, with the threshold flag first and the form type
     * last. The setters below run in a different order, which has no effect because each one
     * writes its own field.
     */
    private DochodyOsobyTyp.PIT utworzPit(String czyPrzekroczonyProg, String dochod, String dochodDzieci,
                                          Boolean czyWspolne, String naleznyPodatek,
                                          String dochodyOsiaganeZaGranica, String skladkaUbezpSpoleczne, String typ) {
        DochodyOsobyTyp.PIT pitOsoba1 = new DochodyOsobyTyp.PIT();
        pitOsoba1.setDochod(new BigDecimal(dochod));
        pitOsoba1.setCzyPrzekroczonyProg(czyPrzekroczonyProg);
        pitOsoba1.setDochodDzieci(new BigDecimal(dochodDzieci));
        pitOsoba1.setCzyWspolne(czyWspolne);
        pitOsoba1.setNaleznyPodatek(new BigDecimal(naleznyPodatek));
        pitOsoba1.setDochodyOsiagnieteZaGranica(new BigDecimal(dochodyOsiaganeZaGranica));
        pitOsoba1.setSkladkaUbezpSpol(new BigDecimal(skladkaUbezpSpoleczne));
        pitOsoba1.setTyp(typ);
        return pitOsoba1;
    }

    /**
     * Returns null for the additional-information query, so a caller gets no response object to
     * read.
     */
    public KodpUdostepnijInformacjeDodatkoweTyp udostepnijInformacjeDodatkowe(KzadUdostepnijInformacjeDodatkoweTyp kzadUdostepnijInformacjeDodatkoweTyp) {
        return null;
    }

    @Override
    public Map<String, Object> getRequestContext() {
        // Returns a new empty map on each call, so anything put into the request context is not
        // kept for the next call.
        return new HashMap<>();
    }

    @Override
    public Map<String, Object> getResponseContext() {
        return new HashMap<>();
    }

    /**
     * This port has no binding: getBinding and both getEndpointReference variants return null.
     */
    @Override
    public Binding getBinding() {
        return null;
    }

    @Override
    public EndpointReference getEndpointReference() {
        return null;
    }

    @Override
    public <T extends EndpointReference> T getEndpointReference(Class<T> aClass) {
        return null;
    }
}
