/*
 * Concrete action for the PESEL verification form driven by personal data, forwarding to
 * daneOsoby.jsp. Before the formularz handler runs, it prefills the request's
 * KryteriaWymDaneOsobyZPorowTyp from the Osoba supplied by kontekstWywolaniaUslugService. It sets
 * the first name and the surname parts, then the birth date, document number, second name and
 * PESEL, and finally the birth data and the address, the last two built by
 * empatiaPeselWeryfikacjaUtil. The nested validation rules on zadanie apply when weryfikuj is
 * submitted, because formularz and wyswietlWiadomosc are marked DontValidate in the base class.
 */
package pl.ixranix.alimenty.empatia.action.pesel;

import lombok.Getter;
import lombok.Setter;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;

import org.joda.time.LocalDate;

import pl.gov.mpips.xsd.csizs.pi.pesel.v2.KryteriaWeryfikacjaOsobyWPeselTyp;
import pl.gov.mpips.xsd.csizs.pi.pesel.v2.KryteriaWymDaneOsobyZPorowTyp;
import pl.gov.mpips.xsd.csizs.pi.pesel.v2.KryteriumNazwiskoTyp;
import pl.gov.mpips.xsd.csizs.pi.pesel.v2.KzadWeryfikacjaOsobyWPeselTyp;
import pl.gov.mpips.xsd.csizs.pi.pesel.v2.ZakresWyszukiwaniaEnumTyp;
import pl.ixranix.alimenty.model.Osoba;

public class EmpatiaPesel_Weryfikacja_DaneOsoby_Action
		extends EmpatiaPesel_Weryfikacja_Action {

	/**
	 * Optional criterion groups are marked required=false, while their inner value and operacja
	 * fields are required=true. The criteria root, kryteriaWymDaneOsobyZPorow, dataUrodzenia,
	 * imie1, and nazwisko1 with its nazwisko and zakresWyszukiwania are always required; these
	 * match what ustawObowiazkoweKryteriumWyszukiwania fills. nazwisko1 has no operacja rule,
	 * unlike nazwisko2, and ustawObowiazkoweKryteriumWyszukiwania sets no operacja on it either.
	 */
	@ValidateNestedProperties({

	@Validate(field = "kryteriaWeryfikacjaOsobyWPesel", required = true),
			@Validate(field = "kryteriaWeryfikacjaOsobyWPesel.zPorownaniem"),
			@Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDaneOsobyZPorow", required = true),

			@Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDaneOsobyZPorow.daneAdresowe", required = false),
			@Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDaneOsobyZPorow.daneAdresowe.kodPocztowy", required = false),
			@Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDaneOsobyZPorow.daneAdresowe.kodPocztowy.kod", required = true),
			@Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDaneOsobyZPorow.daneAdresowe.kodPocztowy.operacja", required = true),
			@Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDaneOsobyZPorow.daneAdresowe.miejscowosc", required = false),
			@Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDaneOsobyZPorow.daneAdresowe.miejscowosc.miejscowosc", required = true),
			@Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDaneOsobyZPorow.daneAdresowe.miejscowosc.operacja", required = true),
			@Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDaneOsobyZPorow.daneAdresowe.nrDomu", required = false),
			@Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDaneOsobyZPorow.daneAdresowe.nrDomu.operacja", required = true),
			@Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDaneOsobyZPorow.daneAdresowe.nrDomu.nrBudynku", required = true),
			@Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDaneOsobyZPorow.daneAdresowe.nrLokalu", required = false),
			@Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDaneOsobyZPorow.daneAdresowe.nrLokalu.operacja", required = true),
			@Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDaneOsobyZPorow.daneAdresowe.nrLokalu.nrLokalu", required = true),
			@Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDaneOsobyZPorow.daneAdresowe.teryt", required = false),
			@Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDaneOsobyZPorow.daneAdresowe.teryt.operacja", required = true),
			@Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDaneOsobyZPorow.daneAdresowe.teryt.teryt", required = true),
			@Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDaneOsobyZPorow.daneAdresowe.ulica", required = false),
			@Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDaneOsobyZPorow.daneAdresowe.ulica.operacja", required = true),
			@Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDaneOsobyZPorow.daneAdresowe.ulica.ulica", required = true),
			@Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDaneOsobyZPorow.daneAdresowe.zakresWyszukiwania", required = true),

			@Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDaneOsobyZPorow.daneUrodzenia", required = false),
			@Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDaneOsobyZPorow.daneUrodzenia.imieMatki", required = false),
			@Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDaneOsobyZPorow.daneUrodzenia.imieMatki.imie", required = true),
			@Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDaneOsobyZPorow.daneUrodzenia.imieMatki.operacja", required = true),
			@Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDaneOsobyZPorow.daneUrodzenia.imieOjca", required = false),
			@Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDaneOsobyZPorow.daneUrodzenia.imieOjca.imie", required = true),
			@Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDaneOsobyZPorow.daneUrodzenia.imieOjca.operacja", required = true),
			@Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDaneOsobyZPorow.daneUrodzenia.miejsceUrodzenia", required = false),
			@Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDaneOsobyZPorow.daneUrodzenia.miejsceUrodzenia.miejscowosc", required = true),
			@Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDaneOsobyZPorow.daneUrodzenia.miejsceUrodzenia.operacja", required = true),
			@Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDaneOsobyZPorow.daneUrodzenia.nazwiskoRodoweMatki", required = false),
			@Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDaneOsobyZPorow.daneUrodzenia.nazwiskoRodoweMatki.nazwisko", required = true),
			@Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDaneOsobyZPorow.daneUrodzenia.nazwiskoRodoweMatki.operacja", required = true),
			@Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDaneOsobyZPorow.daneUrodzenia.nazwiskoRodoweMatki.zakresWyszukiwania", required = true),

			@Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDaneOsobyZPorow.dataUrodzenia", required = true),
			@Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDaneOsobyZPorow.imie1", required = true),
			@Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDaneOsobyZPorow.imie2", required = false),
			@Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDaneOsobyZPorow.imie2.imie", required = true),
			@Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDaneOsobyZPorow.imie2.operacja", required = true),

			@Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDaneOsobyZPorow.nazwisko1", required = true),
			@Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDaneOsobyZPorow.nazwisko1.nazwisko", required = true),
			@Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDaneOsobyZPorow.nazwisko1.zakresWyszukiwania", required = true),
			@Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDaneOsobyZPorow.nazwisko2", required = false),
			@Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDaneOsobyZPorow.nazwisko2.nazwisko", required = true),
			@Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDaneOsobyZPorow.nazwisko2.operacja", required = true),
			@Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDaneOsobyZPorow.nazwisko2.zakresWyszukiwania", required = true),

			@Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDaneOsobyZPorow.obywatelstwo", required = false),
			@Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDaneOsobyZPorow.obywatelstwo.kod", required = true),
			@Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDaneOsobyZPorow.obywatelstwo.operacja", required = true),

			@Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDaneOsobyZPorow.pesel", required = false),
			@Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDaneOsobyZPorow.pesel.pesel", required = true),
			@Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDaneOsobyZPorow.pesel.operacja", required = true),
			@Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDaneOsobyZPorow.pesel.zakresWyszukiwania", required = true),

			@Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDaneOsobyZPorow.seriaNrDokumentu", required = false),
			@Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDaneOsobyZPorow.seriaNrDokumentu.seriaNrDokumnetu", required = true),
			@Validate(field = "kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDaneOsobyZPorow.seriaNrDokumentu.operacja", required = true),
			})
	@Getter
	@Setter
	private KzadWeryfikacjaOsobyWPeselTyp zadanie;
	
	/**
	 * This runs only for the formularz event, after binding and before the handler. A weryfikuj
	 * submission is therefore never overwritten by the prefill. When pobierzOsobe returns null,
	 * nothing is set, zadanie may stay null, and the page opens empty.
	 */
	@Before(on = "formularz", stages = LifecycleStage.ResolutionExecution)
	public void ustawDaneZWniosku() {

		Osoba osoba = kontekstWywolaniaUslugService.pobierzOsobe();
		if (osoba != null) {

			// A request bound from parameters is reused and keeps its other properties. A new one
			// is created only when none was bound, with an empty criteria root so the line below
			// can attach to it.
			if (zadanie == null) {
				zadanie = new KzadWeryfikacjaOsobyWPeselTyp();
				KryteriaWeryfikacjaOsobyWPeselTyp kryteriaPesel = new KryteriaWeryfikacjaOsobyWPeselTyp();
				zadanie.setKryteriaWeryfikacjaOsobyWPesel(kryteriaPesel);
			}

			// A fresh criteria object always replaces any bound one. Revisiting formularz
			// therefore discards earlier edits to these fields in favour of the Osoba data.
			KryteriaWymDaneOsobyZPorowTyp daneOsoby = new KryteriaWymDaneOsobyZPorowTyp();
			zadanie.getKryteriaWeryfikacjaOsobyWPesel().setKryteriaWymDaneOsobyZPorow(
					daneOsoby);
		// The mandatory fields are set first. The optional groups that follow are assigned
		// whatever the util returns, which this class does not check.
		ustawObowiazkoweKryteriumWyszukiwania(osoba, daneOsoby);

			ustawDaneOsobowe(osoba, daneOsoby);
			daneOsoby.setDaneUrodzenia(empatiaPeselWeryfikacjaUtil
					.utworzDaneUrodzenia(osoba));

			// The address comes from a separate pobierzAdresOsoby call, not from the Osoba fetched
			// above.
			daneOsoby.setDaneAdresowe(empatiaPeselWeryfikacjaUtil
					.getAdres(kontekstWywolaniaUslugService
							.pobierzAdresOsoby()));
		}
	}

	/**
	 * Fills the three optional criteria groups (document series and number, second name, PESEL).
	 * Each one is built by empatiaPeselWeryfikacjaUtil from the given Osoba.
	 */
	private void ustawDaneOsobowe(Osoba osoba,
			KryteriaWymDaneOsobyZPorowTyp daneOsoby) {
		daneOsoby.setSeriaNrDokumentu(empatiaPeselWeryfikacjaUtil
				.getNrDokumentuOperacjaTyp(osoba));
		daneOsoby.setImie2(empatiaPeselWeryfikacjaUtil.getImieOperacjaTyp(osoba
				.getImieDrugie()));
		daneOsoby.setPesel(empatiaPeselWeryfikacjaUtil
				.getPeselOperacjaTyp(osoba));
	}

	/**
	 * To są argumenty wywołania, które musza zostać zawsze uzupelnione.
	 * @param osoba
	 * @param daneOsoby
	 */
	private void ustawObowiazkoweKryteriumWyszukiwania(Osoba osoba,
			KryteriaWymDaneOsobyZPorowTyp daneOsoby) {
		// imie1 is a plain value taken straight from Osoba, unlike imie2, which is wrapped with an
		// operation by the util.
		daneOsoby.setImie1(osoba.getImie());

		// Only the first part returned by RozdzielaczNazwiska goes into nazwisko1. Its search
		// scope is fixed at Z_HISTORIA and it has no operacja, which matches the validation rules
		// for nazwisko1.
		String nazwisko = RozdzielaczNazwiska.pierwszyCzlonNazwiska(osoba
				.getNazwisko());
		KryteriumNazwiskoTyp kryteriumNazwiskoTyp = new KryteriumNazwiskoTyp();
		kryteriumNazwiskoTyp
				.setNazwisko(nazwisko);
		kryteriumNazwiskoTyp.setZakresWyszukiwania(ZakresWyszukiwaniaEnumTyp.Z_HISTORIA);
		daneOsoby.setNazwisko1(kryteriumNazwiskoTyp);

		String drugiCzlonNazwiska = RozdzielaczNazwiska.drugiCzlonNazwiska(osoba
				.getNazwisko());
		// When the splitter returns null for the second part, nazwisko2 stays unset and the
		// optional group is absent from the request.
		if (drugiCzlonNazwiska != null) {
			daneOsoby.setNazwisko2(empatiaPeselWeryfikacjaUtil
					.getNazwiskoOperacjaTyp(drugiCzlonNazwiska));
			}

		// A null birth date leaves dataUrodzenia unset, even though the validation marks it
		// required, so the user must enter it before weryfikuj passes. fromDateFields takes the
		// year, month and day from the Date's fields in the default time zone.
		if (osoba.getDataUrodzenia() != null) {
			daneOsoby.setDataUrodzenia(LocalDate
					.fromDateFields(osoba.getDataUrodzenia()));
		}
	}

	/**
	 * Every handler inherited from the base class forwards to this page, both after success and
	 * after a caught failure.
	 */
	@Override
	protected ForwardResolution doFormularza() {
		return new ForwardResolution(
				"/jsp/empatia/uslugi/pesel/weryfikacja/formularze/daneOsoby.jsp");
	}
}
