package pl.ixranix.alimenty.utils.jsf;

import java.beans.FeatureDescriptor;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.el.ELContext;
import javax.el.ELResolver;

/**
 * A select-many input bound to a Map entry (#{bean.mapa[klucz]}) gets from Mojarra a value of the
 * type the EL reports for it, and the container's MapELResolver reports Object for any entry; for
 * Object Mojarra sets a String[] into the map. For an entry that holds a List this resolver reports
 * List, so the entry gets a List again; it resolves no variables or values.
 */
public class ListaWMapieELResolver extends ELResolver {

    @Override
    public Class<?> getType(ELContext context, Object base, Object property) {
        if (base instanceof Map && ((Map<?, ?>) base).get(property) instanceof List) {
            context.setPropertyResolved(base, property);
            return List.class;
        }
        return null;
    }

    @Override
    public Object getValue(ELContext context, Object base, Object property) {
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
        return null;
    }
}
