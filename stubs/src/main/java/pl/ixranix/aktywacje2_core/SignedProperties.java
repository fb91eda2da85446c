// Stand-in for the maker's licence library pl.ixranix.aktywacje2_core (SignedProperties), written from the callers.
package pl.ixranix.aktywacje2_core;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.PublicKey;
import java.security.Signature;
import java.util.Base64;
import java.util.Properties;
import java.util.TreeSet;

/**
 * Licence properties in the java.util.Properties XML form, one of them (SIGN) holding the
 * licence issuer's signature of all the others. This class only reads and checks; it makes no
 * signature.
 */
public class SignedProperties extends Properties {

    private static final long serialVersionUID = 1L;

    /** The key of the property that holds the Base64 signature. */
    public static final String SIGN = "sign";

    public void loadFromXML(byte[] xml) throws IOException {
        loadFromXML(new ByteArrayInputStream(xml));
    }

    /**
     * The properties in the XML form, UTF-8.
     */
    public byte[] storeToXML(String komentarz) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        storeToXML(out, komentarz, "UTF-8");
        return out.toByteArray();
    }

    /**
     * True when SIGN holds a valid signature, made with the private key of the given public key,
     * of the other properties written as "key=value\n" lines in key order, UTF-8. The signature
     * algorithm is SHA256 with the key's algorithm (RSA, DSA or EC). No SIGN gives false.
     */
    public boolean verify(PublicKey publicKey) throws GeneralSecurityException {
        String podpis = getProperty(SIGN);
        if (podpis == null || podpis.isEmpty()) {
            return false;
        }
        byte[] bajtyPodpisu;
        try {
            bajtyPodpisu = Base64.getMimeDecoder().decode(podpis);
        } catch (IllegalArgumentException e) {
            return false;
        }
        String algorytmKlucza = publicKey.getAlgorithm();
        Signature signature = Signature.getInstance("SHA256with" + ("EC".equals(algorytmKlucza) ? "ECDSA" : algorytmKlucza));
        signature.initVerify(publicKey);
        signature.update(trescPodpisywana());
        return signature.verify(bajtyPodpisu);
    }

    private byte[] trescPodpisywana() {
        StringBuilder tresc = new StringBuilder();
        for (String klucz : new TreeSet<>(stringPropertyNames())) {
            if (!SIGN.equals(klucz)) {
                tresc.append(klucz).append('=').append(getProperty(klucz)).append('\n');
            }
        }
        return tresc.toString().getBytes(StandardCharsets.UTF_8);
    }
}
