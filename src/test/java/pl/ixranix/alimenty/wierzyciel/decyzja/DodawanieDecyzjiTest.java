package pl.ixranix.alimenty.wierzyciel.decyzja;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalDate;
import java.util.List;

import javax.enterprise.inject.spi.CDI;

import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.action.decyzja.wierzyciel.wsSwiadczenia.DodawanieDecyzjiAction;
import pl.ixranix.alimenty.dao.DecyzjaDAO;
import pl.ixranix.alimenty.dao.SwiadczenieDAO;
import pl.ixranix.alimenty.dao.SzablonWydrukuDAO;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.Swiadczenie;
import pl.ixranix.alimenty.model.SzablonWydruku;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.enums.TypWzorca;
import pl.ixranix.alimenty.wierzyciel.wniosek.DodawanieWnioskuTest;

/**
 * J025 through the Stripes pages: the decision wizard (step 1 with the application, step 2 with
 * the template, the benefits suggested from the application, saving with "$auto") saves a granting
 * decision of the application's period with an office number and the suggested benefits.
 */
class DodawanieDecyzjiTest {

    @Test
    void decyzjaPrzyznajacaZKreatora() throws Exception {
        Wniosek wniosek = DodawanieWnioskuTest.dodajWniosek(500.0);
        SzablonWydruku szablon = new SzablonWydruku();
        szablon.setNazwa("decyzja przyznająca");
        szablon.setTypWzorca(TypWzorca.SWIADCZENIE);
        Przebieg<DodawanieDecyzjiAction> p = new Przebieg<>(DodawanieDecyzjiAction.class, "/DodawanieDecyzji.action")
                .pole("osoba.id", wniosek.getIdWierzyciela());
        assertEquals("/jsp/decyzja/dodawanieKrok1.jsp", ((ForwardResolution) p.wyslij("przygotujPierwszyKrok", "/jsp/decyzja/decyzja.jsp")).getPath());

        p.pole("decyzja.rodzajDecyzji", "PRZYZNAJACA").pole("decyzja.nrDecyzji", "$auto").pole("decyzja.dataPodjecia", LocalDate.now())
                .pole("decyzja.status", "ZATWIERDZONA").pole("decyzja.idWniosku", wniosek.getId());
        assertEquals("/jsp/decyzja/dodawanieKrok2Przyznajaca.jsp",
                ((ForwardResolution) p.wyslij("przygotujDrugiKrokPrzyznajaca", "/jsp/decyzja/dodawanieKrok1.jsp")).getPath(), p::bledy);
        p.pole("decyzja.okresZasilkowy", p.akcja.getDecyzja().getOkresZasilkowy())
                .pole("decyzja.idSzablonu", CDI.current().select(SzablonWydrukuDAO.class).get().wstaw(szablon));
        p.wyslij("podpowiedzZWniosku", "/jsp/decyzja/dodawanieKrok2Przyznajaca.jsp");
        List<Swiadczenie> podpowiedz = p.akcja.getListaSwiadczen();
        assertFalse(podpowiedz.isEmpty());
        for (int i = 0; i < podpowiedz.size(); i++) {
            Swiadczenie s = podpowiedz.get(i);
            String w = "listaSwiadczen[" + i + "].";
            p.pole(w + "czyPrzyznac", s.getCzyPrzyznac()).pole(w + "idUprawnionego", s.getIdUprawnionego()).pole(w + "idDluznika", s.getIdDluznika())
                    .pole(w + "kodSwiadczenia", s.getKodSwiadczenia()).pole(w + "dataPoczatku", s.getDataPoczatkuLocalDate())
                    .pole(w + "dataKonca", s.getDataKoncaLocalDate()).pole(w + "kwota", s.getKwota())
                    .pole(w + "sposobRealizacji", "3").pole(w + "terminWyplaty", "10");
        }
        assertTrue(p.wyslij("zapisz", "/jsp/decyzja/dodawanieKrok3Przyznajaca.jsp") instanceof RedirectResolution, p::bledy);

        Decyzja zapisana = CDI.current().select(DecyzjaDAO.class).get().znajdzPoId(p.akcja.getDecyzja().getId());
        assertNotEquals("$auto", zapisana.getNrDecyzji());
        assertEquals(wniosek.getOkresZasilkowy(), zapisana.getOkresZasilkowy());
        List<Swiadczenie> swiadczenia = CDI.current().select(SwiadczenieDAO.class).get().listaSwiadczenDecyzja(zapisana.getId());
        assertEquals(podpowiedz.size(), swiadczenia.size());
        assertEquals(500.0, swiadczenia.get(0).getKwota());
    }
}
