/*
 * Tests the JSF mail importer. The mailbox is polled, and the message numbered FA-1/2025/78 is
 * opened on a StronaJsf page. An import is tried first without a debtor, then with one created
 * through DluznikService. Messages and redirects are read from the page object, which is cleared
 * between the two attempts. After the page is closed, the application id written onto the mail
 * record leads to the checks of the number, income year, benefit period, applicant PESEL and the
 * three persons with their degrees of kinship.
 */
package pl.ixranix.alimenty.empatia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import javax.enterprise.inject.spi.CDI;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.dao.WniosekOsobaDAO;
import pl.ixranix.alimenty.StronaJsf;
import pl.ixranix.alimenty.dluznik.service.DluznikService;
import pl.ixranix.alimenty.empatia.action.EmpatiaPocztaAction;
import pl.ixranix.alimenty.empatia.mapper.EmpatiaPocztaMapper;
import pl.ixranix.alimenty.empatia.model.EmpatiaPoczta;
import pl.ixranix.alimenty.empatia.poczta.ImporterWnioskuOSwiadczenieController;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.OsobaInstytucja;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.WniosekOsoba;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.model.enums.Plec;
import pl.ixranix.alimenty.model.enums.StopienPokrewienstwaZUprawnionym;
import pl.ixranix.alimenty.utils.DateUtils;

/** JSF importer: an e-application FA-1 version 8 from the Empatia mailbox, imported with the debtor the worker points to. */
class ImportWnioskuJsfTest {

    @Test
    void wniosekFA1v8ZPocztyTrafiaDoRejestruZWybranymDluznikiem() throws Exception {
        EmpatiaPoczta poczta = wiadomosc("FA-1/2025/78");
        List<String> przekierowania;
        // The page is opened with the mail id as its parameter, and try-with-resources closes it
        // before the database checks.
        try (StronaJsf strona = new StronaJsf("poczta", poczta.getId().toString())) {
            ImporterWnioskuOSwiadczenieController importer = StronaJsf.bean(ImporterWnioskuOSwiadczenieController.class, i -> { });
            // The account number and the applicant are read from the message before any import,
            // while no debtor is set yet.
            assertEquals("21102055581000012345678901", importer.getNrKonta());
            assertEquals("90030314620", importer.getWnioskodawca().getPesel());
            assertNull(importer.getDluznik());

            // With no debtor chosen, the import is refused with a single message and no redirect
            // is expected yet.
            importer.zaimportuj();
            assertEquals(List.of("Wskaż dłużnika!"), strona.komunikaty());

            // The page is cleared between attempts, so the first attempt's message does not count
            // toward what the second attempt reports.
            strona.wyczysc();
            importer.setWskazanyDluznik(dluznik());
            importer.zaimportuj();
            przekierowania = strona.przekierowania();
        }
        // The import stores the new application's id on the mail record, and the expected
        // edit-page URL is built from it.
        Integer idWniosku = CDI.current().select(EmpatiaPocztaMapper.class).get().znajdzPoId(poczta.getId()).getIdWnioskuWierzyciela();
        assertEquals(List.of("/alimenty/jsf/wierzyciel/wnioski/edycjaWniosku.xhtml?wniosek=" + idWniosku), przekierowania);
        Wniosek wniosek = CDI.current().select(WniosekDAO.class).get().znajdzPoId(idWniosku);
        assertEquals("FA-1/2025/78", wniosek.getNr());
        assertEquals("2024", wniosek.getDochodRokZaswiadczenia());
        assertEquals(OkresSwiadczeniowy.O_2025_2026, wniosek.getOkresSwiadczeniowy());
        assertEquals("90030314620", CDI.current().select(OsobaDAO.class).get().znajdzPoId(wniosek.getIdWierzyciela()).getPesel());
        List<StopienPokrewienstwaZUprawnionym> stopnie = new ArrayList<>();
        // Every person on the application must carry an income statement id, and their degrees are
        // collected for one check after the loop.
        for (WniosekOsoba wo : CDI.current().select(WniosekOsobaDAO.class).get().listaOsobDlaWniosku(idWniosku)) {
            assertNotNull(wo.getIdZasDochodowego());
            stopnie.add(wo.getStopienPokrewienstwa());
        }
        // The count and the degrees are checked separately, so the order of persons does not
        // matter. The list's text is the failure message.
        assertEquals(3, stopnie.size(), stopnie.toString());
        assertTrue(stopnie.containsAll(List.of(StopienPokrewienstwaZUprawnionym.RODZIC_WNIOSKODAWCA,
                StopienPokrewienstwaZUprawnionym.DZIECKO_UPRAWNIONY, StopienPokrewienstwaZUprawnionym.DZIECKO)), stopnie.toString());
    }

    /** The message of that number, received from the stand-in mailbox. */
    private static EmpatiaPoczta wiadomosc(String nr) throws Exception {
        // The system must be registered before the mailbox can be polled.
        Akcje.systemZarejestrowany();
        // The mailbox is polled a fixed twenty times rather than until the message arrives. If the
        // number never came in, orElseThrow fails with NoSuchElementException.
        for (int i = 0; i < 20; i++) {
            Akcje.akcja(EmpatiaPocztaAction.class).odbierzPoczte();
        }
        // The received list is read from yet another new action, after all polling is done.
        return Akcje.akcja(EmpatiaPocztaAction.class).getOdebraneWiadomosci().stream()
                .filter(w -> nr.equals(w.getNrDokumentu())).findFirst().orElseThrow();
    }

    /** A debtor already in the register, head of his own family. */
    private static Osoba dluznik() {
        Osoba dluznik = new Osoba();
        dluznik.setImie("Marek");
        // The nanoTime suffix gives each run a distinct surname, so the debtor added does not
        // clash with one from an earlier run.
        dluznik.setNazwisko("Kowalczyk" + System.nanoTime());
        dluznik.setPlec(Plec.MEZCZYZNA);
        dluznik.setDataUrodzenia(DateUtils.asDate(LocalDate.of(1986, 4, 9)));
        dluznik.setNrKartoteki("$auto");
        dluznik.setZamieszkanie(true);
        dluznik.setPobytCzasowy(false);
        dluznik.getAdresZamieszkania().setMiejscowosc("Wrocław");
        dluznik.getAdresZamieszkania().setNrDomu("3");
        OsobaInstytucja organ = new OsobaInstytucja();
        organ.setDataOd(DateUtils.asDate(LocalDate.of(2020, 1, 1)));
        // The debtor is added with an empty list, an authority dated from 2020-01-01 and null as
        // the last argument. The person is then read back by the id set on the passed object.
        CDI.current().select(DluznikService.class).get().dodaj(dluznik, new ArrayList<>(), organ, null);
        return CDI.current().select(OsobaDAO.class).get().znajdzPoId(dluznik.getId());
    }
}
