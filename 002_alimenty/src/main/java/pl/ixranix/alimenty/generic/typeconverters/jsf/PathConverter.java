/*
 * Converts text to a java.nio.file Path under the id "pathConverter" using the default file
 * system, and renders a Path with toString; null or empty text becomes null, and a null Path
 * renders as null.
 */
package pl.ixranix.alimenty.generic.typeconverters.jsf;

import com.google.common.base.Strings;

import java.nio.file.Path;
import java.nio.file.Paths;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;
import javax.faces.convert.FacesConverter;

@FacesConverter(value = "pathConverter")
public class PathConverter implements Converter<Path> {

    @Override
    public Path getAsObject(FacesContext facesContext, UIComponent uiComponent, String input) throws ConverterException {
        if ((Strings.isNullOrEmpty(input))) {
            return null;
        } else {
            // Text the default file system rejects makes Paths.get throw InvalidPathException,
            // which propagates out of this method.
            return Paths.get(input);
        }
    }

    @Override
    public String getAsString(FacesContext facesContext, UIComponent uiComponent, Path path) throws ConverterException {
        return path == null ? null : path.toString();
    }

}
