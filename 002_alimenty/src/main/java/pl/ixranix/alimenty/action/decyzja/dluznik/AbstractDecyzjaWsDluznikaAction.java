/*
 * Publishes the decision kinds a subclass supports as a request attribute named
 * obslugiwaneRodzajeDecyzji. Before each handler runs, the array from getObslugiwaneRodzaje is
 * turned into label/value pairs for the page.
 */
package pl.ixranix.alimenty.action.decyzja.dluznik;

import java.util.ArrayList;
import java.util.List;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.controller.LifecycleStage;

import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.model.enums.RodzajDecyzjiWsDluznika;
import pl.ixranix.alimenty.utils.LabelValueBean;

abstract class AbstractDecyzjaWsDluznikaAction extends GenericAction {
    
    @Before(stages = LifecycleStage.ResolutionExecution)
    public void setObslugiwaneRodzajeLabelValueBean() {
        RodzajDecyzjiWsDluznika[] obslugiwaneRodzaje = this.getObslugiwaneRodzaje();
        // A null array leaves the attribute unset. For UZYTKOWNIKA the list holds one pair: the
        // label from getNazwa() and the value "UZYTKOWNIKA", the enum constant name.
        if (obslugiwaneRodzaje != null) {
            List<LabelValueBean> listaRodzajow = new ArrayList<LabelValueBean>();
            for (RodzajDecyzjiWsDluznika rodzaj : obslugiwaneRodzaje)
                listaRodzajow.add(new LabelValueBean(rodzaj.getNazwa(), rodzaj.name()));
            context.setRequestAttribute("obslugiwaneRodzajeDecyzji", listaRodzajow);
        }
    }
    
    protected abstract RodzajDecyzjiWsDluznika[] getObslugiwaneRodzaje();
}
