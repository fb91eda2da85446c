/*
 * Converts the group-services Decyzja from empatia.uslugigrupowe between entity and id string for
 * JSF, with lookup through DecyzjaMapper instead of a DAO. An entity with no id renders as an
 * empty string, which getAsObject maps back to null. Registration is by class only.
 */
package pl.ixranix.alimenty.generic.typeconverters.jsf;

import com.google.common.base.Strings;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;
import javax.faces.convert.FacesConverter;
import javax.inject.Inject;

import pl.ixranix.alimenty.empatia.uslugigrupowe.Decyzja;
import pl.ixranix.alimenty.empatia.uslugigrupowe.DecyzjaMapper;

@FacesConverter(forClass = Decyzja.class)
public class DecyzjaUslugGrupowychConverter implements Converter<Decyzja> {

    @Inject
    private DecyzjaMapper decyzjaMapper;

    @Override
    public Decyzja getAsObject(FacesContext facesContext, UIComponent uiComponent, String parametr) throws ConverterException {
        if(Strings.isNullOrEmpty(parametr)){
            return null;
        }
        // parseInt reads "42" as 42 and throws NumberFormatException for non-numeric text.
        return decyzjaMapper.znajdzPoId(Integer.parseInt(parametr));
    }

    @Override
    public String getAsString(FacesContext context, UIComponent component, Decyzja decyzja) throws ConverterException {
        return decyzja.getId() == null?"":decyzja.getId().toString();
    }

}
