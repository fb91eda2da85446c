/*
 * Builds a java.security.Signature from an algorithm name such as SHA256withRSA; an unknown name
 * adds a fixed SimpleError message and yields null.
 */
package pl.ixranix.alimenty.generic.typeconverters;

import java.security.NoSuchAlgorithmException;
import java.security.Signature;
import java.util.Collection;
import java.util.Locale;

import net.sourceforge.stripes.validation.SimpleError;
import net.sourceforge.stripes.validation.TypeConverter;
import net.sourceforge.stripes.validation.ValidationError;

/**
 * Konwerter dla klas w pakiecie java.security. Umożliwia zamianę stringa na instancje klasy Signature.
 */
public class SignatureConverter implements TypeConverter<Signature>  {

    public SignatureConverter() {
    }

    @Override
    public Signature convert(String input, Class<? extends Signature> targetType, Collection<ValidationError> errors) {
        Signature signature = null;
        try {
            // The returned object is uninitialized: callers must call initSign or initVerify
            // before use, and no key comes from the input.
            signature = Signature.getInstance(input);
        } catch (NoSuchAlgorithmException e) {
            errors.add(new SimpleError("Brak dostawcy sygnatury dla wybranego algorytmu"));
        }
        return signature;
    }

    @Override
    public void setLocale(Locale locale) {
    }



}
