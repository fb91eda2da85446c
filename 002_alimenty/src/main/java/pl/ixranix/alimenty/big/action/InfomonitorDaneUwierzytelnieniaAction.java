/*
 * Stripes action for maintaining the single stored set of Infomonitor credentials: client id,
 * operator id and password. Before binding on every event the stored record is loaded, so request
 * parameters are bound onto it. formularz forwards to the edit form showing it. zapisz checks that
 * the password was repeated correctly, copies the client id into idJedOrgKli, saves through
 * BIGUwierzytelnienieDAO and redirects back to the form.
 */
package pl.ixranix.alimenty.big.action;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.LocalizableMessage;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.integration.spring.SpringBean;
import net.sourceforge.stripes.validation.LocalizableError;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;
import net.sourceforge.stripes.validation.ValidationErrors;
import net.sourceforge.stripes.validation.ValidationMethod;

import pl.ixranix.alimenty.big.dao.BIGUwierzytelnienieDAO;
import pl.ixranix.alimenty.big.mapper.BIGMapper;
import pl.ixranix.alimenty.big.model.InfomonitorDaneDoUwierzytelnienia;
import pl.ixranix.alimenty.generic.GenericAction;

public class InfomonitorDaneUwierzytelnieniaAction extends GenericAction {

    @SpringBean
    private BIGMapper bigMapper;

    @SpringBean
    private BIGUwierzytelnienieDAO bigUwierzytelnienieDAO;

    /**
     * Length limits: client id up to 13 characters, operator id and password up to 16 each. All
     * three are required only when validation runs, not for formularz.
     */
    @ValidateNestedProperties({
        @Validate(field = "idKlienta", required = true, maxlength = 13),
        @Validate(field = "idOperatora", required = true, maxlength = 16),
        @Validate(field = "haslo", required = true, maxlength = 16)
    })
    private InfomonitorDaneDoUwierzytelnienia infomonitorDaneDoUwierzytelnienia;

    @Validate(required = true)
    private String powtorzoneHaslo;

    /**
     * With no "on" attribute this runs for every event, before binding. Submitted fields overwrite
     * the stored values and anything not submitted keeps its saved value.
     */
    @Before(stages = LifecycleStage.BindingAndValidation)
    public void ustawDane() {
        infomonitorDaneDoUwierzytelnienia = bigMapper.pobierzDaneDoUwierzytelnieniaInfomonitor();
    }

    @DefaultHandler
    @DontValidate
    public Resolution formularz() {
        return new ForwardResolution("/jsp/big/uwierzytelnienie/infomonitorUwierzytelnienie.jsp");
    }

    /**
     * For zapisz only; the repeated password is compared with the bound password, e.g. "abc"
     * against "abd" adds an error on the powtorzoneHaslo field.
     */
    @ValidationMethod(on = "zapisz")
    public void sprawdzPowtorzoneHaslo(ValidationErrors errors) {
        if (!powtorzoneHaslo.equals(infomonitorDaneDoUwierzytelnienia.getHaslo())) {
            errors.add("powtorzoneHaslo", new LocalizableError("powtorzoneHasloZle"));
        }
    }

    public Resolution zapisz() {
        // idJedOrgKli is always saved equal to idKlienta; the form does not edit it separately.
        infomonitorDaneDoUwierzytelnienia.setIdJedOrgKli(infomonitorDaneDoUwierzytelnienia.getIdKlienta());
        bigUwierzytelnienieDAO.wstaw(infomonitorDaneDoUwierzytelnienia);
        context.getMessages().add(new LocalizableMessage("daneZapisane"));
        // Redirect without parameters, since the stored record is global and reloaded by
        // ustawDane.
        return new RedirectResolution(getClass());
    }

    public void setInfomonitorDaneDoUwierzytelnienia(InfomonitorDaneDoUwierzytelnienia infomonitorDaneDoUwierzytelnienia) {
        this.infomonitorDaneDoUwierzytelnienia = infomonitorDaneDoUwierzytelnienia;
    }

    public InfomonitorDaneDoUwierzytelnienia getInfomonitorDaneDoUwierzytelnienia() {
        return infomonitorDaneDoUwierzytelnienia;
    }

    public void setPowtorzoneHaslo(String powtorzoneHaslo) {
        this.powtorzoneHaslo = powtorzoneHaslo;
    }

    public String getPowtorzoneHaslo() {
        return powtorzoneHaslo;
    }
}
