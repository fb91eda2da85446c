// Stand-in written from the callers: encrypts a title for eTW (AES for the content, RSA of the eTW certificate for the AES key).
package pl.ixranix.tytul_wykonawczy_elektroniczny.utils;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

/**
 * The eTW certificates are read from the classpath: etw/certyfikat-testowy.pem for the test
 * environment and etw/certyfikat-produkcyjny.pem for production (X.509, PEM or DER). A missing
 * certificate fails the encryption.
 */
public final class AesUtils {

    public static final String AES_TRANSFORMACJA = "AES/CBC/PKCS5Padding";
    public static final int AES_DLUGOSC_KLUCZA = 256;
    public static final String RSA_TRANSFORMACJA = "RSA/ECB/PKCS1Padding";

    static final String CERTYFIKAT_TESTOWY = "etw/certyfikat-testowy.pem";
    static final String CERTYFIKAT_PRODUKCYJNY = "etw/certyfikat-produkcyjny.pem";

    private static final SecureRandom LOSOWE = new SecureRandom();

    private AesUtils() {
    }

    public static EncryptedData zaszyfrujCertemTestowym(byte[] dane) throws GeneralSecurityException, IOException {
        return zaszyfruj(dane, kluczPublicznyZCertyfikatu(CERTYFIKAT_TESTOWY));
    }

    public static EncryptedData zaszyfrujCertemProdukcyjnym(byte[] dane) throws GeneralSecurityException, IOException {
        return zaszyfruj(dane, kluczPublicznyZCertyfikatu(CERTYFIKAT_PRODUKCYJNY));
    }

    /**
     * A fresh AES key and IV are drawn for every call; the AES key leaves only encrypted with the
     * given public key. All three results are Base64 text.
     */
    static EncryptedData zaszyfruj(byte[] dane, PublicKey kluczPubliczny) throws GeneralSecurityException {
        KeyGenerator generator = KeyGenerator.getInstance("AES");
        generator.init(AES_DLUGOSC_KLUCZA, LOSOWE);
        SecretKey kluczAes = generator.generateKey();
        byte[] iv = new byte[16];
        LOSOWE.nextBytes(iv);

        Cipher aes = Cipher.getInstance(AES_TRANSFORMACJA);
        aes.init(Cipher.ENCRYPT_MODE, kluczAes, new IvParameterSpec(iv));
        byte[] zaszyfrowane = aes.doFinal(dane);

        Cipher rsa = Cipher.getInstance(RSA_TRANSFORMACJA);
        rsa.init(Cipher.ENCRYPT_MODE, kluczPubliczny);
        byte[] zaszyfrowanyKlucz = rsa.doFinal(kluczAes.getEncoded());

        Base64.Encoder base64 = Base64.getEncoder();
        return new EncryptedData(base64.encodeToString(iv), base64.encodeToString(zaszyfrowane), base64.encodeToString(zaszyfrowanyKlucz));
    }

    static PublicKey kluczPublicznyZCertyfikatu(String zasob) throws GeneralSecurityException, IOException {
        try (InputStream is = AesUtils.class.getClassLoader().getResourceAsStream(zasob)) {
            if (is == null) {
                throw new IllegalStateException("Brak certyfikatu eTW w zasobach aplikacji: " + zasob);
            }
            return CertificateFactory.getInstance("X.509").generateCertificate(is).getPublicKey();
        }
    }

    public static class EncryptedData {
        /** The AES initialisation vector, Base64. */
        private final String vector;
        /** The encrypted content, Base64. */
        private final String encryptedContent;
        /** The AES key encrypted with the certificate's public key, Base64. */
        private final String encryptionKey;

        public EncryptedData(String vector, String encryptedContent, String encryptionKey) {
            this.vector = vector;
            this.encryptedContent = encryptedContent;
            this.encryptionKey = encryptionKey;
        }

        public String getVector() {
            return vector;
        }

        public String getEncryptedContent() {
            return encryptedContent;
        }

        public String getEncryptionKey() {
            return encryptionKey;
        }
    }
}
