/*
 * Drives the decision wizards step by step: the Stripes handler through Przebieg, which sets form
 * fields and sends events, and the JSF controller through its flow listener. Each Stripes step
 * checks the forward of the one before, and fields for the next step are read back from the
 * handler. After each save the tests reload the decision and its benefits through the DAOs and
 * compare them with what the wizard proposed or was given. The JSF tests check that onFlowProcess
 * returns the requested tab, using strona::teksty as the failure text.
 */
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
import org.primefaces.component.wizard.Wizard;
import org.primefaces.event.FlowEvent;

import pl.ixranix.alimenty.Przebieg;
import pl.ixranix.alimenty.StronaJsf;
import pl.ixranix.alimenty.StronaJsp;
import pl.ixranix.alimenty.action.decyzja.wierzyciel.wsSwiadczenia.DodawanieDecyzjiAction;
import pl.ixranix.alimenty.dao.DecyzjaDAO;
import pl.ixranix.alimenty.dao.OrzeczenieNiepelnosprawnoscDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.SwiadczenieDAO;
import pl.ixranix.alimenty.dao.SzablonWydrukuDAO;
import pl.ixranix.alimenty.dao.WniosekOsobaDAO;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.OrzeczenieNiepelnosprawnosc;
import pl.ixranix.alimenty.model.Swiadczenie;
import pl.ixranix.alimenty.model.SzablonWydruku;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.enums.RodzajDecyzji;
import pl.ixranix.alimenty.model.enums.TypWzorca;
import pl.ixranix.alimenty.wierzyciel.decyzja.service.DodawanieDecyzjiPrzyznajacej;
import pl.ixranix.alimenty.wierzyciel.wniosek.DodawanieWnioskuTest;

/**
 * Through the Stripes pages: the decision wizard (step 1 with the application, step 2 with
 * the template, the benefits suggested from the application, saving with "$auto") saves a granting
 * decision of the application's period with an office number and the suggested benefits, also on
 * an application with a ruling row without a degree; the JSF wizard's benefits step passes.
 */
class DodawanieDecyzjiTest {

    @Test
    void decyzjaPrzyznajacaZKreatora() throws Exception {
        Wniosek wniosek = DodawanieWnioskuTest.dodajWniosek(500.0);
        // As the JSF application wizard stores it: a ruling row without a degree for the child.
        OrzeczenieNiepelnosprawnosc bezStopnia = new OrzeczenieNiepelnosprawnosc();
        bezStopnia.setIdWniosku(wniosek.getId());
        // The ruling row is tied to the application's first entitled person and has no degree set.
        bezStopnia.setIdOsoby(CDI.current().select(WniosekOsobaDAO.class).get().listaOsobUprawnionychDlaWniosku(wniosek.getId()).get(0).getIdOsoby());
        CDI.current().select(OrzeczenieNiepelnosprawnoscDAO.class).get().wstaw(bezStopnia);
        // The second argument of each wyslij names the page the event is sent from.
        Przebieg<DodawanieDecyzjiAction> p = new Przebieg<>(DodawanieDecyzjiAction.class, "/DodawanieDecyzji.action")
                .pole("osoba.id", wniosek.getIdWierzyciela());
        assertEquals("/jsp/decyzja/dodawanieKrok1.jsp", ((ForwardResolution) p.wyslij("przygotujPierwszyKrok", "/jsp/decyzja/decyzja.jsp")).getPath());

        // Step 1 sends the creditor back in the hidden field its page fills from the action's person.
        assertEquals("${actionBean.osoba.id}", new StronaJsp("/jsp/decyzja/dodawanieKrok1.jsp").wartosc("decyzja.idWierzyciela", p.akcja));
        // idWierzyciela is taken from the handler's person, as the hidden field would send it;
        // "$auto" is replaced by a number on save, as checked below.
        p.pole("decyzja.idWierzyciela", p.akcja.getOsoba().getId())
                .pole("decyzja.rodzajDecyzji", "PRZYZNAJACA").pole("decyzja.nrDecyzji", "$auto").pole("decyzja.dataPodjecia", LocalDate.now())
                .pole("decyzja.status", "ZATWIERDZONA").pole("decyzja.idWniosku", wniosek.getId());
        // p::bledy supplies the handler's errors as the failure message and is evaluated only if
        // the check fails.
        assertEquals("/jsp/decyzja/dodawanieKrok2Przyznajaca.jsp",
                ((ForwardResolution) p.wyslij("przygotujDrugiKrokPrzyznajaca", "/jsp/decyzja/dodawanieKrok1.jsp")).getPath(), p::bledy);
        // The period the handler filled in on step 2 is sent back as a field, with a newly
        // inserted template id.
        p.pole("decyzja.okresZasilkowy", p.akcja.getDecyzja().getOkresZasilkowy())
                .pole("decyzja.idSzablonu", szablon());
        // Asks for the benefits proposed from the application, which are then read back from the
        // handler.
        p.wyslij("podpowiedzZWniosku", "/jsp/decyzja/dodawanieKrok2Przyznajaca.jsp");
        List<Swiadczenie> podpowiedz = p.akcja.getListaSwiadczen();
        assertFalse(podpowiedz.isEmpty());
        // Posts every proposed benefit back under its index, so i = 0 gives fields such as
        // listaSwiadczen[0].kwota, with sposobRealizacji "3" and terminWyplaty "10" on each.
        for (int i = 0; i < podpowiedz.size(); i++) {
            Swiadczenie s = podpowiedz.get(i);
            String w = "listaSwiadczen[" + i + "].";
            p.pole(w + "czyPrzyznac", s.getCzyPrzyznac()).pole(w + "idUprawnionego", s.getIdUprawnionego()).pole(w + "idDluznika", s.getIdDluznika())
                    .pole(w + "kodSwiadczenia", s.getKodSwiadczenia()).pole(w + "dataPoczatku", s.getDataPoczatkuLocalDate())
                    .pole(w + "dataKonca", s.getDataKoncaLocalDate()).pole(w + "kwota", s.getKwota())
                    .pole(w + "sposobRealizacji", "3").pole(w + "terminWyplaty", "10");
        }
        // The save must return a redirect; any other resolution fails with the handler's errors.
        assertTrue(p.wyslij("zapisz", "/jsp/decyzja/dodawanieKrok3Przyznajaca.jsp") instanceof RedirectResolution, p::bledy);

        Decyzja zapisana = CDI.current().select(DecyzjaDAO.class).get().znajdzPoId(p.akcja.getDecyzja().getId());
        assertNotEquals("$auto", zapisana.getNrDecyzji());
        // The decision takes the application's period and appears in the creditor's decision list.
        assertEquals(wniosek.getOkresZasilkowy(), zapisana.getOkresZasilkowy());
        assertTrue(CDI.current().select(DecyzjaDAO.class).get().listaDecyzjiWierzyciela(wniosek.getIdWierzyciela()).stream()
                .anyMatch(d -> d.getId().equals(zapisana.getId())));
        List<Swiadczenie> swiadczenia = CDI.current().select(SwiadczenieDAO.class).get().listaSwiadczenDecyzja(zapisana.getId());
        // Every proposed benefit is stored, and the first keeps the 500 from the application.
        assertEquals(podpowiedz.size(), swiadczenia.size());
        assertEquals(500.0, swiadczenia.get(0).getKwota());
    }

    /** The changing wizard: the chosen benefit is changed from the date given, the new amount runs from the next month. */
    @Test
    void decyzjaZmieniajacaZKreatora() throws Exception {
        Decyzja przyznajaca = DecyzjaTest.dodajDecyzjePrzyznajaca(400);
        SwiadczenieDAO swiadczenia = CDI.current().select(SwiadczenieDAO.class).get();
        Swiadczenie zmieniane = swiadczenia.listaSwiadczenDecyzja(przyznajaca.getId()).get(0);
        // Unlike dodajDecyzjeZmieniajaca this keeps the day of month; plusMonths falls back to the
        // month's last day when that day does not exist.
        LocalDate dataZmiany = zmieniane.getDataPoczatkuLocalDate().plusMonths(1);
        Przebieg<DodawanieDecyzjiAction> p = new Przebieg<>(DodawanieDecyzjiAction.class, "/DodawanieDecyzji.action")
                .pole("osoba.id", przyznajaca.getIdWierzyciela());
        p.wyslij("przygotujPierwszyKrok", "/jsp/decyzja/decyzja.jsp");
        p.pole("decyzja.idWierzyciela", przyznajaca.getIdWierzyciela()).pole("decyzja.rodzajDecyzji", "ZMIENIAJACA").pole("decyzja.nrDecyzji", "FZ/" + przyznajaca.getNrDecyzji())
                .pole("decyzja.dataPodjecia", LocalDate.now()).pole("decyzja.status", "ZATWIERDZONA")
                .pole("decyzja.idDecyzjiZmienianej", przyznajaca.getId());
        assertEquals("/jsp/decyzja/dodawanieKrok2Zmieniajaca.jsp",
                ((ForwardResolution) p.wyslij("przygotujDrugiKrokZmieniajaca", "/jsp/decyzja/dodawanieKrok1.jsp")).getPath(), p::bledy);
        // Chooses the benefit to change by id and gives its change date in mapaDataZmiany under
        // the same id.
        p.pole("decyzja.okresZasilkowy", p.akcja.getDecyzja().getOkresZasilkowy())
                .pole("listaSwiadczen[0].id", zmieniane.getId()).pole("listaSwiadczen[0].idUprawnionego", zmieniane.getIdUprawnionego())
                .pole("idSwiadczenia", zmieniane.getId()).pole("mapaDataZmiany[" + zmieniane.getId() + "]", dataZmiany);
        // The handler builds the replacement benefit, which is read back and posted with amount
        // 250.
        p.wyslij("przygotujSwiadczeniaZmienione", "/jsp/decyzja/dodawanieKrok2Zmieniajaca.jsp");
        Swiadczenie nowe = p.akcja.getSwiadczeniaZmieniane().get(0);
        String w = "swiadczeniaZmieniane[0].";
        p.pole(w + "czyPrzyznac", true).pole(w + "idSwiadczeniaZmienianego", zmieniane.getId()).pole(w + "idUprawnionego", nowe.getIdUprawnionego())
                .pole(w + "idDluznika", nowe.getIdDluznika()).pole(w + "kodSwiadczenia", nowe.getKodSwiadczenia())
                .pole(w + "dataPoczatku", nowe.getDataPoczatkuLocalDate()).pole(w + "dataKonca", nowe.getDataKoncaLocalDate()).pole(w + "kwota", 250)
                .pole("decyzja.idSzablonu", szablon());
        assertTrue(p.wyslij("zapiszZmieniajaca", "/jsp/decyzja/dodawanieKrok2Zmieniajaca.jsp") instanceof RedirectResolution, p::bledy);

        Swiadczenie poZmianie = swiadczenia.znajdzPoId(zmieniane.getId());
        assertEquals(pl.ixranix.alimenty.model.enums.StatusSwiadczenia.ZMIENIONE, poZmianie.getStatus());
        // The old benefit is stopped on the last day of the change date's month: a change date on
        // the 10th stops it at that month's end, and the new amount runs from the 1st of the month
        // after.
        assertEquals(dataZmiany.withDayOfMonth(dataZmiany.lengthOfMonth()), pl.ixranix.alimenty.utils.DateUtils.toLocalDate(poZmianie.getDataWstrzymania()));
        List<Swiadczenie> naDecyzji = swiadczenia.listaSwiadczenDecyzja(p.akcja.getDecyzja().getId());
        assertTrue(naDecyzji.stream().anyMatch(s -> s.getKwota() == 250.0
                && s.getDataPoczatkuLocalDate().equals(dataZmiany.plusMonths(1).withDayOfMonth(1))), naDecyzji::toString);
    }

    /** The JSF wizard: the suggested benefits pass the step's check against the application's certificate. */
    @Test
    void kreatorJsfPrzechodziZeSwiadczenDoZapisu() throws Exception {
        Wniosek wniosek = DodawanieWnioskuTest.dodajWniosek(500.0);
        try (StronaJsf strona = new StronaJsf()) {
            DodawanieDecyzjiController kreator = StronaJsf.bean(DodawanieDecyzjiController.class,
                    k -> k.setOsoba(CDI.current().select(OsobaDAO.class).get().znajdzPoId(wniosek.getIdWierzyciela())));
            kreator.getDecyzja().setRodzajDecyzji(RodzajDecyzji.PRZYZNAJACA);
            kreator.getDecyzja().setIdWniosku(wniosek.getId());
            // Runs after idWniosku is set and before getWniosek is read on the next line.
            kreator.wniosekListener();
            // Gives the controller the same proposed benefits the Stripes wizard would show.
            kreator.setSwiadczenia(CDI.current().select(DodawanieDecyzjiPrzyznajacej.class).get().getListaSwiadczenNaPodstWniosku(kreator.getWniosek()));
            // FlowEvent carries the old and the new tab id; the result must be the new tab.
            assertEquals("podsumowanieTab", kreator.onFlowProcess(new FlowEvent(new Wizard(), "swiadczeniaTab", "podsumowanieTab")), strona::teksty);
        }
    }

    /** The JSF wizard's revoking decision: a benefit revoked on the benefits step is saved as revoked. */
    @Test
    void kreatorJsfUchylaSwiadczenie() throws Exception {
        Decyzja przyznajaca = DecyzjaTest.dodajDecyzjePrzyznajaca(400);
        try (StronaJsf strona = new StronaJsf()) {
            DodawanieDecyzjiController kreator = StronaJsf.bean(DodawanieDecyzjiController.class,
                    k -> k.setOsoba(CDI.current().select(OsobaDAO.class).get().znajdzPoId(przyznajaca.getIdWierzyciela())));
            kreator.getDecyzja().setRodzajDecyzji(RodzajDecyzji.UCHYLAJACA);
            // Called after the decision type is set and before the revoked decision's id.
            kreator.rodzajDecyzjiListener();
            kreator.getDecyzja().setIdDecyzjiUchylanej(przyznajaca.getId());
            // Moving to the benefits tab fills getSwiadczenia, which the next line reads.
            assertEquals("swiadczeniaTab", kreator.onFlowProcess(new FlowEvent(new Wizard(), "daneOgolneTab", "swiadczeniaTab")), strona::teksty);
            Swiadczenie uchylane = kreator.getSwiadczenia().get(0);
            // The map is keyed by the benefit object itself; its date is one month after the
            // benefit's start.
            kreator.getMapaDataZmiany().put(uchylane, uchylane.getDataPoczatkuLocalDate().plusMonths(1));
            kreator.uchylSwiadczenie(uchylane);
            assertEquals("podsumowanieTab", kreator.onFlowProcess(new FlowEvent(new Wizard(), "swiadczeniaTab", "podsumowanieTab")), strona::teksty);
            // zapisz runs only once the flow has passed the benefits tab.
            kreator.zapisz();
            // Reloaded by id, the revoked benefit must be stored as UCHYLONE.
            assertEquals(pl.ixranix.alimenty.model.enums.StatusSwiadczenia.UCHYLONE,
                    CDI.current().select(SwiadczenieDAO.class).get().znajdzPoId(uchylane.getId()).getStatus(), strona::teksty);
        }
    }

    /** A decision template the save requires (decyzja.idSzablonu). */
    private static Integer szablon() {
        // Each call inserts a new template of type SWIADCZENIE and returns the id wstaw gives
        // back.
        SzablonWydruku szablon = new SzablonWydruku();
        szablon.setNazwa("decyzja");
        szablon.setTypWzorca(TypWzorca.SWIADCZENIE);
        return CDI.current().select(SzablonWydrukuDAO.class).get().wstaw(szablon);
    }
}
