package pl.ixranix.alimenty.dluznik;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalDate;
import java.util.List;

import javax.enterprise.inject.spi.CDI;

import net.sourceforge.stripes.action.ActionBean;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.controller.StripesFilter;
import net.sourceforge.stripes.controller.StripesRequestWrapper;
import net.sourceforge.stripes.mock.MockHttpServletRequest;
import net.sourceforge.stripes.mock.MockHttpServletResponse;
import net.sourceforge.stripes.validation.ValidationErrors;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.action.decyzja.dluznik.DecyzjaWsDluznikaAction;
import pl.ixranix.alimenty.action.wniosek.WniosekWsDluznikaAction;
import pl.ixranix.alimenty.dao.DecyzjaWsDluznikaDAO;
import pl.ixranix.alimenty.generic.AlimentyContext;
import pl.ixranix.alimenty.generic.integracja.cdi.CDIPostProcessor;
import pl.ixranix.alimenty.mapper.DluznikZwrotMapper;
import pl.ixranix.alimenty.model.DecyzjaWsDluznika;
import pl.ixranix.alimenty.model.DluznikZwrot;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.WniosekWsDluznika;

/**
 * J066, J062 on their Stripes pages: the fields the pages post (the names in decyzja*.jsp and
 * wniosekWsDluznika.jsp) bound by Stripes' own binder for the event the button names, then the handler.
 */
class StronyStripesDluznikaTest {

    /** The action as Stripes prepares it for the event, with the page's fields bound (and their @Validate checks). */
    private static <T extends ActionBean> T zdarzenie(T akcja, String sciezka, String zdarzenie, ValidationErrors bledy, String... pola) throws Exception {
        MockHttpServletRequest zadanie = Program.zadanie(sciezka);
        for (int i = 0; i < pola.length; i += 2) {
            zadanie.getParameterMap().put(pola[i], new String[] {pola[i + 1]});
        }
        AlimentyContext kontekst = new AlimentyContext();
        kontekst.setServletContext(Program.kontekst());
        // the locale Stripes' filter sets on the request it wraps
        kontekst.setRequest(new StripesRequestWrapper(zadanie) {
            {
                setLocale(StripesFilter.getConfiguration().getLocalePicker().pickLocale(zadanie));
            }
        });
        kontekst.setResponse(new MockHttpServletResponse());
        kontekst.setEventName(zdarzenie);
        akcja.setContext(kontekst);
        new CDIPostProcessor().postProcess(akcja);
        bledy.putAll(StripesFilter.getConfiguration().getActionBeanPropertyBinder().bind(akcja, akcja.getContext(), true));
        return akcja;
    }

    private static String sciezka(Object rozwiazanie) {
        return ((ForwardResolution) rozwiazanie).getPath();
    }

    @Test
    void umorzenie30ProcentPrzezKrokiStronyStripesZapisaneZUmorzeniemZZaswiadczenia() throws Exception {
        Program.zaloguj("admin", "admin123");
        Osoba dluznik = DaneTestowe.dluznik("StripesUmorzenie");
        int idWierzyciela = DaneTestowe.wierzyciel(dluznik);
        DaneTestowe.wyplata(dluznik, idWierzyciela, LocalDate.of(2024, 1, 10), "1000.00");
        int idWniosku = DaneTestowe.wstaw("insert into wniosek (id, id_wierzyciela, okres_zasilkowy, nr, data_wniosku) values (next value for seq_wniosek, ?, ?, ?, ?)",
                idWierzyciela, "2023", "FA/S/1", LocalDate.of(2023, 10, 5));
        int idZasw = DaneTestowe.wstaw("insert into zaswiadczenie_bezskutecznosc (id_wniosku, id_dluznika, id_uprawnionego, sygnatura_kmp) values (?, ?, ?, 'KMP 1/23')",
                idWniosku, dluznik.getId(), idWierzyciela);
        String id = dluznik.getId().toString();
        ValidationErrors bledy = new ValidationErrors();

        DecyzjaWsDluznikaAction krok1 = zdarzenie(new DecyzjaWsDluznikaAction(), "/DecyzjaWsDluznika.action", "dodawanieKrok1", bledy, "osoba.id", id);
        assertEquals("/jsp/decyzjaWsDluznika/decyzja.jsp", sciezka(krok1.daneOgolne()));
        assertEquals(DecyzjaWsDluznikaAction.TRYB_WSTAWIANIA, krok1.getTrybPracy());
        assertTrue(krok1.getPropAutoNrDecyzji().startsWith("DD/"), krok1.getPropAutoNrDecyzji());

        String[] daneOgolne = {"osoba.id", id, "trybPracy", "dodawanie", "decyzja.idDluznika", id, "decyzja.urzedNr", "$auto",
                "decyzja.dataPodjecia", "2024-09-01", "decyzja.rodzajDecyzji", "UMARZAJACA_ART_30_1_1", "decyzja.typDecyzji", "POZYTYWNIE_ROZPATRZONA",
                "decyzja.status", "PROJEKT", "decyzja.okresSwiadczeniowy", "O_2023_2024"};
        DecyzjaWsDluznikaAction krok2 = zdarzenie(new DecyzjaWsDluznikaAction(), "/DecyzjaWsDluznika.action", "dodawanieKrok2Umorzenia", bledy, daneOgolne);
        krok2.walidujDaneOg(bledy);
        assertTrue(bledy.isEmpty(), bledy.values().stream().flatMap(java.util.List::stream).map(b -> b.getFieldName() + ":" + ((net.sourceforge.stripes.validation.LocalizableError) b).getMessageKey()).toList().toString());
        assertEquals("/jsp/decyzjaWsDluznika/decyzjaUmorzeniaForm.jsp", sciezka(krok2.umorzenia()));
        assertEquals(300.0, krok2.getMapaUmorzen().get(idZasw).getKwotaUmZFA(), 0.001);
        List<?> zaswiadczenia = (List<?>) krok2.getContext().getRequest().getAttribute("listaZaswOBezsk");
        assertEquals(idWierzyciela, ((pl.ixranix.alimenty.model.ZaswiadczenieBezskutecznosc) zaswiadczenia.get(0)).getWierzyciel().getId());

        // the page's certificate link: the certificate with its creditor, bailiff and entitled persons
        DecyzjaWsDluznikaAction info = zdarzenie(new DecyzjaWsDluznikaAction(), "/DecyzjaWsDluznika.action", "umorzeniaInfoZZasw", bledy,
                "osoba.id", id, "idZaswiadczenia", Integer.toString(idZasw));
        assertEquals("/jsp/decyzjaWsDluznika/decyzjaInfoZZasw.jsp", sciezka(info.umorzeniaInfoZZasw()));
        assertEquals("KMP 1/23", ((pl.ixranix.alimenty.model.ZaswiadczenieBezskutecznosc) info.getContext().getRequest().getAttribute("zasOBezskutecznosci")).getSygnaturaKMP());

        String[] umorzenie = {"mapaUmorzen[" + idZasw + "].idZaswOBezsk", Integer.toString(idZasw), "mapaUmorzen[" + idZasw + "].idWierzyciela",
                Integer.toString(idWierzyciela), "mapaUmorzen[" + idZasw + "].kwotaUmZFA", "300"};
        // the template is required only for saving
        DecyzjaWsDluznikaAction bezSzablonu = zdarzenie(new DecyzjaWsDluznikaAction(), "/DecyzjaWsDluznika.action", "zapisz", bledy, polacz(daneOgolne, umorzenie));
        assertTrue(bledy.containsKey("decyzja.idSzablonu"), bledy.toString());
        bledy.clear();

        DecyzjaWsDluznikaAction zapis = zdarzenie(new DecyzjaWsDluznikaAction(), "/DecyzjaWsDluznika.action", "zapisz", bledy,
                polacz(polacz(daneOgolne, umorzenie), new String[] {"decyzja.idSzablonu", "1", "decyzja.uzasadnienie", "Bezskuteczna egzekucja."}));
        assertTrue(bledy.isEmpty(), bledy.values().stream().flatMap(java.util.List::stream).map(b -> b.getFieldName() + ":" + ((net.sourceforge.stripes.validation.LocalizableError) b).getMessageKey()).toList().toString());
        assertTrue(zapis.zapisz() instanceof RedirectResolution);
        DecyzjaWsDluznika zapisana = CDI.current().select(DecyzjaWsDluznikaDAO.class).get().znajdzPoId(zapis.getDecyzja().getId());
        assertTrue(zapisana.getUrzedNr().startsWith("DD/"), zapisana.getUrzedNr());
        assertEquals(300.0, zapisana.getKwotaZwrotu(), 0.001);
        List<DluznikZwrot> umorzenia = CDI.current().select(DluznikZwrotMapper.class).get().listaZwrotowWgDecyzji(zapisana.getId());
        assertEquals(List.of(idZasw), umorzenia.stream().map(DluznikZwrot::getIdZaswOBezsk).toList());

        DecyzjaWsDluznikaAction lista = zdarzenie(new DecyzjaWsDluznikaAction(), "/DecyzjaWsDluznika.action", "lista", bledy, "osoba.id", id);
        lista.preBind();
        assertEquals("/jsp/decyzjaWsDluznika/listaDecyzji.jsp", sciezka(lista.lista()));
        assertEquals(List.of(zapisana.getId()), ((List<?>) lista.getContext().getRequest().getAttribute("listaDecyzji")).stream()
                .map(d -> ((DecyzjaWsDluznika) d).getId()).toList());
    }

    private static String[] polacz(String[] a, String[] b) {
        String[] wynik = java.util.Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, wynik, a.length, b.length);
        return wynik;
    }

    @Test
    void wniosekWsDluznikaZapisanyZFormularzaStripesNaLiscieIEdytowany() throws Exception {
        Program.zaloguj("admin", "admin123");
        Osoba dluznik = DaneTestowe.dluznik("StripesWniosek");
        String id = dluznik.getId().toString();
        ValidationErrors bledy = new ValidationErrors();

        WniosekWsDluznikaAction nowy = zdarzenie(new WniosekWsDluznikaAction(), "/WniosekWsDluznika.action", "dodaj", bledy, "osoba.id", id);
        assertEquals("/jsp/wniosekWsDluznika/wniosekWsDluznika.jsp", sciezka(nowy.dodaj()));
        assertTrue(nowy.getPropAutoNrWniosku().startsWith("WD/"), nowy.getPropAutoNrWniosku());
        assertEquals("wniosek dłużnika o rozłożenie na raty należności z tyt. wypł. świad. z F.A.", nowy.getMapaRodzajWniosku().get("3"));

        String[] formularz = {"osoba.id", id, "wniosek.idDluznika", id, "wniosek.dataWniosku", "2024-05-06", "wniosek.rodzajWniosku", "3",
                "wniosek.status", nowy.getWniosek().getStatus(), "wniosek.tresc", "Proszę o raty."};
        zdarzenie(new WniosekWsDluznikaAction(), "/WniosekWsDluznika.action", "zapisz", bledy, formularz);
        assertTrue(bledy.containsKey("wniosek.nrWniosku"), bledy.toString());
        bledy.clear();

        WniosekWsDluznikaAction zapis = zdarzenie(new WniosekWsDluznikaAction(), "/WniosekWsDluznika.action", "zapisz", bledy,
                polacz(formularz, new String[] {"wniosek.nrWniosku", "$auto"}));
        assertTrue(bledy.isEmpty(), bledy.values().stream().flatMap(java.util.List::stream).map(b -> b.getFieldName() + ":" + ((net.sourceforge.stripes.validation.LocalizableError) b).getMessageKey()).toList().toString());
        assertTrue(zapis.zapisz() instanceof RedirectResolution);

        WniosekWsDluznikaAction lista = zdarzenie(new WniosekWsDluznikaAction(), "/WniosekWsDluznika.action", "listaWnioskow", bledy, "osoba.id", id);
        assertEquals("/jsp/wniosekWsDluznika/listaWnioskowWsDluznika.jsp", sciezka(lista.listaWnioskow()));
        List<WniosekWsDluznika> wnioski = lista.getListaWnioskow();
        assertEquals(1, wnioski.size());
        assertTrue(wnioski.get(0).getNrWniosku().startsWith("WD/"), wnioski.get(0).getNrWniosku());

        // the list's edit link loads the application by its id (the type converter)
        WniosekWsDluznikaAction edycja = zdarzenie(new WniosekWsDluznikaAction(), "/WniosekWsDluznika.action", "edycja", bledy,
                "wniosek", wnioski.get(0).getId().toString(), "osoba.id", id);
        assertEquals("/jsp/wniosekWsDluznika/wniosekWsDluznika.jsp", sciezka(edycja.edycja()));
        assertEquals("Proszę o raty.", edycja.getWniosek().getTresc());
        assertNotNull(edycja.getWniosek().getDataWniosku());
        assertFalse(edycja.getListaStatusow().isEmpty());
    }
}
