/*
 * Registered both for the Osoba class and under the id "osobaConverter", so it applies to Osoba
 * values automatically and can also be named explicitly; it round-trips an Osoba through its
 * numeric id using OsobaDAO.znajdzPoId.
 */
package pl.ixranix.alimenty.generic.typeconverters.jsf;

import com.google.common.base.Strings;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;
import javax.faces.convert.FacesConverter;
import javax.inject.Inject;

import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.model.Osoba;

@FacesConverter(forClass = Osoba.class, value = "osobaConverter")
public class OsobaConverter implements Converter<Osoba> {

    @Inject
    private OsobaDAO osobaDAO;

    @Override
    public Osoba getAsObject(FacesContext context, UIComponent component, String value) throws ConverterException {
        if (Strings.isNullOrEmpty(value)) {
            return null;
        } else {
            // The id string rendered by getAsString, such as "42", is parsed back to 42 and looked
            // up, so both methods must agree on plain decimal ids.
            return osobaDAO.znajdzPoId(Integer.valueOf(value));
        }
    }

    @Override
    public String getAsString(FacesContext context, UIComponent component, Osoba osoba) throws ConverterException {
        // Expects an Osoba with a non-null id; a null Osoba is rendered as an empty string.
        if (osoba == null) {
            return "";
        }
        return osoba.getId().toString();
    }
}
