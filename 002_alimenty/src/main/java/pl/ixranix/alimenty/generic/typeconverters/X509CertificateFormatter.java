/*
 * Renders an X509Certificate as standard Base64 of its DER encoding, the form
 * X509CertificateConverter decodes; the locale, pattern and type settings are ignored.
 */
package pl.ixranix.alimenty.generic.typeconverters;

import com.google.common.io.BaseEncoding;

import java.security.cert.X509Certificate;
import java.util.Locale;

import net.sourceforge.stripes.format.Formatter;

public class X509CertificateFormatter implements Formatter<X509Certificate> {

	@Override
	public void setLocale(Locale locale) {
	}

	@Override
	public void init() {
	}

	@Override
	public String format(X509Certificate cert) {
		try {
			byte[] bytes = cert.getEncoded();
			return BaseEncoding.base64().encode(bytes);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public void setFormatPattern(String pattern) {
	}

	@Override
	public void setFormatType(String formatType) {
	}

}
