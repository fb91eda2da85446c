/*
 * Tests the central dataset generator. A @BeforeAll step finds or makes the ministry certificate
 * beside the dataset directory, and keeps the matching private key when a test keystore holds it.
 * The main test writes persons, an application, certificates, a decision, a benefit and a list
 * payment through Wiersze, and generates the file for the second quarter of 1986. It parses the
 * file namespace-aware, checks the readable elements and, when the key is known, decrypts the
 * persons to find the child's data. Another test reads the unencrypted, unvalidated XML to match
 * school ids, and the last expects a business error for a quarter with no persons.
 */
package pl.ixranix.alimenty.sprawozdanie;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.sql.Date;

import javax.enterprise.inject.spi.CDI;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.xml.security.encryption.XMLCipher;
import org.apache.xml.security.utils.EncryptionConstants;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.utils.BladLogikiBiznesowej;
import pl.ixranix.alimenty.raporty.Wiersze;
import pl.ixranix.alimenty.utils.FileUtils;
import pl.ixranix.alimenty.zbior.model.DaneDoZbioru;
import pl.ixranix.alimenty.zbior.service.GeneratorZbioruCentralnegoService;

/**
 * The quarter's central dataset is built from the decisions and payments, checked against the
 * ministry's schema and written with the persons encrypted for the ministry's key.
 */
class ZbiorCentralnyTest {

    /**
     * Null when no test keystore matches the certificate in place; the main test then stops before
     * decryption.
     */
    private static PrivateKey kluczPrywatny;

    @BeforeAll
    static void kluczMinisterstwa() throws Exception {
        // Runs before the CDI lookup below, as Wiersze.polaczenie does before its own.
        Program.kontekst();
        kluczPrywatny = kluczMinisterstwa(CDI.current().select(FileUtils.class).get());
    }

    @Test
    void generujeZbiorZgodnyZeSchematemISzyfrujeOsoby() throws Exception {
        Program.zaloguj("admin", "admin123");
        FileUtils pliki = CDI.current().select(FileUtils.class).get();
        try (Wiersze w = new Wiersze()) {
            // Institution address fields, cleared again in the finally block.
            w.wykonaj("update dane_uzytkownika set ulica = ?, nr_domu = ?", "Plac Bankowy", "3");
            int wierzyciel = w.wstaw("osoba", "imie, nazwisko, pesel, plec, obywatelstwo", "Anna", "Zbiorowa", "56021503389", 2, "500");
            int dziecko = w.wstaw("osoba", "imie, nazwisko, pesel, plec, data_urodzenia", "Jan", "Zbiorowy", "80031508715", 1, Date.valueOf("1980-03-15"));
            int dluznik = w.wstaw("osoba", "imie, nazwisko, pesel, plec", "Piotr", "Zbiorowy", "55010112345", 1);
            // The child's postal code 00-950 is looked for later in the decrypted persons.
            w.wstaw("adres", "id_osoby, typ_adresu, ulica, nr_domu, kod_pocztowy, miejscowosc", dziecko, 1, "Polna", "1", "00-950", "Warszawa");
            // Left by an import as the program's screens may leave them: the application without its income
            // year (the year before its period counts), an empty disability record, an interview's
            // employment status typed as text.
            int wniosek = w.wstaw("wniosek", "id_wierzyciela, rodzaj, data_wniosku, data_wplyniecia, okres_zasilkowy, typ_rodziny, alimenty_swiadczone, "
                    + "dochod_uzyskany, dochod_utracony, oplata_instytucje, dochod_na_osobe", wierzyciel, "FA", Date.valueOf("1986-04-02"),
                    Date.valueOf("1986-04-02"), "1986", "1", BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, new BigDecimal("640.00"));
            w.wstaw("orzeczenie_niepelnosprawnosc", "id_osoby", dziecko);
            w.wstaw("wywiad_alimentacyjny", "id_dluznika, numer, data_wywiadu, zatrudnienie_status", dluznik, "WA/113", Date.valueOf("1986-03-01"), "bezrobotny");
            w.wstaw("wniosek_osoba", "id_wniosku, id_osoby", wniosek, wierzyciel);
            w.wstaw("wniosek_osoba", "id_wniosku, id_osoby, stopien_pokrewienstwa", wniosek, dziecko, "703");
            // The judgement date on the certificate's person row (as the JSF application forms keep it); a second
            // certificate with no judgement date at all (optional on every form).
            int zaswiadczenie = w.wstaw("zaswiadczenie_bezskutecznosc", "id_wniosku, id_dluznika, id_uprawnionego, kwota_zasadzona, kwota_fundusz",
                    wniosek, dluznik, dziecko, new BigDecimal("600.00"), new BigDecimal("500.00"));
            // This judgement date is the one expected as DATA_WSZCZECIA_EGZEKUCJI.
            w.wstaw("zaswiadczenie_osoba", "id_zaswiadczenia, id_osoby, id_dluznika, kwota_mies_alim, data_wyroku",
                    zaswiadczenie, dziecko, dluznik, new BigDecimal("600.00"), Date.valueOf("1984-01-10"));
            // The second certificate has no judgement date; exactly one DATA_WSZCZECIA_EGZEKUCJI
            // is expected, so it must add none.
            w.wstaw("zaswiadczenie_bezskutecznosc", "id_wniosku, id_dluznika, data_wplyniecia", wniosek, dluznik, Date.valueOf("1986-03-20"));
            // As the decision wizards save it: the period is on the decision's benefits, not on the decision.
            int decyzja = w.wstaw("decyzja", "id_wniosku, id_wierzyciela, rodzaj_decyzji, data_podjecia",
                    wniosek, wierzyciel, "021", Date.valueOf("1986-04-20"));
            // Its start and end are expected verbatim as the validity dates in the dataset.
            int swiadczenie = w.wstaw("swiadczenie", "id_decyzji, id_uprawnionego, id_dluznika, kwota, kod_swiadczenia, data_poczatku, data_konca",
                    decyzja, dziecko, dluznik, new BigDecimal("500.00"), "701100", Date.valueOf("1986-04-01"), Date.valueOf("1986-09-30"));
            int lista = w.wstaw("lista_wyplat", "data_realizacji", Date.valueOf("1986-05-10"));
            // A payment for May 1986, inside the requested second quarter, expected as the single
            // Swiadczenie-Wyplacone.
            w.wstaw("pozycja_listy", "id_listy, id_swiadczenia, kwota, kod_rodzaju_swiad, za_miesiac", lista, swiadczenie,
                    new BigDecimal("500.00"), "701100", Date.valueOf("1986-05-01"));

            DaneDoZbioru dane = new DaneDoZbioru();
            dane.setRok(1986);
            dane.setKwartal(2);
            dane.setImie("Anna");
            dane.setNazwisko("Nowak");
            dane.setTelefon("22 123 45 67");
            File katalog = pliki.katalogZbiorowCentralnych().toFile();
            GeneratorZbioruCentralnegoService generator = CDI.current().select(GeneratorZbioruCentralnegoService.class).get();
            // Writes into the shared dataset directory; the file is found by name prefix and
            // deleted in finally.
            generator.generujZbior(dane, katalog);

            File[] wygenerowane = katalog.listFiles((k, n) -> n.startsWith("FA1146565011zc862"));
            // Exactly one matching file, so a file left in the directory under the same prefix
            // would fail this.
            assertEquals(1, wygenerowane.length);
            try {
                Document dokument = wczytaj(wygenerowane[0]);
                // The persons travel encrypted; the rest of the dataset stays readable.
                assertEquals(0, dokument.getElementsByTagName("Osoby").getLength());
                assertEquals(1, dokument.getElementsByTagName("Swiadczenie-Wyplacone").getLength());
                assertEquals("1986-04-01", dokument.getElementsByTagName("Data-Poczatku-Obowiazywania").item(0).getTextContent());
                assertEquals("1986-09-30", dokument.getElementsByTagName("Data-Konca-Obowiazywania").item(0).getTextContent());
                // Worked: period 1986 with no income year gives 1986 - 1 = 1985.
                assertEquals("1985", dokument.getElementsByTagName("Rok-Dochodu").item(0).getTextContent());
                assertEquals(1, dokument.getElementsByTagName("DATA_WSZCZECIA_EGZEKUCJI").getLength());
                assertEquals("1984-01-10", dokument.getElementsByTagName("DATA_WSZCZECIA_EGZEKUCJI").item(0).getTextContent());
                // Namespace-aware lookup of the first XML Encryption EncryptedData element;
                // wczytaj turns namespace awareness on for this.
                Element zaszyfrowane = (Element) dokument.getElementsByTagNameNS(EncryptionConstants.EncryptionSpecNS,
                        EncryptionConstants._TAG_ENCRYPTEDDATA).item(0);
                assertTrue(zaszyfrowane != null);
                // Without the private key only the presence of encrypted data is checked.
                if (kluczPrywatny == null) {
                    return;
                }
                XMLCipher odszyfrowanie = XMLCipher.getInstance();
                // init takes no key; setKEK supplies the private key used to unwrap the encrypted
                // content key.
                odszyfrowanie.init(XMLCipher.DECRYPT_MODE, null);
                odszyfrowanie.setKEK(kluczPrywatny);
                // doFinal replaces the EncryptedData element in the document with its decrypted
                // content, so Osoby can then be found by tag name.
                odszyfrowanie.doFinal(dokument, zaszyfrowane);
                Element osoby = (Element) dokument.getElementsByTagName("Osoby").item(0);
                assertTrue(osoby.getTextContent().contains("80031508715"), osoby.getTextContent());
                assertTrue(osoby.getTextContent().contains("00-950"));
            } finally {
                // delete returns false instead of throwing when the file is already gone.
                wygenerowane[0].delete();
                w.wykonaj("update dane_uzytkownika set ulica = null, nr_domu = null");
            }
        }
    }

    /** A beneficiary whose application names a school kind: the person refers to the school written for him. */
    @Test
    void osobaWskazujeSzkoleZWniosku() throws Exception {
        Program.zaloguj("admin", "admin123");
        try (Wiersze w = new Wiersze()) {
            int wierzyciel = w.wstaw("osoba", "imie, nazwisko, pesel, plec, obywatelstwo", "Ewa", "Szkolna", "56021503389", 2, "500");
            int dziecko = w.wstaw("osoba", "imie, nazwisko, pesel, plec, data_urodzenia", "Ola", "Szkolna", "80031508715", 2, Date.valueOf("1980-03-15"));
            int dluznik = w.wstaw("osoba", "imie, nazwisko, pesel, plec", "Adam", "Szkolny", "55010112345", 1);
            int wniosek = w.wstaw("wniosek", "id_wierzyciela, rodzaj, data_wniosku, data_wplyniecia, okres_zasilkowy, typ_rodziny, alimenty_swiadczone, "
                    + "dochod_uzyskany, dochod_utracony, oplata_instytucje, dochod_na_osobe", wierzyciel, "FA", Date.valueOf("1987-04-02"),
                    Date.valueOf("1987-04-02"), "1987", "1", BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, new BigDecimal("640.00"));
            w.wstaw("wniosek_osoba", "id_wniosku, id_osoby", wniosek, wierzyciel);
            // The child's application row names a school kind; the generator is expected to emit a
            // Szkola whose id the person repeats.
            w.wstaw("wniosek_osoba", "id_wniosku, id_osoby, stopien_pokrewienstwa, rodzaj_szkoly", wniosek, dziecko, "703", "2");
            int decyzja = w.wstaw("decyzja", "id_wniosku, id_wierzyciela, rodzaj_decyzji, data_podjecia", wniosek, wierzyciel, "021", Date.valueOf("1987-04-20"));
            w.wstaw("swiadczenie", "id_decyzji, id_uprawnionego, id_dluznika, kwota, kod_swiadczenia, data_poczatku, data_konca",
                    decyzja, dziecko, dluznik, new BigDecimal("500.00"), "701100", Date.valueOf("1987-04-01"), Date.valueOf("1987-09-30"));

            DaneDoZbioru dane = new DaneDoZbioru();
            dane.setRok(1987);
            dane.setKwartal(2);
            GeneratorZbioruCentralnegoService generator = CDI.current().select(GeneratorZbioruCentralnegoService.class).get();
            // The unencrypted, unvalidated XML is parsed without namespaces; plain tag names are
            // enough here.
            Document dokument = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new java.io.ByteArrayInputStream(generator.generujZbiorBezWalidacjiISzyfrowania(dane).toByteArray()));
            // Only the first Szkola and the first Osoby-Dane-Podstawowe are compared.
            Element szkola = (Element) dokument.getElementsByTagName("Szkola").item(0);
            String idSzkoly = szkola.getElementsByTagName("ID_SZKOLA").item(0).getTextContent();
            Element osoby = (Element) dokument.getElementsByTagName("Osoby-Dane-Podstawowe").item(0);
            assertEquals(idSzkoly, ((Element) osoby.getElementsByTagName("ID_SZKOLA").item(0)).getTextContent());
        }
    }

    @Test
    void kwartalBezOsobNieDajePliku() throws Exception {
        Program.zaloguj("admin", "admin123");
        DaneDoZbioru dane = new DaneDoZbioru();
        // No rows are written: the test relies on the database holding no persons for the first
        // quarter of 1975.
        dane.setRok(1975);
        dane.setKwartal(1);
        File katalog = CDI.current().select(FileUtils.class).get().katalogZbiorowCentralnych().toFile();
        GeneratorZbioruCentralnegoService generator = CDI.current().select(GeneratorZbioruCentralnegoService.class).get();
        BladLogikiBiznesowej blad = assertThrows(BladLogikiBiznesowej.class, () -> generator.generujZbior(dane, katalog));
        // The first message is compared as the plain key string.
        assertEquals("zbiorCentralny.brakOsob", blad.getKomunikaty().get(0).getMessage());
    }

    /**
     * The ministry's certificate where the program reads it; when this machine has none yet (the key
     * script makes it), a throwaway pair is made there. Returns the private key when it is known.
     */
    private static PrivateKey kluczMinisterstwa(FileUtils pliki) throws Exception {
        // The certificate sits in empatia beside the central dataset directory, and the test
        // keystore lies next to it.
        Path cer = pliki.katalogZbiorowCentralnych().getParent().resolve("empatia").resolve("mpipsFA.cer");
        Path jks = cer.resolveSibling("test-mpipsFA.p12");
        // Goes on when there is no certificate yet or a test keystore already exists; a
        // certificate without a test keystore gives null.
        if (!Files.exists(cer) || Files.exists(jks)) {
            Files.createDirectories(cer.getParent());
            // The RSA 2048 pair, valid 3650 days, is made only when no keystore exists, and its
            // certificate is exported to the certificate path.
            if (!Files.exists(jks)) {
                uruchom("keytool", "-genkeypair", "-alias", "mpips", "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=test",
                        "-validity", "3650", "-storetype", "PKCS12", "-keystore", jks.toString(), "-storepass", "testtest");
                uruchom("keytool", "-exportcert", "-alias", "mpips", "-keystore", jks.toString(), "-storepass", "testtest",
                        "-file", cer.toString());
            }
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (FileInputStream in = new FileInputStream(jks.toFile())) {
                ks.load(in, "testtest".toCharArray());
            }
            // The key script may have replaced the certificate since; the pair is used only while it matches.
            try (FileInputStream in = new FileInputStream(cer.toFile())) {
                // Equal public keys show that the certificate and the keystore entry belong to the
                // same pair.
                if (!java.security.cert.CertificateFactory.getInstance("X.509").generateCertificate(in).getPublicKey()
                        .equals(ks.getCertificate("mpips").getPublicKey())) {
                    return null;
                }
            }
            return (PrivateKey) ks.getKey("mpips", "testtest".toCharArray());
        }
        return null;
    }

    /**
     * Runs a tool from the running JDK's bin directory, rewriting the first element of the passed
     * array; output goes to the test's console and a nonzero exit fails the test.
     */
    private static void uruchom(String... polecenie) throws Exception {
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator;
        polecenie[0] = java + polecenie[0];
        Process p = new ProcessBuilder(polecenie).inheritIO().start();
        assertEquals(0, p.waitFor());
    }

    private static Document wczytaj(File plik) throws Exception {
        // Namespace awareness is needed for getElementsByTagNameNS in the main test.
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        return f.newDocumentBuilder().parse(plik);
    }
}
