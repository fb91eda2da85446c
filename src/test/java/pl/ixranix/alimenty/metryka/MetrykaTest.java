package pl.ixranix.alimenty.metryka;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static pl.ixranix.alimenty.wydruki.Akcje.akcja;
import static pl.ixranix.alimenty.wydruki.Akcje.bean;
import static pl.ixranix.alimenty.Program.wstaw;

import java.util.Date;
import java.util.List;

import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.action.metryka.ListaMetrykAction;
import pl.ixranix.alimenty.action.metryka.MetrykaAction;
import pl.ixranix.alimenty.action.metryka.NawigacjaMetrykiAction;
import pl.ixranix.alimenty.action.metryka.OkreslenieCzynnosciAction;
import pl.ixranix.alimenty.dao.OkreslenieCzynnosciDAO;
import pl.ixranix.alimenty.dao.SprawaDAO;
import pl.ixranix.alimenty.model.Czynnosc;
import pl.ixranix.alimenty.model.OkreslenieCzynnosci;
import pl.ixranix.alimenty.model.Sprawa;
import pl.ixranix.alimenty.model.enums.OkreslenieCzynnosciEnum;

/** J086 activity types and J085 the case file record with its activities and print. */
class MetrykaTest {

    /** J086: an activity type is added, renamed in the list and deleted. */
    @Test
    void okreslenieCzynnosci() throws Exception {
        OkreslenieCzynnosciAction dodanie = akcja(OkreslenieCzynnosciAction.class, "zapiszCzynnosc");
        OkreslenieCzynnosci okreslenie = new OkreslenieCzynnosci();
        okreslenie.setTekst("Wysłano pismo J086");
        okreslenie.setCzegoDotyczy(OkreslenieCzynnosciEnum.KORESPONDENCJA);
        dodanie.setCzynnosc(okreslenie);
        dodanie.setIdOsoby(1);
        dodanie.setWierzycielCzyDluznik(1);
        dodanie.zapiszCzynnosc();
        assertNotNull(okreslenie.getId());

        OkreslenieCzynnosciDAO dao = bean(OkreslenieCzynnosciDAO.class);
        assertTrue(dao.znajdzPoRodzajuCzynnosci(OkreslenieCzynnosciEnum.KORESPONDENCJA).stream()
                .anyMatch(o -> o.getId().equals(okreslenie.getId())));

        OkreslenieCzynnosciAction lista = akcja(OkreslenieCzynnosciAction.class, "lista");
        assertEquals("/jsp/metryka/okreslenieCzynnosci.jsp", ((ForwardResolution) lista.lista()).getPath());
        okreslenie.setTekst("Doręczono pismo J086");
        lista.setLista(List.of(okreslenie));
        lista.listaZapisz();
        assertEquals("Doręczono pismo J086", dao.znajdzPoId(okreslenie.getId()).getTekst());

        OkreslenieCzynnosciAction usun = akcja(OkreslenieCzynnosciAction.class, "usun");
        usun.setIdCzynnosci(okreslenie.getId());
        usun.usun();
        assertEquals(null, dao.znajdzPoId(okreslenie.getId()));
    }

    /** J085: a record with one activity on a letter is saved, printed with the letter's number, and deleted. */
    @Test
    void metrykaZCzynnosciaIWydruk() throws Exception {
        Integer idOsoby = wstaw("INSERT INTO OSOBA (NAZWISKO, IMIE) VALUES (?, ?)", "Metrykowa", "Anna");
        Integer idPisma = wstaw("INSERT INTO KORESPONDENCJA (ID_OSOBY, NR, DATA_NADANIA) VALUES (?, ?, ?)", idOsoby, "KOR/7/2026",
                java.sql.Date.valueOf("2026-03-02"));
        OkreslenieCzynnosci okreslenie = new OkreslenieCzynnosci();
        okreslenie.setTekst("Wysłano pismo");
        okreslenie.setCzegoDotyczy(OkreslenieCzynnosciEnum.KORESPONDENCJA);
        bean(OkreslenieCzynnosciDAO.class).wstaw(okreslenie);
        // An activity on an executive title shows the title's number in the print as well.
        Integer idTytulu = wstaw("INSERT INTO TYTUL_WYKONAWCZY (ID_DLUZNIKA, NR_TYTULU) VALUES (?, ?)", idOsoby, "TW/85/2026");
        OkreslenieCzynnosci wystawienieTytulu = new OkreslenieCzynnosci();
        wystawienieTytulu.setTekst("Wystawiono tytuł");
        wystawienieTytulu.setCzegoDotyczy(OkreslenieCzynnosciEnum.TYTUL_WYKONAWCZY);
        bean(OkreslenieCzynnosciDAO.class).wstaw(wystawienieTytulu);

        MetrykaAction metryka = akcja(MetrykaAction.class, "zapisz");
        metryka.setIdOsoby(idOsoby);
        metryka.setWierzycielCzyDluznik(1);
        Sprawa sprawa = new Sprawa();
        sprawa.setIdOsoby(idOsoby);
        sprawa.setOznaczenieSprawy("FA.1/2026");
        sprawa.setData(new Date());
        metryka.setSprawa(sprawa);
        Czynnosc czynnosc = new Czynnosc();
        czynnosc.setData(new Date());
        czynnosc.setIdPracownika(1);
        czynnosc.setOkreslenieCzynnosci(okreslenie.getId());
        czynnosc.setIdPomocnicze(idPisma);
        Czynnosc naTytule = new Czynnosc();
        naTytule.setData(new Date());
        naTytule.setIdPracownika(1);
        naTytule.setOkreslenieCzynnosci(wystawienieTytulu.getId());
        naTytule.setIdPomocnicze(idTytulu);
        metryka.setCzynnosci(List.of(czynnosc, naTytule));
        metryka.zapisz();
        assertNotNull(sprawa.getId());

        ListaMetrykAction lista = akcja(ListaMetrykAction.class, "drukuj");
        lista.setIdOsoby(idOsoby);
        assertEquals(1, lista.getSprawy().size());
        lista.setIdSprawy(sprawa.getId());
        assertEquals("/jsp/metryka/wydruk.jsp", ((ForwardResolution) lista.drukuj()).getPath());
        @SuppressWarnings("unchecked")
        List<Czynnosc> czynnosci = (List<Czynnosc>) lista.getContext().getRequest().getAttribute("czynnosci");
        assertEquals(2, czynnosci.size());
        assertEquals(idPisma, czynnosci.get(0).getIdKorespondencji());
        assertEquals("KOR/7/2026", czynnosci.get(0).getIdentyfikatorCzynnosci());
        assertEquals("Wysłano pismo", czynnosci.get(0).getOpisCzynnosci().getTekst());
        assertEquals("TW/85/2026", czynnosci.get(1).getIdentyfikatorCzynnosci());

        // From a decision the program goes to the newest record with an activity on that decision.
        Integer idDecyzji = wstaw("INSERT INTO DECYZJA (ID, NR_DECYZJI) VALUES (NEXT VALUE FOR SEQ_DECYZJA, ?)", "DEC/085");
        wstaw("INSERT INTO CZYNNOSC (ID_SPRAWY, ID_DECYZJI, DATA) VALUES (?, ?, CURRENT_DATE)", sprawa.getId(), idDecyzji);
        NawigacjaMetrykiAction nawigacja = akcja(NawigacjaMetrykiAction.class, "przejdzDoMetrykiDecyzjiWierzyciela");
        nawigacja.idDecyzji = idDecyzji;
        Object[] doSprawy = (Object[]) ((RedirectResolution) nawigacja.przejdzDoMetrykiDecyzjiWierzyciela()).getParameters().get("sprawa");
        assertEquals(sprawa.getId(), doSprawy[0]);

        ListaMetrykAction usun = akcja(ListaMetrykAction.class, "usunMetryke");
        usun.setIdOsoby(idOsoby);
        usun.setIdSprawy(sprawa.getId());
        usun.usunMetryke();
        assertEquals(null, bean(SprawaDAO.class).znajdzPoId(sprawa.getId()));
    }
}
