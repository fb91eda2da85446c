/*
 * Reads a serialized tax-office reply about exempt income and copies its amounts into the call
 * result. The public method resolves the payload's class name and unmarshals the XML with JAXB. It
 * then handles the primary person and then the additional person, asking the two private builders
 * for a payer-information record and a tax-declaration record and handing each to the result. The
 * builders return null when the person or their section is absent, and they replace every missing
 * amount with zero. The class holds no fields, so one application-scoped instance can serve every
 * caller.
 */
package pl.ixranix.alimenty.empatia.service.dochody;

import com.google.common.base.MoreObjects;

import java.io.StringReader;
import java.math.BigDecimal;
import java.util.Objects;

import javax.enterprise.context.ApplicationScoped;
import javax.xml.bind.JAXB;

import pl.ixranix.alimenty.empatia.service.PodpowiadanieDochodowISkladek.WynikWywolaniaUslugiEpodatki;
import pl.ixranix.alimenty.empatia.model.Tresc;

/**
 * Package-private, so only code in this package can inject it.
 */
@ApplicationScoped
class PrzychodyZwolnione {

    /**
     * Fills wynik from the exempt-income payload in tresc. An unknown class name makes
     * Class.forName throw ClassNotFoundException, and any other known class ends in a
     * RuntimeException, so callers must route only this kind of content here. When the reply has
     * no information block or no data block, the method returns without touching wynik.
     */
    void ustawZInformacjiOPrzychodachZwolnionych(Tresc tresc, WynikWywolaniaUslugiEpodatki wynik) throws ClassNotFoundException {
        Class klasa = Class.forName(tresc.getKlasa());
        // Exactly one payload type is supported, and this identity check selects it.
        if (klasa == pl.gov.mpips.xsd.csizs.pi.mf.v9.KodpPobierzInformacjeOPrzychodachZwolnionychTyp.class) {
            // The whole content string is parsed as XML into that type; malformed XML makes JAXB
            // throw DataBindingException.
            pl.gov.mpips.xsd.csizs.pi.mf.v9.KodpPobierzInformacjeOPrzychodachZwolnionychTyp odpowiedz = (pl.gov.mpips.xsd.csizs.pi.mf.v9.KodpPobierzInformacjeOPrzychodachZwolnionychTyp) JAXB.unmarshal(new StringReader(tresc.getTresc()), klasa);
            if (odpowiedz.getInformacjeOPrzychodachZwolnionych() == null) {
                return;
            }
            if (odpowiedz.getInformacjeOPrzychodachZwolnionych().getDaneOPrzychodachZwolnionych() == null) {
                return;
            }
            pl.gov.mpips.xsd.csizs.pi.mf.v9.DaneOPrzychodachZwolnionychTyp daneOPrzychodachZwolnionych = odpowiedz.getInformacjeOPrzychodachZwolnionych().getDaneOPrzychodachZwolnionych();
            // The primary person is handled first. Each person contributes up to two records, and
            // a builder's null result is passed to wynik unchanged.
            pl.gov.mpips.xsd.csizs.pi.mf.v9.OsobaPodatnikZwolnionyTyp osobaPodstawowa = daneOPrzychodachZwolnionych.getOsobaPodstawowa();
            wynik.dodajDochodNieopodatkowanyInformacjaPlatnikow(getDochodNieopodatkowanyInformacjaPlatnikow(osobaPodstawowa));
            wynik.dodajDochodNieopodatkowanyDeklaracjaPodatkowa(getDochodNieopodatkowanyDeklaracjaPodatkowa(osobaPodstawowa));
            // If there is no additional person, both builders below return null.
            pl.gov.mpips.xsd.csizs.pi.mf.v9.OsobaPodatnikZwolnionyTyp osobaDodatkowa = daneOPrzychodachZwolnionych.getOsobaDodatkowa();
            wynik.dodajDochodNieopodatkowanyInformacjaPlatnikow(getDochodNieopodatkowanyInformacjaPlatnikow(osobaDodatkowa));
            wynik.dodajDochodNieopodatkowanyDeklaracjaPodatkowa(getDochodNieopodatkowanyDeklaracjaPodatkowa(osobaDodatkowa));
        } else {
            // The message includes the Class's toString, for example "Nieobsługiwana klasa: class
            // a.b.C".
            throw new RuntimeException("Nieobsługiwana klasa: " + klasa);
        }
    }

    /**
     * Builds the payer-information record for one person, or returns null when the person or their
     * payer section is missing. PESEL is copied as given and may be null. Each of the eleven
     * amounts falls back to BigDecimal.ZERO, so a section holding only 1200.00 of exempt income
     * yields 1200.00 in that field and 0 in the other ten.
     */
    private WynikWywolaniaUslugiEpodatki.DochodNieopodatkowanyInformacjaPlatnikow getDochodNieopodatkowanyInformacjaPlatnikow(pl.gov.mpips.xsd.csizs.pi.mf.v9.OsobaPodatnikZwolnionyTyp osoba) {
        if(osoba == null || osoba.getDaneZInformacjiPlatnikow() == null) {
            return null;
        }
        pl.gov.mpips.xsd.csizs.pi.mf.v9.DaneZInformacjiPlatnikowTyp daneZInformacjiPlatnikow = osoba.getDaneZInformacjiPlatnikow();
        WynikWywolaniaUslugiEpodatki.DochodNieopodatkowanyInformacjaPlatnikow dochodNieopodatkowanyInformacjaPlatnikow = new WynikWywolaniaUslugiEpodatki.DochodNieopodatkowanyInformacjaPlatnikow();
        dochodNieopodatkowanyInformacjaPlatnikow.setPesel(osoba.getPesel());
        // firstNonNull cannot throw here because the fallback value is never null.
        dochodNieopodatkowanyInformacjaPlatnikow.setDochodMlodychZeStosunkuPracy(MoreObjects.firstNonNull(daneZInformacjiPlatnikow.getDochodMlodychZeStosunkuPracy(), BigDecimal.ZERO));
        dochodNieopodatkowanyInformacjaPlatnikow.setDochodMlodychZUmowZlecenia(MoreObjects.firstNonNull(daneZInformacjiPlatnikow.getDochodMlodychZUmowZlecenia(), BigDecimal.ZERO));
        dochodNieopodatkowanyInformacjaPlatnikow.setDochodMlodychZPraktyk(MoreObjects.firstNonNull(daneZInformacjiPlatnikow.getDochodMlodychZPraktyk(), BigDecimal.ZERO));
        dochodNieopodatkowanyInformacjaPlatnikow.setDochodMlodychZZasilkuMacierzynskiego(MoreObjects.firstNonNull(daneZInformacjiPlatnikow.getDochodMlodychZZasilkuMacierzynskiego(), BigDecimal.ZERO));
        dochodNieopodatkowanyInformacjaPlatnikow.setPrzychodMlodychDoLimituZwolnienia(MoreObjects.firstNonNull(daneZInformacjiPlatnikow.getPrzychodMlodychDoLimituZwolnienia(), BigDecimal.ZERO));
        dochodNieopodatkowanyInformacjaPlatnikow.setDochodZeStosunkuPracyOdUkonczeniaWiekuEmerytalnego(MoreObjects.firstNonNull(daneZInformacjiPlatnikow.getDochodZeStosunkuPracyOdUkonczeniaWiekuEmerytalnego(), BigDecimal.ZERO));
        dochodNieopodatkowanyInformacjaPlatnikow.setDochodZUmowZleceniaOdUkonczeniaWiekuEmerytalnego(MoreObjects.firstNonNull(daneZInformacjiPlatnikow.getDochodZUmowZleceniaOdUkonczeniaWiekuEmerytalnego(), BigDecimal.ZERO));
        dochodNieopodatkowanyInformacjaPlatnikow.setDochodzZasilkuMacierzynskiegoOdUkonczeniaWiekuEmerytalnego(MoreObjects.firstNonNull(daneZInformacjiPlatnikow.getDochodzZasilkuMacierzynskiegoOdUkonczeniaWiekuEmerytalnego(), BigDecimal.ZERO));
        dochodNieopodatkowanyInformacjaPlatnikow.setPrzychodyZZasilkowMacierzynskichZOrganowEmerytalnorentowych(MoreObjects.firstNonNull(daneZInformacjiPlatnikow.getPrzychodyZZasilkowMacierzynskichZOrganowEmerytalnorentowych(), BigDecimal.ZERO));
        dochodNieopodatkowanyInformacjaPlatnikow.setPrzychodyZwolnione(MoreObjects.firstNonNull(daneZInformacjiPlatnikow.getPrzychodyZwolnione(), BigDecimal.ZERO));
        dochodNieopodatkowanyInformacjaPlatnikow.setSkladkaUbezpSpol(MoreObjects.firstNonNull(daneZInformacjiPlatnikow.getSkladkaUbezpSpol(), BigDecimal.ZERO));
        return dochodNieopodatkowanyInformacjaPlatnikow;
    }

    /**
     * Builds the tax-declaration record for one person, or returns null when the person or their
     * declaration section is missing. Amounts default to zero the same way as in the payer record.
     */
    private WynikWywolaniaUslugiEpodatki.DochodNieopodatkowanyDeklaracjaPodatkowa getDochodNieopodatkowanyDeklaracjaPodatkowa(pl.gov.mpips.xsd.csizs.pi.mf.v9.OsobaPodatnikZwolnionyTyp osoba) {
        if (osoba == null || osoba.getDaneZDeklaracjiPodatkowej() == null) {
            return null;
        }
        pl.gov.mpips.xsd.csizs.pi.mf.v9.DaneZDeklaracjiPodatkowejTyp daneZDeklaracjiPodatkowej = osoba.getDaneZDeklaracjiPodatkowej();
        WynikWywolaniaUslugiEpodatki.DochodNieopodatkowanyDeklaracjaPodatkowa dochodNieopodatkowanyDeklaracjaPodatkowa = new WynikWywolaniaUslugiEpodatki.DochodNieopodatkowanyDeklaracjaPodatkowa();
        dochodNieopodatkowanyDeklaracjaPodatkowa.setPesel(osoba.getPesel());
        // Joint filing is true only for the exact string "T"; null, lowercase or any other value
        // gives false.
        dochodNieopodatkowanyDeklaracjaPodatkowa.setCzyWspolne(Objects.equals("T", daneZDeklaracjiPodatkowej.getCzyWspolne()));
        // The form code is copied without a default, so it may stay null.
        dochodNieopodatkowanyDeklaracjaPodatkowa.setKodFormularza(daneZDeklaracjiPodatkowej.getKodFormularza());
        // Unlike the other amounts, this contribution is read from the person object rather than
        // from the declaration section.
        dochodNieopodatkowanyDeklaracjaPodatkowa.setSkladkaUbezpSpolPrzychodZwolniony(MoreObjects.firstNonNull(osoba.getSkladkaUbezpSpolPrzychodZwolniony(), BigDecimal.ZERO));
        dochodNieopodatkowanyDeklaracjaPodatkowa.setPrzychodZPraktyk(MoreObjects.firstNonNull(daneZDeklaracjiPodatkowej.getPrzychodZPraktyk(), BigDecimal.ZERO));
        dochodNieopodatkowanyDeklaracjaPodatkowa.setPrzychodZwolnionyZeStosunkuSluzbowego(MoreObjects.firstNonNull(daneZDeklaracjiPodatkowej.getPrzychodZwolnionyZeStosunkuSluzbowego(), BigDecimal.ZERO));
        dochodNieopodatkowanyDeklaracjaPodatkowa.setPrzychodZwolnionyZUmowZlecenia(MoreObjects.firstNonNull(daneZDeklaracjiPodatkowej.getPrzychodZwolnionyZUmowZlecenia(), BigDecimal.ZERO));
        dochodNieopodatkowanyDeklaracjaPodatkowa.setPrzychodZwolnionyZZasilkuMacierzynskiego(MoreObjects.firstNonNull(daneZDeklaracjiPodatkowej.getPrzychodZwolnionyZZasilkuMacierzynskiego(), BigDecimal.ZERO));
        dochodNieopodatkowanyDeklaracjaPodatkowa.setPrzychodZwolnionyZPozarolniczejDzialalnosciGospodarczej(MoreObjects.firstNonNull(daneZDeklaracjiPodatkowej.getPrzychodZwolnionyZPozarolniczejDzialalnosciGospodarczej(), BigDecimal.ZERO));
        return dochodNieopodatkowanyDeklaracjaPodatkowa;
    }

}
