/*
 * Finds the debtors to export and computes the debt of each as of the export's reference day. The
 * entry method stores the criteria and the benefit period derived from that day in fields, and the
 * private helpers read both, so they only work after that method has set them. Debtors come from a
 * DAO query and must have a non-empty, valid PESEL. When the criteria ask for active creditors
 * only, a debtor must also have a creditor with a paying decision in the period, and the debt is
 * then counted for those creditors only.
 */
package pl.ixranix.alimenty.big.service.impl;

import com.google.common.base.Strings;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;

import pl.ixranix.alimenty.big.model.ParametryTworzeniaEksportuBIG;
import pl.ixranix.alimenty.big.service.ZadluzenieDoEksportu;
import pl.ixranix.alimenty.dao.DecyzjaDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.service.DlugDluznikaService;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.DlugDluznika;
import pl.ixranix.common.validation.PESEL;

public class ZadluzenieDoEksportuImpl implements ZadluzenieDoEksportu {

    private OsobaDAO osobaDAO;
    private DecyzjaDAO decyzjaDAO;
    private DlugDluznikaService dlugDluznikaService;

    private ParametryTworzeniaEksportuBIG kryterium;
    private OkresSwiadczeniowy okresSwiadczeniowy;

    @Inject
    public ZadluzenieDoEksportuImpl(OsobaDAO osobaDAO, DecyzjaDAO decyzjaDAO, DlugDluznikaService dlugDluznikaService) {
        this.osobaDAO = osobaDAO;
        this.decyzjaDAO = decyzjaDAO;
        this.dlugDluznikaService = dlugDluznikaService;
    }

    /**
     * Stores the criteria first because every helper below reads kryterium and okresSwiadczeniowy.
     * The result maps each kept debtor to its computed debt, and an empty debtor list gives an
     * empty map.
     */
    @Override
    public Map<Osoba, DlugDluznika> pobierzZadluzenieDoEksportu(ParametryTworzeniaEksportuBIG kryterium) {
        this.kryterium = kryterium;
        okresSwiadczeniowy = OkresSwiadczeniowy.pobierzOkresSwiadczeniowyNaPodstawieDaty(DateUtils.asDate(kryterium.getNaDzien()));
        Map<Osoba, DlugDluznika> zadluzenieDluznikow = new HashMap<>();
        for (Osoba dluznik: pobierzListeDluznikow()) {
            zadluzenieDluznikow.put(dluznik, policzZadluzenie(dluznik));
        }
        return zadluzenieDluznikow;
    }

    private List<Osoba> pobierzListeDluznikow() {
        return osobaDAO.filtrDluznikow(pobierzParametryDoListyDluznikow())
                .stream()
                .filter(input -> {
                    boolean peselPoprawny = czyPoprawnyPesel(input);
                    if (kryterium.isTylkoAktywniWierzyciele()) {
                        return peselPoprawny && !wierzycieleDluznikaZAktywnaDecyzjaNaCzasGenerowaniaEksportu(input, okresSwiadczeniowy).isEmpty();
                    }
                    return peselPoprawny;
                })
                .collect(Collectors.toList());
    }

    /**
     * Keeps the debtor's creditors for whom the decision DAO reports a decision paying benefits in
     * the given period, querying once per creditor.
     */
    private List<Osoba> wierzycieleDluznikaZAktywnaDecyzjaNaCzasGenerowaniaEksportu(Osoba dluznik, OkresSwiadczeniowy okresSwiadczeniowy) {
        return osobaDAO.listaWierzycieliDluznika(dluznik.getId()).stream().filter(wierzyciel -> decyzjaDAO.czyJestDecyzjaZKtorejBedaWyplacaneSwiadczeniaWOkresie(okresSwiadczeniowy, wierzyciel.getId(), dluznik.getId())).collect(Collectors.toList());
    }

    private boolean czyPoprawnyPesel(Osoba dluznik) {
        // The null-or-empty check comes first so PESEL.isValid is never called with a missing
        // number.
        return !Strings.isNullOrEmpty(dluznik.getPesel()) && PESEL.isValid(dluznik.getPesel());
    }

    /**
     * The debtor query gets a single parameter: the reference day moved back six months.
     */
    private HashMap<String, Object> pobierzParametryDoListyDluznikow() {
        HashMap<String, Object> parametry = new HashMap<>();
        parametry.put("dataSzescMiesiecyWstecz", kryterium.getNaDzien().minusMonths(6));
        return parametry;
    }

    /**
     * Chooses between the debtor's whole debt as of the reference day and the debt limited to
     * creditors with an active decision, following the same flag that filtered the list.
     */
    private DlugDluznika policzZadluzenie(Osoba dluznik) {
        if(kryterium.isTylkoAktywniWierzyciele()) {
            return policzZadluzenieDlaAktywnychWierzycieli(dluznik);
        }
        return dlugDluznikaService.policzDlug(dluznik.getId(), DateUtils.asDate(kryterium.getNaDzien()));
    }

    /**
     * The creditor list is looked up again here, so it reflects the decision data at the time the
     * debt is computed.
     */
    private DlugDluznika policzZadluzenieDlaAktywnychWierzycieli(Osoba dluznik) {
        List<Osoba> wierzycieleDluznika =  wierzycieleDluznikaZAktywnaDecyzjaNaCzasGenerowaniaEksportu(dluznik, okresSwiadczeniowy);
        return dlugDluznikaService.policzDlugDlaDluznikaIWierzycieli(dluznik.getId(), DateUtils.asDate(kryterium.getNaDzien()), pobierzIdWierzycieli(wierzycieleDluznika));
    }

    private List<Integer> pobierzIdWierzycieli(List<Osoba> wierzycieleDluznika) {
        return wierzycieleDluznika.stream().map(Osoba::getId).collect(Collectors.toList());
    }
}
