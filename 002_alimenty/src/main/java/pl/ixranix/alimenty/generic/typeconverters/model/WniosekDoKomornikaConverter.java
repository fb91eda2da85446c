/*
 * Binds a request string to a WniosekDoKomornika for Stripes by parsing it as an int and passing
 * it to the injected mapper's znajdzPoId, the reverse of WniosekDoKomornikaFormatter.
 */
package pl.ixranix.alimenty.generic.typeconverters.model;

import com.google.common.base.Strings;

import java.util.Collection;
import java.util.Locale;

import javax.inject.Inject;

import net.sourceforge.stripes.validation.TypeConverter;
import net.sourceforge.stripes.validation.ValidationError;

import pl.ixranix.alimenty.mapper.WniosekDoKomornikaMapper;
import pl.ixranix.alimenty.model.WniosekDoKomornika;

public class WniosekDoKomornikaConverter implements TypeConverter<WniosekDoKomornika> {

	@Inject
	private WniosekDoKomornikaMapper wniosekDoKomornikaMapper;
	
	@Override
	public void setLocale(Locale locale) {
	}

	@Override
    public WniosekDoKomornika convert(String id, Class<? extends WniosekDoKomornika> aClass, Collection<ValidationError> collection) {
	     // Null or empty input returns null without a lookup, and a non-numeric string throws
	     // NumberFormatException, with the error collection left untouched.
	     if (!Strings.isNullOrEmpty(id)) {
	    	 return wniosekDoKomornikaMapper.znajdzPoId(Integer.parseInt(id));
	     }
	     return null;
    }
}
