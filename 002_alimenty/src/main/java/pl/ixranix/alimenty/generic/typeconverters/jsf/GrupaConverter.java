package pl.ixranix.alimenty.generic.typeconverters.jsf;

import com.google.common.base.Strings;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;
import javax.faces.convert.FacesConverter;
import javax.inject.Inject;

import pl.ixranix.alimenty.dao.GrupaDAO;
import pl.ixranix.alimenty.model.Grupa;

@FacesConverter(forClass = Grupa.class)
public class GrupaConverter implements Converter<Grupa>{

    @Inject
    private GrupaDAO grupaDAO;

    @Override
    public Grupa getAsObject(FacesContext facesContext, UIComponent uiComponent, String parametr) throws ConverterException {
        // Empty input gives null without a lookup. Non-numeric text throws NumberFormatException.
        if (Strings.isNullOrEmpty(parametr)){
            return null;
        }
        // Uses znajdz rather than znajdzPoId, unlike the other converters.
        return grupaDAO.znajdz(Integer.valueOf(parametr));
    }

    @Override
    public String getAsString(FacesContext facesContext, UIComponent uiComponent, Grupa grupa) throws ConverterException {
        // An unsaved group renders as "", which maps back to null.
        return grupa.getId() == null ? "" : grupa.getId().toString();
    }
}
