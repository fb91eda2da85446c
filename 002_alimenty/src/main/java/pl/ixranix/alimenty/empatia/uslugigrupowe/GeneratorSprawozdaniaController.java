/*
 * Request-scoped JSF bean for one report's page. It chooses the generator for the report's
 * RodzajUslugi, prefills the generation parameters with today's date and the logged-in worker's
 * contact details, and loads the decision counts and the list of existing report files. It then
 * runs generation and serves downloads of those files.
 */
package pl.ixranix.alimenty.empatia.uslugigrupowe;

import com.google.common.base.Throwables;

import java.io.File;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.enterprise.context.RequestScoped;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;
import lombok.SneakyThrows;
import lombok.extern.log4j.Log4j2;

import org.omnifaces.cdi.Param;
import org.omnifaces.util.Faces;

import pl.ixranix.alimenty.empatia.uslugigrupowe.men.GeneratorSprawozdaniaMEN;
import pl.ixranix.alimenty.empatia.uslugigrupowe.mnisw.GeneratorSprawozdaniaMNISW;
import pl.ixranix.alimenty.empatia.uslugigrupowe.zus.GeneratorSprawozdaniaZUS;
import pl.ixranix.alimenty.generic.integracja.cdi.SecurityProducer;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.utils.BladLogikiBiznesowej;
import pl.ixranix.alimenty.utils.ValidationErrorUtil;
import pl.ixranix.alimenty.utils.jsf.Messages;

@Named("generatorSprawozdaniaUslugGrupowychController")
@RequestScoped
@Log4j2
public class GeneratorSprawozdaniaController {

    @Inject
    private GeneratorSprawozdaniaZUS generatorSprawozdaniaZUS;
    @Inject
    private GeneratorSprawozdaniaMEN generatorSprawozdaniaMEN;
    @Inject
    private GeneratorSprawozdaniaMNISW generatorSprawozdaniaMNISW;

    @Inject @SecurityProducer.Zalogowany
    private Pracownik pracownik;

    @Inject
    private PlikiSprawozdania plikiSprawozdania;

    @Inject
    private Messages messages;

    /**
     * Read from the "raport" request parameter by OmniFaces; the request fails if it is missing.
     */
    @Inject
    @Param(required = true, requiredMessage = "parametr: 'raport' jest wymagany")
    private @Getter @Setter Raport raport;

    /**
     * Null until init fills it; form values bound later in the request overwrite the prefilled
     * fields.
     */
    private @Getter @Setter GeneratorSprawozdania.ParametryGenerowaniaSprawozdania parametry;

    private @Getter
    @Setter
    Map<Decyzja.StatusObslugi, Integer> dane;

    private @Getter @Setter List<File> wygenerowaneSprawozdania;

    /**
     * Runs after injection, so raport and pracownik are set. Defaults are applied only while
     * parametry is still null. For an unsupported service kind, generator() throws and init fails.
     */
    @PostConstruct
    public void init() {
        if (parametry == null) {
            parametry = new GeneratorSprawozdania.ParametryGenerowaniaSprawozdania();
            parametry.setDataWykonania(LocalDate.now());
            parametry.setRaport(raport);
            parametry.setEmail(pracownik.getEmail());
            parametry.setTelefon(pracownik.getTelefon());
            parametry.setPracownikSporzadzajacy(pracownik);
        }
        dane = generator().generujDane(raport);
        ustawListeWygenerowanychSprawozdan();
    }


    /**
     * Business-rule errors become validation messages; any other failure is logged and shown
     * through its root-cause message. The file list is refreshed only after a successful run.
     */
    public void generuj() {
        try {
            generator().generuj(parametry);
            ustawListeWygenerowanychSprawozdan();
            messages.addGlobalInfo("Sprawozdanie zostało wygenerowane.");
        } catch (BladLogikiBiznesowej blb) {
            ValidationErrorUtil.dodajBledy(blb);
        } catch (Exception e) {
            log.error(e, e);
            org.omnifaces.util.Messages.addGlobalError("Wystąpił błąd generowania sprawozdania: {0}",
                    Throwables.getRootCause(e).getMessage());
        }
    }

    @SneakyThrows
    public void pobierzPlik(String nazwaPliku) {
        Path katalog = plikiSprawozdania.pobierzKatalogSprawozdania(raport);
        Path sciezka = katalog.resolve(nazwaPliku).normalize();
        // plik musi leżeć w katalogu sprawozdań raportu
        if (!sciezka.startsWith(katalog.normalize())) {
            throw new IllegalArgumentException("Niedozwolona nazwa pliku: " + nazwaPliku);
        }
        File plik = sciezka.toFile();
        Faces.sendFile(plik, true);
    }

    private void ustawListeWygenerowanychSprawozdan() {
        wygenerowaneSprawozdania = plikiSprawozdania.pobierzSprawozdaniaDlaRaportu(raport);
    }

    /**
     * Z1_CBB uses the ZUS generator, MEN_SIO the MEN one and MNISW_POLON the MNISW one; any other
     * kind throws IllegalArgumentException.
     */
    private GeneratorSprawozdania generator() {
        switch (raport.getRodzajUslugi()) {
            case Z1_CBB:
                return generatorSprawozdaniaZUS;
            case MEN_SIO:
                return generatorSprawozdaniaMEN;
            case MNISW_POLON:
                return generatorSprawozdaniaMNISW;
            default:
                throw new IllegalArgumentException("Nieobsługiwany rodzaj raportu: " + raport.getRodzajUslugi());
        }
    }

}
