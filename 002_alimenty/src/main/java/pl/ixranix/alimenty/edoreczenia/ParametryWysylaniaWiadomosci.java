/*
 * Serializable form state for sending an e-delivery message, which MessageService reads in
 * createDraft. Lombok @Data generates accessors, equals and hashCode for this class and for Plik.
 * dodajPlik turns an upload into a Plik held in pliki, and usunPlik removes one again.
 */
package pl.ixranix.alimenty.edoreczenia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

import org.primefaces.model.file.UploadedFile;

import pl.ixranix.integracja.edoreczenia.AdresDoEdoreczen;

/**
 * What the sending form collects: the two addresses, subject, text, notes kept only locally, and
 * the files to attach.
 */
@Data
public class ParametryWysylaniaWiadomosci implements Serializable {

    private static final long serialVersionUID = 1L;

    private AdresDoEdoreczen nadawca;
    private AdresDoEdoreczen odbiorca;
    private String temat;
    private String tresc;
    private String notatki;
    /**
     * Starts empty, so a form with no uploads sends a draft without attachments.
     */
    private List<Plik> pliki = new ArrayList<>();

    public void dodajPlik(UploadedFile plik) {
        Plik p = new Plik();
        p.setNazwa(plik.getFileName());
        p.setContentType(plik.getContentType());
        p.setRozmiar(plik.getSize());
        // The bytes are read from the upload at this point and kept in the form, so they are still
        // available when the draft is created later.
        p.setZawartosc(plik.getContent());
        pliki.add(p);
    }

    public void usunPlik(Plik plik) {
        // Matching uses the @Data equals of Plik, which compares every field, including the byte
        // content. If two identical uploads are held, only the first one is removed.
        pliki.remove(plik);
    }

    @Data
    public static class Plik implements Serializable {

        private static final long serialVersionUID = 1L;

        private String nazwa;
        private String contentType;
        private long rozmiar;
        private byte[] zawartosc;
    }
}
