/*
 * JSF converter that lets components carry a PrzekazanyDokument as its numeric id string and turns
 * a submitted id back into the entity through PrzekazanyDokumentMapper.
 */
package pl.ixranix.alimenty.zeto.conf;

import com.google.common.base.Strings;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;
import javax.faces.convert.FacesConverter;
import javax.inject.Inject;

import pl.ixranix.alimenty.zeto.mapper.PrzekazanyDokumentMapper;
import pl.ixranix.alimenty.zeto.model.PrzekazanyDokument;

@FacesConverter(forClass = PrzekazanyDokument.class)
public class PrzekazanyDokumentConverter implements Converter<PrzekazanyDokument> {

    @Inject
    private PrzekazanyDokumentMapper przekazanyDokumentMapper;

    @Override
    public PrzekazanyDokument getAsObject(FacesContext facesContext, UIComponent uiComponent, String id) throws ConverterException {
        // A null or empty value means nothing was chosen, so null is returned without a lookup.
        if (Strings.isNullOrEmpty(id)) {
            return null;
        }
        // Integer.parseInt throws NumberFormatException for a non-numeric id such as "abc";
        // whatever the mapper returns for an unknown id is passed through.
        return przekazanyDokumentMapper.znajdzPoId(Integer.parseInt(id));
    }

    @Override
    public String getAsString(FacesContext facesContext, UIComponent uiComponent, PrzekazanyDokument przekazanyDokument) throws ConverterException {
        // Inverse of getAsObject: a document with id 15 renders as "15", and null renders as null.
        return przekazanyDokument != null ? przekazanyDokument.getId().toString() : null;
    }
}
