/*
 * Redirects to the help page, turning an optional bound label into a URL fragment so the page can
 * open at that anchor.
 */
package pl.ixranix.alimenty.action.system;

import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.UrlBinding;

import pl.ixranix.alimenty.generic.GenericAction;

@UrlBinding("/Pomoc.action")
public class PomocAction extends GenericAction
{
    private String etykieta;

    public Resolution pomoc()
    {
        if (etykieta != null)
        {
            // For the label "faq" the target is "/jsp/pomoc/index.jsp?#faq"; with no label it is
            // "/jsp/pomoc/index.jsp?". The field itself is rewritten, so the getter then returns
            // the prefixed value.
            etykieta = "#" + etykieta;
            setEtykieta(etykieta);
        }
        else
            setEtykieta("");

        return new RedirectResolution("/jsp/pomoc/index.jsp?" + getEtykieta());
    }

    public void setEtykieta(String etykieta)
    {
        this.etykieta = etykieta;
    }

    public String getEtykieta()
    {
        return etykieta;
    }

}
