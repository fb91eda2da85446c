package pl.ixranix.alimenty.empatia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.enterprise.inject.spi.CDI;

import net.sourceforge.stripes.validation.ValidationErrors;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.empatia.action.ac.EmpatiaAC_Udostepnienie_Pesel_Action;
import pl.ixranix.alimenty.empatia.action.eksmoon.EmpatiaEksmoon_Weryfikacja_Pesel_Action;
import pl.ixranix.alimenty.empatia.mapper.EmpatiaMapper;
import pl.ixranix.alimenty.empatia.model.Empatia;
import pl.ixranix.alimenty.model.Osoba;

/** J172 (the unemployed register, AC, asked with the office's district code) and J173 (EKSMOoN disability rulings). */
class OrzeczeniaIBezrobotniTest {

    @Test
    void statusBezrobotnegoOsobyZKontekstu() throws Exception {
        Akcje.systemZarejestrowany();
        EmpatiaMapper empatiaMapper = CDI.current().select(EmpatiaMapper.class).get();
        Empatia empatia = empatiaMapper.pobierz();
        String kodPowiatu = empatia.getAcKodPowiatu();
        empatia.setAcKodPowiatu("0201");
        empatiaMapper.aktualizuj(empatia);
        try {
            Osoba osoba = Akcje.osoba("02231505675", "Piotr", "Nowak");
            Akcje.wybierzOsobe(osoba.getId());
            EmpatiaAC_Udostepnienie_Pesel_Action ac = Akcje.akcja(EmpatiaAC_Udostepnienie_Pesel_Action.class);
            ac.ustawDane();
            ac.udostepnijDane();
            assertTrue(Akcje.bledy(ac).isEmpty(), Akcje.bledy(ac));
            assertEquals("BEZROBOTNY", ac.getOdpowiedz().getOsoba().get(0).getStatus());
            assertEquals("TAK", ac.getOdpowiedz().getOsoba().get(0).getPobieranyZasilek());
        } finally {
            empatia.setAcKodPowiatu(kodPowiatu);
            empatiaMapper.aktualizuj(empatia);
        }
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

        eksmoon.ustawDaneZWniosku();
        eksmoon.weryfikujOrzeczenie();
        assertTrue(Akcje.bledy(eksmoon).isEmpty(), Akcje.bledy(eksmoon));
        assertTrue(eksmoon.getOdpowiedz().getCzyZgodne());
        assertEquals("UMIARKOWANY", eksmoon.getOdpowiedz().getOrzeczenie().get(0).getStopienNiepelnosprawnosci());
    }
}
