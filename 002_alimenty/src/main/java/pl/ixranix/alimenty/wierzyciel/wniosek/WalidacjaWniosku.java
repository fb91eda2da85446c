/*
 * Validates an application's data by adding global error messages through OmniFaces Messages
 * instead of throwing, so a caller sees failures only as queued messages. Each public method
 * checks one area: general data and number uniqueness via WniosekDAO and WalidatorCBBXSD, the
 * family composition of persons on the application, income entries, a certificate's dates, and
 * disability rulings. The composition rules count persons per relationship through
 * liczbaOsobZPokrewienstwem.
 */
package pl.ixranix.alimenty.wierzyciel.wniosek;

import static pl.ixranix.alimenty.model.enums.StopienPokrewienstwaZUprawnionym.DZIECKO_UPRAWNIONY_WNIOSKODAWCA;
import static pl.ixranix.alimenty.model.enums.StopienPokrewienstwaZUprawnionym.KONKUBENT_KONKUBINA_RODZICA;
import static pl.ixranix.alimenty.model.enums.StopienPokrewienstwaZUprawnionym.MALZONEK_RODZICA;
import static pl.ixranix.alimenty.model.enums.StopienPokrewienstwaZUprawnionym.RODZIC_NIE_WNIOSKODAWCA;
import static pl.ixranix.alimenty.model.enums.StopienPokrewienstwaZUprawnionym.RODZIC_WNIOSKODAWCA;

import java.time.LocalDate;
import java.util.Date;
import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.empatia.cbb.WalidatorCBBXSD;
import pl.ixranix.alimenty.model.OrzeczenieNiepelnosprawnosc;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.WniosekOsoba;
import pl.ixranix.alimenty.model.ZasDochodoweDochodUtracony;
import pl.ixranix.alimenty.model.ZasDochodoweDochodUzyskany;
import pl.ixranix.alimenty.model.ZaswiadczenieBezskutecznosc;
import pl.ixranix.alimenty.model.ZaswiadczenieDochodowe;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.model.enums.StopienNiepelnosprawnosci;
import pl.ixranix.alimenty.model.enums.StopienPokrewienstwaZUprawnionym;
import pl.ixranix.alimenty.utils.DateUtils;

@ApplicationScoped
public class WalidacjaWniosku {

    /**
     * Used only for the duplicate-number check in walidujDaneOgolne.
     */
    @Inject
    private WniosekDAO wniosekDAO;

    /**
     * Its result decides the invalid-number error in walidujDaneOgolne.
     */
    @Inject
    private WalidatorCBBXSD walidatorCBBXSD;

    /**
     * All three checks run independently, so one call may add several errors. The date check uses
     * Date.before, so a date equal to the start date passes.
     */
    public void walidujDaneOgolne(Wniosek wniosek) {
        OkresSwiadczeniowy okresSwiadczeniowy = wniosek.getOkresSwiadczeniowy();
        if (wniosek.getDataWniosku().before(okresSwiadczeniowy.getDataOdKiedyMoznaSkladacWnioski())) {
            Messages.addGlobalError("Dla okresu świadczeniowego {0}, wnioski można składać od: {1}", okresSwiadczeniowy.getNazwa(), DateUtils.format(okresSwiadczeniowy.getDataOdKiedyMoznaSkladacWnioski()));
        }
        if (wniosekDAO.czyJestInnyWniosekZTakimNumerem(wniosek)) {
            Messages.addGlobalError("UWAGA! Istnieje już inny wniosek w bazie danych z takim numerem: " + wniosek.getNr());
        }
        // The literal "$auto" skips the number check; any other value must pass
        // sprawdzUrzedowyNumer.
        if (!wniosek.getNr().equals("$auto") && !walidatorCBBXSD.sprawdzUrzedowyNumer(wniosek.getNr())) {
            Messages.addGlobalError("Niepoprawny numer wniosku! Nr wniosku może zawierać litery, cyfry, znaki: spacja _ , : ; . ( ) \\\\ / - ] [");
        }
    }

    /**
     * The else-if chain reports only the first failing rule, in this order: no entitled person,
     * invalid composition, more than one applicant, no applicant. For example, one
     * RODZIC_WNIOSKODAWCA with one DZIECKO_UPRAWNIONY_WNIOSKODAWCA passes the composition rules
     * but fails the single-applicant check. A spouse together with a partner of the parent, or
     * three RODZIC_NIE_WNIOSKODAWCA, fails the composition rules.
     */
    public void walidujOsobNaWniosku(List<WniosekOsoba> osobyNaWniosku) {
        if (osobyNaWniosku.stream().noneMatch(WniosekOsoba::getCzyUprawniony)) {
            Messages.addGlobalError("Podaj osobę uprawnioną do otrzymania świadczenia");
        } else if (
                liczbaOsobZPokrewienstwem(osobyNaWniosku, MALZONEK_RODZICA) > 1 ||
                liczbaOsobZPokrewienstwem(osobyNaWniosku, KONKUBENT_KONKUBINA_RODZICA) > 1 ||
                liczbaOsobZPokrewienstwem(osobyNaWniosku, RODZIC_NIE_WNIOSKODAWCA) > 2 ||
                (
                    liczbaOsobZPokrewienstwem(osobyNaWniosku, MALZONEK_RODZICA) >= 1 &&
                    liczbaOsobZPokrewienstwem(osobyNaWniosku, KONKUBENT_KONKUBINA_RODZICA) >= 1
                ) ||
                (
                    liczbaOsobZPokrewienstwem(osobyNaWniosku, RODZIC_WNIOSKODAWCA) >= 1 &&
                    liczbaOsobZPokrewienstwem(osobyNaWniosku, RODZIC_NIE_WNIOSKODAWCA) >= 1
                )
        ) {
            Messages.addGlobalError("Skład rodziny jest niepoprawny");
        } else if (
                liczbaOsobZPokrewienstwem(osobyNaWniosku, RODZIC_WNIOSKODAWCA) > 1 ||
                liczbaOsobZPokrewienstwem(osobyNaWniosku, DZIECKO_UPRAWNIONY_WNIOSKODAWCA) > 1 ||
                (
                    liczbaOsobZPokrewienstwem(osobyNaWniosku, RODZIC_WNIOSKODAWCA) >= 1 &&
                    liczbaOsobZPokrewienstwem(osobyNaWniosku, DZIECKO_UPRAWNIONY_WNIOSKODAWCA) >= 1
                )
        ) {
            Messages.addGlobalError("We wniosku może być zaznaczony tylko jeden wnioskodawca");
        } else if (
                liczbaOsobZPokrewienstwem(osobyNaWniosku, RODZIC_WNIOSKODAWCA) == 0 &&
                liczbaOsobZPokrewienstwem(osobyNaWniosku, DZIECKO_UPRAWNIONY_WNIOSKODAWCA) == 0
        ) {
            Messages.addGlobalError("We wniosku nie wskazano żadnego wnioskodawcy");
        }
    }

    /**
     * Month counts must be 1 to 12 inclusive; null counts and null dates are not checked. dzis is
     * read once, so all entries are compared against the same date.
     */
    public void walidujDochody(List<ZaswiadczenieDochodowe> dochody, Wniosek wniosek) {
        Date dzis = DateUtils.dzis();
        for (ZaswiadczenieDochodowe dochod : dochody) {
            for (ZasDochodoweDochodUzyskany dochodUzyskany: dochod.getDochodyUzyskane()) {
                if (dochodUzyskany.getLiczbaMiesiecy() != null && (dochodUzyskany.getLiczbaMiesiecy() <= 0 || dochodUzyskany.getLiczbaMiesiecy() > 12)) {
                    Messages.addGlobalError("Liczba miesięcy przez którą dzielimy dochód uzyskany osoby {0} musi być większa od 0 i mniejsza od 12", dochod.getOsoba().getImieNazwisko());
                }
                if (dochodUzyskany.getDataUzyskania() != null && dochodUzyskany.getDataUzyskania().after(dzis)) {
                    Messages.addGlobalError("Data uzyskania dochodu osoby {0} nie może być datą z przyszłości", dochod.getOsoba().getImieNazwisko());
                }
            }
            for (ZasDochodoweDochodUtracony dochodUtracony: dochod.getDochodyUtracone()) {
                if (dochodUtracony.getLiczbaMiesiecy() != null && (dochodUtracony.getLiczbaMiesiecy() <= 0 || dochodUtracony.getLiczbaMiesiecy() > 12)) {
                    Messages.addGlobalError("Liczba miesięcy przez którą dzielimy dochód utracony osoby {0} musi być większa od 0 i mniejsza od 12", dochod.getOsoba().getImieNazwisko());
                }
                if (dochodUtracony.getDataUtraty() != null && dochodUtracony.getDataUtraty().after(dzis)) {
                    Messages.addGlobalError("Data utraty dochodu osoby {0} nie może być datą z przyszłości", dochod.getOsoba().getImieNazwisko());
                }
            }
        }
        // A null per-person income skips this check, and zero passes.
        if (wniosek.getDochodNaOsobe() != null && wniosek.getDochodNaOsobe().signum() < 0) {
            Messages.addGlobalError("wniosekError.dochodNaOsobeWRodzinieMniejszyOdZera");
        }
    }

    /**
     * getDataWplyniecia must not be null; the ruling date is optional.
     */
    public void walidujZaswiadcznie(ZaswiadczenieBezskutecznosc zaswiadczenie) {
        if (zaswiadczenie.getDataWplyniecia().after(DateUtils.dzis())) {
            Messages.addGlobalError("Data wpłynięcia nie jest poprawna");
        }
        if (zaswiadczenie.getDataWyroku() != null && zaswiadczenie.getDataWyroku().after(DateUtils.dzis())) {
            Messages.addGlobalError("Data wyroku nie jest poprawna");
        }
    }

    /**
     * Only rulings with STALA_LUB_DLUGOTRWALA_NIEZDOLNOSC are checked. Rows are reported 1-based,
     * so the first list element is row 1. These checks compare against LocalDate.now() rather than
     * DateUtils.dzis().
     */
    public void walidujOrzeczeniaONiepelnosprawnosci(List<OrzeczenieNiepelnosprawnosc> orzeczeniaONiepelnosprawnosci) {
        for (int i = 0; i < orzeczeniaONiepelnosprawnosci.size(); i++) {
            OrzeczenieNiepelnosprawnosc orzeczenie = orzeczeniaONiepelnosprawnosci.get(i);
            if (
                orzeczenie.getStopienNiepelnospr() != null &&
                    orzeczenie.getStopienNiepelnospr() == StopienNiepelnosprawnosci.STALA_LUB_DLUGOTRWALA_NIEZDOLNOSC
            ) {
                // A ruling dated after today fails; today itself passes.
                if (orzeczenie.getDataOrzeczenia() != null && LocalDate.now().isBefore(orzeczenie.getDataOrzeczenia())) {
                    Messages.addGlobalError("Data orzeczenia w wierszu {0} nie jest poprawna", i + 1);
                }
                // A validity end before today fails; a null end date is not checked.
                if (orzeczenie.getWazneDo() != null && LocalDate.now().isAfter(orzeczenie.getWazneDo())) {
                    Messages.addGlobalError("Data ważności orzeczenia w wierszu {0} nie jest poprawna", i + 1);
                }
            }
        }
    }

    /**
     * Compares with ==, so persons with a null relationship are never counted. The list is scanned
     * once per call, and walidujOsobNaWniosku calls this repeatedly.
     */
    private int liczbaOsobZPokrewienstwem(List<WniosekOsoba> osobyUprawnione, StopienPokrewienstwaZUprawnionym kodPokrewienstwa) {
        return (int)osobyUprawnione.stream().filter(o -> o.getStopienPokrewienstwa() == kodPokrewienstwa).count();
    }
}
