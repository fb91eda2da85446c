/*
 * Maps the Zapytanie type from the zgon package to its numeric id and back, loading it through
 * ZgonyMapper. It follows the same empty-value rules as the other query converter. Both register
 * by class, but they name different Zapytanie classes from separate packages, so each value type
 * gets its own converter.
 */
package pl.ixranix.alimenty.generic.typeconverters.jsf;

import com.google.common.base.Strings;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;
import javax.faces.convert.FacesConverter;
import javax.inject.Inject;

import pl.ixranix.alimenty.empatia.uslugigrupowe.zgon.Zapytanie;
import pl.ixranix.alimenty.empatia.uslugigrupowe.zgon.ZgonyMapper;

@FacesConverter(forClass = Zapytanie.class)
public class ZapytanieZgonConverter implements Converter<Zapytanie> {

    @Inject
    private ZgonyMapper zgonyMapper;

    @Override
    public Zapytanie getAsObject(FacesContext facesContext, UIComponent uiComponent, String id) throws ConverterException {
        if (Strings.isNullOrEmpty(id)) {
            return null;
        }
        // A non-numeric id throws NumberFormatException from Integer.parseInt, which is not
        // wrapped in a ConverterException.
        return zgonyMapper.znajdzPoId(Integer.parseInt(id));
    }

    @Override
    public String getAsString(FacesContext facesContext, UIComponent uiComponent, Zapytanie zapytanie) throws ConverterException {
        // A null query or one without an id renders as "", and "" comes back from getAsObject as
        // null.
        if ((zapytanie == null) || (zapytanie.getId() == null)) {
            return "";
        }
        return zapytanie.getId().toString();
    }

}
