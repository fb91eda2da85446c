/*
 * Holds the filters for one schedule run: creditor, date range, methods, benefit kinds, modes and
 * an optional decision id. Bean Validation annotations mark the required ones. The generator reads
 * the mode helpers to choose which mapper queries to run.
 */
package pl.ixranix.alimenty.harmonogramwyplat;

import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Sets;

import java.time.LocalDate;
import java.util.HashSet;
import java.util.Set;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import lombok.Getter;
import lombok.Setter;

import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.utils.swiadczeniaAlimenty.SwiadczenieUtil;
import pl.ixranix.alimenty.utils.time.JavaLocalDate;

@Getter
@Setter
public class ParametryGenerowaniaHarmonogramu {
	@NotNull
	private Osoba wierzyciel;

	@NotNull
	private LocalDate dataOd;

	@NotNull
	private LocalDate dataDo;
	
	@NotEmpty
	private Set<String> sposobyRealizacji = new HashSet<>();
	
	@NotEmpty
	private Set<String> kodRodzajSwiadczenia = new HashSet<>();
	
	@NotEmpty
	private Set<TrybGenerowaniaHarmonogramu> tryby = new HashSet<>();
	
	private Integer idDecyzji;
	
	public enum TrybGenerowaniaHarmonogramu {
		ZAPLANOWANE, ZREALIZOWANE, NIEODERANE, ZAWIESZONE, ANULOWANE
	}
	
	boolean isZaplanowane() {
		return tryby.contains(TrybGenerowaniaHarmonogramu.ZAPLANOWANE);
	}
	
	/**
	 * True when tryby contains at least one of the four non-planned modes, so {ZAPLANOWANE,
	 * ANULOWANE} makes both this and isZaplanowane true.
	 */
	boolean isInneNizZaplanowane() {
		return !Sets.intersection(tryby, ImmutableSet.of(TrybGenerowaniaHarmonogramu.ZREALIZOWANE, TrybGenerowaniaHarmonogramu.NIEODERANE,
				TrybGenerowaniaHarmonogramu.ZAWIESZONE, TrybGenerowaniaHarmonogramu.ANULOWANE)).isEmpty();
	}
	
	/**
	 * Fills the fields directly for one decision: the benefit period as the range, the decision's
	 * creditor, and only the ZAPLANOWANE mode. tryby becomes a Guava ImmutableSet, so adding to it
	 * later through getTryby throws UnsupportedOperationException. kodRodzajSwiadczenia is
	 * assigned the shared SwiadczenieUtil.KODY_SWIADCZEN object itself, not a copy.
	 */
	public static ParametryGenerowaniaHarmonogramu planowaneDlaDecyzji(Decyzja decyzja) {
		ParametryGenerowaniaHarmonogramu parametryGenerowaniaHarmonogramu = new ParametryGenerowaniaHarmonogramu();
		parametryGenerowaniaHarmonogramu.idDecyzji = decyzja.getId();
		parametryGenerowaniaHarmonogramu.tryby = ImmutableSet.of(TrybGenerowaniaHarmonogramu.ZAPLANOWANE);
		OkresSwiadczeniowy okresSwiadczeniowy = decyzja.getOkresSwiadczeniowy();
		parametryGenerowaniaHarmonogramu.dataOd = JavaLocalDate.from(okresSwiadczeniowy.getDataOd());
		parametryGenerowaniaHarmonogramu.dataDo = JavaLocalDate.from(okresSwiadczeniowy.getDataDo());
		parametryGenerowaniaHarmonogramu.kodRodzajSwiadczenia = SwiadczenieUtil.KODY_SWIADCZEN;
		parametryGenerowaniaHarmonogramu.wierzyciel = decyzja.getWierzyciel();
		return parametryGenerowaniaHarmonogramu;
	}
}
