/*
 * Lombok data class for an e-delivery message: ids, creation time, subject, body, notes, status,
 * sender and recipient addresses, plus links to a Pracownik, an Osoba and attachment metadata.
 */
package pl.ixranix.alimenty.edoreczenia.model;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.integracja.edoreczenia.AdresDoEdoreczen;

@Data
public class Wiadomosc {

    private static final long serialVersionUID = 1L;

    public enum Status {
        W_TRAKCIE_WYSYLANIA, WYSLANA
    }

    /**
     * Each attachment holds only its name, content type and size in a long, not its content.
     */
    @Data
    public static class Zalacznik {

        private String nazwa;

        private String contentType;

        private long rozmiar;
    }

    private String idWiadomosci;

    private String idZadania;

    private LocalDateTime dataUtworzenia;

    private String temat;

    private String tresc;

    private String notatki;

    private Status status;

    private AdresDoEdoreczen nadawca;

    private AdresDoEdoreczen odbiorca;

    /**
     * These three fields are excluded from equals, hashCode and toString, so messages compare by
     * their own fields only.
     */
    @EqualsAndHashCode.Exclude
    @ToString.Exclude
    private Pracownik pracownik;

    @EqualsAndHashCode.Exclude
    @ToString.Exclude
    private Osoba osoba;

    /**
     * Starts as an empty list, not null.
     */
    @EqualsAndHashCode.Exclude
    @ToString.Exclude
    private List<Zalacznik> zalaczniki = new ArrayList<>();
}
