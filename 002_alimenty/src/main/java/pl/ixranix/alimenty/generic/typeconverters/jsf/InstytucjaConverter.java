/*
 * Converts Instytucja entities for JSF by numeric id, loading them through InstytucjaDAO on
 * submit. It is registered for the class and under the name instytucjaConverter, so pages can also
 * reference it explicitly.
 */
package pl.ixranix.alimenty.generic.typeconverters.jsf;

import com.google.common.base.Strings;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;
import javax.faces.convert.FacesConverter;
import javax.inject.Inject;

import pl.ixranix.alimenty.dao.InstytucjaDAO;
import pl.ixranix.alimenty.model.Instytucja;

@FacesConverter(forClass = Instytucja.class, value = "instytucjaConverter")
public class InstytucjaConverter implements Converter<Instytucja> {

    @Inject
    private InstytucjaDAO instytucjaDAO;

    @Override
    public Instytucja getAsObject(FacesContext context, UIComponent component, String value) throws ConverterException {
        if (Strings.isNullOrEmpty(value)) {
            return null;
        }
        // "9" becomes 9 for the lookup. Non-numeric input makes Integer.valueOf throw
        // NumberFormatException.
        return instytucjaDAO.znajdzPoId(Integer.valueOf(value));
    }

    @Override
    public String getAsString(FacesContext context, UIComponent component, Instytucja instytucja) throws ConverterException {
        return instytucja.getId().toString();
    }
}
