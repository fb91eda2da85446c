/*
 * Stripes TypeConverter that turns a numeric request parameter into a DluznikZwrot through the
 * injected mapper, held in a field named dluznikZwrotDAO. Empty or null input gives null, and the
 * errors collection is left untouched.
 */
package pl.ixranix.alimenty.generic.typeconverters.model;

import com.google.common.base.Strings;

import java.util.Collection;
import java.util.Locale;

import javax.inject.Inject;

import net.sourceforge.stripes.validation.TypeConverter;
import net.sourceforge.stripes.validation.ValidationError;

import pl.ixranix.alimenty.mapper.DluznikZwrotMapper;
import pl.ixranix.alimenty.model.DluznikZwrot;

public class DluznikZwrotConverter implements TypeConverter<DluznikZwrot> {

    @Inject
    private DluznikZwrotMapper dluznikZwrotDAO;

    @Override
    public void setLocale(Locale locale) {

    }

    @Override
    public DluznikZwrot convert(String id, Class<? extends DluznikZwrot> aClass, Collection<ValidationError> collection) {
        if (!Strings.isNullOrEmpty(id)) {
            // Integer.valueOf throws NumberFormatException for text like "3z"; the exception
            // propagates to Stripes.
            return dluznikZwrotDAO.znajdzPoId(Integer.valueOf(id));
        }
        return null;
    }

}
