/*
 * Converts ListaWyplat entities for JSF by numeric id: getAsString writes the id, and getAsObject
 * reads it back and loads the list through ListaWyplatDAO. A null list renders as an empty string,
 * which maps back to null. Registration is by class only.
 */
package pl.ixranix.alimenty.generic.typeconverters.jsf;

import com.google.common.base.Strings;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;
import javax.faces.convert.FacesConverter;
import javax.inject.Inject;

import pl.ixranix.alimenty.dao.ListaWyplatDAO;
import pl.ixranix.alimenty.model.ListaWyplat;

@FacesConverter(forClass = ListaWyplat.class)
public class ListaWyplatConverter implements Converter<ListaWyplat> {

    @Inject
    private ListaWyplatDAO listaWyplatDAO;

    @Override
    public ListaWyplat getAsObject(FacesContext context, UIComponent component, String id) throws ConverterException {
        if (Strings.isNullOrEmpty(id)){
            return null;
        }
        return listaWyplatDAO.znajdzPoId(Integer.valueOf(id));
    }

    @Override
    public String getAsString(FacesContext context, UIComponent component, ListaWyplat lista) throws ConverterException {
        // Without this check a null value would fail on getId(). The "" returned here is what
        // getAsObject turns back into null.
        if (lista == null) {
            return "";
        }
        return lista.getId().toString();
    }
}
