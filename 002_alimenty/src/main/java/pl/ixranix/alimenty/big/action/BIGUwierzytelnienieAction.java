/*
 * Stripes action for viewing and saving the login and password stored for a BIG object. formularz
 * loads the stored credentials after binding so the form shows them. zapisz validates them,
 * persists them through BIGUwierzytelnienieDAO and redirects back to this action with the same
 * big. The password must be typed twice. sprawdzPowtorzoneHaslo rejects the save when the two
 * entries differ.
 */
package pl.ixranix.alimenty.big.action;

import net.sourceforge.stripes.action.After;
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
import pl.ixranix.alimenty.big.model.BIG;
import pl.ixranix.alimenty.big.model.BIGDaneDoUwierzytelnienia;
import pl.ixranix.alimenty.generic.GenericAction;

public class BIGUwierzytelnienieAction extends GenericAction {

    @SpringBean
    private BIGMapper bigMapper;

    @SpringBean
    private BIGUwierzytelnienieDAO bigUwierzytelnienieDAO;

    /**
     * Login and password are required only for validated events; formularz skips validation.
     */
    @ValidateNestedProperties({
        @Validate( field = "login", required = true),
        @Validate( field = "haslo", required = true)})
    private BIGDaneDoUwierzytelnienia bigDaneDoUwierzytelnienia;

    @Validate(required = true)
    private String powtorzoneHaslo;

    @Validate(required = true)
    private BIG big;

    /**
     * Runs after binding for formularz only. It replaces whatever was bound with the credentials
     * stored for big, so the form starts from the saved values.
     */
    @After(on = "formularz", stages = LifecycleStage.BindingAndValidation)
    public void przedFormularzem() {
        bigDaneDoUwierzytelnienia = bigMapper.pobierzDaneDoUwierzytelnienia(big);
    }

    @DontValidate
    @DefaultHandler
    public Resolution formularz() {
        return new ForwardResolution("/jsp/big/uwierzytelnienie/bigUwierzytelnienie.jsp");
    }

    /**
     * Stripes runs this only for zapisz and, by its default, only after the required checks
     * passed, so both strings are non-null here.
     */
    @ValidationMethod(on = "zapisz")
    public void sprawdzPowtorzoneHaslo(ValidationErrors errors) {
        if (!powtorzoneHaslo.equals(bigDaneDoUwierzytelnienia.getHaslo())) {
            errors.add("powtorzoneHaslo", new LocalizableError("powtorzoneHasloZle"));
        }
    }

    /**
     * The message is kept across the redirect by Stripes' flash scope. The big parameter lets the
     * redirected formularz load the same object's credentials.
     */
    public Resolution zapisz() {
        bigUwierzytelnienieDAO.wstaw(bigDaneDoUwierzytelnienia, big);
        context.getMessages().add(new LocalizableMessage("daneZapisane"));
        return new RedirectResolution(getClass()).addParameter("big", big);
}

    public void setBigDaneDoUwierzytelnienia(BIGDaneDoUwierzytelnienia bigDaneDoUwierzytelnienia) {
        this.bigDaneDoUwierzytelnienia = bigDaneDoUwierzytelnienia;
    }

    public BIGDaneDoUwierzytelnienia getBigDaneDoUwierzytelnienia() {
        return bigDaneDoUwierzytelnienia;
    }

    public void setPowtorzoneHaslo(String powtorzoneHaslo) {
        this.powtorzoneHaslo = powtorzoneHaslo;
    }

    public String getPowtorzoneHaslo() {
        return powtorzoneHaslo;
    }

    public void setBig(BIG big) {
        this.big = big;
    }

    public BIG getBig() {
        return big;
    }
}
