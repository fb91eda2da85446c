/*
 * Builds paths to working directories under one base directory injected from the KATALOG_PLIKOW
 * setting, and writes, finds and lists files in them. After construction it creates the
 * directories of katalogSprawozdan, katalogSprawozdanUslugGrupowych, katalogZbiorowCentralnych,
 * eKancelaria and getTytulyWykonawczePath; the others are only resolved. Methods returning String
 * end with the file separator so a file name can be appended directly, while the Path variants do
 * not. Two static helpers work without an instance: one reads the base directory from servlet
 * context attributes, the other lists CSV files.
 */
package pl.ixranix.alimenty.utils;

import com.google.common.base.Charsets;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.annotation.PostConstruct;
import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.inject.Named;
import javax.servlet.ServletContext;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.NonNull;
import lombok.SneakyThrows;
import lombok.extern.log4j.Log4j2;

import pl.ixranix.alimenty.generic.integracja.cdi.UstawieniaKonfiguracyjneProducer;

@Log4j2
@ApplicationScoped
@Named
@NoArgsConstructor
public class FileUtils {

    public static final String DIRECTORY_REJESTR_DLUZNIKOW = "rejestrDluznikow";
    public static final String DIRECTORY_TYTULY_WYKONAWCZE = "tytulyWykonawcze";
    public static final String DIRECTORY_SZABLONY_OO = "szablonyOO";
    public static final String KATALOG_EMPATIA = "empatia";
    public static final String EMPATIA_JKS = "emp.jks";
    public static final String KATALOG_WYDRUKOW = "wydruki";
    public static final String KATALOG_KORESPONDENCJI = "korespondencja";

    @Getter(AccessLevel.PACKAGE)
    private String katalogPlikow;

    @Inject
    public FileUtils(@UstawieniaKonfiguracyjneProducer.UstawienieKonfiguracyjne(UstawieniaKonfiguracyjneProducer.RodzajUstawienia.KATALOG_PLIKOW) String katalogPlikow) {
        this.katalogPlikow = katalogPlikow;
    }

    @PostConstruct
    public void utworz() {
        final Path[] sciezki = new Path[] { katalogSprawozdan(), katalogSprawozdanUslugGrupowych(), katalogZbiorowCentralnych(), eKancelaria(), getTytulyWykonawczePath() };
        // The loop sits inside a single try, so the first directory that cannot be created is
        // logged and the ones after it are skipped, while startup continues.
        try {
            for (Path path : sciezki) {
                Files.createDirectories(path);
            }
        } catch (Exception e) {
            log.error(e, e);
        }
    }

    public String getDaneRaportyDluznikowDirPath() {
        return Paths.get(katalogPlikow, DIRECTORY_REJESTR_DLUZNIKOW).toString() + File.separator;
    }

    public String getSzablonyWydrukuOODirPath() {
        return Paths.get(katalogPlikow, DIRECTORY_SZABLONY_OO).toString() + File.separator;
    }

    public Path getKatalogSzablonowWydrukuOO() {
        return Paths.get(katalogPlikow, DIRECTORY_SZABLONY_OO);
    }

    public String getTytulyWykonawczeDirPath() {
        return Paths.get(katalogPlikow, DIRECTORY_TYTULY_WYKONAWCZE).toString() + File.separator;
    }

    /**
     * Relies on the trailing separator of getTytulyWykonawczeDirPath: with base /data and "a.pdf"
     * the result is /data/tytulyWykonawcze/a.pdf.
     */
    public String getTytulyWykonawczeFilePath(String fileName) {
        return getTytulyWykonawczeDirPath() + fileName;
    }

    public Path getTytulyWykonawczePath() {
        return Paths.get(katalogPlikow, DIRECTORY_TYTULY_WYKONAWCZE);
    }

    String getPlikKeystoraEmpatii() {
        return Paths.get(katalogPlikow, KATALOG_EMPATIA, EMPATIA_JKS).toString();
    }

    @SneakyThrows
    public void zapiszPlik(@NonNull Path wydruk, @NonNull String tresc) {
        // A missing file first gets its parent directories and an empty file; a failure creating
        // the directories is only logged, and any resulting error comes from createFile.
        // Files.write without options truncates an existing file, so the content is replaced, not
        // appended, and is encoded as UTF-8.
        if (!Files.exists(wydruk)) {
            try {
                Files.createDirectories(wydruk.getParent());
            } catch (IOException e) {
                log.error(e, e);
            }
            Files.createFile(wydruk);
        }
        Files.write(wydruk, tresc.getBytes(Charsets.UTF_8));
    }

    /**
     * The file of a stored print, {katalogWydrukow}/{idWydruku}/{nazwaPliku}, as WydrukServiceImpl
     * writes it; null when there is no such file.
     */
    public Path pobierzPlikWydruku(int idWydruku, String nazwaPliku) {
        Path plik = Paths.get(katalogWydrukow(), Integer.toString(idWydruku), nazwaPliku);
        return Files.exists(plik) ? plik : null;
    }

    public String katalogWydrukow() {
        return Paths.get(katalogPlikow, KATALOG_WYDRUKOW).toString() + File.separator;
    }

    public String pobierzRozszerzenie(String nazwaPliku) {
        // Takes the text after the last dot: "raport.tar.gz" gives "gz", and a name without a dot
        // such as "README" comes back whole, because lastIndexOf gives -1.
        return nazwaPliku.substring(nazwaPliku.lastIndexOf(".") + 1);
    }

    public String getKatalogKorespondencji() {
        return Paths.get(katalogPlikow, KATALOG_KORESPONDENCJI).toString() + File.separator;
    }

    public Path katalogKorespondencji() {
        return Paths.get(katalogPlikow, KATALOG_KORESPONDENCJI);
    }

    public Path katalogSprawozdan() {
        return Paths.get(katalogPlikow, "sprawozdania");
    }

    public Path katalogSprawozdanUslugGrupowych() {
        return Paths.get(katalogPlikow, "sprawozdania_uslugi_grupowe");
    }

    public Path katalogZbiorowCentralnych() {
        return Paths.get(katalogPlikow, "zbiory");
    }

    public Path pobierzSciezkeDoSprawozdania(String nazwaPliku) {
        return Paths.get(katalogPlikow, "sprawozdania", nazwaPliku);
    }

    public Path eKancelaria() {
        return Paths.get(katalogPlikow, "ekancelaria");
    }

    /**
     * Katalog plików dla rejestrów dłużników (z separatorem na końcu) wg ustawienia "katalog.plikow"
     * z atrybutów "properties" i "manifest" kontekstu aplikacji; tworzony, gdy go brak.
     */
    @SuppressWarnings("unchecked")
    @SneakyThrows
    public static String getDaneRaportyDluznikowDirPath(@NonNull ServletContext servletContext) {
        Map<String, String> wlasciwosci = new HashMap<>();
        // The "manifest" map is merged after "properties", so it wins when both hold the same key;
        // an absent attribute is skipped.
        for (String atrybut : new String[] { "properties", "manifest" }) {
            Map<String, String> mapa = (Map<String, String>) servletContext.getAttribute(atrybut);
            if (mapa != null) {
                wlasciwosci.putAll(mapa);
            }
        }
        Path katalog = Paths.get(wlasciwosci.get(UstawieniaKonfiguracyjneProducer.RodzajUstawienia.KATALOG_PLIKOW.getKlucz()), DIRECTORY_REJESTR_DLUZNIKOW);
        Files.createDirectories(katalog);
        return katalog.toString() + File.separator;
    }

    /**
     * Pliki CSV w katalogu: nazwa pliku -> data ostatniej modyfikacji, w kolejności nazw.
     */
    public static Map<String, Date> getCsvFilesFromCatalog(String katalog) {
        Map<String, Date> pliki = new TreeMap<>();
        // The extension matches in any case, so "A.CSV" is included; listFiles returns null when
        // the path is not a directory or cannot be read, which leaves the map empty.
        File[] lista = new File(katalog).listFiles((dir, nazwa) -> nazwa.toLowerCase().endsWith(".csv"));
        if (lista != null) {
            for (File plik : lista) {
                // Only regular files count, so a directory named x.csv is left out.
                if (plik.isFile()) {
                    pliki.put(plik.getName(), new Date(plik.lastModified()));
                }
            }
        }
        return pliki;
    }
}
