/*
 * Shows how much a creditor owes as of a chosen day. The creditor arrives as a request parameter.
 * init defaults the day to today, loads the creditor's repayment decisions and runs the first
 * calculation. policzDlug can run again after the user changes stanNaDzien or decyzja, rebuilding
 * the debt and a flat list of interest periods.
 */
package pl.ixranix.alimenty.wierzyciel.naleznosci;

import static pl.ixranix.alimenty.model.enums.RodzajDecyzjiWsNaleznosci.DECYZJA_O_ZWROCIE;
import static pl.ixranix.alimenty.model.enums.RodzajDecyzjiWsNaleznosci.DECYZJA_O_ZWROCIE_24X;
import static pl.ixranix.alimenty.model.enums.RodzajDecyzjiWsNaleznosci.DECYZJA_O_ZWROCIE_24Y;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;

import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.action.decyzja.wierzyciel.wsNaleznosci.DlugWierzyciela;
import pl.ixranix.alimenty.dao.DecyzjaWsNaleznosciDAO;
import pl.ixranix.alimenty.model.DecyzjaWsNaleznosci;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.utils.OkresLiczeniaOdsetek;

@Named
@ViewScoped
public class DlugWierzycielaController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Inject
    private KalkulatorZadluzeniaWierzyciela kalkulatorZadluzeniaWierzyciela;
	@Inject
	private DecyzjaWsNaleznosciDAO decyzjaWsNaleznosciDAO;

    @Getter
    @Setter
    @Inject
    @Param
    private Osoba osoba;

    @Getter
    @Setter
    private LocalDate stanNaDzien;

    @Getter
    @Setter
    private DecyzjaWsNaleznosci decyzja;

    @Getter
    private DlugWierzyciela dlug;

    @Getter
    private List<Object> okresyOdsetkowe;

    @Getter
    private List<DecyzjaWsNaleznosci> decyzjeOZwrocie;

    @PostConstruct
    public void init() {
        stanNaDzien = LocalDate.now();
	    decyzjeOZwrocie = decyzjaWsNaleznosciDAO.listaDecyzjiWierzycielaORodzaju(osoba.getId(), DECYZJA_O_ZWROCIE, DECYZJA_O_ZWROCIE_24X, DECYZJA_O_ZWROCIE_24Y);
        policzDlug();
    }

    public void policzDlug() {
        // Without a day the earlier dlug and okresyOdsetkowe are kept, and only the error is
        // shown.
        if (stanNaDzien == null) {
            Messages.addGlobalError("Pole 'Stan należności wierzyciela na dzień' jest wymagane");
            return;
        }
        // At init decyzja has not been set yet, so the first calculation receives null for it.
        dlug = kalkulatorZadluzeniaWierzyciela.policzZadluzenie(osoba, stanNaDzien, decyzja);
        okresyOdsetkowe = new ArrayList<>();
        // Each calculation period's interest periods are appended in order, giving one list for
        // the page.
        for (OkresLiczeniaOdsetek okresLiczeniaOdsetek : dlug.getOkresyLiczeniaOdsetek()) {
            okresyOdsetkowe.addAll(okresLiczeniaOdsetek.getOkresyOdsetkowe());
        }
    }

}
