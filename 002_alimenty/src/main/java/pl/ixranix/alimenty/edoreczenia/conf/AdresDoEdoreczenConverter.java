/*
 * JSF converter between the text of an e-delivery address and AdresDoEdoreczen, registered for
 * that type so every field of it uses it without naming it. Any failure while parsing becomes a
 * ConverterException, so a bad value is rejected as invalid input rather than ending the request
 * with an error.
 */
package pl.ixranix.alimenty.edoreczenia.conf;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;
import javax.faces.convert.FacesConverter;

import pl.ixranix.integracja.edoreczenia.AdresDoEdoreczen;

@FacesConverter(forClass = AdresDoEdoreczen.class)
public class AdresDoEdoreczenConverter implements Converter<AdresDoEdoreczen> {

    @Override
    public AdresDoEdoreczen getAsObject(FacesContext facesContext, UIComponent uiComponent, String adres) throws ConverterException {
        try {
            return AdresDoEdoreczen.valueOf(adres);
        } catch (Exception ex) {
            throw new ConverterException("Niepoprawny adres e-doręczeń");
        }
    }

    @Override
    public String getAsString(FacesContext facesContext, UIComponent uiComponent, AdresDoEdoreczen adresDoEdoreczen) throws ConverterException {
        // A null value renders as null, so the component shows an empty field.
        if (adresDoEdoreczen == null) {
            return null;
        }
        return adresDoEdoreczen.value();
    }
}
