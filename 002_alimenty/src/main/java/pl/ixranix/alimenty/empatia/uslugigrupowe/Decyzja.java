/*
 * A serializable bean for one decision item, linked to a person and a number, with an assigned
 * employee, a handling status and notes. It also holds a reference to the related model decision,
 * and a nested enum lists the handling statuses with their descriptions.
 */
package pl.ixranix.alimenty.empatia.uslugigrupowe;

import java.io.Serializable;
import java.time.LocalDate;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;

import org.omnifaces.el.functions.Strings;

import pl.ixranix.alimenty.model.Pracownik;

@Data
@NoArgsConstructor
public class Decyzja implements Serializable {

    private Integer id;
    private Osoba osoba;

    private String nr;

    /**
     * Left out of the Lombok equals and hashCode, so two items differing only in assigned employee
     * compare equal.
     */
    @EqualsAndHashCode.Exclude
    private Pracownik pracownik;   // komu jest przydzielona (dekretowana)
    private StatusObslugi statusObslugi;
    private String uwagi;

    @EqualsAndHashCode.Exclude
    private pl.ixranix.alimenty.model.Decyzja decyzja;

    public Decyzja(Osoba osoba, String nr) {
        this.osoba = osoba;
        this.nr = nr;
        // New items start as STATUS_706; the no-argument constructor leaves the status null
        // instead.
        this.statusObslugi = StatusObslugi.STATUS_706;
    }

    @Getter
    @AllArgsConstructor
    public enum StatusObslugi {
        /**
         * Every constant shares the same dataOd and has a null dataDo.
         */
        STATUS_701("Informacja ma wpływ na podjętą wcześniej decyzję", LocalDate.parse("2018-01-01"), null),
        STATUS_702("Po weryfikacji przez jednostkę okazało się, że informacja nie ma wpływu na podjętą wcześniej decyzję", LocalDate.parse("2018-01-01"), null),
        STATUS_703("Informacja uzyskana nie ma wpływu na podjętą wcześniej decyzję, ponieważ jednostka miała już wcześniej informację o zmianie i obsługuje ją niezależnie od informacji uzyskanej w ramach monitoringu", LocalDate.parse("2018-01-01"), null),
        STATUS_704("nie ma wpływu – zawiera błędną informację", LocalDate.parse("2018-01-01"), null),
        STATUS_705("sprawa w toku", LocalDate.parse("2018-01-01"), null),
        STATUS_706("niezweryfikowana", LocalDate.parse("2018-01-01"), null);

        private String opis;
        private LocalDate dataOd, dataDo;

        /**
         * Passes opis to the OmniFaces abbreviate function with a limit of 30.
         */
        public String getKrotkiOpis() {
            return Strings.abbreviate(opis, 30);
        }
    }
}
