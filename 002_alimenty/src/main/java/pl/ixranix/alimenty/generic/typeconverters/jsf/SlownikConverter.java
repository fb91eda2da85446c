package pl.ixranix.alimenty.generic.typeconverters.jsf;

import static java.lang.Integer.valueOf;

import com.google.common.base.Strings;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;
import javax.faces.convert.FacesConverter;
import javax.inject.Inject;

import pl.ixranix.alimenty.dao.SlownikDAO;
import pl.ixranix.alimenty.model.Slownik;

/**
 * Registered by type, so JSF applies it to every Slownik value; the id written by getAsString is
 * the key getAsObject reads back.
 */
@FacesConverter(forClass = Slownik.class)
public class SlownikConverter implements Converter<Slownik> {

    @Inject
    private SlownikDAO slownikDAO;

    @Override
    public Slownik getAsObject(FacesContext context, UIComponent component, String value) throws ConverterException {
        // Blank input means nothing chosen and becomes null without a lookup.
        if (Strings.isNullOrEmpty(value)) {
            return null;
        }
        return slownikDAO.znajdzPoId(valueOf(value));
    }

    @Override
    public String getAsString(FacesContext context, UIComponent component, Slownik slownik) throws ConverterException {
        return slownik.getId().toString();
    }
}
