/*
 * Holds one unduly collected amount for a date range, with ids of the benefit, debtor and
 * decision, and optionally the linked objects themselves. Lombok generates the accessors, equals,
 * hashCode and toString. A copy constructor duplicates a record, and an overlap check compares the
 * date ranges of two records.
 */
package pl.ixranix.alimenty.model;

import java.math.BigDecimal;
import java.time.LocalDate;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import pl.ixranix.alimenty.model.enums.RodzajNaleznosci;

@Data
@NoArgsConstructor
public class NaleznoscZaOkres {

	private Integer id;
    private RodzajNaleznosci rodzajNaleznosci;
	private LocalDate nienalezneOd;
	private LocalDate nienalezneDo;
	private Integer idDecyzjiWsNaleznosci;
	private Integer idSwiadczenia;
    private BigDecimal kwotaNienalezniePobrana;
    private Integer idDluznika;
    private LocalDate dataDoDlugu;

	/**
	 * Linked objects stay out of equals, hashCode and toString, so records with equal ids and
	 * values compare equal whether or not these are loaded.
	 */
	@EqualsAndHashCode.Exclude
	@ToString.Exclude
	private Swiadczenie swiadczenie;
	@EqualsAndHashCode.Exclude
	@ToString.Exclude
	private Osoba dluznik;
	@EqualsAndHashCode.Exclude
	@ToString.Exclude
	private DecyzjaWsNaleznosci decyzjaWsNaleznosci;

    /**
     * Shallow copy: the three linked objects are shared with the source by reference, while the
     * other fields hold immutable values.
     */
    public NaleznoscZaOkres(NaleznoscZaOkres zrodlo) {
        this.id = zrodlo.id;
        this.rodzajNaleznosci = zrodlo.rodzajNaleznosci;
        this.nienalezneOd = zrodlo.nienalezneOd;
        this.nienalezneDo = zrodlo.nienalezneDo;
        this.idDecyzjiWsNaleznosci = zrodlo.idDecyzjiWsNaleznosci;
        this.idSwiadczenia = zrodlo.idSwiadczenia;
        this.kwotaNienalezniePobrana = zrodlo.kwotaNienalezniePobrana;
        this.idDluznika = zrodlo.idDluznika;
        this.dataDoDlugu = zrodlo.dataDoDlugu;

        this.swiadczenie = zrodlo.swiadczenie;
        this.dluznik = zrodlo.dluznik;
        this.decyzjaWsNaleznosci = zrodlo.getDecyzjaWsNaleznosci();
    }

    /**
     * Whether the two periods of undue payment share at least one day (both ends included); false
     * when a date is missing.
     */
    public boolean czyDatyZachodzaNaSiebie(NaleznoscZaOkres inny) {
        if (nienalezneOd == null || nienalezneDo == null || inny.nienalezneOd == null || inny.nienalezneDo == null) {
            return false;
        }
        // Two ranges overlap unless one starts after the other ends; for example, 1–10 March and
        // 10–20 March share the 10th, so this returns true.
        return !nienalezneOd.isAfter(inny.nienalezneDo) && !inny.nienalezneOd.isAfter(nienalezneDo);
    }
}
