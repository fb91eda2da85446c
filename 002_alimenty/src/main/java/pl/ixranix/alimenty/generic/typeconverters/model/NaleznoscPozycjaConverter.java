/*
 * Stripes TypeConverter that resolves a NaleznoscPozycja by integer id. It uses
 * DecyzjaWsNaleznosciDAO, which serves these line items as well as the decisions. Empty or null
 * input gives null.
 */
package pl.ixranix.alimenty.generic.typeconverters.model;

import com.google.common.base.Strings;

import java.util.Collection;
import java.util.Locale;

import javax.inject.Inject;

import net.sourceforge.stripes.validation.TypeConverter;
import net.sourceforge.stripes.validation.ValidationError;

import pl.ixranix.alimenty.dao.DecyzjaWsNaleznosciDAO;
import pl.ixranix.alimenty.model.NaleznoscPozycja;

public class NaleznoscPozycjaConverter implements TypeConverter<NaleznoscPozycja> {

    @Inject
    private DecyzjaWsNaleznosciDAO decyzjaWsNaleznosciDAO;

    @Override
    public void setLocale(Locale locale) {
    }

    @Override
    public NaleznoscPozycja convert(String input, Class<? extends NaleznoscPozycja> type, Collection<ValidationError> errors) {
        if (!Strings.isNullOrEmpty(input)) {
            // Non-numeric input throws NumberFormatException from Integer.parseInt. Otherwise the
            // DAO's lookup result, possibly null, is returned as is.
            return decyzjaWsNaleznosciDAO.znajdzPozycjeNaleznosciPoId(Integer.parseInt(input));
        }
        return null;
    }

}
