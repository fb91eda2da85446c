/*
 * Builds SkladkaZdrowotna records from a stored contribution response together with the request
 * that produced it. TrescMapper finds the request by the response's message id, because the
 * reporting period is read only from the request. Each response entry with at least one non-null
 * amount becomes one record. Its periods, base-year total, insurance title and payer come from
 * that entry.
 */
package pl.ixranix.alimenty.empatia.service.dochody;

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

import lombok.NoArgsConstructor;

import pl.gov.mpips.xsd.csizs.pi.zus.v5.DaneOUbezpieczeniuTyp;
import pl.gov.mpips.xsd.csizs.pi.zus.v5.KodpPobranieWynikuZleceniaSkladkiTyp;
import pl.gov.mpips.xsd.csizs.pi.zus.v5.KwotaSkladkiTyp;
import pl.gov.mpips.xsd.csizs.pi.zus.v5.KzadZlecenieUdostepnieniaSkladekTyp;
import pl.gov.mpips.xsd.csizs.pi.zus.v5.OkresOdDoTyp;
import pl.gov.mpips.xsd.csizs.pi.zus.v5.SkladkiUbezpZdrowotneTyp;
import pl.ixranix.alimenty.empatia.mapper.TrescMapper;
import pl.ixranix.alimenty.empatia.model.Tresc;

/**
 * The Lombok no-argument constructor lets CDI create the proxy an application-scoped bean needs;
 * only the injected constructor sets trescMapper.
 */
@NoArgsConstructor
@ApplicationScoped
class PobranieWynikuZUSV5 {

    private TrescMapper trescMapper;

    @Inject
    PobranieWynikuZUSV5(TrescMapper trescMapper) {
        this.trescMapper = trescMapper;
    }

    public List<SkladkaZdrowotna> pobierz(Tresc tresc) {
        List<SkladkaZdrowotna> skladki = new ArrayList<>();
        Tresc zadanieTresc = trescMapper.znajdzZadanieDlaWiadomosci(tresc.getIdWiadomosci());
        KzadZlecenieUdostepnieniaSkladekTyp zadanie = JAXB.unmarshal(new StringReader(zadanieTresc.getTresc()), KzadZlecenieUdostepnieniaSkladekTyp.class);
        KodpPobranieWynikuZleceniaSkladkiTyp odpowiedz = JAXB.unmarshal(new StringReader(tresc.getTresc()), KodpPobranieWynikuZleceniaSkladkiTyp.class);
        List<SkladkiUbezpZdrowotneTyp> skladkiUbezpZdrowotne = odpowiedz.getSkladkiUbezpZdrowotne();
        for (SkladkiUbezpZdrowotneTyp skladaZEmpatii: skladkiUbezpZdrowotne) {
            List<KwotaSkladkiTyp> okresySkladkoweEmpatia = skladaZEmpatii.getListaKwotSkladek().getKwotaSkladki();
            // Null items are removed from the unmarshalled list in place, and an entry left with
            // no items is skipped, so no record is produced without periods.
            okresySkladkoweEmpatia.removeAll(Collections.singleton(null));
            if (okresySkladkoweEmpatia.isEmpty()) {
                continue;
            }
            SkladkaZdrowotna skladkaZdrowotna = new SkladkaZdrowotna();
            skladkaZdrowotna.setUwzglednicWDochodzie(true);
            skladkaZdrowotna.setDataUzyskaniaUprawnien(skladaZEmpatii.getDataUzyskaniaUprawnien());
            skladkaZdrowotna.setDataUtratyUprawnien(skladaZEmpatii.getDataUtratyUprawnien());
            List<OkresSkladkowy> okresy = okresySkladkoweEmpatia.stream().map(o -> new OkresSkladkowy(true, o.getKwota(), o.getOkresRaportowy())).collect(Collectors.toList());
            // Sums every period amount; for example, amounts 100.50 and 200.25 give a base-year
            // total of 300.75.
            BigDecimal kwotaSkladkiRokBazowy = okresy.stream().map(OkresSkladkowy::getKwota).reduce(BigDecimal::add).orElse(BigDecimal.ZERO);
            skladkaZdrowotna.setKwotaSkladkiRokBazowy(kwotaSkladkiRokBazowy);
            skladkaZdrowotna.setOkresy(okresy);
            DaneOUbezpieczeniuTyp daneOUbezpieczeniu = skladaZEmpatii.getDaneOUbezpieczeniu();
            skladkaZdrowotna.setNazwaTytuluUbezpieczenia(daneOUbezpieczeniu.getNazwaTytuluUbezpieczenia());
            skladkaZdrowotna.setKodTytuluUbezpieczenia(daneOUbezpieczeniu.getKodTytuluUbezpieczenia());
            // Missing name parts become empty text, so the joined value always contains the space;
            // with only a payer name "ABC" it is " ABC".
            String platnik = Strings.nullToEmpty(daneOUbezpieczeniu.getImiePlatnika()) + " " + Strings.nullToEmpty(daneOUbezpieczeniu.getNazwaPlatnika());
            skladkaZdrowotna.setPlatnik(platnik);
            skladkaZdrowotna.setNipPlatnika(daneOUbezpieczeniu.getNipPlatnika());
            // Every record from one response gets the same period, taken from the request.
            OkresOdDoTyp okresOdDo = zadanie.getOkresOdDo();
            skladkaZdrowotna.setOkresOd(okresOdDo.getDataOd());
            skladkaZdrowotna.setOkresDo(okresOdDo.getDataDo());

            skladki.add(skladkaZdrowotna);
        }
        return skladki;
    }

}
