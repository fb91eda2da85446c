/*
 * Builds one Z1-CBB-FA-G statistical report for a given Raport, encrypts its form element and
 * writes it as an XML file. generuj fills the JAXB form object from application data, user data
 * and per-status decision counts taken from the mapper, then hands it to zapiszSprawozdanie. That
 * method marshals it into a DOM validated against the bundled XSD, encrypts the element in place
 * with a fresh AES-256 key wrapped by the injected RSA public key, and streams the result to disk.
 * The file name and the report metadata share one Metryczka, so the report number in the name
 * matches the one inside the file.
 */
package pl.ixranix.alimenty.empatia.uslugigrupowe.zus;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import java.io.FileOutputStream;
import java.math.BigInteger;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.PublicKey;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.inject.Named;
import javax.validation.constraints.Email;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;
import javax.xml.XMLConstants;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import org.apache.xml.security.Init;
import org.apache.xml.security.encryption.EncryptedData;
import org.apache.xml.security.encryption.EncryptedKey;
import org.apache.xml.security.encryption.XMLCipher;
import org.apache.xml.security.keys.KeyInfo;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

import pl.ixranix.alimenty.empatia.uslugigrupowe.Decyzja;
import pl.ixranix.alimenty.empatia.uslugigrupowe.PlikiSprawozdania;
import pl.ixranix.alimenty.empatia.uslugigrupowe.Raport;
import pl.ixranix.alimenty.empatia.uslugigrupowe.SprawozdanieMapper;
import pl.ixranix.alimenty.empatia.uslugigrupowe.sprawozdanie.cbb_20171220.CzęśćA;
import pl.ixranix.alimenty.empatia.uslugigrupowe.sprawozdanie.cbb_20171220.DaneAdresowe;
import pl.ixranix.alimenty.empatia.uslugigrupowe.sprawozdanie.cbb_20171220.Gmina;
import pl.ixranix.alimenty.empatia.uslugigrupowe.sprawozdanie.cbb_20171220.Jednostka;
import pl.ixranix.alimenty.empatia.uslugigrupowe.sprawozdanie.cbb_20171220.Metryczka;
import pl.ixranix.alimenty.empatia.uslugigrupowe.sprawozdanie.cbb_20171220.Nadawca;
import pl.ixranix.alimenty.empatia.uslugigrupowe.sprawozdanie.cbb_20171220.Nagłówek;
import pl.ixranix.alimenty.empatia.uslugigrupowe.sprawozdanie.cbb_20171220.ObjectFactory;
import pl.ixranix.alimenty.empatia.uslugigrupowe.sprawozdanie.cbb_20171220.Odbiorca;
import pl.ixranix.alimenty.empatia.uslugigrupowe.sprawozdanie.cbb_20171220.Sprawozdanie;
import pl.ixranix.alimenty.empatia.uslugigrupowe.sprawozdanie.cbb_20171220.Wartosc;
import pl.ixranix.alimenty.empatia.uslugigrupowe.sprawozdanie.cbb_20171220.Z1CBBFAG;
import pl.ixranix.alimenty.empatia.uslugigrupowe.sprawozdanie.cbb_20171220.ZaOkres;
import pl.ixranix.alimenty.generic.numeracjasprawozdan.NumeracjaSprawozdan;
import pl.ixranix.alimenty.mapper.DaneUzytkownikaMapper;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.utils.WersjaAplikacji;

@ApplicationScoped
public class GeneratorSprawozdania {

    /**
     * Written into the metadata as the form symbol and also used as the name of the element that
     * gets encrypted.
     */
    public static final String SYMBOL_FORMULARZA = "Z1-CBB-FA-G";

    private static final String ELEMENT_DO_ZASZYFROWANIA = SYMBOL_FORMULARZA;

    private WersjaAplikacji wersjaAplikacji;
    private DaneUzytkownikaMapper daneUzytkownikaMapper;
    private NumeracjaSprawozdan numeracjaSprawozdan;
    private SprawozdanieMapper sprawozdanieMapper;
    private PlikiSprawozdania pliki;
    private KeyGenerator keygen;
    private PublicKey mpipsKey;

    /**
     * JAXB factory for the form's element objects; it is created only in the injecting
     * constructor.
     */
    private ObjectFactory obf;

    static {
        // Apache XML Security must be initialised before any XMLCipher or KeyInfo is created; the
        // static block runs once when the class is loaded.
        Init.init();
    }

    @Inject
    public GeneratorSprawozdania(WersjaAplikacji wersjaAplikacji, DaneUzytkownikaMapper daneUzytkownikaMapper,
                                 NumeracjaSprawozdan numeracjaSprawozdan, SprawozdanieMapper sprawozdanieMapper,
                                 PlikiSprawozdania pliki, KeyGenerator keygen, @Named("mpipsFA") PublicKey mpipsKey) {
        this.wersjaAplikacji = wersjaAplikacji;
        this.daneUzytkownikaMapper = daneUzytkownikaMapper;
        this.numeracjaSprawozdan = numeracjaSprawozdan;
        this.sprawozdanieMapper = sprawozdanieMapper;
        this.pliki = pliki;
        this.keygen = keygen;
        this.mpipsKey = mpipsKey;
        obf = new ObjectFactory();
    }

    /**
     * CDI needs a no-arg constructor to build the client proxy of an application-scoped bean;
     * calls through the proxy reach the instance built by the injecting constructor.
     */
    public GeneratorSprawozdania() {
    }

    /**
     * Returns a count for every handling status. Every enum value is first set to zero, then each
     * row from the mapper overwrites its status. Example: rows 701→4 and 703→2 give 701=4, 703=2
     * and 0 for all other statuses; if a status appears twice, the later row wins.
     */
    public Map<Decyzja.StatusObslugi, Integer> generujDane(Raport raport) {
        Map<Decyzja.StatusObslugi, Integer> statusy = new HashMap<>();
        Arrays.stream(Decyzja.StatusObslugi.values()).forEach(s -> statusy.put(s, 0));

        sprawozdanieMapper.liczbaDecyzjiZeStatusemObslugi(raport.getId())
                .forEach(p -> statusy.put(p.getStatusObslugi(), p.getLiczbaDecyzji()));
        return statusy;
    }

    /**
     * The bean is a single shared instance, so synchronized makes concurrent report generations
     * run one after another.
     */
    public synchronized void generuj(ParametryGenerowaniaSprawozdania parametry) {
        Raport raport = parametry.raport;
        Sprawozdanie sprawozdanie = obf.createSprawozdanie();

        Z1CBBFAG z1CBBFAG = obf.createZ1CBBFAG();

        z1CBBFAG.setDostawcaAplikacji(wersjaAplikacji.getNazwaDostawcy());
        z1CBBFAG.setNazwaAplikacji(wersjaAplikacji.getNazwaAplikacji());
        z1CBBFAG.setWersjaAplikacji(wersjaAplikacji.getWersja());

        // The metadata is kept in a variable because zapiszSprawozdanie reads its report number
        // for the file name.
        Metryczka metryczka = utworzMetryczke(parametry);
        z1CBBFAG.setMetryczka(metryczka);

        z1CBBFAG.setNagłówek(utworzNaglowek(parametry));
        z1CBBFAG.setCzęśćA(utworzCzescA(raport));

        sprawozdanie.setZ1CBBFAG(z1CBBFAG);

        zapiszSprawozdanie(sprawozdanie, metryczka, raport);
    }

    @lombok.SneakyThrows
    private void zapiszSprawozdanie(Sprawozdanie sprawozdanie, Metryczka metryczka, Raport raport) {
        // Example name: service kind enum ABC, report number 7 and report number hint 3 give
        // ABC_FA_7_3.xml in the report's directory.
        Path katalogSprawozdania = pliki.pobierzKatalogSprawozdania(raport);
        String nazwaPliku = raport.getRodzajUslugi().name() + "_FA_" + raport.getNumerRaportu() + "_" + metryczka
                .getNumerSprawozdania() + ".xml";

        Path plik = katalogSprawozdania.resolve(nazwaPliku);

        // Opening the stream creates or truncates the file before any XML is built, so a failure
        // would otherwise leave an empty or partial file.
        try (FileOutputStream fos = new FileOutputStream(plik.toFile())) {
            Document document = utworzDokument(sprawozdanie);

            zaszyfruj(document);

            zapisz(fos, document);
        } catch (Exception e) {
            // Try-with-resources has already closed the stream at this point, so the partial file
            // can be deleted; the cause is rethrown wrapped, and @SneakyThrows lets an IOException
            // from the delete pass without being declared.
            Files.deleteIfExists(plik);
            throw new RuntimeException(e);
        }
    }

    private CzęśćA utworzCzescA(Raport raport) {
        Map<Decyzja.StatusObslugi, Integer> dane = generujDane(raport);
        // A1 is the sum of all values in the map, which covers every enum status, not only the six
        // written below. With 701=4 and 703=2 the sum is 6; orElse(0) applies only if the map is
        // empty.
        Integer suma = dane.values().stream().reduce(Integer::sum).orElse(0);

        CzęśćA czescA = obf.createCzęśćA();
        czescA.setA1(utworzA1(suma));

        // Each of A11–A16 takes one fixed status; statuses that have no rows still get 0 from
        // generujDane.
        czescA.setA11(utworzWartosc(dane.get(Decyzja.StatusObslugi.STATUS_701)));
        czescA.setA12(utworzWartosc(dane.get(Decyzja.StatusObslugi.STATUS_702)));
        czescA.setA13(utworzWartosc(dane.get(Decyzja.StatusObslugi.STATUS_703)));
        czescA.setA14(utworzWartosc(dane.get(Decyzja.StatusObslugi.STATUS_704)));
        czescA.setA15(utworzWartosc(dane.get(Decyzja.StatusObslugi.STATUS_705)));
        czescA.setA16(utworzWartosc(dane.get(Decyzja.StatusObslugi.STATUS_706)));

        return czescA;
    }

    private CzęśćA.A1 utworzA1(Integer suma) {
        CzęśćA.A1 a1 = new CzęśćA.A1();
        a1.setWartość(suma);
        return a1;
    }

    private Wartosc utworzWartosc(Integer value) {
        Wartosc wartosc = new Wartosc();
        wartosc.setWartość(value);
        return wartosc;
    }

    private Nagłówek utworzNaglowek(ParametryGenerowaniaSprawozdania parametry) {
        DaneUzytkownika daneUzytkownika = daneUzytkownikaMapper.pobierzDaneUzytkownika();
        Nagłówek naglowek = obf.createNagłówek();
        naglowek.setDaneJednostkiOrg(utworzJednostke(daneUzytkownika));
        naglowek.setGmina(utworzGmine(daneUzytkownika));
        naglowek.setOsobaSporządzająca(utworzOsobeSporzadzajaca(parametry));
        return naglowek;
    }

    private Nagłówek.OsobaSporządzająca utworzOsobeSporzadzajaca(ParametryGenerowaniaSprawozdania parametry) {
        Pracownik pracownikSporzadzajacy = parametry.pracownikSporzadzajacy;
        Nagłówek.OsobaSporządzająca osobaSporzadzajaca = obf.createNagłówekOsobaSporządzająca();
        osobaSporzadzajaca.setDataWykonania(LocalDate.now());
        osobaSporzadzajaca.setEMail(parametry.email);
        osobaSporzadzajaca.setDataWykonania(parametry.dataWykonania);
        osobaSporzadzajaca.setImięINazwisko(pracownikSporzadzajacy.getImieNazwisko());
        osobaSporzadzajaca.setTelefon(parametry.telefon);
        return osobaSporzadzajaca;
    }

    private Jednostka utworzJednostke(DaneUzytkownika daneUzytkownika) {
        Jednostka jednostka = obf.createJednostka();
        jednostka.setKodLokalizacji(daneUzytkownika.getKodLokalizacji());
        jednostka.setKodNTS(pobierzKodNTS(daneUzytkownika));
        jednostka.setPełnaNazwa(daneUzytkownika.getNazwa());
        jednostka.setFaks(daneUzytkownika.getFaks());
        jednostka.setTelefon(daneUzytkownika.getTelefon());
        jednostka.setAdresPocztowy(utworzAdresPocztowy(daneUzytkownika));
        return jednostka;
    }

    private DaneAdresowe.AdresPocztowy utworzAdresPocztowy(DaneUzytkownika daneUzytkownika) {
        DaneAdresowe.AdresPocztowy adresPocztowy = obf.createDaneAdresoweAdresPocztowy();
        // Expects an array of at least two entries: index 0 is the street and number, index 1 the
        // postal code and town. A shorter array throws ArrayIndexOutOfBoundsException.
        String[] adresDoDruku = daneUzytkownika.getAdresDoDruku();
        adresPocztowy.setUlicaINumer(adresDoDruku[0]);
        adresPocztowy.setKodIPoczta(adresDoDruku[1]);
        return adresPocztowy;
    }

    private Gmina utworzGmine(DaneUzytkownika daneUzytkownika) {
        Gmina gmina = obf.createGmina();
        gmina.setKodLokalizacji(daneUzytkownika.getKodLokalizacji());
        gmina.setKodNTS(pobierzKodNTS(daneUzytkownika));
        // When the municipality name is null or empty, the town name is used instead.
        if (Strings.isNullOrEmpty(daneUzytkownika.getGmina())) {
            gmina.setValue(daneUzytkownika.getMiejscowosc());
        } else {
            gmina.setValue(daneUzytkownika.getGmina());
        }
        return gmina;
    }

    private Metryczka utworzMetryczke(ParametryGenerowaniaSprawozdania parametry) {
        Raport raport = parametry.getRaport();
        Metryczka metryczka = obf.createMetryczka();
        metryczka.setDataUtworzenia(LocalDate.now());
        metryczka.setNumerRaportu(BigInteger.valueOf(raport.getNumerRaportu()));
        metryczka.setZaOkres(utworzZaOkres(raport));
        metryczka.setNadawca(utworzNadawce());
        metryczka.setOdbiorca(utworzOdbiorce());
        metryczka.setSymbolFormularza(SYMBOL_FORMULARZA);
        metryczka.setOpis(parametry.getOpis());
        // The report id is converted to an int to ask the numbering service for the suggested
        // report number.
        metryczka.setNumerSprawozdania(numeracjaSprawozdan.podpowiedz(parametry.raport.getId().intValue()));
        return metryczka;
    }

    private Odbiorca utworzOdbiorce() {
        DaneUzytkownika daneUzytkownika = daneUzytkownikaMapper.pobierzDaneUzytkownika();
        Odbiorca odbiorca = obf.createOdbiorca();
        // The recipient is described by the WSS location and NTS fields of the user data, while
        // the sender and unit use the user's own codes. The NTS string must be a decimal integer
        // or BigInteger throws NumberFormatException.
        odbiorca.setKodLokalizacji(daneUzytkownika.getKodLokalizacjiWSS());
        odbiorca.setKodNTS(new BigInteger(daneUzytkownika.getKodNTSWSS()));
        return odbiorca;
    }

    private Nadawca utworzNadawce() {
        // Each builder fetches the user data again, so one generuj call asks the mapper for it
        // three times.
        DaneUzytkownika daneUzytkownika = daneUzytkownikaMapper.pobierzDaneUzytkownika();
        Nadawca nadawca = new Nadawca();
        nadawca.setKodLokalizacji(daneUzytkownika.getKodLokalizacji());
        nadawca.setKodNTS(pobierzKodNTS(daneUzytkownika));
        return nadawca;
    }

    private BigInteger pobierzKodNTS(DaneUzytkownika daneUzytkownika) {
        // A missing NTS code fails fast with a NullPointerException carrying the message; a
        // non-numeric one fails in the BigInteger constructor. The unit, municipality and sender
        // all depend on this.
        return new BigInteger(Preconditions.checkNotNull(daneUzytkownika.getKodNts(), "Brak ustawionego kodu NTS w danych użytkownika"));
    }

    private ZaOkres utworzZaOkres(Raport raport) {
        ZaOkres zaOkres = new ZaOkres();
        zaOkres.setDataOd(raport.getOkresOd());
        zaOkres.setDataDo(raport.getOkresDo());
        return zaOkres;
    }

    private Document utworzDokument(Sprawozdanie sprawozdanie) throws JAXBException, SAXException, ParserConfigurationException {
        // The JAXB context and schema are built on every call and are not cached.
        JAXBContext jaxbContext = JAXBContext.newInstance(Sprawozdanie.class);
        Marshaller marshaller = jaxbContext.createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);

        SchemaFactory schemaFactory = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
        URL url = getClass().getResource("/pl/ixranix/alimenty/empatia/uslugigrupowe/sprawozdanie/Z1-CBB-FA-G_20171220.xsd");
        Schema schema = schemaFactory.newSchema(url);

        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        // A namespace-aware DOM is needed so the marshalled elements and the XML Encryption
        // elements added later keep their namespaces.
        dbf.setNamespaceAware(true);
        Document document = dbf
                .newDocumentBuilder()
                .newDocument();
        // With a schema set, marshal validates the form against the XSD and throws JAXBException
        // on invalid data, which leads to the file being deleted.
        marshaller.setSchema(schema);
        marshaller.marshal(sprawozdanie, document);
        return document;
    }

    private void zaszyfruj(Document document) throws Exception {
        // losowy klucz symetryczny szyfruje dane, a sam jest opakowany kluczem publicznym odbiorcy
        SecretKey random = keygen.generateKey();
        // RSA-OAEP in wrap mode encrypts only the symmetric key with the recipient's public key;
        // the data itself is never encrypted with RSA.
        XMLCipher keyCipher = XMLCipher.getInstance(XMLCipher.RSA_OAEP);

        keyCipher.init(XMLCipher.WRAP_MODE, mpipsKey);

        EncryptedKey encryptedKey = keyCipher.encryptKey(document, random);
        XMLCipher dataCipher = XMLCipher.getInstance(XMLCipher.AES_256);
        dataCipher.init(XMLCipher.ENCRYPT_MODE, random);
        // The EncryptedData is taken from dataCipher itself, so the KeyInfo attached here ends up
        // in the output that doFinal writes.
        EncryptedData encryptedData = dataCipher.getEncryptedData();

        KeyInfo keyInfo = new KeyInfo(document);

        keyInfo.add(encryptedKey);

        // Putting the wrapped key in KeyInfo lets the recipient unwrap the AES key with its
        // private key and then decrypt the data.
        encryptedData.setKeyInfo(keyInfo);

        // Only the first element with this exact tag name is selected, and the lookup is by
        // qualified name.
        Element element = (Element) document.getElementsByTagName(ELEMENT_DO_ZASZYFROWANIA).item(0);

        // doFinal replaces the whole element in the document with an EncryptedData element, so the
        // document is changed in place before it is written.
        dataCipher.doFinal(document, element);
    }

    private void zapisz(FileOutputStream fos, Document document) throws TransformerException {
        TransformerFactory tf = TransformerFactory.newInstance();
        Transformer t = tf.newTransformer();
        // An identity transformer copies the DOM, now containing the encrypted element, to the
        // stream with indentation turned on.
        t.setOutputProperty(OutputKeys.INDENT, "yes");
        t.transform(new DOMSource(document), new StreamResult(fos));
    }

    /**
     * Holds one handling status with its decision count; generujDane reads items through these
     * same two getters.
     */
    public static class PozycjaSprawozdania {
        Decyzja.StatusObslugi statusObslugi;
        Integer liczbaDecyzji;

        public Decyzja.StatusObslugi getStatusObslugi() {
            return statusObslugi;
        }

        public Integer getLiczbaDecyzji() {
            return liczbaDecyzji;
        }

        public void setStatusObslugi(Decyzja.StatusObslugi statusObslugi) {
            this.statusObslugi = statusObslugi;
        }

        public void setLiczbaDecyzji(Integer liczbaDecyzji) {
            this.liczbaDecyzji = liczbaDecyzji;
        }
    }

    /**
     * Lombok generates the accessors; the validation annotations take effect only when a Bean
     * Validation validator checks the object, and generuj itself does not check them.
     */
    @lombok.Getter
    @lombok.Setter
    public static class ParametryGenerowaniaSprawozdania {
        private Pracownik pracownikSporzadzajacy;
        private Raport raport;
        private String opis;
        @NotNull
        private LocalDate dataWykonania;
        @Email
        @NotNull
        private String email;
        /**
         * Allows one optional leading plus, then one or more digits, spaces, parentheses, hyphens
         * or commas; for example "+48 (12) 345-67-89" matches.
         */
        @Pattern(regexp = "\\+{0,1}[)(\\d\\s\\-,]+", message = "Numer telefony w błędnym formacie")
        @NotNull
        private String telefon;
    }
}
