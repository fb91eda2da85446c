/*
 * Validates a refund split into three component amounts before it is saved, and throws
 * BladLogikiBiznesowej holding a single message at the first rule that fails, so each call reports
 * at most one problem. The checks run in a fixed order: a cap on the dates, then the component sum
 * against the amount less the reminder cost, then the manually entered interest, then the amount
 * against the debt that DlugDluznika computes for the debtor and creditor pair. Settings from the
 * injected DaneUzytkownika decide whether the debt is split by benefit period, which day the debt
 * is computed for, and whether overpayment is allowed. The method returns normally only when every
 * check passes.
 */
package pl.ixranix.alimenty.dluznik.zwrot.service;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import pl.ixranix.alimenty.generic.integracja.cdi.DaneUzytkownikaProducer;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.DluznikZwrot;
import pl.ixranix.alimenty.utils.BladLogikiBiznesowej;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.DlugDluznika;
import pl.ixranix.alimenty.utils.Komunikat;
import pl.ixranix.alimenty.utils.LokalizowanyKomunikat;
import pl.ixranix.alimenty.utils.NumberUtils;
import pl.ixranix.common.time.LocalDates;

@ApplicationScoped
public class WalidatorZwrotu202060 {
    /**
     * Latest accepted date; the checks use isAfter, so a payment or booking on this exact day
     * still passes.
     */
    private static final LocalDate DATA_DO_USTAWY = LocalDate.parse("2015-09-17");
    
    @Inject
    @DaneUzytkownikaProducer.DaneOPS
    private DaneUzytkownika daneUzytkownika;
    
    public void waliduj(DluznikZwrot zwrot, double odsetkiNaDzienWplaty) {
        List<Komunikat> komunikaty = new ArrayList<>();
        
        // The payment date is always checked, while the booking date is checked only when it is
        // set.
        if (LocalDates.from(zwrot.getDataWplaty()).isAfter(DATA_DO_USTAWY) || (zwrot.getDataKsiegowania() != null && LocalDates.from(zwrot.getDataKsiegowania()).isAfter(DATA_DO_USTAWY))) {
            komunikaty.add(new LokalizowanyKomunikat("Data zwrotu lub data księgowania zwrotu powinna być mniejsza lub równa {0}", DATA_DO_USTAWY));
            throw new BladLogikiBiznesowej(komunikaty);
        }
        
        double kwotaZwrotu = zwrot.getKwota();
        double gminaDluznik = zwrot.getKwotaGminaDluznik();
        double gminaWierzyciel = zwrot.getKwotaGminaWierzyciel();
        double budzetPanstwa = zwrot.getKwotaBudzet();

        // The reminder cost is taken out of the refund first, so the components must cover only
        // the rest: an amount of 100.00 with a reminder cost of 10.00 needs components totalling
        // exactly 90.00.
        if (zwrot.getKosztUpomnienia() != null) {
            kwotaZwrotu = NumberUtils.round(kwotaZwrotu - zwrot.getKosztUpomnienia());
        }
        // Rounding the sum keeps floating error from creating a false mismatch; together, the two
        // checks below require exact equality.
        double sumaSkladowych = NumberUtils.round(gminaDluznik + gminaWierzyciel + budzetPanstwa);
        if (sumaSkladowych > kwotaZwrotu) {
            komunikaty.add(new LokalizowanyKomunikat("Suma kwot składowych ({0}) przekracza kwotę wpłaconą ({1})", NumberUtils.getProperPolishDouble(sumaSkladowych), NumberUtils.getProperPolishDouble(kwotaZwrotu)));
            throw new BladLogikiBiznesowej(komunikaty);
        }
        if (sumaSkladowych < kwotaZwrotu) {
            komunikaty.add(new LokalizowanyKomunikat("Suma składowych: {0} jest mniejsza niż całkowita kwota zwrotu: {1}", NumberUtils.getProperPolishDouble(sumaSkladowych), NumberUtils.getProperPolishDouble(kwotaZwrotu)));
            throw new BladLogikiBiznesowej(komunikaty);
        }
        if (zwrot.getOdsetkiZwrocone() != null) {
            // This is compared with the full amount, not the amount reduced by the reminder cost.
            if (zwrot.getOdsetkiZwrocone() > zwrot.getKwota()) {
                komunikaty.add(new LokalizowanyKomunikat("Kwota odsetek wprowadzona ręcznie {0} przewyższa całkowitą kwotę zwrotu {1} ",
                        NumberUtils.getProperPolishDouble(zwrot.getOdsetkiZwrocone()), NumberUtils.getProperPolishDouble(zwrot.getKwota())));
                throw new BladLogikiBiznesowej(komunikaty);
            }
        }
        
        // The benefit period is passed only when the user setting splits debt by periods;
        // otherwise null means the whole debt.
        DlugDluznika dlug = DlugDluznika.policzDlugDlaDluznikaIWierzyciela(zwrot.getIdDluznika(), zwrot.getIdWierzyciela(), null, zwrot.getDataWplaty(), daneUzytkownika.isDzielicDlugOkresami() ? zwrot.getOkresSwiadczeniowy() : null,false);

        double kwotaOdsetekZDlugu = NumberUtils.round(dlug.getKwotaOdsetek());
        double dlugUpomnienie = dlug.getDlugUpomnienie();
        double dlugFA = NumberUtils.round(dlug.getDlugFA());
        // dla trybu 2 dług liczony jest na dzień przed wpłatą
        if (Objects.equals(daneUzytkownika.getJakZdejmowacZwrot(), Integer.valueOf(2))) {
            // The day-before result replaces all three values, so every later debt check in mode 2
            // uses it.
            DlugDluznika tmp = DlugDluznika.policzDlugDlaDluznikaIWierzyciela(zwrot.getIdDluznika(), zwrot.getIdWierzyciela(), null, DateUtils.dodajDni(zwrot.getDataWplaty(),-1), daneUzytkownika.isDzielicDlugOkresami() ? zwrot.getOkresSwiadczeniowy() : null,false);
            dlugUpomnienie = tmp.getDlugUpomnienie();
            kwotaOdsetekZDlugu = NumberUtils.round(tmp.getKwotaOdsetek());
            dlugFA = tmp.getDlugFA();
        }
        
        // A null value skips this check.
        if (zwrot.getKwotaOdsetekSplaconaTymZwrotem() != null && zwrot.getKwotaOdsetekSplaconaTymZwrotem() > kwotaOdsetekZDlugu) {
            komunikaty.add(new LokalizowanyKomunikat("Kwota odsetek spłacana zwrotem ({0}) nie może być wyższa niż kwota odsetek na dzień zwrotu ({1})", NumberUtils.getProperPolishDouble(zwrot.getKwotaOdsetekSplaconaTymZwrotem()), NumberUtils.getProperPolishDouble(odsetkiNaDzienWplaty)));
            throw new BladLogikiBiznesowej(komunikaty);
        }

        if (zwrot.getKosztUpomnienia() != null && (zwrot.getKosztUpomnienia() > dlugUpomnienie)) {
            komunikaty.add(new LokalizowanyKomunikat("Koszt upomnienia wprowadzony w zwrocie jest wyższy, niż koszt upomnienia policzony z długu dłużnika ({0}) ", NumberUtils.getProperPolishDouble(dlugUpomnienie)));
            throw new BladLogikiBiznesowej(komunikaty);
        }
        // Debt ceiling without the reminder cost: fund debt plus interest, rounded.
        double kwotaDoPorownania = NumberUtils.round(dlugFA + kwotaOdsetekZDlugu);

        // wpłata nie przekracza zadłużenia albo dopuszczono nadpłatę
        if ((!(dlugUpomnienie <= 0.0d) && zwrot.getKosztUpomnienia() != null && zwrot.getKosztUpomnienia() != 0.0d || !(zwrot.getKwota() > kwotaDoPorownania))
                && (!(dlugUpomnienie > 0.0d) || zwrot.getKosztUpomnienia() == null || !(zwrot.getKosztUpomnienia() > 0.0d) || !(zwrot.getKwota() > NumberUtils.round(kwotaDoPorownania + dlugUpomnienie)))
                || daneUzytkownika.getCzyNadplata() != 0) {
            // Accepted when overpayment is allowed or the amount fits its limit. The limit is the
            // ceiling plus the reminder debt when both the reminder debt and the entered reminder
            // cost are positive; otherwise it is the ceiling alone. With a ceiling of 500.00 and a
            // reminder debt of 20.00, a paid reminder allows up to 520.00, and without one the
            // limit is 500.00.
            return;
        }
        // Picks the message: the limit including the reminder debt when a reminder cost was
        // entered or there is no reminder debt, otherwise an explanation that the reminder debt
        // was left out.
        if ((zwrot.getKosztUpomnienia() != null && zwrot.getKosztUpomnienia() != 0.0d) || !(dlugUpomnienie > 0.0d)) {
            komunikaty.add(new LokalizowanyKomunikat("Kwota wpłaty: ({0}) nie może być większa niż kwota zadłużenia na dzień wpłaty ({1})", NumberUtils.getProperPolishDouble(zwrot.getKwota()), NumberUtils.getProperPolishDouble(kwotaDoPorownania + dlugUpomnienie)));
            throw new BladLogikiBiznesowej(komunikaty);
        } else {
            komunikaty.add(new LokalizowanyKomunikat("Kwota wpłaty ({0}) nie może być większa niż kwota zadłużenia ({1}). W kwocie zadłużenia nie uwzględniono kosztu upomnienia ponieważ nie zaznaczono że koszt upomnienia ma być spłacony", NumberUtils.getProperPolishDouble(zwrot.getKwota()), NumberUtils.getProperPolishDouble(kwotaDoPorownania)));
            throw new BladLogikiBiznesowej(komunikaty);
        }
    }
}
