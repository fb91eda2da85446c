/*
 * REST endpoint at /slowa that returns, as JSON named slownik, the words of the dictionary given
 * by the nazwaSlownika request parameter.
 */
package pl.ixranix.alimenty.action.slowo;

import javax.inject.Inject;

import lombok.Getter;
import lombok.Setter;

import net.sourceforge.stripes.action.GET;
import net.sourceforge.stripes.action.JsonResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.RestActionBean;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.validation.Validate;

import pl.ixranix.alimenty.dao.SlowoDAO;
import pl.ixranix.alimenty.generic.GenericAction;

@RestActionBean
@UrlBinding("/slowa")
public class SlowaAction extends GenericAction {

    @Inject
    private SlowoDAO slowoDAO;

    /**
     * Required only for the slowa event; when it is absent, Stripes validation stops the request
     * before the DAO is called.
     */
    @Setter
    @Validate(required = true, on = "slowa")
    @Getter
    private String nazwaSlownika;

    @GET
    public Resolution slowa() {
        return new JsonResolution(slowoDAO.znajdzSlowaDlaSlownika(nazwaSlownika), "slownik");
    }
}
