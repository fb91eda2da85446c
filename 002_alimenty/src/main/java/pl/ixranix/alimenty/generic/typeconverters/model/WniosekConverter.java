/*
 * Binds a request string to a Wniosek for Stripes, looking it up through WniosekDAO rather than a
 * MyBatis mapper, with the id parsed as an int.
 */
package pl.ixranix.alimenty.generic.typeconverters.model;

import com.google.common.base.Strings;

import java.util.Collection;
import java.util.Locale;

import javax.inject.Inject;

import net.sourceforge.stripes.validation.TypeConverter;
import net.sourceforge.stripes.validation.ValidationError;

import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.model.Wniosek;

public class WniosekConverter implements TypeConverter<Wniosek> {

	@Inject
	private WniosekDAO wniosekDAO;
	
	@Override
	public void setLocale(Locale locale) {
	}

	@Override
    public Wniosek convert(String id, Class<? extends Wniosek> aClass, Collection<ValidationError> collection) {
	     // Null or empty input gives null, and a non-numeric value throws NumberFormatException
	     // out of convert instead of adding a ValidationError.
	     if (!Strings.isNullOrEmpty(id)) {
	    	 return wniosekDAO.znajdzPoId(Integer.parseInt(id));
	     }
	     return null;
    }
}
