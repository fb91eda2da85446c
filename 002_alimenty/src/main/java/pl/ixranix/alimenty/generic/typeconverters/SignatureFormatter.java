/*
 * Renders a Signature as its algorithm name, the form SignatureConverter reads back; pattern, type
 * and locale settings are ignored.
 */
package pl.ixranix.alimenty.generic.typeconverters;

import java.security.Signature;
import java.util.Locale;

import net.sourceforge.stripes.format.Formatter;

/**
 * Formatuje klasę Signature. Zwraca nazwę algorytmu klasy Signature
 */
public class SignatureFormatter implements Formatter<Signature> {

    @Override
    public void setFormatType(String formatType) {
    }

    @Override
    public void setFormatPattern(String formatPattern) {
    }

    @Override
    public void setLocale(Locale locale) {
    }

    @Override
    public void init() {
    }

    @Override
    public String format(Signature signature) {
    	// Only the name survives a round trip; keys and any update state of the instance are lost.
    	return signature.getAlgorithm();
    }

}
