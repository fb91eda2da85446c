/*
 * Backs a view of one debtor's debt, with the person taken from the request parameter. On creation
 * the controller loads the debtor's active creditors and computes the debt as of today. Each
 * recomputation reloads payouts, repayments and the reference numbers per creditor, and then the
 * debt and its interest periods, all into fields that the view reads. Printing recomputes first,
 * puts the results into the HTTP session, and opens a JSP in a new browser window that reads them
 * from there.
 */
package pl.ixranix.alimenty.dluznik;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Ordering;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;

import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Faces;
import org.omnifaces.util.Messages;
import org.primefaces.PrimeFaces;

import pl.ixranix.alimenty.dao.DecyzjaWsDluznikaDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.PozycjaListyDAO;
import pl.ixranix.alimenty.generic.integracja.cdi.DaneUzytkownikaProducer;
import pl.ixranix.alimenty.mapper.DluznikZwrotMapper;
import pl.ixranix.alimenty.mapper.ZaswiadczenieBezskutecznoscMapper;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.DluznikZwrot;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.PozycjaListy;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.model.enums.TypZwrotuDluznika;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.DlugDluznika;
import pl.ixranix.alimenty.utils.OkresLiczeniaOdsetek;
import pl.ixranix.alimenty.utils.ZlyOkresSwiadczeniowyException;

@Named
@ViewScoped
public class DlugDluznikaController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Inject
    private OsobaDAO osobaDAO;

    @Inject
    private ZaswiadczenieBezskutecznoscMapper zaswiadczenieBezskutecznoscDAO;

    @Inject
    private PozycjaListyDAO pozycjaListyDAO;

    @Inject
    private DluznikZwrotMapper dluznikZwrotMapper;

    @Inject
    private DecyzjaWsDluznikaDAO decyzjaWsDluznikaDAO;

    @Inject
    @DaneUzytkownikaProducer.DaneOPS
    @Getter
    private DaneUzytkownika daneUzytkownika;


    @Inject
    @Param
    @Getter
    @Setter
    private Osoba osoba;

    @Getter
    @Setter
    private Integer idWierzyciela;

    @Getter
    @Setter
    private OkresSwiadczeniowy okresSwiadczeniowy;

    @Getter
    @Setter
    private LocalDate dlugNaDzien;

    @Getter
    private List<Osoba> wierzycieleDluznika;

    @Getter
    private DlugDluznika dlug;
    @Getter
    private List<PozycjaListy> wyplaty;
    @Getter
    private List<DluznikZwrot> zwroty;
    @Getter
    private boolean czySaDecyzjeOZgonie;
    @Getter
    private List<DluznikZwrot> zwrotyHierarchicznie;
    @Getter
    private List<OkresLiczeniaOdsetek.OkresOdsetkowy> okresyOdsetkowe;

    /**
     * Repayment types that are passed to the repayment query, so that only these kinds of entries
     * are listed as repayments.
     */
    private static final TypZwrotuDluznika[] TYPY_ZWROTOW = {
            TypZwrotuDluznika.UMORZENIE,
            TypZwrotuDluznika.RATA,
            TypZwrotuDluznika.WPLATA,
            TypZwrotuDluznika.WPLATA_ZALICZKA,
            TypZwrotuDluznika.ZINNEJGMINY,
            TypZwrotuDluznika.WPLATA_US,
            TypZwrotuDluznika.KOREKTA
    };

    /**
     * The creditors must be loaded before policzDlug, which loops over them and uses them as the
     * default creditor filter.
     */
    @PostConstruct
    public void init() {
        wierzycieleDluznika = osobaDAO.listaWierzycieliDluznikaTylkoAktywni(osoba.getId());
        dlugNaDzien = LocalDate.now();
        policzDlug();
    }

    public void policzDlug() {
        // A selected creditor narrows every query to that creditor. With none selected, the
        // payouts use all active creditors, while the repayment and debt calls receive a null
        // creditor id.
        List<Integer> idWierzycieli = idWierzyciela != null ? ImmutableList.of(idWierzyciela) : wierzycieleDluznika.stream().map(Osoba::getId).collect(Collectors.toList());
        Date dataOd = okresSwiadczeniowy != null ? okresSwiadczeniowy.getDataOd() : null;
        // Without a benefit period there is no lower bound, and the upper bound is the chosen debt
        // date.
        Date dataDo = okresSwiadczeniowy != null ? okresSwiadczeniowy.getDataDo() : DateUtils.asDate(this.dlugNaDzien);
        Date dataOdniesienia = this.dlugNaDzien != null ? DateUtils.asDate(this.dlugNaDzien) : DateUtils.dzis();
        // dla zmarłego dłużnika dług liczony najpóźniej do końca miesiąca zgonu
        if ((osoba.getDataZgonu() != null) && (dataOdniesienia.compareTo(DateUtils.ostatniDzienMiesiaca(osoba.getDataZgonu())) > 0)) {
            // For example, a debtor who died in the middle of a month and a later reference date
            // give the last day of the death month as the reference date, and every later step
            // uses that value.
            dataOdniesienia = DateUtils.ostatniDzienMiesiaca(osoba.getDataZgonu());
        }
        // Each creditor object in the shared list gets its reference number for the current
        // reference date. The view shows these numbers through the extra field, so they change on
        // every recomputation.
        for (Osoba wierzyciel : wierzycieleDluznika) {
            String kmp = zaswiadczenieBezskutecznoscDAO.kmpWierzycielDluznik(wierzyciel.getId(), osoba.getId(), dataOdniesienia);
            wierzyciel.setDodatkowePole(kmp);
        }

        czySaDecyzjeOZgonie = !decyzjaWsDluznikaDAO.znajdzDecyzjeOZgonie(osoba.getId()).isEmpty();
        wyplaty = pozycjaListyDAO.listaPozycjiWyplatWgDluznika(osoba.getId(), idWierzycieli, dataOd, dataDo);
        // The repayment window is one day wider at each end than the start date and the reference
        // date, for example a start on the 10th becomes the 9th.
        final Date dataOdZwroty = dataOd != null ? DateUtils.dodajDni(dataOd, -1) : null;
        final Date dataDoZwroty = DateUtils.dodajDni(dataOdniesienia, 1);
        zwroty = dluznikZwrotMapper.znajdzZwrotyDluznika(osoba.getId(), idWierzyciela, dataOdZwroty, dataDoZwroty, TYPY_ZWROTOW, okresSwiadczeniowy);
        // The hierarchical repayment list is loaded only when the user's settings split the debt
        // into periods.
        if (daneUzytkownika.isDzielicDlugOkresami()) {
            zwrotyHierarchicznie = dluznikZwrotMapper.pobierzListeZwrotow(osoba.getId(), idWierzyciela, dataDoZwroty, okresSwiadczeniowy);
        }
        try {
            dlug = DlugDluznika.policzDlugDlaDluznikaIWierzyciela(osoba.getId(), idWierzyciela, null, dataOdniesienia, okresSwiadczeniowy, true);
            ustawOkresyOdsetkowe();
        } catch (ZlyOkresSwiadczeniowyException e) {
            Messages.addGlobalError(e.getMessage());
        }
    }

    /**
     * Flattens the interest periods of every calculation period into one list in ascending order
     * of start date. Natural ordering throws if any start date is null.
     */
    private void ustawOkresyOdsetkowe() {
        okresyOdsetkowe = new ArrayList<>();
        for (OkresLiczeniaOdsetek okresLiczeniaOdsetek : dlug.getOkresyLiczeniaOdsetek()) {
            okresyOdsetkowe.addAll(okresLiczeniaOdsetek.getOkresyOdsetkowe());
        }
        okresyOdsetkowe.sort(Ordering.natural().onResultOf(OkresLiczeniaOdsetek.OkresOdsetkowy::getDataOd));
    }

    public void drukujKarteZadluzenia() {
        policzDlug();
        if (Messages.isEmpty()) {
            Faces.setSessionAttribute("wierzyciele", wierzycieleDluznika);
            Faces.setSessionAttribute("os", osoba);
            // The date stored in the session is the one the user chose, not the reference date
            // that policzDlug may have moved back to the month of death.
            Faces.setSessionAttribute("dataOdniesienia", dlugNaDzien);
            Faces.setSessionAttribute("dlug", dlug);
            Faces.setSessionAttribute("listaPozycji", wyplaty);
            // The sort is done on a copy, newest payment first, so the order of the repayments
            // list shown on the page stays as it is.
            ArrayList<DluznikZwrot> zwrotyNaWydruk = new ArrayList<>(zwroty);
            zwrotyNaWydruk.sort(Comparator.comparing(DluznikZwrot::getDataWplaty).reversed());
            Faces.setSessionAttribute("listaZwrotow", zwrotyNaWydruk);
            Faces.setSessionAttribute("okresSwiadczeniowy", okresSwiadczeniowy);
            // The print page is opened under the application's context path, and it reads its data
            // from the session attributes set just above.
            PrimeFaces.current().executeScript(String.format(
                    "window.open('%s/jsp/dluznik/dlugDluznika_druk.jsp', 'okienkoWydruku', 'scrollbars=yes,resizable=yes,menubar=yes');",
                    Faces.getRequestContextPath()
            ));
        }
    }
}
