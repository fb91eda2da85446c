/*
 * Saves the office's data through the JSF controller and checks what the database and the rest of
 * the application see afterwards: the ETW and creditor title settings, the stored licence kept on
 * an ordinary save and emptied when the NIP changes, empty form fields stored as null, the saved
 * data in the servlet context read by Stripes, and the seeded office settings used by the NUTS
 * dictionary, the CSR page, interest and postal fees. Each test that writes takes the stored data
 * first and writes it back, licence included, in finally. wyslij drives a real UIInput through
 * conversion and model update, so the empty-field case goes the way a posted page does.
 */
package pl.ixranix.alimenty.system;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.math.BigDecimal;
import java.util.List;
import java.util.stream.Collectors;

import javax.el.StandardELContext;
import javax.enterprise.inject.spi.CDI;
import javax.faces.component.UIComponent;
import javax.faces.component.UIInput;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.StronaJsf;
import pl.ixranix.alimenty.StronaXhtml;
import pl.ixranix.alimenty.dao.ParametryObliczDAO;
import pl.ixranix.alimenty.generic.AlimentyContext;
import pl.ixranix.alimenty.dao.SlowoDAO;
import pl.ixranix.alimenty.edoreczenia.controller.CSRController;
import pl.ixranix.alimenty.listaWyplat.OplataPocztowa;
import pl.ixranix.alimenty.mapper.DaneUzytkownikaMapper;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.ListaWyplat;
import pl.ixranix.alimenty.model.Slowo;
import pl.ixranix.alimenty.utils.OkresLiczeniaOdsetek;
import pl.ixranix.alimenty.model.UstawieniaETW;
import pl.ixranix.common.model.NIP;

/** The office's data with the settings of (electronic) executive titles; a new NIP drops the stored licence. */
class DaneUrzeduTest {

    @Test
    void zapisDanychUrzeduAZmianaNipUniewaznaLicencje() throws Exception {
        Program.zaloguj("admin", "admin123");
        DaneUzytkownikaMapper mapper = CDI.current().select(DaneUzytkownikaMapper.class).get();
        DaneUzytkownika przed = mapper.pobierzDaneUzytkownika();
        // A known licence is stored so the test can see whether a save keeps or clears it.
        mapper.aktualizujLicencje("<licencja/>");
        try (StronaJsf strona = new StronaJsf()) {
            DaneUzytkownikaController dane = Program.utworz(DaneUzytkownikaController.class);
            // The TERYT list offered by the page contains the capital's entry.
            assertTrue(dane.getKodyTeryt().stream().anyMatch(t -> "Warszawa".equals(t.getNazwa())));
            dane.getDaneUzytkownika().setTelefon("22 123 45 67");
            dane.getDaneUzytkownika().setTerytGminy("1465011");
            UstawieniaETW etw = dane.getDaneUzytkownika().getUstawieniaETW();
            // The first statutory creditor offered by the page is chosen, and the check below
            // compares by its code.
            etw.setWierzycielUstawowy(dane.getWierzycieleUstawowi().get(0));
            etw.setNipWierzyciela(NIP.valueOf("1234563218"));
            etw.getAdresWierzyciela().setMiejscowosc("Warszawa");
            etw.setApiKey("klucz-etw");
            dane.getDaneUzytkownika().getUstawieniaTytulowWierzyciela().setAktNormatywny("Ustawa o pomocy osobom uprawnionym");
            // The password and mail settings of the InfoMonitor export, set on this page.
            new StronaXhtml("jsf/system/daneUzytkownika.xhtml").pole("#{daneUzytkownikaController.daneUzytkownika.hasloInfomonitor}");
            new StronaXhtml("jsf/system/daneUzytkownika.xhtml").pole("#{daneUzytkownikaController.daneUzytkownika.emailDo}");
            dane.getDaneUzytkownika().setHasloInfomonitor("Zip12345");
            dane.getDaneUzytkownika().setEmailDo("rejestr@example.org");
            // zapisz returns the redirect back to the same page.
            assertEquals("/jsf/system/daneUzytkownika.xhtml?faces-redirect=true", dane.zapisz());
            assertEquals("Zmiany zostały zapisane.", strona.komunikat());
            DaneUzytkownika po = mapper.pobierzDaneUzytkownika();
            assertEquals("22 123 45 67", po.getTelefon());
            assertEquals("1465011", po.getTerytGminy());
            // The NIP was not touched, so the licence survives this save.
            assertEquals("<licencja/>", po.getLicencja());
            assertEquals("klucz-etw", po.getUstawieniaETW().getApiKey());
            assertEquals("Zip12345", po.getHasloInfomonitor());
            assertEquals("rejestr@example.org", po.getEmailDo());
            assertEquals(dane.getWierzycieleUstawowi().get(0).getKod(), po.getUstawieniaETW().getWierzycielUstawowy().getKod());
            assertEquals("1234563218", po.getUstawieniaETW().getNipWierzyciela().toString());
            assertEquals("Warszawa", po.getUstawieniaETW().getAdresWierzyciela().getMiejscowosc());
            assertEquals("Ustawa o pomocy osobom uprawnionym", po.getUstawieniaTytulowWierzyciela().getAktNormatywny());

            // A fresh controller starts from the data just saved before the NIP is changed.
            dane = Program.utworz(DaneUzytkownikaController.class);
            dane.getDaneUzytkownika().setNip("1234563218");
            dane.zapisz();
            // A changed NIP leaves the licence empty rather than null.
            assertEquals("", mapper.pobierzDaneUzytkownika().getLicencja());
        } finally {
            mapper.aktualizuj(przed);
            // The licence is put back with its own mapper call, after the rest of the data.
            mapper.aktualizujLicencje(przed.getLicencja());
        }
    }

    @Test
    void pustePolaFormularzaZapisujaNullINieUniewazniajaLicencji() throws Exception {
        Program.zaloguj("admin", "admin123");
        DaneUzytkownikaMapper mapper = CDI.current().select(DaneUzytkownikaMapper.class).get();
        DaneUzytkownika przed = mapper.pobierzDaneUzytkownika();
        mapper.aktualizujKodLokalizacjiNTS(przed.getKodLokalizacji(), null);
        mapper.aktualizujLicencje("<licencja/>");
        try (StronaJsf strona = new StronaJsf()) {
            DaneUzytkownikaController dane = Program.utworz(DaneUzytkownikaController.class);
            // The fields as the page posts them: the NTS code and REGON left empty.
            wyslij(strona, dane, "daneUzytkownika.kodNts", "");
            wyslij(strona, dane, "daneUzytkownika.regon", "");
            wyslij(strona, dane, "daneUzytkownika.telefon", "22 555 01 02");
            dane.zapisz();
            DaneUzytkownika po = mapper.pobierzDaneUzytkownika();
            assertEquals("22 555 01 02", po.getTelefon());
            // The empty REGON and NTS code reach the database as null, not as empty text.
            assertNull(po.getRegon());
            assertNull(po.getKodNts());
            // Posting these fields, some of them empty, leaves the licence in place.
            assertEquals("<licencja/>", po.getLicencja());
        } finally {
            mapper.aktualizuj(przed);
            mapper.aktualizujLicencje(przed.getLicencja());
        }
    }

    @Test
    void zapisaneDaneUrzeduWidziCalaAplikacja() throws Exception {
        Program.zaloguj("admin", "admin123");
        DaneUzytkownikaMapper mapper = CDI.current().select(DaneUzytkownikaMapper.class).get();
        DaneUzytkownika przed = mapper.pobierzDaneUzytkownika();
        // The servlet context attribute is kept so that finally can put it back after the save
        // changes what it holds.
        Object wKontekscie = Program.kontekst().getAttribute("daneUzytkownika");
        try (StronaJsf strona = new StronaJsf()) {
            DaneUzytkownikaController dane = Program.utworz(DaneUzytkownikaController.class);
            dane.getDaneUzytkownika().setTelefon("22 765 43 21");
            dane.zapisz();
            // The Stripes pages and prints read the office's data from the application context.
            AlimentyContext stripes = new AlimentyContext();
            stripes.setServletContext(Program.kontekst());
            // getTelefon shows the new number, so the save reached the servlet context and not
            // only the database.
            assertEquals("22 765 43 21", stripes.getDaneUzytkownika().getTelefon());
        } finally {
            mapper.aktualizuj(przed);
            Program.kontekst().setAttribute("daneUzytkownika", wKontekscie);
        }
    }

    @Test
    void urzadZDanychStartowychMaUstawieniaCzytanePrzezZadania() throws Exception {
        Program.zaloguj("admin", "admin123");
        // This test uses the seeded office row and writes nothing, so it needs no finally.
        DaneUzytkownika urzad = CDI.current().select(DaneUzytkownikaMapper.class).get().pobierzDaneUzytkownika();
        // The location code is in the KOD_NUTS dictionary with the office's NTS code.
        List<Slowo> nts = CDI.current().select(SlowoDAO.class).get().znajdzSlowaZTekstemDlaSlownika(urzad.getKodLokalizacji(), "KOD_NUTS");
        // Exactly one word of that dictionary matches the location code, and its code is the
        // office's NTS code.
        assertEquals(List.of(urzad.getKodNts()), nts.stream().map(Slowo::getKod).collect(Collectors.toList()));
        // The CSR page opens with the office's voivodeship.
        try (StronaJsf strona = new StronaJsf()) {
            assertEquals("Mazowieckie", Program.utworz(CSRController.class).getWojewodztwo());
        }
        // The office's interest setting adds no extra day.
        assertEquals(30, new OkresLiczeniaOdsetek(java.sql.Date.valueOf("2026-01-01"), java.sql.Date.valueOf("2026-01-31"), 100.0,
                urzad.getOdsetkiDni()).getIloscDni());
        // A list without its own postal-fee algorithm takes the office's, with the seeded fee: 2.00 + 1.5% of 100.00.
        ListaWyplat lista = new ListaWyplat();
        lista.setDataRealizacji(java.sql.Date.valueOf("2026-06-10"));
        OplataPocztowa oplata = new OplataPocztowa(CDI.current().select(DaneUzytkownikaMapper.class).get(),
                CDI.current().select(ParametryObliczDAO.class).get(), lista);
        assertEquals(new BigDecimal("3.50"), oplata.obliczOplate(new BigDecimal("100.00")));
    }

    /**
     * A field of the page posted with the given text: the input applies it (with the context
     * parameters of web.xml) through the EL of Tomcat, with the EL resolvers of faces-config.xml.
     */
    private static void wyslij(StronaJsf strona, Object bean, String wlasciwosc, String tekst) throws Exception {
        // The bean is bound under the name bean, which the expression built below refers to.
        StandardELContext el = strona.el("bean", bean);
        // The names and values of all context parameters, in document order.
        List<String> parametry = elementy("web.xml", "param-name");
        List<String> wartosci = elementy("web.xml", "param-value");
        // getInitParameter answers from web.xml, taking the value at the same position as the
        // name; names not found give null.
        when(strona.faces.getExternalContext().getInitParameter(anyString())).thenAnswer(w -> {
            int i = parametry.indexOf(w.getArgument(0));
            return i < 0 ? null : wartosci.get(i);
        });
        // A plain UIInput takes the place of the page's field, bound through a value expression
        // built on the EL context above.
        UIInput pole = new UIInput();
        // With no renderer type the input does no renderer lookup, and validate converts the text
        // itself.
        pole.setRendererType(null);
        pole.setValueExpression("value", StronaJsf.WYRAZENIA.createValueExpression(el, "#{bean." + wlasciwosc + "}", Object.class));
        pole.setParent(mock(UIComponent.class));
        pole.setSubmittedValue(tekst);
        // validate converts and checks the submitted text and, when valid, makes it the local
        // value; updateModel then writes that value into the bean through the expression, so the
        // two must run in this order.
        pole.validate(strona.faces);
        pole.updateModel(strona.faces);
    }

    /** The texts of the elements of that name in the WEB-INF file (context-param names and values pair by position). */
    private static List<String> elementy(String plik, String nazwa) throws Exception {
        // Each element's text is trimmed, since web.xml may indent it.
        return new StronaXhtml("WEB-INF/" + plik).elementy(nazwa).stream().map(e -> e.getTextContent().trim()).toList();
    }
}
