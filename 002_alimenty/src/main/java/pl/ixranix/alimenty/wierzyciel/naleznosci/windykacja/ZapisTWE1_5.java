/*
 * Builds, validates and stores the XML document of a TW-1E(5) enforcement title from a TTW1
 * payload. zapisz receives a ParametryZapisu and first writes fixed values and the debtor's
 * identifiers into the TTW1. It then builds a fresh TDokument envelope for a new title (id null),
 * or unmarshals the title's stored XML and swaps in the new TTW1. The document is checked against
 * the bundled XSD before the entity is touched. It is then marshalled into the entity, which is
 * inserted or updated. For an existing title, attachments are re-embedded from the database and
 * usunPodpisZTytulu is called.
 */
package pl.ixranix.alimenty.wierzyciel.naleznosci.windykacja;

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
import javax.xml.bind.JAXB;
import javax.xml.bind.JAXBElement;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import lombok.NoArgsConstructor;
import lombok.SneakyThrows;
import lombok.extern.log4j.Log4j2;

import org.xml.sax.SAXException;

import pl.gov.crd.xml.schematy.dziedzinowe.mf._2021._04._14.etw.commons.TZalacznik;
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
import pl.ixranix.tytul_wykonawczy_elektroniczny.tw1e_5.v1_8E.TDokument;
import pl.ixranix.tytul_wykonawczy_elektroniczny.tw1e_5.v1_8E.TKodFormularzaTW1;
import pl.ixranix.tytul_wykonawczy_elektroniczny.tw1e_5.v1_8E.TNaglowekTW1;
import pl.ixranix.tytul_wykonawczy_elektroniczny.tw1e_5.v1_8E.TTW1;
import pl.ixranix.tytul_wykonawczy_elektroniczny.tw1e_5.v1_8E.TTrescDokumentu;
import pl.ixranix.tytul_wykonawczy_elektroniczny.tw1e_5.v1_8E.TWniosek;

@Log4j2
@NoArgsConstructor
@ApplicationScoped
public class ZapisTWE1_5 {

    /**
     * Resource name resolved from the classpath root by walidujXSD.
     */
    private static final String XSD_LOKALIZACJA = "TW-1(5)_v1-8E.xsd";
    /**
     * Stored in the entity's form-type column; the XML header instead carries the enum code TW_1
     * and variant 5.
     */
    private static final String TYP_FORMULARZA = "TW-1E(5)";
    /**
     * Written into the header only when a new document is built; an existing document keeps the
     * header it was stored with.
     */
    private static final String PODSTAWA_PRAWNA = "art. 26 ustawy z dnia 17 czerwca 1966 r. o postępowaniu egzekucyjnym w administracji (Dz. U. z 2020 r. poz. 1427, z późn. zm.), zwanej dalej „ustawą”";

    /**
     * Factory for the TW1 envelope, header and the Dokument root element.
     */
    private final pl.ixranix.tytul_wykonawczy_elektroniczny.tw1e_5.v1_8E.ObjectFactory objectFactory = new pl.ixranix.tytul_wykonawczy_elektroniczny.tw1e_5.v1_8E.ObjectFactory();
    /**
     * Factory for shared types: the debtor's AdmId choices and the attachment list.
     */
    private final pl.gov.crd.xml.schematy.dziedzinowe.mf._2021._04._14.etw.commons.ObjectFactory objectFactoryCommons = new pl.gov.crd.xml.schematy.dziedzinowe.mf._2021._04._14.etw.commons.ObjectFactory();

    private TytulWykonawczyElektronicznyMapper tytulWykonawczyElektronicznyMapper;
    private TytulWykonawczyElektronicznyService tytulWykonawczyElektronicznyService;
    private ZalacznikMapper zalacznikMapper;

    @Inject
    public ZapisTWE1_5(TytulWykonawczyElektronicznyMapper tytulWykonawczyElektronicznyMapper,
                       TytulWykonawczyElektronicznyService tytulWykonawczyElektronicznyService,
                       ZalacznikMapper zalacznikMapper) {
        this.tytulWykonawczyElektronicznyMapper = tytulWykonawczyElektronicznyMapper;
        this.tytulWykonawczyElektronicznyService = tytulWykonawczyElektronicznyService;
        this.zalacznikMapper = zalacznikMapper;
    }

    @SneakyThrows
    void zapisz(ParametryZapisu parametryZapisu) {
        // Pouczenie is forced to 1 whatever the caller sent.
        parametryZapisu.tw1e.setPouczenie(Byte.parseByte("1"));
        parametryZapisu.tw1e.getWierzyciel().setKodWierzyciela(parametryZapisu.wierzycielUstawowy.getKod());
        uzupelnijNipPeselOsoby(parametryZapisu);
        TytulWykonawczyElektroniczny tytul = parametryZapisu.tytul;
        TDokument dokumentTyp;
        // A null id marks a title that has never been persisted.
        if (tytul.getId() == null) {
            dokumentTyp = utworzDokument(parametryZapisu);
        } else {
            // Reusing the stored XML keeps the original header (UUID, file name, legal basis) and
            // attachments; only the TW1 body is replaced.
            dokumentTyp = JAXB.unmarshal(new ByteArrayInputStream(tytul.getXml()), TDokument.class);
            dokumentTyp.getTrescDokumentu().getWniosek().setTW1(parametryZapisu.tw1e);
        }
        // Validation runs before ustawTytulElektronicznyDoBazyDanych, so a schema failure leaves
        // the entity's fields and the database unchanged.
        walidujXSD(dokumentTyp);
        ustawTytulElektronicznyDoBazyDanych(parametryZapisu, dokumentTyp);
        if (tytul.getId() == null) {
            tytulWykonawczyElektronicznyMapper.wstaw(tytul);
        } else {
            tytulWykonawczyElektronicznyMapper.aktualizuj(tytul);
            // aktualizujZalaczniki re-reads the XML just set on the entity, rewrites it and calls
            // aktualizuj again, so this path writes the row twice.
            aktualizujZalaczniki(tytul);
            tytulWykonawczyElektronicznyService.usunPodpisZTytulu(tytul);
        }
    }

    private void uzupelnijNipPeselOsoby(ParametryZapisu parametryZapisu) {
        // Clearing first stops repeated saves from piling up duplicate identifiers; with both
        // pesel and nip null the list stays empty.
        parametryZapisu.tw1e.getZobowiazany().getOsobaFizyczna().getAdmId().getContent().clear();
        // PESEL is added before NIP, so that is their order in the XML.
        if (parametryZapisu.pesel != null) {
            final JAXBElement<PESEL> peselOsobyJAXBElement = objectFactoryCommons.createTOsobaFizycznaMinimalnaAdmIdPESEL(parametryZapisu.pesel);
            parametryZapisu.tw1e.getZobowiazany().getOsobaFizyczna().getAdmId().getContent().add(peselOsobyJAXBElement);
        }
        if (parametryZapisu.nip != null) {
            final JAXBElement<NIP> nipOsobyJAXBElement = objectFactoryCommons.createTOsobaFizycznaMinimalnaAdmIdNIP(parametryZapisu.nip);
            parametryZapisu.tw1e.getZobowiazany().getOsobaFizyczna().getAdmId().getContent().add(nipOsobyJAXBElement);
        }
    }

    /**
     * New envelope: content format "XML", encoding BASE_64, empty description and data sections,
     * and a header for form TW_1 variant 5.
     */
    private TDokument utworzDokument(ParametryZapisu parametryZapisu) {
        final TDokument dokumentTyp;
        final TTrescDokumentu trescDokumentuTyp;
        dokumentTyp = objectFactory.createTDokument();
        trescDokumentuTyp = objectFactory.createTTrescDokumentu();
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
        // File name is the signature plus ".xml", e.g. "S-7" gives "S-7.xml".
        tNaglowek.setNazwaPliku(tw1e.getDaneReferencyjne().getSygnatura() + ".xml");
        tNaglowek.setPodstawaPrawna(PODSTAWA_PRAWNA);
        // A new random UUID per created document; updates keep the stored one.
        tNaglowek.setUUID(UUID.randomUUID().toString());
        tWniosek.setNaglowek(tNaglowek);
        trescDokumentuTyp.setWniosek(tWniosek);
        trescDokumentuTyp.getWniosek().setTW1(tw1e);
        return dokumentTyp;
    }

    /**
     * Copies reference data from the TTW1 into entity columns and stores the marshalled XML on the
     * entity; persisting is left to zapisz.
     */
    private void ustawTytulElektronicznyDoBazyDanych(ParametryZapisu parametryZapisu, TDokument dokumentTyp) {
        TytulWykonawczyElektroniczny tytul = parametryZapisu.tytul;
        TTW1 tw1e = parametryZapisu.tw1e;
        tytul.setData(tw1e.getDaneReferencyjne().getDataWystawienia());
        tytul.setNumer(tw1e.getDaneReferencyjne().getSygnatura());
        tytul.setOsoba(parametryZapisu.osoba);
        tytul.setTypFormularza(TYP_FORMULARZA);
        // Version string matches the v1_8E classes and the XSD file used here.
        tytul.setWersjaSchemy("1-8E");
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // Marshalled through createDokument so the output has the Dokument root element, the same
        // form that walidujXSD validates.
        JAXB.marshal(objectFactory.createDokument(dokumentTyp), os);
        tytul.setXml(os.toByteArray());
    }

    /**
     * Marshals the document to bytes and validates them. A new SchemaFactory and Schema are built
     * on every call. Any exception is logged and rethrown unchanged; precise rethrow keeps the
     * throws clause to IOException and SAXException.
     */
    private void walidujXSD(TDokument dokumentTyp) throws IOException, SAXException {
        final ByteArrayOutputStream baus = baus(dokumentTyp);
        try (final InputStream is = new ByteArrayInputStream(baus.toByteArray())) {
            final SchemaFactory schemaFactory = SchemaFactory.newInstance("http://www.w3.org/2001/XMLSchema");
            // The leading slash makes getResource look from the classpath root, not the
            // controller's package.
            final URL url = TytulWykonawczyElektroniczny_v_1_5_Controller.class.getResource("/" + XSD_LOKALIZACJA);
            final Schema schema = schemaFactory.newSchema(url);
            final Validator validator = schema.newValidator();
            validator.validate(new StreamSource(is));

        } catch (Exception e) {
            log.error(e, e);
            throw e;
        }
    }

    /**
     * Same marshalling as ustawTytulElektronicznyDoBazyDanych, but returns the stream for
     * validation instead of storing it.
     */
    private ByteArrayOutputStream baus(TDokument dokumentTyp) {
        final ByteArrayOutputStream baus = new ByteArrayOutputStream();
        JAXB.marshal(objectFactory.createDokument(dokumentTyp), baus);
        return baus;
    }

    /**
     * Rebuilds the attachment section of the stored XML from the attachments the mapper returns
     * with content, then persists the entity. Requires getXml to hold a Dokument produced by this
     * class.
     */
    public void aktualizujZalaczniki(TytulWykonawczyElektroniczny tytulWykonawczy) {
        final List<Zalacznik> zalaczniki = zalacznikMapper.znajdzDlaTytuluZTrescia(tytulWykonawczy);
        final TDokument dokument = JAXB.unmarshal(new ByteArrayInputStream(tytulWykonawczy.getXml()), TDokument.class);
        final TTrescDokumentu trescDokumentu = dokument.getTrescDokumentu();
        if (trescDokumentu.getDodatkowaInformacja() != null) {
            // The old list is emptied here, and the section is replaced or removed below either
            // way.
            trescDokumentu.getDodatkowaInformacja().getInnyZalacznik().clear();
        }
        if (zalaczniki.isEmpty()) {
            // With no attachments the whole section is dropped instead of being left empty.
            trescDokumentu.setDodatkowaInformacja(null);
        } else {
            trescDokumentu.setDodatkowaInformacja(objectFactoryCommons.createTZalaczniki());
            for (Zalacznik zalacznik : zalaczniki) {
                final TZalacznik tZalacznik = objectFactoryCommons.createTZalacznik();
                // Id 42 with name "skan.pdf" gives "zalacznik_42.pdf", and the original name goes
                // to the description. A name without a dot gives "zalacznik_42." because Guava
                // returns an empty extension.
                tZalacznik.setNazwa("zalacznik_" + zalacznik.getId() + "." + Files.getFileExtension(zalacznik.getNazwa()));
                tZalacznik.setOpis(zalacznik.getNazwa());
                tZalacznik.setZawartosc(zalacznik.getZalacznik());
                trescDokumentu.getDodatkowaInformacja().getInnyZalacznik().add(tZalacznik);
            }
        }
        final ByteArrayOutputStream bos = new ByteArrayOutputStream();
        JAXB.marshal(objectFactory.createDokument(dokument), bos);
        tytulWykonawczy.setXml(bos.toByteArray());
        tytulWykonawczyElektronicznyMapper.aktualizuj(tytulWykonawczy);
    }


    /**
     * Plain holder for zapisz's inputs; fields are package-private and mutable. pesel and nip may
     * be null, and kodUrzeduSkarbowego is used only when a new document is built.
     */
    static class ParametryZapisu {
        TTW1 tw1e;
        WierzycielUstawowy wierzycielUstawowy;
        TytulWykonawczyElektroniczny tytul;
        Osoba osoba;
        PESEL pesel;
        NIP nip;
        String kodUrzeduSkarbowego;

        ParametryZapisu(TTW1 tw1e, WierzycielUstawowy wierzycielUstawowy, TytulWykonawczyElektroniczny tytul,
                        Osoba osoba, PESEL pesel, NIP nip, String kodUrzeduSkarbowego) {
            this.tw1e = tw1e;
            this.wierzycielUstawowy = wierzycielUstawowy;
            this.tytul = tytul;
            this.osoba = osoba;
            this.pesel = pesel;
            this.nip = nip;
            this.kodUrzeduSkarbowego = kodUrzeduSkarbowego;
        }
    }
}
