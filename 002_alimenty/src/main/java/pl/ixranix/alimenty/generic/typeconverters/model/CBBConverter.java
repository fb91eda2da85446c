/*
 * Stripes TypeConverter that turns a request parameter holding a numeric id into a CBB. It builds
 * a probe CBB carrying only that id and passes it to the mapper's pobierz, whose result is
 * returned. Empty input gives null.
 */
package pl.ixranix.alimenty.generic.typeconverters.model;

import com.google.common.base.Strings;

import java.util.Collection;
import java.util.Locale;

import javax.inject.Inject;

import net.sourceforge.stripes.validation.TypeConverter;
import net.sourceforge.stripes.validation.ValidationError;

import pl.ixranix.alimenty.empatia.cbb.mapper.CBBMapper;
import pl.ixranix.alimenty.empatia.cbb.model.CBB;

public class CBBConverter implements TypeConverter<CBB> {

    @Inject
    private CBBMapper cbbMapper;

    /**
     * The locale is ignored because the id is parsed as plain digits.
     */
    @Override
    public void setLocale(Locale locale) {
    }

    @Override
    public CBB convert(String input, Class<? extends CBB> type, Collection<ValidationError> errors) {
        if (!Strings.isNullOrEmpty(input)) {
            CBB cbb = new CBB();
            // Long.parseLong throws NumberFormatException for text such as "5a"; the errors
            // collection is never filled.
            cbb.setId(Long.parseLong(input));
            return cbbMapper.pobierz(cbb);
        }
        return null;
    }

}
