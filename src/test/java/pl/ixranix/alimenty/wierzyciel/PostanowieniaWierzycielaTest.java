package pl.ixranix.alimenty.wierzyciel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Date;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.StronaJsp;
import pl.ixranix.alimenty.action.osoba.PostanowieniaWierzycielaAction;
import pl.ixranix.alimenty.model.PostanowienieWsDluznika;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.wierzyciel.wniosek.DodawanieWnioskuTest;

/** A court ruling recorded for a creditor's application shows on the creditor's list. */
class PostanowieniaWierzycielaTest {

    @Test
    void postanowienieZapisaneNaLiscieWierzyciela() throws Exception {
        Wniosek wniosek = DodawanieWnioskuTest.dodajWniosek();
        PostanowieniaWierzycielaAction akcja = Akcje.akcja(PostanowieniaWierzycielaAction.class, "/osoba/PostanowieniaWierzyciela.action");
        akcja.setIdWierzyciela(wniosek.getIdWierzyciela());
        assertEquals(1, akcja.getWnioski().size());
        // The form ties the ruling to the creditor in the hidden field its page fills from the action.
        assertEquals("${actionBean.idWierzyciela}", new StronaJsp("/jsp/osoby/postanowienieWierzyciela.jsp").wartosc("postanowienie.idDluznika", akcja));
        PostanowienieWsDluznika postanowienie = new PostanowienieWsDluznika();
        postanowienie.setIdDluznika(akcja.getIdWierzyciela());
        postanowienie.setIdWniosku(wniosek.getId());
        postanowienie.setNr("III RC 12/26");
        postanowienie.setData(new Date());
        postanowienie.setRodzaj("zabezpieczenie");
        akcja.setPostanowienie(postanowienie);
        akcja.zapisz();
        assertEquals("III RC 12/26", akcja.getPostanowienia().get(0).getNr());
    }
}
