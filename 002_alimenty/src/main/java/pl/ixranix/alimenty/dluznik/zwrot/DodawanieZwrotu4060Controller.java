/*
 * Backs a view for recording a single debtor payment of type WPLATA for the person given as a
 * request parameter. On creation it prepares a blank payment and loads the debtor's active
 * creditors and the bailiffs, preselecting the creditor when exactly one exists. As the form
 * changes, odswiezDane splits the amount and computes the debt as of the payment date. zapisz then
 * validates the payment against that debt, copies the principal and interest owed at that date
 * onto the payment, stores it and redirects to the debtor's debt page.
 */
package pl.ixranix.alimenty.dluznik.zwrot;

import static org.omnifaces.util.Messages.addFlashGlobalInfo;
import static org.omnifaces.util.Messages.addGlobalError;
import static org.omnifaces.util.Messages.isEmpty;
import static pl.ixranix.alimenty.utils.NumberUtils.round;

import java.io.Serializable;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;

import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;

import pl.ixranix.alimenty.dao.KomornikDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.generic.integracja.cdi.DaneUzytkownikaProducer.DaneOPS;
import pl.ixranix.alimenty.mapper.DluznikZwrotMapper;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.DluznikZwrot;
import pl.ixranix.alimenty.model.Komornik;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.enums.TypZwrotuDluznika;
import pl.ixranix.alimenty.service.KalkulatorPodzialu4060Service;
import pl.ixranix.alimenty.service.walidacja.WalidatorZwrotu4060;
import pl.ixranix.alimenty.utils.DlugDluznika;

@Named
@ViewScoped
public class DodawanieZwrotu4060Controller implements Serializable {

    private static final long serialVersionUID = 1L;

    @Inject
    private KalkulatorPodzialu4060Service kalkulatorPodzialu4060Service;

    @Inject
    private DluznikZwrotMapper dluznikZwrotDAO;

    @Inject
    private OsobaDAO osobaDAO;

    @Inject
    private WalidatorZwrotu4060 walidatorZwrotu4060;

    @Inject
    private KomornikDAO komornikDAO;

    @Inject
    @DaneOPS
    @Getter
    private DaneUzytkownika daneUzytkownika;

    @Inject
    @Param
    @Getter
    @Setter
    private Osoba osoba;

    @Getter
    @Setter
    private DluznikZwrot zwrot;

    @Getter
    private List<Komornik> komornicy;

    @Getter
    private List<Osoba> wierzycieleDluznika;

    /**
     * This is the debt snapshot as of the payment date. It stays null until odswiezDane succeeds
     * and is reset to null when that computation throws, which waliduj reports as invalid
     * parameters.
     */
    @Getter
    private DlugDluznika dlugNaDzienZwrotu;

    @PostConstruct
    public void init() {
        zwrot = nowyZwrot();
        wierzycieleDluznika = osobaDAO.listaWierzycieliDluznikaTylkoAktywni(osoba.getId());
        // With a single active creditor there is nothing to choose, so that creditor is
        // preselected; with zero or several, the field stays null and the user must pick one.
        if (wierzycieleDluznika.size() == 1) {
            zwrot.setIdWierzyciela(wierzycieleDluznika.get(0).getId());
        }
        komornicy = komornikDAO.listaKomornikow();
    }

    /**
     * Recomputes only once both payment date and creditor are set; splitting the amount also needs
     * the amount. Any exception clears dlugNaDzienZwrotu.
     */
    public void odswiezDane() {
        if (zwrot.getDataWplaty() != null && zwrot.getIdWierzyciela() != null) {
            try {
                // The split is attempted only when an amount is present, but the debt snapshot is
                // refreshed even without one.
                if (zwrot.getKwota() != null) {
                    kalkulatorPodzialu4060Service.ustawKwotyNaZwrocie(zwrot);
                }
                dlugNaDzienZwrotu = dlugNaDzienZwrotu();
            } catch (Exception e) {
                dlugNaDzienZwrotu = null;
                return;
            }
        }
    }

    public String zapisz() {
        waliduj();
        // Messages.isEmpty checks whether any faces message is queued, so any error added by
        // waliduj stops the save. Reaching the lines below means dlugNaDzienZwrotu is not null,
        // because waliduj adds an error in every path where it is null.
        if (!isEmpty()) {
            return null;
        }
        zwrot.setTypZwrotu(TypZwrotuDluznika.WPLATA);
        zwrot.setKwotaNaleznosciGlownejNaDzien(dlugNaDzienZwrotu.getDlugFA());
        zwrot.setKwotaOdsetekNaDzien(dlugNaDzienZwrotu.getKwotaOdsetek());

        dluznikZwrotDAO.wstaw(zwrot);
        addFlashGlobalInfo("Zwrot został dodany");
        return "/jsf/dluznik/dlug/dlugDluznika.xhtml?faces-redirect=true&amp;osoba=" + osoba.getId();
    }

    private void waliduj() {
        // An invalid date returns at once, so no amount checks run and only that message is shown.
        if (!walidatorZwrotu4060.czyDataZwrotuJestPoprawna(zwrot)) {
            addGlobalError("Data zwrotu lub data księgowania zwrotu powinna być starsza lub równa 2015-09-18");
            return;
        }
        // Example: with interest owed of 50.00, principal of 300.00 and a reminder cost of 10.00,
        // the amount may be at most 360.00 (compared after rounding), interest paid at most 50.00
        // and reminder cost at most 10.00. Each breach adds its own message.
        if (dlugNaDzienZwrotu != null) {
            if (dlugNaDzienZwrotu.getKwotaOdsetek() < zwrot.getOdsetki()) {
                addGlobalError("Kwota odsetek spłaconych zwrotem {0}, nie może być wyższa niż kwota odsetek na dzień zwrotu {1}", zwrot.getOdsetki(), dlugNaDzienZwrotu.getKwotaOdsetek());
            }
            if (zwrot.getKwota() > round(dlugNaDzienZwrotu.getKwotaOdsetek() + dlugNaDzienZwrotu.getDlugFA() + dlugNaDzienZwrotu.getDlugUpomnienie())) {
                addGlobalError("Kwota zwrotu {0}, nie może przewyższać kwoty zadłużenia (odsetki + należność główna + upomnienie) {1}", zwrot.getKwota(), dlugNaDzienZwrotu.getKwotaOdsetek() + dlugNaDzienZwrotu.getDlugFA() + dlugNaDzienZwrotu.getDlugUpomnienie());
            }
            if (zwrot.getKosztUpomnienia() > dlugNaDzienZwrotu.getDlugUpomnienie()) {
                addGlobalError("Koszt upomnienia {0}, nie może być wyższy niż koszt upomnienia na dzień zwrotu {1}", zwrot.getKosztUpomnienia(), dlugNaDzienZwrotu.getDlugUpomnienie());
            }
        } else {
            addGlobalError("Proszę wprowadzić prawidłowe parametry zwrotu.");
        }
        // The sum-of-components check runs only when the debt checks passed, so its message never
        // stacks on theirs.
        if (!isEmpty()) {
            return;
        }
        if (!walidatorZwrotu4060.czySumaSkladowychZwrotuJestTakaJakKwotaZwrotu(zwrot)) {
            addGlobalError("Suma składowych (odsetki + koszt upomnienia + kwota gmina wierzyciela + kwota do budżetu państwa) musi być równa całkowitej kwocie zwrotu");
        }
    }

    /**
     * Computes the debt for this debtor and creditor as of the payment date and benefit period.
     */
    private DlugDluznika dlugNaDzienZwrotu() {
        DlugDluznika dlugDluznika = new DlugDluznika();
        dlugDluznika.policzDlug(zwrot.getIdDluznika(), zwrot.getIdWierzyciela(), null, zwrot.getDataWplaty(), zwrot.getOkresSwiadczeniowy());
        return dlugDluznika;
    }

    /**
     * Builds a blank payment bound to the current debtor; zapisz sets the type to WPLATA again
     * before inserting.
     */
    private DluznikZwrot nowyZwrot() {
        DluznikZwrot zwrot = new DluznikZwrot();
        zwrot.setIdDluznika(osoba.getId());
        zwrot.setTypZwrotu(TypZwrotuDluznika.WPLATA);
        return zwrot;
    }
}
