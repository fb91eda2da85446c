/*
 * Holds one receivable item as plain fields: amounts, dates, ids of related records, and optional
 * links to the objects those ids refer to. Lombok generates the accessors, the equality methods
 * and toString. The explicit getters turn null amounts into zero, and getSumaNaleznosci adds them
 * up. The copy constructor makes a shallow duplicate.
 */
package pl.ixranix.alimenty.model;

import static java.math.BigDecimal.ZERO;

import com.google.common.base.MoreObjects;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.YearMonth;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import pl.ixranix.alimenty.model.enums.RodzajNaleznosci;
import pl.ixranix.alimenty.model.enums.TypNaleznosci;

/**
 * The five linked objects are left out of equals, hashCode and toString, so two items with the
 * same ids and amounts compare equal even when their linked objects differ or are not loaded.
 */
@Data
@NoArgsConstructor
@EqualsAndHashCode(exclude = {"potracaneSwiadczenie", "dotyczySwiadczenia", "decyzjaWsNaleznosci", "decyzjaUmarzajaca", "potracanaPozycjaListy"})
@ToString(exclude = {"potracaneSwiadczenie", "dotyczySwiadczenia", "decyzjaWsNaleznosci", "decyzjaUmarzajaca", "potracanaPozycjaListy"})
public class NaleznoscPozycja {

    private Integer id;
    private RodzajNaleznosci rodzajNaleznosci;
    private TypNaleznosci formaZwrotu;
    private BigDecimal kwotaRaty;
    private BigDecimal kwotaOdsetek;
    private LocalDate terminSplaty;
    private LocalDate dataWplaty;
    private Integer idDecyzjiWsNaleznosci;
    private Integer idDecyzjiUmarzajacej;
    private Integer idPozycjiListy;
    private Integer dotyczySwiadczeniaId;
    private Integer potracaneZeSwiadczeniaId;
    private BigDecimal kosztUpomnienia;
    private BigDecimal umorzenieKwota;
    private BigDecimal umorzenieOdsetki;
    private BigDecimal umorzenieKwotaUpomnienia;
    private boolean budzetPanstwa;
    private boolean odejmijOdsetki;
    private Swiadczenie potracaneSwiadczenie;
    private Swiadczenie dotyczySwiadczenia;
    private DecyzjaWsNaleznosci decyzjaWsNaleznosci;
    private DecyzjaWsNaleznosci decyzjaUmarzajaca;
    private PozycjaListy potracanaPozycjaListy;

    // Each null amount counts as zero. For example, kwotaRaty 100.00, kwotaOdsetek null and
    // kosztUpomnienia 5.50 give 105.50. The umorzenie fields are not subtracted.
    public BigDecimal getSumaNaleznosci() {
        BigDecimal _kwotaRaty = MoreObjects.firstNonNull(kwotaRaty, ZERO);
        BigDecimal _kwotaOdsetek = MoreObjects.firstNonNull(kwotaOdsetek, ZERO);
        BigDecimal _kosztUpomnienia = MoreObjects.firstNonNull(kosztUpomnienia, ZERO);
        return _kwotaRaty.add(_kwotaOdsetek).add(_kosztUpomnienia);
    }

    // Replaces the Lombok getter so callers get ZERO instead of null, while the field itself can
    // still hold null.
    public BigDecimal getKwotaRaty() {
        return MoreObjects.firstNonNull(kwotaRaty, ZERO);
    }

    public BigDecimal getKwotaOdsetek() {
        return MoreObjects.firstNonNull(kwotaOdsetek, ZERO);
    }

    // Throws NullPointerException when terminSplaty is null; otherwise it keeps only the year and
    // month of that date.
    public YearMonth getRokMiesiacPlanowanejSplaty() {
        return YearMonth.from(terminSplaty);
    }

    // Assigns fields directly, so null amounts stay null rather than becoming zero. The linked
    // objects are shared by reference with zrodlo, so changes to them show through both items.
    public NaleznoscPozycja(NaleznoscPozycja zrodlo) {
        this.id = zrodlo.id;
        this.rodzajNaleznosci = zrodlo.rodzajNaleznosci;
        this.formaZwrotu = zrodlo.formaZwrotu;
        this.kwotaRaty = zrodlo.kwotaRaty;
        this.kwotaOdsetek = zrodlo.kwotaOdsetek;
        this.terminSplaty = zrodlo.terminSplaty;
        this.dataWplaty = zrodlo.dataWplaty;
        this.idDecyzjiWsNaleznosci = zrodlo.idDecyzjiWsNaleznosci;
        this.idDecyzjiUmarzajacej = zrodlo.idDecyzjiUmarzajacej;
        this.idPozycjiListy = zrodlo.idPozycjiListy;
        this.dotyczySwiadczeniaId = zrodlo.dotyczySwiadczeniaId;
        this.potracaneZeSwiadczeniaId = zrodlo.potracaneZeSwiadczeniaId;
        this.kosztUpomnienia = zrodlo.kosztUpomnienia;
        this.umorzenieKwota = zrodlo.umorzenieKwota;
        this.umorzenieOdsetki = zrodlo.umorzenieOdsetki;
        this.umorzenieKwotaUpomnienia = zrodlo.umorzenieKwotaUpomnienia;
        this.budzetPanstwa = zrodlo.budzetPanstwa;
        this.odejmijOdsetki = zrodlo.odejmijOdsetki;
        this.potracaneSwiadczenie = zrodlo.potracaneSwiadczenie;
        this.dotyczySwiadczenia = zrodlo.dotyczySwiadczenia;
        this.decyzjaWsNaleznosci = zrodlo.decyzjaWsNaleznosci;
        this.decyzjaUmarzajaca = zrodlo.decyzjaUmarzajaca;
        this.potracanaPozycjaListy = zrodlo.potracanaPozycjaListy;
    }
}
