/*
 * Completes a TW-1(7) electronic enforcement-title document, checks it against the bundled XSD and
 * stores its XML on a `TytulWykonawczyElektroniczny` record. In `zapisz` the header and item
 * numbers are written into the `TDokument` before validation, so the validated XML already holds
 * them, and a schema failure stops the call before anything reaches the database. The document is
 * marshalled twice, once for validation and once for storage, both through the shared
 * `ObjectFactory`. `aktualizujZalaczniki` works from the stored XML instead: it unmarshals it,
 * rebuilds the attachment section from the attachment rows and writes the new bytes back.
 */
package pl.ixranix.alimenty.wierzyciel.naleznosci.windykacja.tw7_1_10E;

import com.google.common.io.Files;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.xml.XMLConstants;
import javax.xml.bind.JAXB;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import lombok.NoArgsConstructor;
import lombok.SneakyThrows;
import lombok.extern.log4j.Log4j2;

import org.xml.sax.SAXException;

import pl.gov.crd.xml.schematy.dziedzinowe.mf._2024._11._25.etw.commons.TNaleznosc;
import pl.gov.crd.xml.schematy.dziedzinowe.mf._2024._11._25.etw.commons.TZalacznik;
import pl.gov.crd.xml.schematy.dziedzinowe.mf._2024._11._25.etw.commons.TZalaczniki;
import pl.ixranix.alimenty.mapper.TytulWykonawczyElektronicznyMapper;
import pl.ixranix.alimenty.mapper.ZalacznikMapper;
import pl.ixranix.alimenty.model.TytulWykonawczyElektroniczny;
import pl.ixranix.alimenty.model.Zalacznik;
import pl.ixranix.tytul_wykonawczy_elektroniczny.tw1e_7.v1_10E.ObjectFactory;
import pl.ixranix.tytul_wykonawczy_elektroniczny.tw1e_7.v1_10E.TDaneReferencyjneTW1;
import pl.ixranix.tytul_wykonawczy_elektroniczny.tw1e_7.v1_10E.TDokument;
import pl.ixranix.tytul_wykonawczy_elektroniczny.tw1e_7.v1_10E.TNaglowekTW1;
import pl.ixranix.tytul_wykonawczy_elektroniczny.tw1e_7.v1_10E.TTW1;
import pl.ixranix.tytul_wykonawczy_elektroniczny.tw1e_7.v1_10E.TTrescDokumentu;

@ApplicationScoped
@Log4j2
@NoArgsConstructor
public class Zapis {

    /**
     * Written as the legal basis into the header of every document saved through `zapisz`.
     */
    private static final String PODSTAWA_PRAWNA = "art. 26 ustawy z dnia 17 czerwca 1966 r. o postępowaniu egzekucyjnym w administracji (Dz. U. z 2023 r. poz. 2505, z późn. zm.), zwanej dalej „ustawą”";
    /**
     * Resolved from the classpath root, so the file must sit at the top of the resources.
     */
    private static final String XSD_LOKALIZACJA = "TW-1(7)_v1-10E.xsd";
    private static final String TYP_FORMULARZA = "TW-1(7)";

    /**
     * Supplies the root element wrapper that `JAXB.marshal` needs to write a `TDokument`.
     */
    private ObjectFactory objectFactory = new ObjectFactory();

    private TytulWykonawczyElektronicznyMapper tytulWykonawczyElektronicznyMapper;

    private ZalacznikMapper zalacznikMapper;

    @Inject
    public Zapis(TytulWykonawczyElektronicznyMapper tytulWykonawczyElektronicznyMapper, ZalacznikMapper zalacznikMapper) {
        this.tytulWykonawczyElektronicznyMapper = tytulWykonawczyElektronicznyMapper;
        this.zalacznikMapper = zalacznikMapper;
    }

    @SneakyThrows
    public void zapisz(TytulWykonawczyElektroniczny tytulWykonawczyElektroniczny, TDokument tDokument) {
        TTrescDokumentu trescDokumentu = tDokument.getTrescDokumentu();
        ustawDaneNaglowka(trescDokumentu);

        ustawNrPozycji(trescDokumentu);

        walidujXSD(tDokument);

        zapiszDoBazy(tytulWykonawczyElektroniczny, tDokument);
    }

    /**
     * The file name comes from the signature, so signature "S/1" gives "S/1.xml". A fresh random
     * UUID is drawn on each call, so saving the same title again changes it.
     */
    private void ustawDaneNaglowka(TTrescDokumentu trescDokumentu) {
        TDaneReferencyjneTW1 daneReferencyjne = trescDokumentu.getWniosek().getTW1().getDaneReferencyjne();
        TNaglowekTW1 naglowek = trescDokumentu.getWniosek().getNaglowek();
        naglowek.setNazwaPliku(daneReferencyjne.getSygnatura() + ".xml");
        naglowek.setUUID(UUID.randomUUID().toString());
        naglowek.setPodstawaPrawna(PODSTAWA_PRAWNA);
    }

    /**
     * Numbers the liability items 1, 2, 3… in list order, as strings. Only the interest list is
     * numbered when it is present; otherwise the no-interest list is expected to be non-null. A
     * lambda cannot change a plain local, so the counter is an `AtomicInteger`.
     */
    private void ustawNrPozycji(TTrescDokumentu trescDokumentu) {
        TNaleznosc.Zobowiazanie zobowiazanie = trescDokumentu.getWniosek().getTW1().getNaleznosc().getZobowiazanie();

        AtomicInteger counter = new AtomicInteger(1);
        if (zobowiazanie.getOdsetki() != null) {
            zobowiazanie.getOdsetki().getPozycja().forEach(pozycja -> pozycja.setNrPozycji(String.valueOf(counter.getAndIncrement())));
        } else {
            zobowiazanie.getBrakOdsetek().getPozycja().forEach(pozycja -> pozycja.setNrPozycji(String.valueOf(counter.getAndIncrement())));
        }
    }

    /**
     * Marshals the document and loads the schema anew on each call, then validates the bytes. Any
     * exception is logged and then rethrown to the caller.
     */
    private void walidujXSD(TDokument dokumentTyp) throws IOException, SAXException {
        ByteArrayOutputStream baus = serializuj(dokumentTyp);
        try (InputStream is = new ByteArrayInputStream(baus.toByteArray())) {
            SchemaFactory schemaFactory = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);

            URL url = Zapis.class.getResource("/" + XSD_LOKALIZACJA);
            Schema schema = schemaFactory.newSchema(url);
            Validator validator = schema.newValidator();

            validator.validate(new StreamSource(is));
        } catch (Exception e) {
            log.error(e, e);
            throw e;
        }
    }

    /**
     * Holds the complete XML of the wrapped root element once it returns.
     */
    private ByteArrayOutputStream serializuj(TDokument dokumentTyp) {
        ByteArrayOutputStream baus = new ByteArrayOutputStream();

        JAXB.marshal(objectFactory.createDokument(dokumentTyp), baus);
        return baus;
    }

    /**
     * Copies the issue date and signature into the entity, fixes the form type and schema version,
     * and stores the freshly marshalled bytes. A null id means the record is new and is inserted;
     * any other id updates it.
     */
    private void zapiszDoBazy(TytulWykonawczyElektroniczny tytul, TDokument dokumentTyp) {
        TTW1 tw1e = dokumentTyp.getTrescDokumentu().getWniosek().getTW1();
        tytul.setData(tw1e.getDaneReferencyjne().getDataWystawienia());
        tytul.setNumer(tw1e.getDaneReferencyjne().getSygnatura());
        tytul.setTypFormularza(TYP_FORMULARZA);
        tytul.setWersjaSchemy("1-10E");

        ByteArrayOutputStream baos = serializuj(dokumentTyp);

        tytul.setXml(baos.toByteArray());
        if (tytul.getId() == null) {
            tytulWykonawczyElektronicznyMapper.wstaw(tytul);
        } else {
            tytulWykonawczyElektronicznyMapper.aktualizuj(tytul);
        }
    }

    /**
     * Reloads the attachments with their content and unmarshals the stored XML. Any old attachment
     * list is then replaced with one built from those rows, or the section is dropped entirely
     * when there are none. The header, UUID and numbering stay as they were, and no XSD check runs
     * here.
     */
    public void aktualizujZalaczniki(TytulWykonawczyElektroniczny tytulWykonawczy) {
        List<Zalacznik> zalaczniki = zalacznikMapper.znajdzDlaTytuluZTrescia(tytulWykonawczy);

        TDokument dokument = JAXB.unmarshal(new ByteArrayInputStream(tytulWykonawczy.getXml()), TDokument.class);

        TTrescDokumentu trescDokumentu = dokument.getTrescDokumentu();

        if (trescDokumentu.getDodatkowaInformacja() != null) {
            trescDokumentu.getDodatkowaInformacja().getInnyZalacznik().clear();
        }

        if (zalaczniki.isEmpty()) {
            trescDokumentu.setDodatkowaInformacja(null);
        } else {
            trescDokumentu.setDodatkowaInformacja(new TZalaczniki());
            for (Zalacznik zalacznik : zalaczniki) {
                TZalacznik tZalacznik = new TZalacznik();
                // The file name keeps only the extension of the original name: id 42 with
                // "umowa.pdf" gives "zalacznik_42.pdf". The full original name goes into the
                // description.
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
}
