/*
 * Imports a benefit application that arrives as an electronic mail document. It parses the
 * attached form, finds or creates each person listed on it, inserts the application and links
 * every person to it. zaimportujWniosekOSwiadczenie runs one import in a fixed order. The creditor
 * is mapped first because the debtor and family-member steps need the creditor's family id. The
 * application is inserted next because every link needs its id, and the tax year is set last from
 * the stored application date. Per-import state lives in instance fields that the private helpers
 * share, and data conflicts abort the import by throwing.
 */
package pl.ixranix.alimenty.empatia.poczta;

import static com.google.common.base.MoreObjects.firstNonNull;
import static pl.ixranix.alimenty.model.enums.Plec.KOBIETA;
import static pl.ixranix.alimenty.model.enums.RodzajBeneficjenta.OBYWATEL_POLSKI;
import static pl.ixranix.alimenty.model.enums.StopienPokrewienstwaZUprawnionym.DZIECKO_UPRAWNIONY;
import static pl.ixranix.alimenty.model.enums.StopienPokrewienstwaZUprawnionym.DZIECKO_UPRAWNIONY_WNIOSKODAWCA;
import static pl.ixranix.alimenty.model.enums.StopienPokrewienstwaZUprawnionym.RODZIC_WNIOSKODAWCA;
import static pl.ixranix.alimenty.model.enums.TypAdresu.POBYTU_STALEGO;
import static pl.ixranix.alimenty.model.enums.TypOsoby.DLUZNIK_GLOWA;
import static pl.ixranix.alimenty.model.enums.TypOsoby.INNA_OSOBA;
import static pl.ixranix.alimenty.model.enums.TypOsoby.UPRAWNIONA;
import static pl.ixranix.alimenty.model.enums.TypOsoby.WIERZYCIEL;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.inject.Inject;

import lombok.NonNull;
import lombok.extern.log4j.Log4j2;

import org.joda.time.LocalDate;
import org.mybatis.cdi.Transactional;

import pl.mpips.piu.rd.fa_1._8.DokumentTyp;
import pl.mpips.piu.rd.fa_1._8.RachunekBankowyTyp;
import pl.ixranix.alimenty.dao.OrzeczenieNiepelnosprawnoscDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.RodzinaDAO;
import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.dao.WniosekOsobaDAO;
import pl.ixranix.alimenty.dao.ZaswiadczenieDochodoweDAO;
import pl.ixranix.alimenty.empatia.mapper.EmpatiaPocztaMapper;
import pl.ixranix.alimenty.empatia.model.EmpatiaPoczta;
import pl.ixranix.alimenty.empatia.poczta.formularzempatii.AdresZFormularza;
import pl.ixranix.alimenty.empatia.poczta.formularzempatii.OsobaZFormularza;
import pl.ixranix.alimenty.mapper.AdresMapper;
import pl.ixranix.alimenty.mapper.OsobaRodzinaMapper;
import pl.ixranix.alimenty.model.Adres;
import pl.ixranix.alimenty.model.OrzeczenieNiepelnosprawnosc;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.OsobaRodzina;
import pl.ixranix.alimenty.model.Rodzina;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.WniosekOsoba;
import pl.ixranix.alimenty.model.ZaswiadczenieDochodowe;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.model.enums.Plec;
import pl.ixranix.alimenty.model.enums.StopienPokrewienstwaZUprawnionym;
import pl.ixranix.alimenty.model.enums.TypAdresu;
import pl.ixranix.alimenty.model.enums.TypOsoby;
import pl.ixranix.alimenty.service.ZalogowanyPracownikService;
import pl.ixranix.alimenty.wierzyciel.wniosek.MetrykaWniosku;
import pl.ixranix.common.model.NRB;
import pl.ixranix.empatia_formularze.utils.FormularzEmpatiiUtil;

@Log4j2
public class ImporterWnioskuOSwiadczenieV8 implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Stored as the citizenship of every newly created debtor.
	 */
	public static final String POLSKA = "500";

	@Inject
	private OsobaDAO osobaDAO;
	@Inject
	private OsobaRodzinaMapper osobaRodzinaMapper;
	@Inject
	private RodzinaDAO rodzinaDAO;
	@Inject
	private AdresMapper adresMapper;
	@Inject
	private WniosekDAO wniosekDAO;
	@Inject
	private ZaswiadczenieDochodoweDAO zaswiadczenieDochodoweDAO;
	@Inject
	private WniosekOsobaDAO wniosekOsobaDAO;
	@Inject
	private OrzeczenieNiepelnosprawnoscDAO orzeczenieNiepelnosprawnoscDAO;
	@Inject
	private EmpatiaPocztaMapper empatiaPocztaDAO;
	@Inject
	private ImportPocztyUtils importPocztyUtils;
	@Inject
	private ZalogowanyPracownikService zalogowanyPracownikService;

	@Inject
	private MetrykaWniosku metrykaWniosku;

	/**
	 * Keys are the persons read from the form. Values start as the caller's matches to stored
	 * persons, or null where none was found, and are replaced by the resolved or newly created
	 * Osoba during mapujOsoby.
	 */
	private Map<OsobaZFormularza, Osoba> osobyZamapowane = new HashMap<>();
	/**
	 * Remembers which persons already have a link to the new application, so a person reached
	 * through two form entries (for example a creditor who is also the entitled person) is linked
	 * once.
	 */
	private Map<Osoba, WniosekOsoba> ustawionePowiazaniaWniosekOsoba = new HashMap<>();
	/**
	 * One income certificate per person for this import; the application link reuses it.
	 */
	private Map<Osoba, ZaswiadczenieDochodowe> ustawionePowiazaniaZZaswiadczeniami = new HashMap<>();
	/**
	 * At most one disability record per person per import.
	 */
	private Map<Osoba, OrzeczenieNiepelnosprawnosc> ustawionePowiazaniaZOrzeczeniem = new HashMap<>();
	private Osoba wierzyciel;
	private Wniosek nowyWniosek;
	/**
	 * The creditor's default family, set while the creditor is mapped; debtor and family-member
	 * linking read it, so it must be set before they run.
	 */
	private Integer idRodzinyWierzyciela;
	/**
	 * Snapshot of the map's keys taken before mapping. Mapping only overwrites values of these
	 * keys, so the list stays valid while the map changes.
	 */
	private List<OsobaZFormularza> osobyZFormularza;

	@Transactional
	public Odpowiedz zaimportujWniosekOSwiadczenie(final EmpatiaPoczta poczta, final Map<OsobaZFormularza, Osoba> osobyZamapowane) {
		// Parsing runs outside the try block, so an unsupported form surfaces as the
		// IllegalArgumentException from pobierzDokument rather than being wrapped.
		final DokumentTyp dokument = pobierzDokument(poczta);

		// The caller's map is adopted rather than copied, so the caller sees the resolved persons
		// written into it.
		this.osobyZamapowane = osobyZamapowane;

		try {
			osobyZFormularza = new ArrayList<>(osobyZamapowane.keySet());
			mapujOsoby();
			// Must follow mapujOsoby, since the application stores the creditor's id.
			utworzWniosek(poczta, dokument);
			// Needs the application id set by utworzWniosek.
			utworzPowiazaniaOsobZWnioskiem();
			empatiaPocztaDAO.przypiszWniosekDoPoczty(poczta, nowyWniosek);
			// Runs after the insert and issues an update, so the tax year is derived from the date
			// actually stored on the application.
			ustawRokPodatkowyNaWniosku(nowyWniosek);
			metrykaWniosku.zaloz(nowyWniosek);
			return new Odpowiedz(wierzyciel, nowyWniosek);
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			// Every failure, including the deliberate data-conflict exceptions, is logged and
			// rethrown unchecked out of the @Transactional method.
			throw new RuntimeException(e);
		}
	}

	public DokumentTyp pobierzDokument(final EmpatiaPoczta poczta) {
		final Object formularz = FormularzEmpatiiUtil.wczytaj(poczta.getWiadomosc());
		// Only a form version parsed as this DokumentTyp is accepted; any other type fails with
		// the offending class in the message.
		Preconditions.checkArgument(formularz instanceof DokumentTyp, "Nieobsługiwany typ dokumentu %s", formularz.getClass());
		return (DokumentTyp) formularz;
	}

	private void mapujOsoby() {
		// If the form lists more than one creditor, the last one processed determines wierzyciel
		// and idRodzinyWierzyciela.
		osobyZTypem(WIERZYCIEL).forEach(wierzycielZFormularza -> {
			wierzyciel = mapujWierzyciela(wierzycielZFormularza);
			idRodzinyWierzyciela = mapujIdRodzinyWierzyciela(wierzyciel);
			osobyZamapowane.put(wierzycielZFormularza, wierzyciel);
		});
		// Debtor, entitled persons and other members are mapped after the creditor because each of
		// them is attached to the creditor's family.
		osobyZTypem(DLUZNIK_GLOWA).forEach(dluznikZFormularza -> osobyZamapowane.put(dluznikZFormularza, mapujDluznika(dluznikZFormularza)));
		osobyZTypem(UPRAWNIONA).forEach(uprawnionyZFormularza -> osobyZamapowane.put(uprawnionyZFormularza, mapujOsobe(uprawnionyZFormularza)));
		osobyZTypem(INNA_OSOBA).forEach(czlonekRodzinyZFormularza -> osobyZamapowane.put(czlonekRodzinyZFormularza, mapujOsobe(czlonekRodzinyZFormularza)));
	}

	/**
	 * An already matched person is reused as is; only an unmatched creditor is created with an
	 * address.
	 */
	private Osoba mapujWierzyciela(final OsobaZFormularza osoba) {
		final Osoba wierzyciel = osobyZamapowane.get(osoba);
		if (wierzyciel != null) {
			return wierzyciel;
		}

		return utworzNowegoWierzyciela(osoba);
	}

	private Osoba utworzNowegoWierzyciela(final OsobaZFormularza zrodlo) {
		final Osoba wierzyciel = new Osoba();
		wierzyciel.setImie(zrodlo.getImie());
		wierzyciel.setNazwisko(zrodlo.getNazwisko());
		wierzyciel.setPesel(zrodlo.getPesel());
		wierzyciel.setDokumentNr(zrodlo.getNumerDokumentu());
		// Without a PESEL the sex defaults to KOBIETA and no birth date is set.
		if (!Strings.isNullOrEmpty(zrodlo.getPesel())) {
			wierzyciel.setPlec(Plec.getEnumByPesel(zrodlo.getPesel()));
			importPocztyUtils.ustawDateUrodzeniaNaPodstawiePesela(wierzyciel, zrodlo.getPesel());
		} else {
			wierzyciel.setPlec(KOBIETA);
		}

		// The id returned by the insert is assigned before the address is written, because the
		// address stores the person's id.
		final Integer idWierzyciela = osobaDAO.wstaw(wierzyciel);
		wierzyciel.setId(idWierzyciela);

		utworzNowyAdres(zrodlo, wierzyciel, POBYTU_STALEGO);

		return wierzyciel;
	}

	private void utworzPowiazaniaOsobZWnioskiem() {
		osobyZTypem(WIERZYCIEL).forEach(wierzycielZFormularza -> {
			final Osoba wierzyciel = osobyZamapowane.get(wierzycielZFormularza);
			// A self-applying creditor gets the applicant-child role. A later UPRAWNIONA entry
			// that maps to the same person is then skipped by the link map, though it still gets a
			// disability record.
			if (czyWnioskujeSamNaSiebie(wierzycielZFormularza)) {
				//jeśli wierzyciel wnioskuje na siebie
				utworzPowiazanieOsobyZWnioskiem(wierzyciel, DZIECKO_UPRAWNIONY_WNIOSKODAWCA);
			} else {
				// Falls back to RODZIC_WNIOSKODAWCA when the form gives the creditor no
				// relationship.
				utworzPowiazanieOsobyZWnioskiem(wierzyciel, firstNonNull(wierzycielZFormularza.getStopienPokrewienstwaZUprawnionym(), RODZIC_WNIOSKODAWCA));
			}
		});
		osobyZTypem(UPRAWNIONA).forEach(uprawnionyZFormularza -> {
			final Osoba uprawniony = osobyZamapowane.get(uprawnionyZFormularza);
			utworzPowiazanieOsobyZWnioskiem(uprawniony, DZIECKO_UPRAWNIONY);
			utworzPowiazanieOsobyZOrzeczeniem(uprawniony, DZIECKO_UPRAWNIONY);
		});
		osobyZTypem(INNA_OSOBA).forEach(czlonekRodzinyZFormularza -> {
			final Osoba czlonekRodziny = osobyZamapowane.get(czlonekRodzinyZFormularza);
			// The relationship comes straight from the form; a null value fails the @NonNull check
			// in utworzPowiazanieOsobyZWnioskiem with a NullPointerException.
			utworzPowiazanieOsobyZWnioskiem(czlonekRodziny, czlonekRodzinyZFormularza.getStopienPokrewienstwaZUprawnionym());
		});
	}

	/**
	 * A creditor without a PESEL matches only an entitled person without one who also has the
	 * same name.
	 */
	private boolean czyWnioskujeSamNaSiebie(final OsobaZFormularza wierzyciel) {
		//sprawdzamy czy istnieje uprawniona osoba z tym samym numerem PESEL co wierzyciel
		final List<OsobaZFormularza> uprawnione = osobyZTypem(UPRAWNIONA).collect(Collectors.toList());
		// A blank creditor PESEL never matches here, so two persons with empty PESELs cannot pair
		// on PESEL alone.
		final long count = uprawnione.stream().filter(u -> !Strings.isNullOrEmpty(wierzyciel.getPesel()) && Objects.equals(u.getPesel(), wierzyciel.getPesel())).count();
		if (count > 0) {
			return true;
		}

		// Fallback when no PESEL matched: first and last name must agree ignoring case, and the
		// PESELs must still be equal, both null included.
		return uprawnione.stream().anyMatch(u ->
				//jeśli wierzyciel jest uprawnionym
				u.getImie().equalsIgnoreCase(wierzyciel.getImie())
						&& u.getNazwisko().equalsIgnoreCase(wierzyciel.getNazwisko())
						&& Objects.equals(u.getPesel(), wierzyciel.getPesel()));
	}

	private Osoba mapujOsobe(final OsobaZFormularza osobaZFormularza) {
		final Osoba osoba = osobyZamapowane.get(osobaZFormularza);

		if (osoba != null) {
			// WSZYSCY OPRÓCZ WIERZYCIELA I DŁUŻNIKA DO "RODZINA WIERZYCIELA"
			final OsobaRodzina osobaRodzina = osobaRodzinaMapper.znajdzDomyslnaDlaOsoby(osoba.getId());
			// A stored person is attached to the creditor's family only when their default family
			// is missing or is another family, so repeated imports add no duplicate link.
			if (osobaRodzina == null || !Objects.equals(osobaRodzina.getIdRodziny(), idRodzinyWierzyciela)) {
				utworzPowiazanieOsobyZRodzinaWierzyciela(osobaZFormularza, osoba);
			}
			return osoba;
		}

		// A new person is always attached to the creditor's family.
		final Osoba nowaOsoba = utworzNowaOsobe(osobaZFormularza);
		utworzPowiazanieOsobyZRodzinaWierzyciela(osobaZFormularza, nowaOsoba);
		return nowaOsoba;
	}

	private void utworzPowiazanieOsobyZRodzinaWierzyciela(final OsobaZFormularza osobaZFormularza, final Osoba osoba) {
		final OsobaRodzina osobaRodzinaCzlonkaRodziny = new OsobaRodzina();
		osobaRodzinaCzlonkaRodziny.setCzyAktywna(true);
		osobaRodzinaCzlonkaRodziny.setCzyDomyslna(true);
		osobaRodzinaCzlonkaRodziny.setIdOsoby(osoba.getId());
		osobaRodzinaCzlonkaRodziny.setIdRodziny(idRodzinyWierzyciela);
		// The role is the form entry's type, here UPRAWNIONA or INNA_OSOBA, and the link becomes
		// that person's default family.
		osobaRodzinaCzlonkaRodziny.setTypOsoby(osobaZFormularza.getTyp());
		osobaRodzinaMapper.wstaw(osobaRodzinaCzlonkaRodziny);
	}

	private Osoba utworzNowaOsobe(final OsobaZFormularza osobaZFormularza) {
		final Osoba osoba = new Osoba();
		// Family members take their birth date only from the form; unlike creditors and debtors,
		// it is never derived from the PESEL.
		if (osobaZFormularza.getDataUrodzenia() != null) {
			osoba.setDataUrodzenia(osobaZFormularza.getDataUrodzenia().toDate());
		}
		osoba.setImie(osobaZFormularza.getImie());
		osoba.setNazwisko(osobaZFormularza.getNazwisko());
		osoba.setPesel(osobaZFormularza.getPesel());
		if (!Strings.isNullOrEmpty(osobaZFormularza.getPesel())) {
			osoba.setPlec(Plec.getEnumByPesel(osobaZFormularza.getPesel()));
		} else {
			osoba.setPlec(KOBIETA);
		}

		if (osoba.getDataUrodzenia() == null) {
			// A missing birth date stops the whole import, because family members require one.
			throw new RuntimeException("UWAGA! Nie udało się ustalić daty urodzenia dla osoby {0} która występuje na wniosku! Ten wniosek nie może zostać zaimportowany ponieważ data urodzenia jest wymagana dla członków rodziny!");
		}
		osobaDAO.wstaw(osoba);

		return osoba;
	}

	private Stream<OsobaZFormularza> osobyZTypem(final TypOsoby typOsoby) {
		// Compares enum constants by identity; the stream follows the order of the key snapshot.
		return osobyZFormularza.stream().filter(osobaZFormularza -> osobaZFormularza.getTyp() == typOsoby);
	}

	/**
	 * An existing debtor with current families is accepted only if one of them has them as the default
	 * debtor head. Otherwise the import is aborted so that a creditor or family member is not
	 * turned into a debtor.
	 */
	private Osoba mapujDluznika(final OsobaZFormularza dluznikZFormularza) {
		final Osoba dluznik = osobyZamapowane.get(dluznikZFormularza);
		if (dluznik != null) {
			// A stored debtor with no current families gets a new family as its head. One with
			// families is accepted only under the rule stated above.
			final List<OsobaRodzina> rodzinyDluznika = osobaRodzinaMapper.pobierzAktualneRodzinyOsoby(dluznik.getId());
			
			if (!rodzinyDluznika.isEmpty() && rodzinyDluznika.stream().noneMatch(osobaRodzina -> osobaRodzina.getCzyDomyslna() && osobaRodzina.getTypOsoby() == TypOsoby.DLUZNIK_GLOWA)) {
				throw new RuntimeException(String.format("Uwaga! Osoba która widnieje na wniosku jako dłuznik %s występuje już w bazie danych jako Wierzyciel Lub Członek Rodziny, proszę uporządkować dane i uruchomić import ponownie.", dluznik.getNazwiskoImie()));
			}

			if (rodzinyDluznika.isEmpty()) {
				wstawPowiazanieOsobyZNowaRodzina(dluznik.getId(), DLUZNIK_GLOWA);
			}

			// Both branches finish by tying the debtor to the creditor's family, which needs
			// idRodzinyWierzyciela to be set already.
			powiazDluznikaZWierzycielem(dluznik);

			return dluznik;
		} 

		// A new debtor gets its own family as default head and a residence address of type
		// ZAMIESZKANIA, unlike the creditor's permanent-residence address.
		final Osoba nowyDluznik = utworzNowegoDluznika(dluznikZFormularza);
		wstawPowiazanieOsobyZNowaRodzina(nowyDluznik.getId(), DLUZNIK_GLOWA);
		utworzNowyAdres(dluznikZFormularza, nowyDluznik, TypAdresu.ZAMIESZKANIA);

		powiazDluznikaZWierzycielem(nowyDluznik);

		return nowyDluznik;
	}

	public void powiazDluznikaZWierzycielem(final Osoba dluznik) {
		// Fails fast when called before a creditor has been mapped.
		Preconditions.checkNotNull(idRodzinyWierzyciela, "id rodziny wierzyciela nie może być null'em");
		OsobaRodzina osobaRodzina = osobaRodzinaMapper.znajdzDomyslnaDlaOsobyIRodziny(
				dluznik.getId(), idRodzinyWierzyciela);
		
		// A link is inserted only when the lookup for this person and the creditor's family finds
		// nothing. It is active but not default, so the debtor's own family remains their default.
		if (osobaRodzina == null) {
			osobaRodzina = new OsobaRodzina();
			osobaRodzina.setIdRodziny(idRodzinyWierzyciela);
			osobaRodzina.setTypOsoby(TypOsoby.DLUZNIK_U_WIERZYCIELA);
			osobaRodzina.setIdOsoby(dluznik.getId());
			osobaRodzina.setCzyDomyslna(Boolean.FALSE);
			osobaRodzina.setCzyAktywna(Boolean.TRUE);
			osobaRodzinaMapper.wstaw(osobaRodzina);
		}
	}

	private Osoba utworzNowegoDluznika(final OsobaZFormularza dluznikZFormularza) {
		final Osoba dluznik = new Osoba();
		dluznik.setImie(dluznikZFormularza.getImie());
		dluznik.setNazwisko(dluznikZFormularza.getNazwisko());
		// The form's birth date takes precedence; the PESEL supplies one only when the form has
		// none.
		if (dluznikZFormularza.getDataUrodzenia() != null) {
			dluznik.setDataUrodzenia(dluznikZFormularza.getDataUrodzenia().toDate());
		}
		if (!Strings.isNullOrEmpty(dluznikZFormularza.getPesel())) {
			dluznik.setPlec(Plec.getEnumByPesel(dluznikZFormularza.getPesel()));
			if (dluznikZFormularza.getDataUrodzenia() == null) {
				importPocztyUtils.ustawDateUrodzeniaNaPodstawiePesela(dluznik, dluznikZFormularza.getPesel());
			}
		} else {
			// Without a PESEL the sex defaults to MEZCZYZNA.
			dluznik.setPlec(Plec.MEZCZYZNA);
		}
		dluznik.setObywatelstwo(POLSKA);
		dluznik.setPesel(dluznikZFormularza.getPesel());
		dluznik.setDokumentNr(dluznikZFormularza.getNumerDokumentu());
		osobaDAO.wstaw(dluznik);
		return dluznik;
	}

	private void wstawPowiazanieOsobyZNowaRodzina(final Integer idOsoby, final TypOsoby typOsoby) {
		final Rodzina r = new Rodzina();
		// Inserts an empty family just to get a fresh family id for the link below.
		final Integer idRodziny = rodzinaDAO.wstaw(r);

		final OsobaRodzina osobaRodzinaDluznika = new OsobaRodzina();
		osobaRodzinaDluznika.setCzyAktywna(true);
		osobaRodzinaDluznika.setCzyDomyslna(true);
		osobaRodzinaDluznika.setIdRodziny(idRodziny);
		osobaRodzinaDluznika.setIdOsoby(idOsoby);
		osobaRodzinaDluznika.setTypOsoby(typOsoby);
		osobaRodzinaMapper.wstaw(osobaRodzinaDluznika);
	}

	private void ustawRokPodatkowyNaWniosku(final Wniosek nowyWniosek) {
		// Takes the year before the application date; an application dated in year N stores the
		// string for N−1 as the income year.
		final int rokPodatkowy = LocalDate.fromDateFields(nowyWniosek.getDataWniosku()).minusYears(1).getYear();
		nowyWniosek.setDochodRokZaswiadczenia(rokPodatkowy + "");
		wniosekDAO.aktualizuj(nowyWniosek);
	}

	private void utworzPowiazanieOsobyZWnioskiem(final Osoba osoba, @NonNull final StopienPokrewienstwaZUprawnionym stopienPokrewienstwa) {
		// Keyed by person: a second call for the same person keeps the first role and creates
		// nothing.
		if (ustawionePowiazaniaWniosekOsoba.get(osoba) != null) {
			//powiązanie wniosek osoba już istnieje
			return;
		}

		// Creates or reuses the person's income certificate first, because the link stores its id.
		final ZaswiadczenieDochodowe zaswiadczenie = utworzZaswiadczenieDochodoweDlaOsobyNaWiosku(osoba);
		final WniosekOsoba wniosekOsoba = new WniosekOsoba();
		wniosekOsoba.setIdZasDochodowego(zaswiadczenie.getId());
		wniosekOsoba.setIdOsoby(osoba.getId());
		wniosekOsoba.setIdWniosku(nowyWniosek.getId());
		wniosekOsoba.setStopienPokrewienstwa(stopienPokrewienstwa);
		wniosekOsobaDAO.wstaw(wniosekOsoba);
		ustawionePowiazaniaWniosekOsoba.put(osoba, wniosekOsoba);
	}

	private void utworzPowiazanieOsobyZOrzeczeniem(final Osoba osoba, final StopienPokrewienstwaZUprawnionym stopienPokrewienstwa) {
		if (ustawionePowiazaniaZOrzeczeniem.get(osoba) != null) {
			return;
		}

		// Only child relationships get an empty disability record attached to the application.
		if (stopienPokrewienstwa.isDziecko()) {
			final OrzeczenieNiepelnosprawnosc orzeczenie = new OrzeczenieNiepelnosprawnosc();
			orzeczenie.setIdWniosku(nowyWniosek.getId());
			orzeczenie.setIdOsoby(osoba.getId());
			orzeczenieNiepelnosprawnoscDAO.wstaw(orzeczenie);
			ustawionePowiazaniaZOrzeczeniem.put(osoba, orzeczenie);
		}
	}

	private ZaswiadczenieDochodowe utworzZaswiadczenieDochodoweDlaOsobyNaWiosku(final Osoba osoba) {

		// The first call for a person builds a certificate that is counted, has CzyLiczycSkl off
		// and zero hectares; later calls get the same object back.
		final ZaswiadczenieDochodowe zaswiadczenie = ustawionePowiazaniaZZaswiadczeniami.computeIfAbsent(osoba, (o) -> {
			final ZaswiadczenieDochodowe noweZaswiadczenie = new ZaswiadczenieDochodowe();
			noweZaswiadczenie.setIdOsoby(osoba.getId());
			noweZaswiadczenie.setIdWniosku(nowyWniosek.getId());
			noweZaswiadczenie.setCzyUwzgledniac(true);
			noweZaswiadczenie.setCzyLiczycSkl(false);
			noweZaswiadczenie.setLiczbaHektarow(BigDecimal.ZERO);
			return noweZaswiadczenie;
		});

		// The insert runs only while the certificate has no id.
		if (zaswiadczenie.getId() == null) {
			zaswiadczenieDochodoweDAO.wstaw(zaswiadczenie);
		}

		return zaswiadczenie;
	}

	private Integer mapujIdRodzinyWierzyciela(final Osoba osoba) {
		//sprawdzamy, czy osoba ma jakieś rodziny
		final List<OsobaRodzina> rodzinyWierzyciela = osobaRodzinaMapper.pobierzAktualneRodzinyOsoby(osoba.getId());
		// A person with no current families becomes the creditor of a new family.
		if (rodzinyWierzyciela.isEmpty()) {
			return utworzNowaRodzineWierzyciela(osoba.getId());
		}

		// Families are checked in the order returned; the first default link that is DLUZNIK_GLOWA
		// or WIERZYCIEL decides, by aborting or by returning its family.
		for (OsobaRodzina osr : rodzinyWierzyciela) {
			if (osr.getCzyDomyslna() && DLUZNIK_GLOWA == osr.getTypOsoby()) {
				throw new RuntimeException(String.format("Uwaga! Osoba która jest wnioskodawcą %s na importowanym wniosku, widnieje w bazie danych jako dłużnik, automatyczny import takiego wniosku jest niemożliwy.", osoba.getNazwiskoImie()));
			}
			if (osr.getCzyDomyslna() && WIERZYCIEL == osr.getTypOsoby()) {
				return osr.getIdRodziny();
			}
		}

		// Reached when the person has current families but no default creditor or debtor-head link
		// among them.
		throw new RuntimeException(String.format("Uwaga! Osoba, która jest wnioskodawcą %s na importowanym wniosku widnieje w bazie danych jednak nie udało sie zaimportować wniosku prawdopodobnie osoba nie jest wierzycielem, proszę uporządkować dane i uruchomić import ponownie.", osoba.getNazwiskoImie()));
	}

	private void utworzNowyAdres(final OsobaZFormularza zrodlo, final Osoba osoba, final TypAdresu typAdresu) {
		final Adres adres = new Adres();
		final AdresZFormularza zrodloAdresu = zrodlo.getAdres();
		// A form entry without an address writes no address row.
		if (zrodloAdresu == null) {
			return;
		}

		adres.setGmina(zrodloAdresu.getGminaDzielnicaWartosc());
		adres.setMiejscowosc(zrodloAdresu.getMiejscowoscWartosc());
		adres.setUlica(zrodloAdresu.getUlicaWartosc());
		// The postal code is passed through importPocztyUtils before storing, not copied raw like
		// the other fields.
		adres.setKodPocztowy(importPocztyUtils.pobierzKodPocztowy(zrodloAdresu.getKodPocztowy()));
		adres.setNrDomu(zrodloAdresu.getNrDomu());
		adres.setNrLokalu(zrodloAdresu.getNrLokalu());
		adres.setTelefon(zrodloAdresu.getNumerTelefonu());
		adres.setTypAdresu(typAdresu);
		adres.setIdOsoby(osoba.getId());
		adresMapper.zapisz(adres);
	}

	private Integer utworzNowaRodzineWierzyciela(final Integer idWierzyciela) {
		final Rodzina r = new Rodzina();
		final Integer idNowejRodziny = rodzinaDAO.wstaw(r);

		final OsobaRodzina osobaRodzinaWierzyciela = new OsobaRodzina();
		osobaRodzinaWierzyciela.setCzyAktywna(true);
		osobaRodzinaWierzyciela.setCzyDomyslna(true);
		osobaRodzinaWierzyciela.setIdOsoby(idWierzyciela);
		osobaRodzinaWierzyciela.setIdRodziny(idNowejRodziny);
		osobaRodzinaWierzyciela.setTypOsoby(WIERZYCIEL);
		// Only the creditor's family link gets a start date; other links created here leave it
		// unset.
		osobaRodzinaWierzyciela.setDataOd(new Date());
		osobaRodzinaMapper.wstaw(osobaRodzinaWierzyciela);
		return idNowejRodziny;
	}

	private void utworzWniosek(final EmpatiaPoczta poczta, final DokumentTyp dokument) {
		nowyWniosek = new Wniosek();
		nowyWniosek.setCzyEmpatia(true);
		// Fixed dictionary codes for every application imported by this class; their meanings live
		// in the shared dictionaries, not here.
		nowyWniosek.setRodzajWnioskodawcy("702");
		nowyWniosek.setTyp("1");
		nowyWniosek.setRodzaj("711");
		nowyWniosek.setStatus("01");
		nowyWniosek.setTypBeneficjenta("701");
		nowyWniosek.setRodzajBeneficjenta(OBYWATEL_POLSKI);
		nowyWniosek.setTypRodziny("3");
		nowyWniosek.setDataWniosku(dokument.getTrescDokumentu().getData().toDate());
		// The received date copies the document date rather than the date the mail arrived.
		nowyWniosek.setDataWplyniecia(nowyWniosek.getDataWniosku());
		nowyWniosek.setNr(poczta.getNrDokumentu());
		nowyWniosek.setIdWierzyciela(wierzyciel.getId());
		nowyWniosek.setPracownikId(zalogowanyPracownikService.pobierzZalogowanegoPracownika().getId());
		// A missing or invalid account number leaves the field null instead of failing the import.
		nowyWniosek.setNrKonta(pobierzNRB(dokument));
		final OkresSwiadczeniowy okresSwiadczeniowy = podpowiedzOkresSwiadczeniowy(dokument);
		// Set only when a matching period was found.
		if (okresSwiadczeniowy != null) {
			nowyWniosek.setOkresZasilkowy(okresSwiadczeniowy.pobierzOkresSwiadczeniowyDoWniosku());
		}

		wniosekDAO.wstaw(nowyWniosek);
	}

	private NRB pobierzNRB(final DokumentTyp dokument) {
		final RachunekBankowyTyp rachunekBankowy = dokument.getTrescDokumentu().getRachunekBankowy();
		// The account number is checked before conversion, so NRB.valueOf only sees numbers that
		// passed the validator.
		if (rachunekBankowy != null && pl.ixranix.common.validation.NRB.isValid(rachunekBankowy.getNrRachunkuBankowego())) {
			return NRB.valueOf(rachunekBankowy.getNrRachunkuBankowego());
		}
		return null;
	}

	/**
	 * Dopasowuje okres świadczeniowy po nazwie podanej na wniosku.
	 */
	protected OkresSwiadczeniowy podpowiedzOkresSwiadczeniowy(final DokumentTyp dokument) {
		final String okresSwiadczeniowy = dokument.getTrescDokumentu().getOkresSwiadczeniowy();
		// Takes the first constant in declaration order whose name equals the form text; if none
		// matches, the import fails here.
		return Arrays.stream(OkresSwiadczeniowy.values()).filter(o -> Objects.equals(o.getNazwa(), okresSwiadczeniowy)).findFirst()
				.orElseThrow(() -> new RuntimeException("Nie udało się ustalić okresu świadczeniowego dla wniosku"));
	}
}
