/*
 * Enumerates the legal bases for recovering unduly paid alimony-fund benefits, each constant
 * carrying a code value, a basis code, the legal citation, the kind of receivable and an inclusive
 * validity range given by dataOd and dataDo. Callers resolve a constant either by its stored code
 * through podajEnum or by a date through podstawyPrawneNaDzien. Consecutive constants' ranges meet
 * day after day with no gap or overlap, so any date inside the covered span yields exactly one
 * constant, and a date before the first start yields an empty list.
 */
package pl.ixranix.alimenty.model;

import com.google.common.collect.Range;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

/**
 * The generated constructor takes the six fields in declaration order, which is the order in which
 * each constant below passes its arguments.
 */
@RequiredArgsConstructor
public enum PodstawaPrawna {
	
	SW4_20210510(
			"SW 4ALIN20210510",
			"ALIN",
			"Art. 23 ust. 1, 1a i 4 ustawy z 07.09.2007 o pomocy osobom uprawnionym do alimentów (t.j. Dz.U.2021.877)",
			"Zwrot nienależnie pobranego świadczenia z funduszu alimentacyjnego",
			LocalDate.parse("2021-05-10"), LocalDate.parse("2022-02-27")),
	SW4_20220228(
			"SW 4ALIN20220228",
			"ALIN",
			"Art. 23 ust. 1, 1a i 4 ustawy z 07.09.2007 o pomocy osobom uprawnionym do alimentów (t.j. Dz.U.2021.877)",
			"Zwrot nienależnie pobranego świadczenia z funduszu alimentacyjnego",
			LocalDate.parse("2022-02-28"), LocalDate.parse("2022-06-06")),
	SW4_20220607(
			"SW 4ALIN20220607",
			"ALIN",
			"Art. 23 ust. 1, 1a i 4 ustawy z 07.09.2007 o pomocy osobom uprawnionym do alimentów (t.j. Dz.U.2022.1205)",
			"Zwrot nienależnie pobranego świadczenia z funduszu alimentacyjnego",
			LocalDate.parse("2022-06-07"), LocalDate.parse("2023-03-27")),
	SW4_20230328(
			"SW 4ALIN20230328",
			"ALIN",
			"Art. 23 ust. 1, 1a i 4 ustawy z 07.09.2007 o pomocy osobom uprawnionym do alimentów (t.j. Dz.U.2023.581)",
			"Zwrot nienależnie pobranego świadczenia z funduszu alimentacyjnego",
			LocalDate.parse("2023-03-28"), LocalDate.parse("2023-09-24")),
	SW4_20230925(
			"SW 4ALIN20230925",
			"ALIN",
			"Art. 23 ust. 1, 1a i 4 ustawy z 07.09.2007 o pomocy osobom uprawnionym do alimentów (t.j. Dz.U.2023.1993)",
			"Zwrot nienależnie pobranego świadczenia z funduszu alimentacyjnego",
			LocalDate.parse("2023-09-25"), LocalDate.parse("2023-11-19")),
	SW4_20231120(
			"SW 4ALIN20231120",
			"ALIN",
			"Art. 23 ust. 1, 1a i 4 ustawy z 07.09.2007 o pomocy osobom uprawnionym do alimentów (t.j. Dz.U.2023.1993)",
			"Zwrot nienależnie pobranego świadczenia z funduszu alimentacyjnego",
			LocalDate.parse("2023-11-20"), LocalDate.parse("2025-01-30")),
	/**
	 * Ending at LocalDate.MAX leaves this range open, so every date from its start onward resolves
	 * to this constant.
	 */
	SW4_20250131(
			"SW 4ALIN20250131",
			"ALIN",
			"Art. 23 ust. 1, 1a i 4 ustawy z 07.09.2007 o pomocy osobom uprawnionym do alimentów (t.j. Dz.U.2023.1993)",
			"Zwrot nienależnie pobranego świadczenia z funduszu alimentacyjnego",
			LocalDate.parse("2025-01-31"), LocalDate.MAX)
	;
	
	
	@Nonnull
	@Getter
	private final String value;

	@Nonnull
	@Getter
	private final String kodPodstawy;
	
	@Nonnull
	@Getter
	private final String podstawaPrawna;

	@Nonnull
	@Getter
	private final String rodzajNaleznosci;

	/**
	 * Inclusive lower bound of validity, used as the lower end of the closed Guava range in
	 * podstawyPrawneNaDzien.
	 */
	@Nonnull
	@Getter
	private LocalDate dataOd;

	/**
	 * Inclusive upper bound; it must not precede dataOd, because Range.closed throws
	 * IllegalArgumentException when the upper end is before the lower one.
	 */
	@Nonnull
	@Getter
	private LocalDate dataDo;


	/**
	 * Compares each constant's value with kod through Objects.equals and returns the first match
	 * in declaration order, or null when none matches, including when kod is null.
	 */
	public static PodstawaPrawna podajEnum(String kod) {
		return Arrays.stream(PodstawaPrawna.values()).filter(p -> Objects.equals(p.getValue(), kod)).findFirst().orElse(null);
	}

	/**
	 * Returns every constant whose closed range contains the date, in declaration order; a date
	 * equal to one constant's dataDo matches only that constant, and the following day matches
	 * only the next one.
	 */
	public static List<PodstawaPrawna> podstawyPrawneNaDzien(LocalDate badanaData) {
		return Arrays.stream(PodstawaPrawna.values()).filter(podstawaPrawna -> Range.closed(podstawaPrawna.getDataOd(), podstawaPrawna.getDataDo()).contains(badanaData)).collect(Collectors.toList());
	}
	
}
