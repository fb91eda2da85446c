/*
 * Converts one income-data response from the v5 schema classes into a WynikWywolaniaUslugiEpodatki
 * result. pobierz copies the tax year, the Tresc timestamp and the refund amount. It then calls
 * utworzPIT once per person and appends the entries, with osoba1 before osoba2. The class holds no
 * state between calls.
 */
package pl.ixranix.alimenty.empatia.service;

import static com.google.common.base.MoreObjects.firstNonNull;
import static java.math.BigDecimal.ZERO;

import java.util.ArrayList;
import java.util.List;

import javax.enterprise.context.ApplicationScoped;

import pl.gov.mpips.xsd.csizs.pi.mf.v5.DochodyOsobyTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v5.KodpUdostepnienieDanychODochodachTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v5.OdpowiedzUdostepnianieDanychODochodachTyp;
import pl.ixranix.alimenty.empatia.model.Tresc;

@ApplicationScoped
class PobranieWynikuEpodatkiV5 {
    
    /**
     * Returns null when the wrapper carries no response, so callers must null-check the result. A
     * missing refund amount is stored as ZERO.
     */
    public PodpowiadanieDochodowISkladek.WynikWywolaniaUslugiEpodatki pobierz(KodpUdostepnienieDanychODochodachTyp kodpUdostepnienieDanychODochodachTyp, Tresc tresc) {
        OdpowiedzUdostepnianieDanychODochodachTyp odpowiedz = kodpUdostepnienieDanychODochodachTyp.getOdpowiedzUdostepnianieDanychODochodach();
        if (odpowiedz == null) {
            return null;
        }
        PodpowiadanieDochodowISkladek.WynikWywolaniaUslugiEpodatki wynik = new PodpowiadanieDochodowISkladek.WynikWywolaniaUslugiEpodatki();
        wynik.setRokPodatkowy(odpowiedz.getRokPodatkowy());
        wynik.setDataCzas(tresc.getCzas());
        wynik.setKwotaZwrotu(firstNonNull(odpowiedz.getKwotaZwrotu(), ZERO));
        // The flag decides the tagging: osoba1 entries get uwzglednicWDochodzie true and
        // dochodDrugiejOsoby false, and osoba2 entries get the reverse. For example, two osoba1
        // records and one osoba2 record give three entries, the first two from osoba1.
        wynik.getPity().addAll(utworzPIT(odpowiedz.getOsoba1(), false));
        wynik.getPity().addAll(utworzPIT(odpowiedz.getOsoba2(), true));
        return wynik;
    }

    private List<PodpowiadanieDochodowISkladek.WynikWywolaniaUslugiEpodatki.PIT> utworzPIT(DochodyOsobyTyp osoba, boolean dochodDrugiejOsoby) {
        List<PodpowiadanieDochodowISkladek.WynikWywolaniaUslugiEpodatki.PIT> wynik = new ArrayList<>();
        // An absent person yields an empty list, so the caller's addAll adds nothing.
        if (osoba == null) {
            return wynik;
        }
        for (DochodyOsobyTyp.PIT pit : osoba.getPIT()) {
            PodpowiadanieDochodowISkladek.WynikWywolaniaUslugiEpodatki.PIT p = new PodpowiadanieDochodowISkladek.WynikWywolaniaUslugiEpodatki.PIT();
            p.setPesel(osoba.getPesel());
            p.setUwzglednicWDochodzie(!dochodDrugiejOsoby);
            p.setDochodDrugiejOsoby(dochodDrugiejOsoby);
            p.setTyp(pit.getTyp());
            p.setCzyPrzekroczonyProg(pit.getCzyPrzekroczonyProg());
            p.setCzyWspolne(pit.isCzyWspolne());
            // Null amounts become BigDecimal.ZERO, while typ and czyPrzekroczonyProg are copied
            // unchanged and may remain null.
            p.setDochod(firstNonNull(pit.getDochod(), ZERO));
            p.setDochodDzieci(firstNonNull(pit.getDochodDzieci(), ZERO));
            p.setDochodyOsiagnieteZaGranica(firstNonNull(pit.getDochodyOsiagnieteZaGranica(), ZERO));
            p.setNaleznyPodatek(firstNonNull(pit.getNaleznyPodatek(), ZERO));
            p.setSkladkaUbezpSpol(firstNonNull(pit.getSkladkaUbezpSpol(), ZERO));
            wynik.add(p);
        }
        return wynik;
    }
}
