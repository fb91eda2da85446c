/*
 * Backs a view for entering one debtor payment and splitting it into several per-period payments
 * before saving. init prepares a payment dated today for the person from the request parameter and
 * preselects the creditor when the debtor has exactly one active creditor. ustawZwrotyDoZapisu
 * fills zwrotyDoZapisu from RozdzielaczZwrotuDluznikaNaOkresy once creditor, date and amount are
 * all set. zapisz validates the original and the parts together and passes both to
 * Zwrot4060Service for saving.
 */
package pl.ixranix.alimenty.dluznik.zwrot;

import static com.google.common.collect.Lists.newArrayList;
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
import pl.ixranix.alimenty.model.DluznikZwrot;
import pl.ixranix.alimenty.model.Komornik;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.service.RozdzielaczZwrotuDluznikaNaOkresy;
import pl.ixranix.alimenty.service.Zwrot4060Service;
import pl.ixranix.alimenty.service.walidacja.WalidatorZwrotu4060;
import pl.ixranix.alimenty.utils.DateUtils;

@Named
@ViewScoped
public class DodawanieZwrotu4060ZPodzialemController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Inject
    private RozdzielaczZwrotuDluznikaNaOkresy rozdzielaczZwrotuDluznikaNaOkresy;

    @Inject
    private Zwrot4060Service zwrot4060Service;

    @Inject
    private OsobaDAO osobaDAO;

    @Inject
    private WalidatorZwrotu4060 walidatorZwrotu4060;

    @Inject
    private KomornikDAO komornikDAO;

    @Inject
    @Param
    @Getter
    @Setter
    private Osoba osoba;

    @Getter
    @Setter
    private DluznikZwrot zwrotDoPodzielenia;

    /**
     * Holds the parts produced by the splitter. It is null until ustawZwrotyDoZapisu first runs,
     * and replaced with an empty list while the input is incomplete.
     */
    @Getter
    private List<DluznikZwrot> zwrotyDoZapisu;

    @Getter
    private List<Komornik> komornicy;

    @Getter
    private List<Osoba> wierzycieleDluznika;

    @PostConstruct
    public void init() {
        zwrotDoPodzielenia = new DluznikZwrot();
        zwrotDoPodzielenia.setIdDluznika(osoba.getId());
        zwrotDoPodzielenia.setDataWplaty(DateUtils.dzis());
        wierzycieleDluznika = osobaDAO.listaWierzycieliDluznikaTylkoAktywni(osoba.getId());
        if (wierzycieleDluznika.size() == 1) {
            zwrotDoPodzielenia.setIdWierzyciela(wierzycieleDluznika.get(0).getId());
        }
        komornicy = komornikDAO.listaKomornikow();
    }

    public void ustawZwrotyDoZapisu() {
        zwrotyDoZapisu = czyUzupelnionoWszystkieDanePotrzebneDoOkresleniaPodzialu() ? rozdzielaczZwrotuDluznikaNaOkresy.podzielZwrot(zwrotDoPodzielenia) : newArrayList();
    }

    public String zapisz() {
        waliduj();
        if (!isEmpty()) {
            return null;
        }
        zwrot4060Service.zapiszZwrotyZPodzialem(zwrotyDoZapisu, zwrotDoPodzielenia);
        addFlashGlobalInfo("Zwroty zostały zapisane");
        return "/jsf/dluznik/dlug/dlugDluznika.xhtml?faces-redirect=true&amp;osoba=" + osoba.getId();
    }

    /**
     * Unlike the single-payment form, every check here runs and all failures are added together,
     * with no early return.
     */
    private void waliduj() {
        if (!walidatorZwrotu4060.czyDataZwrotuJestPoprawna(zwrotDoPodzielenia)) {
            addGlobalError("Data zwrotu lub data księgowania zwrotu powinna być starsza lub równa 2015-09-18");
        }
        if (!walidatorZwrotu4060.czyKwotaZwrotuNiePrzekraczaKwotyZadluzenia(zwrotDoPodzielenia)) {
            addGlobalError("Kwota zwrotu przekracza całościową kwotę zadłużenia na dzień zwrotu");
        }
        // Sums the part amounts and rounds the total before comparing it exactly with the entered
        // amount. For example, parts of 120.00 and 30.00 give 150.00, which passes only if the
        // entered amount is 150.00. An empty split sums to 0, so it passes only for a zero amount.
        double suma = round(zwrotyDoZapisu.stream()
                .map(DluznikZwrot::getKwota)
                .mapToDouble(Double::doubleValue)
                .sum());
        if (suma != zwrotDoPodzielenia.getKwota()) {
            addGlobalError("Suma poszczególnych zwrotów: {0} nie równa się kwocie zwrotu: {1}", suma, zwrotDoPodzielenia.getKwota());
        }
        // Each part's components must also add up to that part's own amount.
        for (DluznikZwrot nowyZwrot : zwrotyDoZapisu) {
            if (!walidatorZwrotu4060.czySumaSkladowychZwrotuJestTakaJakKwotaZwrotu(nowyZwrot)) {
                addGlobalError("Suma składowych (odsetki + koszt upomnienia + kwota gmina wierzyciela + kwota do budżetu państwa) musi być równa całkowitej kwocie zwrotu");
            }
        }
    }

    /**
     * The splitter needs all three fields. init always sets the date and sets the creditor only
     * when there is a single one, so the amount always has to come from the user.
     */
    private boolean czyUzupelnionoWszystkieDanePotrzebneDoOkresleniaPodzialu() {
        return zwrotDoPodzielenia.getIdWierzyciela() != null
                && zwrotDoPodzielenia.getDataWplaty() != null
                && zwrotDoPodzielenia.getKwota() != null;
    }
}
