/*
 * Converts EmpatiaPoczta records for JSF by their id, which is a long here rather than an int.
 * getAsString writes the id, and getAsObject parses it with Long.valueOf and loads the record
 * through EmpatiaPocztaMapper. Registration is by class only.
 */
package pl.ixranix.alimenty.generic.typeconverters.jsf;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;
import javax.faces.convert.FacesConverter;
import javax.inject.Inject;

import pl.ixranix.alimenty.empatia.mapper.EmpatiaPocztaMapper;
import pl.ixranix.alimenty.empatia.model.EmpatiaPoczta;

@FacesConverter(forClass = EmpatiaPoczta.class)
public class EmpatiaPocztaConverter implements Converter<EmpatiaPoczta> {

    @Inject
    private EmpatiaPocztaMapper  empatiaPocztaMapper;

    @Override
    public EmpatiaPoczta getAsObject(FacesContext facesContext, UIComponent uiComponent, String value) throws ConverterException {
        // Null or empty input gives null.
        if (value == null || value.isEmpty()) {
            return null;
        }
        // Long.valueOf accepts ids beyond the int range, such as "3000000000", and throws
        // NumberFormatException for non-numeric text.
        return  empatiaPocztaMapper.znajdzPoId(Long.valueOf(value));
    }

    @Override
    public String getAsString(FacesContext facesContext, UIComponent uiComponent, EmpatiaPoczta empatiaPoczta) throws ConverterException {
        return empatiaPoczta.getId().toString();
    }
}
