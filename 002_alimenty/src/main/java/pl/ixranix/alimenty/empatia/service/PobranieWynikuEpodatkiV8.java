/*
 * Turns a tax-data response into the application's result object. pobierz reads three optional
 * sections: relief and refund, PIT income declarations, and exempt income. It returns null when
 * all three are absent. Otherwise it fills a result stamped with the message time and adds entries
 * for the primary and the additional person. Helper methods map each declaration or exempt-income
 * source, and every missing amount becomes BigDecimal.ZERO so later sums never meet a null.
 */
package pl.ixranix.alimenty.empatia.service;

import com.google.common.base.MoreObjects;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.enterprise.context.ApplicationScoped;

import pl.gov.mpips.xsd.csizs.pi.mf.v8.DaneODochodachTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v8.DaneOPrzychodachZwolnionychTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v8.DaneOUldzeTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v8.DaneZDeklaracjiPodatkowejTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v8.DaneZInformacjiPlatnikowTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v8.DeklaracjaPITTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v8.KodpUdostepnienieDanychODochodachTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v8.OsobaPodatnikTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v8.OsobaPodatnikZwolnionyTyp;
import pl.ixranix.alimenty.empatia.model.Tresc;
import pl.ixranix.alimenty.empatia.service.PodpowiadanieDochodowISkladek.WynikWywolaniaUslugiEpodatki.DochodNieopodatkowanyDeklaracjaPodatkowa;
import pl.ixranix.alimenty.empatia.service.PodpowiadanieDochodowISkladek.WynikWywolaniaUslugiEpodatki.DochodNieopodatkowanyInformacjaPlatnikow;

@ApplicationScoped
public class PobranieWynikuEpodatkiV8 {

    /**
     * The three container getters are dereferenced directly, so the response must carry them; only
     * the inner data sections may be null. The tresc argument supplies only the timestamp.
     */
    PodpowiadanieDochodowISkladek.WynikWywolaniaUslugiEpodatki pobierz(KodpUdostepnienieDanychODochodachTyp kodpUdostepnienieDanychODochodachTyp, Tresc tresc) {
        DaneOUldzeTyp daneOUldze = kodpUdostepnienieDanychODochodachTyp.getKwotaZwrotu().getDaneOUldze();
        DaneODochodachTyp daneODochodach = kodpUdostepnienieDanychODochodachTyp.getInformacjeODochodzie().getDaneODochodach();
        DaneOPrzychodachZwolnionychTyp daneOPrzychodachZwolnionych = kodpUdostepnienieDanychODochodachTyp.getInformacjeOPrzychodachZwolnionych().getDaneOPrzychodachZwolnionych();
        // Returns null rather than an empty result, so callers can tell a response with no usable
        // data from one with data.
        if (daneOUldze == null && daneODochodach == null && daneOPrzychodachZwolnionych == null) {
            return null;
        }
        PodpowiadanieDochodowISkladek.WynikWywolaniaUslugiEpodatki wynik = new PodpowiadanieDochodowISkladek.WynikWywolaniaUslugiEpodatki();
        // The timestamp is set before any section is read, so every non-null result carries it,
        // even one filled only from exempt income.
        wynik.setDataCzas(tresc.getCzas());
        if (daneOUldze != null) {
            // The tax year comes only from the relief section, so a response without it leaves the
            // year unset even when income data is present.
            wynik.setRokPodatkowy(daneOUldze.getRokPodatkowy());
            wynik.setKwotaZwrotu(MoreObjects.firstNonNull(daneOUldze.getKwotaZwrotu(), BigDecimal.ZERO));
        }
        if (daneODochodach != null) {
            // The primary person's declarations are passed false and the additional person's true;
            // utworzPIT returns an empty list for a missing person, so both addAll calls run
            // unconditionally.
            wynik.getPity().addAll(utworzPIT(daneODochodach.getOsobaPodstawowa(), false));
            wynik.getPity().addAll(utworzPIT(daneODochodach.getOsobaDodatkowa(), true));
        }
        // Without exempt-income data the result holds only relief and PIT entries.
        if (daneOPrzychodachZwolnionych == null) {
            return wynik;
        }
        //<editor-fold defaultstate="collapsed" desc="PodstawowaDochodNieopodatkowany">
        OsobaPodatnikZwolnionyTyp osobaPodstawowa = daneOPrzychodachZwolnionych.getOsobaPodstawowa();
        // Each helper returns null when the person or that data source is missing, and that null
        // is passed on to the result's add method as is.
        wynik.dodajDochodNieopodatkowanyInformacjaPlatnikow(getDochodNieopodatkowanyInformacjaPlatnikow(osobaPodstawowa));
        wynik.dodajDochodNieopodatkowanyDeklaracjaPodatkowa((getDochodNieopodatkowanyDeklaracjaPodatkowa(osobaPodstawowa)));
        //</editor-fold>
        //<editor-fold defaultstate="collapsed" desc="DodatkowaDochodNieopodatkowany">
        OsobaPodatnikZwolnionyTyp osobaDodatkowa = daneOPrzychodachZwolnionych.getOsobaDodatkowa();
        wynik.dodajDochodNieopodatkowanyInformacjaPlatnikow(getDochodNieopodatkowanyInformacjaPlatnikow(osobaDodatkowa));
        wynik.dodajDochodNieopodatkowanyDeklaracjaPodatkowa((getDochodNieopodatkowanyDeklaracjaPodatkowa(osobaDodatkowa)));
        //</editor-fold>
        return wynik;
    }

    /**
     * Builds one PIT entry per declaration of the person, copying the PESEL onto each.
     * dochodDrugiejOsoby drives two opposite flags. A null person gives an empty list, not null.
     */
    private List<PodpowiadanieDochodowISkladek.WynikWywolaniaUslugiEpodatki.PIT> utworzPIT(OsobaPodatnikTyp osoba, boolean dochodDrugiejOsoby) {
        List<PodpowiadanieDochodowISkladek.WynikWywolaniaUslugiEpodatki.PIT> wynik = new ArrayList<>();
        if (osoba == null) {
            return wynik;
        }
        for (DeklaracjaPITTyp pit : osoba.getPit()) {
            PodpowiadanieDochodowISkladek.WynikWywolaniaUslugiEpodatki.PIT p = new PodpowiadanieDochodowISkladek.WynikWywolaniaUslugiEpodatki.PIT();
            p.setPesel(osoba.getPesel());
            // The include flag is the inverse of the second-person flag: the primary person
            // (false) gets uwzglednicWDochodzie true, and the additional person (true) gets false
            // with dochodDrugiejOsoby true.
            p.setUwzglednicWDochodzie(!dochodDrugiejOsoby);
            p.setDochodDrugiejOsoby(dochodDrugiejOsoby);
            p.setTyp(pit.getTyp());
            // The boolean limit flag is stored as the text "T" or "N" rather than as a boolean.
            p.setCzyPrzekroczonyProg(pit.isCzyLimit() ? "T" : "N");
            // Joint filing is true only for the exact string "T"; null, "N" or any other value
            // gives false.
            p.setCzyWspolne(Objects.equals("T", pit.getCzyWspolne()));
            // Each amount defaults to zero when absent, so a declaration with no income still
            // gives an entry with 0 income.
            p.setDochod(MoreObjects.firstNonNull(pit.getDochod(), BigDecimal.ZERO));
            p.setDochodDzieci(MoreObjects.firstNonNull(pit.getDochodMaloletnich(), BigDecimal.ZERO));
            p.setDochodyOsiagnieteZaGranica(MoreObjects.firstNonNull(pit.getDochodyOsiagnieteZaGranica(), BigDecimal.ZERO));
            p.setNaleznyPodatek(MoreObjects.firstNonNull(pit.getNaleznyPodatek(), BigDecimal.ZERO));
            p.setSkladkaUbezpSpol(MoreObjects.firstNonNull(pit.getSkladkaUbezpSpol(), BigDecimal.ZERO));
            wynik.add(p);
        }
        return wynik;
    }

    /**
     * Maps a person's payer-reported exempt income into one entry, or returns null when the person
     * or the payer data is absent. Every amount defaults to zero, so an empty payer section still
     * gives an all-zero entry.
     */
    private DochodNieopodatkowanyInformacjaPlatnikow getDochodNieopodatkowanyInformacjaPlatnikow(OsobaPodatnikZwolnionyTyp osoba) {
        if (osoba != null) {
            if (osoba.getDaneZInformacjiPlatnikow() != null) {
                DaneZInformacjiPlatnikowTyp daneZInformacjiPlatnikow = osoba.getDaneZInformacjiPlatnikow();
                DochodNieopodatkowanyInformacjaPlatnikow dochodNieopodatkowanyInformacjaPlatnikow = new DochodNieopodatkowanyInformacjaPlatnikow();
                dochodNieopodatkowanyInformacjaPlatnikow.setPesel(osoba.getPesel());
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
        }
        return null;
    }

    /**
     * Maps a person's exempt income from the tax declaration, or returns null when the person or
     * the declaration data is absent.
     */
    private DochodNieopodatkowanyDeklaracjaPodatkowa getDochodNieopodatkowanyDeklaracjaPodatkowa(OsobaPodatnikZwolnionyTyp osoba) {
        if (osoba != null) {
            if (osoba.getDaneZDeklaracjiPodatkowej() != null) {
                DaneZDeklaracjiPodatkowejTyp daneZDeklaracjiPodatkowej = osoba.getDaneZDeklaracjiPodatkowej();
                DochodNieopodatkowanyDeklaracjaPodatkowa dochodNieopodatkowanyDeklaracjaPodatkowa = new DochodNieopodatkowanyDeklaracjaPodatkowa();
                dochodNieopodatkowanyDeklaracjaPodatkowa.setPesel(osoba.getPesel());
                // Same rule as for PIT entries: only "T" means joint filing.
                dochodNieopodatkowanyDeklaracjaPodatkowa.setCzyWspolne(Objects.equals("T", daneZDeklaracjiPodatkowej.getCzyWspolne()));
                dochodNieopodatkowanyDeklaracjaPodatkowa.setKodFormularza(daneZDeklaracjiPodatkowej.getKodFormularza());
                // This contribution is read from the person element, not from the declaration
                // data, unlike the other amounts here.
                dochodNieopodatkowanyDeklaracjaPodatkowa.setSkladkaUbezpSpolPrzychodZwolniony(MoreObjects.firstNonNull(osoba.getSkladkaUbezpSpolPrzychodZwolniony(), BigDecimal.ZERO));
                dochodNieopodatkowanyDeklaracjaPodatkowa.setPrzychodZPraktyk(MoreObjects.firstNonNull(daneZDeklaracjiPodatkowej.getPrzychodZPraktyk(), BigDecimal.ZERO));
                dochodNieopodatkowanyDeklaracjaPodatkowa.setPrzychodZwolnionyZeStosunkuSluzbowego(MoreObjects.firstNonNull(daneZDeklaracjiPodatkowej.getPrzychodZwolnionyZeStosunkuSluzbowego(), BigDecimal.ZERO));
                dochodNieopodatkowanyDeklaracjaPodatkowa.setPrzychodZwolnionyZUmowZlecenia(MoreObjects.firstNonNull(daneZDeklaracjiPodatkowej.getPrzychodZwolnionyZUmowZlecenia(), BigDecimal.ZERO));
                dochodNieopodatkowanyDeklaracjaPodatkowa.setPrzychodZwolnionyZZasilkuMacierzynskiego(MoreObjects.firstNonNull(daneZDeklaracjiPodatkowej.getPrzychodZwolnionyZZasilkuMacierzynskiego(), BigDecimal.ZERO));
                dochodNieopodatkowanyDeklaracjaPodatkowa.setPrzychodZwolnionyZPozarolniczejDzialalnosciGospodarczej(MoreObjects.firstNonNull(daneZDeklaracjiPodatkowej.getPrzychodZwolnionyZPozarolniczejDzialalnosciGospodarczej(), BigDecimal.ZERO));
                return dochodNieopodatkowanyDeklaracjaPodatkowa;
            }
        }
        return null;
    }
}
