/*
 * Generates a list for a decision of 450 and prints it twice. DrukujListeAction runs its private
 * przedWydrukiem step, invoked by reflection, and then forwards to the JSP with pages of
 * per-creditor totals in the request attribute stronyPozycje. DrukujListeDoPDFAction gets the same
 * step and has its xslfoUtils field replaced by reflection. Its resolution is then run into a mock
 * response, which must carry PDF content.
 */
package pl.ixranix.alimenty.listaWyplat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;

import java.util.Date;
import java.util.List;

import javax.enterprise.inject.spi.CDI;

import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.mock.MockHttpServletResponse;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.action.listaWyplat.DrukujListeAction;
import pl.ixranix.alimenty.action.listaWyplat.DrukujListeDoPDFAction;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.ListaWyplat;
import pl.ixranix.alimenty.model.enums.StatusDecyzji;
import pl.ixranix.alimenty.model.wydrukEksport.PozycjaListyRazem;
import pl.ixranix.alimenty.utils.ParseWydruk;
import pl.ixranix.alimenty.utils.XSLFOUtils;
import pl.ixranix.alimenty.wierzyciel.Akcje;
import pl.ixranix.alimenty.wierzyciel.decyzja.DecyzjaTest;

/** The printout of a payment list, its positions per creditor on pages with totals, and the same list as PDF. */
class WydrukListyTest {

    @Test
    void wydrukListyMaPozycjeWierzycielaIPodsumowanie() throws Exception {
        Decyzja decyzja = DecyzjaTest.dodajDecyzjePrzyznajaca(450, StatusDecyzji.PODPISANA,
                new Date(System.currentTimeMillis() - 30L * 24 * 3600 * 1000), "3");
        ListaWyplat lista = ListaWyplatTest.generujListe(
                CDI.current().select(OsobaDAO.class).get().znajdzPoId(decyzja.getIdWierzyciela()).getPesel());

        DrukujListeAction wydruk = Akcje.akcja(DrukujListeAction.class, "/WydrukListyWyplat.action");
        // The list id is set directly because no request binding takes place.
        wydruk.setIdListy(lista.getId());
        // Stripes runs it before binding.
        java.lang.reflect.Method przedWydrukiem = pl.ixranix.alimenty.generic.GenericWydrukAction.class.getDeclaredMethod("przedWydrukiem");
        przedWydrukiem.setAccessible(true);
        przedWydrukiem.invoke(wydruk);
        assertEquals("/jsp/listaWyplat/wydrukListy.jsp", ((ForwardResolution) wydruk.drukuj()).getPath());
        @SuppressWarnings("unchecked")
        List<List<PozycjaListyRazem>> strony = (List<List<PozycjaListyRazem>>) wydruk.getContext().getRequest().getAttribute("stronyPozycje");
        // One creditor with one position fits on a single page.
        assertEquals(1, strony.size());
        assertEquals(decyzja.getIdWierzyciela(), strony.get(0).get(0).getWierzyciel().getId());
        // compareTo is used instead of equals because BigDecimal equals also compares scale: 450
        // and 450.00 are not equal, but compareTo returns 0.
        assertEquals(0, new java.math.BigDecimal("450").compareTo(strony.get(0).get(0).getKwotaRazem()));

        // The same list as PDF (pdf.ftl through XSL-FO).
        DrukujListeDoPDFAction pdf = Akcje.akcja(DrukujListeDoPDFAction.class, "/DrukujListeDoPDF.action", "idListy", lista.getId().toString());
        przedWydrukiem.invoke(pdf);
        // FOP reads its configuration and stylesheet from the unpacked webapp, as in Tomcat.
        java.lang.reflect.Field fo = DrukujListeDoPDFAction.class.getDeclaredField("xslfoUtils");
        fo.setAccessible(true);
        // The replacement XSLFOUtils is built from the ParseWydruk bean and a new
        // Program.Aplikacja.
        fo.set(pdf, new XSLFOUtils(CDI.current().select(ParseWydruk.class).get(), new Program.Aplikacja()));
        MockHttpServletResponse odpowiedz = new MockHttpServletResponse();
        // The resolution is run against a mock response, so the PDF bytes and content type can be
        // read back.
        pdf.drukuj().execute(pdf.getContext().getRequest(), odpowiedz);
        assertEquals("application/pdf", odpowiedz.getContentType());
        // ISO-8859-1 maps every byte to one character, so binary output decodes without errors.
        // The message shows at most the first 200 characters, and Math.min handles shorter output.
        String tresc = new String(odpowiedz.getOutputBytes(), StandardCharsets.ISO_8859_1);
        assertTrue(tresc.startsWith("%PDF"), tresc.substring(0, Math.min(200, tresc.length())));
    }
}
