/*
 * Builds the health-insurance contribution list from a ZUS v5 response. The request found for the
 * same message id supplies the reporting period. Here each returned contribution carries a list of
 * per-period amounts. Null periods are dropped and a contribution with no remaining periods is
 * skipped. Otherwise the annual base amount is the sum of its period amounts, and the periods are
 * kept on the entry.
 */
package pl.ixranix.alimenty.empatia.service;

import com.google.common.base.Strings;

import java.io.StringReader;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.xml.bind.JAXB;

import pl.gov.mpips.xsd.csizs.pi.zus.v5.DaneOUbezpieczeniuTyp;
import pl.gov.mpips.xsd.csizs.pi.zus.v5.KodpPobranieWynikuZleceniaSkladkiTyp;
import pl.gov.mpips.xsd.csizs.pi.zus.v5.KwotaSkladkiTyp;
import pl.gov.mpips.xsd.csizs.pi.zus.v5.KzadZlecenieUdostepnieniaSkladekTyp;
import pl.gov.mpips.xsd.csizs.pi.zus.v5.OkresOdDoTyp;
import pl.gov.mpips.xsd.csizs.pi.zus.v5.SkladkiUbezpZdrowotneTyp;
import pl.ixranix.alimenty.empatia.mapper.TrescMapper;
import pl.ixranix.alimenty.empatia.model.Tresc;
import pl.ixranix.alimenty.empatia.service.PodpowiadanieDochodowISkladek.OkresSkladkowy;
import pl.ixranix.alimenty.empatia.service.PodpowiadanieDochodowISkladek.SkladkaZdrowotna;

@ApplicationScoped
class PobranieWynikuZUSV5 {

    /**
     * Set only by the injecting constructor; pobierz needs it to find the matching request.
     */
    private TrescMapper trescMapper;

    /**
     * A no-argument constructor lets CDI create proxies for the application-scoped bean.
     */
    public PobranieWynikuZUSV5() {
    }

    @Inject
    PobranieWynikuZUSV5(TrescMapper trescMapper) {
        this.trescMapper = trescMapper;
    }

    public List<SkladkaZdrowotna> pobierz(Tresc tresc) {
        List<SkladkaZdrowotna> skladki = new ArrayList<>();
        // The request holds the period dates that the response lacks, so it is read and
        // unmarshalled before the response.
        Tresc zadanieTresc = trescMapper.znajdzZadanieDlaWiadomosci(tresc.getIdWiadomosci());
        KzadZlecenieUdostepnieniaSkladekTyp zadanie = JAXB.unmarshal(new StringReader(zadanieTresc.getTresc()), KzadZlecenieUdostepnieniaSkladekTyp.class);
        KodpPobranieWynikuZleceniaSkladkiTyp odpowiedz = JAXB.unmarshal(new StringReader(tresc.getTresc()), KodpPobranieWynikuZleceniaSkladkiTyp.class);
        List<SkladkiUbezpZdrowotneTyp> skladkiUbezpZdrowotne = odpowiedz.getSkladkiUbezpZdrowotne();
        for (SkladkiUbezpZdrowotneTyp skladaZEmpatii : skladkiUbezpZdrowotne) {
            List<KwotaSkladkiTyp> okresySkladkoweEmpatia = skladaZEmpatii.getListaKwotSkladek().getKwotaSkladki();
            // Removes every null element in place from the unmarshalled list, so the stream below
            // never maps a null period.
            okresySkladkoweEmpatia.removeAll(Collections.singleton(null));
            // A contribution whose periods were all null or absent yields no entry at all, unlike
            // v3, where every contribution becomes one.
            if (okresySkladkoweEmpatia.isEmpty()) {
                continue;
            }
            SkladkaZdrowotna skladkaZdrowotna = new SkladkaZdrowotna();
            skladkaZdrowotna.setUwzglednicWDochodzie(true);
            skladkaZdrowotna.setDataUzyskaniaUprawnien(skladaZEmpatii.getDataUzyskaniaUprawnien());
            skladkaZdrowotna.setDataUtratyUprawnien(skladaZEmpatii.getDataUtratyUprawnien());
            // Each period is created as included, mirroring the contribution-level flag.
            List<OkresSkladkowy> okresy = okresySkladkoweEmpatia.stream()
                    .map(o -> new OkresSkladkowy(true, o.getKwota(), o.getOkresRaportowy()))
                    .collect(Collectors.toList());
            // Sums the period amounts: periods of 100.00 and 50.50 give 150.50. orElse applies
            // only to an empty list, which the skip above already excludes.
            BigDecimal kwotaSkladkiRokBazowy = okresy.stream()
                    .map(OkresSkladkowy::getKwota)
                    .reduce(BigDecimal::add)
                    .orElse(BigDecimal.ZERO);
            skladkaZdrowotna.setKwotaSkladkiRokBazowy(kwotaSkladkiRokBazowy);
            skladkaZdrowotna.setOkresy(okresy);
            DaneOUbezpieczeniuTyp daneOUbezpieczeniu = skladaZEmpatii.getDaneOUbezpieczeniu();
            skladkaZdrowotna.setNazwaTytuluUbezpieczenia(daneOUbezpieczeniu.getNazwaTytuluUbezpieczenia());
            skladkaZdrowotna.setKodTytuluUbezpieczenia(daneOUbezpieczeniu.getKodTytuluUbezpieczenia());
            // Null name parts become empty strings, so a payer without a first name yields a
            // leading space before the name.
            String platnik = Strings.nullToEmpty(daneOUbezpieczeniu.getImiePlatnika()) + " " + Strings.nullToEmpty(daneOUbezpieczeniu.getNazwaPlatnika());
            skladkaZdrowotna.setPlatnik(platnik);
            skladkaZdrowotna.setNipPlatnika(daneOUbezpieczeniu.getNipPlatnika());
            // Every entry gets the same request period, regardless of its own reporting periods.
            OkresOdDoTyp okresOdDo = zadanie.getOkresOdDo();
            skladkaZdrowotna.setOkresOd(okresOdDo.getDataOd());
            skladkaZdrowotna.setOkresDo(okresOdDo.getDataDo());
            skladki.add(skladkaZdrowotna);
        }
        return skladki;
    }
}
