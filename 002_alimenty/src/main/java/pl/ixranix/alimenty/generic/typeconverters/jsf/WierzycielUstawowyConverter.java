/*
 * Converts WierzycielUstawowy values using their kod text rather than a numeric id. It injects
 * nothing; lookups go to the static code map exposed by WierzycieleUstawowiProducer, and rendering
 * writes the kod.
 */
package pl.ixranix.alimenty.generic.typeconverters.jsf;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;
import javax.faces.convert.FacesConverter;

import pl.ixranix.alimenty.generic.integracja.cdi.WierzycieleUstawowiProducer;
import pl.ixranix.alimenty.model.WierzycielUstawowy;

@FacesConverter(forClass = WierzycielUstawowy.class)
public class WierzycielUstawowyConverter implements Converter<WierzycielUstawowy> {

    @Override
    public WierzycielUstawowy getAsObject(FacesContext context, UIComponent component, String kod) throws ConverterException {
        // No parsing happens, so the submitted text is used as the map key unchanged.
        return WierzycieleUstawowiProducer.wierzycielePoKodzie().get(kod);
    }

    @Override
    public String getAsString(FacesContext context, UIComponent component, WierzycielUstawowy wierzycielUstawowy) throws ConverterException {
        // A null value renders as "", the text an empty choice submits.
        return wierzycielUstawowy != null ? wierzycielUstawowy.getKod() : "";
    }
}
