/*
 * Covers exporting a print template with its FTL block and importing it back as a new template
 * through SzablonWydrukuSerializacjaAction. It also tests a hand-serialized template whose
 * decision kinds are held in a LinkedList, imported once through the Stripes action and once
 * through the JSF controller. In both of those imports no template row with that name may appear.
 * Template names carry System.nanoTime(), so lookups by name match only the template created in
 * this run.
 */
package pl.ixranix.alimenty.wydruki;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static pl.ixranix.alimenty.wydruki.Akcje.akcja;
import static pl.ixranix.alimenty.wydruki.Akcje.bean;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.util.LinkedList;

import javax.faces.component.UIComponent;

import net.sourceforge.stripes.action.FileBean;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.StreamingResolution;
import net.sourceforge.stripes.mock.MockHttpServletResponse;
import net.sourceforge.stripes.util.CryptoUtil;

import org.junit.jupiter.api.Test;
import org.mockito.Mockito;
import org.primefaces.event.FileUploadEvent;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.StronaJsf;
import pl.ixranix.alimenty.action.system.SzablonWydrukuSerializacjaAction;
import pl.ixranix.alimenty.mapper.BlokFtlMapper;
import pl.ixranix.alimenty.mapper.SzablonWydrukuMapper;
import pl.ixranix.alimenty.model.BlokFtl;
import pl.ixranix.alimenty.model.SzablonWydruku;
import pl.ixranix.alimenty.model.enums.TypWzorca;
import pl.ixranix.alimenty.system.SerializacjaSzablonuWydrukuController;

/** A template with its FTL block exported to a file and imported back as a new template. */
class SerializacjaSzablonuTest {

    @Test
    void eksportIImportSzablonu() throws Exception {
        SzablonWydrukuMapper szablony = bean(SzablonWydrukuMapper.class);
        SzablonWydruku szablon = new SzablonWydruku();
        szablon.setNazwa("Eksport J132 " + System.nanoTime());
        szablon.setTypWzorca(TypWzorca.UPOMNIENIE);
        // The "#blok1#" marker is replaced by the block with order number 1. Here
        // "<p>Upomnienie</p>#blok1#" with the block "<p>${kwota}</p>" becomes
        // "<p>Upomnienie</p><p>${kwota}</p>", as checked at the end.
        szablon.setTresc("<p>Upomnienie</p>#blok1#");
        // wstaw sets the generated id on the template, and the block below needs that id.
        szablony.wstaw(szablon);
        BlokFtl blok = new BlokFtl();
        blok.setIdSzablonu(szablon.getId());
        blok.setNumerPorzadkowy(1);
        blok.setBlok("<p>${kwota}</p>");
        bean(BlokFtlMapper.class).wstaw(blok);

        SzablonWydrukuSerializacjaAction eksport = akcja(SzablonWydrukuSerializacjaAction.class, "serializuj");
        eksport.setIdSzablonuWydruku(szablon.getId());
        // serializuj streams the file bytes into the mock response; they are saved to a temp file
        // so they can be uploaded as a FileBean.
        MockHttpServletResponse odpowiedz = new MockHttpServletResponse();
        ((StreamingResolution) eksport.serializuj()).execute(eksport.getContext().getRequest(), odpowiedz);
        File plik = File.createTempFile("szablon", ".ser");
        Files.write(plik.toPath(), odpowiedz.getOutputBytes());

        SzablonWydrukuSerializacjaAction importSzablonu = akcja(SzablonWydrukuSerializacjaAction.class, "deserializuj");
        importSzablonu.setPlik(new FileBean(plik, "application/octet-stream", "szablon.ser"));
        // On success the import redirects with the new template's id in the "szablonWydruku"
        // parameter.
        RedirectResolution doSzablonu = (RedirectResolution) importSzablonu.deserializuj();
        Object parametr = doSzablonu.getParameters().get("szablonWydruku");
        // A redirect parameter may be held as a single value or as an array, so the first element
        // is taken if it is an array.
        Integer idNowego = Integer.valueOf((parametr instanceof Object[] ? ((Object[]) parametr)[0] : parametr).toString());
        // The import creates a new row instead of overwriting the exported one.
        assertNotEquals(szablon.getId(), idNowego);
        SzablonWydruku nowy = szablony.znajdzPoId(idNowego);
        assertEquals(szablon.getNazwa(), nowy.getNazwa());
        assertEquals("<p>Upomnienie</p><p>${kwota}</p>", nowy.getTrescZBlokamiFtl());
    }

    @Test
    void importPlikuZInnaKlasaNizEksportOdrzucony() throws Exception {
        SzablonWydruku szablon = szablonZListaSpozaEksportu();
        File plik = File.createTempFile("szablon", ".ser");
        Files.write(plik.toPath(), zserializowany(szablon));
        // Stripes expects _sourcePage encrypted with CryptoUtil; it names the import page the
        // action can return to when it refuses the file.
        SzablonWydrukuSerializacjaAction importSzablonu = akcja(SzablonWydrukuSerializacjaAction.class, "deserializuj",
                "_sourcePage", CryptoUtil.encrypt("/jsp/system/szablonWydrukuImport.jsp"));
        importSzablonu.setPlik(new FileBean(plik, "application/octet-stream", "szablon.ser"));
        importSzablonu.deserializuj();
        // wartosc yields null when no row matches, so a null result means nothing was imported
        // under that name.
        assertNull(Program.wartosc("SELECT id FROM szablon_wydruku WHERE nazwa = ?", szablon.getNazwa()));
    }

    @Test
    void importNaStronieJsfPlikuZInnaKlasaNizEksportOdrzucony() throws Exception {
        SzablonWydruku szablon = szablonZListaSpozaEksportu();
        // try-with-resources closes the JSF page context once the upload has been handled.
        try (StronaJsf strona = new StronaJsf()) {
            // The upload event carries a mocked component and the serialized bytes as the uploaded
            // file, which is all the controller receives.
            Program.utworz(SerializacjaSzablonuWydrukuController.class).deserializuj(new FileUploadEvent(Mockito.mock(UIComponent.class),
                    StronaJsf.plik("szablon.ser", "application/octet-stream", zserializowany(szablon))));
        }
        assertNull(Program.wartosc("SELECT id FROM szablon_wydruku WHERE nazwa = ?", szablon.getNazwa()));
    }

    /** A template whose decision kinds are held in a list of a class that no export writes. */
    private static SzablonWydruku szablonZListaSpozaEksportu() throws Exception {
        Program.zaloguj("admin", "admin123");
        SzablonWydruku szablon = new SzablonWydruku();
        szablon.setNazwa("Import J132 " + System.nanoTime());
        szablon.setTypWzorca(TypWzorca.UPOMNIENIE);
        szablon.setTresc("<p>Upomnienie</p>");
        // The LinkedList is the class that no export writes, and it is what the import has to
        // refuse.
        szablon.setRodzajDecyzji(new LinkedList<>());
        // The FTL blocks are prepared before serialization, as an export does, so only the list
        // class differs from an exported file.
        szablon.przygotujBlokiFtlDoSerializacji();
        return szablon;
    }

    private static byte[] zserializowany(Object obiekt) throws Exception {
        ByteArrayOutputStream bajty = new ByteArrayOutputStream();
        // Closing the ObjectOutputStream flushes its buffered data into the byte array before
        // toByteArray reads it.
        try (ObjectOutputStream out = new ObjectOutputStream(bajty)) {
            out.writeObject(obiekt);
        }
        return bajty.toByteArray();
    }
}
