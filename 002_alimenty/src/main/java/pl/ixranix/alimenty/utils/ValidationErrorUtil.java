/*
 * Turns business-logic messages into error reports for two web layers: Stripes validation errors,
 * and JSF global messages added through OmniFaces, either for the current request or into the
 * flash. Each Komunikat passes on its message text and parameters unchanged.
 */
package pl.ixranix.alimenty.utils;

import java.util.ArrayList;
import java.util.List;

import net.sourceforge.stripes.validation.LocalizableError;
import net.sourceforge.stripes.validation.SimpleError;
import net.sourceforge.stripes.validation.ValidationError;

import org.omnifaces.util.Messages;

public class ValidationErrorUtil {

    public static List<ValidationError> konwertuj(List<Komunikat> komunikaty) {
        List<ValidationError> errors = new ArrayList<ValidationError>();
        // Output order follows input order, with one error per message, and an empty input gives
        // an empty list.
        for (Komunikat komunikat : komunikaty) {
            if (komunikat instanceof LokalizowanyKomunikat) {
                errors.add(new LocalizableError(komunikat.getMessage(), komunikat.getParams()));
            } else {
                errors.add(new SimpleError(komunikat.getMessage(), komunikat.getParams()));
            }
        }
        return errors;
    }

    public static void dodajBledy(BladLogikiBiznesowej blb) {
        for (Komunikat komunikat : blb.getKomunikaty()) {
            // OmniFaces fills the message placeholders from the parameters in MessageFormat style.
            Messages.addGlobalError(komunikat.getMessage(), komunikat.getParams());
        }
    }

    public static void dodajBledyDoFlash(BladLogikiBiznesowej blb) {
        for (Komunikat komunikat : blb.getKomunikaty()) {
            // Flash messages survive a redirect to the next view, which those from dodajBledy do
            // not.
            Messages.addFlashGlobalError(komunikat.getMessage(), komunikat.getParams());
        }
    }
}
