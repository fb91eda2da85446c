/*
 * Electronic enforcement title record holding its XML bytes, a signed flag, reference number,
 * status, description and details fields, UPO bytes, and the linked person and reminder. toString
 * and equality use only id, number, both dates, form type and schema version, so the byte arrays
 * and linked objects stay out.
 */
package pl.ixranix.alimenty.model;

import com.google.common.base.Strings;

import java.time.LocalDate;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter @Setter
@ToString(of = {"id", "numer", "data", "dataDoreczenia", "typFormularza", "wersjaSchemy"})
@EqualsAndHashCode(of = {"id", "numer", "data", "dataDoreczenia", "typFormularza", "wersjaSchemy"})
@NoArgsConstructor
public class TytulWykonawczyElektroniczny {
    private Integer id;
    private String numer;
    private LocalDate data;
    private LocalDate dataDoreczenia;
    private String typFormularza;
    private String wersjaSchemy;

    private byte[] xml;

    private boolean podpisany;

    private String referenceNumber;
    private Integer etwDocStatus;
    private String description;
    private String details;

    private byte[] upo;

    private Osoba osoba;
    private Upomnienie upomnienie;

    // Counts as sent only when referenceNumber is non-null and non-empty; an empty string gives
    // false.
    public boolean isWyslany() {
        return !Strings.isNullOrEmpty(referenceNumber);
    }
}
