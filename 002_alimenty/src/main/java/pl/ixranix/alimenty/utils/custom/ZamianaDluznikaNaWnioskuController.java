/*
 * View-scoped JSF bean for replacing the debtor on a Wniosek. The user searches applications by
 * number or creditor name, then selects one with wybierzWniosek, which loads the debtors of the
 * creditor's current family. zamien then calls the service with the selected application and
 * debtor ids. The search criteria stay in the bean, so after a successful change the same search
 * is repeated to refresh the list.
 */
package pl.ixranix.alimenty.utils.custom;

import com.google.common.base.Strings;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.utils.custom.service.ZamianaDluznikaNaWniosku;

@Named
@ViewScoped
@Log4j2
public class ZamianaDluznikaNaWnioskuController implements Serializable {

    @Inject
    private ZamianaDluznikaNaWniosku zamianaDluznikaNaWniosku;

    @Inject
    private WniosekDAO wniosekDAO;

    @Inject
    private OsobaDAO osobaDAO;

    @Getter
    @Setter
    private String numerWniosku;

    @Getter
    @Setter
    private String nazwiskoWierzyciela;

    @Getter
    @Setter
    private String imieWierzyciela;

    @Getter
    @Setter
    private Integer idWniosku;

    @Getter
    @Setter
    private Integer idDluznika;

    @Getter
    private List<Wniosek> wnioski;

    @Getter
    private Wniosek wniosek;

    @Getter
    private List<Osoba> dluznicy;

    public void wyszukajWnioski() {
        Map<String, Object> parametryWyszukiwania = parametryWyszukiwania();
        // An empty map means every criterion was blank, and in that case no query runs.
        if (!parametryWyszukiwania.isEmpty()) {
            wnioski = wniosekDAO.znajdzWnioski(parametryWyszukiwania);
            if (wnioski.isEmpty()) {
                Messages.addGlobalInfo("Nie znaleziono wniosków wg kryterium");
            }
        } else {
            Messages.addGlobalError("Wpisz kryteria wyszukiwania wniosku");
        }
    }

    public void wybierzWniosek() {
        wniosek = wniosekDAO.znajdzPoId(idWniosku);
        // The candidate debtors come from the family the creditor currently belongs to, found
        // through getAktualnaOsobaRodzina.
        dluznicy = osobaDAO.listaDluznikowRodziny(wniosek.getWierzyciel().getAktualnaOsobaRodzina().getIdRodziny());
    }

    public void zamien() {
        try {
            zamianaDluznikaNaWniosku.zamien(idWniosku, idDluznika);
            Messages.addGlobalInfo("Dłużnik na wniosku został zmieniony");
            // Re-runs the last search with the unchanged criteria so the list shows the new
            // debtor.
            wyszukajWnioski();
        } catch (Exception e) {
            log.error(e, e);
            Messages.addGlobalError("Wystąpił błąd: {0}", e.getMessage());
        }
    }

    public Map<String, Object> parametryWyszukiwania() {
        Map<String, Object> parametryWyszukiwania = new HashMap<>();
        if (!Strings.isNullOrEmpty(numerWniosku)) {
            // Each value becomes a lowercase prefix pattern. For example, nazwiskoWierzyciela Kow
            // is stored as kow% under the key nazwiskoWierzyciela.
            parametryWyszukiwania.put("numer", numerWniosku.toLowerCase() + "%");
        }
        if (!Strings.isNullOrEmpty(nazwiskoWierzyciela)) {
            parametryWyszukiwania.put("nazwiskoWierzyciela", nazwiskoWierzyciela.toLowerCase() + "%");
        }
        if (!Strings.isNullOrEmpty(imieWierzyciela)) {
            parametryWyszukiwania.put("imieWierzyciela", imieWierzyciela.toLowerCase() + "%");
        }
        return parametryWyszukiwania;
    }
}
