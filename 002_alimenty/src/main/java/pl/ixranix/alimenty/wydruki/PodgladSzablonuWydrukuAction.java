/*
 * Previews a print template: the handler puts the template's content, with its FTL blocks, into
 * the session under the key "wydruk" and then forwards to the generic print page.
 */
package pl.ixranix.alimenty.wydruki;

import lombok.Getter;
import lombok.Setter;

import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.UrlBinding;

import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.model.SzablonWydruku;

@UrlBinding("/PodgladSzablonuWydruku.action")
public class PodgladSzablonuWydrukuAction extends GenericAction {

    @Getter
    @Setter
    private SzablonWydruku szablon;

    @DefaultHandler
    public Resolution podglad() {
        // szablon is filled by request binding, so it stays null when no szablon parameters were
        // sent.
        context.setSessionAttribute("wydruk", szablon.getTrescZBlokamiFtl());
        return new ForwardResolution("/jsp/wydruk/genericWydruk.jsp");
    }
}
