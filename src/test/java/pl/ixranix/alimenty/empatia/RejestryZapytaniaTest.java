/*
 * Exercises the CEIDG, CEPiK and KRS query actions, some through direct setters and some through
 * Stripes form submission. The CEIDG test chains two queries: the identifier read from the first
 * NIP answer becomes the criterion of the full-data query. The form tests pass parameters through
 * Akcje.wyslij, whose returned text holds the error messages; an empty string means the submission
 * passed validation. Results are compared as comma-joined lists, so an extra or missing entry
 * fails the assertion just as a wrong one does.
 */
package pl.ixranix.alimenty.empatia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import pl.gov.mpips.xsd.csizs.pi.cepik.v2.KryteriaWymAdresTyp;
import pl.gov.mpips.xsd.csizs.pi.cepik.v2.KryteriaWymRegonTyp;
import pl.gov.mpips.xsd.csizs.pi.cepik.v2.KzadUdostepnianieDanychCEPTyp;
import pl.gov.mpips.xsd.csizs.pi.ceidg.v3.KryteriaWymDanePelneTyp;
import pl.gov.mpips.xsd.csizs.pi.ceidg.v3.KzadUdostepnianieDanychCeidgTyp;
import pl.gov.mpips.xsd.csizs.pi.krs.v2.KryteriaWyszPodmiotuBezKRSTyp;
import pl.ixranix.alimenty.empatia.action.ceidg.EmpatiaCEIDG_Udostepnienie_DaneFirmy_Action;
import pl.ixranix.alimenty.empatia.action.ceidg.EmpatiaCEIDG_Udostepnienie_DanePelne_Action;
import pl.ixranix.alimenty.empatia.action.ceidg.EmpatiaCEIDG_Udostepnienie_NIP_Action;
import pl.ixranix.alimenty.empatia.action.cepik.EmpatiaCepik_DanePojazdow_Adres_Action;
import pl.ixranix.alimenty.empatia.action.cepik.EmpatiaCepik_DanePojazdow_Regon_Action;
import pl.ixranix.alimenty.empatia.action.krs.EmpatiaKRS_Udostepnienie_Adres_Action;
import pl.ixranix.alimenty.model.Osoba;

/** CEIDG by NIP, then the entry's full data; CEPiK vehicles by address and a firm's by REGON; KRS by name and seat. */
class RejestryZapytaniaTest {

    @Test
    void dzialalnoscPoNipIPelneDaneWpisu() throws Exception {
        Osoba osoba = Akcje.osoba("87032214560", "Anna", "Kowalska");
        Akcje.wybierzOsobe(osoba.getId());
        EmpatiaCEIDG_Udostepnienie_NIP_Action poNip = Akcje.akcja(EmpatiaCEIDG_Udostepnienie_NIP_Action.class);
        poNip.ustawDaneZWniosku();
        // This relies on ustawDaneZWniosku having created the NIP criteria object; the NIP set
        // here replaces any value it filled in.
        poNip.getZadanie().getKryteriaWymDaneNip().setKryteriaNip("6127654321");
        poNip.udostepnijDane();
        assertTrue(Akcje.bledy(poNip).isEmpty(), Akcje.bledy(poNip));
        var wpis = poNip.getOdpowiedz().getDzialalnosc().get(0);
        assertEquals("SALON FRYZJERSKI ANNA KOWALSKA", wpis.getNazwaFirmy());

        EmpatiaCEIDG_Udostepnienie_DanePelne_Action pelne = Akcje.akcja(EmpatiaCEIDG_Udostepnienie_DanePelne_Action.class);
        pelne.setZadanie(new KzadUdostepnianieDanychCeidgTyp());
        pelne.getZadanie().setKryteriaWymPelneDane(new KryteriaWymDanePelneTyp());
        // The identifier of the first entry of the NIP answer is the only criterion of the
        // full-data query.
        pelne.getZadanie().getKryteriaWymPelneDane().setIdentyfikator(wpis.getIdentyfikator());
        pelne.udostepnijDane();
        // Joining every REGON means the answer must hold exactly one entry with this number.
        assertEquals("027654321", pelne.getOdpowiedz().getDzialalnosc().stream().map(d -> d.getRegon()).collect(Collectors.joining(",")));
    }

    /** The form's fields reach the action through Stripes' binding and the action's required rules. */
    @Test
    void formularzFirmyWymagaNazwy() throws Exception {
        EmpatiaCEIDG_Udostepnienie_DaneFirmy_Action bezNazwy = Akcje.akcja(EmpatiaCEIDG_Udostepnienie_DaneFirmy_Action.class);
        // Only the NIP is submitted, so validation should reject the request for the missing firm
        // name.
        Akcje.wyslij(bezNazwy, "udostepnijDane", "zadanie.kryteriaWymDaneFirmy.kryteriaNip", "6121234567");
        // The key set of the validation errors, printed as a list, must name only the firm-name
        // field.
        assertEquals("[zadanie.kryteriaWymDaneFirmy.kryteriaNazwaFirmy]", bezNazwy.getContext().getValidationErrors().keySet().toString());

        EmpatiaCEIDG_Udostepnienie_DaneFirmy_Action zNazwa = Akcje.akcja(EmpatiaCEIDG_Udostepnienie_DaneFirmy_Action.class);
        // Only the firm name is bound here, and an empty string back from wyslij means it passed
        // validation.
        assertEquals("", Akcje.wyslij(zNazwa, "udostepnijDane", "zadanie.kryteriaWymDaneFirmy.kryteriaNazwaFirmy", "usługi transportowe"));
        zNazwa.udostepnijDane();
        // The answer carries a NIP although this action was sent none, so the lookup ran on the
        // name alone.
        assertEquals("6121234567", zNazwa.getOdpowiedz().getDzialalnosc().get(0).getNip());
    }

    @Test
    void pojazdyPoAdresieIPoRegonieFirmy() throws Exception {
        EmpatiaCepik_DanePojazdow_Adres_Action poAdresie = Akcje.akcja(EmpatiaCepik_DanePojazdow_Adres_Action.class);
        poAdresie.setZadanie(new KzadUdostepnianieDanychCEPTyp());
        KryteriaWymAdresTyp adres = new KryteriaWymAdresTyp();
        adres.setMiejscowosc("Przykładowo");
        adres.setUlica("Lipowa");
        adres.setNrDomu("12");
        poAdresie.getZadanie().setKryteriaWymAdres(adres);
        // fix is called after the criteria are set and before danePojazdow; the REGON query below
        // keeps the same order.
        poAdresie.fix();
        poAdresie.danePojazdow();
        assertTrue(Akcje.bledy(poAdresie).isEmpty(), Akcje.bledy(poAdresie));
        // Exactly one registration number is expected at this address.
        assertEquals("DBL 55K01", poAdresie.getOdpowiedz().getPojazd().stream().map(p -> p.getNrRejestracyjny()).collect(Collectors.joining(",")));

        EmpatiaCepik_DanePojazdow_Regon_Action poRegonie = Akcje.akcja(EmpatiaCepik_DanePojazdow_Regon_Action.class);
        poRegonie.setZadanie(new KzadUdostepnianieDanychCEPTyp());
        poRegonie.getZadanie().setKryteriaWymRegon(new KryteriaWymRegonTyp());
        poRegonie.getZadanie().getKryteriaWymRegon().setRegon("029998877");
        poRegonie.fix();
        poRegonie.danePojazdow();
        var pojazd = poRegonie.getOdpowiedz().getPojazd().get(0);
        assertEquals("DBL 90210", pojazd.getNrRejestracyjny());
        // The owner is checked by prefix only, with the full value as the failure message.
        assertTrue(pojazd.getWlasciciel().startsWith("PRZYKŁADOWA SPÓŁKA"), pojazd.getWlasciciel());
    }

    @Test
    void podmiotWKrsPoNazwieISiedzibie() throws Exception {
        EmpatiaKRS_Udostepnienie_Adres_Action bezKryteriow = Akcje.akcja(EmpatiaKRS_Udostepnienie_Adres_Action.class);
        // With no criteria submitted, the returned text holds only the criteria message.
        assertEquals("Proszę podać kryteria wyszukiwania | ", Akcje.wyslij(bezKryteriow, "udostepnijDane"));

        Akcje.wybierzOsobe(Akcje.osoba("85061501237", "Jan", "Nowak").getId());
        EmpatiaKRS_Udostepnienie_Adres_Action krs = Akcje.akcja(EmpatiaKRS_Udostepnienie_Adres_Action.class);
        krs.ustawDaneZWniosku();
        // ustawDaneZWniosku must have built the nested request, since the criteria are reached
        // through four getters without a null check.
        KryteriaWyszPodmiotuBezKRSTyp kryteria = krs.getZadanie().getZadanie().getKryteria().getKryteria();
        kryteria.setNazwa("spółdzielnia");
        kryteria.setMiejscowosc("Przykładowo");
        krs.udostepnijDane();
        assertTrue(Akcje.bledy(krs).isEmpty(), Akcje.bledy(krs));
        assertEquals("0000654321", krs.getOdpowiedz().getPodmiot().stream().map(p -> p.getNumerKRS()).collect(Collectors.joining(",")));
        // The search ran by name and town only, so the request's KRS number is still null after
        // the call.
        assertNull(krs.getZadanie().getZadanie().getKryteria().getNumerKRS());
    }
}
