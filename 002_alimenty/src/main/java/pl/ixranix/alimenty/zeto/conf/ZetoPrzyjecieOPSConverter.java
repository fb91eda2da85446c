/*
 * JSF converter that represents a ZetoPrzyjecieOPS by its numeric id string and loads it back
 * through PrzyjecieOPSMapper when a form is submitted.
 */
package pl.ixranix.alimenty.zeto.conf;

import com.google.common.base.Strings;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;
import javax.faces.convert.FacesConverter;
import javax.inject.Inject;

import pl.ixranix.alimenty.zeto.mapper.PrzyjecieOPSMapper;
import pl.ixranix.alimenty.zeto.model.ZetoPrzyjecieOPS;

@FacesConverter(forClass = ZetoPrzyjecieOPS.class)
public class ZetoPrzyjecieOPSConverter implements Converter<ZetoPrzyjecieOPS> {

    @Inject
    private PrzyjecieOPSMapper przyjecieOPSMapper;

    @Override
    public ZetoPrzyjecieOPS getAsObject(FacesContext facesContext, UIComponent uiComponent, String id) throws ConverterException {
        // Treats a null or empty value as no selection and skips the lookup.
        if (Strings.isNullOrEmpty(id)) {
            return null;
        }
        // A non-numeric id makes Integer.valueOf throw NumberFormatException; an unknown id yields
        // whatever the mapper returns for it.
        return przyjecieOPSMapper.znajdzPoId(Integer.valueOf(id));
    }

    @Override
    public String getAsString(FacesContext facesContext, UIComponent uiComponent, ZetoPrzyjecieOPS zetoPrzyjecieOPS) throws ConverterException {
        // Must stay the exact counterpart of getAsObject, e.g. id 8 renders as "8", so a round
        // trip finds the same admission.
        return zetoPrzyjecieOPS != null ? zetoPrzyjecieOPS.getId().toString() : null;
    }
}
