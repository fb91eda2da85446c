/*
 * Binds a request string to a SzablonWydruku for Stripes by parsing it as an int and returning
 * whatever the injected mapper's znajdzPoId gives.
 */
package pl.ixranix.alimenty.generic.typeconverters.model;

import com.google.common.base.Strings;

import java.util.Collection;
import java.util.Locale;

import javax.inject.Inject;

import net.sourceforge.stripes.validation.TypeConverter;
import net.sourceforge.stripes.validation.ValidationError;

import pl.ixranix.alimenty.mapper.SzablonWydrukuMapper;
import pl.ixranix.alimenty.model.SzablonWydruku;

public class SzablonWydrukuConverter implements TypeConverter<SzablonWydruku> {

	@Inject
	private SzablonWydrukuMapper szablonWydrukuMapper;
	
	@Override
	public void setLocale(Locale locale) {
	}

	@Override
    public SzablonWydruku convert(String id, Class<? extends SzablonWydruku> aClass, Collection<ValidationError> collection) {
	     // Null or empty input yields null without a lookup, and text that is not a number within
	     // int range throws NumberFormatException, so a value like 3000000000 fails.
	     if (!Strings.isNullOrEmpty(id)) {
	    	 return szablonWydrukuMapper.znajdzPoId(Integer.parseInt(id));
	     }
	     return null;
    }
}
