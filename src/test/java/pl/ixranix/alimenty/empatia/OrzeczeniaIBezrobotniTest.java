/*
 * Tests the AC unemployed register and EKSMOoN rulings, for a person chosen in context or typed
 * into a form. The two AC tests run inside zKodemPowiatu, which stores district code 0201 in the
 * Empatia settings and restores the previous code afterward. The verification test first shows the
 * form refusing without a ruling, then binds an interview with a ruling number in the session's
 * context action. Form tests post field pairs through Akcje.wyslij, whose returned validation text
 * is empty when the form passes, and then call the service method directly.
 */
package pl.ixranix.alimenty.empatia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.enterprise.inject.spi.CDI;

import net.sourceforge.stripes.validation.ValidationErrors;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.dao.OrzeczenieNiepelnosprawnoscDAO;
import pl.ixranix.alimenty.empatia.action.EmpatiaKontekstWywolaniaUslugiAction;
import pl.ixranix.alimenty.empatia.action.ac.EmpatiaAC_Udostepnienie_Dokument_Action;
import pl.ixranix.alimenty.empatia.action.ac.EmpatiaAC_Udostepnienie_Pesel_Action;
import pl.ixranix.alimenty.empatia.action.eksmoon.EmpatiaEksmoon_Udostepnienie_DaneOsoby_Action;
import pl.ixranix.alimenty.empatia.action.eksmoon.EmpatiaEksmoon_Weryfikacja_Pesel_Action;
import pl.ixranix.alimenty.empatia.mapper.EmpatiaMapper;
import pl.ixranix.alimenty.empatia.model.Empatia;
import pl.ixranix.alimenty.model.OrzeczenieNiepelnosprawnosc;
import pl.ixranix.alimenty.model.Osoba;

/** The unemployed register (AC, asked with the office's district code) and EKSMOoN disability rulings. */
class OrzeczeniaIBezrobotniTest {

    @Test
    void statusBezrobotnegoOsobyZKontekstu() throws Throwable {
        zKodemPowiatu(() -> {
            Osoba osoba = Akcje.osoba("02231505675", "Piotr", "Nowak");
            Akcje.wybierzOsobe(osoba.getId());
            // ustawDane fills the request from the context person before udostepnijDane. Errors
            // are checked before the first person of the answer is read.
            EmpatiaAC_Udostepnienie_Pesel_Action ac = Akcje.akcja(EmpatiaAC_Udostepnienie_Pesel_Action.class);
            ac.ustawDane();
            ac.udostepnijDane();
            assertTrue(Akcje.bledy(ac).isEmpty(), Akcje.bledy(ac));
            assertEquals("BEZROBOTNY", ac.getOdpowiedz().getOsoba().get(0).getStatus());
            assertEquals("TAK", ac.getOdpowiedz().getOsoba().get(0).getPobieranyZasilek());
        });
    }

    @Test
    void weryfikacjaOrzeczeniaOsobyZKontekstu() throws Exception {
        Akcje.systemZarejestrowany();
        Osoba osoba = Akcje.osoba("85061501237", "Jan", "Nowak");
        Akcje.wybierzOsobe(osoba.getId());
        EmpatiaEksmoon_Weryfikacja_Pesel_Action eksmoon = Akcje.akcja(EmpatiaEksmoon_Weryfikacja_Pesel_Action.class);
        // Without a ruling in the context (interview or application) the form refuses the call.
        ValidationErrors bledy = new ValidationErrors();
        eksmoon.sprawdzDane(bledy);
        assertFalse(bledy.isEmpty());

        // The context page lists the debtor's interviews and binds the one chosen: its ruling lets the call go.
        pl.ixranix.alimenty.Strony.sprawdzPolaStripes("jsp/empatia/uslugi.jsp", EmpatiaKontekstWywolaniaUslugiAction.class);
        assertTrue(pl.ixranix.alimenty.Strony.tekst("jsp/empatia/uslugi.jsp").contains("name=\"kontekstWywolaniaUslugBean.idWywiadu\""));
        pl.ixranix.alimenty.model.WywiadAlimentacyjny wywiad = new pl.ixranix.alimenty.model.WywiadAlimentacyjny();
        wywiad.setIdDluznika(osoba.getId());
        // nanoTime modulo 100000 gives at most five digits after W/ while still varying between
        // runs.
        wywiad.setNumer("W/" + System.nanoTime() % 100000);
        wywiad.setDataWywiadu(java.time.LocalDate.now());
        wywiad.setNrOrzeczenia("OZN/0201/77/2019");
        CDI.current().select(pl.ixranix.alimenty.dao.WywiadAlimentacyjnyDAO.class).get().wstaw(wywiad);
        // The context action is held in the HTTP session under its URL binding. Setting the
        // interview id on it changes the context that the next action reads.
        EmpatiaKontekstWywolaniaUslugiAction kontekst = (EmpatiaKontekstWywolaniaUslugiAction) Akcje.sesja().getSession()
                .getAttribute("/EmpatiaKontekstWywolaniaUslugi.action");
        // Only the one interview just stored for this debtor is expected in the list.
        assertEquals(java.util.List.of(wywiad.getNumer()), kontekst.getWywiady().stream().map(pl.ixranix.alimenty.model.WywiadAlimentacyjny::getNumer)
                .collect(java.util.stream.Collectors.toList()));
        kontekst.getKontekstWywolaniaUslugBean().setIdWywiadu(wywiad.getId());
        bledy = new ValidationErrors();
        // A new action is taken so that it reads the context with the interview now set.
        eksmoon = Akcje.akcja(EmpatiaEksmoon_Weryfikacja_Pesel_Action.class);
        eksmoon.sprawdzDane(bledy);
        assertTrue(bledy.isEmpty(), bledy.toString());

        eksmoon.ustawDaneZWniosku();
        eksmoon.weryfikujOrzeczenie();
        assertTrue(Akcje.bledy(eksmoon).isEmpty(), Akcje.bledy(eksmoon));
        assertTrue(eksmoon.getOdpowiedz().getCzyZgodne());
        assertEquals("UMIARKOWANY", eksmoon.getOdpowiedz().getOrzeczenie().get(0).getStopienNiepelnosprawnosci());
    }

    @Test
    void statusBezrobotnegoWgDokumentuZFormularza() throws Throwable {
        zKodemPowiatu(() -> {
            // No scope of the data chosen: the form's own message.
            Akcje.wybierzOsobe(Akcje.osoba("02231505675", "Piotr", "Nowak").getId());
            EmpatiaAC_Udostepnienie_Dokument_Action ac = Akcje.akcja(EmpatiaAC_Udostepnienie_Dokument_Action.class);
            // With no data scope chosen, the returned validation text must mention zakres.
            assertTrue(Akcje.wyslij(ac, "udostepnijDane", "zadanie.KWymDok.nrDokTozsam", "AXY112233").contains("zakres"));

            ac = Akcje.akcja(EmpatiaAC_Udostepnienie_Dokument_Action.class);
            // Empty text means the form passed, and the bound action is then used to call
            // udostepnijDane directly.
            assertEquals("", Akcje.wyslij(ac, "udostepnijDane", "zadanie.KWymDok.nrDokTozsam", "AXY112233",
                    "zadanie.zakresDanych.pobieranyZasilek", "true"));
            ac.udostepnijDane();
            assertTrue(Akcje.bledy(ac).isEmpty(), Akcje.bledy(ac));
            assertEquals("02231505675", ac.getOdpowiedz().getOsoba().get(0).getPesel());
            assertEquals("BEZROBOTNY", ac.getOdpowiedz().getOsoba().get(0).getStatus());
        });
    }

    @Test
    void udostepnienieOrzeczeniaWgDanychOsobyZFormularza() throws Exception {
        Akcje.systemZarejestrowany();
        Osoba osoba = Akcje.osoba("85061501237", "Jan", "Nowak");
        // The ruling is stored against both the person and the application chosen in context.
        Integer idWniosku = Akcje.wybierzOsobeIWniosek(osoba.getId(), "EKSMOON/" + System.nanoTime());
        OrzeczenieNiepelnosprawnosc orzeczenie = new OrzeczenieNiepelnosprawnosc();
        orzeczenie.setIdOsoby(osoba.getId());
        orzeczenie.setIdWniosku(idWniosku);
        orzeczenie.setNumer("OZN/0201/77/2019");
        CDI.current().select(OrzeczenieNiepelnosprawnoscDAO.class).get().wstaw(orzeczenie);
        // This is the prefix of the person criteria fields. The array below alternates field name
        // and value.
        String k = "zadanie.kryteriaOsoba.kryteriaWymDaneOsoby.";
        String[] osobaIKontekst = {k + "imie1", "Jan", k + "nazwisko", "Nowak", k + "dataUrodzenia", "1985-06-15",
                "zadanie.kontekstSwiadczenia.swiadczenie", "3701", "zadanie.dataWeryfikacji", "2026-12-01"};

        // Neither the ruling's number nor the degree: the form's own message.
        EmpatiaEksmoon_Udostepnienie_DaneOsoby_Action eksmoon = Akcje.akcja(EmpatiaEksmoon_Udostepnienie_DaneOsoby_Action.class);
        assertTrue(Akcje.wyslij(eksmoon, "udostepnij", osobaIKontekst).contains("nr orzeczenia lub stopień"));

        eksmoon = Akcje.akcja(EmpatiaEksmoon_Udostepnienie_DaneOsoby_Action.class);
        // copyOf adds two places after the existing pairs, for the ruling number's field name and
        // its value.
        String[] pola = java.util.Arrays.copyOf(osobaIKontekst, osobaIKontekst.length + 2);
        pola[pola.length - 2] = "zadanie.kryteriaNiepelnosprawnosc.nrOrzeczenia";
        pola[pola.length - 1] = "OZN/0201/77/2019";
        assertEquals("", Akcje.wyslij(eksmoon, "udostepnij", pola));
        eksmoon.udostepnij();
        assertTrue(Akcje.bledy(eksmoon).isEmpty(), Akcje.bledy(eksmoon));
        assertEquals("UMIARKOWANY", eksmoon.getOdpowiedz().getOrzeczenie().get(0).getStopienNiepelnosprawnosci());
        // The benefit code posted as the text 3701 must arrive in the request's context as the
        // number 3701.
        assertEquals(3701L, eksmoon.getZadanie().getKontekstSwiadczenia().getSwiadczenie());
    }

    /** Runs the work with the office's district code of the unemployed register set, as before afterwards. */
    private static void zKodemPowiatu(org.junit.jupiter.api.function.Executable praca) throws Throwable {
        Akcje.systemZarejestrowany();
        EmpatiaMapper empatiaMapper = CDI.current().select(EmpatiaMapper.class).get();
        // The previous code is read first, and the finally block writes it back on the same
        // object, so the settings are restored even when the work fails.
        Empatia empatia = empatiaMapper.pobierz();
        String kodPowiatu = empatia.getAcKodPowiatu();
        empatia.setAcKodPowiatu("0201");
        empatiaMapper.aktualizuj(empatia);
        try {
            praca.execute();
        } finally {
            empatia.setAcKodPowiatu(kodPowiatu);
            empatiaMapper.aktualizuj(empatia);
        }
    }
}
