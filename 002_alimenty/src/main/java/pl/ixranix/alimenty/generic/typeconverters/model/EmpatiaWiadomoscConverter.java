/*
 * Stripes TypeConverter that loads a Wiadomosc from a request parameter through the injected
 * WiadomoscMapper. The id is parsed as a long, not an int, so values above 2147483647 still parse.
 * Empty or null input gives null.
 */
package pl.ixranix.alimenty.generic.typeconverters.model;

import com.google.common.base.Strings;

import java.util.Collection;
import java.util.Locale;

import javax.inject.Inject;

import net.sourceforge.stripes.validation.TypeConverter;
import net.sourceforge.stripes.validation.ValidationError;

import pl.ixranix.alimenty.empatia.mapper.WiadomoscMapper;
import pl.ixranix.alimenty.empatia.model.Wiadomosc;

public class EmpatiaWiadomoscConverter implements TypeConverter<Wiadomosc> {

    @Inject
    private WiadomoscMapper wiadomoscMapper;

    @Override
    public void setLocale(Locale locale) {
    }

    @Override
    public Wiadomosc convert(String input, Class<? extends Wiadomosc> type, Collection<ValidationError> errors) {
        if (!Strings.isNullOrEmpty(input)) {
            // Text that is not a valid long throws NumberFormatException, and no ValidationError
            // is recorded.
            return wiadomoscMapper.znajdzPoId(Long.valueOf(input));
        }
        return null;
    }

}
