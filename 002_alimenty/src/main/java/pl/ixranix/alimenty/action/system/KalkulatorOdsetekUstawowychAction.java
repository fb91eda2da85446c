/*
 * Stripes action for an interest calculator form. Stripes binds a list of OkresLiczeniaOdsetek
 * rows from the form, and both handlers forward to the same JSP. That JSP can read the summed
 * kwota and the summed getOdsetkiUstawowe values through the two sum getters. Before the chosen
 * handler's resolution runs, an empty list gets one blank row.
 */
package pl.ixranix.alimenty.action.system;

import java.util.ArrayList;
import java.util.List;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;

import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.utils.NumberUtils;
import pl.ixranix.alimenty.utils.OkresLiczeniaOdsetek;

@UrlBinding("/KalkulatorOdsetekUstawowych.action")
public class KalkulatorOdsetekUstawowychAction extends GenericAction {

    @ValidateNestedProperties(value = {
    @Validate(field = "dataOd", required = true),
    @Validate(field = "dataDo", required = true),
    @Validate(field = "kwota", required = true),
    @Validate(field = "odsetkiDni", required = true)})
    private List<OkresLiczeniaOdsetek> okresLiczenia = new ArrayList<OkresLiczeniaOdsetek>();

    public List<OkresLiczeniaOdsetek> getOkresLiczenia() {
        return okresLiczenia;
    }

    public void setOkresLiczenia(List<OkresLiczeniaOdsetek> okresLiczenia) {
        this.okresLiczenia = okresLiczenia;
    }

    @Before(stages = LifecycleStage.ResolutionExecution)
    public void preBind() {

        // A null list is left as it is. Only an empty list gets a new row, so rows the user has
        // already bound stay unchanged.
        if (okresLiczenia != null && okresLiczenia.size() == 0) {
            okresLiczenia.add(new OkresLiczeniaOdsetek());
        }
    }

    @DontValidate
    public Resolution przygotujFormatke() {
        return new ForwardResolution("/jsp/system/kalkulatorOdsetekUstawowych.jsp");
    }

    @DefaultHandler
    public Resolution policzOdsetki() {

        return new ForwardResolution("/jsp/system/kalkulatorOdsetekUstawowych.jsp");
    }

    public double getSumaKwoty() {
        double kwota = 0.0;
        for (OkresLiczeniaOdsetek tmp : okresLiczenia) {
            // Null entries in the bound list add nothing to the total.
            if (tmp != null) {
                kwota += tmp.getKwota();
            }
        }
        // The raw double sum is rounded once, after the loop, rather than row by row.
        return  NumberUtils.round(kwota);
    }

    public double getSumaOdsetek() {
        double odsetki = 0.0;
        for (OkresLiczeniaOdsetek tmp : okresLiczenia) {
            if (tmp != null) {
                odsetki += tmp.getOdsetkiUstawowe();
            }
        }
        return NumberUtils.round(odsetki);
    }
}
