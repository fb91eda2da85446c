/*
 * Converts EmpatiaPocztaZalacznik records between object and id string for JSF components. Ids are
 * parsed as long, and the record is fetched through EmpatiaPocztaZalacznikMapper. getAsString
 * writes the same id, so a value rendered on one request resolves to the same record when
 * submitted.
 */
package pl.ixranix.alimenty.generic.typeconverters.jsf;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;
import javax.faces.convert.FacesConverter;
import javax.inject.Inject;

import pl.ixranix.alimenty.empatia.mapper.EmpatiaPocztaZalacznikMapper;
import pl.ixranix.alimenty.empatia.model.EmpatiaPocztaZalacznik;

@FacesConverter(forClass = EmpatiaPocztaZalacznik.class)
public class EmpatiaPocztaZalacznikConverter implements Converter<EmpatiaPocztaZalacznik> {

    @Inject
    private EmpatiaPocztaZalacznikMapper empatiaPocztaZalacznikMapper;

    @Override
    public EmpatiaPocztaZalacznik getAsObject(FacesContext facesContext, UIComponent uiComponent, String value) throws ConverterException {
        // Null or empty input gives null, as JSF expects for an empty field.
        if (value == null || value.isEmpty()) {
            return null;
        }
        // "5" becomes 5L for the mapper lookup. Text that is not a whole number makes Long.valueOf
        // throw NumberFormatException.
        return  empatiaPocztaZalacznikMapper.znajdzPoId(Long.valueOf(value));
    }

    @Override
    public String getAsString(FacesContext facesContext, UIComponent uiComponent, EmpatiaPocztaZalacznik empatiaPocztaZalacznik) throws ConverterException {
        return empatiaPocztaZalacznik.getId().toString();
    }

}
