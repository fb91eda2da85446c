/*
 * Stripes TypeConverter that loads a DecyzjaWsNaleznosci by the integer id found in a request
 * parameter, using the injected DAO. Empty or null input gives null. Non-numeric input throws
 * NumberFormatException from Integer.parseInt instead of adding a ValidationError.
 */
package pl.ixranix.alimenty.generic.typeconverters.model;

import com.google.common.base.Strings;

import java.util.Collection;
import java.util.Locale;

import javax.inject.Inject;

import net.sourceforge.stripes.validation.TypeConverter;
import net.sourceforge.stripes.validation.ValidationError;

import pl.ixranix.alimenty.dao.DecyzjaWsNaleznosciDAO;
import pl.ixranix.alimenty.model.DecyzjaWsNaleznosci;

public class DecyzjaWsNaleznosciConverter implements TypeConverter<DecyzjaWsNaleznosci> {

    @Inject
    private DecyzjaWsNaleznosciDAO decyzjaWsNaleznosciDAO;

    @Override
    public void setLocale(Locale locale) {
    }

    @Override
    public DecyzjaWsNaleznosci convert(String input, Class<? extends DecyzjaWsNaleznosci> type, Collection<ValidationError> errors) {
        if (!Strings.isNullOrEmpty(input)) {
            // Whatever the DAO returns for the id, including null when nothing matches, is passed
            // straight back to Stripes.
            return decyzjaWsNaleznosciDAO.znajdzPoId(Integer.parseInt(input));
        }
        return null;
    }

}
