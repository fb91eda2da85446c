/*
 * Shared base for creditor form controllers, which must supply zapisz. It holds the creditor bound
 * from a request parameter, fills derived fields through AJAX-style listeners, and offers
 * package-level validators. Each validator reports problems by adding global faces messages and
 * does not return a result.
 */
package pl.ixranix.alimenty.wierzyciel;

import com.google.common.base.Strings;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import lombok.Getter;
import lombok.Setter;

import org.omnifaces.cdi.Param;
import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.action.osoba.OsobaWalidator;
import pl.ixranix.alimenty.dao.InstytucjaDAO;
import pl.ixranix.alimenty.generic.integracja.cdi.DaneUzytkownikaProducer;
import pl.ixranix.alimenty.mapper.AutonumerMapper;
import pl.ixranix.alimenty.model.Autonumer;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.Instytucja;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Slowo;
import pl.ixranix.alimenty.model.enums.Plec;
import pl.ixranix.alimenty.model.enums.TypDokumentuCudzoziemca;
import pl.ixranix.alimenty.model.enums.TypOsoby;
import pl.ixranix.alimenty.service.StanyCywilneService;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.wierzyciel.service.WierzycielService;

public abstract class WierzycielController {

    @Inject protected InstytucjaDAO instytucjaDAO;
    @Inject protected AutonumerMapper autonumerMapper;
    @Inject protected StanyCywilneService stanyCywilneService;
    /**
     * User data qualified as the OPS variant of the producer.
     */
    @Inject @DaneUzytkownikaProducer.DaneOPS protected DaneUzytkownika daneUzytkownika;
    @Inject protected OsobaWalidator osobaWalidator;
    @Inject protected WierzycielService wierzycielService;
    @Inject
    @Getter
    @Setter
    @Param
    protected Osoba osoba;

    @Getter
    protected String proponowanyNumerKartoteki;
    @Getter
    @Setter
    protected boolean duplikacjaPeselu;
    @Getter
    @Setter
    protected boolean zapiszPomimoDuplikacjiPeselu;
    @Getter
    protected List<Instytucja> instytucje;

    /**
     * Loads the institutions available for creditors into the field exposed by the getter.
     */
    protected void instytucje() {
        instytucje = instytucjaDAO.listaInstytucjiWierzyciela();
    }

    /**
     * Fills birth date and sex from a non-empty PESEL; an empty value leaves both fields
     * untouched.
     */
    public void peselListener() {
        String pesel = osoba.getPesel();
        if (!Strings.isNullOrEmpty(pesel)) {
            Date dataUrodzenia = DateUtils.dataZPesela(pesel);
            osoba.setDataUrodzenia(dataUrodzenia);
            osoba.setPlec(Plec.getEnumByPesel(pesel));
        }
    }

    public void obywatelstwoListener() {
        // Objects.equals tolerates a null citizenship; for the code "500" the foreign-document
        // type and number are cleared.
        if (Objects.equals(osoba.getObywatelstwo(), "500")) {
            osoba.setTypDokCudzoziemca(null);
            osoba.setNrDokCudzoziemca(null);
        }
    }

    /**
     * Offers all civil statuses until sex is known, and after that only those matching it.
     */
    public List<Slowo> stanyCywilne() {
        return osoba.getPlec() == null
                ? stanyCywilneService.wszystkieStanyCywilne()
                : stanyCywilneService.zgodneZPlcia(osoba.getPlec());
    }

    public abstract void zapisz();

    void proponowanyNumerKartoteki() {
        // Formats the creditor file number counter using the current time.
        Autonumer autonumer = autonumerMapper.znajdzPoNazwie(Autonumer.Nazwa.KARTOTEKA_WIERZYCIELA);
        Date now = new Date(System.currentTimeMillis());
        proponowanyNumerKartoteki = autonumer.getWartoscF(now);
    }

    void walidujDuplikacjePeselu() {
        if (!zapiszPomimoDuplikacjiPeselu &&
              osobaWalidator.czyDuplikacjaPeselu(osoba, TypOsoby.WIERZYCIEL)) {
            duplikacjaPeselu = true;
            Messages.addGlobalError("Wierzyciel z podanym numerem PESEL istnieje już w bazie danych");
        }
    }

    /**
     * Both validators below call equals on the citizenship directly, so they expect it to be set.
     */
    void walidujPeselNumerDokumentu() {
        if (osoba.getObywatelstwo().equals("500") &&
                osoba.getDokumentNr() == null && osoba.getPesel() == null) {
            Messages.addGlobalError("Jedno z grupy pól: PESEL albo typ dokumentu i jego seria są wymagane");
        }
    }

    void walidujDokumentCudzoziemca() {
        if (!osoba.getObywatelstwo().equals("500") &&
                osoba.getTypDokCudzoziemca() == TypDokumentuCudzoziemca.BRAK) {
            Messages.addGlobalError("Pole 'Identyfikacja cudzoziemca' jest wymagane");
        }
    }

    void walidujDateUrodzenia() {
        // Counts whole years between birth and today, so a person one day short of the 18th
        // birthday counts as 17 and the error is added.
        if (ChronoUnit.YEARS.between(DateUtils.asLocalDate(osoba.getDataUrodzenia()), LocalDate.now())  < 18) {
            Messages.addGlobalError("Niepoprawna data urodzenia, osoba powinna być pełnoletnia");
        }
    }
}
