// Stand-in written from the callers for the maker's helper library: the PKCS#12 keystore holding the domain system's key and certificate.

package pl.ixranix.empatia.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.util.List;

public final class PKCS12Utils {

    private static final String TYP = "PKCS12";

    private PKCS12Utils() {
    }

    /** The keystore from the file, or a new empty one when the file does not exist. */
    public static KeyStore load(Path plik, String haslo) throws GeneralSecurityException, IOException {
        KeyStore keyStore = KeyStore.getInstance(TYP);
        if (Files.exists(plik)) {
            try (InputStream in = Files.newInputStream(plik)) {
                keyStore.load(in, znaki(haslo));
            }
        } else {
            keyStore.load(null, znaki(haslo));
        }
        return keyStore;
    }

    /** Puts the key with its certificate chain under the alias, replacing any entry there. */
    public static void setKeyEntry(KeyStore keyStore, String alias, PrivateKey klucz, String haslo,
            List<? extends Certificate> lancuch) throws GeneralSecurityException {
        keyStore.setKeyEntry(alias, klucz, znaki(haslo), lancuch.toArray(new Certificate[0]));
    }

    /** Writes the whole keystore to the file. */
    public static void store(KeyStore keyStore, Path plik, String haslo) throws GeneralSecurityException, IOException {
        try (OutputStream out = Files.newOutputStream(plik)) {
            keyStore.store(out, znaki(haslo));
        }
    }

    private static char[] znaki(String haslo) {
        return haslo == null ? new char[0] : haslo.toCharArray();
    }
}
