package pl.ixranix.alimenty.utils.jsf;

import javax.el.ELContext;
import javax.el.TypeConverter;

/**
 * With javax.faces.INTERPRET_EMPTY_STRING_SUBMITTED_VALUES_AS_NULL an empty form field gives null,
 * but the EL of the container (EL 3.0) coerces a null set into a String property back to "". This
 * resolver keeps that null; it resolves no variables or properties.
 */
public class PustyTekstJakoNullELResolver extends TypeConverter {

    @Override
    public Object convertToType(ELContext context, Object obj, Class<?> targetType) {
        if (obj == null && String.class.equals(targetType)) {
            context.setPropertyResolved(true);
        }
        return null;
    }
}
