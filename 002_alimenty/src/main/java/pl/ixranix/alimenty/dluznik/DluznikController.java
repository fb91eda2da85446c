/*
 * Shared base for the debtor add and edit view beans. It holds the edited Osoba, loads lookup
 * lists, reacts to form changes and runs validations that report only by queuing global faces
 * messages. Subclasses call instytucje, proponowanyNumerKartoteki and the waliduj methods from
 * their own init and save steps, then check whether any message was queued before saving; zapisz
 * is left to them. The PESEL listener sets the person's sex, and stanyCywilne filters on that sex,
 * so the list offered depends on whether a PESEL was entered first.
 */
package pl.ixranix.alimenty.dluznik;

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
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dluznik.service.DluznikService;
import pl.ixranix.alimenty.mapper.AutonumerMapper;
import pl.ixranix.alimenty.model.Adres;
import pl.ixranix.alimenty.model.Autonumer;
import pl.ixranix.alimenty.model.Instytucja;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Slowo;
import pl.ixranix.alimenty.model.enums.Plec;
import pl.ixranix.alimenty.model.enums.TypOsoby;
import pl.ixranix.alimenty.model.enums.Wojewodztwo;
import pl.ixranix.alimenty.service.StanyCywilneService;
import pl.ixranix.alimenty.utils.DateUtils;

public abstract class DluznikController {

    @Inject protected OsobaDAO osobaDAO;
    @Inject protected InstytucjaDAO instytucjaDAO;
    @Inject protected AutonumerMapper autonumerMapper;
    @Inject protected StanyCywilneService stanyCywilneService;
    @Inject protected OsobaWalidator osobaWalidator;
    @Inject protected DluznikService dluznikService;
    @Inject @Param @Getter @Setter protected Osoba osoba;
    @Getter protected String proponowanyNumerKartoteki;
    /**
     * Set to true only by walidujDuplikacjePeselu and never reset here; the paired
     * zapiszPomimoDuplikacjiPeselu flag, once set by the user, turns that check off.
     */
    @Getter @Setter protected boolean duplikacjaPeselu;
    @Getter @Setter protected boolean zapiszPomimoDuplikacjiPeselu;
    @Getter protected List<Instytucja> instytucje;

    protected void instytucje() {
        instytucje = instytucjaDAO.listaInstytucjiDluznika();
    }

    public void obywatelstwoListener() {
        // When the citizenship code equals "500", the foreign document type and number are
        // cleared, so values typed for another citizenship do not stay on the person.
        if (Objects.equals(osoba.getObywatelstwo(), "500")) {
            osoba.setTypDokCudzoziemca(null);
            osoba.setNrDokCudzoziemca(null);
        }
    }

    public void peselListener() {
        String pesel = osoba.getPesel();
        // A null or empty PESEL leaves the earlier birth date and sex as they were; otherwise both
        // are overwritten from the PESEL.
        if (!Strings.isNullOrEmpty(pesel)) {
            Date dataUrodzenia = DateUtils.dataZPesela(pesel);
            osoba.setDataUrodzenia(dataUrodzenia);
            osoba.setPlec(Plec.getEnumByPesel(pesel));
        }
    }

    /**
     * Without a known sex, every marital status is offered; once a sex is set, only the statuses
     * the service returns for it are offered.
     */
    public List<Slowo> stanyCywilne() {
        return osoba.getPlec() == null
            ? stanyCywilneService.wszystkieStanyCywilne()
            : stanyCywilneService.zgodneZPlcia(osoba.getPlec());
    }

    /**
     * Each call builds a new Adres preset to the Polish country code, so every address slot gets
     * its own instance.
     */
    protected Adres adres() {
        Adres adres = new Adres();
        adres.setPanstwo(Adres.KOD_PANSTWA_POLSKA);
        return adres;
    }

    public abstract void zapisz();

    void proponowanyNumerKartoteki() {
        Autonumer autonumer = autonumerMapper.znajdzPoNazwie(Autonumer.Nazwa.KARTOTEKA_DLUZNIKA);
        Date now = new Date(System.currentTimeMillis());
        proponowanyNumerKartoteki = autonumer.getWartoscF(now);
    }

    void walidujDaneAdresowe() {
        // The province is required only when that address is switched on and is Polish, and
        // BRAK_DANYCH counts as missing; the two checks are independent, so both errors can be
        // queued.
        if (osoba.getZamieszkanie() && osoba.getAdresZamieszkania().isAdresPolski() && osoba.getAdresZamieszkania().getWojewodztwo() == Wojewodztwo.BRAK_DANYCH) {
            Messages.addGlobalError("Pole 'Województwo adresu zamieszkania' jest wymagane");
        }
        if (osoba.getPobytCzasowy() && osoba.getAdresPobytuCzasowego().isAdresPolski() && osoba.getAdresPobytuCzasowego().getWojewodztwo() == Wojewodztwo.BRAK_DANYCH) {
            Messages.addGlobalError("Pole 'Województwo adresu pobytu czasowego' jest wymagane");
        }
    }

    void walidujDateUrodzenia() {
        // Counts whole years between birth date and today: a person one day short of their
        // eighteenth birthday gives 17 and fails.
        if (ChronoUnit.YEARS.between(DateUtils.asLocalDate(osoba.getDataUrodzenia()), LocalDate.now()) < 18) {
            Messages.addGlobalError("Niepoprawna data urodzenia, osoba powinna być pełnoletnia");
        }
    }

    void walidujDuplikacjePeselu() {
        // The check is skipped once the user chose to save despite a duplicate; otherwise the
        // validator looks for the PESEL among main debtors.
        if (!zapiszPomimoDuplikacjiPeselu && osobaWalidator.czyDuplikacjaPeselu(osoba, TypOsoby.DLUZNIK_GLOWA)) {
            duplikacjaPeselu = true;
            Messages.addGlobalError("Dłużnik z podanym numerem PESEL istnieje już w bazie danych");
        }
    }
}
