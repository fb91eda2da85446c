/*
 * Manages write-off entries (DluznikZwrot of type UMORZENIE) attached to one DecyzjaWsDluznika,
 * kept per JSF view. Once decyzja is set, ustawDane builds the creditor map, loads the decision's
 * existing entries and prepares a fresh entry. podpowiedzKwoty and zapiszUmorzenie both read that
 * fresh entry, so neither can run before ustawDane. Validation reports errors as OmniFaces global
 * messages, and each action checks Messages.isEmpty before it continues. Saving and deleting both
 * redirect back to the decision edit page with activeTab=1 and report success or failure as flash
 * messages.
 */
package pl.ixranix.alimenty.dluznik.decyzjaWsDluznika;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dluznik.decyzjaWsDluznika.service.UsuwanieUmorzeniaDecyzjiWsDluznika;
import pl.ixranix.alimenty.dluznik.decyzjaWsDluznika.service.ZapisUmorzeniaDecyzjiWsDluznika;
import pl.ixranix.alimenty.generic.integracja.cdi.DaneUzytkownikaProducer;
import pl.ixranix.alimenty.mapper.DluznikZwrotMapper;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.DecyzjaWsDluznika;
import pl.ixranix.alimenty.model.DluznikZwrot;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.model.enums.RodzajDecyzjiWsDluznika;
import pl.ixranix.alimenty.model.enums.TypZwrotuDluznika;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.DlugDluznika;
import pl.ixranix.alimenty.utils.NumberUtils;

@Log4j2
@Named
@ViewScoped
public class DecyzjaUmarzajacaController implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * User settings; isDzielicDlugOkresami decides whether entries carry a benefit period and
     * whether the debt is computed for that period only.
     */
    @Getter(AccessLevel.PUBLIC)
    @Inject
    @DaneUzytkownikaProducer.DaneOPS
    private DaneUzytkownika daneUzytkownika;
    @Inject
    private OsobaDAO osobaDAO;
    /**
     * Despite the field name, this mapper lists the existing entries of a decision by its id.
     */
    @Inject
    private DluznikZwrotMapper dluznikZwrotDAO;
    @Inject
    private ZapisUmorzeniaDecyzjiWsDluznika zapisUmorzeniaDecyzjiWsDluznika;
    @Inject
    private UsuwanieUmorzeniaDecyzjiWsDluznika usuwanieUmorzeniaDecyzjiWsDluznika;
    /**
     * Must be set before ustawDane, because every other method reads its id, debtor id or kind.
     */
    @Getter
    @Setter
    private DecyzjaWsDluznika decyzja;
    /**
     * The entry bound to the form; ustawDane replaces it with a freshly prepared one.
     */
    @Getter
    @Setter
    private DluznikZwrot umorzenie;
    @Getter
    private List<DluznikZwrot> umorzenia;
    /**
     * Creditors of the debtor keyed by Osoba id.
     */
    @Getter
    private Map<Integer, Osoba> wierzyciele;
    /**
     * Debt computed by the last podpowiedzKwoty call; null until that method passes validation.
     */
    @Getter
    private DlugDluznika dlugDluznika;

    @PostConstruct
    public void init() {
    }

    public void ustawDane() {
        // Collectors.toMap throws IllegalStateException if two creditors share an id.
        wierzyciele = osobaDAO.listaWierzycieliDluznika(decyzja.getIdDluznika())
                .stream()
                .collect(Collectors.toMap(Osoba::getId, o -> o));
        pobierzUmorzenia();
        umorzenie = umorzenie();
    }

    /**
     * Returns null on validation failure so the view stays on the page and shows the non-flash
     * errors. A save exception is only logged and turned into a flash error, and the redirect
     * still happens.
     */
    public String zapiszUmorzenie() {
        waliduj();
        if (!Messages.isEmpty()) {
            return null;
        }
        try {
            zapisUmorzeniaDecyzjiWsDluznika.dodajUmorzenie(umorzenie);
            Messages.addFlashGlobalInfo("Umorzenie zostało dodane do decyzji ws. dłużnika");
        } catch (Exception e) {
            log.error(e);
            Messages.addFlashGlobalError("Wystąpił błąd przy dodawaniu umorzenia do decyzji ws dłużnika");
        }
        return "/jsf/dluznik/decyzjeWsDluznika/edycjaDecyzjiWsDluznika.xhtml?faces-redirect=true&amp;decyzja=" + decyzja.getId() + "&amp;activeTab=1";
    }

    /**
     * The parameter shadows the field, so the row chosen in the list is deleted, not the form
     * entry. No validation runs first.
     */
    public String usunUmorzenie(final DluznikZwrot umorzenie) {
        try {
            usuwanieUmorzeniaDecyzjiWsDluznika.usun(umorzenie);
            Messages.addFlashGlobalInfo("Umorzenie zostało usunięte z decyzji ws. dłużnika");
        } catch (Exception e) {
            log.error(e);
            Messages.addFlashGlobalError("Wystąpił błąd przy usuwaniu umorzenia z decyzji ws dłużnika");
        }
        return "/jsf/dluznik/decyzjeWsDluznika/edycjaDecyzjiWsDluznika.xhtml?faces-redirect=true&amp;decyzja=" + decyzja.getId() + "&amp;activeTab=1";
    }

    /**
     * Fills the amount fields with a percentage of the computed debt. For a kind outside the cases
     * in procentUmorzenia the percentage is 100, so 100 / 100 * dlugFA suggests the whole FA debt,
     * rounded by NumberUtils.round.
     */
    public void podpowiedzKwoty() {
        walidujOkresIDateWplaty();
        walidujWierzyciela();
        if (!Messages.isEmpty()) {
            return;
        }
        // Without period splitting a null period is passed, so the debt is computed as of the
        // payment date without a period limit.
        final OkresSwiadczeniowy okresSwiadczeniowyDoDlugu = getCzyDzielicDlugOkresami() ? umorzenie.getOkresSwiadczeniowy() : null;
        dlugDluznika = DlugDluznika.policzDlugDlaDluznikaIWierzyciela(decyzja.getIdDluznika(), umorzenie.getIdWierzyciela(), null, umorzenie.getDataWplaty(), okresSwiadczeniowyDoDlugu, false);
        final double procentUmorzenia = procentUmorzenia(decyzja.getRodzajDecyzji());
        umorzenie.setKwotaUmZFA(NumberUtils.round(procentUmorzenia / 100 * dlugDluznika.getDlugFA()));
        umorzenie.setKwotaUmOdsetek(NumberUtils.round(procentUmorzenia / 100 * dlugDluznika.getKwotaOdsetek()));
        // Only the three ART_30_1 kinds also fill the pre-2004 and advance amounts; for other
        // kinds those fields keep whatever they held.
        switch (decyzja.getRodzajDecyzji()) {
            case UMARZAJACA_ART_30_1_1:
            case UMARZAJACA_ART_30_1_2:
            case UMARZAJACA_ART_30_1_3:
                umorzenie.setKwotaUmPrzed2004(NumberUtils.round(procentUmorzenia / 100 * dlugDluznika.getKwotaPrzed2004()));
                umorzenie.setKwotaUmZaliczek(NumberUtils.round(procentUmorzenia / 100 * dlugDluznika.getKwotaZaliczek()));
                break;
            default:
                break;
        }
    }

    public boolean getCzyDzielicDlugOkresami() {
        return daneUzytkownika.isDzielicDlugOkresami();
    }

    private void pobierzUmorzenia() {
        umorzenia = dluznikZwrotDAO.listaZwrotowWgDecyzji(decyzja.getId());
    }

    /**
     * Builds the new entry with today's date. The decision's benefit period is copied only when
     * the user splits the debt by periods.
     */
    private DluznikZwrot umorzenie() {
        final DluznikZwrot umorzenie = new DluznikZwrot();
        umorzenie.setIdDecyzjiWsDluznika(decyzja.getId());
        umorzenie.setIdDluznika(decyzja.getIdDluznika());
        if (daneUzytkownika.isDzielicDlugOkresami()) {
            umorzenie.setOkresSwiadczeniowy(decyzja.getOkresSwiadczeniowy());
        }
        umorzenie.setTypZwrotu(TypZwrotuDluznika.UMORZENIE);
        umorzenie.setDataWplaty(DateUtils.dzis());
        return umorzenie;
    }

    /**
     * UMARZAJACA_ART_30_2 yields 0, so all suggested amounts become zero. Any kind not listed
     * yields 100. A null kind would throw NullPointerException from the switch.
     */
    private double procentUmorzenia(final RodzajDecyzjiWsDluznika rodzaj) {
        switch (rodzaj) {
            case UMARZAJACA_ART_30_1_1:
                return DecyzjaWsDluznika.PROCENT_UMORZENIA_ART_30_1_1;
            case UMARZAJACA_ART_30_1_2:
                return DecyzjaWsDluznika.PROCENT_UMORZENIA_ART_30_1_2;
            case UMARZAJACA_ART_30_1_3:
                return DecyzjaWsDluznika.PROCENT_UMORZENIA_ART_30_1_3;
            case UMARZAJACA_ART_30_2:
                return 0d;
            default:
                return 100d;
        }
    }

    /**
     * Amounts are checked only after the date, period and creditor pass, because walidujKwoty
     * needs them to compute the debt.
     */
    private void waliduj() {
        walidujOkresIDateWplaty();
        walidujWierzyciela();
        if (!Messages.isEmpty()) {
            return;
        }
        walidujKwoty();
    }

    /**
     * Stops at the first missing required field. Whether the date falls inside the chosen period
     * is checked only when splitting by periods.
     */
    private void walidujOkresIDateWplaty() {
        if (umorzenie.getDataWplaty() == null) {
            Messages.addGlobalError("Pole 'Umorzenie na dzień' jest wymagane");
            return;
        }
        if (daneUzytkownika.isDzielicDlugOkresami()) {
            if (umorzenie.getOkresSwiadczeniowy() == null) {
                Messages.addGlobalError("Pole 'Okres świadczeniowy' jest wymagane");
                return;
            }
            if (!OkresSwiadczeniowy.czyDataPoprawnaWzgledemOkresu(umorzenie.getOkresSwiadczeniowy(), umorzenie.getDataWplaty())) {
                // Message key with four format arguments: the date, the period name, and the
                // period's start and end dates.
                Messages.addGlobalError("decyzjaDluznik.niepoprawnyOkresSwiadczeniowy",
                        DateUtils.format(umorzenie.getDataWplaty()), umorzenie.getOkresSwiadczeniowy().getNazwa(),
                        DateUtils.format(umorzenie.getOkresSwiadczeniowy().getDataOd()), DateUtils.format(umorzenie.getOkresSwiadczeniowy().getDataDo()));
            }
        }
    }

    private void walidujWierzyciela() {
        if (umorzenie.getIdWierzyciela() == null) {
            Messages.addGlobalError("Pole 'Wierzyciel' jest wymagane");
        }
    }

    /**
     * Recomputes the debt rather than reusing dlugDluznika, so amounts typed without calling
     * podpowiedzKwoty are still checked. Both checks run, so both errors can appear together.
     * Pre-2004 and advance amounts are not checked.
     */
    private void walidujKwoty() {
        final DlugDluznika dlugDluznika = DlugDluznika.policzDlugDlaDluznikaIWierzyciela(umorzenie.getIdDluznika(), umorzenie.getIdWierzyciela(), null, umorzenie.getDataWplaty(), umorzenie.getOkresSwiadczeniowy(), false);
        if (umorzenie.getKwotaUmZFA() == null) {
            Messages.addGlobalError("Pole 'Kwota długu z F.A do umorzenia' jest wymagane");
        } else if (umorzenie.getKwotaUmZFA() > dlugDluznika.getDlugFA()) {
            Messages.addGlobalError("Kwota do umorzenia nie może być większa od całkowitego długu dłużnika na dzień umorzenia");
        }
        if (umorzenie.getKwotaUmOdsetek() == null) {
            Messages.addGlobalError("Pole 'Kwota umorzonych odsetek' jest wymagane");
        } else if (umorzenie.getKwotaUmOdsetek() > dlugDluznika.getKwotaOdsetek()) {
            Messages.addGlobalError("Kwota umorzonych odsetek nie może być większa od kwoty odsetek na dzień umorzenia");
        }
    }
}
