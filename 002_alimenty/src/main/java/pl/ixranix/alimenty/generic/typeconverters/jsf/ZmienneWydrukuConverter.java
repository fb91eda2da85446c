package pl.ixranix.alimenty.generic.typeconverters.jsf;

import com.google.common.base.Strings;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;
import javax.faces.convert.FacesConverter;
import javax.inject.Inject;

import pl.ixranix.alimenty.dao.ZmienneWydrukuDAO;
import pl.ixranix.alimenty.model.ZmienneWydruku;

/**
 * Converts ZmienneWydruku to its id and back via the DAO (the zmiennaWydruku page parameter).
 */
@FacesConverter(forClass = ZmienneWydruku.class)
public class ZmienneWydrukuConverter implements Converter<ZmienneWydruku> {

    @Inject
    private ZmienneWydrukuDAO zmienneWydrukuDAO;

    @Override
    public ZmienneWydruku getAsObject(FacesContext context, UIComponent component, String value) throws ConverterException {
        if (Strings.isNullOrEmpty(value)) {
            return null;
        }
        return zmienneWydrukuDAO.znajdzPoId(Integer.valueOf(value));
    }

    @Override
    public String getAsString(FacesContext context, UIComponent component, ZmienneWydruku zmienneWydruku) throws ConverterException {
        return zmienneWydruku.getId().toString();
    }
}
