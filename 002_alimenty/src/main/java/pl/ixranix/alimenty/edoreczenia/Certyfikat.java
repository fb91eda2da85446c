/*
 * Manages the key pair and certificate for e-delivery and hands them to the integration through
 * DostawcaParametrowTokenuDostepowego. generujCSR creates a new RSA key, writes the CSR and
 * replaces the keystore with that key under a one-day self-signed placeholder. zapiszCertyfikat
 * then swaps in the issued certificate after checking that it carries the same public key. Each
 * read reopens the keystore file, so no key state stays in memory between calls, and each load or
 * store needs the password setting. Checked exceptions leave the methods undeclared through
 * Lombok's @SneakyThrows.
 */
package pl.ixranix.alimenty.edoreczenia;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.SneakyThrows;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.X500NameBuilder;
import org.bouncycastle.asn1.x500.style.BCStyle;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.openssl.jcajce.JcaPEMWriter;
import org.bouncycastle.operator.ContentSigner;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.pkcs.PKCS10CertificationRequest;
import org.bouncycastle.pkcs.jcajce.JcaPKCS10CertificationRequestBuilder;

import pl.ixranix.alimenty.edoreczenia.mapper.KonfiguracjaMapper;
import pl.ixranix.alimenty.edoreczenia.model.Konfiguracja;
import pl.ixranix.alimenty.generic.integracja.cdi.UstawieniaKonfiguracyjneProducer;
import pl.ixranix.alimenty.generic.integracja.cdi.UstawieniaKonfiguracyjneProducer.RodzajUstawienia;
import pl.ixranix.integracja.edoreczenia.DostawcaParametrowTokenuDostepowego;
import pl.ixranix.integracja.edoreczenia.X500Atrybuty;

/**
 * The system's e-delivery key and certificate, kept in the files directory under edoreczenia: a
 * PKCS#12 store protected by the edoreczenia.skladnica.haslo setting, and the certificate request
 * (CSR) in PEM. Generating a request creates a new key; until the certificate issued for it is
 * loaded, the key is held with a self-signed placeholder, which pobierzCertyfikat does not return.
 */
@ApplicationScoped
public class Certyfikat implements DostawcaParametrowTokenuDostepowego {

    static final String KATALOG = "edoreczenia";
    static final String PLIK_SKLADNICY = "edoreczenia.p12";
    static final String PLIK_CSR = "edoreczenia.csr";
    static final String ALIAS = "edoreczenia";

    private static final String ALGORYTM_PODPISU = "SHA256withRSA";

    @Inject
    @UstawieniaKonfiguracyjneProducer.KatalogPlikow
    private Path katalogPlikow;

    @Inject
    @UstawieniaKonfiguracyjneProducer.UstawienieKonfiguracyjne(RodzajUstawienia.E_DORECZENIA_KEYSTORE_HASLO)
    private String hasloSkladnicy;

    @Inject
    private KonfiguracjaMapper konfiguracjaMapper;

    /**
     * Checks only that the CSR file exists, not that the keystore still holds the matching key.
     */
    public boolean wygenerowanoCSR() {
        return Files.isRegularFile(sciezkaDoCSR());
    }

    public Path sciezkaDoCSR() {
        return katalog().resolve(PLIK_CSR);
    }

    @SneakyThrows
    public void generujCSR(X500Atrybuty atrybuty) {
        // The subject is built in the order C, ST, L, O, CN, with the country fixed to PL and the
        // other values taken from the attributes.
        X500Name podmiot = new X500NameBuilder(BCStyle.INSTANCE)
                .addRDN(BCStyle.C, "PL")
                .addRDN(BCStyle.ST, atrybuty.getWojewodztwo())
                .addRDN(BCStyle.L, atrybuty.getMiejscowosc())
                .addRDN(BCStyle.O, atrybuty.getOrganizacja())
                .addRDN(BCStyle.CN, atrybuty.getDomena())
                .build();
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair para = generator.generateKeyPair();
        ContentSigner podpisujacy = new JcaContentSignerBuilder(ALGORYTM_PODPISU).build(para.getPrivate());

        PKCS10CertificationRequest csr = new JcaPKCS10CertificationRequestBuilder(podmiot, para.getPublic()).build(podpisujacy);

        // The current time in milliseconds serves as the placeholder's serial number and the start
        // of its validity; validity ends one day later.
        long teraz = System.currentTimeMillis();
        // Issuer equals subject here, which is how pobierzCertyfikat recognises the placeholder
        // and refuses to return it.
        X509Certificate zastepczy = new JcaX509CertificateConverter().getCertificate(new JcaX509v3CertificateBuilder(
                podmiot, BigInteger.valueOf(teraz), new Date(teraz), new Date(teraz + TimeUnit.DAYS.toMillis(1)), podmiot, para.getPublic())
                .build(podpisujacy));

        KeyStore skladnica = KeyStore.getInstance("PKCS12");
        // A fresh, empty store is saved over any existing file, so a new request discards the
        // previous key and any certificate issued for it.
        skladnica.load(null, null);
        skladnica.setKeyEntry(ALIAS, para.getPrivate(), haslo(), new Certificate[] {zastepczy});
        Files.createDirectories(katalog());
        zapiszSkladnice(skladnica);

        StringWriter pem = new StringWriter();
        try (JcaPEMWriter writer = new JcaPEMWriter(pem)) {
            writer.writeObject(csr);
        }
        Files.write(sciezkaDoCSR(), pem.toString().getBytes(StandardCharsets.US_ASCII));
    }

    /**
     * Accepts the certificate in PEM or DER. It must be issued for the key of the last request.
     */
    @SneakyThrows
    public void zapiszCertyfikat(byte[] tresc) {
        // CertificateFactory accepts both DER and PEM input, so no format check is done here.
        X509Certificate certyfikat = (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(tresc));
        KeyStore skladnica = wczytajSkladnice();
        if (skladnica == null || !skladnica.isKeyEntry(ALIAS)) {
            throw new IllegalStateException("Najpierw należy wygenerować żądanie certyfikatu (CSR)");
        }
        Certificate obecny = skladnica.getCertificate(ALIAS);
        // Comparing public keys ties the certificate to the stored private key. Example: after a
        // second generujCSR, a certificate issued for the earlier request carries the old key and
        // is rejected.
        if (!obecny.getPublicKey().equals(certyfikat.getPublicKey())) {
            throw new IllegalArgumentException("Certyfikat nie został wystawiony dla klucza z wygenerowanego żądania (CSR)");
        }
        // The private key is reloaded and saved with the issued certificate as its only chain
        // entry, replacing the placeholder.
        skladnica.setKeyEntry(ALIAS, skladnica.getKey(ALIAS, haslo()), haslo(), new Certificate[] {certyfikat});
        zapiszSkladnice(skladnica);
    }

    /**
     * The issued certificate, or null while there is none.
     */
    @Override
    @SneakyThrows
    public X509Certificate pobierzCertyfikat() {
        KeyStore skladnica = wczytajSkladnice();
        if (skladnica == null || !skladnica.isKeyEntry(ALIAS)) {
            return null;
        }
        X509Certificate certyfikat = (X509Certificate) skladnica.getCertificate(ALIAS);
        // An issuer equal to the subject marks the placeholder written by generujCSR, so a
        // self-signed certificate is never returned as issued.
        if (certyfikat.getIssuerX500Principal().equals(certyfikat.getSubjectX500Principal())) {
            return null;
        }
        return certyfikat;
    }

    @Override
    @SneakyThrows
    public PrivateKey pobierzKluczPrywatny() {
        KeyStore skladnica = wczytajSkladnice();
        if (skladnica == null || !skladnica.isKeyEntry(ALIAS)) {
            throw new IllegalStateException("Brak klucza e-doręczeń");
        }
        // Unlike pobierzCertyfikat, this returns the key even while only the placeholder
        // certificate is stored.
        return (PrivateKey) skladnica.getKey(ALIAS, haslo());
    }

    /**
     * The office's e-delivery address from the e-Doreczenia settings.
     */
    @Override
    public String pobierzIdentyfikatorKlienta() {
        Konfiguracja konfiguracja = konfiguracjaMapper.wczytaj();
        if (konfiguracja == null || konfiguracja.getAdres() == null) {
            throw new IllegalStateException("Nie ustawiono adresu do e-doręczeń ośrodka");
        }
        return konfiguracja.getAdres().value();
    }

    private Path katalog() {
        return katalogPlikow.resolve(KATALOG);
    }

    /**
     * Each call builds a new char array from the setting; a missing setting fails with the
     * setting's key in the message before any keystore access.
     */
    private char[] haslo() {
        if (hasloSkladnicy == null) {
            throw new IllegalStateException("Brak ustawienia " + RodzajUstawienia.E_DORECZENIA_KEYSTORE_HASLO.getKlucz());
        }
        return hasloSkladnicy.toCharArray();
    }

    @SneakyThrows
    private KeyStore wczytajSkladnice() {
        Path plik = katalog().resolve(PLIK_SKLADNICY);
        // A missing file yields null, which each caller treats as having no key yet.
        if (!Files.isRegularFile(plik)) {
            return null;
        }
        KeyStore skladnica = KeyStore.getInstance("PKCS12");
        try (InputStream is = Files.newInputStream(plik)) {
            skladnica.load(is, haslo());
        }
        return skladnica;
    }

    @SneakyThrows
    private void zapiszSkladnice(KeyStore skladnica) {
        // Files.newOutputStream with default options truncates an existing keystore file and
        // overwrites it.
        try (OutputStream os = Files.newOutputStream(katalog().resolve(PLIK_SKLADNICY))) {
            skladnica.store(os, haslo());
        }
    }
}
