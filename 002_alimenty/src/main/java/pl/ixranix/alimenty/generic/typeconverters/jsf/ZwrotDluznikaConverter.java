/*
 * Converts a DluznikZwrot to its id for JSF and back, fetching it through the injected
 * DluznikZwrotMapper on submit. Empty submitted text yields null, and a record without an id
 * renders as "".
 */
package pl.ixranix.alimenty.generic.typeconverters.jsf;

import com.google.common.base.Strings;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;
import javax.faces.convert.FacesConverter;
import javax.inject.Inject;

import pl.ixranix.alimenty.mapper.DluznikZwrotMapper;
import pl.ixranix.alimenty.model.DluznikZwrot;

@FacesConverter(forClass = DluznikZwrot.class)
public class ZwrotDluznikaConverter implements Converter<DluznikZwrot> {

    @Inject
    private DluznikZwrotMapper dluznikZwrotDAO;

    @Override
    public DluznikZwrot getAsObject(FacesContext facesContext, UIComponent uiComponent, String id) throws ConverterException {
        if (Strings.isNullOrEmpty(id)) {
            return null;
        }
        // A non-numeric id fails in Integer.valueOf with NumberFormatException instead of a
        // ConverterException.
        return dluznikZwrotDAO.znajdzPoId(Integer.valueOf(id));
    }

    @Override
    public String getAsString(FacesContext facesContext, UIComponent uiComponent, DluznikZwrot zwrot) throws ConverterException {
        // The record itself must be non-null; only a missing id is mapped to "".
        return zwrot.getId() == null ? "" : zwrot.getId().toString();
    }

}
