/*
 * Holds one income record linked by id to a Wniosek and an Osoba, with nullable amounts, flags,
 * the related objects and four lists of detail entries. Lombok generates the remaining accessors,
 * while the hand-written getters turn a null amount into zero and a null czyUwzgledniac into
 * false, so callers can do arithmetic without null checks.
 * getDochodOgolnyOdliczeniuSkladekIPodatku builds on those getters to derive a net figure that
 * never drops below zero.
 */
package pl.ixranix.alimenty.model;

import com.google.common.base.MoreObjects;
import com.google.common.collect.Ordering;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(of = {"id", "idWniosku", "idOsoby"})
@ToString
public class ZaswiadczenieDochodowe {
    private Integer id;
    private Integer idWniosku;
    private Integer idOsoby;
    private String rokPodatkowy;
    private BigDecimal kwotaZasOgolne;
    private BigDecimal kwotaZasOgolnePrzychod;
    private BigDecimal kwotaRyczalt;
    private BigDecimal liczbaHektarow;
    private BigDecimal kwotaHektary;
    private BigDecimal kwotaInne;
    private BigDecimal kwotaSklSpoleczne;
    private BigDecimal kwotaSklZdrOdliczone;
    private BigDecimal kwotaSklZdrOplacone;
    private BigDecimal kwotaPodatku;
    private Boolean czyUwzgledniac;
    private Boolean czyLiczycSkl;
    private Short typRyczaltu;
    private String typInstytucjiPobytu;
    
    private Wniosek wniosek;
    private Osoba osoba;
    // The detail lists start empty rather than null, so adding to them is safe unless the
    // generated setter replaces them.
    private List<ZasDochodoweRyczalt> ryczalty = new ArrayList<>();
    private List<ZasDochodoweDochodInny> dochodyInne = new ArrayList<>();
    private List<ZasDochodoweDochodUzyskany> dochodyUzyskane = new ArrayList<>();
    private List<ZasDochodoweDochodUtracony> dochodyUtracone = new ArrayList<>();

    public BigDecimal getKwotaZasOgolne() {
        return kwotaLubZeroJesliNull(kwotaZasOgolne);
    }

    public BigDecimal getKwotaRyczalt() {
        return kwotaLubZeroJesliNull(kwotaRyczalt);
    }

    public BigDecimal getLiczbaHektarow() {
        return kwotaLubZeroJesliNull(liczbaHektarow);
    }

    public BigDecimal getKwotaHektary() {
        return kwotaLubZeroJesliNull(kwotaHektary);
    }

    public BigDecimal getKwotaInne() {
        return kwotaLubZeroJesliNull(kwotaInne);
    }

    public BigDecimal getKwotaSklSpoleczne() {
        return kwotaLubZeroJesliNull(kwotaSklSpoleczne);
    }

    public BigDecimal getKwotaSklZdrOdliczone() {
        return kwotaLubZeroJesliNull(kwotaSklZdrOdliczone);
    }

    public BigDecimal getKwotaSklZdrOplacone() {
        return kwotaLubZeroJesliNull(kwotaSklZdrOplacone);
    }

    public Boolean getCzyUwzgledniac() {
        // A flag that was never set reads as false.
        return MoreObjects.firstNonNull(czyUwzgledniac, false);
    }

    public BigDecimal getKwotaPodatku() {
        return kwotaLubZeroJesliNull(kwotaPodatku);
    }

    public BigDecimal getKwotaZasOgolnePrzychod() {
        return kwotaLubZeroJesliNull(kwotaZasOgolnePrzychod);
    }

    // The raw field keeps its null; only what the getter returns is replaced, with
    // BigDecimal.ZERO.
    private BigDecimal kwotaLubZeroJesliNull(BigDecimal kwota) {
        return MoreObjects.firstNonNull(kwota, BigDecimal.ZERO);
    }

    // The paid health contribution is subtracted here, not the deducted one held in
    // kwotaSklZdrOdliczone.
    public BigDecimal getDochodOgolnyOdliczeniuSkladekIPodatku() {
        BigDecimal dochodPoOdliczeniu = getKwotaZasOgolne()
                .subtract(getKwotaSklSpoleczne())
                .subtract(getKwotaSklZdrOplacone())
                .subtract(getKwotaPodatku());
        // For example, 10000 - 1500 - 800 - 900 gives 6800, while 1000 - 600 - 300 - 200 gives
        // -100, which is raised to 0.
        return Ordering.natural().max(dochodPoOdliczeniu, BigDecimal.ZERO);
    }
}
