/*
 * Binds a request string to a WniosekWsDluznika for Stripes through WniosekWsDluznikaDAO, with the
 * id parsed as an int.
 */
package pl.ixranix.alimenty.generic.typeconverters.model;

import com.google.common.base.Strings;

import java.util.Collection;
import java.util.Locale;

import javax.inject.Inject;

import net.sourceforge.stripes.validation.TypeConverter;
import net.sourceforge.stripes.validation.ValidationError;

import pl.ixranix.alimenty.dao.WniosekWsDluznikaDAO;
import pl.ixranix.alimenty.model.WniosekWsDluznika;

public class WniosekWsDluznikaConverter implements TypeConverter<WniosekWsDluznika> {

	@Inject
	private WniosekWsDluznikaDAO wniosekWsDluznikaDAO;
	
	@Override
	public void setLocale(Locale locale) {
	}

	@Override
    public WniosekWsDluznika convert(String id, Class<? extends WniosekWsDluznika> aClass, Collection<ValidationError> collection) {
	     // Null or empty input returns null, while text that is non-numeric or beyond int range
	     // throws NumberFormatException out of convert, and no ValidationError is recorded.
	     if (!Strings.isNullOrEmpty(id)) {
	    	 return wniosekWsDluznikaDAO.znajdzPoId(Integer.parseInt(id));
	     }
	     return null;
    }
}
