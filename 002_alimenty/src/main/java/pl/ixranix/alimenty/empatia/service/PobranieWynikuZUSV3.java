/*
 * Builds the health-insurance contribution list from a ZUS v3 response. It finds the request
 * stored for the same message id, unmarshals both XML texts with JAXB, and creates one
 * SkladkaZdrowotna per contribution returned. The response gives a single annual amount per
 * contribution, and the reporting period is copied from the request.
 */
package pl.ixranix.alimenty.empatia.service;

import com.google.common.base.MoreObjects;
import com.google.common.base.Strings;

import java.io.StringReader;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.xml.bind.JAXB;

import pl.gov.mpips.xsd.csizs.pi.zus.v3.DaneOUbezpieczeniuTyp;
import pl.gov.mpips.xsd.csizs.pi.zus.v3.KodpPobranieWynikuZleceniaSkladkiTyp;
import pl.gov.mpips.xsd.csizs.pi.zus.v3.KzadZlecenieUdostepnieniaSkladekTyp;
import pl.gov.mpips.xsd.csizs.pi.zus.v3.OkresOdDoTyp;
import pl.gov.mpips.xsd.csizs.pi.zus.v3.SkladkiUbezpZdrowotneTyp;
import pl.ixranix.alimenty.empatia.mapper.TrescMapper;
import pl.ixranix.alimenty.empatia.model.Tresc;
import pl.ixranix.alimenty.empatia.service.PodpowiadanieDochodowISkladek.SkladkaZdrowotna;

@ApplicationScoped
class PobranieWynikuZUSV3 {

    /**
     * Set only by the injecting constructor; with the no-argument constructor it stays null and
     * pobierz cannot run.
     */
    private TrescMapper trescMapper;

    /**
     * A no-argument constructor lets CDI create proxies for the application-scoped bean.
     */
    public PobranieWynikuZUSV3() {
    }

    @Inject
    PobranieWynikuZUSV3(TrescMapper trescMapper) {
        this.trescMapper = trescMapper;
    }

    public List<SkladkaZdrowotna> pobierz(Tresc tresc) {
        List<SkladkaZdrowotna> skladki = new ArrayList<>();
        // Looks up the request message this response answers. Its period is needed below and is
        // not in the response itself.
        Tresc zadanieTresc = trescMapper.znajdzZadanieDlaWiadomosci(tresc.getIdWiadomosci());
        KzadZlecenieUdostepnieniaSkladekTyp zadanie = JAXB.unmarshal(new StringReader(zadanieTresc.getTresc()), KzadZlecenieUdostepnieniaSkladekTyp.class);
        KodpPobranieWynikuZleceniaSkladkiTyp odpowiedz = JAXB.unmarshal(new StringReader(tresc.getTresc()), KodpPobranieWynikuZleceniaSkladkiTyp.class);
        List<SkladkiUbezpZdrowotneTyp> skladkiUbezpZdrowotne = odpowiedz.getSkladkiUbezpZdrowotne();
        for (SkladkiUbezpZdrowotneTyp skladaZEmpatii : skladkiUbezpZdrowotne) {
            SkladkaZdrowotna skladkaZdrowotna = new SkladkaZdrowotna();
            // Every contribution starts out counted in income.
            skladkaZdrowotna.setUwzglednicWDochodzie(true);
            skladkaZdrowotna.setDataUzyskaniaUprawnien(skladaZEmpatii.getDataUzyskaniaUprawnien());
            skladkaZdrowotna.setDataUtratyUprawnien(skladaZEmpatii.getDataUtratyUprawnien());
            // A missing amount becomes zero.
            skladkaZdrowotna.setKwotaSkladkiRokBazowy(MoreObjects.firstNonNull(skladaZEmpatii.getKwotaSkladki(), BigDecimal.ZERO));
            DaneOUbezpieczeniuTyp daneOUbezpieczeniu = skladaZEmpatii.getDaneOUbezpieczeniu();
            skladkaZdrowotna.setNazwaTytuluUbezpieczenia(daneOUbezpieczeniu.getNazwaTytuluUbezpieczenia());
            skladkaZdrowotna.setKodTytuluUbezpieczenia(daneOUbezpieczeniu.getKodTytuluUbezpieczenia());
            // Null name parts become empty strings, so a payer with only a name and no first name
            // yields " Name" with a leading space, never the text "null".
            String platnik = Strings.nullToEmpty(daneOUbezpieczeniu.getImiePlatnika()) + " " + Strings.nullToEmpty(daneOUbezpieczeniu.getNazwaPlatnika());
            skladkaZdrowotna.setPlatnik(platnik);
            skladkaZdrowotna.setNipPlatnika(daneOUbezpieczeniu.getNipPlatnika());
            // The request period is the same for every entry, so each contribution carries
            // identical OkresOd and OkresDo dates.
            OkresOdDoTyp okresOdDo = zadanie.getOkresOdDo();
            skladkaZdrowotna.setOkresOd(okresOdDo.getDataOd());
            skladkaZdrowotna.setOkresDo(okresOdDo.getDataDo());
            skladki.add(skladkaZdrowotna);
        }
        return skladki;
    }

}
