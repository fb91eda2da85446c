/*
 * Renders, rebuilds and saves one schedule definition together with its list of monthly positions.
 * When the request carries definicjaHarmonogramu.id, the definition and its stored positions are
 * loaded before binding, so submitted form values are written over them. zmienOkresSwiadczeniowy
 * regenerates one position per month of the chosen period. zapisz hands the definition and
 * positions to the service, then redirects back here with the id so the saved state is reloaded.
 */
package pl.ixranix.alimenty.action.system.definicjaHarmonogramu;

import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.integration.spring.SpringBean;
import net.sourceforge.stripes.tag.BeanFirstPopulationStrategy;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;

import org.joda.time.YearMonth;

import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.mapper.DefinicjaHarmonogramuMapper;
import pl.ixranix.alimenty.mapper.PozycjaDefinicjiHarmonogramuMapper;
import pl.ixranix.alimenty.model.DefinicjaHarmonogramu;
import pl.ixranix.alimenty.model.PozycjaDefinicjiHarmonogramu;
import pl.ixranix.alimenty.model.Slowo;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.service.DefinicjaHarmonogramuService;
import pl.ixranix.alimenty.utils.CustomPopulationStrategy;
import pl.ixranix.alimenty.utils.SlownikUtils;

@CustomPopulationStrategy(value = BeanFirstPopulationStrategy.class)
public class DefinicjaHarmonogramuAction extends GenericAction {

    /**
     * The same JSP serves the view, the period change and a failed save.
     */
    public static final String FORMULARZ = "/jsp/system/definicjaHarmonogramu/definicjaHarmonogramu.jsp";
    public static final String DEFINICJA_HARMONOGRAMU_ID = "definicjaHarmonogramu.id";
    @SpringBean
    private DefinicjaHarmonogramuService definicjaHarmonogramuService;
    @SpringBean
    private DefinicjaHarmonogramuMapper definicjaHarmonogramuMapper;
    @SpringBean
    private PozycjaDefinicjiHarmonogramuMapper pozycjaDefinicjiHarmonogramuMapper;
    @SpringBean
    private SlownikUtils slownikUtils;
    @ValidateNestedProperties({
            @Validate(field = "terminRealizacji", required = true),
            @Validate(field = "okresSwiadczeniowy", required = true)
    })
    private DefinicjaHarmonogramu definicjaHarmonogramu;
    /**
     * These nested fields list no rules, so only type conversion of each position's values
     * applies.
     */
    @ValidateNestedProperties({
            @Validate(field = "data"),
            @Validate(field = "zaMiesiac")
    })
    private List<PozycjaDefinicjiHarmonogramu> pozycje = new ArrayList<>();

    /**
     * Running before binding means the stored definition and positions already exist when request
     * values are bound, so unsent fields keep their stored values. A non-numeric id makes
     * Integer.valueOf throw NumberFormatException.
     */
    @Before(stages = LifecycleStage.BindingAndValidation)
    public void przedFormularzem() {
        if (!Strings.isNullOrEmpty(context.getRequestParameter(DEFINICJA_HARMONOGRAMU_ID))) {
            definicjaHarmonogramu = definicjaHarmonogramuMapper.znajdzPoId(Integer.valueOf(context.getRequestParameter(DEFINICJA_HARMONOGRAMU_ID)));
            // An unknown id leaves definicjaHarmonogramu null and pozycje as it was.
            if (definicjaHarmonogramu != null) {
                pozycje = pozycjaDefinicjiHarmonogramuMapper.pozycjeDlaHarmonogramu(definicjaHarmonogramu.getId());
            }
            pozycjaDefinicjiHarmonogramuMapper.znajdzPozycjeDlaTerminuIOkresu(1, OkresSwiadczeniowy.O_2014_2015);
        }
    }

    @DefaultHandler @DontValidate
    public Resolution formularz() {
        return new ForwardResolution(FORMULARZ);
    }

    /**
     * Skipping validation lets the form be redrawn after the period changes, even before the
     * required fields are filled in.
     */
    @DontValidate
    public Resolution zmienOkresSwiadczeniowy() {
        ustawPozycje();
        return new ForwardResolution(FORMULARZ);
    }

    /**
     * Replaces any bound positions with a fresh list built from the period. If no period is set,
     * pozycje is left as bound.
     */
    private void ustawPozycje() {
        if (definicjaHarmonogramu != null && definicjaHarmonogramu.getOkresSwiadczeniowy() != null) {
            pozycje = new ArrayList<>();
            for (YearMonth rokMiesiac : definicjaHarmonogramu.getOkresSwiadczeniowy().miesiaceOdDo()) {
                // Each YearMonth becomes the first day of that month. The same Date goes into both
                // constructor arguments, so every new position starts with its two dates equal.
                Date rokMiesiacPozycji = rokMiesiac.toLocalDate(1).toDate();
                pozycje.add(new PozycjaDefinicjiHarmonogramu(rokMiesiacPozycji, rokMiesiacPozycji));
            }
        }
    }

    public Resolution zapisz() {
        try {
            definicjaHarmonogramuService.zapisz(definicjaHarmonogramu, pozycje);
            context.dodajWiadomosc("Definicja harmonogramu została zapisana");
        } catch (Exception e) {
            context.dodajBlad("Nie można wstawić definicji ponieważ już istnieje harmonogram dla tego terminu realizacji i okresu świadczeniowego");
            return context.getSourcePageResolution();
        }
        // The parameter name matches DEFINICJA_HARMONOGRAMU_ID, so on the redirected request
        // przedFormularzem reloads the definition by the id it holds after the save.
        return new RedirectResolution(DefinicjaHarmonogramuAction.class).addParameter(DEFINICJA_HARMONOGRAMU_ID, definicjaHarmonogramu.getId());
    }

    /**
     * Supplies the JSP with the words of the TERMIN_WYPLATY dictionary as the choices for the
     * realization date.
     */
    public List<Slowo> getTerminyRealizacji() {
        return slownikUtils.listaSlow("TERMIN_WYPLATY");
    }

    public void setDefinicjaHarmonogramu(DefinicjaHarmonogramu definicjaHarmonogramu) {
        this.definicjaHarmonogramu = definicjaHarmonogramu;
    }

    public DefinicjaHarmonogramu getDefinicjaHarmonogramu() {
        return definicjaHarmonogramu;
    }

    public void setPozycje(List<PozycjaDefinicjiHarmonogramu> pozycje) {
        this.pozycje = pozycje;
    }

    public List<PozycjaDefinicjiHarmonogramu> getPozycje() {
        return this.pozycje;
    }

}
