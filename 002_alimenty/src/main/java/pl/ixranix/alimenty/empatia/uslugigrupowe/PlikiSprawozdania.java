/*
 * Finds a report's statement directory under the base directory supplied by FileUtils, creating it
 * when absent, and lists the XML files in it ordered by last-modified time, oldest first.
 */
package pl.ixranix.alimenty.empatia.uslugigrupowe;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;
import lombok.SneakyThrows;

import pl.ixranix.alimenty.utils.FileUtils;

@ApplicationScoped
@AllArgsConstructor(onConstructor = @__(@Inject))
@NoArgsConstructor
public class PlikiSprawozdania {

    private FileUtils pliki;

    @SneakyThrows
    public List<File> pobierzSprawozdaniaDlaRaportu(Raport raport) {
        Path katalogSprawozdan = pobierzKatalogSprawozdania(raport);
        // Files.list is not recursive and keeps a directory handle open, so the stream is closed
        // by try-with-resources; the .xml suffix check is case-sensitive.
        try (Stream<Path> sciezki = Files.list(katalogSprawozdan)) {
            return sciezki
                    .map(Path::toFile)
                    .filter(f -> f.getName().endsWith(".xml"))
                    .sorted(Comparator.comparingLong(File::lastModified))
                    .collect(Collectors.toList());
        }
    }

    @SneakyThrows
    public Path pobierzKatalogSprawozdania(Raport raport) {
        // The subdirectory name is the report id, so id 42 resolves to base/42; a null raport or
        // id fails here.
        Path katalogSprawozdania = pliki.katalogSprawozdanUslugGrupowych().resolve(raport.getId().toString());
        // createDirectories also creates missing parents.
        if (Files.notExists(katalogSprawozdania)) {
            Files.createDirectories(katalogSprawozdania);
        }
        return katalogSprawozdania;
    }
}
