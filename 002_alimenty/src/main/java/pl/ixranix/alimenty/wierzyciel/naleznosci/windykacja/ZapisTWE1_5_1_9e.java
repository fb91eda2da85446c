/*
 * Builds or updates an electronic enforcement title (form TW-1E(5), schema version 1-9E) from a
 * filled TTW1 form and stores it through the mappers. zapisz first adjusts the form: it sets the
 * warning flag, the phone number, the creditor code and the PESEL/NIP ids. It then either wraps
 * the form in a new TDokument or unmarshals the stored XML and swaps in the new form. The document
 * is validated against the classpath XSD before being marshalled into the entity's XML and
 * inserted or updated. For an existing title, attachments are re-embedded and the signature is
 * removed afterwards.
 */
package pl.ixranix.alimenty.wierzyciel.naleznosci.windykacja;

import com.google.common.base.Strings;
import com.google.common.io.Files;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.UUID;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.xml.XMLConstants;
import javax.xml.bind.JAXB;
import javax.xml.bind.JAXBElement;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;
import lombok.SneakyThrows;
import lombok.extern.log4j.Log4j2;

import org.xml.sax.SAXException;

import pl.gov.crd.xml.schematy.dziedzinowe.mf._2022._10._18.etw.commons.TNumerTelefonu;
import pl.gov.crd.xml.schematy.dziedzinowe.mf._2022._10._18.etw.commons.TZalacznik;
import pl.gov.crd.xml.schematy.struktura._2009._11._16.DaneDokumentuTyp;
import pl.gov.crd.xml.schematy.struktura._2009._11._16.KodowanieTyp;
import pl.gov.crd.xml.schematy.struktura._2009._11._16.OpisDokumentuTyp;
import pl.ixranix.alimenty.mapper.TytulWykonawczyElektronicznyMapper;
import pl.ixranix.alimenty.mapper.ZalacznikMapper;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.TytulWykonawczyElektroniczny;
import pl.ixranix.alimenty.model.WierzycielUstawowy;
import pl.ixranix.alimenty.model.Zalacznik;
import pl.ixranix.common.model.NIP;
import pl.ixranix.common.model.PESEL;
import pl.ixranix.tytul_wykonawczy_elektroniczny.tw1e_5.v1_9E.ObjectFactory;
import pl.ixranix.tytul_wykonawczy_elektroniczny.tw1e_5.v1_9E.TDokument;
import pl.ixranix.tytul_wykonawczy_elektroniczny.tw1e_5.v1_9E.TKodFormularzaTW1;
import pl.ixranix.tytul_wykonawczy_elektroniczny.tw1e_5.v1_9E.TNaglowekTW1;
import pl.ixranix.tytul_wykonawczy_elektroniczny.tw1e_5.v1_9E.TTW1;
import pl.ixranix.tytul_wykonawczy_elektroniczny.tw1e_5.v1_9E.TTrescDokumentu;
import pl.ixranix.tytul_wykonawczy_elektroniczny.tw1e_5.v1_9E.TWniosek;

@ApplicationScoped
@Log4j2
@NoArgsConstructor
public class ZapisTWE1_5_1_9e {
    /**
     * Schema resource name, resolved from the classpath root in walidujXSD.
     */
    private static final String XSD_LOKALIZACJA = "TW-1(5)_v1-9E.xsd";
    private static final String TYP_FORMULARZA = "TW-1E(5)";
    /**
     * Written into the header only when a new document is built; stored documents keep the header
     * text from their first save.
     */
    private static final String PODSTAWA_PRAWNA = "art. 26 ustawy z dnia 17 czerwca 1966 r. o postępowaniu egzekucyjnym w " +
            "administracji (Dz. U. z 2022 r. poz. 479, z późn. zm.), zwanej dalej „ustawą”";

    /**
     * Factory for the form-specific types; the commons factory below supplies shared types such as
     * person ids and attachments.
     */
    private final ObjectFactory objectFactory = new ObjectFactory();
    private final pl.gov.crd.xml.schematy.dziedzinowe.mf._2022._10._18.etw.commons.ObjectFactory objectFactoryCommons =
            new pl.gov.crd.xml.schematy.dziedzinowe.mf._2022._10._18.etw.commons.ObjectFactory();

    private TytulWykonawczyElektronicznyMapper tytulWykonawczyElektronicznyMapper;
    private TytulWykonawczyElektronicznyService tytulWykonawczyElektronicznyService;
    private ZalacznikMapper zalacznikMapper;

    /**
     * Dependencies come in through constructor injection; the no-arg constructor is there for the
     * CDI container's proxy.
     */
    @Inject
    public ZapisTWE1_5_1_9e(TytulWykonawczyElektronicznyMapper tytulWykonawczyElektronicznyMapper, TytulWykonawczyElektronicznyService tytulWykonawczyElektronicznyService, ZalacznikMapper zalacznikMapper) {
        this.tytulWykonawczyElektronicznyMapper = tytulWykonawczyElektronicznyMapper;
        this.tytulWykonawczyElektronicznyService = tytulWykonawczyElektronicznyService;
        this.zalacznikMapper = zalacznikMapper;
    }

    /**
     * SneakyThrows lets the IOException and SAXException from walidujXSD escape unchecked. Because
     * validation comes before any mapper call, an invalid form writes nothing to the database.
     */
    @SneakyThrows
    void zapisz(pl.ixranix.alimenty.wierzyciel.naleznosci.windykacja.ZapisTWE1_5_1_9e.ParametryZapisu parametryZapisu) {
        // The warning flag is forced to 1 on every save, whatever the caller put in the form.
        parametryZapisu.tw1e.setPouczenie(Byte.parseByte("1"));
        ustawNrTelefonuZobowiazanego(parametryZapisu);

        parametryZapisu.tw1e.getWierzyciel().setKodWierzyciela(parametryZapisu.wierzycielUstawowy.getKod());

        uzupelnijNipPeselOsoby(parametryZapisu);

        TDokument dokumentTyp;
        TytulWykonawczyElektroniczny tytul = parametryZapisu.tytul;
        // A null id means the title was never stored, so a fresh envelope and header are built.
        if (tytul.getId() == null) {
            dokumentTyp = utworzDokument(parametryZapisu);
        } else {
            // Istniejący tytuł: podmiana treści TW-1 i kodu urzędu w zapisanym dokumencie
            dokumentTyp = JAXB.unmarshal(new ByteArrayInputStream(tytul.getXml()), TDokument.class);
            // The header's UUID, file name and legal basis stay as first saved, so a later change
            // of signature does not rename the file in the header.
            dokumentTyp.getTrescDokumentu().getWniosek().setTW1(parametryZapisu.tw1e);
            dokumentTyp.getTrescDokumentu().getWniosek().getNaglowek().setKodUrzedu(parametryZapisu.kodUrzeduSkarbowego);
        }

        // Validation must run on the final document before ustawTytulElektronicznyDoBazyDanych
        // copies it into the entity's XML.
        walidujXSD(dokumentTyp);
        ustawTytulElektronicznyDoBazyDanych(parametryZapisu, dokumentTyp);
        if (tytul.getId() == null) {
            tytulWykonawczyElektronicznyMapper.wstaw(tytul);
        } else {
            // Order matters: aktualizuj stores the new XML, and aktualizujZalaczniki then re-reads
            // that XML from the entity, adds the attachments and updates again. Signature removal
            // runs after both updates.
            tytulWykonawczyElektronicznyMapper.aktualizuj(tytul);
            aktualizujZalaczniki(tytul);
            tytulWykonawczyElektronicznyService.usunPodpisZTytulu(tytul);
        }
    }

    /**
     * An empty or null number sets the phone to null, so a number removed in the form does not
     * survive from an earlier save.
     */
    private static void ustawNrTelefonuZobowiazanego(ParametryZapisu parametryZapisu) {
        if (!Strings.isNullOrEmpty(parametryZapisu.nrTelefonu)) {
            TNumerTelefonu tNumerTelefonu = new TNumerTelefonu();
            tNumerTelefonu.setNumerTelefonu(parametryZapisu.nrTelefonu);
            parametryZapisu.tw1e.getZobowiazany().getOsobaFizyczna().setNrTelefonu(tNumerTelefonu);
        } else {
            parametryZapisu.tw1e.getZobowiazany().getOsobaFizyczna().setNrTelefonu(null);
        }
    }

    private void uzupelnijNipPeselOsoby(ParametryZapisu parametryZapisu) {
        // The id list is cleared first so repeated saves do not pile up duplicate ids. PESEL is
        // added before NIP, both can be present, and if both are null the list stays empty.
        parametryZapisu.tw1e.getZobowiazany().getOsobaFizyczna().getAdmId().getContent().clear();
        if (parametryZapisu.pesel != null) {
            JAXBElement<PESEL> peselOsobyJAXBElement = objectFactoryCommons.createTOsobaFizycznaMinimalnaAdmIdPESEL(parametryZapisu.pesel);
            parametryZapisu.tw1e.getZobowiazany().getOsobaFizyczna().getAdmId().getContent().add(peselOsobyJAXBElement);
        }
        if (parametryZapisu.nip != null) {
            JAXBElement<NIP> nipOsobyJAXBElement = objectFactoryCommons.createTOsobaFizycznaMinimalnaAdmIdNIP(parametryZapisu.nip);
            parametryZapisu.tw1e.getZobowiazany().getOsobaFizyczna().getAdmId().getContent().add(nipOsobyJAXBElement);
        }
    }

    /**
     * Creates the envelope with XML format, base64 coding and empty description and data sections.
     * The header gets form code TW_1, variant 5, the tax office code, the legal basis and a random
     * UUID. The file name is the signature plus ".xml", e.g. "S-12" gives "S-12.xml".
     */
    private TDokument utworzDokument(pl.ixranix.alimenty.wierzyciel.naleznosci.windykacja.ZapisTWE1_5_1_9e.ParametryZapisu parametryZapisu) {
        TDokument dokumentTyp;
        dokumentTyp = objectFactory.createTDokument();
        TTrescDokumentu trescDokumentuTyp = objectFactory.createTTrescDokumentu();
        trescDokumentuTyp.setFormat("XML");
        trescDokumentuTyp.setKodowanie(KodowanieTyp.BASE_64);
        dokumentTyp.setTrescDokumentu(trescDokumentuTyp);
        dokumentTyp.setOpisDokumentu(new OpisDokumentuTyp());
        dokumentTyp.setDaneDokumentu(new DaneDokumentuTyp());

        TWniosek tWniosek = objectFactory.createTWniosek();
        TTW1 tw1e = parametryZapisu.tw1e;
        TNaglowekTW1 tNaglowek = objectFactory.createTNaglowekTW1();
        TNaglowekTW1.KodFormularza tNaglowekKodFormularza = objectFactory.createTNaglowekTW1KodFormularza();
        tNaglowekKodFormularza.setValue(TKodFormularzaTW1.TW_1);
        tNaglowek.setKodFormularza(tNaglowekKodFormularza);
        tNaglowek.setWariantFormularza(TNaglowekTW1.WariantFormularza.WARIANT_5);
        tNaglowek.setKodUrzedu(parametryZapisu.kodUrzeduSkarbowego);
        tNaglowek.setNazwaPliku(tw1e.getDaneReferencyjne().getSygnatura() + ".xml");
        tNaglowek.setPodstawaPrawna(PODSTAWA_PRAWNA);
        tNaglowek.setUUID(UUID.randomUUID().toString());
        tWniosek.setNaglowek(tNaglowek);
        trescDokumentuTyp.setWniosek(tWniosek);
        trescDokumentuTyp.getWniosek().setTW1(tw1e);
        return dokumentTyp;
    }

    /**
     * Copies the issue date and signature from the form's reference data, plus the person, form
     * type and schema version "1-9E", onto the entity. It then stores the marshalled document,
     * wrapped in its root element, as the entity's XML bytes.
     */
    private void ustawTytulElektronicznyDoBazyDanych(pl.ixranix.alimenty.wierzyciel.naleznosci.windykacja.ZapisTWE1_5_1_9e.ParametryZapisu parametryZapisu, TDokument dokumentTyp) {
        TytulWykonawczyElektroniczny tytul = parametryZapisu.tytul;
        TTW1 tw1e = parametryZapisu.tw1e;
        tytul.setData(tw1e.getDaneReferencyjne().getDataWystawienia());
        tytul.setNumer(tw1e.getDaneReferencyjne().getSygnatura());
        tytul.setOsoba(parametryZapisu.osoba);
        tytul.setTypFormularza(TYP_FORMULARZA);
        tytul.setWersjaSchemy("1-9E");
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        JAXB.marshal(objectFactory.createDokument(dokumentTyp), os);
        tytul.setXml(os.toByteArray());
    }

    /**
     * Marshals the document to bytes and builds the schema on every call, then validates. Any
     * exception is logged and rethrown, so zapisz stops before persisting.
     */
    private void walidujXSD(TDokument dokumentTyp) throws IOException, SAXException {
        ByteArrayOutputStream baus = baus(dokumentTyp);
        try (InputStream is = new ByteArrayInputStream(baus.toByteArray())) {
            SchemaFactory schemaFactory =
                    SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
            // The schema is looked up through another class, but the leading slash makes the path
            // absolute on the classpath.
            URL url = TytulWykonawczyElektroniczny_v_1_5_Controller.class.getResource("/" + XSD_LOKALIZACJA);
            Schema schema = schemaFactory.newSchema(url);
            Validator validator = schema.newValidator();
            validator.validate(new StreamSource(is));
        } catch (Exception e) {
            log.error(e, e);
            throw e;
        }
    }

    /**
     * Marshals with the same root-element wrapper used for storage, so the XML validated here
     * matches the XML stored.
     */
    private ByteArrayOutputStream baus(TDokument dokumentTyp) {
        ByteArrayOutputStream baus = new ByteArrayOutputStream();
        JAXB.marshal(objectFactory.createDokument(dokumentTyp), baus);
        return baus;
    }

    /**
     * Rebuilds the attachment section from the database content on each call and persists the
     * result itself. No rows drop the section entirely. Otherwise there is one entry per row: id
     * 42 with name "skan.pdf" becomes file "zalacznik_42.pdf" with description "skan.pdf". A name
     * with no extension yields "zalacznik_42.".
     */
    public void aktualizujZalaczniki(TytulWykonawczyElektroniczny tytulWykonawczy) {
        List<Zalacznik> zalaczniki = zalacznikMapper.znajdzDlaTytuluZTrescia(tytulWykonawczy);
        // Works on the XML already stored in the entity, so for a new title it must be called
        // after that XML is set.
        TDokument dokument = JAXB.unmarshal(new ByteArrayInputStream(tytulWykonawczy.getXml()), TDokument.class);
        TTrescDokumentu trescDokumentu = dokument.getTrescDokumentu();
        if (trescDokumentu.getDodatkowaInformacja() != null) {
            trescDokumentu.getDodatkowaInformacja().getInnyZalacznik().clear();
        }
        if (zalaczniki.isEmpty()) {
            trescDokumentu.setDodatkowaInformacja(null);
        } else {
            trescDokumentu.setDodatkowaInformacja(objectFactoryCommons.createTZalaczniki());
            for (Zalacznik zalacznik : zalaczniki) {
                TZalacznik tZalacznik = objectFactoryCommons.createTZalacznik();
                tZalacznik.setNazwa("zalacznik_" + zalacznik.getId() + "." + Files.getFileExtension(zalacznik.getNazwa()));
                tZalacznik.setOpis(zalacznik.getNazwa());
                tZalacznik.setZawartosc(zalacznik.getZalacznik());
                trescDokumentu.getDodatkowaInformacja().getInnyZalacznik().add(tZalacznik);
            }
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        JAXB.marshal(objectFactory.createDokument(dokument), bos);
        tytulWykonawczy.setXml(bos.toByteArray());
        tytulWykonawczyElektronicznyMapper.aktualizuj(tytulWykonawczy);
    }

    /**
     * The package-private constructor takes the fields in their declared order. zapisz changes
     * tw1e and tytul in place, so the caller sees the updated form and entity.
     */
    @AllArgsConstructor(access = AccessLevel.PACKAGE)
    static class ParametryZapisu {
        TTW1 tw1e;
        WierzycielUstawowy wierzycielUstawowy;
        TytulWykonawczyElektroniczny tytul;
        Osoba osoba;
        PESEL pesel;
        NIP nip;
        String kodUrzeduSkarbowego;
        String nrTelefonu;
    }
}
