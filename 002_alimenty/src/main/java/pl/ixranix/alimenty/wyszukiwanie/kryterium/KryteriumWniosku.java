/*
 * Holds the filter values for an application search; Lombok @Data generates accessors, equals,
 * hashCode and toString for every field. Three derived isJoin flags report whether any filter in a
 * related group is set. getOkresyZasilkoweRok turns the chosen periods into their starting years.
 */
package pl.ixranix.alimenty.wyszukiwanie.kryterium;

import com.google.common.base.MoreObjects;
import com.google.common.base.Strings;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import lombok.Data;

import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.utils.DateUtils;

@Data
public class KryteriumWniosku {
	private Boolean czyTylkoAktualizacje;
	private Boolean czyEmpatia;
	private String nrWniosku;
	private List<OkresSwiadczeniowy> okresyZasilkowe;
	private LocalDate dataWnioskuOd;
	private LocalDate dataWnioskuDo;
	private LocalDate dataWplyneciaWnioskuOd;
	private LocalDate dataWplyneciaWnioskuDo;
	private BigDecimal dochodNaOsobeOd;
	private BigDecimal dochodNaOsobeDo;
	private List<Pracownik> pracownicy;
	private List<String> rodzajeWnioskodawcy;
	private List<String> typyWniosku;
	private List<String> statusyWniosku;
	private List<String> typyRodziny; 
	private List<String> pokrewienstwa; 
	private List<String> rodzajeSzkoly;
	private String nazwiskoDluznika;
	private String imieDluznika;
	private String nazwaKomornika;
	private String nrKmp;
	private Boolean czyTylkoEgzekucjaBezskuteczna;
	private BigDecimal kwotaZasadzonychAlimentowOd;
	private BigDecimal kwotaZasadzonychAlimentowDo;
	private List<String> orzeczeniaOniepelnosprawnosci;
	private LocalDate dataOrzeczeniaOd;
	private LocalDate dataOrzeczeniaDo;
	private LocalDate dataWaznosciOrzeczeniaOd;
	private LocalDate dataWaznosciOrzeczeniaDo;
	/**
	 * Being a primitive, this field defaults to false, and Lombok names its getter
	 * isTylkoBezDecyzji; the Boolean fields get getX getters that may return null.
	 */
	private boolean tylkoBezDecyzji;

	/**
	 * A null or empty name counts as unset, but a whitespace-only name counts as set.
	 */
	public boolean isJoinDluznik() {
		return !Strings.isNullOrEmpty(nazwiskoDluznika) || !Strings.isNullOrEmpty(imieDluznika);
	}
	
	/**
	 * The flag counts only when it is TRUE, so null and FALSE both leave it unset; either amount
	 * bound alone is enough.
	 */
	public boolean isJoinZaswiadczenieBezskutecznosc() {
		return !Strings.isNullOrEmpty(nazwiskoDluznika) || !Strings.isNullOrEmpty(imieDluznika) || !Strings.isNullOrEmpty(nazwaKomornika)
		|| !Strings.isNullOrEmpty(nrKmp) || Boolean.TRUE.equals(czyTylkoEgzekucjaBezskuteczna) || kwotaZasadzonychAlimentowOd != null || kwotaZasadzonychAlimentowDo != null; 
	}

	public boolean isJoinOrzeczenia() {
		// A null list is treated as empty, so only a non-empty list or any one of the four dates
		// makes this true.
		return !MoreObjects.firstNonNull(orzeczeniaOniepelnosprawnosci, new ArrayList<>()).isEmpty()
				|| (dataOrzeczeniaOd != null 
				|| dataOrzeczeniaDo != null || dataWaznosciOrzeczeniaOd != null || dataWaznosciOrzeczeniaDo != null);
	}

	/**
	 * Returns null rather than an empty list when no periods are chosen. Otherwise each period
	 * maps to the year of its getDataOd, in list order, with duplicate years kept.
	 */
	public List<Integer> getOkresyZasilkoweRok() {
		if (okresyZasilkowe == null || okresyZasilkowe.isEmpty()) {
			return null;
		}
		return okresyZasilkowe.stream().map(OkresSwiadczeniowy::getDataOd).map(d -> DateUtils.asLocalDate(d).getYear()).collect(Collectors.toList());
	}
}
