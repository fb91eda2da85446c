/*
 * Builds a signed granting decision of 520 dated a month back, gives its creditor an account, a
 * document number and a prepaid card, and generates this month's list with
 * ListaWyplatTest.generujListe. It then checks that the export link on the list page names a
 * parameter the export controller reads, and exports the list through one EksportListyWyplat bean.
 * A single parameters object is changed between calls. The first call has no paying account and
 * must throw BladLogikiBiznesowej. After the account is set, every FormatEksportuListy value must
 * give non-blank UTF-8 text holding the amount, or for DEFCOM_KONTRAHENCI the creditor's account.
 */
package pl.ixranix.alimenty.listaWyplat;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Date;

import javax.enterprise.inject.spi.CDI;

import org.junit.jupiter.api.Test;
import org.omnifaces.cdi.Param;
import org.w3c.dom.Element;

import pl.ixranix.alimenty.StronaXhtml;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.ListaWyplat;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.enums.StatusDecyzji;
import pl.ixranix.alimenty.service.eksportlistywyplat.FormatEksportuListy;
import pl.ixranix.alimenty.utils.BladLogikiBiznesowej;
import pl.ixranix.alimenty.wierzyciel.decyzja.DecyzjaTest;

/** A payment list exported in every built-in format; a transfer list without the paying account is refused. */
class EksportListyWyplatTest {

    @Test
    void eksportWKazdymFormacie() throws Exception {
        // The offset is long arithmetic because 30 days in milliseconds is 2,592,000,000, which is
        // above Integer.MAX_VALUE (2,147,483,647) and would overflow as int.
        Decyzja decyzja = DecyzjaTest.dodajDecyzjePrzyznajaca(520, StatusDecyzji.PODPISANA,
                new Date(System.currentTimeMillis() - 30L * 24 * 3600 * 1000), "3");
        OsobaDAO osobaDAO = CDI.current().select(OsobaDAO.class).get();
        Osoba wierzyciel = osobaDAO.znajdzPoId(decyzja.getIdWierzyciela());
        // These fields are saved with aktualizuj before the list is generated. The account number
        // set here is the one the DEFCOM_KONTRAHENCI check at the end looks for.
        wierzyciel.setNrKonta("12105000997603123456789123");
        wierzyciel.setDokumentNr("ABC123456");
        wierzyciel.setKartaPrzedplacona("4000123412341234");
        osobaDAO.aktualizuj(wierzyciel);
        ListaWyplat lista = ListaWyplatTest.generujListe(wierzyciel.getPesel());

        // The list page's "Eksport" link names the page parameter the export controller reads.
        Element link = new StronaXhtml("/jsf/listaWyplat/listaListWyplat.xhtml").element("link", "outcome", "eksportListyWyplat.xhtml");
        // Takes the first param child of the link in any namespace and reads its name attribute.
        String parametr = ((Element) link.getElementsByTagNameNS("*", "param").item(0)).getAttribute("name");
        // A @Param with an empty name counts under the field's own name, so either form matches.
        // The assertion message is the parameter name that was looked for.
        assertTrue(Arrays.stream(EksportListyWyplatController.class.getDeclaredFields()).anyMatch(f -> f.isAnnotationPresent(Param.class)
                && parametr.equals(f.getAnnotation(Param.class).name().isEmpty() ? f.getName() : f.getAnnotation(Param.class).name())), parametr);

        EksportListyWyplat eksport = CDI.current().select(EksportListyWyplat.class).get();
        EksportListyWyplatController.ParametryEksportuListyWyplat parametry = new EksportListyWyplatController.ParametryEksportuListyWyplat();
        parametry.setLista(lista);
        parametry.setRodzajFormatu(EksportListyWyplatController.RodzajFormatu.WBUDOWANY);
        parametry.setKodowanie("UTF-8");
        parametry.setDodatkowaData(LocalDate.now().plusDays(14));
        parametry.setNrKlienta("K1");

        // ELIXIR0 is tried while no paying account is set, so this call must be refused.
        parametry.setFormat(FormatEksportuListy.ELIXIR0);
        assertThrows(BladLogikiBiznesowej.class, () -> eksport.pobierzTrescEksportu(parametry));

        // Set once here, the account stays on the parameters object for every format in the loop.
        parametry.setNumerKontaZKtoregoEksportowac("83101010230000261395100000");
        for (FormatEksportuListy format : FormatEksportuListy.values()) {
            parametry.setFormat(format);
            // The bytes are decoded as UTF-8 to match the encoding set on the parameters.
            String tresc = new String(eksport.pobierzTrescEksportu(parametry), StandardCharsets.UTF_8);
            assertFalse(tresc.isBlank(), format.name());
            // The contractors file of DEFCOM lists recipients and accounts, not amounts.
            assertTrue(format == FormatEksportuListy.DEFCOM_KONTRAHENCI ? tresc.contains("12105000997603123456789123")
                    : tresc.contains("520"), format + ": " + tresc);
        }
    }
}
