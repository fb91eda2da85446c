/*
 * View-scoped bean that holds the ParametryOgolne shared by both list-generation pages, plus the
 * dictionaries and month values their forms display. init sets the defaults: automatic numbering,
 * the current year and month, and today's date for realization and creation. The NaOsoby and
 * NaPodmiot controllers inject this bean and pass getParametry() to their generators.
 */
package pl.ixranix.alimenty.listaWyplat;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.Month;
import java.time.Year;
import java.time.YearMonth;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;

import org.omnifaces.cdi.ViewScoped;

import pl.ixranix.alimenty.generic.integracja.cdi.SlownikiProducer;
import pl.ixranix.alimenty.model.Slowo;
import pl.ixranix.alimenty.utils.swiadczeniaAlimenty.SwiadczenieUtil;

@ViewScoped
@Named
@Getter
@Setter
public class GenerowanieListyController implements Serializable {

    /* Słowniki */
    @Inject
    @SlownikiProducer.NazwaSlownika(value = "KOD_SPOSOBU_WYPLATY")
    private List<Slowo> sposobyWyplaty;
    @Inject
    @SlownikiProducer.NazwaSlownika("TERMIN_WYPLATY")
    private List<Slowo> terminWyplaty;
    @Inject
    @SlownikiProducer.NazwaSlownika("NAZWY_BANKOW")
    private List<Slowo> banki;
    @Inject
    @SlownikiProducer.NazwaSlownika("REJONY")
    private List<Slowo> rejony;

    /* Inne */
    /**
     * Wskazuje czy generowana lista jest na podmiot.
     */
    private boolean naPodmiot;
    /**
     * The generators receive this same object, so values edited on the page reach generuj
     * unchanged.
     */
    private ParametryOgolne parametry;

    @PostConstruct
    public void init() {
        parametry = new ParametryOgolne();
        parametry.setNumerListy("$auto");
        parametry.setRok(Year.now());
        parametry.setMiesiac(YearMonth.now().getMonth());
        parametry.setDataRealizacji(LocalDate.now());
        parametry.setDataUtworzenia(LocalDate.now());
    }

    public Map<String, String> getRodzajSwiadczenia() {
        return SwiadczenieUtil.mapaNazwaSwiad;
    }

    public void zaznaczWszystko() {
        // Every key of mapaNazwaSwiad becomes a selected benefit code, which the generator later
        // sends as the kodyRodzSwiadczen filter.
        parametry.setKodRodzajuSwiadczenia(getRodzajSwiadczenia().keySet());
    }

    public void odznaczWszystko() {
        // An empty set leaves no benefit type selected.
        parametry.setKodRodzajuSwiadczenia(new HashSet<String>());
    }
    
    public Month[] getMiesiace() {
        return Month.values();
    }

}
