/*
 * Registered for ParametryObliczDTO, it renders each DTO as its id string and, on submit, parses
 * that id and reloads the DTO through ParametryObliczDAO.znajdzPoId.
 */
package pl.ixranix.alimenty.generic.typeconverters.jsf;

import com.google.common.base.Strings;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;
import javax.faces.convert.FacesConverter;
import javax.inject.Inject;

import pl.ixranix.alimenty.dao.ParametryObliczDAO;
import pl.ixranix.alimenty.model.ParametryObliczDTO;

@FacesConverter(forClass = ParametryObliczDTO.class)
public class ParametrObliczeniowyConverter implements Converter<ParametryObliczDTO> {

    @Inject
    private ParametryObliczDAO parametryObliczDAO;

    @Override
    public ParametryObliczDTO getAsObject(FacesContext context, UIComponent component, String id) throws ConverterException {
        // Null or empty text means nothing was chosen and yields null without calling the DAO;
        // otherwise "3" is parsed to 3 for the lookup.
        if (Strings.isNullOrEmpty(id)) {
            return null;
        } else {
            return parametryObliczDAO.znajdzPoId(Integer.valueOf(id));
        }
    }

    @Override
    public String getAsString(FacesContext context, UIComponent component, ParametryObliczDTO parametr)
            throws ConverterException {
        return parametr.getId().toString();
    }
}
