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
 * Round-trips Slownik through its numeric id: getAsString writes it, getAsObject looks it up again.
 */
@FacesConverter(forClass = Slownik.class)
public class SlownikConverter implements Converter<Slownik> {

    @Inject
    private SlownikDAO slownikDAO;

    @Override
    public Slownik getAsObject(FacesContext context, UIComponent component, String id) throws ConverterException {
        if (Strings.isNullOrEmpty(id)) {
            return null;
        }
        // A non-numeric id makes valueOf throw NumberFormatException.
        return slownikDAO.znajdzPoId(valueOf(id));
    }

    @Override
    public String getAsString(FacesContext context, UIComponent component, Slownik slownik) throws ConverterException {
        // A null value is written as an empty string; otherwise the id must be set.
        if (slownik == null) {
            return "";
        }
        return slownik.getId().toString();
    }
}
