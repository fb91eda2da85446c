/*
 * Manages the installment plan of one debtor decision on a single view: it loads the debtor's
 * creditors and the decision's saved installments, suggests the principal and interest to spread
 * from a computed debt, splits both into installments due across the decision's repayment window,
 * and saves them through services. It also records a payment on one installment, suggesting how
 * the sum divides between the creditor's municipality and the state budget. `decyzja` must be set
 * before `ustawDane`, and the form objects `rozlozenieNaRaty`, `noweRaty` and `rataDoWplaty` keep
 * their state between requests of the view. Each action first adds global error messages through
 * its validators, then stops if `Messages` is not empty.
 */
package pl.ixranix.alimenty.dluznik.decyzjaWsDluznika;

import static java.util.Comparator.reverseOrder;
import static java.util.stream.Collectors.toMap;
import static pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy.czyDataPoprawnaWzgledemOkresu;
import static pl.ixranix.alimenty.model.enums.TypZwrotuDluznika.RATA;
import static pl.ixranix.alimenty.utils.NumberUtils.round;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.extern.log4j.Log4j2;

import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Messages;
import org.primefaces.PrimeFaces;

import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dluznik.decyzjaWsDluznika.service.UsuwanieRatyDecyzjiWsDluznika;
import pl.ixranix.alimenty.dluznik.decyzjaWsDluznika.service.ZapisRatDecyzjiWsDluznika;
import pl.ixranix.alimenty.generic.integracja.cdi.DaneUzytkownikaProducer;
import pl.ixranix.alimenty.mapper.DluznikZwrotMapper;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.DecyzjaWsDluznika;
import pl.ixranix.alimenty.model.DluznikZwrot;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.DlugDluznika;
import pl.ixranix.common.calc.KalkulatorRat;

/**
 * View-scoped and `Serializable`, so the form state below lives as long as the page and can be
 * stored with the session.
 */
@Named
@Log4j2
@ViewScoped
public class DecyzjaORozlozeniuNaRatyController implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Its `isDzielicDlugOkresami` flag decides whether a benefit period is required and whether it
     * is passed to the debt calculation.
     */
    @Getter
    @Inject
    @DaneUzytkownikaProducer.DaneOPS
    private DaneUzytkownika daneUzytkownika;

    @Inject
    private OsobaDAO osobaDAO;

    @Inject
    private DluznikZwrotMapper dluznikZwrotDAO;

    @Inject
    private ZapisRatDecyzjiWsDluznika zapisRatDecyzjiWsDluznika;

    @Inject
    private UsuwanieRatyDecyzjiWsDluznika usuwanieRatyDecyzjiWsDluznika;

    /**
     * Dereferenced by almost every method, so it must be assigned before `ustawDane` or any action
     * runs.
     */
    @Getter
    @Setter
    private DecyzjaWsDluznika decyzja;

    @Getter
    @Setter
    private RozlozenieNaRaty rozlozenieNaRaty;

    @Getter
    @Setter
    private DluznikZwrot rataDoWplaty;

    @Getter
    @Setter
    private List<DluznikZwrot> raty;

    /**
     * Generated but unsaved installments; null until `utworzRaty` runs and reset to null by
     * `anulujDodawanie`.
     */
    @Getter
    @Setter
    private List<DluznikZwrot> noweRaty;

    /**
     * Keyed by `Osoba` id; `toMap` throws `IllegalStateException` if the DAO returns two persons
     * with the same id.
     */
    @Getter
    private Map<Integer, Osoba> wierzyciele;

    /**
     * Holds the debt last computed by `podpowiedzKwoty`; the validators compute their own copy
     * instead of reading it.
     */
    @Getter
    private DlugDluznika dlugDluznika;

    private static final KalkulatorRat KALKULATOR_RAT = new KalkulatorRat();

    /**
     * The principal of a payment is split 40/60 between municipality and budget, and the interest
     * goes wholly to the budget (see `podpowiedzKwotyGminaBudzet`).
     */
    private static final double PROCENT_ZWRACANY_DO_GMINY = 40.0;

    private static final double PROCENT_ZWRACANY_DO_PANSTWA = 60.0;

    @PostConstruct
    public void init() {

    }

    /**
     * Order matters: `rozlozenieNaRaty()` reads `decyzja` for its defaults, and the fresh
     * `rataDoWplaty` keeps the payment dialog from binding to null.
     */
    public void ustawDane() {
        wierzyciele = osobaDAO.listaWierzycieliDluznika(decyzja.getIdDluznika())
            .stream()
            .collect(toMap(Osoba::getId, (o) -> o));
        raty = pobierzRaty();
        rozlozenieNaRaty();
        rataDoWplaty = new DluznikZwrot();
    }

    /**
     * The sums are checked against the debt recomputed now, not against the suggestion. On errors
     * it returns null, so the page stays. Otherwise it redirects, and flash messages carry the
     * result across the redirect, including after a failed save.
     */
    public String zapiszUtworzoneRaty() {
        walidujKwotyUtworzonychRat();
        if (!Messages.isEmpty()) {
            return null;
        }
        try {
            zapisRatDecyzjiWsDluznika.dodajRaty(noweRaty);
            Messages.addFlashGlobalInfo("Raty zostały zapisane");
        } catch (Exception e) {
            log.error(e);
            Messages.addFlashGlobalError("Wystąpił błąd przy zapisie rat");
        }
        return "/jsf/dluznik/decyzjeWsDluznika/edycjaDecyzjiWsDluznika.xhtml?faces-redirect=true&amp;decyzja=" + decyzja.getId() + "&amp;activeTab=1";
    }

    public void podpowiedzKwoty() {
        walidujOkresIDlugNaDzien();
        walidujWierzyciela();
        if (!Messages.isEmpty()) {
            return;
        }
        // The period only narrows the debt when the user divides debt by periods; otherwise null
        // is passed.
        OkresSwiadczeniowy okresSwiadczeniowy = daneUzytkownika.isDzielicDlugOkresami() ? rozlozenieNaRaty.getOkresSwiadczeniowy() : null;
        dlugDluznika = DlugDluznika.policzDlugDlaDluznikaIWierzyciela(decyzja.getIdDluznika(), rozlozenieNaRaty.getIdWierzyciela(), null, rozlozenieNaRaty.getDlugNaDzien(), okresSwiadczeniowy, false);
        // Both suggested amounts are rounded, so `walidujKwotyRozlozenia` accepts them unchanged
        // as long as rounding does not raise them above the unrounded debt.
        rozlozenieNaRaty.setKwotaDoRozlozenia(round(dlugDluznika.getDlugFA()));
        rozlozenieNaRaty.setKwotaOdsetekDoRozlozenia(round(dlugDluznika.getKwotaOdsetek()));
    }

    /**
     * Runs the same checks as `podpowiedzKwoty` plus the amount checks, then builds one
     * `DluznikZwrot` per installment without saving it.
     */
    public void utworzRaty() {
        walidujOkresIDlugNaDzien();
        walidujWierzyciela();
        walidujKwotyRozlozenia();
        if (!Messages.isEmpty()) {
            return;
        }
        noweRaty = new ArrayList<>();
        // Principal and interest are split separately and each list is sorted descending, so any
        // larger amounts land on the earliest due dates. If a split of 100.00 into 3 gave 33.33,
        // 33.34, 33.33, the order becomes 33.34, 33.33, 33.33. Index i pairs the principal, the
        // interest and the date of the same installment.
        final List<BigDecimal> ratyKwot = KALKULATOR_RAT.raty(BigDecimal.valueOf(rozlozenieNaRaty.getKwotaDoRozlozenia()), rozlozenieNaRaty.getIloscRat()).stream()
            .sorted(reverseOrder())
            .collect(Collectors.toList());
        final List<BigDecimal> ratyKwotOdsetek = KALKULATOR_RAT.raty(BigDecimal.valueOf(rozlozenieNaRaty.getKwotaOdsetekDoRozlozenia()), rozlozenieNaRaty.getIloscRat()).stream()
            .sorted(reverseOrder())
            .collect(Collectors.toList());
        final List<Date> terminyWplat = DateUtils.wyliczRowneOkresyOdDo(decyzja.getTerminZwrotuOd(), decyzja.getTerminZwrotuDo(), rozlozenieNaRaty.getIloscRat());
        for (int i = 0; i < rozlozenieNaRaty.getIloscRat(); i++) {
            final DluznikZwrot rata = new DluznikZwrot();
            rata.setIdDluznika(decyzja.getIdDluznika());
            rata.setIdWierzyciela(rozlozenieNaRaty.getIdWierzyciela());
            rata.setIdDecyzjiWsDluznika(decyzja.getId());
            rata.setOkresSwiadczeniowy(rozlozenieNaRaty.getOkresSwiadczeniowy());
            rata.setTypZwrotu(RATA);
            rata.setDataWplatyRaty(terminyWplat.get(i));
            rata.setKwota(ratyKwot.get(i).doubleValue());
            rata.setOdsetki(ratyKwotOdsetek.get(i).doubleValue());
            noweRaty.add(rata);
        }
        // Reached only when validation passed, so the dialog stays open while errors are shown.
        PrimeFaces.current().executeScript("PF('dodawanieRat').hide()");
    }

    /**
     * Clears only the payment fields and writes the row straight through the mapper; due date,
     * principal and interest stay as they were.
     */
    public String wyczyscSplate(DluznikZwrot rata) {
        rata.setDataWplaty(null);
        rata.setKwotaBudzet(null);
        rata.setKwotaGminaWierzyciel(null);
        rata.setKwotaGminaDluznik(null);
        dluznikZwrotDAO.aktualizuj(rata);
        return "/jsf/dluznik/decyzjeWsDluznika/edycjaDecyzjiWsDluznika.xhtml?faces-redirect=true&amp;decyzja=" + decyzja.getId() + "&amp;activeTab=1";
    }

    /**
     * A failure is logged and reported as a flash message, and the redirect happens either way so
     * the list reloads.
     */
    public String usunRate(DluznikZwrot rata) {
        try {
            usuwanieRatyDecyzjiWsDluznika.usun(rata);
            Messages.addFlashGlobalInfo("Rata została usunięta z decyzji ws. dłużnika");
        } catch (Exception e) {
            log.error(e);
            Messages.addFlashGlobalError("Wystąpił błąd przy usuwaniu raty z decyzji ws dłużnika");
        }

        return "/jsf/dluznik/decyzjeWsDluznika/edycjaDecyzjiWsDluznika.xhtml?faces-redirect=true&amp;decyzja=" + decyzja.getId() + "&amp;activeTab=1";
    }

    /**
     * Edits go to a copy, so the row in `raty` is untouched until the copy is saved and the page
     * reloads.
     */
    public void ustawWplate(DluznikZwrot rata) {
        rataDoWplaty(rata);
        PrimeFaces.current().executeScript("PF('wplataRaty').show()");
    }

    /**
     * Two stages: the sum check unboxes `kwota`, `odsetki` and both split amounts, so it runs only
     * once the date and amount checks have added no errors.
     */
    public String zapiszRateDoWplaty() {
        walidujDateWplaty();
        walidujKwoteRatyIOdsetek();
        if (!Messages.isEmpty()) {
            return null;
        }
        walidujKwotyGminaBudzet();
        if (!Messages.isEmpty()) {
            return null;
        }

        try {
            zapisRatDecyzjiWsDluznika.zaktualizujRate(rataDoWplaty);
            Messages.addFlashGlobalInfo("Rata została zapisana");
        } catch (Exception e) {
            log.error(e, e);
            Messages.addFlashGlobalError("Wystąpił błąd przy zapisie raty");
        }
        return "/jsf/dluznik/decyzjeWsDluznika/edycjaDecyzjiWsDluznika.xhtml?faces-redirect=true&amp;decyzja=" + decyzja.getId() + "&amp;activeTab=1";
    }

    /**
     * Example: principal 100.00 and interest 5.00 give a municipality share of 40.00 and a budget
     * share of 60.00 + 5.00 = 65.00. The shares total 105.00, exactly the payment, which passes
     * `walidujKwotyGminaBudzet`.
     */
    public void podpowiedzKwotyGminaBudzet() {
        walidujKwoteRatyIOdsetek();
        if (!Messages.isEmpty()) {
            return;
        }
        rataDoWplaty.setKwotaGminaWierzyciel(round(rataDoWplaty.getKwota() * PROCENT_ZWRACANY_DO_GMINY / 100));
        rataDoWplaty.setKwotaBudzet(round((rataDoWplaty.getKwota() * PROCENT_ZWRACANY_DO_PANSTWA / 100) + rataDoWplaty.getOdsetki()));
    }

    /**
     * Removes only from the unsaved list; `List.remove` drops the first element that `equals` the
     * given installment.
     */
    public void usunUtworzonaRate(DluznikZwrot rata) {
        noweRaty.remove(rata);
    }

    /**
     * Discards the generated installments and the suggestion, and resets the form to the
     * decision's defaults.
     */
    public void anulujDodawanie() {
        noweRaty = null;
        dlugDluznika = null;
        rozlozenieNaRaty();
    }

    /**
     * Named as a getter, so pages can read it as the `czyDzielicDlugOkresami` property.
     */
    public boolean getCzyDzielicDlugOkresami() {
        return daneUzytkownika.isDzielicDlugOkresami();
    }

    private List<DluznikZwrot> pobierzRaty() {
        return dluznikZwrotDAO.listaZwrotowWgDecyzji(decyzja.getId());
    }

    /**
     * A new form object defaults the period and the debt date to the decision's period and
     * adoption date. Count, creditor and amounts start null and must be filled.
     */
    private void rozlozenieNaRaty() {
        rozlozenieNaRaty = new RozlozenieNaRaty();
        rozlozenieNaRaty.setOkresSwiadczeniowy(decyzja.getOkresSwiadczeniowy());
        rozlozenieNaRaty.setDlugNaDzien(decyzja.getDataPodjecia());
    }

    /**
     * An unpaid installment gets today's date as its proposed payment date, and an already paid
     * one keeps its recorded date. Id and decision id are copied so the update targets the same
     * row.
     */
    private void rataDoWplaty(DluznikZwrot rata) {
        rataDoWplaty = new DluznikZwrot();
        rataDoWplaty.setTypZwrotu(RATA);
        if (rata.getDataWplaty() != null) {
            rataDoWplaty.setDataWplaty(rata.getDataWplaty());
        } else {
            rataDoWplaty.setDataWplaty(DateUtils.dzis());
        }
        rataDoWplaty.setId(rata.getId());
        rataDoWplaty.setIdDecyzjiWsDluznika(rata.getIdDecyzjiWsDluznika());
        rataDoWplaty.setKwota(rata.getKwota());
        rataDoWplaty.setOdsetki(rata.getOdsetki());
        rataDoWplaty.setKwotaGminaWierzyciel(rata.getKwotaGminaWierzyciel());
        rataDoWplaty.setKwotaBudzet(rata.getKwotaBudzet());
    }

    /**
     * Checks only the repayment window, which `utworzRaty` uses to spread due dates.
     */
    public void waliduj() {
        walidujTerminZwortu();
    }

    /**
     * Skipped when either date is missing. Equal dates fail too, because `compareTo` returns 0 and
     * the check is `>= 0`.
     */
    private void walidujTerminZwortu() {
        if (decyzja.getTerminZwrotuOd() == null || decyzja.getTerminZwrotuDo() == null) {
            return;
        }
        if (decyzja.getTerminZwrotuOd().compareTo(decyzja.getTerminZwrotuDo()) >= 0) {
            Messages.addGlobalError("Data 'Termin zwrotu od' powinina byc wcześniejsza niż data 'Termin zwrotu do'");
        }
    }

    /**
     * The period checks apply only when the debt date is present and the user divides debt by
     * periods. The last error is a message key filled with the date, the period name and its
     * bounds.
     */
    private void walidujOkresIDlugNaDzien() {
        if (rozlozenieNaRaty.getDlugNaDzien() == null) {
            Messages.addGlobalError("Pole 'Dług na dzień' jest wymagane");
        } else {
            if (daneUzytkownika.isDzielicDlugOkresami()) {
                if (rozlozenieNaRaty.getOkresSwiadczeniowy() == null) {
                    Messages.addGlobalError("Pole 'Okres świadczeniowy' jest wymagane");
                } else if (!czyDataPoprawnaWzgledemOkresu(rozlozenieNaRaty.getOkresSwiadczeniowy(), rozlozenieNaRaty.getDlugNaDzien())) {
                    Messages.addGlobalError("decyzjaDluznik.niepoprawnyOkresSwiadczeniowy",
                            DateUtils.format(rozlozenieNaRaty.getDlugNaDzien()),
                            rozlozenieNaRaty.getOkresSwiadczeniowy().getNazwa(),
                            DateUtils.format(rozlozenieNaRaty.getOkresSwiadczeniowy().getDataOd()),
                            DateUtils.format(rozlozenieNaRaty.getOkresSwiadczeniowy().getDataDo()));
                }
            }
        }
    }

    private void walidujWierzyciela() {
        if (rozlozenieNaRaty.getIdWierzyciela() == null) {
            Messages.addGlobalError("Pole 'Wierzyciel' jest wymagane");
        }
    }

    /**
     * Recomputes the debt for the form's current creditor, date and period, then compares the
     * rounded sums of the edited principal and interest with it. Both errors can be added in one
     * call.
     */
    private void walidujKwotyUtworzonychRat() {
        final OkresSwiadczeniowy okresSwiadczeniowy = daneUzytkownika.isDzielicDlugOkresami() ? rozlozenieNaRaty.getOkresSwiadczeniowy() : null;
        DlugDluznika dlugDluznika = DlugDluznika.policzDlugDlaDluznikaIWierzyciela(decyzja.getIdDluznika(), rozlozenieNaRaty.getIdWierzyciela(), null, rozlozenieNaRaty.getDlugNaDzien(), okresSwiadczeniowy, false);
        Double suma = round(noweRaty.stream()
            .map(DluznikZwrot::getKwota)
            .mapToDouble(Double::doubleValue)
            .sum());
        if (suma > dlugDluznika.getDlugFA()) {
            Messages.addGlobalError("Suma kwot rat nie może być większa od kwoty całkowitego długu dłużnika");
        }
        Double sumaOdsetek = round(noweRaty.stream()
            .map(DluznikZwrot::getOdsetki)
            .mapToDouble(Double::doubleValue)
            .sum());
        if (sumaOdsetek > dlugDluznika.getKwotaOdsetek()) {
            Messages.addGlobalError("Suma kwot odsetek rat nie może być większa od kwoty odsetek całkowitego długu dłużnika");
        }
    }

    /**
     * The debt is computed before the null checks, and every failing field adds its own message,
     * so the user sees all problems at once.
     */
    private void walidujKwotyRozlozenia() {
        final OkresSwiadczeniowy okresSwiadczeniowy = daneUzytkownika.isDzielicDlugOkresami() ? rozlozenieNaRaty.getOkresSwiadczeniowy() : null;
        DlugDluznika dlugDluznika = DlugDluznika.policzDlugDlaDluznikaIWierzyciela(decyzja.getIdDluznika(), rozlozenieNaRaty.getIdWierzyciela(), null, rozlozenieNaRaty.getDlugNaDzien(), okresSwiadczeniowy, false);
        if (rozlozenieNaRaty.getIloscRat() == null) {
            Messages.addGlobalError("Pole 'Ilość rat' jest wymagane");
        }
        if (rozlozenieNaRaty.getKwotaDoRozlozenia() == null) {
            Messages.addGlobalError("Pole 'Kwota do zwrotu w ratach' jest wymagane");
        } else if (rozlozenieNaRaty.getKwotaDoRozlozenia() > dlugDluznika.getDlugFA()) {
            Messages.addGlobalError("Kwota do zwrotu w ratach nie może być większa od kwoty całkowitego długu dłużnika");
        }
        if (rozlozenieNaRaty.getKwotaOdsetekDoRozlozenia() == null) {
            Messages.addGlobalError("Pole 'Kwota odsetek' jest wymagane");
        } else if (rozlozenieNaRaty.getKwotaOdsetekDoRozlozenia() > dlugDluznika.getKwotaOdsetek()) {
            Messages.addGlobalError("Kwota odsetek w ratach nie może być większa od kwoty odsetek całkowitego długu dłużnika");
        }
    }

    private void walidujDateWplaty() {
        if (rataDoWplaty.getDataWplaty() == null) {
            Messages.addGlobalError("Pole 'Data wpłaty' jest wymagane");
        }
    }

    private void walidujKwoteRatyIOdsetek() {
        if (rataDoWplaty.getKwota() == null || rataDoWplaty.getOdsetki() == null) {
            Messages.addGlobalError("Kwota spłaty i kwota spłaconych odsetek są wymagane");
        }
    }

    /**
     * Returns early on missing shares so the sums below never unbox null. Example: a payment of
     * 100.00 + 5.00 = 105.00 against shares of 40.00 + 70.00 = 110.00 fails. Shares totalling
     * 105.00 or less pass.
     */
    private void walidujKwotyGminaBudzet() {
        if (rataDoWplaty.getKwotaGminaWierzyciel() == null || rataDoWplaty.getKwotaBudzet() == null) {
            Messages.addGlobalError("Kwota zwracana do gminy wierzyciela i kwota zwracana do budżetu państwa są wymagane");
            return;
        }
        final double sumaSplatyIOdsetek = round(rataDoWplaty.getKwota() + rataDoWplaty.getOdsetki());
        final double sumaDoGminyIBudzetu = round(rataDoWplaty.getKwotaGminaWierzyciel() + rataDoWplaty.getKwotaBudzet());
        if (sumaSplatyIOdsetek < sumaDoGminyIBudzetu) {
            Messages.addGlobalError("Suma kwot zwracanych do gminy wierzyciela i budżetu państwa ({0} zł) nie może byc większa od sumy kwoty spłaty i odsetek ({1} zł)", sumaDoGminyIBudzetu, sumaSplatyIOdsetek);
        }
    }

    /**
     * Form backing for the dialog that creates installments; it is replaced on each reset rather
     * than cleared field by field.
     */
    @Getter
    @Setter
    @EqualsAndHashCode
    @ToString
    public static class RozlozenieNaRaty {

        private Integer iloscRat;
        private Integer idWierzyciela;
        private OkresSwiadczeniowy okresSwiadczeniowy;
        private Double kwotaDoRozlozenia;
        private Double kwotaOdsetekDoRozlozenia;
        private Date dlugNaDzien;

    }

}
