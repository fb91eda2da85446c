/*
 * Abstract base for generators that turn a JAXB-annotated report object into an XML file in the
 * report's directory. Subclasses implement generuj and supply the schema resource and the tag name
 * of the element to encrypt. zapiszSprawozdanie then marshals the object with schema validation,
 * encrypts that element unless asked not to, and writes the file. Encryption uses keygen and
 * mpipsKey, so the injecting constructor must have set them. Separately, generujDane counts a
 * report's decisions per handling status.
 */
package pl.ixranix.alimenty.empatia.uslugigrupowe;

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

import lombok.AccessLevel;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.SneakyThrows;
import lombok.experimental.FieldDefaults;

import org.apache.xml.security.Init;
import org.apache.xml.security.encryption.EncryptedData;
import org.apache.xml.security.encryption.EncryptedKey;
import org.apache.xml.security.encryption.XMLCipher;
import org.apache.xml.security.keys.KeyInfo;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

import pl.ixranix.alimenty.generic.numeracjasprawozdan.NumeracjaSprawozdan;
import pl.ixranix.alimenty.mapper.DaneUzytkownikaMapper;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.utils.WersjaAplikacji;

/**
 * The Lombok no-argument constructor leaves every dependency null, so generujDane and
 * zapiszSprawozdanie work only once the fields have been set, for example by the seven-argument
 * constructor.
 */
@FieldDefaults(level = AccessLevel.PROTECTED)
@NoArgsConstructor
public abstract class GeneratorSprawozdania {

    protected PlikiSprawozdania pliki;

    /**
     * Produces a fresh symmetric key for each encrypted file; the key size has to fit the AES-256
     * cipher used in zaszyfruj.
     */
    protected KeyGenerator keygen;

    /**
     * RSA public key injected under the qualifier "mpipsFA"; it wraps the per-file symmetric key,
     * so only the holder of the matching private key can decrypt.
     */
    protected PublicKey mpipsKey;

    protected WersjaAplikacji wersjaAplikacji;

    protected DaneUzytkownikaMapper daneUzytkownikaMapper;

    protected NumeracjaSprawozdan numeracjaSprawozdan;

    protected SprawozdanieMapper sprawozdanieMapper;

    static {
        // Initialises the Apache XML Security library once, when the class loads, before any
        // XMLCipher.getInstance call in zaszyfruj.
        Init.init();
    }

    public GeneratorSprawozdania(WersjaAplikacji wersjaAplikacji,
                                 DaneUzytkownikaMapper daneUzytkownikaMapper,
                                 NumeracjaSprawozdan numeracjaSprawozdan,
                                 SprawozdanieMapper sprawozdanieMapper,
                                 PlikiSprawozdania pliki,
                                 KeyGenerator keygen,
                                 @Named(value = "mpipsFA") PublicKey mpipsKey) {
        this.wersjaAplikacji = wersjaAplikacji;
        this.daneUzytkownikaMapper = daneUzytkownikaMapper;
        this.numeracjaSprawozdan = numeracjaSprawozdan;
        this.sprawozdanieMapper = sprawozdanieMapper;
        this.pliki = pliki;
        this.keygen = keygen;
        this.mpipsKey = mpipsKey;
    }

    /**
     * Generuje sprawozdanie.
     *
     * @param parametry parametry generowanego sprawozdania
     */
    public abstract void generuj(ParametryGenerowaniaSprawozdania parametry);

    /**
     * Every StatusObslugi is first set to 0, so statuses with no decisions still appear; mapper
     * rows then overwrite those counts. If the report has only one row (status A, 5), the result
     * is A=5 and 0 for every other status. If two rows share a status, the later one wins.
     */
    public Map<Decyzja.StatusObslugi,Integer> generujDane(Raport raport) {
        Map<Decyzja.StatusObslugi,Integer> statusy = new HashMap<>();
        Arrays.stream(
                Decyzja.StatusObslugi.values())
                .forEach(s -> statusy.put(s, 0));
        sprawozdanieMapper.liczbaDecyzjiZeStatusemObslugi(raport.getId()).forEach(p -> statusy.put(p.getStatusObslugi(), p
                .getLiczbaDecyzji()));
        return statusy;
    }

    /**
     * Only the first element with this tag name in document order is encrypted; item(0) is null
     * when no such element exists.
     */
    protected abstract String pobierzElementDoZaszyfrowania();

    /**
     * Resolved with getClass().getResource, so a path without a leading slash is relative to the
     * concrete subclass's package, not this one.
     */
    protected abstract String pobierzSchemat();

    @SneakyThrows
    protected void zapiszSprawozdanie(Object sprawozdanie, long numerSprawozdania, ParametryGenerowaniaSprawozdania parametry) {
        Raport raport = parametry.getRaport();
        Path katalogSprawozdania = pliki.pobierzKatalogSprawozdania(raport);
        // For example, service Z1_CBB, report number 12 and numerSprawozdania 3 give
        // "Z1_CBB_FA_12_3.xml"; an existing file with that name is overwritten.
        String nazwaPliku = raport.getRodzajUslugi().name() + "_FA_" + raport.getNumerRaportu() + "_" + numerSprawozdania + ".xml";
        Path plik = katalogSprawozdania.resolve(nazwaPliku);
        // The file is created before marshalling starts. Try-with-resources closes the stream
        // before the catch block runs, so the partial file can then be deleted and no half-written
        // report is left behind.
        try (FileOutputStream fos = new FileOutputStream(plik.toFile())) {
            Document document = utworzDokument(sprawozdanie);
            // When nieSzyfruj is set, the schema-valid XML is written in plain text.
            if (!parametry.nieSzyfruj) {
                zaszyfruj(document);
            }
            zapisz(fos, document);
        } catch (Exception e) {
            Files.deleteIfExists(plik);
            // Every failure is rethrown unchecked, including schema violations raised by marshal,
            // and the caller's error handling shows its root cause.
            throw new RuntimeException(e);
        }
    }

    /**
     * A new JAXBContext is built for the object's runtime class on every call. Because the schema
     * is set on the marshaller, marshal validates as it writes and fails on invalid content. The
     * namespace-aware builder keeps namespace-qualified elements intact in the DOM.
     */
    private Document utworzDokument(Object sprawozdanie) throws JAXBException, SAXException, ParserConfigurationException {
        JAXBContext jaxbContext = JAXBContext.newInstance(sprawozdanie.getClass());
        Marshaller marshaller = jaxbContext.createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        SchemaFactory schemaFactory = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
        URL url = getClass().getResource(pobierzSchemat());
        Schema schema = schemaFactory.newSchema(url);
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        Document document = dbf.newDocumentBuilder().newDocument();
        marshaller.setSchema(schema);
        marshaller.marshal(sprawozdanie, document);
        return document;
    }

    /**
     * Uses hybrid encryption: a random symmetric key is wrapped with RSA-OAEP under mpipsKey, and
     * AES-256 encrypts the chosen element with it. The KeyInfo carrying the wrapped key must be
     * attached to encryptedData before doFinal, because doFinal builds the EncryptedData element
     * that replaces the original element in the document.
     */
    private void zaszyfruj(Document document) throws Exception {

        SecretKey random = keygen.generateKey();
        XMLCipher keyCipher = XMLCipher.getInstance(XMLCipher.RSA_OAEP);
        keyCipher.init(XMLCipher.WRAP_MODE, mpipsKey);
        EncryptedKey encryptedKey = keyCipher.encryptKey(document, random);

        XMLCipher dataCipher = XMLCipher.getInstance(XMLCipher.AES_256);
        dataCipher.init(XMLCipher.ENCRYPT_MODE, random);
        EncryptedData encryptedData = dataCipher.getEncryptedData();

        KeyInfo keyInfo = new KeyInfo(document);
        keyInfo.add(encryptedKey);
        encryptedData.setKeyInfo(keyInfo);

        Element element = (Element) document.getElementsByTagName(pobierzElementDoZaszyfrowania()).item(0);
        dataCipher.doFinal(document, element);
    }

    /**
     * The default transformer copies the DOM unchanged apart from indentation. The stream is left
     * open here, because the caller's try-with-resources closes it.
     */
    private void zapisz(FileOutputStream fos, Document document) throws TransformerException {
        TransformerFactory tf = TransformerFactory.newInstance();
        Transformer t = tf.newTransformer();
        t.setOutputProperty(OutputKeys.INDENT, "yes");
        t.transform(new DOMSource(document), new StreamResult(fos));
    }

    /**
     * Parses the kod NTS text as a decimal integer: text that is not a number throws
     * NumberFormatException, and null throws NullPointerException.
     */
    protected BigInteger pobierzKodNTS(DaneUzytkownika daneUzytkownika) {
        return new BigInteger(daneUzytkownika.getKodNts());
    }

    /**
     * Form-bound settings for one generation run. The constraint annotations take effect only
     * where Bean Validation is run on this object.
     */
    @Getter
    @Setter
    public static class ParametryGenerowaniaSprawozdania {

        private Pracownik pracownikSporzadzajacy;
        private Raport raport;
        private String opis;
        @NotNull
        private LocalDate dataWykonania;
        private boolean nieSzyfruj;
        @Email
        @NotNull
        private String email;
        /**
         * The pattern allows an optional leading '+' followed by digits, spaces, parentheses,
         * hyphens and commas. "+48 (22) 123-45-67" matches; any letter fails it.
         */
        @Pattern(regexp = "\\+{0,1}[)(\\d\\s\\-,]+", message = "Numer telefonu w błędnym formacie")
        @NotNull
        private String telefon;

    }

    /**
     * Holds one handling status together with a decision count.
     */
    @Getter
    @Setter
    public static class PozycjaSprawozdania {
        Decyzja.StatusObslugi statusObslugi;
        Integer liczbaDecyzji;

    }


}
