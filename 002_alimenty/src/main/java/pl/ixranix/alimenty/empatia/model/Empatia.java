/*
 * Lombok's @Data generates accessors, equals, hashCode and toString for these fields, and the
 * single hand-written method tests the stored certificate expiry date against the current time.
 */
package pl.ixranix.alimenty.empatia.model;

import java.util.Date;

import lombok.Data;

import org.joda.time.LocalDateTime;

import pl.ixranix.alimenty.model.Slowo;

@Data
public class Empatia {
    private Integer id;
    private String uzytkownik;
    private String haslo;
    private String systemId;
    private Date certyfikatWygasa;
    private String joId;
    private String joKod;
    private Long joKodTypuInstyt;
    private String joNazwa;
    private String joTeryt;
    private String joPowiat;
    private String joGmina;
    private String joWojewodztwo;
    private String joMiejscowosc;
    private String joUlica;
    private String joKodPocztowy;
    private String joNrBudynku;
    private String joNrLokalu;
    private String acKodPowiatu;
    private String kodCBB;

    private Slowo typInstytucjiSlowo;

    public boolean isCertyfikatWazny() {
        // A null expiry counts as invalid, and an expiry equal to the present instant still counts
        // as valid because compareTo returns 0. The current time comes from Joda's LocalDateTime,
        // converted to a Date in the default time zone.
        return certyfikatWygasa!=null && certyfikatWygasa.compareTo(LocalDateTime.now().toDate())>=0;
    }
}
