package pl.ixranix.alimenty.utils.jsf;

import java.beans.FeatureDescriptor;
import java.util.Iterator;

import javax.el.ELContext;
import javax.el.ELResolver;

/**
 * With javax.faces.INTERPRET_EMPTY_STRING_SUBMITTED_VALUES_AS_NULL an empty form field gives null,
 * but the EL of the container (EL 3.0) coerces a null set into a String property back to "". This
 * resolver keeps that null; it resolves no variables or properties.
 */
public class PustyTekstJakoNullELResolver extends ELResolver {

    @Override
    public Object convertToType(ELContext context, Object obj, Class<?> targetType) {
        if (obj == null && String.class.equals(targetType)) {
            context.setPropertyResolved(true);
        }
        return null;
    }

    @Override
    public Object getValue(ELContext context, Object base, Object property) {
        return null;
    }

    @Override
    public Class<?> getType(ELContext context, Object base, Object property) {
        return null;
    }

    @Override
    public void setValue(ELContext context, Object base, Object property, Object value) {
    }

    @Override
    public boolean isReadOnly(ELContext context, Object base, Object property) {
        return false;
    }

    @Override
    public Iterator<FeatureDescriptor> getFeatureDescriptors(ELContext context, Object base) {
        return null;
    }

    @Override
    public Class<?> getCommonPropertyType(ELContext context, Object base) {
        return String.class;
    }
}
