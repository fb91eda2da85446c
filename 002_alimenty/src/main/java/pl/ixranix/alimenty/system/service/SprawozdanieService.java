/*
 * Lists, deletes and renders report XML files kept in the report directory supplied by FileUtils.
 * pobierzSprawozdania turns each regular .xml file into a PlikSprawozdania whose year, quarter and
 * run number are parsed from the file name. Deleting removes the file and adds a journal entry for
 * the logged-in employee. wydrukSprawozdania reads the file's bytes, parses them with
 * Sprawozdania.wczytaj and returns the string from Sprawozdania.drukuj.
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

import pl.ixranix.alimenty.dao.DziennikDAO;
import pl.ixranix.alimenty.generic.integracja.cdi.SecurityProducer;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.enums.TypObiektu;
import pl.ixranix.alimenty.model.enums.TypOperacji;
import pl.ixranix.alimenty.model.sprawozdanie.PlikSprawozdania;
import pl.ixranix.alimenty.sprawozdanie.Sprawozdania;
import pl.ixranix.alimenty.utils.FileUtils;

@ApplicationScoped
public class SprawozdanieService {

    @Inject
    private FileUtils fileUtils;
    @Inject
    private DziennikDAO dziennikDAO;
    @Inject
    @SecurityProducer.Zalogowany
    private Pracownik pracownik;

    /**
     * Keeps only regular files whose names end in ".xml", newest last-modified time first.
     * MoreFiles.listFiles reads only the directory's direct entries and throws IOException if the
     * directory cannot be listed.
     */
    public List<PlikSprawozdania> pobierzSprawozdania() throws IOException {
        return MoreFiles.listFiles(fileUtils.katalogSprawozdan()).stream()
                .filter(s -> MoreFiles.isRegularFile().apply(s))
                .map(Path::toFile)
                .filter(p -> p.getName().endsWith(".xml"))
                .map(this::utworzSprawozdanie)
                .sorted(Comparator.comparing(PlikSprawozdania::getData).reversed())
                .collect(Collectors.toList());
    }

    public void usun(PlikSprawozdania sprawozdanie) throws IOException {
        // deleteIfExists does not fail on a missing file, and the journal entry is written either
        // way.
        Files.deleteIfExists(pobierzSciezkeDoSprawozdania(sprawozdanie));
        dziennikDAO.dodajWpis(pracownik.getId(), null, TypObiektu.SPRAWOZDANIE, sprawozdanie.getNazwa(), TypOperacji.USUWANIE);
    }

    public Path pobierzSciezkeDoSprawozdania(PlikSprawozdania sprawozdanie) {
        return fileUtils.pobierzSciezkeDoSprawozdania(sprawozdanie.getNazwa());
    }

    public String wydrukSprawozdania(PlikSprawozdania sprawozdanie) throws IOException {
        byte[] bytes = Files.readAllBytes(pobierzSciezkeDoSprawozdania(sprawozdanie));
        Object xml = Sprawozdania.wczytaj(bytes);
        return Sprawozdania.drukuj(xml);
    }

    /**
     * Parses the name around the "sra" marker: the two digits after it, prefixed with "20", give
     * the year, the next digit gives the quarter, and the rest up to ".xml" gives the run number.
     * For example, "x_sra2131.xml" has the marker at index 2, giving year 2021, quarter 3 and run
     * 1. A name without digits at those offsets throws NumberFormatException, which stops the
     * whole listing.
     */
    private PlikSprawozdania utworzSprawozdanie(File plik) {
        PlikSprawozdania sprawozdanie = new PlikSprawozdania();
        String nazwaPliku = plik.getName();
        int indksSRA = nazwaPliku.indexOf("sra");
        sprawozdanie.setNazwa(nazwaPliku);
        sprawozdanie.setData(new Date(plik.lastModified()));
        sprawozdanie.setRokSprawozdania(new Integer("20" + nazwaPliku.substring(indksSRA + 3, indksSRA + 5)));
        sprawozdanie.setKwartalSprawozdania(new Integer(nazwaPliku.substring(indksSRA + 5, indksSRA + 6)));
        sprawozdanie.setNumerWykonania(new Integer(nazwaPliku.substring(indksSRA + 6, nazwaPliku.indexOf(".xml"))));
        return sprawozdanie;
    }
}
