/*
 * Tests the Stripes appeal form. One signed decision delivered 40 days ago is appealed through
 * Przebieg three times, with a filing date of today (late), with an impossible date, and with a
 * date 35 days ago; only the last is saved and redirects. A second test reads the JSP as text and
 * uses regular expressions to check that each label inside the page's two decision loops names a
 * property that Decyzja or DecyzjaWsNaleznosci has. The helper formularz fills the form fields the
 * same way for every post.
 */
package pl.ixranix.alimenty.wierzyciel.decyzja;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalDate;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.enterprise.inject.spi.CDI;

import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Przebieg;
import pl.ixranix.alimenty.StronaJsp;
import pl.ixranix.alimenty.Strony;
import pl.ixranix.alimenty.action.decyzja.wierzyciel.odwolanie.OdwolanieOdDecyzjiAction;
import pl.ixranix.alimenty.dao.OdwolanieOdDecyzjiDAO;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.DecyzjaWsNaleznosci;
import pl.ixranix.alimenty.model.OdwolanieOdDecyzji;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.enums.StatusDecyzji;
import pl.ixranix.alimenty.wierzyciel.Akcje;

/** An appeal within 14 days of delivery is saved; a late one gets the form's message. */
class OdwolanieOdDecyzjiTest {

    @Test
    void odwolanieWTerminieZapisaneAPoTerminieOdrzucone() throws Exception {
        // 40 days in milliseconds; the 40L literal keeps the product in long arithmetic.
        Date doreczenie = new Date(System.currentTimeMillis() - 40L * 24 * 3600 * 1000);
        // Signed, with the delivery date above; the last argument is "3".
        Decyzja decyzja = DecyzjaTest.dodajDecyzjePrzyznajaca(200, StatusDecyzji.PODPISANA, doreczenie, "3");
        // The form sends the creditor back in the hidden field its page fills from the action's person.
        OdwolanieOdDecyzjiAction dodaj = Akcje.akcja(OdwolanieOdDecyzjiAction.class, "/OdwolanieOdDecyzji.action");
        Osoba wierzyciel = new Osoba();
        wierzyciel.setId(decyzja.getIdWierzyciela());
        dodaj.setOsoba(wierzyciel);
        // wartosc gives the expression the page writes into the hidden field, which must be the
        // action's person id.
        assertEquals("${actionBean.osoba.id}", new StronaJsp("/jsp/decyzja/odwolanieOdDecyzji.jsp").wartosc("odwolanie.idWierzyciela", dodaj));

        // Filed today, 40 days after delivery, which is past the 14 days.
        Przebieg<OdwolanieOdDecyzjiAction> spozniona = formularz(decyzja, LocalDate.now().toString());
        spozniona.wyslij("zapisz", "/jsp/decyzja/odwolanieOdDecyzji.jsp");
        // The error is keyed by the date field; bledy supplies the failure message.
        assertNotNull(spozniona.akcja.getContext().getValidationErrors().get("odwolanie.dataZlozenia"), spozniona::bledy);

        // A date the converter cannot read is the field's own message, not a lost value.
        Przebieg<OdwolanieOdDecyzjiAction> zlaData = formularz(decyzja, "2026-02-31");
        // A forward means the form is shown again with the error rather than saved.
        assertTrue(zlaData.wyslij("zapisz", "/jsp/decyzja/odwolanieOdDecyzji.jsp") instanceof ForwardResolution);
        assertTrue(zlaData.bledy().contains("nie jest poprawną datą"), zlaData::bledy);

        // 35 days ago is 5 days after the delivery 40 days ago, so it falls within the 14 days.
        LocalDate wTerminie = LocalDate.now().minusDays(35);
        Przebieg<OdwolanieOdDecyzjiAction> dobra = formularz(decyzja, wTerminie.toString());
        // A redirect is the form's result on a successful save.
        assertTrue(dobra.wyslij("zapisz", "/jsp/decyzja/odwolanieOdDecyzji.jsp") instanceof RedirectResolution, dobra::bledy);
        // The stored appeal is read back by decision id, and its decision number and filing date
        // are compared with what was posted.
        List<OdwolanieOdDecyzji> odwolania = CDI.current().select(OdwolanieOdDecyzjiDAO.class).get().znajdzPoIdDecyzji(decyzja.getId());
        assertEquals(1, odwolania.size());
        assertEquals(decyzja.getNrDecyzji(), odwolania.get(0).getDecyzja().getNrDecyzji());
        assertEquals(wTerminie, odwolania.get(0).getDataZlozenia());
    }

    /** The form's two decision lists label each decision by a property its type has (the page stopped on a creditor with receivable decisions). */
    @Test
    void listyDecyzjiFormularzaCzytajaWlasciwosciSwoichTypow() throws Exception {
        // The page is read once and both loops are searched in the same text.
        String strona = Strony.tekst("jsp/decyzja/odwolanieOdDecyzji.jsp");
        for (Map.Entry<String, Class<?>> lista : Map.<String, Class<?>>of("listaDecyzji", Decyzja.class,
                "listaDecyzjiWsNaleznosci", DecyzjaWsNaleznosci.class).entrySet()) {
            // Captures the loop's variable and its body up to the first closing tag; "." does not
            // match line breaks here, so the loop from items to </c:forEach> has to be on one line
            // for find to succeed.
            Matcher petla = Pattern.compile("items=\"\\$\\{" + lista.getKey() + "\\}\" var=\"(\\w+)\">(.*?)</c:forEach>").matcher(strona);
            assertTrue(petla.find(), lista.getKey());
            // Each ${var.name} in the loop body is a label whose property name is checked on the
            // loop's type.
            Matcher etykieta = Pattern.compile("\\$\\{" + petla.group(1) + "\\.(\\w+)\\}").matcher(petla.group(2));
            while (etykieta.find()) {
                // A null from Strony.wlasnosc means the type has no such property; the message
                // names Type.property.
                assertTrue(Strony.wlasnosc(lista.getValue(), etykieta.group(1)) != null, lista.getValue().getSimpleName() + "." + etykieta.group(1));
            }
        }
    }

    /** The appeal form as the page posts it, with the filing date as typed. */
    private static Przebieg<OdwolanieOdDecyzjiAction> formularz(Decyzja decyzja, String dataZlozenia) {
        // Sends the creditor both as the action's person and as the appeal's creditor, names the
        // appeal after the decision id, and posts status "1".
        return new Przebieg<>(OdwolanieOdDecyzjiAction.class, "/OdwolanieOdDecyzji.action")
                .pole("osoba.id", decyzja.getIdWierzyciela()).pole("odwolanie.idWierzyciela", decyzja.getIdWierzyciela())
                .pole("odwolanie.nrOdwolania", "O/" + decyzja.getId()).pole("odwolanie.idDecyzji", decyzja.getId())
                .pole("odwolanie.dataZlozenia", dataZlozenia).pole("odwolanie.status", "1");
    }
}
