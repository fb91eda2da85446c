/*
 * JSF converter that represents a Wiadomosc in the page by its message id. On submit the same id
 * is looked up again through WiadomoscMapper, so the object comes back from storage instead of
 * from the request.
 */
package pl.ixranix.alimenty.edoreczenia.conf;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;
import javax.faces.convert.FacesConverter;
import javax.inject.Inject;

import pl.ixranix.alimenty.edoreczenia.mapper.WiadomoscMapper;
import pl.ixranix.alimenty.edoreczenia.model.Wiadomosc;

@FacesConverter( forClass = Wiadomosc.class )
public class WiadomoscConverter implements Converter<Wiadomosc> {

    /**
     * The same mapper the controllers use, so conversions read the stored record.
     */
    @Inject
    private WiadomoscMapper wiadomoscMapper;

    @Override
    public Wiadomosc getAsObject(FacesContext facesContext, UIComponent uiComponent, String id) throws ConverterException {
        return wiadomoscMapper.znajdzPoId(id);
    }

    @Override
    public String getAsString(FacesContext facesContext, UIComponent uiComponent, Wiadomosc wiadomosc) throws ConverterException {
        // The id written here is exactly the string that getAsObject later receives.
        return wiadomosc.getIdWiadomosci();
    }
}
