/*
 * Holds generujListe, the helper the other list tests share, and two tests. The first generates a
 * list for one creditor and checks its stored status and its one position. It then checks that a
 * second generation for the same month throws BrakPozycji, and that approving and restoring move
 * the status to ZATWIERDZONA and back to STWORZONA. The second checks that
 * WeryfikacjaMaksymalnejWyplatyNaLiscie refuses a 700 position in a month whose period limit is
 * lower.
 */
package pl.ixranix.alimenty.listaWyplat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.time.LocalDate;
import java.time.Year;
import java.time.YearMonth;
import java.util.Date;
import java.util.List;
import java.util.Set;

import javax.enterprise.inject.spi.CDI;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.dao.ListaWyplatDAO;
import pl.ixranix.alimenty.dao.PozycjaListyDAO;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.ListaWyplat;
import pl.ixranix.alimenty.model.PozycjaListy;
import pl.ixranix.alimenty.model.Slowo;
import pl.ixranix.alimenty.model.enums.StatusDecyzji;
import pl.ixranix.alimenty.model.enums.StatusListyWyplat;
import pl.ixranix.alimenty.wierzyciel.WierzycielTest;
import pl.ixranix.alimenty.wierzyciel.decyzja.DecyzjaTest;

/** A payment list generated per person for this month, approved and restored. */
public class ListaWyplatTest {

    /** A list of this month's transfers for the benefits of one creditor's final decision. */
    public static ListaWyplat generujListe(String pesel) throws Exception {
        // The generator reads the month, dates, payment method, list number and benefit kinds from
        // ogolne, and the creditor from the PESEL set below.
        GeneratorListyWyplatNaOsoby.Parametry parametry = new GeneratorListyWyplatNaOsoby.Parametry();
        ParametryOgolne ogolne = new ParametryOgolne();
        // Year and month come from one YearMonth, so they cannot disagree even when called at the
        // turn of a year.
        YearMonth miesiac = YearMonth.now();
        ogolne.setRok(Year.of(miesiac.getYear()));
        ogolne.setMiesiac(miesiac.getMonth());
        ogolne.setDataUtworzenia(LocalDate.now());
        ogolne.setDataRealizacji(LocalDate.now());
        Slowo przelew = new Slowo();
        // The payment method is a Slowo with only its code set.
        przelew.setKod("3");
        ogolne.setSposobRealizacji(przelew);
        ogolne.setNumerListy("LW/" + WierzycielTest.pesel());
        // Only benefits of kind 701100 go on the list.
        ogolne.setKodRodzajuSwiadczenia(Set.of("701100"));
        parametry.setOgolne(ogolne);
        parametry.setPesel(pesel);
        // The generator throws BrakPozycji when nothing is left to put on the list, as the test
        // below expects.
        return CDI.current().select(GeneratorListyWyplatNaOsoby.class).get().generuj(parametry);
    }

    @Test
    void listaNaOsobyZawieraSwiadczeniaZaMiesiacIPowtornieNicNieZnajduje() throws Exception {
        Decyzja decyzja = DecyzjaTest.dodajDecyzjePrzyznajaca(700, StatusDecyzji.PODPISANA,
                new Date(System.currentTimeMillis() - 30L * 24 * 3600 * 1000), "3");
        String pesel = CDI.current().select(pl.ixranix.alimenty.dao.OsobaDAO.class).get().znajdzPoId(decyzja.getIdWierzyciela()).getPesel();

        ListaWyplat lista = generujListe(pesel);
        // The status is read again through the DAO, not taken from the returned object, so the
        // stored value is what gets checked.
        assertEquals(StatusListyWyplat.STWORZONA, CDI.current().select(ListaWyplatDAO.class).get().znajdzPoId(lista.getId()).getStatusListy());
        List<PozycjaListy> pozycje = CDI.current().select(PozycjaListyDAO.class).get().listaPozycjiWyplat(lista.getId());
        assertEquals(1, pozycje.size());
        // The single position pays the full 700 of the decision to the creditor of that decision.
        assertEquals(700.0, pozycje.get(0).getKwota());
        assertEquals(decyzja.getIdWierzyciela(), pozycje.get(0).getIdWierzyciela());

        // The benefit is already on a list for this month.
        final String p = pesel;
        // The earlier list already holds this month's benefit, so a second generation finds
        // nothing.
        assertThrows(BrakPozycji.class, () -> generujListe(p));

        ZmianaStatusuListy zmiana = CDI.current().select(ZmianaStatusuListy.class).get();
        // Each change of status is checked by loading the list again.
        zmiana.zatwierdz(lista);
        assertEquals(StatusListyWyplat.ZATWIERDZONA, CDI.current().select(ListaWyplatDAO.class).get().znajdzPoId(lista.getId()).getStatusListy());
        zmiana.przywrocZZatwierdzonych(lista);
        assertEquals(StatusListyWyplat.STWORZONA, CDI.current().select(ListaWyplatDAO.class).get().znajdzPoId(lista.getId()).getStatusListy());
    }

    @Test
    void wyplataZaMiesiacOkresuSprzed2024PonadLimit500JestOdrzucana() throws Exception {
        // This decision only supplies a benefit id. The position is never stored and goes straight
        // to the check.
        Decyzja decyzja = DecyzjaTest.dodajDecyzjePrzyznajaca(700);
        PozycjaListy pozycja = new PozycjaListy();
        pozycja.setIdSwiadczenia(CDI.current().select(pl.ixranix.alimenty.dao.SwiadczenieDAO.class).get()
                .listaSwiadczenDecyzja(decyzja.getId()).get(0).getId());
        // May 2023 lies in the period 2022/2023, whose limit is 500.
        pozycja.setRokListy("2023");
        pozycja.setMiesiac("5");
        // 700 is 200 above the limit of 500, so the check must throw
        // PrzekroczonaKwotaSwiadczeniaNaLiscie.
        pozycja.setKwotaSwiad(700.0);
        assertThrows(PrzekroczonaKwotaSwiadczeniaNaLiscie.class,
                () -> CDI.current().select(WeryfikacjaMaksymalnejWyplatyNaLiscie.class).get().weryfikuj(pozycja));
    }
}
