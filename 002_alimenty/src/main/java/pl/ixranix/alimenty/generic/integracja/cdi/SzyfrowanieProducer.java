package pl.ixranix.alimenty.generic.integracja.cdi;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

import javax.crypto.KeyGenerator;
import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.inject.Default;
import javax.enterprise.inject.Produces;
import javax.inject.Inject;
import javax.inject.Named;

/**
 * Keys for the encrypted group reports and central datasets sent to the ministry: a new AES-256 key
 * for each document, wrapped with the ministry's public key ("mpipsFA"). The ministry's certificate
 * is the file empatia/mpipsFA.cer in the program's file folder (setting katalog.plikow).
 */
@ApplicationScoped
public class SzyfrowanieProducer {

    @Inject
    @UstawieniaKonfiguracyjneProducer.KatalogPlikow
    private Path katalogPlikow;

    @Produces
    public KeyGenerator getKeyGenerator() throws NoSuchAlgorithmException {
        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
        keyGenerator.init(256);
        return keyGenerator;
    }

    @Produces
    @Default
    @Named("mpipsFA")
    public PublicKey getKluczMpips() throws IOException, CertificateException {
        try (InputStream in = Files.newInputStream(katalogPlikow.resolve("empatia").resolve("mpipsFA.cer"))) {
            return CertificateFactory.getInstance("X.509").generateCertificate(in).getPublicKey();
        }
    }
}
