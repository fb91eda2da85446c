/*
 * View-scoped controller for a creditor's payout history and printouts. The payout list is queried
 * by person id and an optional date range, and the same query feeds searching, resetting and the
 * simple printout. Template-based certificates are rendered to a string, stored in the HTTP
 * session, and shown by a JSP page opened in a new browser window through a script.
 */
package pl.ixranix.alimenty.wierzyciel;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;
import javax.servlet.http.HttpSession;

import lombok.Getter;
import lombok.Setter;

import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Faces;
import org.omnifaces.util.Messages;
import org.primefaces.PrimeFaces;

import pl.ixranix.alimenty.dao.PozycjaListyDAO;
import pl.ixranix.alimenty.mapper.SzablonWydrukuMapper;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.PozycjaListy;
import pl.ixranix.alimenty.model.SzablonWydruku;
import pl.ixranix.alimenty.model.enums.TypWzorca;
import pl.ixranix.alimenty.service.wyplatywierzyciela.ParametryWydrukuWyplatWierzyciela;
import pl.ixranix.alimenty.service.wyplatywierzyciela.WydrukWyplatWierzyciela;
import pl.ixranix.alimenty.utils.SlownikUtils;
import pl.ixranix.alimenty.utils.swiadczeniaAlimenty.SwiadczenieUtil;

@Named
@ViewScoped
public class WyplatyWierzycielaController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Inject
    private PozycjaListyDAO pozycjaDAO;
    @Inject
    private WydrukWyplatWierzyciela wydrukWyplatWierzyciela;
    @Inject
    private SlownikUtils slownikUtils;
    @Inject
    private SzablonWydrukuMapper szablonWydrukuMapper;
    @Inject
    private HttpSession sesja;
    @Inject
    @Param
    @Getter
    @Setter
    private Osoba osoba;

    @Getter
    @Setter
    private LocalDate dataOd;
    @Getter
    @Setter
    private LocalDate dataDo;
    @Getter
    @Setter
    private Integer idSzablonuWydruku;
    @Getter
    private List<PozycjaListy> pozycje;
    /**
     * Maps a benefit code to its name, taken from SwiadczenieUtil's static map.
     */
    @Getter
    private Map<String, String> mapaKodSwiadczenia;
    /**
     * Dictionary of payout method codes to their names.
     */
    @Getter
    private Map<String, String> mapaSposobWyplaty;
    @Getter
    private List<SzablonWydruku> szablonyWydruku;

    /**
     * Both dates are still null at construction, so the first list is queried without date bounds.
     */
    @PostConstruct
    public void init() {
        pozycje = pobierzPozycje();
        mapaKodSwiadczenia = SwiadczenieUtil.mapaKrNazwaSwiad;
        mapaSposobWyplaty = slownikUtils.mapaSlow("KOD_SPOSOBU_WYPLATY");
        // Active templates of the payout certificate type, passing null as the second argument.
        szablonyWydruku = szablonWydrukuMapper.
                listaAktywnychSzablonowByTyp(TypWzorca.SZABLON_ZASWIADCZENIE_WYPLATY, null);
    }

    /**
     * Re-queries using the dates currently bound from the form, and adds an info message when
     * nothing is found.
     */
    public void wyszukaj() {
        pozycje = pobierzPozycje();
        if(pozycje == null || pozycje.isEmpty()) {
            Messages.addGlobalInfo("Nie znaleziono wypłat wg kryterium");
        }
    }

    /**
     * Clears both dates and reloads, which gives the same query as init.
     */
    public void zresetujFiltr() {
        dataOd = null;
        dataDo = null;
        pozycje = pobierzPozycje();
    }

    /**
     * Re-queries the payouts instead of using the cached list, so the printout matches the current
     * dates even before a search. The data is placed in the session map under fixed keys before
     * the print page opens.
     */
    public void drukuj() {
        Map<String, Object> sessionMap = Faces.getSessionMap();
        sessionMap.put("osoba", osoba);
        sessionMap.put("pozycje", pobierzPozycje());
        sessionMap.put("mapaKodSwiadczenia", mapaKodSwiadczenia);
        sessionMap.put("mapaSposobWyplaty", mapaSposobWyplaty);

        PrimeFaces.current().
                executeScript("window.open('" + Faces.getRequestContextPath()
                        + "/jsp/wierzyciel/wyplatyWierzycielaWydruk.jsp')");
    }

    public void drukujZaswiadczeniaWgSzablonu() {
        // The template is required, so without it only an error message is added and nothing is
        // stored or opened.
        if (idSzablonuWydruku == null) {
            Messages.addGlobalError("Wybierz szablon wydruku");
            return;
        }
        // The rendered printout is stored under "wydruk", which the generic print page is opened
        // next to show.
        sesja.setAttribute("wydruk", pobierzWydruk());
        PrimeFaces.current().
                executeScript("window.open('" + Faces.getRequestContextPath()
                        + "/jsp/wydruk/genericWydruk.jsp')");
    }

    /**
     * Builds the printout from the current date range, chosen template and creditor.
     */
    private String pobierzWydruk() {
        ParametryWydrukuWyplatWierzyciela parametry = new ParametryWydrukuWyplatWierzyciela();
        parametry.setDataOd(dataOd);
        parametry.setDataDo(dataDo);
        parametry.setIdSzablonuWydruku(idSzablonuWydruku);
        parametry.setWierzyciel(osoba);

        return wydrukWyplatWierzyciela.przygotujWydruk(parametry);
    }

    public void drukujZaswiadczeniaWgSzablonuZEdycja() {
        if (idSzablonuWydruku == null) {
            Messages.addGlobalError("Wybierz szablon wydruku");
            return;
        }
        // Same as the plain certificate print, but stored under "wydrukEdycja" and opened on the
        // page that allows editing.
        sesja.setAttribute("wydrukEdycja", pobierzWydruk());
        PrimeFaces.current()
                .executeScript("window.open('" + Faces.getRequestContextPath()
                        + "/jsp/wydruk/edycjaWydrukuZeString.jsp')");
    }

    /**
     * The filter keys idOsoby, dataOd and dataDo are passed to the DAO, and null dates are passed
     * as they are.
     */
    private List<PozycjaListy> pobierzPozycje() {
        Map<String, Object> filtr = new HashMap<>();
        filtr.put("idOsoby", osoba.getId());
        filtr.put("dataOd", dataOd);
        filtr.put("dataDo", dataDo);

        return pozycjaDAO.filtrPozycjiWyplatWgWierzycielaOdDo(filtr);
    }
}
