/*
 * Resolves the fixed certificate path under the configured files directory, checks whether a file
 * exists there, validates an uploaded key store against the stored password and writes uploads
 * over the current file. Validation and saving are separate calls, and saving does not check the
 * content.
 */
package pl.ixranix.alimenty.big.service.impl.kidt;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.security.KeyStore;
import java.util.Collections;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import net.sourceforge.stripes.action.FileBean;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.primefaces.model.file.UploadedFile;

import pl.ixranix.alimenty.big.model.KIDTDaneDoUwierzytelnienia;
import pl.ixranix.alimenty.generic.integracja.cdi.UstawieniaKonfiguracyjneProducer;

/**
 * The PKCS#12 key store with the client certificate for KIDT, kept as kidt/kidt.p12 in the files
 * directory. The connection to KIDT reads it when the application starts.
 */
@ApplicationScoped
public class KIDTKeystore {

    private static final Logger log = LogManager.getLogger(KIDTKeystore.class);

    static final String KATALOG_KIDT = "kidt";

    static final String PLIK_SKLADNICY = "kidt.p12";

    @Inject
    @UstawieniaKonfiguracyjneProducer.KatalogPlikow
    private Path katalogPlikow;

    /**
     * Computed on each call from katalogPlikow, so it follows whatever directory was injected.
     */
    public Path getSciezkaPliku() {
        return katalogPlikow.resolve(KATALOG_KIDT).resolve(PLIK_SKLADNICY);
    }

    /**
     * True only for an existing regular file; a directory at that path gives false.
     */
    public boolean czyJestPlikZCertyfikatem() {
        return Files.isRegularFile(getSciezkaPliku());
    }

    /**
     * The store must open with the key store password and hold at least one private key that the
     * same password unlocks.
     */
    public boolean sprawdzPoprawnoscSkladnicy(InputStream skladnica, KIDTDaneDoUwierzytelnienia dane) {
        // dane itself must not be null; only the stream and the password are checked here.
        if (skladnica == null || dane.getHasloDoSkladnicyKluczy() == null) {
            return false;
        }
        char[] haslo = dane.getHasloDoSkladnicyKluczy().toCharArray();
        try {
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            // A wrong password, or a stream that is not PKCS#12, throws here and ends in false.
            // The stream is read but not closed here; the caller owns it.
            keyStore.load(skladnica, haslo);
            for (String alias : Collections.list(keyStore.aliases())) {
                // Certificate-only entries are skipped. An exception while reading any key, such
                // as one with a different password, ends the whole check with false instead of
                // trying the next alias.
                if (keyStore.isKeyEntry(alias) && keyStore.getKey(alias, haslo) != null) {
                    return true;
                }
            }
            // An empty store, or one holding only certificates, is rejected.
            return false;
        } catch (Exception e) {
            log.warn(e.getMessage(), e);
            return false;
        }
    }

    public void zapiszPlik(UploadedFile plik) throws IOException {
        try (InputStream is = plik.getInputStream()) {
            zapisz(is);
        }
    }

    /**
     * The temporary upload file is deleted in finally, so it is removed even when copying fails.
     */
    public void zapiszPlik(FileBean plik) throws IOException {
        try (InputStream is = plik.getInputStream()) {
            zapisz(is);
        } finally {
            plik.delete();
        }
    }

    private void zapisz(InputStream is) throws IOException {
        Path sciezka = getSciezkaPliku();
        // Creates the kidt directory on the first upload; an existing directory is fine.
        Files.createDirectories(sciezka.getParent());
        // A later upload overwrites the previous certificate file.
        Files.copy(is, sciezka, StandardCopyOption.REPLACE_EXISTING);
    }
}
