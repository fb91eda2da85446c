/*
 * Stripes TypeConverter that resolves a NaleznoscZaOkres by integer id through
 * DecyzjaWsNaleznosciDAO, the same DAO used for decisions and line items. Empty or null input
 * gives null.
 */
package pl.ixranix.alimenty.generic.typeconverters.model;

import com.google.common.base.Strings;

import java.util.Collection;
import java.util.Locale;

import javax.inject.Inject;

import net.sourceforge.stripes.validation.TypeConverter;
import net.sourceforge.stripes.validation.ValidationError;

import pl.ixranix.alimenty.dao.DecyzjaWsNaleznosciDAO;
import pl.ixranix.alimenty.model.NaleznoscZaOkres;

public class NaleznoscZaOkresConverter implements TypeConverter<NaleznoscZaOkres> {

    @Inject
    private DecyzjaWsNaleznosciDAO decyzjaWsNaleznosciDAO;

    @Override
    public void setLocale(Locale locale) {
    }

    @Override
    public NaleznoscZaOkres convert(String input, Class<? extends NaleznoscZaOkres> type, Collection<ValidationError> errors) {
        if (!Strings.isNullOrEmpty(input)) {
            // For "42", the DAO's znajdzNaleznoscZaOkresPoId(42) result is returned. Text like
            // "4x" throws NumberFormatException instead of adding a ValidationError.
            return decyzjaWsNaleznosciDAO.znajdzNaleznoscZaOkresPoId(Integer.parseInt(input));
        }
        return null;
    }

}
