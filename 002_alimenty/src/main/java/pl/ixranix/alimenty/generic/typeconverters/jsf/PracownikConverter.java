/*
 * Registered both for the Pracownik class and as "pracownikConverter", it maps a Pracownik to its
 * id string and back, fetching the record through PracownikMapper.znajdzPoId on submit.
 */
package pl.ixranix.alimenty.generic.typeconverters.jsf;

import com.google.common.base.Strings;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;
import javax.faces.convert.FacesConverter;
import javax.inject.Inject;

import pl.ixranix.alimenty.mapper.PracownikMapper;
import pl.ixranix.alimenty.model.Pracownik;

@FacesConverter(forClass = Pracownik.class, value = "pracownikConverter")
public class PracownikConverter implements Converter<Pracownik> {

    @Inject
    private PracownikMapper pracownikMapper;

    @Override
    public Pracownik getAsObject(FacesContext facesContext, UIComponent uiComponent, String parametr) throws ConverterException {
        if (Strings.isNullOrEmpty(parametr)) {
            return null;
        }
        return pracownikMapper.znajdzPoId(Integer.valueOf(parametr));
    }

    @Override
    public String getAsString(FacesContext facesContext, UIComponent uiComponent, Pracownik pracownik) throws ConverterException {
        // A null Pracownik and one without an id both render as "", and getAsObject maps that
        // empty string back to null, so an unset value survives a round trip.
        return pracownik == null || pracownik.getId() == null ? "" : pracownik.getId().toString();
    }
}
