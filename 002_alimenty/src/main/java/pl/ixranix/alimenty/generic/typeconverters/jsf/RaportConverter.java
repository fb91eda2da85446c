/*
 * Registered for Raport, it renders a Raport as its id and turns a submitted id back into a Raport
 * through RaportMapper.znajdzPoId.
 */
package pl.ixranix.alimenty.generic.typeconverters.jsf;

import com.google.common.base.Strings;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;
import javax.faces.convert.FacesConverter;
import javax.inject.Inject;

import pl.ixranix.alimenty.empatia.uslugigrupowe.Raport;
import pl.ixranix.alimenty.empatia.uslugigrupowe.RaportMapper;

@FacesConverter(forClass = Raport.class)
public class RaportConverter implements Converter<Raport> {

    @Inject
    private RaportMapper raportMapper;

    @Override
    public Raport getAsObject(FacesContext facesContext, UIComponent uiComponent, String value) throws ConverterException {
        if (Strings.isNullOrEmpty(value)) {
            return null;
        }
        // Only non-empty text gets here; "5" is parsed to 5 with Integer.valueOf before the mapper
        // lookup, and non-numeric text throws NumberFormatException.
        return raportMapper.znajdzPoId(Integer.valueOf(value));
    }

    @Override
    public String getAsString(FacesContext facesContext, UIComponent uiComponent, Raport raport) throws ConverterException {
        return raport.getId().toString();
    }
}
