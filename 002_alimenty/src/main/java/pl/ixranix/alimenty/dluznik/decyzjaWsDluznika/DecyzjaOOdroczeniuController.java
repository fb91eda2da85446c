/*
 * View-scoped JSF bean holding a debtor decision and its computed debt for one page. The page sets
 * the decision, then calls ustawDlug, which checks the adoption date and benefit period and, only
 * if no message is queued, recomputes the debtor's debt as of the adoption date. Validation
 * reports problems only through OmniFaces global messages, so the message queue is what stops the
 * calculation.
 */
package pl.ixranix.alimenty.dluznik.decyzjaWsDluznika;

import java.io.Serializable;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;

import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.generic.integracja.cdi.DaneUzytkownikaProducer;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.DecyzjaWsDluznika;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.DlugDluznika;

@Named
@ViewScoped
@Getter
public class DecyzjaOOdroczeniuController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Inject @DaneUzytkownikaProducer.DaneOPS private DaneUzytkownika daneUzytkownika;

    @Setter private DecyzjaWsDluznika decyzja;
    @Setter private DlugDluznika dlugDluznika;

    @PostConstruct
    public void init() {

    }

    public void ustawDlug() {
        walidujDateNaDzien();
        // Messages.isEmpty looks at every message queued in the current request, not only those
        // added just above, so any earlier error also skips the calculation and leaves
        // dlugDluznika unchanged.
        if (!Messages.isEmpty()) {
            return;
        }
        dlugDluznika = DlugDluznika.policzDlugDlaDluznika(decyzja.getIdDluznika(), null, decyzja.getDataPodjecia(), decyzja.getOkresSwiadczeniowy(), false);
    }

    private void walidujDateNaDzien() {
        if (decyzja.getDataPodjecia() == null) {
            Messages.addGlobalError("Pole 'Data podjęcia decyzji' jest wymagane");
            return;
        }
        if (decyzja.getOkresSwiadczeniowy() == null) {
            Messages.addGlobalError("Pole 'Okres świadczeniowy' jest wymagane");
            return;
        }
        // The date-within-period check runs only when the user's settings split debt into periods;
        // the two early returns above ensure date and period are set, so the period's getters can
        // feed the message arguments.
        if (daneUzytkownika.isDzielicDlugOkresami() && !OkresSwiadczeniowy.czyDataPoprawnaWzgledemOkresu(decyzja.getOkresSwiadczeniowy(), decyzja.getDataPodjecia())) {
            Messages.addGlobalError("decyzjaDluznik.niepoprawnyOkresSwiadczeniowy", DateUtils.format(decyzja.getDataPodjecia()), decyzja.getOkresSwiadczeniowy().getNazwa(), DateUtils.format(decyzja.getOkresSwiadczeniowy().getDataOd()), DateUtils.format(decyzja.getOkresSwiadczeniowy().getDataDo()));
        }
    }

}
