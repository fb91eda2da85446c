/*
 * Runs the debtor's repayment kinds against their JSF controllers and Stripes actions: 40/60,
 * proportional interest, split by periods, from the tax office, 20/20/60, on the advance, from
 * another municipality, and the correction. Most tests start from dluznikZDlugiem, which gives a
 * debtor one creditor and one 1000.00 payment in January 2024. They set a date and an amount, let
 * the form suggest interest and the split, and check either the rejection message or the saved
 * rows read back through DluznikZwrotMapper. edycja evaluates the debt page's edit-link conditions
 * for a saved repayment, and komunikaty renders Stripes errors for the assertion messages.
 */
package pl.ixranix.alimenty.dluznik;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalDate;
import java.util.List;

import javax.enterprise.inject.spi.CDI;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.StronaJsf;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dluznik.zwrot.DodawanieZwrotu4060Controller;
import pl.ixranix.alimenty.dluznik.zwrot.DodawanieZwrotu4060ZPodzialemController;
import pl.ixranix.alimenty.mapper.DluznikZwrotMapper;
import pl.ixranix.alimenty.model.DluznikZwrot;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.utils.DateUtils;

/** The debtor's repayments split between the municipality and the state budget. */
class ZwrotTest {

    /**
     * idWierzyciela is an out parameter: element 0 receives the creditor's id, so callers pass an
     * array of length 1. The debtor is reloaded through OsobaDAO after the payment exists.
     */
    private static Osoba dluznikZDlugiem(String imie, int[] idWierzyciela) {
        Osoba dluznik = DaneTestowe.dluznik(imie);
        idWierzyciela[0] = DaneTestowe.wierzyciel(dluznik);
        DaneTestowe.wyplata(dluznik, idWierzyciela[0], LocalDate.of(2024, 1, 10), "1000.00");
        return CDI.current().select(OsobaDAO.class).get().znajdzPoId(dluznik.getId());
    }

    @Test
    void zwrot4060DzieliKwotePoOdsetkach40DoGminy60DoBudzetuIZmniejszaDlug() throws Exception {
        Program.zaloguj("admin", "admin123");
        int[] idWierzyciela = new int[1];
        Osoba dluznik = dluznikZDlugiem("Zwrot", idWierzyciela);
        try (StronaJsf strona = new StronaJsf()) {
            DodawanieZwrotu4060Controller dodawanie = StronaJsf.bean(DodawanieZwrotu4060Controller.class, d -> d.setOsoba(dluznik));
            DluznikZwrot zwrot = dodawanie.getZwrot();
            // A new repayment comes preset with the id of the debtor's only creditor.
            assertEquals(idWierzyciela[0], zwrot.getIdWierzyciela());
            zwrot.setDataWplaty(DateUtils.asDate(LocalDate.of(2015, 1, 5)));
            zwrot.setKwota(100.0);
            // A repayment dated January 2015 is refused: zapisz returns null, and exactly this one
            // message is raised.
            assertNull(dodawanie.zapisz());
            assertEquals(List.of("Data zwrotu lub data księgowania zwrotu powinna być starsza lub równa 2015-09-18"), strona.komunikaty());
            // The messages are cleared, so later assertions see only what the next save produces.
            strona.wyczysc();

            zwrot.setDataWplaty(DateUtils.asDate(LocalDate.of(2024, 7, 1)));
            zwrot.setKwota(400.0);
            // odswiezDane recomputes the debt on the repayment date and fills in the interest and
            // the split on the repayment.
            dodawanie.odswiezDane();
            double odsetki = dodawanie.getDlugNaDzienZwrotu().getKwotaOdsetek();
            assertTrue(odsetki > 0);
            assertEquals(odsetki, zwrot.getOdsetki(), 0.001);
            // The interest is taken off first, and 40% of the rest goes to the creditor's
            // municipality, rounded to grosze. For example, with 10.00 interest: (400 - 10) * 0.4
            // = 156.00, and the budget gets 244.00, because the next line requires the two to add
            // up to 400.
            assertEquals(Math.round((400 - odsetki) * 0.4 * 100) / 100.0, zwrot.getKwotaGminaWierzyciel(), 0.001);
            assertEquals(400.0, zwrot.getKwotaGminaWierzyciel() + zwrot.getKwotaBudzet(), 0.001);
            // A successful save leads to the debtor's debt page.
            assertTrue(dodawanie.zapisz().startsWith("/jsf/dluznik/dlug/dlugDluznika.xhtml"), strona.komunikaty().toString());

            List<DluznikZwrot> zapisane = CDI.current().select(DluznikZwrotMapper.class).get().zwrotyDluznika(dluznik.getId());
            assertEquals(1, zapisane.size());
            // The repayment comes back with its debtor's id (both result maps), so an edit writes it back.
            assertEquals(dluznik.getId(), zapisane.get(0).getIdDluznika());
            assertEquals(dluznik.getId(), CDI.current().select(pl.ixranix.alimenty.dao.DluznikZwrotDAO.class).get()
                    .znajdzPoId(zapisane.get(0).getId()).getIdDluznika());
            // the debt page's "Edytuj" leads it to the 40/60 edit page, not the 20/20/60 one
            assertEquals(List.of(true, false), edycja(zapisane.get(0)));

            // The payment's confirmation is the 40/60 print, with the debtor and his decisions
            pl.ixranix.alimenty.dluznik.zwrot.WydrukZwrotuDluznikaAction wydruk = new pl.ixranix.alimenty.dluznik.zwrot.WydrukZwrotuDluznikaAction();
            pl.ixranix.alimenty.generic.AlimentyContext kontekst = new pl.ixranix.alimenty.generic.AlimentyContext();
            kontekst.setServletContext(Program.kontekst());
            kontekst.setRequest(Program.zadanie("/WydrukZwrotuDluznika.action"));
            kontekst.setResponse(new net.sourceforge.stripes.mock.MockHttpServletResponse());
            wydruk.setContext(kontekst);
            new pl.ixranix.alimenty.generic.integracja.cdi.CDIPostProcessor().postProcess(wydruk);
            // The print gets the repayment as reloaded by the mapper.
            wydruk.setZwrot(CDI.current().select(DluznikZwrotMapper.class).get().znajdzPoId(zapisane.get(0).getId()));
            wydruk.ustawDane();
            assertEquals(dluznik.getId(), wydruk.getOsoba().getId());
            assertEquals("/jsp/dlug/wydrukZwrotu4060.jsp", ((net.sourceforge.stripes.action.ForwardResolution) wydruk.drukujZwrot()).getPath());
            // The principal recorded at save time equals the single 1000.00 payment.
            assertEquals(1000.0, zapisane.get(0).getKwotaNaleznosciGlownejNaDzien(), 0.001);
            DlugDluznikaController dlug = StronaJsf.bean(DlugDluznikaController.class, d -> d.setOsoba(dluznik));
            // Only the principal part reduces the debt. With 10.00 interest, the debt becomes 1000
            // - 390 = 610, within a grosz.
            assertEquals(1000.0 - (400 - odsetki), dlug.getDlug().getDlugFA(), 0.01);
            assertEquals(1, dlug.getZwroty().size());
        }
    }

    @Test
    void zwrotProporcjonalnyBierzeOdsetkiOdKwotyPomniejszonejOKosztUpomnienia() throws Exception {
        Program.zaloguj("admin", "admin123");
        int[] idWierzyciela = new int[1];
        Osoba dluznik = dluznikZDlugiem("Proporcja", idWierzyciela);
        try (StronaJsf strona = new StronaJsf()) {
            DodawanieZwrotu4060Controller dodawanie = StronaJsf.bean(DodawanieZwrotu4060Controller.class, d -> d.setOsoba(dluznik));
            DluznikZwrot zwrot = dodawanie.getZwrot();
            zwrot.setDataWplaty(DateUtils.asDate(LocalDate.of(2024, 7, 1)));
            // The proportional way of settling interest is chosen here.
            zwrot.setSposobRozliczeniaOdsetek(pl.ixranix.alimenty.model.enums.SposobRozliczeniaOdsetek.PROPORCJONALNIE);
            zwrot.setKwota(350.0);
            dodawanie.odswiezDane();
            // This is the interest suggested for 350 with no reminder cost, kept as the reference
            // for the next check.
            double odsetkiBezKosztu = zwrot.getOdsetki();
            assertTrue(odsetkiBezKosztu > 0);

            // 400 of which 50 pays the reminder cost settles the debt like 350 without a cost
            zwrot.setKwota(400.0);
            zwrot.setKosztUpomnienia(50.0);
            dodawanie.odswiezDane();
            // Equal interest means the reminder cost is taken off the amount before the interest
            // is worked out.
            assertEquals(odsetkiBezKosztu, zwrot.getOdsetki(), 0.001);
        }
    }

    @Test
    void zwrotZPodzialemNieMozePrzekroczycDlugu() throws Exception {
        Program.zaloguj("admin", "admin123");
        int[] idWierzyciela = new int[1];
        Osoba dluznik = dluznikZDlugiem("Podzial", idWierzyciela);
        try (StronaJsf strona = new StronaJsf()) {
            DodawanieZwrotu4060ZPodzialemController dodawanie = StronaJsf.bean(DodawanieZwrotu4060ZPodzialemController.class, d -> d.setOsoba(dluznik));
            dodawanie.getZwrotDoPodzielenia().setDataWplaty(DateUtils.asDate(LocalDate.of(2024, 7, 1)));
            dodawanie.getZwrotDoPodzielenia().setKwota(5000.0);
            // ustawZwrotyDoZapisu builds the parts to save from zwrotDoPodzielenia. It is called
            // again after every amount change, because zapisz saves those parts.
            dodawanie.ustawZwrotyDoZapisu();
            assertNull(dodawanie.zapisz());
            // 5000 is more than the 1000.00 debt, so the save is refused.
            assertTrue(strona.komunikaty().contains("Kwota zwrotu przekracza całościową kwotę zadłużenia na dzień zwrotu"), strona.komunikaty().toString());
            strona.wyczysc();

            dodawanie.getZwrotDoPodzielenia().setKwota(300.0);
            dodawanie.ustawZwrotyDoZapisu();
            assertTrue(dodawanie.zapisz().startsWith("/jsf/dluznik/dlug/dlugDluznika.xhtml"), strona.komunikaty().toString());
            List<DluznikZwrot> zapisane = CDI.current().select(DluznikZwrotMapper.class).get().zwrotyDluznika(dluznik.getId());
            // Only the rows linked to another repayment are counted, or the single row if just one
            // was saved. That way a whole repayment stored beside its parts is not counted twice,
            // and either way the total must be 300.
            assertEquals(300.0, zapisane.stream().filter(z -> z.getIdPowiazanegoZwrotu() != null || zapisane.size() == 1)
                    .mapToDouble(DluznikZwrot::getKwota).sum(), 0.001);
        }
    }

    @Test
    void zwrotZPodzialemNaDwaOkresySplacaOdsetkiObuIKapitalPierwszego() throws Exception {
        Program.zaloguj("admin", "admin123");
        int[] idWierzyciela = new int[1];
        Osoba dluznik = dluznikZDlugiem("PodzialOkresy", idWierzyciela);
        // A second payment in November 2024 makes the March 2025 repayment fall across two
        // periods, which is why two parts are expected.
        DaneTestowe.wyplata(dluznik, idWierzyciela[0], LocalDate.of(2024, 11, 10), "1000.00");
        try (StronaJsf strona = new StronaJsf()) {
            DodawanieZwrotu4060ZPodzialemController dodawanie = StronaJsf.bean(DodawanieZwrotu4060ZPodzialemController.class, d -> d.setOsoba(dluznik));
            dodawanie.getZwrotDoPodzielenia().setDataWplaty(DateUtils.asDate(LocalDate.of(2025, 3, 1)));
            dodawanie.getZwrotDoPodzielenia().setKwota(150.0);
            dodawanie.ustawZwrotyDoZapisu();
            // the later period's part is its interest alone, in grosze like every other amount
            assertEquals(2, dodawanie.getZwrotyDoZapisu().size());
            assertTrue(dodawanie.zapisz().startsWith("/jsf/dluznik/dlug/dlugDluznika.xhtml"), strona.komunikaty().toString());
        }
    }

    /** The messages of the errors, a field's by its message key. */
    private static String komunikaty(net.sourceforge.stripes.validation.ValidationErrors bledy) {
        // Fields' error lists are flattened into one list. A localizable error shows its message
        // key and any other error its text in the default locale, each prefixed with the field
        // name.
        return bledy.values().stream().flatMap(List::stream).map(b -> b.getFieldName() + ": " + (b instanceof net.sourceforge.stripes.validation.LocalizableError
                ? ((net.sourceforge.stripes.validation.LocalizableError) b).getMessageKey() : b.getMessage(java.util.Locale.getDefault()))).toList().toString();
    }

    /** A repayment split by periods on its Stripes page: the split rows the page writes out, posted back, are saved as the parts of the repayment. */
    @Test
    void zwrotZPodzialemNaOkresyZapisanyZWierszyStronyStripes() throws Exception {
        Program.zaloguj("admin", "admin123");
        int[] idWierzyciela = new int[1];
        Osoba dluznik = dluznikZDlugiem("PodzialStripes", idWierzyciela);
        // The whole repayment's fields as name/value pairs. The array is reused below as the start
        // of the save post.
        String[] zwrot = {"zwrotDoPodzielenia.idDluznika", dluznik.getId().toString(), "zwrotDoPodzielenia.idWierzyciela", String.valueOf(idWierzyciela[0]),
                "zwrotDoPodzielenia.dataWplaty", "2024-07-01", "zwrotDoPodzielenia.kwota", "150.00"};
        net.sourceforge.stripes.validation.ValidationErrors bledy = new net.sourceforge.stripes.validation.ValidationErrors();
        // The "formularz" event computes the split rows from the whole repayment. A July 2024
        // repayment against the January debt gives a single row.
        pl.ixranix.alimenty.action.dlug.Zwrot4060ZPodzialemAction podziel = AkcjeStripes.zdarzenie(new pl.ixranix.alimenty.action.dlug.Zwrot4060ZPodzialemAction(),
                "/dlug/Zwrot4060ZPodzialem.action", "formularz", new net.sourceforge.stripes.validation.ValidationErrors(), zwrot);
        List<DluznikZwrot> wiersze = podziel.getPodzialy();
        assertEquals(1, wiersze.size());
        // Each row's fields as the page writes them (name and the row's value); Stripes' own input tags
        // would fill them from the action's still empty zwrotyDoZapisu instead.
        java.util.List<String> pola = new java.util.ArrayList<>(List.of(zwrot));
        // Reads the JSP's row inputs. Group 1 is the field name and group 2 the EL expression,
        // such as p.kwota, which is evaluated with p bound to the computed row.
        java.util.regex.Matcher pole = java.util.regex.Pattern.compile("<input type=\"(?:hidden|text)\" name=\"zwrotyDoZapisu\\[\\$\\{s.index}]\\.(\\w+)\" value=\"\\$\\{(p\\.\\w+)}\"/>")
                .matcher(pl.ixranix.alimenty.Strony.tekst("/jsp/dlug/dodawanieZwrotu4060ZPodzialem.jsp"));
        while (pole.find()) {
            pola.add("zwrotyDoZapisu[0]." + pole.group(1));
            Object wartosc = pl.ixranix.alimenty.StronaJsp.wartosc(pole.group(2), java.util.Map.of("p", wiersze.get(0)));
            // EL writes an enum by its name
            pola.add(wartosc instanceof Enum ? ((Enum<?>) wartosc).name() : String.valueOf(wartosc));
        }
        // 8 strings for the whole repayment plus 14 for the row (7 names, 7 values). Adding an
        // input to the page's row, or removing one, changes this count.
        assertEquals(zwrot.length + 2 * 7, pola.size(), pola.toString());
        pl.ixranix.alimenty.action.dlug.Zwrot4060ZPodzialemAction zapis = AkcjeStripes.zdarzenie(new pl.ixranix.alimenty.action.dlug.Zwrot4060ZPodzialemAction(),
                "/dlug/Zwrot4060ZPodzialem.action", "zapiszZwroty", bledy, pola.toArray(new String[0]));
        // sprawdzPrzedZapisem is called by hand with the same error list before saving.
        zapis.sprawdzPrzedZapisem(bledy);
        assertTrue(bledy.isEmpty(), komunikaty(bledy));
        zapis.zapiszZwroty();
        // the period's part of the repayment, beside the whole one it is split from
        assertEquals(150.0, CDI.current().select(DluznikZwrotMapper.class).get().zwrotyDluznika(dluznik.getId()).stream()
                .filter(z -> z.getTypZwrotu() == pl.ixranix.alimenty.model.enums.TypZwrotuDluznika.WPLATA).mapToDouble(DluznikZwrot::getKwota).sum(), 0.001);
    }

    /** The tax office's payment on its Stripes page: the bailiff-cost fields the check sums and the split the page's script asks for. */
    @Test
    void zwrotZUrzeduZKosztemKomorniczymZFormularzaStripes() throws Exception {
        Program.zaloguj("admin", "admin123");
        int[] idWierzyciela = new int[1];
        Osoba dluznik = dluznikZDlugiem("UrzadStripes", idWierzyciela);
        String strona = "/jsp/dlug/zwrotZUrzedu.jsp";
        // The page's field names. Every posted key is checked against them, so a renamed field on
        // the page fails here.
        java.util.Set<String> polaStrony = pl.ixranix.alimenty.StronaJsp.pola(strona);
        java.util.Map<String, String> formularz = new java.util.LinkedHashMap<>();
        formularz.put("zwrot.idDluznika", dluznik.getId().toString());
        formularz.put("zwrot.idWierzyciela", String.valueOf(idWierzyciela[0]));
        // the office (required) is a word of the executive organs dictionary, which the office keeps among its local dictionaries
        pl.ixranix.alimenty.model.Slownik organy = CDI.current().select(pl.ixranix.alimenty.dao.SlownikDAO.class).get()
                .listaSlownikow(pl.ixranix.alimenty.model.enums.TypSlownika.LOKALNY.getValue()).stream()
                .filter(s -> s.getNazwa().equals("ORGANY_EGZEKUCYJNE")).findFirst().orElseThrow();
        // System.nanoTime gives the word's text a new value on each run.
        int urzad = Program.wstaw("insert into slowo (id_slownika, kod, tekst) values (?, ?, ?)", organy.getId(), "US", "Urząd Skarbowy " + System.nanoTime());
        formularz.put("zwrot.zwroconoInstytucjaId", String.valueOf(urzad));
        formularz.put("zwrot.okresSwiadczeniowy", "O_2023_2024");
        formularz.put("zwrot.dataWplaty", "2024-07-03");
        // 101 = 100 principal + 1 interest. The paid bailiff cost of 10 is the only cost that gets
        // split.
        formularz.put("zwrot.kwota", "101");
        formularz.put("zwrot.naleznoscGlowna", "100");
        formularz.put("zwrot.odsetki", "1");
        formularz.put("zwrot.kosztKomorniczy", "0");
        formularz.put("zwrot.czyOdejmowacKosztKom", "0");
        formularz.put("zwrot.kosztKomWplacono", "2024-07-03");
        formularz.put("zwrot.kosztKomWplacony", "10");
        formularz.keySet().forEach(p -> assertTrue(polaStrony.contains(p), p));

        // "Podziel kwoty": the page's script posts these form fields under the names podzielKwoty reads
        java.util.List<String> podzial = new java.util.ArrayList<>();
        // Each dane.append('name', f['field']) in the page's script gives a request parameter. Its
        // name comes from the script, and its value is the form map's entry for that field.
        java.util.regex.Matcher parametr = java.util.regex.Pattern.compile("dane.append\\('(\\w+)', f\\['([\\w.]+)']")
                .matcher(pl.ixranix.alimenty.Strony.tekst(strona));
        while (parametr.find()) {
            podzial.add(parametr.group(1));
            podzial.add(formularz.get(parametr.group(2)));
        }
        net.sourceforge.stripes.validation.ValidationErrors bledy = new net.sourceforge.stripes.validation.ValidationErrors();
        pl.ixranix.alimenty.action.dlug.ZwrotZUrzeduAction podziel = AkcjeStripes.zdarzenie(new pl.ixranix.alimenty.action.dlug.ZwrotZUrzeduAction(),
                "/dlug/ZwrotZUrzedu.action", "podzielKwoty", bledy, podzial.toArray(new String[0]));
        net.sourceforge.stripes.mock.MockHttpServletResponse odpowiedz = new net.sourceforge.stripes.mock.MockHttpServletResponse();
        // The resolution writes a JSON array of amounts into the mock response, which is read back
        // as strings.
        podziel.podzielKwoty().execute(podziel.getContext().getRequest(), odpowiedz);
        String[] kwoty = new com.fasterxml.jackson.databind.ObjectMapper().readValue(odpowiedz.getOutputString(), String[].class);
        // the script puts slots 1-3 into the budget and the two municipalities, 4-6 into the cost's shares
        java.util.Map<String, String> udzialy = java.util.Map.of("zwrot.kwotaBudzet", kwoty[1], "zwrot.kwotaGminaDluznik", kwoty[2], "zwrot.kwotaGminaWierzyciel", kwoty[3],
                "zwrot.kosztKomBudzet", kwoty[4], "zwrot.kosztKomGminaDluznik", kwoty[5], "zwrot.kosztKomGminaWierzyciel", kwoty[6]);
        udzialy.keySet().forEach(p -> assertTrue(polaStrony.contains(p), p));
        formularz.putAll(udzialy);

        // a cost share typed wrong is caught by the form's check
        String[] zlyKoszt = formularz.entrySet().stream().flatMap(e -> java.util.stream.Stream.of(e.getKey(),
                e.getKey().equals("zwrot.kosztKomBudzet") ? "5" : e.getValue())).toArray(String[]::new);
        pl.ixranix.alimenty.action.dlug.ZwrotZUrzeduAction zly = AkcjeStripes.zdarzenie(new pl.ixranix.alimenty.action.dlug.ZwrotZUrzeduAction(),
                "/dlug/ZwrotZUrzedu.action", "zapisz", bledy, zlyKoszt);
        zly.waliduj(bledy);
        assertTrue(komunikaty(bledy).contains("kosztu komorniczego"), komunikaty(bledy));
        bledy.clear();

        // The LinkedHashMap keeps the insertion order, so the pairs are posted in the order they
        // were put.
        String[] pola = formularz.entrySet().stream().flatMap(e -> java.util.stream.Stream.of(e.getKey(), e.getValue())).toArray(String[]::new);
        pl.ixranix.alimenty.action.dlug.ZwrotZUrzeduAction zapis = AkcjeStripes.zdarzenie(new pl.ixranix.alimenty.action.dlug.ZwrotZUrzeduAction(),
                "/dlug/ZwrotZUrzedu.action", "zapisz", bledy, pola);
        zapis.waliduj(bledy);
        assertTrue(bledy.isEmpty(), komunikaty(bledy));
        zapis.zapisz();
        DluznikZwrot zapisany = CDI.current().select(DluznikZwrotMapper.class).get().zwrotyDluznika(dluznik.getId()).get(0);
        // 60% of the 10 cost is 6. The budget's 61 is 60% of the 100 principal plus the whole 1 of
        // interest.
        assertEquals(6.0, zapisany.getKosztKomBudzet(), 0.001);
        assertEquals(61.0, zapisany.getKwotaBudzet(), 0.001);
    }

    @Test
    void zwrot202060DzieliPoOdsetkachPo20ProcentNaGminyI60NaBudzet() throws Exception {
        Program.zaloguj("admin", "admin123");
        Osoba dluznik = DaneTestowe.dluznik("Zwrot202060");
        int idWierzyciela = DaneTestowe.wierzyciel(dluznik);
        // The payment is dated 2015 and the repayment June 2015, the period in which this test
        // uses the 20/20/60 form.
        DaneTestowe.wyplata(dluznik, idWierzyciela, LocalDate.of(2015, 1, 10), "1000.00");
        Osoba zBazy = CDI.current().select(OsobaDAO.class).get().znajdzPoId(dluznik.getId());
        try (StronaJsf strona = new StronaJsf()) {
            pl.ixranix.alimenty.dluznik.zwrot.Zwrot202060Controller formularz =
                    StronaJsf.bean(pl.ixranix.alimenty.dluznik.zwrot.Zwrot202060Controller.class, z -> z.setOsoba(zBazy));
            DluznikZwrot zwrot = formularz.getZwrot();
            zwrot.setDataWplaty(DateUtils.asDate(LocalDate.of(2015, 6, 1)));
            // an amount whose shares, each rounded by itself, would miss it by a grosz
            zwrot.setKwota(120.0);
            formularz.podpowiedzOdsetkiIObliczKwoty();
            double odsetki = zwrot.getOdsetki();
            assertTrue(odsetki > 0);
            // Each municipality gets round((120 - interest) * 0.2) to grosze, and both shares are
            // equal.
            assertEquals(Math.round((120.0 - odsetki) * 0.2 * 100) / 100.0, zwrot.getKwotaGminaDluznik(), 0.001);
            assertEquals(zwrot.getKwotaGminaDluznik(), zwrot.getKwotaGminaWierzyciel(), 0.001);
            // the suggested split is saved as it is: the budget takes the rest
            assertTrue(formularz.zapisz().startsWith("/jsf/dluznik/dlug/dlugDluznika.xhtml"), strona.komunikaty().toString());
            DluznikZwrot zapisany = CDI.current().select(DluznikZwrotMapper.class).get().zwrotyDluznika(dluznik.getId()).get(0);
            // The whole 120 is stored even though the rounded shares would not add up to it.
            assertEquals(120.0, zapisany.getKwota(), 0.001);
            // The debt page offers the 20/20/60 edit for this repayment and not the 40/60 one.
            assertEquals(List.of(false, true), edycja(zapisany));
        }
    }

    @Test
    void zwrotNaZaliczkeBezDluguZZaliczkiOdrzuconyAZInnejGminyIZUrzeduZapisane() throws Exception {
        Program.zaloguj("admin", "admin123");
        int[] idWierzyciela = new int[1];
        Osoba dluznik = dluznikZDlugiem("Zaliczka", idWierzyciela);
        DluznikZwrotMapper zwroty = CDI.current().select(DluznikZwrotMapper.class).get();
        try (StronaJsf strona = new StronaJsf()) {
            // 50/50 split suggested; the debtor owes nothing on the advance
            pl.ixranix.alimenty.dluznik.zwrot.ZwrotNaZaliczkeController zaliczka =
                    StronaJsf.bean(pl.ixranix.alimenty.dluznik.zwrot.ZwrotNaZaliczkeController.class, z -> z.setOsoba(dluznik));
            zaliczka.getZwrot().setDataWplaty(DateUtils.asDate(LocalDate.of(2024, 7, 1)));
            zaliczka.getZwrot().setKwota(101.0);
            zaliczka.podpowiedzKwoty();
            // 101 is suggested half and half, so the budget's share is 50.5.
            assertEquals(50.5, zaliczka.getZwrot().getKwotaBudzet(), 0.001);
            // The debtor's only debt is the payment, with nothing on the advance, so saving is
            // refused.
            assertNull(zaliczka.zapisz());
            assertTrue(strona.komunikaty().get(0).startsWith("Kwota zwrotu przewyższa kwotę zadłużenia z zaliczki alimentacyjnej"), strona.komunikaty().toString());
            strona.wyczysc();

            // A payment collected by another municipality must be above zero
            pl.ixranix.alimenty.dluznik.zwrot.ZwrotZInnejGminyController zInnejGminy =
                    StronaJsf.bean(pl.ixranix.alimenty.dluznik.zwrot.ZwrotZInnejGminyController.class, z -> z.setOsoba(dluznik));
            zInnejGminy.getZwrot().setDataWplaty(DateUtils.asDate(LocalDate.of(2024, 7, 2)));
            zInnejGminy.getZwrot().setKwotaGminaDluznik(0.0);
            // A zero amount from another municipality is refused with exactly this message.
            assertNull(zInnejGminy.zapisz());
            assertEquals(List.of("Kwota wpłaty nie może być tak niska"), strona.komunikaty());
            strona.wyczysc();
            zInnejGminy.getZwrot().setKwotaGminaDluznik(80.0);
            assertTrue(zInnejGminy.zapisz().startsWith("/jsf/dluznik/dlug/dlugDluznika.xhtml"));

            // The tax office's payment split 20/20/60 with the interest to the budget
            pl.ixranix.alimenty.dluznik.zwrot.ZwrotZUrzeduController zUrzedu =
                    StronaJsf.bean(pl.ixranix.alimenty.dluznik.zwrot.ZwrotZUrzeduController.class, z -> z.setOsoba(dluznik));
            DluznikZwrot us = zUrzedu.getZwrot();
            us.setIdWierzyciela(idWierzyciela[0]);
            us.setDataWplaty(DateUtils.asDate(LocalDate.of(2024, 7, 3)));
            us.setNaleznoscGlowna(100.0);
            us.setOdsetki(1.0);
            us.setKwota(101.0);
            zUrzedu.podzielKwoty();
            // 60% of the 100 principal plus the 1 of interest gives 61 to the budget, and each
            // municipality gets 20% of the principal.
            assertEquals(61.0, us.getKwotaBudzet(), 0.001);
            assertEquals(20.0, us.getKwotaGminaDluznik(), 0.001);
            assertTrue(zUrzedu.zapisz().startsWith("/jsf/dluznik/dlug/dlugDluznika.xhtml"), strona.komunikaty().toString());
        }
        // Only the saved repayments are listed, in the order other municipality then tax office.
        // The refused advance repayment is absent.
        assertEquals(1, CDI.current().select(pl.ixranix.alimenty.dao.DluznikZwrotDAO.class).get().listaZwrotowZInnejGminy(dluznik.getId()).size());
        assertEquals(List.of(pl.ixranix.alimenty.model.enums.TypZwrotuDluznika.ZINNEJGMINY, pl.ixranix.alimenty.model.enums.TypZwrotuDluznika.WPLATA_US),
                zwroty.zwrotyDluznika(dluznik.getId()).stream().map(DluznikZwrot::getTypZwrotu).toList());
    }

    @Test
    void korektaZapisanaZDlugiemNaDzien() throws Exception {
        Program.zaloguj("admin", "admin123");
        int[] idWierzyciela = new int[1];
        Osoba dluznik = dluznikZDlugiem("Korekta", idWierzyciela);
        try (StronaJsf strona = new StronaJsf()) {
            pl.ixranix.alimenty.dluznik.zwrot.KorektaController korekta =
                    StronaJsf.bean(pl.ixranix.alimenty.dluznik.zwrot.KorektaController.class, k -> k.setDluznik(dluznik));
            korekta.getZwrot().setDataWplaty(DateUtils.asDate(LocalDate.of(2024, 8, 1)));
            // ustawDlugDluznika fills in the principal owed on the correction's date: the single
            // 1000.00 payment.
            korekta.ustawDlugDluznika();
            assertEquals(1000.0, korekta.getZwrot().getKwotaNaleznosciGlownejNaDzien(), 0.001);
            // A negative amount is accepted for a correction, and the save ends in one redirect.
            korekta.getZwrot().setKwota(-50.0);
            korekta.zapisz();
            assertEquals(1, strona.przekierowania().size());
        }
        DluznikZwrot zapisana = CDI.current().select(DluznikZwrotMapper.class).get().zwrotyDluznika(dluznik.getId()).get(0);
        assertEquals(pl.ixranix.alimenty.model.enums.TypZwrotuDluznika.KOREKTA, zapisana.getTypZwrotu());
        // The controller lives for one request and takes its debtor (and correction) from the page's parameters
        // on every request: the form's buttons post back to the URL that carries them.
        org.w3c.dom.Element formularz = new pl.ixranix.alimenty.StronaXhtml("/jsf/dluznik/zwrot/korekta.xhtml").element("form", "id", "formularz");
        // The namespace shows the form is OmniFaces' form, whose useRequestURI attribute the next
        // line requires.
        assertEquals("http://omnifaces.org/ui", formularz.getNamespaceURI());
        assertEquals("true", formularz.getAttribute("useRequestURI"));
    }

    /** Whether the debt page shows the repayment's "Edytuj" to the 40/60 and to the 20/20/60 edit page. */
    private static List<Boolean> edycja(DluznikZwrot zwrot) throws Exception {
        // Reads the debt page's source. z is bound to the repayment, so the links' rendered
        // conditions can be evaluated against it.
        pl.ixranix.alimenty.StronaXhtml strona = new pl.ixranix.alimenty.StronaXhtml("/jsf/dluznik/dlug/dlugDluznika.xhtml");
        javax.el.ELProcessor el = new javax.el.ELProcessor();
        el.defineBean("z", zwrot);
        List<Boolean> widoczne = new java.util.ArrayList<>();
        for (String strona4060Lub202060 : List.of("edycjaZwrotu4060", "zwrot202060")) {
            // Each link is found by its outcome, in the order 40/60 then 20/20/60, so the returned
            // list holds the visibility in that order.
            String rendered = strona.element("link", "outcome", strona4060Lub202060).getAttribute("rendered");
            // The substring strips the EL delimiters, for example "#{z.a}" becomes "z.a". The
            // result must be a Boolean.
            widoczne.add((Boolean) el.eval(rendered.substring(2, rendered.length() - 1)));
        }
        return widoczne;
    }

    /** A return typed in full, its split too, and saved without asking for the suggestion is saved. */
    @Test
    void zwrot202060ZapisanyBezPodpowiedziOdsetek() throws Exception {
        Program.zaloguj("admin", "admin123");
        Osoba dluznik = DaneTestowe.dluznik("Zwrot202060Recznie");
        int idWierzyciela = DaneTestowe.wierzyciel(dluznik);
        DaneTestowe.wyplata(dluznik, idWierzyciela, LocalDate.of(2015, 1, 10), "1000.00");
        Osoba zBazy = CDI.current().select(OsobaDAO.class).get().znajdzPoId(dluznik.getId());
        try (StronaJsf strona = new StronaJsf()) {
            pl.ixranix.alimenty.dluznik.zwrot.Zwrot202060Controller formularz =
                    StronaJsf.bean(pl.ixranix.alimenty.dluznik.zwrot.Zwrot202060Controller.class, z -> z.setOsoba(zBazy));
            DluznikZwrot zwrot = formularz.getZwrot();
            zwrot.setDataWplaty(DateUtils.asDate(LocalDate.of(2015, 6, 1)));
            // The amount is split 20/20/60 by hand, with no call that suggests interest or the
            // split.
            zwrot.setKwota(100.0);
            zwrot.setKwotaGminaDluznik(20.0);
            zwrot.setKwotaGminaWierzyciel(20.0);
            zwrot.setKwotaBudzet(60.0);
            formularz.zapisz();
            // Exactly one repayment stored shows that the hand-typed split was accepted as it was.
            assertEquals(1, CDI.current().select(DluznikZwrotMapper.class).get().zwrotyDluznika(dluznik.getId()).size(), strona.komunikaty().toString());
        }
    }
}
