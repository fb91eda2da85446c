/*
 * Sends the browser from a form page on to another application path. The default event forwards to
 * the form JSP, and ttRaporty redirects to the path bound into nazwaAplikacji.
 */
package pl.ixranix.alimenty.action.raporty.external;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sourceforge.stripes.action.After;
import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.controller.LifecycleStage;

import org.apache.commons.lang.StringUtils;

import pl.ixranix.alimenty.generic.GenericAction;

@UrlBinding("/RaportyTT.action")
public class RaportyTTAction extends GenericAction {

    private String nazwaAplikacji;

    /**
     * Runs after Stripes binds the request parameters, so an empty or absent nazwaAplikacji
     * becomes "/raporty" for every event.
     */
    @After(stages = LifecycleStage.BindingAndValidation)
    public void ustawDomyslna() {
        if (StringUtils.isEmpty(nazwaAplikacji)) {
            nazwaAplikacji = "/raporty";
        }
    }
    
    
    @DefaultHandler
    public Resolution formularz() {
        return new ForwardResolution("/jsp/raporty/external/ttRaporty.jsp");
    }

    public Resolution ttRaporty() {
        return new Resolution() {

            public void execute(HttpServletRequest request, HttpServletResponse response) throws Exception {
                String cel = nazwaAplikacji;
                if (cel == null || !cel.startsWith("/") || cel.startsWith("//") || cel.startsWith("/\\")) {
                    cel = "/raporty";
                }
                response.sendRedirect(cel);
            }

        };
    }

    public String getNazwaAplikacji() {
        return nazwaAplikacji;
    }

    public void setNazwaAplikacji(String nazwaAplikacji) {
        this.nazwaAplikacji = nazwaAplikacji;
    }
   
}
