/*
 * Exercises the quarterly statement end to end. Rows written through Wiersze feed the JSF
 * generation controller, whose redirect names the file; the file is then parsed with Sprawozdania,
 * found through SprawozdanieService and edited through SprawozdanieAction. The edit round trip
 * builds a Stripes request by hand: akcja prepares an action on a mock request, and the form's
 * fields are rendered into a parameter map with the Stripes formatters for pl_PL. The configured
 * property binder then binds and validates them before zapisz writes the file back. The
 * teryt_gminy setting is shared state that both tests change and reset in finally.
 */
package pl.ixranix.alimenty.sprawozdanie;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Date;
import java.util.Properties;

import javax.enterprise.inject.spi.CDI;

import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.mock.MockHttpSession;
import net.sourceforge.stripes.util.bean.BeanUtil;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.StronaJsf;
import pl.ixranix.alimenty.action.sprawozdanie.DaneDoSprawozdania;
import pl.ixranix.alimenty.action.sprawozdanie.SprawozdanieAction;
import pl.ixranix.alimenty.model.sprawozdanie.PlikSprawozdania;
import pl.ixranix.alimenty.raporty.Wiersze;
import pl.ixranix.alimenty.system.service.SprawozdanieService;
import pl.ixranix.alimenty.utils.FileUtils;

/** The quarterly statement is generated from the payments, listed, edited and saved back. */
class SprawozdanieTest {

    @Test
    void generujeZWyplatEdytujeIZapisuje() throws Exception {
        Program.zaloguj("admin", "admin123");
        try (Wiersze w = new Wiersze()) {
            // A plain update, not tracked by Wiersze, so the finally block below clears it by
            // hand.
            w.wykonaj("update dane_uzytkownika set teryt_gminy = ?", "1465011");
            // One list realised in February 1987 with two items of the same benefit, 500.00 and
            // 250.40, under different codes.
            int lista = w.wstaw("lista_wyplat", "data_realizacji", Date.valueOf("1987-02-10"));
            int swiadczenie = w.wstaw("swiadczenie", "kwota, kod_swiadczenia", new BigDecimal("500.00"), "701100");
            w.wstaw("pozycja_listy", "id_listy, id_swiadczenia, kwota, kod_rodzaju_swiad", lista, swiadczenie, new BigDecimal("500.00"), "701100");
            w.wstaw("pozycja_listy", "id_listy, id_swiadczenia, kwota, kod_rodzaju_swiad", lista, swiadczenie, new BigDecimal("250.40"), "701200");

            // Generuj on the page: the redirect to the editor names the file and the year.
            String przekierowanie;
            try (StronaJsf strona = new StronaJsf()) {
                pl.ixranix.alimenty.system.GenerowanieSprawozdaniaController generowanie =
                        StronaJsf.bean(pl.ixranix.alimenty.system.GenerowanieSprawozdaniaController.class, f -> { });
                DaneDoSprawozdania dane = generowanie.getDaneDoSprawozdania();
                dane.setRok(1987);
                dane.setKwartal(1);
                dane.setImie("Anna");
                dane.setNazwisko("Nowak");
                dane.setTelefon("+48 22 123-45-67");
                generowanie.generuj();
                // The page's messages are the failure text, so a refused generation shows why.
                assertEquals(1, strona.przekierowania().size(), strona.komunikaty().toString());
                przekierowanie = strona.przekierowania().get(0);
            }
            // Captures the file name up to the next parameter and requires rok=1987 at the very
            // end of the redirect.
            java.util.regex.Matcher adres = java.util.regex.Pattern.compile("/Sprawozdanie\\.action\\?filename=([^&]+)&rok=1987$").matcher(przekierowanie);
            assertTrue(adres.find(), przekierowanie);

            String nazwa = adres.group(1);
            assertTrue(nazwa.startsWith("FA1465011sra871"), nazwa);
            FileUtils pliki = CDI.current().select(FileUtils.class).get();
            // The file stays on disk until the finally block deletes it, whatever the assertions
            // do.
            Path plik = pliki.pobierzSciezkeDoSprawozdania(nazwa);
            try {
                String xml = new String(Files.readAllBytes(plik), StandardCharsets.UTF_8);
                assertFalse(xml.contains("@") || xml.contains("$"), xml);
                Object sprawozdanie = Sprawozdania.wczytaj(xml.getBytes(StandardCharsets.UTF_8));
                // Maps position keys such as A.1_1#3 to bean property paths, which wartosc and
                // pole then follow.
                Properties sciezki = Sprawozdania.wczytajSciezki(sprawozdanie);
                // January had no payment; February's 500 and 250.40 count from then on (A.1 in whole złoty).
                assertEquals("0", wartosc(sprawozdanie, sciezki, "A.1_1#3"));
                assertEquals("750", wartosc(sprawozdanie, sciezki, "A.1_1#4"));
                assertEquals("500", wartosc(sprawozdanie, sciezki, "A.1_1.1#5"));
                assertEquals("2", wartosc(sprawozdanie, sciezki, "A.1_1#8"));

                SprawozdanieService sprawozdania = CDI.current().select(SprawozdanieService.class).get();
                // The generated file must also appear, matched by name, in the service's list of
                // statement files.
                assertTrue(sprawozdania.pobierzSprawozdania().stream().map(PlikSprawozdania::getNazwa).anyMatch(nazwa::equals));

                // Edit: the action reads the file back, binds a changed figure and saves it.
                SprawozdanieAction edycja = akcja(nazwa, "edytuj", null);
                assertEquals("/jsp/sprawozdanie/sprawozdanieEdycja.jsp", ((ForwardResolution) edycja.edytuj()).getPath());
                // The bean path behind position A.1_1#3, used below as the one changed field.
                String sciezka = edycja.getSciezkiWgPozycji().getProperty("A.1_1#3");
                SprawozdanieAction zapis = akcja(nazwa, "zapisz", edycja.getContext().getRequest().getSession());
                // The form field is bound as Stripes binds the edit page's request.
                net.sourceforge.stripes.mock.MockHttpServletRequest formularz = Program.zadanie("/Sprawozdanie.action");
                // The form request shares the edit's session, as a real post from the edit page
                // would.
                formularz.setSession(edycja.getContext().getRequest().getSession());
                // The page posts every field as it renders it (the header's year and dates too), one figure changed.
                Properties pola = edycja.getSciezkiWgPozycji();
                java.util.Locale pl = new java.util.Locale("pl", "PL");
                String data = null;
                for (String pozycja : pola.stringPropertyNames()) {
                    // Paths pole cannot follow give null and are posted as empty strings.
                    Object v = pole(edycja.getSprawozdanie(), pola.getProperty(pozycja));
                    // Each value is formatted with the Stripes formatter for its class in pl_PL;
                    // where there is none, toString is used.
                    @SuppressWarnings("unchecked")
                    net.sourceforge.stripes.format.Formatter<Object> format = v == null ? null : (net.sourceforge.stripes.format.Formatter<Object>)
                            net.sourceforge.stripes.controller.StripesFilter.getConfiguration().getFormatterFactory().getFormatter(v.getClass(), pl, null, null);
                    formularz.getParameterMap().put("sprawozdanie." + pola.getProperty(pozycja),
                            new String[] {v == null ? "" : format != null ? format.format(v) : v.toString()});
                    // Remembers a date field that has a day, for the invalid date below; calendars
                    // without a day report DatatypeConstants.FIELD_UNDEFINED, a negative number.
                    if (v instanceof javax.xml.datatype.XMLGregorianCalendar && ((javax.xml.datatype.XMLGregorianCalendar) v).getDay() > 0) {
                        data = pola.getProperty(pozycja);
                    }
                }
                // Put after the loop so it overrides the value the loop posted for that path.
                formularz.getParameterMap().put("sprawozdanie." + sciezka, new String[] {"12"});
                zapis.getContext().setRequest(new net.sourceforge.stripes.controller.StripesRequestWrapper(formularz) {
                    {
                        // The filter's locale picker sets it on a real request.
                        setLocale(new java.util.Locale("pl", "PL"));
                    }
                });
                // Binding with validation on collects conversion and validation errors in the
                // context instead of throwing.
                net.sourceforge.stripes.controller.StripesFilter.getConfiguration().getActionBeanPropertyBinder().bind(zapis, zapis.getContext(), true);
                assertTrue(zapis.getContext().getValidationErrors().isEmpty(), zapis.getContext().getValidationErrors().toString());
                zapis.zapisz();
                // Read back from disk, so the assertion sees what zapisz wrote, not the bean in
                // memory.
                Object zapisane = Sprawozdania.wczytaj(Files.readAllBytes(plik));
                assertEquals("12", wartosc(zapisane, sciezki, "A.1_1#3"));
                // The header's year and dates are posted back as the page shows them and stay in the file.
                for (String pozycja : sciezki.stringPropertyNames()) {
                    Object przed = pole(sprawozdanie, sciezki.getProperty(pozycja));
                    if (przed instanceof javax.xml.datatype.XMLGregorianCalendar) {
                        assertEquals(przed, pole(zapisane, sciezki.getProperty(pozycja)), pozycja);
                    }
                }

                // A date that is none is the field's message, not a value dropped from the file.
                SprawozdanieAction zlaData = akcja(nazwa, "zapisz", edycja.getContext().getRequest().getSession());
                // 31 February cannot be parsed; the rest of the map is the form as saved, so this
                // is the only bad field.
                formularz.getParameterMap().put("sprawozdanie." + data, new String[] {"1987-02-31"});
                // The same wrapped request, with its pl_PL locale and the changed map, is bound
                // again for a fresh action.
                zlaData.getContext().setRequest(zapis.getContext().getRequest());
                net.sourceforge.stripes.controller.StripesFilter.getConfiguration().getActionBeanPropertyBinder().bind(zlaData, zlaData.getContext(), true);
                // The error is keyed by the full parameter name, prefix included.
                assertTrue(zlaData.getContext().getValidationErrors().containsKey("sprawozdanie." + data), zlaData.getContext().getValidationErrors().toString());
            } finally {
                Files.deleteIfExists(plik);
                // Cleared to null, not restored to an earlier value.
                w.wykonaj("update dane_uzytkownika set teryt_gminy = null");
            }
        }
    }

    @Test
    void generowanieOdmawiaBezKoduTerytGminy() throws Exception {
        Program.zaloguj("admin", "admin123");
        try (Wiersze w = new Wiersze(); StronaJsf strona = new StronaJsf()) {
            // The current value is kept so the finally block can restore it exactly, null
            // included.
            Object teryt = w.wartosc("select teryt_gminy from dane_uzytkownika");
            w.wykonaj("update dane_uzytkownika set teryt_gminy = null");
            try {
            pl.ixranix.alimenty.system.GenerowanieSprawozdaniaController formularz =
                    StronaJsf.bean(pl.ixranix.alimenty.system.GenerowanieSprawozdaniaController.class, f -> { });
            // Without the code, generuj adds exactly that one message and does not redirect.
            formularz.generuj();
            assertEquals(java.util.List.of("Proszę uzupełnić kod teryt gminy! Menu: System - Ustawienia - Zakładka: Dane jednostki - Pole: Kod teryt"),
                    strona.komunikaty());
            assertTrue(strona.przekierowania().isEmpty());
            } finally {
                w.wykonaj("update dane_uzytkownika set teryt_gminy = ?", teryt);
            }
        }
    }

    /** The field's value as the page's text tag reads it; a path Stripes cannot follow shows empty. */
    private static Object pole(Object sprawozdanie, String sciezka) {
        // Only NoSuchPropertyException is turned into null; any other failure from
        // getPropertyValue still ends the test.
        try {
            return BeanUtil.getPropertyValue(sciezka, sprawozdanie);
        } catch (net.sourceforge.stripes.util.bean.NoSuchPropertyException e) {
            return null;
        }
    }

    /**
     * toPlainString keeps a BigDecimal in plain digits even at a negative scale; any other value,
     * null included, goes through String.valueOf, so null reads as "null".
     */
    private static String wartosc(Object sprawozdanie, Properties sciezki, String pozycja) {
        Object v = BeanUtil.getPropertyValue(sciezki.getProperty(pozycja), sprawozdanie);
        return v instanceof BigDecimal ? ((BigDecimal) v).toPlainString() : String.valueOf(v);
    }

    /**
     * Sets by hand what the Stripes dispatcher would: the event name, an empty error list and the
     * file name, then the preparation steps. Save events run przygotujPrzedZapisem before
     * przygotujSprawozdanie, and edytuj runs only the latter.
     */
    private static SprawozdanieAction akcja(String plik, String zdarzenie, javax.servlet.http.HttpSession sesja) throws Exception {
        net.sourceforge.stripes.mock.MockHttpServletRequest zadanie = Program.zadanie("/Sprawozdanie.action");
        if (sesja != null) {
            zadanie.setSession(sesja);
        }
        SprawozdanieAction akcja = Program.akcja(new SprawozdanieAction(), zadanie);
        akcja.getContext().setEventName(zdarzenie);
        akcja.getContext().setValidationErrors(new net.sourceforge.stripes.validation.ValidationErrors());
        akcja.setFilename(plik);
        if (!"edytuj".equals(zdarzenie)) {
            akcja.przygotujPrzedZapisem();
        }
        akcja.przygotujSprawozdanie();
        return akcja;
    }
}
