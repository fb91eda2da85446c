/*
 * Checks fields of an application, decision, person and address against fixed patterns before they
 * are sent to CBB. Each walidujX method returns a LinkedHashSet of errors in the order the fields
 * were checked, and an empty set means the object passed. Values are trimmed before matching,
 * while an error keeps the original untrimmed value. Required fields reject null and empty text;
 * optional fields skip those but check anything else.
 */
package pl.ixranix.alimenty.empatia.cbb;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Pattern;

import javax.enterprise.context.ApplicationScoped;

import com.google.common.base.Strings;

import lombok.Value;

import pl.ixranix.alimenty.model.Adres;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Wniosek;

/**
 * Sprawdza, przed wysłaniem do CBB, czy pola wniosku, decyzji, osoby i adresu spełniają ograniczenia typów prostych
 * schematu CBB (wzorce i długości). Puste pole optional nie jest błędem.
 */
@ApplicationScoped
public class WalidatorCBBXSD {

	/** Numer urzędowy: litery, cyfry, spacja oraz _ , : ; . ( ) \ / - ] [ */
	private static final Pattern NUMER_URZEDOWY = Pattern.compile("[\\p{L}0-9 _,:;.()\\\\/\\-\\]\\[]{1,50}");
	/**
	 * The first character must be a letter, with up to 50 characters in total. For example,
	 * "Anna-Maria" matches but "-Anna" does not.
	 */
	private static final Pattern IMIE_NAZWISKO = Pattern.compile("[\\p{L}][\\p{L} '\\-.]{0,49}");
	/**
	 * Both "00-950" and "00950" match; "0-950" and "00-9500" do not.
	 */
	private static final Pattern KOD_POCZTOWY = Pattern.compile("[0-9]{2}-?[0-9]{3}");
	private static final Pattern MIEJSCOWOSC_ULICA = Pattern.compile("[\\p{L}0-9 '\\-.,()/\"]{1,100}");
	private static final Pattern NR_DOMU_LOKALU = Pattern.compile("[\\p{L}0-9 \\-/.]{1,20}");
	private static final Pattern PESEL = Pattern.compile("[0-9]{11}");
	private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
	private static final Pattern NR_DOKUMENTU = Pattern.compile("[\\p{L}0-9 \\-/]{1,30}");

	public enum Pole {
		NR_WNIOSKU, NR_DECYZJI, IMIE, NAZWISKO, PESEL, EMAIL, NR_DOKUMENTU, KOD_POCZTOWY, MIEJSCOWOSC, ULICA, NR_DOMU, NR_LOKALU
	}

	/**
	 * Value semantics make two errors for the same field and value equal, so the set holds them
	 * once.
	 */
	@Value
	public static class BladWalidacji {
		Pole blednePole;
		String blednaWartosc;
	}

	public boolean sprawdzUrzedowyNumer(String numer) {
		// A null number fails. The value is trimmed, so " AB/1 " passes, while whitespace-only
		// text trims to empty and fails the one-character minimum.
		return numer != null && NUMER_URZEDOWY.matcher(numer.trim()).matches();
	}

	public Set<BladWalidacji> walidujWniosek(Wniosek wniosek) {
		Set<BladWalidacji> bledy = new LinkedHashSet<>();
		if (!sprawdzUrzedowyNumer(wniosek.getNr())) {
			bledy.add(new BladWalidacji(Pole.NR_WNIOSKU, wniosek.getNr()));
		}
		return bledy;
	}

	public Set<BladWalidacji> walidujDecyzje(Decyzja decyzja) {
		Set<BladWalidacji> bledy = new LinkedHashSet<>();
		if (!sprawdzUrzedowyNumer(decyzja.getNrDecyzji())) {
			bledy.add(new BladWalidacji(Pole.NR_DECYZJI, decyzja.getNrDecyzji()));
		}
		return bledy;
	}

	public Set<BladWalidacji> walidujDaneOsoby(Osoba osoba) {
		Set<BladWalidacji> bledy = new LinkedHashSet<>();
		wymagane(bledy, Pole.IMIE, IMIE_NAZWISKO, osoba.getImie());
		wymagane(bledy, Pole.NAZWISKO, IMIE_NAZWISKO, osoba.getNazwisko());
		opcjonalne(bledy, Pole.PESEL, PESEL, osoba.getPesel());
		opcjonalne(bledy, Pole.EMAIL, EMAIL, osoba.getEmail());
		opcjonalne(bledy, Pole.NR_DOKUMENTU, NR_DOKUMENTU, osoba.getDokumentNr());
		return bledy;
	}

	public Set<BladWalidacji> walidujAdres(Adres adres) {
		Set<BladWalidacji> bledy = new LinkedHashSet<>();
		wymagane(bledy, Pole.MIEJSCOWOSC, MIEJSCOWOSC_ULICA, adres.getMiejscowosc());
		opcjonalne(bledy, Pole.KOD_POCZTOWY, KOD_POCZTOWY, adres.getKodPocztowy());
		opcjonalne(bledy, Pole.ULICA, MIEJSCOWOSC_ULICA, adres.getUlica());
		opcjonalne(bledy, Pole.NR_DOMU, NR_DOMU_LOKALU, adres.getNrDomu());
		opcjonalne(bledy, Pole.NR_LOKALU, NR_DOMU_LOKALU, adres.getNrLokalu());
		return bledy;
	}

	private static void wymagane(Set<BladWalidacji> bledy, Pole pole, Pattern wzorzec, String wartosc) {
		// Whitespace-only text is not empty here but trims to "", which no pattern accepts, so it
		// is reported.
		if (Strings.isNullOrEmpty(wartosc) || !wzorzec.matcher(wartosc.trim()).matches()) {
			bledy.add(new BladWalidacji(pole, wartosc));
		}
	}

	private static void opcjonalne(Set<BladWalidacji> bledy, Pole pole, Pattern wzorzec, String wartosc) {
		// Whitespace-only text in an optional field is reported as an error too, because only null
		// and "" are skipped.
		if (!Strings.isNullOrEmpty(wartosc) && !wzorzec.matcher(wartosc.trim()).matches()) {
			bledy.add(new BladWalidacji(pole, wartosc));
		}
	}
}
