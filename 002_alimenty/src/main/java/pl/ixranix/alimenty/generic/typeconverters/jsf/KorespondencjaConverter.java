/*
 * Converts Korespondencja entities for JSF by numeric id, loading them with KorespondencjaDAO. An
 * empty string stands for "no value" in both directions: a null entity or one without an id
 * renders as "", and "" is read back as null.
 */
package pl.ixranix.alimenty.generic.typeconverters.jsf;

import com.google.common.base.Strings;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;
import javax.faces.convert.FacesConverter;
import javax.inject.Inject;

import pl.ixranix.alimenty.dao.KorespondencjaDAO;
import pl.ixranix.alimenty.model.Korespondencja;

@FacesConverter(forClass = Korespondencja.class)
public class KorespondencjaConverter implements Converter<Korespondencja> {

    @Inject
    private KorespondencjaDAO korespondencjaDAO;

    @Override
    public Korespondencja getAsObject(FacesContext facesContext, UIComponent uiComponent, String id) throws ConverterException {
        if (Strings.isNullOrEmpty(id)) {
            return null;
        }
        return korespondencjaDAO.znajdzPoId(Integer.valueOf(id));
    }

    @Override
    public String getAsString(FacesContext facesContext, UIComponent uiComponent, Korespondencja korespondencja) throws ConverterException {
        // Checking null first keeps getId() from being called on a missing object. An entity with
        // id 6 renders as "6".
        return korespondencja == null || korespondencja.getId() == null ? "" : korespondencja.getId().toString();
    }
}
