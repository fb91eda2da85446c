/*
 * Holds one mail message record as mutable properties with Lombok-generated accessors: raw and
 * signed message bytes, identifiers, status, and links to related messages, a person and
 * applications. Equality and hash code depend only on id and dataWiadomosci, so two instances with
 * the same pair compare equal whatever their other fields hold. getOpisDoSelect turns the date,
 * document number, document-kind word and person into a one-line text label.
 */
package pl.ixranix.alimenty.empatia.model;

import java.time.LocalDateTime;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import pl.ixranix.alimenty.empatia.model.enums.PocztaStatus;
import pl.ixranix.alimenty.empatia.model.enums.TypWiadomosci;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Slowo;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.WniosekWsDluznika;

/**
 * toString prints only id, rodzajDok and obszarZskod, so the byte arrays and the nested linked
 * messages are left out of it.
 */
@Getter
@Setter
@EqualsAndHashCode(onlyExplicitlyIncluded = true)
@ToString(of = {"id", "rodzajDok", "obszarZskod"})
public class EmpatiaPoczta {

	// With dataWiadomosci, one of only two fields used by equals and hashCode; changing either
	// after adding the object to a hash-based collection breaks lookups there.
	@EqualsAndHashCode.Include
	private Long id;

	private byte[] wiadomosc;

	private byte[] wiadomoscPodpisana;

	private Long idWiadomosciEmpatia;

	private PocztaStatus status;

	private String kodJO;

	private String nazwaJO;

	private String nrDokumentu;

	private String nrDokPowiaz;

	private String idKorelacji;

	private String tytul;

	private Long rodzajDok;

	private Long obszarZskod;

	private Long doreczenieOdp;

	private boolean wymagaUrzPotw;

	private String nadawca;

	private String odbiorca;

	@EqualsAndHashCode.Include
	private LocalDateTime dataWiadomosci;

	private Integer idPrzypisanejOsoby;

	private String daneDodatkoweNadawcy;

	private Long idWiadomosciPotwierdzanej;

	private Long idPotwierdzenia;

	private boolean bezRozpatrzenia;

	private Long idWiadomosciPierwotnej;

	private Long idWiadomosciZrodlowej;

	private String opisWiadomosci;

	private Slowo rodzajDokumentuSlowo;

	private Slowo obszarZskodSlowo;

	private TypWiadomosci typWiadomosci;

	private boolean wyslanoPotwierdzenie;

	private Integer idWnioskuWsDluznika;

	private Integer idWnioskuWierzyciela;

	private Osoba osoba;

	private EmpatiaPoczta wiadomoscPierwotna;

	private EmpatiaPoczta wiadomoscZrodlowa;

	private EmpatiaPoczta wiadomoscPotwierdzenie;

	private WniosekWsDluznika wniosekWsDluznika;

	private Wniosek wniosekWierzyciela;

	// Appends the date, a space and the document number, then a space and the document-kind text
	// only when that word is set, then " dotyczy osoby: " and the person's name only when a person
	// is set; a null date or number appears as the text null.
	public String getOpisDoSelect() {
		final Slowo rodzajDok = getRodzajDokumentuSlowo();
		final StringBuilder sb = new StringBuilder();
		sb.append(dataWiadomosci).append(" ");
		sb.append(nrDokumentu);
		if (rodzajDok != null) {
			sb.append(" ").append(rodzajDok.getTekst());
		}
		Osoba osoba = getOsoba();
		if (osoba != null) {
			sb.append(" dotyczy osoby: ").append(osoba.getNazwiskoImie());
		}
		return sb.toString();
	}

}
