/*
 * Builds a filled-in PDF request form for one person and streams it as a download named
 * wniosek.pdf. The default event reloads the person by the bound id and loads a PDF template from
 * the classpath beside this class. It then builds a map of values keyed by form codes from the
 * logged-in user's data and the person's data. Finally, fill runs each form field's current text
 * through ParseWydruk as a template against that map and writes the result back. The dluznik flag
 * decides which of the person's addresses is printed.
 */
package pl.ixranix.alimenty.action.osoba;

import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfStamper;

import freemarker.template.TemplateException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import lombok.Getter;
import lombok.Setter;

import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.StreamingResolution;
import net.sourceforge.stripes.action.UrlBinding;

import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.generic.WydrukZSzablonuException;
import pl.ixranix.alimenty.model.Adres;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.ParseWydruk;

@UrlBinding("/WniosekOUdostepnienieDanych.action")
public class WniosekOUdostepnienieDanychAction extends GenericAction {

    @Inject
    private ParseWydruk parseWydruk;

    @Inject
    private OsobaDAO osobaDAO;

    /**
     * Only the id is needed from the request; wydruk replaces this object with the stored one.
     */
    @Getter
    @Setter
    private Osoba osoba;

    /**
     * When true, the person's default debtor address is printed; otherwise the plain address is
     * used.
     */
    @Getter
    @Setter
    public boolean dluznik = false;

    @DefaultHandler
    public Resolution wydruk() throws Exception {
        osoba = osobaDAO.znajdzPoId(osoba.getId());

        try (InputStream inputStream = WniosekOUdostepnienieDanychAction.class
                .getResourceAsStream("wniosek_o_udostepnienie_danych.pdf")) {
            // The stamper writes the filled PDF into this buffer, and its bytes become the
            // response body.
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            PdfReader reader = new PdfReader(inputStream);
            PdfStamper stamper = new PdfStamper(reader, baos);

            Map<String, Object> context = new HashMap<>();

            DaneUzytkownika daneUzytkownika = getContext().getDaneUzytkownika();

            // These keys are the names the field templates refer to: I_A entries come from
            // DaneUzytkownika, II entries from the person.
            context.put("I_A_6", daneUzytkownika.getNazwaSkrocona());
            // The first two lines of the print address are joined with a newline into one value,
            // so the array needs at least two entries.
            context.put(
                    "I_A_3",
                    daneUzytkownika.getAdresDoDruku()[0] + "\n"
                            + daneUzytkownika.getAdresDoDruku()[1]);
            context.put("I_A_7", daneUzytkownika.getTelefon());

            context.put("II_1", osoba.getNazwisko());
            context.put("II_4", osoba.getImie());
            context.put("II_3", osoba.getNazwiskoRodowe());
            context.put("II_6", osoba.getPesel());
            Adres adres;
            if (dluznik) {
                adres = osoba.getAdresDomyslnyDluznika();
            } else {
                adres = osoba.getAdres();
            }
            // Without an address, the II_9 keys are absent from the map rather than set to empty
            // strings.
            if (adres != null) {
                context.put("II_9_A", adres.getUlica());
                context.put("II_9_B", adres.getMiejscowosc());
                context.put("II_9_C", adres.getNrDomu());
                context.put("II_9_D", adres.getKodPocztowy());
            }
            // A missing birth date or document number becomes an empty string instead of a null
            // value.
            context.put("II_7", osoba.getDataUrodzenia() != null ? DateUtils
                    .format(osoba.getDataUrodzenia()) : "");
            context.put("II_8", osoba.getMiejsceUrodzenia());
            context.put("II_11",
                    osoba.getDokumentNr() != null ? osoba.getDokumentNr() : "");

            fill(stamper, context);

            // Closing the stamper finishes writing the PDF into baos, so the bytes must not be
            // read before this.
            stamper.close();
            reader.close();

            return new StreamingResolution("application/pdf",
                    new ByteArrayInputStream(baos.toByteArray()))
                    .setFilename("wniosek.pdf").setAttachment(true);
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Treats every AcroForm field's existing text as a template. For example, a field whose text
     * refers to II_1 ends up holding the person's surname. Each field is read, rendered against
     * the same map and set independently.
     */
    public void fill(PdfStamper stamper, Map<String, Object> context)
            throws IOException, TemplateException, WydrukZSzablonuException,
                    DocumentException {
        String template;
        String value;
        for (Object fieldName : stamper.getAcroFields().getFields().keySet()) {
            template = stamper.getAcroFields().getField((String) fieldName);
            value = parseWydruk.parseFromString(template, context);
            stamper.getAcroFields().setField((String) fieldName, value);
        }
    }
}
