/*
 * Loads the application named by the wniosek.id request parameter before Stripes binds the form,
 * so the action and its view work on the stored record.
 */
package pl.ixranix.alimenty.action.dokument;

import javax.inject.Inject;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.controller.LifecycleStage;

import org.apache.commons.lang.StringUtils;

import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.model.Wniosek;

@UrlBinding("/Dokument.action")
public class DokumentAction extends GenericAction {

    private Wniosek wniosek;

    @Inject
    private WniosekDAO wniosekDAO;

    @Before(stages = LifecycleStage.BindingAndValidation)
    public void preBind() throws DAOException {
        String idWniosku = context.getRequestParameter("wniosek.id");
        if (StringUtils.isNotEmpty(idWniosku)) {
            // A missing or empty id leaves wniosek null. A non-numeric id throws
            // NumberFormatException. Stripes later binds wniosek.* parameters through getWniosek
            // into this loaded object.
            wniosek = wniosekDAO.znajdzPoId(new Integer(idWniosku));
        }
    }

    public Wniosek getWniosek() {
        return wniosek;
    }

    public void setWniosek(Wniosek wniosek) {
        this.wniosek = wniosek;
    }
}
