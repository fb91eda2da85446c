/*
 * Runs two business-register lookups through their action beans: a CEIDG query built from the
 * selected person's data, and a KRS query built by hand from a KRS number. Each test selects a
 * person, takes the action from Akcje and calls udostepnijDane. It then checks that the action
 * recorded no errors before reading the first entry of the answer.
 */
package pl.ixranix.alimenty.empatia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import pl.gov.mpips.xsd.csizs.pi.krs.v2.KryteriaWyszukiwaniaPodmiotuWKRSTyp;
import pl.gov.mpips.xsd.csizs.pi.krs.v2.KzadUdostepnianieDanychZKRSTyp;
import pl.gov.mpips.xsd.csizs.pi.krs.v2.ZadanieWyszukiwaniaPodmiotuWKRSTyp;
import pl.ixranix.alimenty.empatia.action.ceidg.EmpatiaCEIDG_Udostepnienie_DaneOsoby_Action;
import pl.ixranix.alimenty.empatia.action.krs.EmpatiaKRS_Udostepnienie_KRS_Action;
import pl.ixranix.alimenty.model.Osoba;

/** CEIDG (business activity of the person of the context) and KRS (an entity by its number). */
class RejestryGospodarczeTest {

    @Test
    void dzialalnoscOsobyWCeidg() throws Exception {
        Osoba osoba = Akcje.osoba("87032214560", "Anna", "Kowalska");
        Akcje.wybierzOsobe(osoba.getId());
        EmpatiaCEIDG_Udostepnienie_DaneOsoby_Action ceidg = Akcje.akcja(EmpatiaCEIDG_Udostepnienie_DaneOsoby_Action.class);
        // ustawDaneZWniosku fills the request from the person selected two lines above, so the
        // selection must come first.
        ceidg.ustawDaneZWniosku();
        ceidg.udostepnijDane();
        // The error list is also the failure message, so a failed lookup shows its reason.
        assertTrue(Akcje.bledy(ceidg).isEmpty(), Akcje.bledy(ceidg));
        assertEquals("ZAWIESZONY", ceidg.getOdpowiedz().getDzialalnosc().get(0).getStatus());
    }

    @Test
    void podmiotWKrsPoNumerze() throws Exception {
        Akcje.wybierzOsobe(Akcje.osoba("85061501237", "Jan", "Nowak").getId());
        EmpatiaKRS_Udostepnienie_KRS_Action krs = Akcje.akcja(EmpatiaKRS_Udostepnienie_KRS_Action.class);
        // The request tree is built level by level, because each getter on the following lines
        // reads the object set on the line before.
        KzadUdostepnianieDanychZKRSTyp zadanie = new KzadUdostepnianieDanychZKRSTyp();
        zadanie.setZadanie(new ZadanieWyszukiwaniaPodmiotuWKRSTyp());
        zadanie.getZadanie().setKryteria(new KryteriaWyszukiwaniaPodmiotuWKRSTyp());
        zadanie.getZadanie().getKryteria().setNumerKRS("0000123456");
        krs.setZadanie(zadanie);
        krs.udostepnijDane();
        assertTrue(Akcje.bledy(krs).isEmpty(), Akcje.bledy(krs));
        assertEquals("029998877", krs.getOdpowiedz().getPodmiot().get(0).getRegon());
    }
}
