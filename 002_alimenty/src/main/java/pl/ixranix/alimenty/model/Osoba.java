/*
 * Osoba is a Lombok bean holding a person's identity, document, contact, bank and address data,
 * along with links to a family, an institution and a probation officer. Some getters derive
 * values, such as a dashed NIP, a spaced account number and formatted dates. The address pickers
 * and institution getters also fetch CDI beans through Beans.getReference, so they need a running
 * container. The address pickers read a per-user ordering setting and use order 1 if that read
 * throws a DAOException. The institution getters query DAOs for the link valid today and turn any
 * exception into null.
 */
package pl.ixranix.alimenty.model;

import com.google.common.base.Strings;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.validation.constraints.Email;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.FieldDefaults;
import lombok.extern.log4j.Log4j2;

import org.omnifaces.util.Beans;

import pl.ixranix.alimenty.dao.InstytucjaDAO;
import pl.ixranix.alimenty.dao.OsobaInstytucjaDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.mapper.DaneUzytkownikaMapper;
import pl.ixranix.alimenty.model.enums.Plec;
import pl.ixranix.alimenty.model.enums.TypDokumentu;
import pl.ixranix.alimenty.model.enums.TypDokumentuCudzoziemca;
import pl.ixranix.alimenty.model.enums.TypInstytucji;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.NrKontaUtils;
import pl.ixranix.integracja.edoreczenia.AdresDoEdoreczen;

/**
 * Equality and hash code use only the listed identity fields, so two objects with different
 * addresses or notes compare equal. Changing one of those fields while the object sits in a
 * hash-based collection moves its hash.
 */
@Log4j2
@FieldDefaults(level = AccessLevel.PRIVATE)
@AllArgsConstructor
@NoArgsConstructor
@EqualsAndHashCode(of = {"id", "imie", "imieDrugie", "nazwisko", "imieOjca", "imieMatki", "dataUrodzenia", "stanCywilny", "obywatelstwo", "pesel", "nip", "nrDokCudzoziemca"})
@ToString(of = {"id", "imie", "nazwisko", "dataUrodzenia", "pesel"})
@Data
public class Osoba {
	@Getter
	@Setter
	Integer id;
	@Getter
	@Setter
	String imie;
	@Getter
	@Setter
	String imieDrugie;
	@Getter
	@Setter
	String imiePoprzednie;
	@Getter
	@Setter
	String nazwisko;
	@Getter
	@Setter
	String nazwiskoPoprzednie;
	@Getter
	@Setter
	String nazwiskoRodowe;
	@Getter
	@Setter
	String imieOjca;
	@Getter
	@Setter
	String imieMatki;
	@Getter
	@Setter
	String nazwiskoRodoweMatki;
	@Getter
	@Setter
	Date dataUrodzenia;
	@Getter
	@Setter
	String miejsceUrodzenia;
	@Getter
	@Setter
	String nrKartoteki;
	@Getter
	@Setter
	String telefonKom;
	// Although this field has no explicit @Getter, @Data still generates one. The setter is
	// hand-written below, but the all-args constructor assigns the field directly, so null can
	// still end up here.
	TypDokumentu dokumentTyp;
	@Getter
	@Setter
	String dokumentNr;
	@Getter
	@Setter
	String stanCywilny;
	@Getter
	@Setter
	String obywatelstwo;
	@Getter
	@Setter
	String pesel;
	// @Data still generates a public setter for nip, even though only @Getter is written here.
	@Getter
	String nip;
	@Getter
	@Setter
	String nrKsWojskowej;
	@Getter
	@Setter
	String nrPrawaJazdy;
	/* nr konta w formie surowej - bez spacji*/
	@Getter
	@Setter
	String nrKonta;
	@Getter
	@Setter
	Plec plec;
	@Getter
	@Setter
	String wyksztalcenie;
	@Getter
	@Setter
	String zawodWyuczony;
	@Getter
	@Setter
	String urzadSkarbowy;
	@Getter
	@Setter
	String rodzajBeneficjenta;
	@Getter
	@Setter
	String nrDokCudzoziemca;
	@Getter
	@Setter
	TypDokumentuCudzoziemca typDokCudzoziemca;
	@Getter
	@Setter
	String kartaPrzedplacona;
	@Getter
	@Setter
	String kodBanku;
	@Getter
	Date dataZgonu;
	@Getter
	@Setter
	String rejon;
	@Getter
	@Setter
	Integer idInstytucji;
	@Getter
	@Setter
	Date odKiedyWGminie;
	@Getter
	@Setter
	Integer idKuratora;
	@Getter
	@Setter
	Instytucja kurator;
	@Getter
	@Setter
	Long idTozsamosciCBB;
	@Getter
	@Setter
	boolean zweryfikowanoPesel;
	@Getter
	@Setter
	boolean zweryfikowanoEksmoon;
	@Getter
	@Setter
	String regon;
	@Getter
	@Setter
	String nazwaFirmy;
	@Getter
	@Setter
	String krs;
	@Email
	@Getter
	@Setter
	String email;
	@Getter
	@Setter
	String ostatniHash;
	@Getter
	@Setter
	String cbbHash;
	@Getter
	@Setter
	Object dodatkowePole;
	@Getter
	@Setter
	EDoreczenia edoreczenia;
	@Getter
	@Setter
	List<OsobaRodzina> osobaRodzina = new ArrayList<OsobaRodzina>();
	@Getter
	@Setter
	OsobaRodzina aktualnaOsobaRodzina;
	@Getter
	@Setter
	Boolean pobytStaly;
	@Getter
	@Setter
	Boolean pobytCzasowy;
	@Getter
	@Setter
	Boolean zamieszkanie;
	@Getter
	@Setter
	Boolean statusAdresu;
	// The three addresses start as empty Adres objects rather than null, so the pickers below test
	// getId() != null to tell a saved address from a blank one.
	@Getter
	@Setter
	Adres adresPobytuStalego = new Adres();
	@Getter
	@Setter
	Adres adresPobytuCzasowego = new Adres();
	@Getter
	@Setter
	Adres adresZamieszkania = new Adres();
	@Getter
	@Setter
	Integer idWierzyciela;
	@Getter
	@Setter
	Integer idDluznika;
	@Getter
	@Setter
	Instytucja instytucja;
	@Getter
	@Setter
	String notatki;
	@Getter
	@Setter
	Boolean czyKuratorNieaktywny;

	// A null part is printed as the text "null", e.g. imie "Jan" with a null nazwisko gives "Jan
	// null".
	public String getImieNazwisko() {
		return imie + " " + nazwisko;
	}
	public String getNazwiskoImie() {
		return nazwisko + " " + imie;
	}

	@SuppressWarnings("WeakerAccess")
	public String getNrKontaZeSpacjami() {
		return NrKontaUtils.getNrKontaZeSpacjami(nrKonta);
	}
	
	public String getNipZMyslnikami() {
		String nip = getNip();
		// The value is returned unchanged when it is null or empty, has an inner space, is shorter
		// than 10 characters, or already contains a dash. Otherwise the first 10 characters are
		// split 3-3-2-2, e.g. "1234567890" becomes "123-456-78-90", and any characters past the
		// tenth are dropped.
		if (((nip == null) || (nip.trim().contains(" "))) || (Strings.isNullOrEmpty(nip)) || (nip.length() < 10) || (nip.contains("-"))) {
			return nip;
		} else {
			return nip.substring(0, 3) + "-" + nip.substring(3, 6) + "-" + nip.substring(6, 8) + "-" + nip.substring(8, 10);
		}
	}

	// A null argument is replaced with DOWOD, so callers of this setter never store a null
	// document type.
	public void setDokumentTyp(TypDokumentu dokumentTyp) {
		if (dokumentTyp != null) {
			this.dokumentTyp = dokumentTyp;
		} else {
			this.dokumentTyp = TypDokumentu.DOWOD;
		}
	}

	public String[] getAdresDoDruku() {
		return getAdres().getPostacDoDruku();
	}
	public String[] getAdresDluznikaDoDruku() {
		if (getAdresDomyslnyDluznika() != null) {
			return getAdresDomyslnyDluznika().getPostacDoDruku();
		} else {
			return null;
		}
	}
	// The setting chooses the order in which addresses are tried. Value 1 tries residence, then
	// temporary, then permanent; value 2 reverses that. Any other number gives null.
	public Adres getAdresDomyslnyDluznika() {
    	Integer sposob = 1;
    	try {
    		DaneUzytkownikaMapper daneMapper = Beans.getReference(DaneUzytkownikaMapper.class);
			sposob = daneMapper.pobierzDaneUzytkownika().getKolejnoscAdresDluznika();
		} catch (DAOException e) {
			log.warn(e, e);
		}

		// For example, with setting 1, where residence has no id and the temporary address has id
		// 7, the temporary address is returned.
		if (1 == sposob) {
			if ((getAdresZamieszkania() != null) && (getAdresZamieszkania().getId() != null)) {
				return getAdresZamieszkania();
			}
			if ((getAdresPobytuCzasowego() != null) && (getAdresPobytuCzasowego().getId() != null)) {
				return getAdresPobytuCzasowego();
			}
			if ((getAdresPobytuStalego() != null) && (getAdresPobytuStalego().getId() != null)) {
				return getAdresPobytuStalego();
			}
			return null;
		}
		if (2 == sposob) {
			if ((getAdresPobytuStalego() != null) && (getAdresPobytuStalego().getId() != null)) {
				return getAdresPobytuStalego();
			}
			if ((getAdresPobytuCzasowego() != null) && (getAdresPobytuCzasowego().getId() != null)) {
				return getAdresPobytuCzasowego();
			}
			if ((getAdresZamieszkania() != null) && (getAdresZamieszkania().getId() != null)) {
				return getAdresZamieszkania();
			}
			return null;
		}
		return null;
	}

	// Unlike the method above, the fallback here checks only for null and not for an id. Since the
	// fields start as empty Adres objects, the permanent address is returned even when it is
	// unsaved, unless it was explicitly set to null.
	public Adres getAdresTytuly() {
		Integer sposob = 1;
		try {
    		DaneUzytkownikaMapper daneMapper = Beans.getReference(DaneUzytkownikaMapper.class);
			sposob = daneMapper.pobierzDaneUzytkownika().getAdresTytuly();
		} catch (DAOException e) {
			log.warn(e, e);
		}
		
		// default Adres domyslny dłużnika
		if ((sposob == null) || (1 == sposob)) {
			return getAdresDomyslnyDluznika();
		}
		// stały, zamieszkania, czasowy
		if ((getAdresPobytuStalego() != null)) {
			return getAdresPobytuStalego();
		}
		if (getAdresZamieszkania() != null) {
			return getAdresZamieszkania();
		}
		if (getAdresPobytuCzasowego() != null) {
			return getAdresPobytuCzasowego();
		}
		return null;
	}

	// This uses the same order as setting 1 but reads no user setting, so it needs no CDI lookup.
	public Adres getAdresDluznikaNaListe() {
		if ((getAdresZamieszkania() != null) && (getAdresZamieszkania().getId() != null)) {
			return getAdresZamieszkania();
		}
		if ((getAdresPobytuCzasowego() != null) && (getAdresPobytuCzasowego().getId() != null)) {
			return getAdresPobytuCzasowego();
		}
		if ((getAdresPobytuStalego() != null) && (getAdresPobytuStalego().getId() != null)) {
			return getAdresPobytuStalego();
		}
		return null;
	}
	public Integer getIdAktualnejRodziny() {
		aktualnaOsobaRodzina = getAktualnaOsobaRodzina();
		if (aktualnaOsobaRodzina != null) {
			return aktualnaOsobaRodzina.getIdRodziny();
		}
		return null;
	}
	public Adres getAdres() {
		return getAdresPobytuStalego();
	}
	public void setAdres(Adres adres) {
		setAdresPobytuStalego(adres);
	}
	public String getDataZgonuFormat() {
		if (dataZgonu != null) {
			return DateUtils.format(dataZgonu);
		}
		return null;
	}
	/**
	 * Metoda zwracająca adres dłużnika do wydruków. Jeżeli aktualna instytucja dłużnika jest zakładem karnym,
	 * zwracany jest adres zakładu z nazwą zakładu dodaną do pierwszej linii
	 * @return adres dłużnika do wydruków
	 */
	public String[] getAdresDluznikaInstytucja() {
		Instytucja aktualna = getAktualnaInstytucjaDluznika();
		// Only an institution with an id and of type ZAKLADKARNY takes this path. Its name is
		// joined to the first print line with "<br/>", e.g. name "ZK" and line "ul. A 1" give
		// "ZK<br/>ul. A 1".
		if ((aktualna != null) && (aktualna.getId() != null) && aktualna.getTypInstytucji() == TypInstytucji.ZAKLADKARNY) {
			String[] adres = aktualna.getAdresDoDruku();
			String linijka = aktualna.getNazwa() + "<br/>" + adres[0];
			adres[0] = linijka;
			return adres;
		} else {
			return getAdresDluznikaDoDruku();
		}
	}
	/**
	 * Metoda zwraca aktualną instytucję dłużnika
	 * @return instytucja/null
	 */
	public Instytucja getAktualnaInstytucjaDluznika() {
		// An unsaved person (null id) returns null without touching the DAOs.
		if (id != null) {
			OsobaInstytucjaDAO osobaInstytucjaDAO = Beans.getReference(OsobaInstytucjaDAO.class);
			InstytucjaDAO instytucjaDAO = Beans.getReference(InstytucjaDAO.class);
			try {
				// The link is looked up for today's date. Any exception from either lookup is logged and gives
				// null, the same result as having no institution.
				OsobaInstytucja ow = osobaInstytucjaDAO.znajdzPoIdOsobyIDacie(id, new Date());
				if (ow == null || ow.getIdInstytucji() == null) {
					return null;
				}
				return instytucjaDAO.znajdzPoId(ow.getIdInstytucji());
			} catch (Exception e) {
				log.warn(e, e);
				return null;
			}
		} else {
			return null;
		}
	}
	
	/**
	 * Metoda zwraca aktualny powiązanie dłużnika z instytucją
	 * @return {@link OsobaInstytucja}
	 */
	public OsobaInstytucja getAktualnaOsobaInstytucja() {
		// This runs the same dated lookup as getAktualnaInstytucjaDluznika but returns the link
		// itself. Errors are likewise logged and turned into null.
		if (id != null) {
			OsobaInstytucjaDAO osobaInstytucjaDAO = Beans.getReference(OsobaInstytucjaDAO.class);
			try {
				return osobaInstytucjaDAO.znajdzPoIdOsobyIDacie(id, new Date());
			} catch (Exception e) {
				log.warn(e, e);
				return null;
			}
		} else {
			return null;
		}
	}
	
	// The stored flag counts only when an officer id is set. With no idKuratora the result is
	// null, whatever the field holds.
	public Boolean getCzyKuratorNieaktywny() {
		if (idKuratora == null) {
			return null;
		}
		return czyKuratorNieaktywny;
	}

    // This is separate from the Lombok getter getTypDokCudzoziemca, which still returns the raw
    // null. This method maps null to BRAK.
    public TypDokumentuCudzoziemca getTypDokumentuCudzoziemca() {
    	if (typDokCudzoziemca == null) {
    		return TypDokumentuCudzoziemca.BRAK;
    	} else {
    		return typDokCudzoziemca;
    	}
    }

	// Only these four fields are set. Every other field keeps its default, so the addresses are
	// empty Adres objects and the family list is empty.
	public static Osoba utworzOsobe(Integer id, String imie, String nazwisko, String pesel) {
		Osoba osoba = new Osoba();
		osoba.id = id;
		osoba.imie = imie;
		osoba.nazwisko = nazwisko;
		osoba.pesel = pesel;
		return osoba;
	}

	// Holds the e-delivery address together with the time it was last verified.
	@Data
	@NoArgsConstructor
	public static class EDoreczenia {
		@Getter
		@Setter
		private AdresDoEdoreczen adres;

		@Getter
		@Setter
		private LocalDateTime ostatniaWeryfikacja;
	}
}
