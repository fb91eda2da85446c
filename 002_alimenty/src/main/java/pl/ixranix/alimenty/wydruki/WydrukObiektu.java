/*
 * Base for all printers: it renders a document from a stored template and keeps and reloads saved
 * HTML copies on disk. A subclass supplies the template id and fills the variable map.
 * `pobierzWydrukZSzablonu` combines those hooks with the FreeMarker context and `ParseWydruk`.
 * `pobierzWydruk` layers on top of that the lookup of a saved file at the path built from type and
 * id, the same path `zapisz` writes to.
 */
package pl.ixranix.alimenty.wydruki;

import com.google.common.base.Charsets;
import com.google.common.base.Strings;
import com.google.common.io.MoreFiles;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import lombok.NonNull;
import lombok.SneakyThrows;

import pl.ixranix.alimenty.mapper.SzablonWydrukuMapper;
import pl.ixranix.alimenty.model.SzablonWydruku;
import pl.ixranix.alimenty.model.enums.TypObiektu;
import pl.ixranix.alimenty.utils.FileUtils;
import pl.ixranix.alimenty.utils.FreemarkerUtils;
import pl.ixranix.alimenty.utils.ParseWydruk;

abstract class WydrukObiektu {

    static final String CONTENT_TYPE_OO = "application/vnd.oasis.opendocument.text";

    static final String CONTENT_TYPE_HTML = "text/html; charset=utf-8";

    static final String HTML_TEMPLATE = "<html><body>%s</body></html>";

    @Inject
    private FileUtils fileUtils;
    @Inject
    private ParseWydruk parseWydruk;
    @Inject
    private SzablonWydrukuMapper szablonDAO;
    @Inject
    private FreemarkerUtils freemarkerUtils;

    /**
     * Returns the id of the template to load for the object with this id.
     */
    abstract int pobierzIdSzablonuWydruku(int id);

    /**
     * Adds the object's data to the given map. Entries placed here override same-named entries the
     * FreeMarker context put in earlier.
     */
    abstract Map<String, Object> ustaw(int id, Map<String, Object> mapaParametrowSzablonu);

    @SneakyThrows
    public void zapisz(@NonNull final Wydruk wydruk, @NonNull final String tresc) {
        Path sciezka = sciezkaWydruku(wydruk);
        MoreFiles.createParentDirectories(sciezka);
        fileUtils.zapiszPlik(sciezka, tresc);
    }

    /**
     * Builds `katalogWydrukow()/<type name in lower case>/wydruk<id>.html`; a `DECYZJA` print with
     * id 15 maps to `decyzja/wydruk15.html` under the print directory. This one path is used for
     * both writing and reading.
     */
    private Path sciezkaWydruku(Wydruk wydruk) {
        return Paths.get(fileUtils.katalogWydrukow(), nazwaPodKataloguWydruku(wydruk.getTyp()), nazwaPliku(wydruk.getId()));
    }

    private String nazwaPodKataloguWydruku(TypObiektu typ) {
        return typ.name().toLowerCase();
    }

    private String nazwaPliku(int idWydruku) {
        return "wydruk" + idWydruku + ".html";
    }

    /**
     * The FreeMarker context map is filled before `ustaw`, so subclass values win on key clashes.
     * A template with a null or empty file name is rendered as HTML. A template with a file name
     * goes to the open-office branch, which always throws `UnsupportedOperationException`.
     */
    WydrukowanyDokument pobierzWydrukZSzablonu(Wydruk wydruk) {

        SzablonWydruku szablon = szablonDAO.znajdzPoId(pobierzIdSzablonuWydruku(wydruk.getId()));


        Map<String, Object> zmienne = new HashMap<>();
        freemarkerUtils.uzpelnijFreemarkerContextMap(zmienne);
        ustaw(wydruk.getId(), zmienne);

        if (Strings.isNullOrEmpty(szablon.getNazwaPliku())) {
            return parsujZSzablonu(szablon, zmienne);
        } else {
            return parsujZSzablonuOO(szablon, zmienne);
        }
    }

    /**
     * Renders first. A result that does not report itself as HTML is returned unchanged. For HTML,
     * a saved file for the same type and id takes precedence and is returned with the flag true.
     */
    @SneakyThrows
    WydrukowanyDokument pobierzWydruk(Wydruk wydruk) {
        WydrukowanyDokument wydrukowanyDokument = pobierzWydrukZSzablonu(wydruk);
        if (!wydrukowanyDokument.isWydrukHtml()) {
            return wydrukowanyDokument;
        }
        byte[] zapisanyWydruk = wczytajPlik(wydruk);
        return zapisanyWydruk != null ?
                new WydrukowanyDokument(zapisanyWydruk, CONTENT_TYPE_HTML, true) :
                wydrukowanyDokument;
    }

    /**
     * Returns null rather than throwing when no saved file exists. Read errors propagate as
     * `IOException`.
     */
    byte[] wczytajPlik(Wydruk wydruk) throws IOException {
        Path sciezka = sciezkaWydruku(wydruk);
        if (Files.exists(sciezka)) {
            return Files.readAllBytes(sciezka);
        } else {
            return null;
        }
    }

    private WydrukowanyDokument parsujZSzablonuOO(SzablonWydruku szablonWydruku, Map<String, Object> zmienne) {
        throw new UnsupportedOperationException("Wydruk open office nie jest już wspierany");
    }

    private WydrukowanyDokument parsujZSzablonu(SzablonWydruku szablonWydruku, Map<String, Object> zmienneWydruku) {
        return new WydrukowanyDokument(
                String.format(HTML_TEMPLATE, parseWydruk.parseFromString(szablonWydruku.getTrescZBlokamiFtl(), zmienneWydruku))
                        .getBytes(Charsets.UTF_8),
                CONTENT_TYPE_HTML,
                false
        );
    }
}
