/*
 * Turns an uploaded CSV file into a new BIG export. wczytaj parses the rows with OpenCSV and
 * reports each row whose debtor cannot be found by PESEL as a main debtor. If any global message
 * exists, it stops. Otherwise it replaces each row's debtor with the single person loaded from the
 * database, saves an export dated today with a fixed note, and redirects to that export's preview.
 */
package pl.ixranix.alimenty.big.action;

import com.opencsv.bean.CsvToBeanBuilder;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.time.LocalDate;
import java.util.List;
import java.util.stream.Collectors;

import javax.enterprise.inject.Model;
import javax.inject.Inject;

import org.omnifaces.util.Faces;
import org.omnifaces.util.Messages;
import org.primefaces.event.FileUploadEvent;

import pl.ixranix.alimenty.big.model.EksportDoBIG;
import pl.ixranix.alimenty.big.model.PozycjaEksportuDoBIG;
import pl.ixranix.alimenty.big.service.TworcaEksportuDoBIG;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.enums.TypOsoby;

@Model
public class ImportZPlikuController {

    @Inject
    private OsobaDAO osobaDAO;
    @Inject
    private TworcaEksportuDoBIG tworcaEksportuDoBIG;

    public void wczytaj(FileUploadEvent fue) throws IOException {

        // try-with-resources closes the reader and the upload stream. InputStreamReader decodes
        // with the platform default charset.
        try (Reader reader = new InputStreamReader(fue.getFile().getInputStream())) {
            List<PozycjaEksportuDoBIG> pozycje = wczytajPozycjeZPliku(reader);

            List<Osoba> brakujacePesele = pobierzBrakujacePesele(pozycje);
            for (Osoba osoba : brakujacePesele) {
                Messages.addGlobalError("Nie udało się odnaleźć w bazie danych dłużnika alimentacyjnego z peselem: {0}", osoba.getPesel());
            }

            // Any global message, including one added earlier in the request, blocks the save. For
            // example, three rows with one unknown PESEL give one error and nothing is written.
            if (!Messages.isGlobalEmpty()) {
                return;
            }

            // Runs only after the check above. It throws on the first row that does not match
            // exactly one person, so the exception leaves wczytaj before any export is saved.
            ustawDluznikow(pozycje);

            // The id returned by the save service becomes the %s in the redirect URL.
            Long id = zapiszEksport(pozycje);

            Faces.redirect("jsf/big/podgladEksportu.xhtml?eksport=%s", id);
        }
    }

    private Long zapiszEksport(List<PozycjaEksportuDoBIG> pozycje) {
        EksportDoBIG eksportDoBIG = new EksportDoBIG();
        eksportDoBIG.setData(LocalDate.now());
        eksportDoBIG.setPozycje(pozycje);
        eksportDoBIG.setUwagi("Wygenerowany z pliku");
        return tworcaEksportuDoBIG.zapiszEksport(eksportDoBIG);
    }

    private List<Osoba> pobierzBrakujacePesele(List<PozycjaEksportuDoBIG> pozycje) {
        // Counts matches for the debtor object parsed from the CSV, restricted to the main-debtor
        // person type. A count of 0 keeps that row's debtor in the result.
        return pozycje.stream()
                .map(PozycjaEksportuDoBIG::getDluznik)
                .filter(o -> osobaDAO.znajdzPoPeselu(o, TypOsoby.DLUZNIK_GLOWA.getValue()).intValue() == 0)
                .collect(Collectors.toList());
    }

    private void ustawDluznikow(List<PozycjaEksportuDoBIG> pozycje) {
        pozycje.forEach(pozycja -> {
            // This lookup uses the PESEL alone, without the person type used in the check above.
            List<Osoba> osoby = osobaDAO.znajdzOsobyPoPeselu(pozycja.getPeselDluznika());
            if (osoby.size() != 1) {
                throw new RuntimeException("Więcej niż jedna osoba w bazie danych z PESELEM: " + pozycja.getPeselDluznika());
            }
            pozycja.setDluznik(osoby.get(0));
        });
    }


    /**
     * The raw builder type makes this an unchecked assignment. parse reads the whole file into
     * memory at once.
     */
    private static List<PozycjaEksportuDoBIG> wczytajPozycjeZPliku(Reader reader) {
        List<PozycjaEksportuDoBIG> pozycje = new CsvToBeanBuilder(reader)
                .withType(PozycjaEksportuDoBIG.class)
                .build()
                .parse();
        return pozycje;
    }
}
