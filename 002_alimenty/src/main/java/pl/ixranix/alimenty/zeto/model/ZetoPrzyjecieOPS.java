/*
 * Maps an OPS intake record from the ZETO service into a local model. The constructor copies the
 * service's identifiers and registration date and time, and links the employee and application
 * kind. It leaves the person, case, application and correspondence links null, so they are set
 * through the generated setters. Which of the three import targets is set decides whether the
 * intake counts as imported.
 */
package pl.ixranix.alimenty.zeto.model;

import com.google.common.base.Preconditions;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import pl.koszalin.zeto.ws.adas.PrzyjecieOPS;
import pl.ixranix.alimenty.model.Korespondencja;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.WniosekWsDluznika;

/**
 * Przyjęcie OPS pobrane z usługi ZETO.
 * Uznawane jest za zaimportowane, gdy powiązano z nim wniosek, wniosek w sprawie dłużnika lub korespondencję.
 */
@Data
@NoArgsConstructor
@EqualsAndHashCode(exclude = {"pracownik", "osoba", "wniosek", "sprawa"})
@ToString(exclude = {"pracownik", "osoba", "wniosek", "sprawa"})
public class ZetoPrzyjecieOPS {

    private Integer id;

    private Integer idDokumentu;

    private Integer idProcesu;

    private String nazwaProcesu;

    private Integer idKontrahenta;

    private LocalDate dataRejestracji;

    private LocalTime czasRejestracji;

    private RodzajWniosku rodzajWniosku;

    private String znakPisma;

    private Pracownik pracownik;

    private Osoba osoba;

    private Wniosek wniosek;

    private WniosekWsDluznika wniosekWsDluznika;

    private Sprawa sprawa;

    private Korespondencja korespondencja;

    // Included in equals and hashCode; each attachment excludes its back-reference, which stops
    // the recursion.
    private List<ZalacznikDoPrzyjecia> zalaczniki;

    public ZetoPrzyjecieOPS(PrzyjecieOPS przyjecieOPS, Pracownik pracownik, RodzajWniosku rodzajWniosku) {
        Preconditions.checkNotNull(pracownik);
        Preconditions.checkNotNull(przyjecieOPS);

        this.idDokumentu = przyjecieOPS.getID_DOKUMENTU();
        this.idProcesu = przyjecieOPS.getID_PROCESU();
        this.nazwaProcesu = przyjecieOPS.getNAZWA_PROCESU();
        this.idKontrahenta = przyjecieOPS.getID_KONTRAHENTA();
        this.dataRejestracji = przyjecieOPS.getDATA_REJESTRACJI();
        // LocalTime.parse expects ISO text such as "10:15" or "10:15:30"; any other format throws
        // DateTimeParseException.
        this.czasRejestracji = LocalTime.parse(przyjecieOPS.getCZAS_REJESTRACJI());
        this.rodzajWniosku = rodzajWniosku;
        this.pracownik = pracownik;
    }

    // Only the three import targets count, so an intake with just a person or case linked, or a
    // freshly constructed one, reports false.
    public boolean isZaimportowane() {
        return wniosek != null || wniosekWsDluznika != null || korespondencja != null;
    }
}
