/*
 * Tests handing documents to the external office service in two ways: opening the transfer page
 * from a decision link on the case page, and handing a debtor's letter over with
 * PrzekazanieDokumentuDluznika so that a new case is opened. The first test builds the case and
 * the configuration in storage, evaluates the page's own EL against live controllers, and feeds
 * the link's parameters into a new request. The second test prepares the employee's office login,
 * a letter translation code and full transfer parameters. It then checks the stored case and
 * transfer record, collects the return receipt, and expects a repeated hand-over to be refused.
 */
package pl.ixranix.alimenty.zeto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalDate;
import java.util.List;

import javax.enterprise.inject.spi.CDI;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.StronaJsf;
import pl.ixranix.alimenty.StronaXhtml;
import pl.ixranix.alimenty.mapper.PracownikMapper;
import pl.ixranix.alimenty.model.Adres;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.Korespondencja;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.utils.BladLogikiBiznesowej;
import pl.ixranix.alimenty.wierzyciel.decyzja.DecyzjaTest;
import pl.ixranix.alimenty.zeto.PrzekazanieDokumentuDluznika.Adresat;
import pl.ixranix.alimenty.zeto.PrzekazanieDokumentuDluznika.OrganWlasciwy;
import pl.ixranix.alimenty.zeto.PrzekazanieDokumentuDluznika.ParametryPrzekazaniaDokumentu;
import pl.ixranix.alimenty.zeto.PrzekazanieDokumentuDluznika.RodzajAdresata;
import pl.ixranix.alimenty.zeto.PrzekazanieDokumentuDluznika.SposobPowiazaniaZeSprawa;
import pl.ixranix.alimenty.zeto.controller.KonfiguracjaController;
import pl.ixranix.alimenty.zeto.controller.PrzekazanieDokumentuDoEkancelariiController;
import pl.ixranix.alimenty.zeto.controller.SprawaController;
import pl.ixranix.alimenty.zeto.mapper.PrzekazanyDokumentMapper;
import pl.ixranix.alimenty.zeto.mapper.PrzekodowaniePismaMapper;
import pl.ixranix.alimenty.zeto.mapper.SprawaMapper;
import pl.ixranix.alimenty.zeto.model.PrzekazanyDokument;
import pl.ixranix.alimenty.zeto.model.PrzekodowaniePisma;
import pl.ixranix.alimenty.zeto.model.RodzajWniosku;
import pl.ixranix.alimenty.zeto.model.Sprawa;
import pl.ixranix.alimenty.zeto.model.StatusPismaEkancelarii;
import zaslepki.SerwerUslug;

/** A debtor's letter handed over to e-kancelaria, which opens its case; a second hand-over is refused. */
class PrzekazanieDokumentuTest {

    /** The case page's link of a decision not handed over yet opens the transfer page for that decision. */
    @Test
    void decyzjaZeStronySprawy() throws Exception {
        Program.zaloguj("admin", "admin123");
        // The case below is tied to the decision through the decision's application id, and the
        // case page finds the decision through that link.
        Decyzja decyzja = DecyzjaTest.dodajDecyzjePrzyznajaca(400);
        Sprawa sprawa = new Sprawa();
        // The case carries an office-side case id and the decision's application.
        sprawa.setIdSprawy(42);
        sprawa.setWniosek(new Wniosek());
        sprawa.getWniosek().setId(decyzja.getIdWniosku());
        SprawaMapper sprawy = CDI.current().select(SprawaMapper.class).get();
        sprawy.wstaw(sprawa);
        // Picks the page's link element whose rendered attribute mentions d.value, so the test
        // evaluates the page's real expressions rather than copies of them.
        org.w3c.dom.Element link = new StronaXhtml("jsf/zeto/sprawa.xhtml").element("link", "rendered", "d.value");
        String[] parametry;
        try (StronaJsf strona = new StronaJsf()) {
            // Saving a fresh configuration page first leaves a stored configuration in place
            // before the case page is built.
            Program.utworz(KonfiguracjaController.class).zapisz();
            SprawaController sprawaStrona = StronaJsf.bean(SprawaController.class, s -> s.setSprawa(sprawy.znajdzPoId(sprawa.getId())));
            javax.el.StandardELContext el = strona.el("sprawaZetoController", sprawaStrona);
            // d is bound to the first entry of the controller's decision map, as the page's
            // iteration would bind it; with a single decision, that entry is the one just added.
            el.getVariableMapper().setVariable("d", StronaJsf.WYRAZENIA.createValueExpression(
                    sprawaStrona.getMapaPrzekazanychDecyzji().entrySet().iterator().next(), Object.class));
            // The link is rendered, which means the decision counts as not yet handed over.
            assertEquals(true, StronaJsf.WYRAZENIA.createValueExpression(el, link.getAttribute("rendered"), Object.class).getValue(el));
            // The link's parameters are resolved in the first request and carried into the second,
            // the way a browser sends them when it navigates.
            parametry = StronaJsf.parametry(el, link);
        }
        try (StronaJsf strona = new StronaJsf(parametry)) {
            PrzekazanieDokumentuDoEkancelariiController przekazanie = StronaJsf.bean(PrzekazanieDokumentuDoEkancelariiController.class, p -> { });
            // Built from those parameters alone, the transfer page preselects that decision and
            // offers it as its only decision.
            assertEquals(decyzja.getId(), przekazanie.getParametry().getDecyzja().getId());
            assertEquals(List.of(decyzja.getId()), przekazanie.getDecyzje().stream().map(Decyzja::getId).collect(java.util.stream.Collectors.toList()));
        }
    }

    @Test
    void pismoDluznikaPrzekazaneDoNowejSprawy() throws Exception {
        // The service server must run before anything calls the office's web service.
        SerwerUslug.uruchom();
        Program.zaloguj("admin", "admin123");
        Pracownik admin = CDI.current().select(PracownikMapper.class).get().znajdzPoLoginie("admin");
        // The form's employee menus render their empty choice and the chosen employee through the converter the page names.
        for (String strona : List.of("przekazanieDokumentuDoEkancelariiController", "przekazanieDokumentuDluznikaController")) {
            // The check reads the page source as text, so it covers both forms without rendering
            // them.
            assertTrue(pl.ixranix.alimenty.Strony.tekst("jsf/zeto/controller/" + strona + ".xhtml").contains("converter=\"pracownikConverter\""), strona);
        }
        // The debtor's decisions list leads each decision to the debtor's transfer page.
        assertTrue(pl.ixranix.alimenty.Strony.tekst("jsf/dluznik/decyzjeWsDluznika/listaDecyzjiWsDluznika.xhtml").contains(
                "outcome=\"/jsf/zeto/controller/przekazanieDokumentuDluznikaController\"><f:param name=\"decyzja\" value=\"#{d.id}\"/>"));
        try (StronaJsf strona = new StronaJsf()) {
            javax.faces.convert.Converter<Pracownik> pracownicy = strona.konwerter("pracownikConverter");
            // Null converts to the empty string, which matches the menu's empty choice; an
            // employee converts to its id as text.
            assertEquals("", pracownicy.getAsString(null, null, null));
            assertEquals(admin.getId().toString(), pracownicy.getAsString(null, null, admin));
        }
        // Gives the admin an office login with no right to applications, so the hand-over runs as
        // that office employee.
        SprawaZetoTest.pracownikEkancelarii(null);
        PrzekodowaniePismaMapper przekodowania = CDI.current().select(PrzekodowaniePismaMapper.class).get();
        PrzekodowaniePisma przekodowanie = new PrzekodowaniePisma(RodzajWniosku.DLUZNIK_KORESPONDENCJA_OWD, 601);
        // Deleting by application kind before inserting leaves one code per kind however many
        // times the test runs.
        przekodowania.skasujPoRodzajuWniosku(przekodowanie);
        przekodowania.wstaw(przekodowanie);

        Korespondencja pismo = new Korespondencja();
        // The letter id comes from the clock and lies between 1,000,001 and 2,999,999 even if
        // nanoTime is negative, so repeated runs on one database hand over a letter not seen
        // before. For example, a remainder of 123456 gives 2,123,456.
        pismo.setId((int) (System.nanoTime() % 1_000_000) + 2_000_000);
        // The dates lie in the past and in order: posted six days ago, then enveloped and sent a
        // day later.
        pismo.setDataNadania(LocalDate.now().minusDays(6));
        ParametryPrzekazaniaDokumentu parametry = new ParametryPrzekazaniaDokumentu();
        parametry.setPismo(pismo);
        parametry.setOrganWlasciwy(OrganWlasciwy.OWD);
        parametry.setStatusPrzekazania(StatusPismaEkancelarii.WYSLANE);
        parametry.setPracownikKopertujacy(admin);
        parametry.setDataKopertowania(LocalDate.now().minusDays(5));
        parametry.setPracownikWysylajacy(admin);
        parametry.setDataWysylki(LocalDate.now().minusDays(5));
        Adresat adresat = new Adresat();
        adresat.setRodzaj(RodzajAdresata.OSOBA);
        adresat.setImie("Jan");
        adresat.setNazwisko("Kowalski");
        adresat.setAdres(new Adres());
        parametry.setAdresat(adresat);
        parametry.setTytul("Wezwanie dłużnika");
        // UTWORZ_NOWA makes the hand-over open a new case, and the cell and RWA symbols are what
        // that case is expected to carry back.
        parametry.setSposobPowiazaniaZeSprawa(SposobPowiazaniaZeSprawa.UTWORZ_NOWA);
        parametry.setSymbolKomorki("FA");
        parametry.setSymbolRWA("5312");

        PrzekazanieDokumentuDluznika przekazanie = CDI.current().select(PrzekazanieDokumentuDluznika.class).get();
        // przekaz returns the case it opened; after that, both the case and the transfer record
        // can be found from the letter.
        Sprawa sprawa = przekazanie.przekaz(parametry);
        assertEquals("FA", sprawa.getSymbolKomorki());
        assertEquals("5312", sprawa.getSymbolRWA());
        assertEquals(sprawa.getId(), CDI.current().select(SprawaMapper.class).get().znajdzDlaPisma(pismo).getId());
        PrzekazanyDokument przekazany = CDI.current().select(PrzekazanyDokumentMapper.class).get().znajdzDlaPisma(pismo);
        assertEquals(StatusPismaEkancelarii.WYSLANE, przekazany.getStatus());
        assertEquals(admin.getId(), przekazany.getPracownikWysylajacy().getId());

        // Sent five days ago: its return receipt is back.
        assertEquals(1, CDI.current().select(OdbiorcaZPO.class).get().odbierz(przekazany));

        // Handing over the same parameters a second time fails with a business error, and its
        // first message says the letter was already handed over.
        BladLogikiBiznesowej blad = assertThrows(BladLogikiBiznesowej.class, () -> przekazanie.przekaz(parametry));
        assertEquals("Pismo zostało już przekazane do eKancelarii", blad.getKomunikaty().get(0).toString());
    }
}
