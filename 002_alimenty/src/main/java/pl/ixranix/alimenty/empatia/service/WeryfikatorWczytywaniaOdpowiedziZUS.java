/*
 * Decides whether enough time has passed to read a ZUS reply for a message. Time elapsed since the
 * last update, or since the task was created if there is none, is compared with a required wait.
 * The wait depends on two things: whether ZUS was already polled, and whether the queried month
 * counts as archival on the current date.
 */
package pl.ixranix.alimenty.empatia.service;

import static com.google.common.base.MoreObjects.firstNonNull;
import static com.google.common.collect.Range.atLeast;
import static com.google.common.collect.Range.atMost;
import static com.google.common.collect.Range.closed;

import com.google.common.collect.RangeMap;
import com.google.common.collect.TreeRangeMap;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;

import javax.enterprise.context.ApplicationScoped;

import pl.ixranix.alimenty.empatia.model.Wiadomosc;

@ApplicationScoped
class WeryfikatorWczytywaniaOdpowiedziZUS {

	/**
	 * The ranges cover every date without gaps, so get never returns null. The table gives 25
	 * months up to 2024-02-29, then 26 to 29 for March to June 2024, and 24 from 2024-07-01.
	 */
	static RangeMap<LocalDate, Integer> LICZBA_MIESIECY_DANE_AKTUALNE = TreeRangeMap.create();

	static {
		LICZBA_MIESIECY_DANE_AKTUALNE.put(atMost(LocalDate.parse("2024-02-29")), 25);
		LICZBA_MIESIECY_DANE_AKTUALNE.put(closed(LocalDate.parse("2024-03-01"), LocalDate.parse("2024-03-31")), 26);
		LICZBA_MIESIECY_DANE_AKTUALNE.put(closed(LocalDate.parse("2024-04-01"), LocalDate.parse("2024-04-30")), 27);
		LICZBA_MIESIECY_DANE_AKTUALNE.put(closed(LocalDate.parse("2024-05-01"), LocalDate.parse("2024-05-31")), 28);
		LICZBA_MIESIECY_DANE_AKTUALNE.put(closed(LocalDate.parse("2024-06-01"), LocalDate.parse("2024-06-30")), 29);
		LICZBA_MIESIECY_DANE_AKTUALNE.put(atLeast(LocalDate.parse("2024-07-01")), 24);
	}

	private static final Duration OCZEKIWANIE_NA_DANE_ARCHIWALNE = Duration.ofHours(25);
	private static final Duration OCZEKIWANIE_MIEDZY_WYWOLANIAMI_DANE_ARCHIWALNE = Duration.ofHours(24);

	private static final Duration OCZEKIWANIE_NA_DANE_AKTUALNE = Duration.ofMinutes(5);
	private static final Duration OCZEKIWANIE_MIEDZY_WYWOLANIAMI_DANE_AKTUALNE = Duration.ofMinutes(15);


	/**
	 * The comparison uses >=, so a wait exactly as long as the required period is enough. Example:
	 * a first query for current data at 10:00 needs 5 minutes, so it gives false at 10:04 and true
	 * at 10:05.
	 */
	boolean czyMoznaWczytacOdpowiedz(Wiadomosc wiadomoscZUS, LocalDateTime teraz) {
		return okresOdOstatniegoWywolaniaDoDzisiaj(teraz, wiadomoscZUS)
				.compareTo(okresDoWeryfikacji(teraz, wiadomoscZUS)) >= 0;
	}

	private Duration okresOdOstatniegoWywolaniaDoDzisiaj(LocalDateTime teraz, Wiadomosc wiadomoscZUS) {
		// A message with no previous update is measured from the task's own time.
		LocalDateTime localDateTime = firstNonNull(wiadomoscZUS.getOstatniaAktualizacjaZlecenia(), wiadomoscZUS.getZadanie().getCzas());
		return Duration.between(localDateTime, teraz);
	}

	private Duration okresDoWeryfikacji(LocalDateTime teraz, Wiadomosc wiadomoscZUS) {
		boolean archiwalne = czyZapytanieODaneArchiwalne(teraz, wiadomoscZUS);
		if (czyOdpytanoJuzZUS(wiadomoscZUS))
			return archiwalne
					? OCZEKIWANIE_MIEDZY_WYWOLANIAMI_DANE_ARCHIWALNE
					: OCZEKIWANIE_MIEDZY_WYWOLANIAMI_DANE_AKTUALNE;
		else
			return archiwalne
					? OCZEKIWANIE_NA_DANE_ARCHIWALNE
					: OCZEKIWANIE_NA_DANE_AKTUALNE;
	}

	/**
	 * A non-null last-update time is the only sign that ZUS was already polled.
	 */
	private boolean czyOdpytanoJuzZUS(Wiadomosc wiadomoscZUS) {
		return wiadomoscZUS.getOstatniaAktualizacjaZlecenia() != null;
	}

	private boolean czyZapytanieODaneArchiwalne(LocalDateTime teraz, Wiadomosc wiadomoscZUS) {
		YearMonth aktualnyMiesiac = YearMonth.from(teraz);
		// Example: on 2024-03-15 the table gives 26 months, so archival data starts at 2022-01. A
		// query for 2021-12 is archival, while one for 2022-01 is not.
		YearMonth daneArchiwalneOd = aktualnyMiesiac.minusMonths(LICZBA_MIESIECY_DANE_AKTUALNE.get(teraz.toLocalDate()));
		YearMonth zapytanieZusZaMiesiacRok = YearMonth.from(wiadomoscZUS.getDodatkowyAtrybutData());
		return zapytanieZusZaMiesiacRok.isBefore(daneArchiwalneOd);
	}

}
