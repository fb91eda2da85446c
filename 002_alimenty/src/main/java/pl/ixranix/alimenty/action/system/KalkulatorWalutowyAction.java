/*
 * Currency calculator form that multiplies an amount by an exchange rate and shows the result on
 * the same page.
 */
package pl.ixranix.alimenty.action.system;

import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.validation.Validate;

import pl.ixranix.alimenty.generic.GenericAction;

public class KalkulatorWalutowyAction extends GenericAction {    
    @Validate(required = true)
    public Double kwota;
    @Validate(required = true)
    public Double kurs;

    
    @DontValidate
    @DefaultHandler
    public Resolution doFormatki() {
        return new ForwardResolution("/jsp/system/kalkulatorWalutowy.jsp");
    }
    public Resolution policz() {
        // Both fields are required, so policz only runs with non-null values. Example: kwota 100
        // and kurs 4.5 give 450.0.
        double kwotaWynikowa = kwota * kurs;
        context.setRequestAttribute("kwotaWynikowa", kwotaWynikowa);
        return new ForwardResolution("/jsp/system/kalkulatorWalutowy.jsp");
    }

}
