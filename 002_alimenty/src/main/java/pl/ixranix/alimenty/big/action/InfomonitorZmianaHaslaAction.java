/*
 * Stripes action that changes the Infomonitor operator password. formularz needs stored
 * credentials and pre-fills the operator id from them. Without credentials it redirects to
 * InfomonitorDaneUwierzytelnieniaAction. zmienHaslo first asks ZarzadcaHaslemInfomonitora to
 * change the password. Only on success is the new password saved locally through
 * BIGUwierzytelnienieDAO. Otherwise the result is shown as a global error on the same form.
 */
package pl.ixranix.alimenty.big.action;

import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.LocalizableMessage;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.integration.spring.SpringBean;
import net.sourceforge.stripes.validation.LocalizableError;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidationErrors;
import net.sourceforge.stripes.validation.ValidationMethod;

import pl.ixranix.alimenty.big.dao.BIGUwierzytelnienieDAO;
import pl.ixranix.alimenty.big.mapper.BIGMapper;
import pl.ixranix.alimenty.big.model.InfomonitorDaneDoUwierzytelnienia;
import pl.ixranix.alimenty.big.service.impl.infomonitor.ZarzadcaHaslemInfomonitora;
import pl.ixranix.alimenty.big.service.impl.infomonitor.ZarzadcaHaslemInfomonitora.RezultatZmianyHasla;
import pl.ixranix.alimenty.generic.GenericAction;

public class InfomonitorZmianaHaslaAction extends GenericAction {

    /**
     * One shared instance is returned by both formularz and zmienHaslo, so it must not be given
     * per-request parameters.
     */
    public static final ForwardResolution FORMULARZ_RESOLUTION = new ForwardResolution("/jsp/big/uwierzytelnienie/infomonitorZmianaHasla.jsp");

    @SpringBean
    private ZarzadcaHaslemInfomonitora zarzadcaHaslemInfomonitora;

    @SpringBean
    private BIGMapper bigMapper;

    @SpringBean
    private BIGUwierzytelnienieDAO bigUwierzytelnienieDAO;

    /**
     * Pre-filled by formularz, but for zmienHaslo the value comes from the submitted form.
     */
    @Validate(required = true)
    private String idOperatora;

    @Validate(required = true)
    private String stareHaslo;

    /**
     * 16 characters matches the password limit used when the credentials are first entered.
     */
    @Validate(required = true, maxlength = 16)
    private String noweHaslo;

    @Validate(required = true, maxlength = 16)
    private String powtorzoneHaslo;

    /**
     * Validation is skipped so the empty form can open. A null from the mapper means nothing has
     * been stored yet, and the user is sent to enter credentials first.
     */
    @DontValidate
    @DefaultHandler
    public Resolution formularz() {
        InfomonitorDaneDoUwierzytelnienia infomonitorDaneDoUwierzytelnienia = bigMapper.pobierzDaneDoUwierzytelnieniaInfomonitor();
        if (infomonitorDaneDoUwierzytelnienia == null) {
            context.getMessages().add(new LocalizableMessage("infomonitor.uzupelnijDaneUwierzytelnienia"));
            return new RedirectResolution(InfomonitorDaneUwierzytelnieniaAction.class);
        }
        idOperatora = infomonitorDaneDoUwierzytelnienia.getIdOperatora();
        return FORMULARZ_RESOLUTION;
    }

    /**
     * Only for zmienHaslo; a mismatch is a global error, so it is not tied to either field.
     */
    @ValidationMethod(on = "zmienHaslo")
    public void sprawdzHaslo(ValidationErrors errors) {
        if (!noweHaslo.equals(powtorzoneHaslo)) {
            errors.addGlobalError(new LocalizableError("powtorzoneHasloZle"));
        }
    }

    public Resolution zmienHaslo() {
        // The remote change comes first; the local copy is updated only after it returns
        // POPRAWNA_ZMIANA_HASLA, so a failed change leaves the stored password as it was.
        RezultatZmianyHasla rezultatZmianyHasla = zarzadcaHaslemInfomonitora.zmienHaslo(idOperatora, stareHaslo, noweHaslo);
        if (rezultatZmianyHasla == RezultatZmianyHasla.POPRAWNA_ZMIANA_HASLA) {
            bigUwierzytelnienieDAO.zmienHasloInfomonitora(noweHaslo);
            return new RedirectResolution(
                "/jsp/big/uwierzytelnienie/infomonitorZmienioneHaslo.jsp");
        }
        // Each other result maps to a message key by enum name, e.g. a constant X gives
        // "infomonitor.haslo.X". The form is forwarded, not redirected, so the error and field
        // values stay in this request.
        context.getValidationErrors().addGlobalError(new LocalizableError("infomonitor.haslo." + rezultatZmianyHasla.name()));
        return FORMULARZ_RESOLUTION;
    }

    public void setIdOperatora(String idOperatora) {
        this.idOperatora = idOperatora;
    }

    public String getIdOperatora() {
        return idOperatora;
    }

    public void setStareHaslo(String stareHaslo) {
        this.stareHaslo = stareHaslo;
    }

    public String getStareHaslo() {
        return stareHaslo;
    }

    public void setNoweHaslo(String noweHaslo) {
        this.noweHaslo = noweHaslo;
    }

    public String getNoweHaslo() {
        return noweHaslo;
    }

    public void setPowtorzoneHaslo(String powtorzoneHaslo) {
        this.powtorzoneHaslo = powtorzoneHaslo;
    }

    public String getPowtorzoneHaslo() {
        return powtorzoneHaslo;
    }
}
