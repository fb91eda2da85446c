/*
 * Drives the suspending decision's Stripes wizard and its edit page for one benefit of a signed
 * granting decision. The steps run in order on one Przebieg: step 1 is prepared and then step 2, a
 * suspension date is posted and refused, then a later date is posted and accepted, and then the
 * decision is saved. After each wyslij the step's result is read from the action on the same
 * Przebieg. The saved decision and its suspension are then read back through their DAOs. A second
 * Przebieg saves the decision from its edit page, first with a refused delivery date and then with
 * an accepted one.
 */
package pl.ixranix.alimenty.wierzyciel.decyzja;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalDate;
import java.util.List;
import java.util.stream.Collectors;

import javax.enterprise.inject.spi.CDI;

import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Przebieg;
import pl.ixranix.alimenty.StronaJsp;
import pl.ixranix.alimenty.action.decyzja.wierzyciel.wsSwiadczenia.WznowieniaWstrzymaniaAction;
import pl.ixranix.alimenty.action.decyzja.wierzyciel.wsSwiadczenia.WznowieniaWstrzymaniaEdycjaAction;
import pl.ixranix.alimenty.dao.SwiadczenieDAO;
import pl.ixranix.alimenty.dao.SwiadczenieWyplataDAO;
import pl.ixranix.alimenty.dao.SzablonWydrukuDAO;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.Swiadczenie;
import pl.ixranix.alimenty.model.SwiadczenieWyplata;
import pl.ixranix.alimenty.model.SzablonWydruku;
import pl.ixranix.alimenty.model.enums.StatusDecyzji;
import pl.ixranix.alimenty.model.enums.TypWzorca;

/**
 * Through the Stripes pages: the suspending decision's wizard (step 1, the benefits, a
 * suspension date, saving) suspends the chosen benefit from that date; a date outside the benefit
 * gets the code's message.
 */
class WznowieniaWstrzymaniaTest {

    /**
     * Each page path is compared with the forward of one step and is then passed to wyslij for the
     * requests that follow that step.
     */
    private static final String KROK1 = "/jsp/decyzja/wznowieniaWstrzymaniaKrok1.jsp";
    private static final String KROK2 = "/jsp/decyzja/wstrzymaniaKrok2.jsp";

    @Test
    void decyzjaWstrzymujacaZKreatoraWstrzymujeSwiadczenieOdPodanejDaty() throws Exception {
        // The granting decision that the suspension changes; its benefits are the ones the wizard
        // should offer.
        Decyzja przyznajaca = DecyzjaTest.dodajDecyzjePrzyznajaca(480, StatusDecyzji.PODPISANA, null, "3");
        SwiadczenieDAO swiadczenia = CDI.current().select(SwiadczenieDAO.class).get();
        // This assumes the granting decision has at least one benefit; the wizard's step 1 list is
        // expected to hold exactly this one.
        Swiadczenie swiadczenie = swiadczenia.listaSwiadczenDecyzja(przyznajaca.getId()).get(0);
        Przebieg<WznowieniaWstrzymaniaAction> p = new Przebieg<>(WznowieniaWstrzymaniaAction.class, "/WznowieniaWstrzymania.action")
                .pole("osoba.id", przyznajaca.getIdWierzyciela())
                .pole("decyzja.idDecyzjiZmienianej", przyznajaca.getId())
                .pole("decyzja.typDecyzji", "WSTRZYMUJACA");

        // The cast throws ClassCastException if the action redirects instead of forwarding, so a
        // redirect fails the test here as well.
        assertEquals(KROK1, ((ForwardResolution) p.wyslij("przygotujPierwszyKrok", "/jsp/decyzja/listaDecyzji.jsp")).getPath());
        List<?> doWstrzymania = (List<?>) p.akcja.getContext().getRequest().getAttribute("swiadczeniaWstrzWzn");
        // The request attribute is compared as a list of ids, so both the count and the order of
        // the offered benefits must match.
        assertEquals(List.of(swiadczenie.getId()), doWstrzymania.stream().map(s -> ((Swiadczenie) s).getId()).collect(Collectors.toList()));

        // Step 1 sends the creditor back in the hidden field its page fills from the action's person.
        assertEquals("${actionBean.osoba.id}", new StronaJsp(KROK1).wartosc("decyzja.idWierzyciela", p.akcja));
        // The fields step 1's page posts back: the creditor, the period copied from the prepared
        // decision, a number built from the granting decision's number, and the status posted by
        // its enum name.
        p.pole("decyzja.idWierzyciela", p.akcja.getOsoba().getId())
                .pole("decyzja.okresZasilkowy", p.akcja.getDecyzja().getOkresZasilkowy())
                .pole("decyzja.nrDecyzji", "W/" + przyznajaca.getNrDecyzji())
                .pole("decyzja.dataPodjecia", LocalDate.now())
                .pole("decyzja.status", "ZATWIERDZONA")
                .pole("decyzja.idWniosku", przyznajaca.getIdWniosku())
                .pole("decyzja.powodWstrzymania", "INNY");
        // The supplier p::bledy is evaluated only on failure, so the validation errors become the
        // assertion message.
        assertEquals(KROK2, ((ForwardResolution) p.wyslij("przygotujDrugiKrokWstrzymujaca", KROK1)).getPath(), p::bledy);
        assertEquals(swiadczenie.getId(), p.akcja.getListaSwiadczen().get(0).getId());

        // The benefit's row as the page posts it back, chosen, with a date before the benefit.
        p.pole("listaSwiadczen[0].id", swiadczenie.getId())
                .pole("listaSwiadczen[0].dataPoczatku", swiadczenie.getDataPoczatkuLocalDate())
                .pole("listaSwiadczen[0].dataKonca", swiadczenie.getDataKoncaLocalDate())
                .pole("idSwiadczenia", swiadczenie.getId())
                .pole("mapaDataZmiany[" + swiadczenie.getId() + "]", swiadczenie.getDataPoczatkuLocalDate().minusDays(1));
        // Staying on KROK2 means the date, one day before the benefit's start, was refused.
        assertEquals(KROK2, ((ForwardResolution) p.wyslij("przygotujSwiadczeniaWstrzymane", KROK2)).getPath());
        String blad = p.bledy();
        // The message is matched by its start only: its fixed text followed by the entitled
        // person's surname.
        assertTrue(blad.startsWith("Data wstrzymania świadczenia " + swiadczenie.getUprawniony().getNazwisko()), blad);

        // The first day of the month after the start always falls after the start. For a start of
        // 2025-03-15: plusMonths(1) gives 2025-04-15, and withDayOfMonth(1) gives 2025-04-01.
        LocalDate wstrzymanieOd = swiadczenie.getDataPoczatkuLocalDate().plusMonths(1).withDayOfMonth(1);
        p.pole("mapaDataZmiany[" + swiadczenie.getId() + "]", wstrzymanieOd);
        // No assertion here; the accepted date shows up as the action's first suspended row.
        p.wyslij("przygotujSwiadczeniaWstrzymane", KROK2);
        SwiadczenieWyplata wstrzymanie = p.akcja.getSwiadczeniaWstrzymaneWznowione().get(0);

        // The DAO's wstaw returns the template id, which is posted as the decision's template.
        SzablonWydruku szablon = new SzablonWydruku();
        szablon.setNazwa("decyzja wstrzymująca");
        szablon.setTypWzorca(TypWzorca.SWIADCZENIE);
        // The suspension row posted back as the page sends it: the type by name, dataOd as a date,
        // and dataDo as text formatted by DateUtils.
        p.pole("swiadczeniaWstrzymaneWznowione[0].typ", wstrzymanie.getTyp().name())
                .pole("swiadczeniaWstrzymaneWznowione[0].idSwiadczenia", wstrzymanie.getIdSwiadczenia())
                .pole("swiadczeniaWstrzymaneWznowione[0].dataOd", wstrzymanieOd)
                .pole("swiadczeniaWstrzymaneWznowione[0].dataDo", pl.ixranix.alimenty.utils.DateUtils.format(wstrzymanie.getDataDo()))
                .pole("decyzja.idSzablonu", CDI.current().select(SzablonWydrukuDAO.class).get().wstaw(szablon));
        // A redirect is the sign of a successful save; on a refused save the action would forward
        // back to a page.
        assertTrue(p.wyslij("zapiszWstrzymujaca", KROK2) instanceof RedirectResolution);

        // The saved decision's id is read from the action after the save.
        Integer idDecyzji = p.akcja.getDecyzja().getId();
        assertTrue(CDI.current().select(pl.ixranix.alimenty.dao.DecyzjaDAO.class).get().listaDecyzjiWierzyciela(przyznajaca.getIdWierzyciela())
                .stream().anyMatch(d -> d.getId().equals(idDecyzji)));
        // Exactly one suspension is stored for the new decision, and it starts on the accepted
        // date.
        List<SwiadczenieWyplata> zapisane = CDI.current().select(SwiadczenieWyplataDAO.class).get().znajdzWstrzymania(idDecyzji);
        assertEquals(1, zapisane.size());
        assertEquals(wstrzymanieOd, pl.ixranix.alimenty.utils.DateUtils.toLocalDate(zapisane.get(0).getDataOd()));
        // The decision's print lists the benefit it suspends.
        assertEquals(swiadczenie.getId(), swiadczenia.listaSwiadczenWstrzymanych(idDecyzji).get(0).getId());

        // Its edit page's save, the status posted by name as the page's select posts it: a delivery
        // date before the decision's gets the code's message and the statuses the posted one leads to.
        String edycja = "/jsp/decyzja/decyzjaWstrzWznEdycja.jsp";
        // The edit form is posted with today's decision date and a delivery date one day earlier.
        Przebieg<WznowieniaWstrzymaniaEdycjaAction> e = new Przebieg<>(WznowieniaWstrzymaniaEdycjaAction.class, "/WznowieniaWstrzymaniaEdycja.action")
                .pole("osoba.id", przyznajaca.getIdWierzyciela()).pole("decyzja.id", idDecyzji).pole("decyzja.typDecyzji", "WSTRZYMUJACA")
                .pole("decyzja.nrDecyzji", "W/" + przyznajaca.getNrDecyzji()).pole("decyzja.status", "ZATWIERDZONA")
                .pole("decyzja.dataPodjecia", LocalDate.now()).pole("decyzja.dataDoreczenia", LocalDate.now().minusDays(1));
        // A forward back to the edit page means the save was refused.
        assertEquals(edycja, ((ForwardResolution) e.wyslij("zapisz", edycja)).getPath());
        // List equality checks both the statuses offered after the refusal and their order.
        assertEquals(List.of(StatusDecyzji.ZATWIERDZONA, StatusDecyzji.PODPISANA, StatusDecyzji.ANULOWANA), e.akcja.getContext().getRequest().getAttribute("listaStatusow"));
        // Only the delivery date changes, to today; the other posted fields stay the same and the
        // save now redirects.
        assertTrue(e.pole("decyzja.dataDoreczenia", LocalDate.now()).wyslij("zapisz", edycja) instanceof RedirectResolution);
        // The stored delivery date is read back by the decision's id and compared as a LocalDate.
        assertEquals(LocalDate.now(), pl.ixranix.alimenty.utils.DateUtils.toLocalDate(CDI.current().select(pl.ixranix.alimenty.dao.DecyzjaDAO.class).get().znajdzPoId(idDecyzji).getDataDoreczenia()));
    }
}
