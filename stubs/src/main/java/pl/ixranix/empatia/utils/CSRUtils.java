// Stand-in written from the callers for the maker's helper library: key pair, PKCS#10 request and certificate of the domain system.

package pl.ixranix.empatia.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

import javax.security.auth.x500.X500Principal;

public final class CSRUtils {

    private static final String ALGORYTM_KLUCZA = "RSA";
    private static final int DLUGOSC_KLUCZA = 2048;
    private static final String ALGORYTM_PODPISU = "SHA256withRSA";
    /** AlgorithmIdentifier { sha256WithRSAEncryption (1.2.840.113549.1.1.11), NULL }. */
    private static final byte[] SHA256_Z_RSA = {
            0x30, 0x0D, 0x06, 0x09, 0x2A, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xF7, 0x0D, 0x01, 0x01, 0x0B, 0x05, 0x00};

    private CSRUtils() {
    }

    /** A fresh RSA key pair of 2048 bits. */
    public static KeyPair generateKeyPair() throws GeneralSecurityException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance(ALGORYTM_KLUCZA);
        generator.initialize(DLUGOSC_KLUCZA);
        return generator.generateKeyPair();
    }

    /** The X.509 certificate from its DER or PEM encoding, as the service returns it. */
    public static Certificate generateCertificate(byte[] certyfikat) throws CertificateException {
        if (certyfikat == null || certyfikat.length == 0) {
            throw new CertificateException("Brak certyfikatu w odpowiedzi");
        }
        return CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(certyfikat));
    }

    /**
     * The DER encoding of a PKCS#10 request (RFC 2986) for the pair's public key with the given
     * subject and no attributes, signed with the pair's private key (SHA256withRSA). Built with
     * the JDK alone: the subject and the public key come DER-encoded from the JDK, only the
     * enclosing structures are written here.
     */
    public static byte[] buildCertificationRequest(X500Principal podmiot, KeyPair keyPair) {
        try {
            byte[] info = sekwencja(
                    new byte[]{0x02, 0x01, 0x00},             // version 0
                    podmiot.getEncoded(),                     // subject Name
                    keyPair.getPublic().getEncoded(),         // SubjectPublicKeyInfo
                    new byte[]{(byte) 0xA0, 0x00});           // [0] attributes, empty
            Signature podpis = Signature.getInstance(ALGORYTM_PODPISU);
            podpis.initSign(keyPair.getPrivate());
            podpis.update(info);
            byte[] wartoscPodpisu = podpis.sign();
            byte[] bity = new byte[wartoscPodpisu.length + 1]; // no unused bits
            System.arraycopy(wartoscPodpisu, 0, bity, 1, wartoscPodpisu.length);
            return sekwencja(info, SHA256_Z_RSA, element(0x03, bity));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("Nie udało się utworzyć żądania certyfikacyjnego: " + e.getMessage(), e);
        }
    }

    /** A request with an empty subject: the service identifies the system by its id. */
    public static byte[] buildCertificationRequest(KeyPair keyPair) {
        return buildCertificationRequest(new X500Principal(""), keyPair);
    }

    private static byte[] sekwencja(byte[]... czesci) {
        ByteArrayOutputStream zawartosc = new ByteArrayOutputStream();
        for (byte[] c : czesci) {
            zawartosc.write(c, 0, c.length);
        }
        return element(0x30, zawartosc.toByteArray());
    }

    /** A DER element: tag, definite length, contents. */
    private static byte[] element(int znacznik, byte[] zawartosc) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(znacznik);
        int dlugosc = zawartosc.length;
        if (dlugosc < 0x80) {
            out.write(dlugosc);
        } else {
            int bajty = 0;
            for (int d = dlugosc; d > 0; d >>>= 8) {
                bajty++;
            }
            out.write(0x80 | bajty);
            for (int i = bajty - 1; i >= 0; i--) {
                out.write(dlugosc >>> (8 * i));
            }
        }
        out.write(zawartosc, 0, zawartosc.length);
        return out.toByteArray();
    }
}
