/*
 * Checks an edited application before it is saved. Each public method covers one part of the form:
 * general data, persons, incomes, the ineffectiveness certificate, and disability rulings.
 * Problems are reported through OmniFaces Messages.addGlobalError and not through return values or
 * exceptions. Most checks inside a method run independently, so one call can add several messages.
 * The only other state used is the application DAO, for the duplicate-number lookup, and the CBB
 * XSD validator, for the number format.
 */
package pl.ixranix.alimenty.wierzyciel.wniosek.service;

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
import pl.ixranix.alimenty.model.enums.StopienNiepelnosprawnosci;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.NumberUtils;

@ApplicationScoped
public class WalidacjaWniosku {

    @Inject
    private WniosekDAO wniosekDAO;
    @Inject
    private WalidatorCBBXSD walidatorCBBXSD;

    public void walidujDaneOgolne(Wniosek wniosek) {
        // Applications dated before 1 August 2008 are rejected.
        if (wniosek.getDataWniosku().before(DateUtils.parse("2008-08-01"))) {
            Messages.addGlobalError("Niepoprawna data wniosku");
        }

        // Duplicate-number check runs even when the date check already failed, because the checks
        // do not return early.
        if (wniosekDAO.czyJestInnyWniosekZTakimNumerem(wniosek)) {
            Messages.addGlobalError("UWAGA! Istnieje już inny wniosek w bazie danych z takim numerem: " + wniosek.getNr());
        }
        // The value "$auto" skips the format check; any other number must pass
        // sprawdzUrzedowyNumer.
        if (!wniosek.getNr().equals("$auto") && !walidatorCBBXSD.sprawdzUrzedowyNumer(wniosek.getNr())) {
            Messages.addGlobalError("Niepoprawny numer wniosku! Nr wniosku może zawierać litery, cyfry, znaki: spacja _ , : ; . ( ) \\\\ / - ] [");
        }
    }

    public void walidujOsobNaWniosku(List<WniosekOsoba> osobyNaWniosku) {
        // Without any entitled person, no further check runs, so at most this one message appears.
        if (osobyNaWniosku.stream().noneMatch(WniosekOsoba::getCzyUprawniony)) {
            Messages.addGlobalError("Podaj osobę uprawnioną do otrzymania świadczenia");
            return;
        }
        // Outer rule on counts: 7202a at most once, 7203a at most once, 7204a at most twice, 7202a
        // and 7203a not together, and 7201a and 7204a not together; any breach gives the
        // family-composition error.
        if (liczbaOsobZPokrewienstwem(osobyNaWniosku, "7202a") <= 1
                && liczbaOsobZPokrewienstwem(osobyNaWniosku, "7203a") <= 1
                && liczbaOsobZPokrewienstwem(osobyNaWniosku, "7204a") <= 2
                && (liczbaOsobZPokrewienstwem(osobyNaWniosku, "7202a") < 1 || liczbaOsobZPokrewienstwem(osobyNaWniosku, "7203a") < 1)
                && (liczbaOsobZPokrewienstwem(osobyNaWniosku, "7201a") < 1 || liczbaOsobZPokrewienstwem(osobyNaWniosku, "7204a") < 1)) {
            // Codes 7201a and 7205 may each appear at most once and not together; for example one
            // of each makes the condition true and reports more than one applicant.
            if (!(liczbaOsobZPokrewienstwem(osobyNaWniosku, "7201a") <= 1
                    && liczbaOsobZPokrewienstwem(osobyNaWniosku, "7205") <= 1
                    && (liczbaOsobZPokrewienstwem(osobyNaWniosku, "7201a") < 1
                    || liczbaOsobZPokrewienstwem(osobyNaWniosku, "7205") < 1))) {
                Messages.addGlobalError("We wniosku może być zaznaczony tylko jeden wnioskodawca");
                return;
            }
            // Reached only when at most one of 7201a and 7205 is present; if neither is present,
            // no applicant is marked.
            if (liczbaOsobZPokrewienstwem(osobyNaWniosku, "7201a") == 0
                    && liczbaOsobZPokrewienstwem(osobyNaWniosku, "7205") == 0) {
                Messages.addGlobalError("We wniosku nie wskazano żadnego wnioskodawcy");
            }
        } else {
            Messages.addGlobalError("Skład rodziny jest niepoprawny");
        }
    }

    public void walidujDochody(List<ZaswiadczenieDochodowe> dochody, Wniosek wniosek) {
        // Taken once so every date in the loop is compared against the same moment.
        final Date dzis = DateUtils.dzis();
        for (ZaswiadczenieDochodowe dochod : dochody) {
            // Net base-year income is the general, lump-sum, hectare and other amounts minus tax
            // and the two contributions; for example 1000 general with 200 tax and 900 social
            // contributions gives -100 and an error.
            if (NumberUtils.kwota(dochod.getKwotaZasOgolne())
                    .add(NumberUtils.kwota(dochod.getKwotaRyczalt()))
                    .add(NumberUtils.kwota(dochod.getKwotaHektary()))
                    .add(NumberUtils.kwota(dochod.getKwotaInne()))
                    .subtract(NumberUtils.kwota(dochod.getKwotaPodatku()))
                    .subtract(NumberUtils.kwota(dochod.getKwotaSklSpoleczne()))
                    .subtract(NumberUtils.kwota(dochod.getKwotaSklZdrOplacone()))
                    .signum() < 0) {
                Messages.addGlobalError("Niepoprawna kwota dochodu z roku bazowego osoby {0}", dochod.getOsoba().getImieNazwisko());
            }
            for (ZasDochodoweDochodUzyskany dochodUzyskany : dochod.getDochodyUzyskane()) {
                // A null month count is accepted; otherwise the check passes only 1 through 12.
                if (dochodUzyskany.getLiczbaMiesiecy() != null
                        && (dochodUzyskany.getLiczbaMiesiecy() <= 0 || dochodUzyskany.getLiczbaMiesiecy() > 12)) {
                    Messages.addGlobalError("Liczba miesięcy przez którą dzielimy dochód uzyskany osoby {0} musi " +
                            "być większa od 0 i mniejsza od 12", dochod.getOsoba().getImieNazwisko());
                }
                if (dochodUzyskany.getDataUzyskania() != null
                        && dochodUzyskany.getDataUzyskania().after(dzis)) {
                    Messages.addGlobalError("Data uzyskania dochodu osoby {0} nie może być datą z przyszłości", dochod.getOsoba().getImieNazwisko());
                }
                // Gained income net of tax and the two contributions must not be negative; each
                // amount goes through NumberUtils.kwota before the arithmetic.
                if (NumberUtils.kwota(dochodUzyskany.getKwota())
                        .subtract(NumberUtils.kwota(dochodUzyskany.getPodatek()))
                        .subtract(NumberUtils.kwota(dochodUzyskany.getSkladkaSpoleczna()))
                        .subtract(NumberUtils.kwota(dochodUzyskany.getSkladkaZdrowotna()))
                        .signum() < 0) {
                    Messages.addGlobalError("Niepoprawna kwota dochodu uzyskanego osoby {0}", dochod.getOsoba().getImieNazwisko());
                }
            }
            // Lost incomes are checked by the same three rules as gained incomes, with the loss
            // date in place of the gain date.
            for (ZasDochodoweDochodUtracony dochodUtracony : dochod.getDochodyUtracone()) {
                if (dochodUtracony.getLiczbaMiesiecy() != null
                        && (dochodUtracony.getLiczbaMiesiecy() <= 0 || dochodUtracony.getLiczbaMiesiecy() > 12)) {
                    Messages.addGlobalError("Liczba miesięcy przez którą dzielimy dochód utracony osoby {0} musi " +
                            "być większa od 0 i mniejsza od 12", dochod.getOsoba().getImieNazwisko());
                }
                if (dochodUtracony.getDataUtraty() != null
                        && dochodUtracony.getDataUtraty().after(dzis)) {
                    Messages.addGlobalError("Data utraty dochodu osoby {0} nie może być datą z przyszłości", dochod.getOsoba().getImieNazwisko());
                }
                if (NumberUtils.kwota(dochodUtracony.getKwota())
                        .subtract(NumberUtils.kwota(dochodUtracony.getPodatek()))
                        .subtract(NumberUtils.kwota(dochodUtracony.getSkladkaSpoleczna()))
                        .subtract(NumberUtils.kwota(dochodUtracony.getSkladkaZdrowotna()))
                        .signum() < 0) {
                    Messages.addGlobalError("Niepoprawna kwota dochodu utraconego osoby {0}", dochod.getOsoba().getImieNazwisko());
                }
            }
        }
        // Per-person income may be absent; only a negative value is reported.
        if (wniosek.getDochodNaOsobe() != null && wniosek.getDochodNaOsobe().signum() < 0) {
            Messages.addGlobalError("wniosekError.dochodNaOsobeWRodzinieMniejszyOdZera");
        }
    }

    public void walidujZaswiadcznie(ZaswiadczenieBezskutecznosc zaswiadczenie) {
        // Receipt date is compared without a null check, so it must be set, while the judgment
        // date is optional.
        if (zaswiadczenie.getDataWplyniecia().after(DateUtils.dzis())) {
            Messages.addGlobalError("Data wpłynięcia nie jest poprawna");
        }
        if (zaswiadczenie.getDataWyroku() != null
                && zaswiadczenie.getDataWyroku().after(DateUtils.dzis())) {
            Messages.addGlobalError("Data wyroku nie jest poprawna");

        }
    }

    public void walidujOrzeczeniaONiepelnosprawnosci(List<OrzeczenieNiepelnosprawnosc> orzeczeniaONiepelnosprawnosci, Wniosek wniosek) {
        // An index loop is used so that messages can give the row number counted from 1.
        for (int i = 0; i < orzeczeniaONiepelnosprawnosci.size(); i++) {
            final OrzeczenieNiepelnosprawnosc orzeczenie = orzeczeniaONiepelnosprawnosci.get(i);
            // Only rulings of the STALA_LUB_DLUGOTRWALA_NIEZDOLNOSC degree are checked; a ruling
            // dated in the future or one whose validity has already ended is reported.
            if (orzeczenie.getStopienNiepelnospr() != null
                    && orzeczenie.getStopienNiepelnospr() == StopienNiepelnosprawnosci.STALA_LUB_DLUGOTRWALA_NIEZDOLNOSC) {
                if (orzeczenie.getDataOrzeczenia() != null
                        && LocalDate.now().isBefore(orzeczenie.getDataOrzeczenia())) {
                    Messages.addGlobalError("Data orzeczenia w wierszu {0} nie jest poprawna", i + 1);
                }
                if (orzeczenie.getWazneDo() != null
                        && orzeczenie.getWazneDo().isBefore(LocalDate.now())) {
                    Messages.addGlobalError("Data ważności orzeczenia w wierszu {0} nie jest poprawna", i + 1);
                }
            }
        }
    }

    /**
     * Counts persons whose relationship code equals the given code exactly; callers pass the whole
     * person list, not only entitled persons.
     */
    private int liczbaOsobZPokrewienstwem(List<WniosekOsoba> osobyUprawnione, String kodPokrewienstwa) {
        return (int) osobyUprawnione.stream()
                .filter(o -> o.getStopienPokrewienstwa().equals(kodPokrewienstwa))
                .count();
    }
}
