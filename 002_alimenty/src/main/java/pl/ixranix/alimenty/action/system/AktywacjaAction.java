package pl.ixranix.alimenty.action.system;

import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;

import pl.ixranix.alimenty.generic.GenericAction;

/**
 * Prowadzi z akcji Stripes do strony aktywacji licencji; po aktywacji strona wraca pod adres
 * akcjaDoKtorejPowrocic (ścieżka w kontekście aplikacji, zaczynająca się od "/").
 */
public class AktywacjaAction extends GenericAction {

    private String akcjaDoKtorejPowrocic;

    @DefaultHandler
    public Resolution formatkaAktywacji() {
        RedirectResolution resolution = new RedirectResolution("/jsf/system/aktywacja.xhtml");
        if (akcjaDoKtorejPowrocic != null) {
            resolution.addParameter("akcjaDoKtorejPowrocic", akcjaDoKtorejPowrocic);
        }
        return resolution;
    }

    public String getAkcjaDoKtorejPowrocic() {
        return akcjaDoKtorejPowrocic;
    }

    public void setAkcjaDoKtorejPowrocic(String akcjaDoKtorejPowrocic) {
        this.akcjaDoKtorejPowrocic = akcjaDoKtorejPowrocic;
    }
}
