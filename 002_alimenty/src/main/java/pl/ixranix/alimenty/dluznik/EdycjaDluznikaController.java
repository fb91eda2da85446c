/*
 * View-scoped bean for editing an existing debtor passed as a request parameter. init fills
 * missing addresses with Polish defaults and sets the matching flags, loads institutions and
 * probation officers, loads the debtor's memberships of an organ sorted by start date, and checks
 * for decisions issued because of the debtor's death. zapisz validates, closes each membership
 * period on the day before the next one starts, then saves through DluznikService and redirects to
 * the options page. Both the validation and the period closing compare neighbouring rows, so they
 * rely on the list staying in start-date order, with added rows appended last.
 */
package pl.ixranix.alimenty.dluznik;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Faces;
import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.dao.DecyzjaWsDluznikaDAO;
import pl.ixranix.alimenty.dao.OsobaInstytucjaDAO;
import pl.ixranix.alimenty.model.Instytucja;
import pl.ixranix.alimenty.model.OsobaInstytucja;
import pl.ixranix.alimenty.model.enums.PowodWydaniaDecWsDluznika;
import pl.ixranix.alimenty.model.enums.RodzajDecyzjiWsDluznika;
import pl.ixranix.alimenty.utils.DateUtils;

@Log4j2
@Named @ViewScoped
public class EdycjaDluznikaController extends DluznikController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Inject private OsobaInstytucjaDAO osobaInstytucjaDAO;
    @Inject private DecyzjaWsDluznikaDAO decyzjaWsDluznikaDAO;

    @Inject @Param
    @Getter @Setter private Integer tabIndex = 0;
    @Getter @Setter private List<OsobaInstytucja> przynaleznosciDluznikaDoOrganu;
    /**
     * True after a row is added and false after the last row is removed, so it reflects only the
     * latest of these two actions.
     */
    @Getter private boolean czyDodanaPrzynaleznosc = false;
    @Getter private List<Instytucja> kuratorzy;
    @Getter private boolean czySaDecyzjeWygaszajacychDlug;

    @PostConstruct
    public void init() {
        osoba();
        instytucje();
        kruratorzy();
        przynaleznosciDluznikaDoOrganu();
        czySaDecyzjeWygaszajacychDlug();
    }

    public void kuratorListener() {
        // Clearing the officer also clears the officer-inactive flag, so no flag stays without an
        // officer.
        if (osoba.getIdKuratora() == null) {
            osoba.setCzyKuratorNieaktywny(null);
        }
    }

    public void dodajPrzynaleznosc() {
        OsobaInstytucja przynaleznosc = new OsobaInstytucja();
        przynaleznosc.setIdOsoby(osoba.getId());
        przynaleznosciDluznikaDoOrganu.add(przynaleznosc);
        czyDodanaPrzynaleznosc = true;
    }

    public void usunOstatniaPrzynaleznosc() {
        // Drops whichever row is last, whether it was loaded or just added; on an empty list
        // remove(-1) throws IndexOutOfBoundsException.
        przynaleznosciDluznikaDoOrganu.remove(przynaleznosciDluznikaDoOrganu.size() - 1);
        czyDodanaPrzynaleznosc = false;
    }

    public String usunOstatniaPrzynaleznoscZBazy() {
        try {
            // Both DAO calls are keyed by the person id; success and failure both use flash
            // messages, so the text still shows on the redirected page.
            osobaInstytucjaDAO.usunZakresDat(osoba.getId());
            osobaInstytucjaDAO.zerujDate(osoba.getId());
            Messages.addFlashGlobalInfo("Przynależność dłużnika do organu została usunięta");
        } catch (Exception e) {
            Messages.addFlashGlobalError("Wystąpił błąd przy usuwaniu przynależności dłużnika do organu");
            log.error(e);
        }
        return "/jsf/dluznik/edycjaDluznika.xhtml?faces-redirect=true&amp;osoba=" + osoba.getId() + "&amp;tabIndex=2";
    }


    @Override
    public void zapisz() {
        waliduj();
        if (!Messages.isEmpty()) return;
        // Period ends are set only after validation passed, and before saving, so the service
        // receives closed periods.
        ustawKoniecOkresowPrzynaleznosciDluznikaDoOrganu();
        try {
            dluznikService.zaktualizuj(osoba, przynaleznosciDluznikaDoOrganu);
            Faces.redirect("jsf/dluznik/dluznikOpcje.xhtml?osoba=%s", osoba.getId().toString());
        } catch (Exception e) {
            log.error(e, e);
            Messages.addFlashGlobalError("Wystąpił błąd przy aktualizacji dłużnika");
        }
    }

    private void osoba() {
        // Each of the three addresses follows the same rule: an existing address turns its flag
        // on, while a missing one is replaced by a new Polish default with the flag off, so the
        // form always binds to non-null addresses.
        if (osoba.getAdresZamieszkania() != null) {
            osoba.setZamieszkanie(true);
        } else {
            osoba.setAdresZamieszkania(adres());
            osoba.setZamieszkanie(false);
        }
        if (osoba.getAdresPobytuCzasowego() != null) {
            osoba.setPobytCzasowy(true);
        } else {
            osoba.setAdresPobytuCzasowego(adres());
            osoba.setPobytCzasowy(false);
        }
        if (osoba.getAdresPobytuStalego() != null) {
            osoba.setPobytStaly(true);
        } else {
            osoba.setAdresPobytuStalego(adres());
            osoba.setPobytStaly(false);
        }
    }

    private void kruratorzy() {
        kuratorzy = instytucjaDAO.listaKuratorow();
    }

    private void przynaleznosciDluznikaDoOrganu() {
        przynaleznosciDluznikaDoOrganu = osobaInstytucjaDAO.znajdzPoIdOsoby(osoba.getId());
        // Sorts ascending by start date; Comparator.comparing throws NullPointerException if any
        // row has no dataOd.
        przynaleznosciDluznikaDoOrganu.sort(Comparator.comparing(OsobaInstytucja::getDataOd));
    }

    private void czySaDecyzjeWygaszajacychDlug() {
        Map<String, Object> filtr = new HashMap<>();
        filtr.put("idDluznika", osoba.getId());
        filtr.put("rodzajDecyzji", RodzajDecyzjiWsDluznika.UZYTKOWNIKA.getValue());
        filtr.put("powodWydania", PowodWydaniaDecWsDluznika.ZGON_DLUZNIKA.getValue());
        // The flag is true when at least one decision matches the debtor, the user decision kind
        // and the death reason.
        czySaDecyzjeWygaszajacychDlug = !decyzjaWsDluznikaDAO.listaDecyzji(filtr).isEmpty();
    }

    private void waliduj() {

        walidujDateUrodzenia();
        walidujDaneAdresowe();
        walidujDuplikacjePeselu();

        if (osoba.getDataZgonu() != null) {
            // Because && binds tighter than ||, the error is raised for a death date after today
            // or for a birth date after the death date; a null birth date skips only the second
            // test.
            if (osoba.getDataZgonu().after(DateUtils.dzis()) || osoba.getDataUrodzenia() != null && osoba.getDataUrodzenia().after(osoba.getDataZgonu())) {
                Messages.addGlobalError(" Niepoprawnie wypełniona data zgonu osoby");
            }
        }

        // Neighbouring rows must have strictly increasing start dates; a pair with equal dates at
        // i = 0 queues an error naming rows 2 and 1, since the message uses 1-based row numbers.
        for (int i = 0; i < przynaleznosciDluznikaDoOrganu.size() - 1; i++) {
            Date biezacaDataOd = przynaleznosciDluznikaDoOrganu.get(i).getDataOd();
            Date nastepnaDataOd = przynaleznosciDluznikaDoOrganu.get(i + 1).getDataOd();
            if (!nastepnaDataOd.after(biezacaDataOd)) {
                Messages.addGlobalError("Data początku okresu przynależności osoby do określonej instytucji w wierszu {0} musi być późniejsza od daty początku okresu w wierszu {1}",
                    i + 2, i + 1);
            }
        }
    }

    private void ustawKoniecOkresowPrzynaleznosciDluznikaDoOrganu() {
        for (int i = 0; i < przynaleznosciDluznikaDoOrganu.size() - 1; i++) {
            Date dataPoczatkuNastepnegoOkresu = przynaleznosciDluznikaDoOrganu.get(i + 1).getDataOd();
            // If the next period starts on the 10th of a month, the current one ends on the 9th;
            // the last row's dataDo is left unchanged, so the newest period stays open-ended
            // unless it already had an end.
            Date dataKoncaBiezacegoOkresu = DateUtils.poprzedniDzien(dataPoczatkuNastepnegoOkresu);
            przynaleznosciDluznikaDoOrganu.get(i).setDataDo(dataKoncaBiezacegoOkresu);
        }
    }
}
