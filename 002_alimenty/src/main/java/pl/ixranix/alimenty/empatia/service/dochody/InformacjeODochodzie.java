/*
 * Turns a stored income-information response into PIT records on the shared
 * WynikWywolaniaUslugiEpodatki. The Tresc carries a class name and an XML body. The class name
 * must resolve to the expected response type before JAXB unmarshals the body. The primary person's
 * declarations are appended first, then the additional person's, and utworzPIT flags each group.
 */
package pl.ixranix.alimenty.empatia.service.dochody;

import com.google.common.base.MoreObjects;

import java.io.StringReader;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.enterprise.context.ApplicationScoped;
import javax.xml.bind.JAXB;

import pl.gov.mpips.xsd.csizs.pi.mf.v9.DaneODochodachTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v9.DeklaracjaPITTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v9.InformacjeODochodzieTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v9.KodpPobierzInformacjeODochodzieTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v9.OsobaPodatnikTyp;
import pl.ixranix.alimenty.empatia.service.PodpowiadanieDochodowISkladek.WynikWywolaniaUslugiEpodatki;
import pl.ixranix.alimenty.empatia.model.Tresc;

@ApplicationScoped
public class InformacjeODochodzie {

    void ustawZInformacjiODochodzie(Tresc tresc, WynikWywolaniaUslugiEpodatki wynik) throws ClassNotFoundException {
        // An unknown class name makes Class.forName throw ClassNotFoundException to the caller,
        // while a known but different class ends in the RuntimeException below.
        Class<?> klasa = Class.forName(tresc.getKlasa());
        if (klasa == KodpPobierzInformacjeODochodzieTyp.class) {
            KodpPobierzInformacjeODochodzieTyp odpowiedz = JAXB.unmarshal(new StringReader(tresc.getTresc()), KodpPobierzInformacjeODochodzieTyp.class);
            // The response time is stored before the data check, so it is set even when the
            // response holds no income data.
            wynik.setDataCzas(tresc.getCzas());
            InformacjeODochodzieTyp informacjeODochodzie = odpowiedz.getInformacjeODochodzie();
            DaneODochodachTyp daneODochodach = informacjeODochodzie.getDaneODochodach();
            if (daneODochodach == null) {
                return;
            }
            // Records are appended, so any PIT entries already on wynik stay.
            wynik.getPity().addAll(utworzPIT(daneODochodach.getOsobaPodstawowa(), false));
            wynik.getPity().addAll(utworzPIT(daneODochodach.getOsobaDodatkowa(), true));
        } else {
            throw new RuntimeException("Nieobsługiwana klasa: " + klasa);
        }
    }

    private List<WynikWywolaniaUslugiEpodatki.PIT> utworzPIT(OsobaPodatnikTyp osoba, boolean dochodDrugiejOsoby) {
        List<WynikWywolaniaUslugiEpodatki.PIT> wynik = new ArrayList<>();
        if (osoba == null) {
            return wynik;
        }
        for (DeklaracjaPITTyp pit: osoba.getPit()) {
            WynikWywolaniaUslugiEpodatki.PIT p = new WynikWywolaniaUslugiEpodatki.PIT();
            p.setPesel(osoba.getPesel());
            // Only the primary person's declarations count toward income: the additional person's
            // PIT gets uwzglednicWDochodzie false and dochodDrugiejOsoby true.
            p.setUwzglednicWDochodzie(!dochodDrugiejOsoby);
            p.setDochodDrugiejOsoby(dochodDrugiejOsoby);
            p.setTyp(pit.getTyp());
            // The limit flag is stored as the text "T" or "N", while the joint flag below becomes
            // a boolean that is true only for the exact text "T".
            p.setCzyPrzekroczonyProg(pit.isCzyLimit() ? "T" : "N");
            p.setCzyWspolne(Objects.equals("T", pit.getCzyWspolne()));
            // Missing amounts become BigDecimal.ZERO, so later sums never meet null.
            p.setDochod(MoreObjects.firstNonNull(pit.getDochod(), BigDecimal.ZERO));
            p.setDochodDzieci(MoreObjects.firstNonNull(pit.getDochodMaloletnich(), BigDecimal.ZERO));
            p.setDochodyOsiagnieteZaGranica(MoreObjects.firstNonNull(pit.getDochodyOsiagnieteZaGranica(), BigDecimal.ZERO));
            p.setNaleznyPodatek(MoreObjects.firstNonNull(pit.getNaleznyPodatek(), BigDecimal.ZERO));
            p.setSkladkaUbezpSpol(MoreObjects.firstNonNull(pit.getSkladkaUbezpSpol(), BigDecimal.ZERO));
            wynik.add(p);
        }
        return wynik;
    }

}
