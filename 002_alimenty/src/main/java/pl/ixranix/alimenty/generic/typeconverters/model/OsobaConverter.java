/*
 * Stripes TypeConverter that turns a numeric request parameter into an Osoba loaded through the
 * injected OsobaDAO. Empty or null input gives null, and the errors collection is never written.
 */
package pl.ixranix.alimenty.generic.typeconverters.model;

import com.google.common.base.Strings;

import java.util.Collection;
import java.util.Locale;

import javax.inject.Inject;

import net.sourceforge.stripes.validation.TypeConverter;
import net.sourceforge.stripes.validation.ValidationError;

import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.model.Osoba;

public class OsobaConverter implements TypeConverter<Osoba> {

    @Inject
    private OsobaDAO osobaDAO;

    @Override
    public void setLocale(Locale locale) {
    }

    @Override
    public Osoba convert(String input, Class<? extends Osoba> type, Collection<ValidationError> errors) {
        if (!Strings.isNullOrEmpty(input)) {
            // Integer.parseInt throws NumberFormatException on non-numeric text. The DAO's result
            // for a valid id is returned unchanged, null included.
            return osobaDAO.znajdzPoId(Integer.parseInt(input));
        }
        return null;
    }

}
