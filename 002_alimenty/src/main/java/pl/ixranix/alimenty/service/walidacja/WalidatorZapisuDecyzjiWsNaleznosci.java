/*
 * Validates a repayment decision before it is saved, returning Stripes ValidationErrors keyed by
 * form field paths such as "pozycje[0].kwotaRaty", so each message can be shown beside its field.
 * Three separate entry points check the decision's header dates, its list of repayment items and
 * its list of undue-payment periods. The item and period checks look up benefits, stored items and
 * paid amounts through the DAOs. The item check then hands the comparison of repaid totals against
 * undue amounts to WalidatorDecyzjiWsNaleznosci. Both list checks strip null entries from the
 * passed lists in place, so the caller's lists change too.
 */
package pl.ixranix.alimenty.service.walidacja;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import net.sourceforge.stripes.validation.LocalizableError;
import net.sourceforge.stripes.validation.SimpleError;
import net.sourceforge.stripes.validation.ValidationError;
import net.sourceforge.stripes.validation.ValidationErrors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import pl.ixranix.alimenty.dao.DecyzjaWsNaleznosciDAO;
import pl.ixranix.alimenty.dao.PozycjaListyDAO;
import pl.ixranix.alimenty.dao.SwiadczenieDAO;
import pl.ixranix.alimenty.model.DecyzjaWsNaleznosci;
import pl.ixranix.alimenty.model.NaleznoscPozycja;
import pl.ixranix.alimenty.model.NaleznoscZaOkres;
import pl.ixranix.alimenty.model.Swiadczenie;
import pl.ixranix.alimenty.model.enums.TypNaleznosci;
import pl.ixranix.alimenty.utils.DateUtils;

/**
 * Walidator zapisu decyzji w sprawie naleznosci
 */
@Service
public class WalidatorZapisuDecyzjiWsNaleznosci {

    /**
     * The collaborators are set once by the constructor and never reassigned, and the class holds
     * no state from one call to the next.
     */
    private final SwiadczenieDAO swiadczenieDAO;
    private final PozycjaListyDAO pozycjaListyDAO;
    private final WalidatorDecyzjiWsNaleznosci walidatorDecyzjiWsNaleznosci;
    private final DecyzjaWsNaleznosciDAO decyzjaWsNaleznosciDAO;

    @Autowired
    public WalidatorZapisuDecyzjiWsNaleznosci(
            SwiadczenieDAO swiadczenieDAO,
            PozycjaListyDAO pozycjaListyDAO,
            WalidatorDecyzjiWsNaleznosci walidatorDecyzjiWsNaleznosci,
            DecyzjaWsNaleznosciDAO decyzjaWsNaleznosciDAO) {
        this.swiadczenieDAO = swiadczenieDAO;
        this.pozycjaListyDAO = pozycjaListyDAO;
        this.walidatorDecyzjiWsNaleznosci = walidatorDecyzjiWsNaleznosci;
        this.decyzjaWsNaleznosciDAO = decyzjaWsNaleznosciDAO;
    }

    /**
     * Sprawdza poprawnosc podstawowych pol obiektu (data od, do splaty, data doreczenia)
     *
     * @param decyzja wybrany obiekt decyzji ws należności
     */
    public ValidationErrors walidujDecyzje(DecyzjaWsNaleznosci decyzja) {
        ValidationErrors errors = new ValidationErrors();
        Date splataOd = DateUtils.asDate(decyzja.getSplataOd());
        Date splataDo = DateUtils.asDate(decyzja.getSplataDo());
        // The repayment range must be given in full or not at all. When exactly one date is
        // missing, the error names that date; when both are missing, nothing is added.
        if (splataOd == null && splataDo != null) {
            errors.add("decyzja.splataOd", new LocalizableError("error.decyzja.splataOd"));
        }
        if (splataOd != null && splataDo == null) {
            errors.add("decyzja.splataDo", new LocalizableError("error.decyzja.splataDo"));
        }
        // Equal dates pass, because before is strict; a range from 10 March to 10 March is
        // accepted.
        if (splataOd != null && splataDo != null && splataDo.before(splataOd)) {
            errors.add("decyzja.splataOd", new LocalizableError("decyzjaWsNaleznosciError.datasplaty"));
        }
        // The delivery date is optional; when given, it may equal the decision date but not come
        // before it.
        if (decyzja.getDataDoreczenia() != null) {
            if (decyzja.getDataDoreczenia().isBefore(decyzja.getData())) {
                errors.add("decyzja.dataDoreczenia", new LocalizableError("error.decyzja.dataDoreczenia"));
            }
        }
        return errors;
    }

    /**
     * removeAll with a singleton removes every null element, not only the first; a null collection
     * is left untouched.
     */
    private void usunNulleZKolekcji(Collection<?> kolekcja) {
        if (kolekcja != null) {
            kolekcja.removeAll(Collections.singleton(null));
        }
    }

    public ValidationErrors walidujPozycje(List<NaleznoscZaOkres> okresy, List<NaleznoscPozycja> pozycje) {
        // Nulls are removed first, so the indices in the error keys below refer to positions in
        // the cleaned list.
        usunNulleZKolekcji(okresy);
        usunNulleZKolekcji(pozycje);

        ValidationErrors errors = new ValidationErrors();
        // When there are no items, nothing is checked, and the comparison against the periods at
        // the end is skipped as well.
        if (pozycje == null || pozycje.size() <= 0) {
            return errors;
        }
        double sumaWplat = 0;
        for (int i = 0; i < pozycje.size(); i++) {
            NaleznoscPozycja pozycja = pozycje.get(i);
            if (pozycja.getDotyczySwiadczeniaId() == null) {
                errors.add("pozycje[" + i + "].dotyczySwiadczeniaId", new LocalizableError("error.decyzja.wybierzSwiadczenie"));
            }
            // kwotaPotracenia collects what this item will deduct from the benefit: instalment
            // plus interest. For example, an instalment of 300.00 and interest of 25.50 give
            // 325.50, which is later compared with the benefit amount.
            BigDecimal kwotaPotracenia = BigDecimal.ZERO;
            if (pozycja.getFormaZwrotu() == TypNaleznosci.POTRACENIE && pozycja.getPotracaneZeSwiadczeniaId() == null) {
                errors.add("pozycje[" + i + "].potracaneZeSwiadczeniaId", new LocalizableError("naleznoscPozycja.wybierzSwiadczenie"));
            }
            // An item needs a nonzero instalment or nonzero interest. Only the instalment is added
            // here; the interest is added after the early-exit check. When both are missing or
            // zero, the error goes on the instalment field.
            if ((pozycja.getKwotaRaty() != null && pozycja.getKwotaRaty().signum() != 0)
                    || (pozycja.getKwotaOdsetek() != null && pozycja.getKwotaOdsetek().signum() != 0)) {
                if (pozycja.getKwotaRaty() != null) {
                    kwotaPotracenia = kwotaPotracenia.add(pozycja.getKwotaRaty());
                    sumaWplat += pozycja.getKwotaRaty().doubleValue();
                }
            } else {
                errors.add("pozycje[" + i + "].kwotaRaty", new LocalizableError("error.podajKwoteNaleznosciLubOdsetek"));
            }
            if (pozycja.getTerminSplaty() == null) {
                errors.add("pozycje[" + i + "].terminSplaty", new LocalizableError("naleznoscPozycja.podajDatePlanowanejSplaty"));
            }
            // errors is shared across iterations, so this returns as soon as the current item has
            // a basic fault. It also returns when an earlier item left a date-range or amount
            // error, which means the database checks for later items are skipped.
            if (!errors.isEmpty()) {
                return errors;
            }
            if (pozycja.getKwotaOdsetek() != null) {
                kwotaPotracenia = kwotaPotracenia.add(pozycja.getKwotaOdsetek());
            }
            // The deeper checks run only for items with a chosen deduction benefit; every other
            // item gets only the basic checks above.
            if (pozycja.getPotracaneZeSwiadczeniaId() != null) {
                Swiadczenie swiadczenie = swiadczenieDAO.znajdzPoId(pozycja.getPotracaneZeSwiadczeniaId());
                // The planned repayment date must fall inside the benefit's grant period, with
                // both boundary days allowed.
                if (DateUtils.asDate(pozycja.getTerminSplaty()).after(swiadczenie.getDataKonca()) || DateUtils.asDate(pozycja.getTerminSplaty()).before(swiadczenie.getDataPoczatku())) {
                    errors.add("pozycje[" + i + "].potracaneZeSwiadczeniaId", new SimpleError("Data planowanej spłaty należności {2} wykracza poza okres przyznania świadczenia, z którego należność będzie potrącana {3} - {4}", DateUtils.format(pozycja.getTerminSplaty()), DateUtils.format(swiadczenie.getDataPoczatku()), DateUtils.format(swiadczenie.getDataKonca())));
                }
                // This fails when the benefit amount is smaller than instalment plus interest;
                // equal amounts pass. Neither this error nor the date error returns at once, so
                // both can be reported for one item.
                if (BigDecimal.valueOf(swiadczenie.getKwota()).compareTo(kwotaPotracenia) < 0) {
                    errors.add("pozycje[" + i + "].potracaneZeSwiadczeniaId", new SimpleError("Suma kwoty należności i kwoty odsetek ({2}), jest wyższa niż kwota świadczenia ({3}), z którego należność ma być potrącana", kwotaPotracenia, swiadczenie.getKwota()));
                }
                // Counts the items already stored against the same benefit in the calendar month
                // of the repayment date, from its first day to its last. The item's own id, which
                // is null for a new item, is passed along with the range.
                int iloscPozycjiNaleznosci = decyzjaWsNaleznosciDAO.sprawdzCzySaJuzPozycjeNaleznosci(DateUtils.pierwszyDzienMiesiaca(DateUtils.asDate(pozycja.getTerminSplaty())), DateUtils.ostatniDzienMiesiaca(DateUtils.asDate(pozycja.getTerminSplaty())), pozycja.getPotracaneZeSwiadczeniaId(), pozycja.getId());

                if (iloscPozycjiNaleznosci > 0) {
                    errors.add("pozycje[" + i + "].potracaneZeSwiadczeniaId",
                            new SimpleError("W bazie danych jest już zarejestrowana pozycja należności która ma być potrącona z tego świadczenia w tym samym miesiącu i roku!!!"
                                    + "<br/>Zmień świadczenie lub datę planowanej spłaty.", new Object[]{}));
                    return errors;
                }

                // Rejects two submitted items that deduct from the same benefit in the same month
                // and year. The other item's fields are null-checked because later items have not
                // been validated yet. The error is placed on whichever item of the pair the loop
                // reaches first.
                for (int drugi = 0; drugi < pozycje.size(); drugi++) {
                    if (drugi != i) {
                        NaleznoscPozycja inna = pozycje.get(drugi);
                        if (inna.getPotracaneZeSwiadczeniaId() != null && inna.getTerminSplaty() != null
                                && pozycja.getPotracaneZeSwiadczeniaId().equals(inna.getPotracaneZeSwiadczeniaId())
                                && pozycja.getTerminSplaty().getMonthValue() == inna.getTerminSplaty().getMonthValue() && pozycja.getTerminSplaty().getYear() == inna.getTerminSplaty().getYear()) {
                            errors.add("pozycje[" + i + "].potracaneZeSwiadczeniaId",
                                    new SimpleError("Próbujesz dodać dwie pozycje należności które mają być potrącane z tego samego świadczenia "
                                            + "w tym samym miesiącu i roku!!!"
                                            + "<br/>Zmień świadczenie lub datę planowanej spłaty.", new Object[]{}));
                            return errors;
                        }
                    }
                }

                // The id list holds the item's own id when the item already exists, and is empty
                // for a new item. It is passed with the benefit, year and month to find other
                // stored items.
                List<Integer> idPozycjiNaleznosci = new ArrayList<Integer>();
                if (pozycja.getId() != null) {
                    idPozycjiNaleznosci.add(pozycja.getId());
                }
                List<NaleznoscPozycja> listaPozycjiTmp = decyzjaWsNaleznosciDAO.znajdzPozycjeNaleznosciDlaSwiadczenia(pozycja.getPotracaneZeSwiadczeniaId(), idPozycjiNaleznosci, pozycja.getTerminSplaty().getYear(), pozycja.getTerminSplaty().getMonthValue());
                if (listaPozycjiTmp != null && listaPozycjiTmp.size() > 0) {
                    errors.add("pozycje[" + i + "].potracaneZeSwiadczeniaId", new SimpleError("Wybrane świadczenie jest już potrącane inną pozycją należności, wybierz inne świadczenie", new Object[]{}));
                    return errors;
                }
            }
        }
        // This is reached only when no item caused an early return. Since pozycje is non-null
        // here, the condition depends only on okresy. The delegated errors are added as global
        // errors, not tied to any field.
        if (okresy != null && pozycje != null) {
            List<ValidationError> bledy = walidatorDecyzjiWsNaleznosci.sprawdzCzyKwotaZwrotowNiePrzewyzszaKwotyNienalezniePobranej(okresy, pozycje);
            for (ValidationError blad : bledy) {
                errors.addGlobalError(blad);
            }
        }
        return errors;
    }

    public ValidationErrors walidujOkresy(List<NaleznoscZaOkres> okresy) {
        usunNulleZKolekcji(okresy);
        ValidationErrors errors = new ValidationErrors();
        // Unlike items, at least one period is required; a null or empty list gives a single
        // global error.
        if (okresy == null || okresy.isEmpty()) {
            errors.addGlobalError(new LocalizableError("error.decyzja.brakOkresow"));
        } else {
            for (int i = 0; i < okresy.size(); i++) {
                final NaleznoscZaOkres okres = okresy.get(i);
                Swiadczenie swiadczenie = null;
                // A null benefit id means none was chosen. Id 0 means the period has no benefit,
                // and a debtor must be picked instead. Any other id loads the benefit for the
                // range checks below. These selection errors do not return, so a date or amount
                // error for the same period may follow.
                if (okres.getIdSwiadczenia() == null) {
                    errors.add("okresy[" + i + "].idSwiadczenia", new LocalizableError("error.decyzja.wybierzSwiadczenie"));
                } else if (okres.getIdSwiadczenia() != 0) {
                    swiadczenie = swiadczenieDAO.znajdzPoId(okres.getIdSwiadczenia());
                } else if (okres.getIdSwiadczenia() == 0 && okres.getIdDluznika() == null) {
                    errors.add("okresy[" + i + "].idDluznika", new LocalizableError("error.decyzja.wybierzDluznika"));
                }

                // From here on, each failed check returns at once. So at most one date or amount
                // error is reported, alongside any benefit or debtor selection errors already
                // collected.
                if (okres.getNienalezneOd() == null) {
                    errors.add("okresy[" + i + "].nienalezneOd", new LocalizableError("error.decyzja.nienalezneOd"));
                    return errors;

                }
                if (okres.getNienalezneDo() == null) {
                    errors.add("okresy[" + i + "].nienalezneDo", new LocalizableError("error.decyzja.nienalezneDo"));
                    return errors;
                }

                if (okres.getNienalezneOd() != null && okres.getNienalezneDo() != null) {
                    // A one-day period, where start equals end, passes.
                    if (okres.getNienalezneDo().isBefore(okres.getNienalezneOd())) {
                        errors.add("okresy[" + i + "].nienalezneOd", new LocalizableError("error.decyzja.wczesniejszaDataOd"));
                        return errors;
                    }
                }

                // Both ends of the undue period must lie within the benefit's grant dates,
                // boundaries included. This is checked only when a benefit was loaded, that is,
                // for a nonzero id.
                if (okres.getNienalezneOd() != null && swiadczenie != null) {
                    if (DateUtils.asDate(okres.getNienalezneOd()).before(swiadczenie.getDataPoczatku())
                            || DateUtils.asDate(okres.getNienalezneOd()).after(swiadczenie.getDataKonca())) {
                        errors.add("okresy[" + i + "].nienalezneOd", new LocalizableError("error.dataOdWykracza"));
                        return errors;
                    }
                }
                if (okres.getNienalezneDo() != null && swiadczenie != null) {
                    if (DateUtils.asDate(okres.getNienalezneDo()).before(swiadczenie.getDataPoczatku())
                            || DateUtils.asDate(okres.getNienalezneDo()).after(swiadczenie.getDataKonca())) {
                        errors.add("okresy[" + i + "].nienalezneDo", new LocalizableError("error.dataDoWykracza"));
                        return errors;
                    }
                }

                // A missing or zero amount is rejected; a negative amount is not caught by this
                // check.
                if (okres.getKwotaNienalezniePobrana() == null || okres.getKwotaNienalezniePobrana().signum() == 0) {
                    errors.add("okresy[" + i + "].kwotaNienalezniePobrana", new SimpleError("Podaj kwotę nienależnie pobranego świadczenia"));
                    return errors;
                }

                if (okres.getIdSwiadczenia() != null && okres.getNienalezneOd() != null
                        && okres.getNienalezneDo() != null && okres.getKwotaNienalezniePobrana() != null
                        && okres.getIdSwiadczenia() != 0) {
                    // The undue amount may not exceed what the payment-list DAO reports as paid
                    // for this benefit in the period. For example, 600.00 claimed against 450.00
                    // paid fails, while 450.00 passes. The check is skipped for id 0, which has no
                    // benefit.
                    BigDecimal kwotaWyplacona = pozycjaListyDAO.kwotaWyplaconaSwiadczenia(okres.getIdSwiadczenia(), okres.getNienalezneOd(), okres.getNienalezneDo());
                    if (okres.getKwotaNienalezniePobrana().compareTo(kwotaWyplacona) > 0) {
                        errors.add("okresy[" + i + "].kwotaNienalezniePobrana", new SimpleError("Kwota nienależnie pobrana ({2}) jest wyższa niż kwota wypłaconego świadczenia ({3}) w tym okresie", okres.getKwotaNienalezniePobrana(), kwotaWyplacona));
                        return errors;
                    }
                }

                // Periods with the same benefit id must not overlap, as judged by
                // czyDatyZachodzaNaSiebie; periods with id 0 are compared with each other too.
                // Only the first overlap found is reported, as one global error.
                for (int drugi = 0; drugi < okresy.size(); drugi++) {
                    if (i != drugi) {
                        final NaleznoscZaOkres innyOkres = okresy.get(drugi);
                        if (innyOkres != null && okres != null && okres.getIdSwiadczenia() != null
                                && innyOkres.getIdSwiadczenia() != null
                                && innyOkres.getIdSwiadczenia().equals(okres.getIdSwiadczenia())
                                && innyOkres.czyDatyZachodzaNaSiebie(okres)) {
                            errors.addGlobalError(new LocalizableError("error.datyZachodzaNaSiebie"));
                            return errors;
                        }
                    }
                }
            }
        }
        // When reached, the result is empty or holds only benefit or debtor selection errors.
        return errors;
    }
}
