/*
 * Exercises correspondence records through the service, the DAO, the Stripes action and its JSP
 * pages, on rows inserted per test with the admin logged in. One test follows a letter with an
 * attachment through saving, the file on disk, date-filtered listing, cross-person search, path
 * refusal and deletion. Another posts the letter form twice, first without dates to see its
 * validation. One checks the value the print edit page writes for its hidden id. The last checks
 * that a letter kind in use resists deletion and that an application's letters include its
 * update's.
 */
package pl.ixranix.alimenty.korespondencja;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static pl.ixranix.alimenty.wydruki.Akcje.bean;
import static pl.ixranix.alimenty.Program.wstaw;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sourceforge.stripes.action.RedirectResolution;

import org.junit.jupiter.api.Test;
import org.primefaces.model.file.UploadedFile;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.StronaJsf;
import pl.ixranix.alimenty.Przebieg;
import pl.ixranix.alimenty.StronaJsp;
import pl.ixranix.alimenty.action.osoba.KorespondencjaAction;
import pl.ixranix.alimenty.action.system.importExport.FormatEksportuAction;
import pl.ixranix.alimenty.dao.KorespondencjaDAO;
import pl.ixranix.alimenty.korespondencja.service.KorespondencjaService;
import pl.ixranix.alimenty.model.Korespondencja;
import pl.ixranix.alimenty.model.Slowo;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.WydrukKorespondencji;
import pl.ixranix.alimenty.system.service.SlowoService;
import pl.ixranix.alimenty.wyszukiwanie.kryterium.KryteriumKorespondencji;

/** A letter with its attachment, listed for its person and found by the correspondence search. */
class KorespondencjaTest {

    @Test
    void pismoZZalacznikiemLista() throws Exception {
        Program.zaloguj("admin", "admin123");
        // wstaw returns the generated key, used here as the person's id.
        Integer idOsoby = wstaw("INSERT INTO OSOBA (NAZWISKO, IMIE) VALUES (?, ?)", "Listowna", "Ewa");
        Korespondencja pismo = new Korespondencja();
        pismo.setIdOsoby(idOsoby);
        pismo.setNr("PISMO/J087");
        pismo.setDataNadania(LocalDate.of(2026, 5, 4));
        pismo.setRodzajWiadomosci("tt02");
        pismo.setKorespondent("Sąd Rejonowy");
        // The content type is left null; only the file name and bytes are checked below.
        UploadedFile zalacznik = StronaJsf.plik("skan.txt", null, "treść skanu".getBytes(StandardCharsets.UTF_8));

        KorespondencjaService serwis = bean(KorespondencjaService.class);
        // Saving fills the letter's id, and the attachment is written where
        // pobierzSciezkeDoZalacznika then resolves, so the bytes read back must equal those
        // uploaded.
        serwis.zapisz(pismo, zalacznik, null);
        assertNotNull(pismo.getId());
        Path plik = serwis.pobierzSciezkeDoZalacznika(pismo);
        assertArrayEquals("treść skanu".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(plik));

        KorespondencjaDAO dao = bean(KorespondencjaDAO.class);
        Korespondencja zapisane = dao.znajdzPoId(pismo.getId());
        assertEquals("skan.txt", zapisane.getZalacznik());
        // The saved letter records the logged-in employee, and the assertion expects id 1 for the
        // admin login above.
        assertEquals(1, zapisane.getIdPracownika());
        assertEquals("Listowna", zapisane.getOsoba().getNazwisko());

        Map<String, Object> filtr = new HashMap<>();
        filtr.put("idOsoby", idOsoby);
        filtr.put("dataNadaniaOd", LocalDate.of(2026, 5, 1));
        // Every filter key is put even when null; a sending-date lower bound before the letter's
        // date keeps it, and a bound one day after its date drops it.
        filtr.put("dataNadaniaDo", null);
        filtr.put("dataDoreczeniaOd", null);
        filtr.put("dataDoreczeniaDo", null);
        assertEquals(1, dao.listaFiltr(filtr).size());
        filtr.put("dataNadaniaOd", LocalDate.of(2026, 5, 5));
        assertEquals(0, dao.listaFiltr(filtr).size());

        // The search over all people's correspondence.
        KryteriumKorespondencji kryterium = new KryteriumKorespondencji();
        // Both bounds equal the sending day itself, so the range must include its ends for the
        // letter to be found.
        kryterium.setDataNadaniaOd(LocalDate.of(2026, 5, 4));
        kryterium.setDataNadaniaDo(LocalDate.of(2026, 5, 4));
        kryterium.setRodzajeWiadomosci(List.of("tt02"));
        List<Korespondencja> znalezione = dao.listaKorespondencjiKryterium(kryterium);
        // Other letters of that day and kind may match as well, so only the presence of this one
        // is checked.
        assertFalse(znalezione.stream().noneMatch(k -> k.getId().equals(pismo.getId())));

        // An attachment name that leaves the letter's folder is refused.
        Korespondencja zle = new Korespondencja();
        zle.setId(pismo.getId());
        // The id is reused so only the name differs; a name that climbs out of the folder with ..
        // must throw rather than resolve.
        zle.setZalacznik("../../poza.txt");
        assertThrows(IllegalArgumentException.class, () -> serwis.pobierzSciezkeDoZalacznika(zle));

        // Deleting must remove both the row and the file on disk.
        serwis.usun(zapisane);
        assertNull(dao.znajdzPoId(pismo.getId()));
        assertFalse(Files.exists(plik));
    }

    /** The Stripes letter form: the page's own hidden person id and the typed dates reach the saved letter. */
    @Test
    void pismoZFormularzaStripes() throws Exception {
        Program.zaloguj("admin", "admin123");
        Integer idOsoby = wstaw("INSERT INTO OSOBA (NAZWISKO, IMIE) VALUES (?, ?)", "Pisemna", "Ola");
        // Przebieg drives the Stripes action with the person id posted as a field, and the dodaj
        // event opens the list page.
        Przebieg<KorespondencjaAction> formularz = new Przebieg<>(KorespondencjaAction.class, "/Korespondencja.action").pole("osoba.id", idOsoby);
        formularz.wyslij("dodaj", "/jsp/korespondencja/korespondencjaLista.jsp");
        // The hidden fields the form JSP renders come back as name, value pairs in one array; i +
        // 1 < length stops at the last complete pair.
        String[] ukryte = pl.ixranix.alimenty.wydruki.Akcje.pola("/jsp/korespondencja/korespondencja.jsp", formularz.akcja);
        for (int i = 0; i + 1 < ukryte.length; i += 2) {
            formularz.pole(ukryte[i], ukryte[i + 1]);
        }
        formularz.pole("korespondencja.nr", "K/" + idOsoby).pole("korespondencja.korespondent", "Sąd Rejonowy");
        formularz.wyslij("zapisz", "/jsp/korespondencja/korespondencja.jsp");
        // Saving without a sending date must leave an error on that field.
        assertNotNull(formularz.akcja.getContext().getValidationErrors().get("korespondencja.dataNadania"));

        formularz.pole("korespondencja.dataNadania", "2026-06-20").pole("korespondencja.dataDoreczenia", "2026-06-23");
        // With both dates typed, the save must redirect; if it does not, the supplier puts the
        // errors in the failure message.
        assertInstanceOf(RedirectResolution.class, formularz.wyslij("zapisz", "/jsp/korespondencja/korespondencja.jsp"), formularz::bledy);
        Map<String, Object> filtr = new HashMap<>();
        filtr.put("idOsoby", idOsoby);
        // As in the first test, each date key is present with null, meaning no bound.
        for (String data : List.of("dataNadaniaOd", "dataNadaniaDo", "dataDoreczeniaOd", "dataDoreczeniaDo")) {
            filtr.put(data, null);
        }
        List<Korespondencja> pisma = bean(KorespondencjaDAO.class).listaFiltr(filtr);
        // The new person has only this letter, so one row must come back with both typed dates.
        assertEquals(1, pisma.size());
        assertEquals(LocalDate.of(2026, 6, 20), pisma.get(0).getDataNadania());
        assertEquals(LocalDate.of(2026, 6, 23), pisma.get(0).getDataDoreczenia());
    }

    /** A kind of letter that a letter has cannot be deleted from its dictionary; an application's letters include its update's. */
    /**
     * The letter's print edit page sends the letter's id its stripes:hidden tags write. The
     * letter's action names no population strategy, so the tag's own value fills them while the
     * new print holds none (bean-first, Stripes 1.7's default, sent them empty); an action asking
     * for bean-first with @CustomPopulationStrategy keeps its own value first.
     */
    @Test
    void stronaEdycjiWydrukuPismaWysylaIdPisma() throws Exception {
        // The action gets an empty print with no id, so the page must write its own placeholder
        // for the id instead of the empty bean value.
        KorespondencjaAction akcja = Program.akcja(new KorespondencjaAction(), Program.zadanie("/Korespondencja.action"));
        akcja.setWydrukKorespondencji(new WydrukKorespondencji());
        assertEquals("${idKorespondencji}", new StronaJsp("/jsp/korespondencja/edycjaWydruku.jsp").wartosc("wydrukKorespondencji.id", akcja));
        FormatEksportuAction format = Program.akcja(new FormatEksportuAction(), Program.zadanie("/system/importExport/FormatEksportu.action"));
        // The export format page serves as the contrast: with no id set on its action, the value
        // read is null.
        assertNull(new StronaJsp("/jsp/system/importExport/formatEksportu.jsp").wartosc("idFormatu", format));
    }

    @Test
    void rodzajPismaWUzyciuIPismaAktualizacjiWniosku() throws Exception {
        Program.zaloguj("admin", "admin123");
        // nanoTime gives a code unique to the run, so the SLOWO insert cannot clash with codes
        // left by earlier runs.
        String rodzaj = "R" + System.nanoTime();
        // UPDATE OR INSERT ... MATCHING reuses the dictionary row of that name when it exists, so
        // repeated runs share one RODZAJ_KORESPONDENCJI dictionary.
        Integer idSlownika = wstaw("UPDATE OR INSERT INTO SLOWNIK (NAZWA) VALUES (?) MATCHING (NAZWA)", "RODZAJ_KORESPONDENCJI");
        Integer idSlowa = wstaw("INSERT INTO SLOWO (ID_SLOWNIKA, KOD, TEKST) VALUES (?, ?, ?)", idSlownika, rodzaj, "Pismo z sądu");
        Integer idWniosku = wstaw("INSERT INTO WNIOSEK (ID, NR) VALUES (NEXT VALUE FOR SEQ_WNIOSEK, ?)", "WN/087");
        // The second application points to the first through ID_AKTUALIZ_WNIOSKU, which makes it
        // the first one's update.
        Integer idAktualizacji = wstaw("INSERT INTO WNIOSEK (ID, NR, ID_AKTUALIZ_WNIOSKU) VALUES (NEXT VALUE FOR SEQ_WNIOSEK, ?, ?)",
                "WN/087", idWniosku);
        wstaw("INSERT INTO KORESPONDENCJA (NR, RODZAJ, ID_WNIOSKU, DATA_NADANIA) VALUES (?, ?, ?, ?)", "K/087/1", rodzaj, idWniosku,
                java.sql.Date.valueOf("2026-05-01"));
        // This letter has no kind and belongs only to the update.
        wstaw("INSERT INTO KORESPONDENCJA (NR, ID_WNIOSKU, DATA_NADANIA) VALUES (?, ?, ?)", "K/087/2", idAktualizacji,
                java.sql.Date.valueOf("2026-05-02"));

        Slowo slowo = new Slowo();
        slowo.setId(idSlowa);
        // The first letter uses the new kind, so deleting the word must fail with this message.
        RuntimeException odmowa = assertThrows(RuntimeException.class, () -> bean(SlowoService.class).usun(slowo));
        assertEquals("Nie można usunąć pozycji słownika, istnieją powiązane z nią dane", odmowa.getMessage());

        Wniosek wniosek = new Wniosek();
        wniosek.setId(idWniosku);
        // The list must hold the application's own letter followed by the update's letter.
        assertEquals(List.of("K/087/1", "K/087/2"), bean(KorespondencjaDAO.class).znajdzDlaWnioskuIJegoAktualizacji(wniosek).stream()
                .map(Korespondencja::getNr).toList());
    }
}
