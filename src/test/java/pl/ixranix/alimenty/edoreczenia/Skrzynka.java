/*
 * Puts a complete mailbox in place for tests that need one already configured. przygotuj generates
 * a CSR through the Certyfikat bean and reads it back with zadanie. It then stores a certificate
 * issued over that request's subject and public key, and saves a configuration carrying ADRES.
 * zadanie depends on the CSR file already existing at sciezkaDoCSR, so it must follow generujCSR.
 * wystaw signs with whatever key pair it is given, so any caller can issue matching or mismatching
 * certificates.
 */
package pl.ixranix.alimenty.edoreczenia;

import java.math.BigInteger;
import java.io.StringReader;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.spec.X509EncodedKeySpec;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.enterprise.inject.spi.CDI;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.openssl.PEMParser;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.pkcs.PKCS10CertificationRequest;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.edoreczenia.mapper.KonfiguracjaMapper;
import pl.ixranix.alimenty.edoreczenia.model.Konfiguracja;
import pl.ixranix.integracja.edoreczenia.AdresDoEdoreczen;
import pl.ixranix.integracja.edoreczenia.X500Atrybuty;

/** The office's mailbox made ready for the tests: its key, a certificate issued for it and its address. */
public final class Skrzynka {

    /**
     * Saved as the office's address by przygotuj; tests compare message senders against it.
     */
    public static final String ADRES = "AE:PL-12345-67890-ABCDE-12";

    private Skrzynka() {
    }

    public static void przygotuj() throws Exception {
        Program.kontekst();
        Certyfikat certyfikat = CDI.current().select(Certyfikat.class).get();
        certyfikat.generujCSR(new X500Atrybuty("mazowieckie", "Warszawa", "OPS", "OPS.EXAMPLE.PL"));
        // The request is read back here, after generujCSR has written its file.
        PKCS10CertificationRequest zadanie = zadanie(certyfikat);
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        // The issuing pair is generated and dropped here; only the subject key has to match the
        // request for the certificate to be stored.
        certyfikat.zapiszCertyfikat(wystaw(zadanie.getSubject(), zadanie.getSubjectPublicKeyInfo().getEncoded(), generator.generateKeyPair()));
        Konfiguracja konfiguracja = new Konfiguracja();
        konfiguracja.setNazwaSystemu("FA");
        konfiguracja.setAdres(AdresDoEdoreczen.valueOf(ADRES));
        CDI.current().select(KonfiguracjaMapper.class).get().zapisz(konfiguracja);
    }

    public static PKCS10CertificationRequest zadanie(Certyfikat certyfikat) throws Exception {
        // The cast assumes the first PEM object in the file is a certification request; anything
        // else ends in a ClassCastException.
        try (PEMParser pem = new PEMParser(new StringReader(Files.readString(certyfikat.sciezkaDoCSR())))) {
            return (PKCS10CertificationRequest) pem.readObject();
        }
    }

    /** A certificate for the given public key, issued by a test authority. */
    public static byte[] wystaw(X500Name podmiot, byte[] kluczPubliczny, KeyPair wystawca) throws Exception {
        // One instant serves as both the serial number and the start of validity, so certificates
        // issued in different milliseconds differ in serial; for example teraz = 1000 gives
        // notAfter = 1000 + 31536000000 ms.
        long teraz = System.currentTimeMillis();
        return new JcaX509v3CertificateBuilder(new X500Name("CN=Test CA"), BigInteger.valueOf(teraz), new Date(teraz),
                new Date(teraz + TimeUnit.DAYS.toMillis(365)), podmiot,
                KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(kluczPubliczny)))
                .build(new JcaContentSignerBuilder("SHA256withRSA").build(wystawca.getPrivate())).getEncoded();
    }
}
