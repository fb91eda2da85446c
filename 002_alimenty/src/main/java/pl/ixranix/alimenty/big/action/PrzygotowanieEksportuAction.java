/*
 * Collects the date and options for a new BIG export, asks the export creator to build it, and
 * shows the new export's preview.
 */
package pl.ixranix.alimenty.big.action;

import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.integration.spring.SpringBean;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;

import pl.ixranix.alimenty.big.model.KryteriumTworzeniaEksportuBIG;
import pl.ixranix.alimenty.big.model.ParametryTworzeniaEksportuBIG;
import pl.ixranix.alimenty.big.service.TworcaEksportuDoBIG;
import pl.ixranix.alimenty.generic.GenericAction;

public class PrzygotowanieEksportuAction extends GenericAction {

    @SpringBean
    private TworcaEksportuDoBIG tworcaEksportuDoBIG;
    
    /**
     * The date is required, so przygotujEksport can read it without a null check.
     */
    @ValidateNestedProperties({
        @Validate(field="naDzien", required=true)
    })
    public KryteriumTworzeniaEksportuBIG kryterium;
    
    /**
     * Validation is skipped so the form opens empty.
     */
    @DontValidate
    @DefaultHandler
    public Resolution formularz() {
        return new ForwardResolution("/jsp/big/przygotowanieEksportu.jsp");
    }
    
    public Resolution przygotujEksport() {
        ParametryTworzeniaEksportuBIG parametry = new ParametryTworzeniaEksportuBIG();
        // The criterion's date is rebuilt as a java.time.LocalDate from its year, month and day,
        // because the parameters take the java.time type.
        parametry.setNaDzien(java.time.LocalDate.of(kryterium.getNaDzien().getYear(), kryterium.getNaDzien().getMonthOfYear(), kryterium.getNaDzien().getDayOfMonth()));
        parametry.setOdsetki(kryterium.isOdsetki());
        parametry.setTylkoAktywniWierzyciele(kryterium.isTylkoAktywniWierzyciele());
        // The creator returns the id of the new export, and the redirect puts it into the
        // preview's required idEksportu.
        Long idNowegoEksportu = tworcaEksportuDoBIG.przygotujEksportNaDzien(parametry);
        return new RedirectResolution(PodgladEksportuAction.class).addParameter("idEksportu", idNowegoEksportu);
    }

}
