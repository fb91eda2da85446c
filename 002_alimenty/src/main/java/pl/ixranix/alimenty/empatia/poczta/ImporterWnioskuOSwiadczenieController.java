/*
 * Backs the page that imports an Empatia request form from one EmpatiaPoczta message. init parses
 * the message, picks the fa_1._7 or fa_1._8 form version and reads and checks the bank account
 * number with NRB. It then builds mapowanie from every form person to the first matching database
 * Osoba, or null. Form persons are also split by TypOsoby into wnioskodawca, dluznik, uprawnieni
 * and inne for display. zaimportuj validates the mapping and adds the debtor picked by the user.
 * It then hands poczta and mapowanie to the importer for the same form version and redirects to
 * the created wniosek. Errors reach the user only as global messages.
 */
package pl.ixranix.alimenty.empatia.poczta;

import com.google.common.base.MoreObjects;
import com.google.common.base.Strings;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Faces;

import pl.mpips.piu.rd.fa_1._7.DokumentTyp;
import pl.mpips.piu.rd.fa_1._7.RachunekBankowyTyp;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.empatia.mapper.EmpatiaPocztaZalacznikMapper;
import pl.ixranix.alimenty.empatia.model.EmpatiaPoczta;
import pl.ixranix.alimenty.empatia.model.EmpatiaPocztaZalacznik;
import pl.ixranix.alimenty.empatia.poczta.formularzempatii.OsobaZFormularza;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.enums.StopienPokrewienstwaZUprawnionym;
import pl.ixranix.alimenty.model.enums.TypOsoby;
import pl.ixranix.alimenty.utils.jsf.Messages;
import pl.ixranix.common.validation.NRB;
import pl.ixranix.empatia_formularze.utils.FormularzEmpatiiUtil;

@ViewScoped
@Log4j2
@Named
public class ImporterWnioskuOSwiadczenieController implements Serializable {

	@Inject
	private OsobyZFormularzaV7 osobyZFormularzaV7;
	@Inject
	private OsobyZFormularzaV8 osobyZFormularzaV8;
	@Inject
	private OsobaDAO osobaDAO;
	@Inject
	private EmpatiaPocztaZalacznikMapper empatiaPocztaZalacznikMapper;
	@Inject
	private ImporterWnioskuOSwiadczenieV7 importerWnioskuOSwiadczenieV7;
	@Inject
	private ImporterWnioskuOSwiadczenieV8 importerWnioskuOSwiadczenieV8;
	@Inject
	private Messages messages;
	/**
	 * Filled from a required request parameter, and init reads it, so the page cannot open without
	 * a message.
	 */
	@Inject
	@Param(required = true)
	@Getter
	@Setter
	private EmpatiaPoczta poczta;

	/**
	 * The setter lets the page replace matches. A null value means no database person is chosen
	 * for that form person.
	 */
	@Getter
	@Setter
	private Map<OsobaZFormularza, Osoba> mapowanie;
	@Getter
	private OsobaZFormularza wnioskodawca;
	@Getter
	private OsobaZFormularza dluznik;
	@Getter
	private List<OsobaZFormularza> uprawnieni;
	@Getter
	private List<OsobaZFormularza> inne;
	@Getter
	private List<EmpatiaPocztaZalacznik> zalaczniki;
	/**
	 * Picked on the page through znajdzOsoby. It is needed when the form does not yield exactly
	 * one DLUZNIK_GLOWA.
	 */
	@Getter
	@Setter
	private Osoba wskazanyDluznik;
	@Getter
	private String nrKonta;
	/**
	 * Starts true, so a missing or empty account number counts as valid. Only a non-empty number
	 * is checked.
	 */
	@Getter
	private boolean nrKontaPrawidlowy = true;

	@PostConstruct
	public void init() {
		zalaczniki = empatiaPocztaZalacznikMapper.znajdzZalacznikiDlaPoczty(poczta.getId());
		mapowanie = new HashMap<>();
		Object dokument = FormularzEmpatiiUtil.wczytaj(poczta.getWiadomosc());

		Set<OsobaZFormularza> osoby;
		// The same version branch is repeated in zaimportuj, so a new form version must be handled
		// in both places.
		if (dokument instanceof DokumentTyp) {
			DokumentTyp wniosek = (DokumentTyp) dokument;

			RachunekBankowyTyp rachunekBankowy = wniosek.getTrescDokumentu().getRachunekBankowy();
			if (rachunekBankowy != null) {
				nrKonta = rachunekBankowy.getNrRachunkuBankowego();
			}

			osoby = osobyZFormularzaV7.pobierz(poczta);
		} else if (dokument instanceof pl.mpips.piu.rd.fa_1._8.DokumentTyp) {
			pl.mpips.piu.rd.fa_1._8.DokumentTyp wniosek = (pl.mpips.piu.rd.fa_1._8.DokumentTyp) dokument;

			pl.mpips.piu.rd.fa_1._8.RachunekBankowyTyp rachunekBankowy = wniosek.getTrescDokumentu().getRachunekBankowy();
			if (rachunekBankowy != null) {
				nrKonta = rachunekBankowy.getNrRachunkuBankowego();
			}

			osoby = osobyZFormularzaV8.pobierz(poczta);
		} else {
			throw new IllegalArgumentException(String.format("Nieobsługiwany typ dokumentu %s", dokument.getClass().getName()));
		}
		if (!Strings.isNullOrEmpty(nrKonta)) {
			nrKontaPrawidlowy = NRB.isValid(nrKonta);
		}

		// Every form person is matched first, whatever its role, and only then sorted into role
		// fields.
		osoby.forEach(this::mapuj);
		ustawWierzyciela(osoby);
		ustawDluznika(osoby);
		uprawnieni = osobyZTypem(osoby, TypOsoby.UPRAWNIONA).collect(Collectors.toList());
		// A wnioskodawca with DZIECKO_UPRAWNIONY_WNIOSKODAWCA is also listed among uprawnieni, so
		// it shows in both places.
		if (wnioskodawca != null && wnioskodawca.getStopienPokrewienstwaZUprawnionym() == StopienPokrewienstwaZUprawnionym.DZIECKO_UPRAWNIONY_WNIOSKODAWCA) {
			uprawnieni.add(wnioskodawca);
		}
		inne = osobyZTypem(osoby, TypOsoby.INNA_OSOBA).collect(Collectors.toList());
	}

	private void ustawDluznika(Set<OsobaZFormularza> osoby) {
		List<OsobaZFormularza> dluznicy = osobyZTypem(osoby, TypOsoby.DLUZNIK_GLOWA).collect(Collectors.toList());
		// With zero or several DLUZNIK_GLOWA persons, dluznik stays null. The user must then pick
		// wskazanyDluznik, or sprawdzDluznika blocks the import.
		if (dluznicy.size() != 1) {
			return;
		}
		dluznik = dluznicy.get(0);
	}

	private void ustawWierzyciela(Set<OsobaZFormularza> osoby) {
		// With several WIERZYCIEL persons, which one is taken depends on the set's iteration
		// order.
		Optional<OsobaZFormularza> wnioskodawcaOptional = osobyZTypem(osoby, TypOsoby.WIERZYCIEL).findFirst();
		wnioskodawcaOptional.ifPresent(osobaZFormularza -> wnioskodawca = osobaZFormularza);
	}

	public void zaimportuj() {
		try {
			sprawdzDluznika();
			sprawdzCzyOsobyIstnieja();
			// Any error added by the two checks above stops the import before the importer writes
			// anything.
			if (!messages.isEmpty()) {
				return;
			}
			// The picked debtor is added only after validation, keyed by a form person built from
			// itself, so its PESEL is never compared by sprawdzCzyOsobyIstnieja.
			ustawDluznika();
			Object dokument = FormularzEmpatiiUtil.wczytaj(poczta.getWiadomosc());
			Odpowiedz odpowiedz;
			if (dokument instanceof DokumentTyp) {
				odpowiedz = importerWnioskuOSwiadczenieV7.zaimportujWniosekOSwiadczenie(poczta, mapowanie);
			} else if (dokument instanceof pl.mpips.piu.rd.fa_1._8.DokumentTyp) {
				odpowiedz = importerWnioskuOSwiadczenieV8.zaimportujWniosekOSwiadczenie(poczta, mapowanie);
			} else {
				throw new IllegalArgumentException(String.format("Nieobsługiwany typ dokumentu %s", dokument.getClass().getName()));
			}
			messages.addFlashGlobalInfo("Wniosek został zaimportowany");
			// The target page receives the id of the wniosek returned in the importer's Odpowiedz.
			Faces.redirect("jsf/wierzyciel/wnioski/edycjaWniosku.xhtml?wniosek=%s", odpowiedz.wniosek.getId());
		} catch (Exception e) {
			log.error(e, e);
			messages.addGlobalError(e.getMessage());
		}
	}

	private void ustawDluznika() {
		if (wskazanyDluznik == null) {
			return;
		}
		mapowanie.put(OsobaZFormularza.utworz(wskazanyDluznik, TypOsoby.DLUZNIK_GLOWA), wskazanyDluznik);
	}

	private void sprawdzDluznika() {
		if (dluznik == null && wskazanyDluznik == null) {
			messages.addGlobalError("Wskaż dłużnika!");
		}
	}

	/**
	 * A matched person whose PESEL differs from the form's is an error, and Objects.equals lets
	 * two null PESELs pass. An unmatched entry is an error when the same search now finds someone,
	 * for example after the page cleared a match.
	 */
	private void sprawdzCzyOsobyIstnieja() {
		for (OsobaZFormularza osoba : mapowanie.keySet()) {
			Osoba zamapowanaOsoba = mapowanie.get(osoba);
			if (zamapowanaOsoba != null && !Objects.equals(osoba.getPesel(), zamapowanaOsoba.getPesel())) {
				messages.addGlobalError("Pesele osoby z formularza wniosku: {0} - {1} oraz zamapowanej osoby: {2} - {3} są różne", osoba
						.getImieNazwisko(), osoba.getPesel(), zamapowanaOsoba.getImieNazwisko(), zamapowanaOsoba.getPesel());
			} else if (zamapowanaOsoba == null) {
				ParametryWyszukiwaniaOsoby parametry = new ParametryWyszukiwaniaOsoby(osoba.getImie(), osoba.getNazwisko(), osoba.getPesel(), osoba.getDataUrodzenia());
				List<Osoba> osoby = osobaDAO.znajdzOsobeDoImportuWniosku(parametry);
				if (!osoby.isEmpty()) {
					messages.addGlobalError("Uwaga! Osoba: {0} prawdopodobnie istnieje już w bazie danych. Proszę skorzystać z pola wyszukiwania.",
							osoba.getImieNazwisko());
				}
			}
		}
	}

	private Stream<OsobaZFormularza> osobyZTypem(Set<OsobaZFormularza> osoby, TypOsoby typOsoby) {
		return osoby.stream().filter(osobaZFormularza -> osobaZFormularza.getTyp() == typOsoby);
	}

	private void mapuj(OsobaZFormularza osobaZFormularza) {
		mapowanie.put(osobaZFormularza, znajdzOsobeWBazieDanych(osobaZFormularza));
	}

	/**
	 * Takes the first hit and ignores any further ones, returning null when there are none.
	 */
	private Osoba znajdzOsobeWBazieDanych(OsobaZFormularza osoba) {
		ParametryWyszukiwaniaOsoby parametry = new ParametryWyszukiwaniaOsoby(
				osoba.getImie(),
				osoba.getNazwisko(),
				osoba.getPesel(),
				osoba.getDataUrodzenia()
		);
		List<Osoba> osoby = osobaDAO.znajdzOsobeDoImportuWniosku(parametry);
		if (!osoby.isEmpty()) {
			return osoby.get(0);
		}
		return null;
	}

	/**
	 * Free-text search the page uses to pick a person by hand.
	 */
	public List<Osoba> znajdzOsoby(String fraza) {
		return osobaDAO.znajdzOsobyPoImieniuNazwiskuPeselu(fraza);
	}

	public String getEtykietaOsoby(Osoba osoba) {
		if (osoba == null) {
			return null;
		}
		// A null PESEL shows as " brak". Example: imie "A", nazwisko "B", id 5 gives "A B PESEL:
		// brak id: 5".
		return osoba.getImie() + " " + osoba.getNazwisko() + " PESEL: " + MoreObjects.firstNonNull(osoba.getPesel(), " brak") + " id: " + osoba.getId();
	}
}
