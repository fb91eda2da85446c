/*
 * Turns a base64 string into an X.509 certificate and back, so a JSF component can carry a
 * certificate as text. getAsObject decodes the base64 and parses the bytes with the platform's
 * X.509 CertificateFactory. getAsString base64-encodes the certificate's encoded bytes, which
 * getAsObject can parse again. The converter is registered both by id and for every
 * X509Certificate-typed value.
 */
package pl.ixranix.alimenty.generic.typeconverters.jsf;

import com.google.common.base.Strings;
import com.google.common.io.BaseEncoding;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;
import javax.faces.convert.FacesConverter;

import org.omnifaces.util.Messages;

/**
 * Converter certyfikatu x509 (postać base64).
 */
@FacesConverter(
        value = "x509CertificateConverter",
        forClass = X509Certificate.class
)
public class X509CertificateConverter implements Converter<X509Certificate> {

    @Override
    public X509Certificate getAsObject(FacesContext fc, UIComponent uic, String string) throws ConverterException {
        // Null or empty text means no certificate, so null is returned without any message.
        if (Strings.isNullOrEmpty(string)) {
            return null;
        }
        try {
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            byte[] bytes = BaseEncoding.base64().decode(string);
            InputStream inputStream = new ByteArrayInputStream(bytes);
            return (X509Certificate) factory.generateCertificate(inputStream);
        } catch (IllegalArgumentException ex) {
            Messages.addGlobalError("Błąd deserializacji certyfikatu (kodowanie)");
            return null;
        } catch (CertificateException ex) {
            Messages.addGlobalError("Błąd deserializacji certyfikatu (format)");
            return null;
        }
    }

    @Override
    public String getAsString(FacesContext fc, UIComponent uic, X509Certificate cert) throws ConverterException {
        if (cert == null) {
            return null;
        }
        try {
            byte[] bytes = cert.getEncoded();
            return BaseEncoding.base64().encode(bytes);
        }catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

}
