/*
 * Stripes TypeConverter that resolves a Decyzja from a numeric request parameter through the
 * injected DAO. Empty or null input gives null. Non-numeric text throws NumberFormatException,
 * because the errors collection is never used.
 */
package pl.ixranix.alimenty.generic.typeconverters.model;

import com.google.common.base.Strings;

import java.util.Collection;
import java.util.Locale;

import javax.inject.Inject;

import net.sourceforge.stripes.validation.TypeConverter;
import net.sourceforge.stripes.validation.ValidationError;

import pl.ixranix.alimenty.dao.DecyzjaDAO;
import pl.ixranix.alimenty.model.Decyzja;

public class DecyzjaConverter implements TypeConverter<Decyzja> {

    @Inject
    private DecyzjaDAO decyzjaDAO;

    @Override
    public void setLocale(Locale locale) {
    }

    @Override
    public Decyzja convert(String input, Class<? extends Decyzja> type, Collection<ValidationError> errors) {
        if (!Strings.isNullOrEmpty(input)) {
            // For input "15", the DAO is asked for id 15, and its result, possibly null, is
            // returned unchanged.
            return decyzjaDAO.znajdzPoId(Integer.parseInt(input));
        }
        return null;
    }

}
