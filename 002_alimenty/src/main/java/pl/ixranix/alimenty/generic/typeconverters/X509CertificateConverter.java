/*
 * Turns a Base64 request parameter into an X509Certificate while Stripes binds it.
 * X509CertificateFormatter produces the same Base64 text from a certificate.
 */
package pl.ixranix.alimenty.generic.typeconverters;

import com.google.common.io.BaseEncoding;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.Locale;

import net.sourceforge.stripes.validation.SimpleError;
import net.sourceforge.stripes.validation.TypeConverter;
import net.sourceforge.stripes.validation.ValidationError;

public class X509CertificateConverter implements TypeConverter<X509Certificate> {

	@Override
	public X509Certificate convert(String input, Class<? extends X509Certificate> targetType, Collection<ValidationError> errors) {
		X509Certificate certyfikat = null;
		try {
			CertificateFactory factory = CertificateFactory.getInstance("X.509");
			// Guava's decoder rejects text that is not valid Base64 with an
			// IllegalArgumentException, which is reported as the encoding error. Bytes that decode
			// but do not form a valid certificate raise a CertificateException, which is reported
			// as the format error.
			byte[] bytes = BaseEncoding.base64().decode(input);
			InputStream stream = new ByteArrayInputStream(bytes);
			certyfikat = (X509Certificate)factory.generateCertificate(stream);
		} catch (IllegalArgumentException e) {
			errors.add(new SimpleError("Błąd deserializacji certyfikatu (kodowanie)"));
		} catch (CertificateException e) {
			errors.add(new SimpleError("Błąd deserializacji certyfikatu (format)"));
		}
		// On either error the method returns null and adds exactly one message to errors.
		return certyfikat;
	}

	@Override
	public void setLocale(Locale locale) {
	}

}
