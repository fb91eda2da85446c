/*
 * Lists and deletes central-register XML files in the directory from FileUtils, representing each
 * file as a PlikSprawozdania. Listing, sorting and name parsing follow the same steps as the
 * report service but use the "zc" marker. pobierzSciezkeDoZbioru refuses names that resolve
 * outside the directory, and deletion writes no journal entry.
 */
package pl.ixranix.alimenty.system.service;

import com.google.common.io.MoreFiles;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import pl.ixranix.alimenty.generic.integracja.cdi.SecurityProducer;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.sprawozdanie.PlikSprawozdania;
import pl.ixranix.alimenty.utils.FileUtils;

@ApplicationScoped
public class ZbiorCentralnyService {
    @Inject
    private FileUtils fileUtils;
    @Inject
    @SecurityProducer.Zalogowany
    private Pracownik pracownik;

    public List<PlikSprawozdania> pobierzZbiory() throws IOException {
        // Keeps only regular files whose names end in ".xml", newest last-modified time first.
        return MoreFiles.listFiles(fileUtils.katalogZbiorowCentralnych()).stream()
                .filter(s -> MoreFiles.isRegularFile().apply(s))
                .map(Path::toFile)
                .filter(p -> p.getName().endsWith(".xml"))
                .map(this::utworzSprawozdanie)
                .sorted(Comparator.comparing(PlikSprawozdania::getData).reversed())
                .collect(Collectors.toList());
    }

    public void usun(PlikSprawozdania sprawozdanie) throws IOException {
        // A missing file does not cause an error.
        Files.deleteIfExists(pobierzSciezkeDoZbioru(sprawozdanie));
    }

    public Path pobierzSciezkeDoZbioru(PlikSprawozdania sprawozdanie) {
        Path katalog = fileUtils.katalogZbiorowCentralnych();
        String nazwa = sprawozdanie.getNazwa();
        // A name that normalizes to a path outside the directory, such as "../a.xml", throws
        // IllegalArgumentException.
        Path baza = katalog.toAbsolutePath().normalize();
        if (!baza.resolve(nazwa).normalize().startsWith(baza)) {
            throw new IllegalArgumentException("Nieprawidłowa nazwa pliku: " + nazwa);
        }
        return katalog.resolve(nazwa);
    }

    /**
     * For example, "zc2142.xml" has the marker at index 0: characters 2–4 give "21", so the year
     * is 2021, character 4 gives quarter 4, and the text up to ".xml" gives run 2. Non-digits at
     * those offsets throw NumberFormatException and stop the listing.
     */
    private PlikSprawozdania utworzSprawozdanie(File plik) {
        PlikSprawozdania sprawozdanie = new PlikSprawozdania();
        String nazwaPliku = plik.getName();
        int indksSRA = nazwaPliku.indexOf("zc");
        sprawozdanie.setNazwa(nazwaPliku);
        sprawozdanie.setData(new Date(plik.lastModified()));
        sprawozdanie.setRokSprawozdania(new Integer("20" + nazwaPliku.substring(indksSRA + 2, indksSRA + 4)));
        sprawozdanie.setKwartalSprawozdania(new Integer(nazwaPliku.substring(indksSRA + 4, indksSRA + 5)));
        sprawozdanie.setNumerWykonania(new Integer(nazwaPliku.substring(indksSRA + 5, nazwaPliku.indexOf(".xml"))));
        return sprawozdanie;
    }
}
