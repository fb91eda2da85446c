/*
 * Chains suspending and resuming one benefit and checks the payment list generator after each
 * step. A signed granting decision is added, a suspending decision with a WSTRZYMANIE record from
 * the first of the current month is saved, and generating the list for the creditor's PESEL then
 * fails. A resuming decision with a WZNOWIENIE record that points at that suspension follows, and
 * generation gives one position. The resumption reads wstrzymanie.getId() after the suspending
 * save, so the two saves must run in this order.
 */
package pl.ixranix.alimenty.wierzyciel.decyzja;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.time.LocalDate;
import java.util.Date;
import java.util.List;

import javax.enterprise.inject.spi.CDI;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.PozycjaListyDAO;
import pl.ixranix.alimenty.dao.SwiadczenieDAO;
import pl.ixranix.alimenty.listaWyplat.ListaWyplatTest;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.ListaWyplat;
import pl.ixranix.alimenty.model.Swiadczenie;
import pl.ixranix.alimenty.model.SwiadczenieWyplata;
import pl.ixranix.alimenty.model.enums.StatusDecyzji;
import pl.ixranix.alimenty.model.enums.TypDecyzji;
import pl.ixranix.alimenty.model.enums.TypSwiadczenieWyplata;
import pl.ixranix.alimenty.utils.time.UtilDate;
import pl.ixranix.alimenty.wierzyciel.decyzja.service.DodawanieDecyzjiWznawiajacejWstrzymujacej;

/** A suspended benefit stays off the payment list until a resuming decision. */
class WstrzymanieWznowienieTest {

    @Test
    void wstrzymaneNieTrafiaNaListeAWznowioneTrafia() throws Exception {
        // Amount 480, signed, delivered 30 days ago; the last argument is "3".
        Decyzja przyznajaca = DecyzjaTest.dodajDecyzjePrzyznajaca(480, StatusDecyzji.PODPISANA,
                new Date(System.currentTimeMillis() - 30L * 24 * 3600 * 1000), "3");
        // The list generator is driven by the creditor's PESEL, so it is looked up from the
        // creditor's id.
        String pesel = CDI.current().select(OsobaDAO.class).get().znajdzPoId(przyznajaca.getIdWierzyciela()).getPesel();
        Swiadczenie swiadczenie = CDI.current().select(SwiadczenieDAO.class).get().listaSwiadczenDecyzja(przyznajaca.getId()).get(0);
        DodawanieDecyzjiWznawiajacejWstrzymujacej dodawanie = CDI.current().select(DodawanieDecyzjiWznawiajacejWstrzymujacej.class).get();
        // The first day of the current month as a java.util.Date, the start date used by both the
        // suspension and the resumption.
        Date poczatekMiesiaca = UtilDate.from(LocalDate.now().withDayOfMonth(1));

        SwiadczenieWyplata wstrzymanie = new SwiadczenieWyplata();
        wstrzymanie.setIdSwiadczenia(swiadczenie.getId());
        wstrzymanie.setDataOd(poczatekMiesiaca);
        wstrzymanie.setTyp(TypSwiadczenieWyplata.WSTRZYMANIE);
        // Saved under a suspending decision built from the granting one, with its number prefixed
        // "W".
        dodawanie.zapiszWstrzymujaca(decyzja(przyznajaca, TypDecyzji.WSTRZYMUJACA, "W"), List.of(wstrzymanie));
        // No position for the month: the generator refuses with its "no positions" exception.
        assertEquals("BrakPozycji", assertThrows(RuntimeException.class, () -> ListaWyplatTest.generujListe(pesel)).getClass().getSimpleName());

        SwiadczenieWyplata wznowienie = new SwiadczenieWyplata();
        wznowienie.setIdSwiadczenia(swiadczenie.getId());
        // Links the resumption to the suspension saved above.
        wznowienie.setIdWstrzymania(wstrzymanie.getId());
        wznowienie.setDataOd(poczatekMiesiaca);
        wznowienie.setTyp(TypSwiadczenieWyplata.WZNOWIENIE);
        Decyzja wznawiajaca = decyzja(przyznajaca, TypDecyzji.WZNAWIAJACA, "Z");
        // The resuming decision also names the granting decision as the decision it changes.
        wznawiajaca.setIdDecyzjiZmienianej(przyznajaca.getId());
        dodawanie.zapiszWznawiajaca(wznawiajaca, List.of(wznowienie));
        ListaWyplat lista = ListaWyplatTest.generujListe(pesel);
        // The resumed benefit gives exactly one position on the generated list.
        assertEquals(1, CDI.current().select(PozycjaListyDAO.class).get().listaPozycjiWyplat(lista.getId()).size());
    }

    /**
     * Copies the creditor, application and benefit period from the granting decision, so the new
     * decision belongs to the same case.
     */
    private static Decyzja decyzja(Decyzja przyznajaca, TypDecyzji typ, String znak) {
        Decyzja decyzja = new Decyzja();
        // A granting number "X" becomes "W/X" or "Z/X", so the suspending and resuming numbers
        // differ from each other and from the granting one.
        decyzja.setNrDecyzji(znak + "/" + przyznajaca.getNrDecyzji());
        decyzja.setIdWierzyciela(przyznajaca.getIdWierzyciela());
        decyzja.setIdWniosku(przyznajaca.getIdWniosku());
        decyzja.setOkresZasilkowy(przyznajaca.getOkresZasilkowy());
        decyzja.setTypDecyzji(typ);
        // Created already approved and dated today.
        decyzja.setStatus(StatusDecyzji.ZATWIERDZONA);
        decyzja.setDataPodjecia(new Date());
        return decyzja;
    }
}
