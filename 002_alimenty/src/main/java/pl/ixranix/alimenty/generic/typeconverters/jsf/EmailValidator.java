/*
 * Validates an optional e-mail field. Blank input passes, and any other input must be accepted by
 * JavaMail's InternetAddress parser in strict mode, or validation fails with an error message that
 * names the rejected address.
 */
package pl.ixranix.alimenty.generic.typeconverters.jsf;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.validator.FacesValidator;
import javax.faces.validator.Validator;
import javax.faces.validator.ValidatorException;
import javax.mail.internet.InternetAddress;

import org.omnifaces.util.Messages;

import xades4j.utils.StringUtils;

@FacesValidator("emailValidator")
public class EmailValidator implements Validator<String> {

    @Override
    public void validate(FacesContext facesContext, UIComponent uiComponent, String adres) throws ValidatorException {
        if (StringUtils.isNullOrEmptyString(adres)) {
            return;
        }
        try {
            // ścisła walidacja składni adresu
            new InternetAddress(adres, true);
        } catch (Exception e) {
            // Every parse failure becomes a faces error message, not only AddressException.
            // OmniFaces fills {0} with the text that was entered.
            throw new ValidatorException(Messages.createError("Podany adres e-mail: {0} jest nieprawidłowy!", adres));
        }
    }

}
