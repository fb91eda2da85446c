/*
 * Holds the office's own configuration and identity data as a serializable bean: address, tax and
 * bank identifiers, license, enforcement-title settings, payment-list printing and export,
 * interest handling and mail sending. Lombok's @Data generates accessors, equals, hashCode and
 * toString, and the hand-written methods below replace the generated ones with the same signature.
 * Most of those getters turn a null Integer setting into a fixed default, so callers can unbox it
 * without a null check. The two account-number setters strip whitespace before storing, and the
 * account getters reformat the stored digits through NrKontaUtils. A few getters derive values: a
 * printable address, a house-and-flat label, WSS codes cut from kodLokalizacji, and license
 * properties parsed from XML.
 */
package pl.ixranix.alimenty.model;

import com.google.common.base.CharMatcher;
import com.google.common.base.MoreObjects;
import com.google.common.base.Strings;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.Date;

import javax.validation.constraints.Email;
import javax.validation.constraints.Size;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import pl.ixranix.aktywacje2_core.SignedProperties;
import pl.ixranix.alimenty.action.windykacja.enums.DzialaniaCzteropozycyjnyUpomnienie;
import pl.ixranix.alimenty.action.windykacja.enums.DzialaniaKwotyNaTytule;
import pl.ixranix.alimenty.action.windykacja.enums.PodstawaPrawnaTytuluWykonawczego;
import pl.ixranix.alimenty.listaWyplat.OplataPocztowa;
import pl.ixranix.alimenty.model.enums.SposobWyrownywaniaSwiadczen;
import pl.ixranix.alimenty.model.enums.StatusDecyzji;
import pl.ixranix.alimenty.model.enums.Wojewodztwo;
import pl.ixranix.alimenty.utils.NrKontaUtils;

@Data
public class DaneUzytkownika implements Serializable {
	private static final long serialVersionUID = 1L;

	private String kodLokalizacji;
	private String kodNts;
	private String nazwa;
	private String nazwaSkrocona;
	private Wojewodztwo wojewodztwo;
	private String kodPocztowy;
	private String poczta;
	private String miejscowosc;
	private String gmina;
	private String ulica;
	private String nrDomu;
	private String nrLokalu;
	private String telefon;
	private String powiat;
	/**
	 * Checked only when a Bean Validation validator is run on this object; a null value passes.
	 */
	@Email
	private String email;
	private String nip;
	private String regon;
	private String pieczatka1;
	private String pieczatka2;
	private String pieczatka3;
	private String kodBanku;
	private String nrKonta;
	private String nrKonta2;
	private String faks;
	private String licencja;
	private String licencjaNr;
	private String licencjaLogin;
	private String licencjaHaslo;
	private String tytWykPkt1Nip;
	private String tytWykPkt29AktNorm;
	private PodstawaPrawnaTytuluWykonawczego tytWykPkt30PodstPr;
	private Integer tytWykPkt36LiczenieOdsetek;
	private String tytWykPkt42_72InnaPodst;
	private String tytWykPkt43_73Bank;
	private String tytWykPkt44_74NrKonta;
	private String tytWykPkt77;
	private Integer tytWykPkt51_81Przekazanie;
	private Integer tytWykPkt53_83AktData;
	private String tytWykD80;
	private DzialaniaCzteropozycyjnyUpomnienie tytWykDzialCztrUpomnienia;
	private DzialaniaKwotyNaTytule tytWykZAokrKwot;

	private String tytWykE7;
	private String tytWykF7;

	private String ewidTytNazwaPelna;
	private String ewidTytNrTeczki;
	private String ewidTytNazwaSkr;
	private String ewidTytNip;
	private String ewidTytRegon;

	/**
	 * Starts as an empty Adres rather than null, so callers can set its fields straight away.
	 */
	private Adres ewidTytAdrWierzyciela = new Adres();


	private Integer sposobEksportuListWyplat;
	private Integer sposobWydrukuListWyplat;

	private SposobWyrownywaniaSwiadczen sposobWyrowSwiadczen;

	private Integer czyDrukowacDateNaPrzelewach;
	private Integer odsetkiDni;
	private String portDrukarki;
	private OplataPocztowa.AlgorytmOplatyPocztowej pocztaAlgorytm;
	private Double pocztaUpust;
	private Integer liczbaWierszyNaStronie;
	private Integer liczbaPozycjiNaWydruku;
	private String kartaPrzedplacona;
	private Integer idUrzeduSkarbowego;

	private Integer sposobZdejmowaniaOdsetek;
	private Integer jakZaokraglacOdsetki;
	private Integer jakZdejmowacZwrot;

	private Integer algorytmLiczeniaDlugu;

	private Short czyEgzekucjaBezskuteczna;
	private String tytWykPktRodzajNaleznosci;

	private Integer czyNadplata;
	private Integer jakLiczycProporcje;
	private Integer czySumowacZaswiadczenie;
	private boolean dzielicDlugOkresami;
	private Date dataZwrotowNadwyzka;
	private Integer czyWliczacKosztUpomnienia;
	private Integer czyOdejmowacKosztKom;

	private Integer kolejnoscAdresDluznika;

	private Integer czyOdejmowacPomiedzyOkresami;
	private Integer czyPokazac5P;
	private Integer naleznosciUpomnienie;
	private Integer tytOstatniZwrot;
	private String ostatniEksport;
	private String ostatniEksportKodowanie;

	private Integer zaliczkaZeStanuDlugu;
	private Integer adresTytuly;
	private Integer tytWykSortowanie;

	private String tytTW1F1;
	private String tytTW1F2;
	private String terytGminy;

	/**
	 * Left out of equals and hashCode, so two instances differing only in these settings compare
	 * equal.
	 */
	@EqualsAndHashCode.Exclude
	private UstawieniaTytulowWierzyciela ustawieniaTytulowWierzyciela;

	private UstawieniaETW ustawieniaETW;

	/**
	 * Empty array by default, so callers can iterate over it without a null check.
	 */
	private StatusDecyzji[] statusyDecyzjiDoListy = {};

	private Boolean eksportKwotaFA;
	private Boolean eksportKwotaOdsetek;
	private Boolean eksportKwotaPrzed2004;
	private Boolean eksportKwotaZaliczek;
	private Boolean eksportNaleznosciWierzyciela;
	private Boolean krdEksportBezAdresow;
	private Integer idInfomonitor;
	private String hasloInfomonitor;
	private String erifIdDostawcy;
	private String erifIdUzytkownika;
	private String emailServer;
	private String emailUzytkownik;
	private String emailHaslo;
	private String emailOd;
	private String emailDo;
	private String emailOdpowiedzDo;
	private String emailTemat;
	private String emailTresc;

	/**
	 * dzielicDlugOkresami as 1 or 0.
	 */
	public Integer getCzyDzielicDlugOkresami() {
		return dzielicDlugOkresami ? 1 : 0;
	}

	public String getNrKontaZeSpacjami() {
		return NrKontaUtils.getNrKontaZeSpacjami(nrKonta);
	}

	/**
	 * Copies only the office's own address fields into a temporary Adres, not
	 * ewidTytAdrWierzyciela, and lets Adres.getPostacDoDruku do the formatting; other Adres fields
	 * keep their defaults.
	 */
	public String[] getAdresDoDruku() {
		Adres adres = new Adres();
		adres.setUlica(ulica);
		adres.setMiejscowosc(miejscowosc);
		adres.setNrDomu(nrDomu);
		adres.setNrLokalu(nrLokalu);
		adres.setPoczta(poczta);
		adres.setKodPocztowy(kodPocztowy);
		return adres.getPostacDoDruku();
	}

	/**
	 * For nrDomu "12" and nrLokalu "3" this gives "12 m. 3"; with a null or empty nrLokalu it
	 * returns nrDomu unchanged, including null.
	 */
	public String getNrDomuNrLokalu() {
		String nr = nrDomu;
		if (!Strings.isNullOrEmpty(nrLokalu))
			nr += " m. " + nrLokalu;
		return nr;
	}

	/**
	 * Null means the setting was never stored, and 0 is reported in its place, as in most
	 * defaulting getters below, so the Integer can be unboxed directly.
	 */
	public Integer getSposobEksportuListWyplat() {
		if(sposobEksportuListWyplat != null)
			return sposobEksportuListWyplat;
		return 0;
	}

	public Integer getSposobWydrukuListWyplat() {
		if(sposobWydrukuListWyplat != null)
			return sposobWydrukuListWyplat;
		return 0;
	}

	/**
	 * Unlike most defaulting getters here, an unset value maps to 1, not 0;
	 * getAlgorytmLiczeniaDlugu and getKolejnoscAdresDluznika do the same.
	 */
	public Integer getJakLiczycProporcje() {
		if(jakLiczycProporcje == null) return 1;
		return jakLiczycProporcje;
	}

	public Integer getAlgorytmLiczeniaDlugu() {
		if(algorytmLiczeniaDlugu == null) return 1;
		return algorytmLiczeniaDlugu;
	}

	public Integer getCzyNadplata() {
		if (czyNadplata == null) return 0;
		return czyNadplata;
	}

	public Integer getCzyDrukowacDateNaPrzelewach() {
		if (czyDrukowacDateNaPrzelewach == null) return 0;
		return czyDrukowacDateNaPrzelewach;
	}

	/**
	 * Formats the enforcement-title account the same way as nrKonta; this field has no
	 * whitespace-stripping setter, so it is passed on as stored.
	 */
	public String getTytWykPkt44_74NrKontaZeSpacjami() {
		return NrKontaUtils.getNrKontaZeSpacjami(tytWykPkt44_74NrKonta);
	}

	public Integer getCzyWliczacKosztUpomnienia() {
		if (czyWliczacKosztUpomnienia == null) return 0;
		return czyWliczacKosztUpomnienia;
	}

	public Integer getCzyOdejmowacKosztKom() {
		if (czyOdejmowacKosztKom == null) return 0;
		return czyOdejmowacKosztKom;
	}

	public Integer getKolejnoscAdresDluznika() {
		if (kolejnoscAdresDluznika == null) return 1;
		return kolejnoscAdresDluznika;
	}

	public Integer getCzyOdejmowacPomiedzyOkresami() {
		if (czyOdejmowacPomiedzyOkresami == null) {
			return 0;
		}
		return czyOdejmowacPomiedzyOkresami;
	}

	public Integer getCzyPokazac5P() {
		if (czyPokazac5P == null) {
			return 0;
		}
		return czyPokazac5P;
	}

	public Integer getNaleznosciUpomnienie() {
		if (this.naleznosciUpomnienie == null) {
			return 0;
		}
		return this.naleznosciUpomnienie;
	}

	public Integer getTytOstatniZwrot() {
		if (tytOstatniZwrot == null) {
			return 0;
		}
		return tytOstatniZwrot;
	}

	public void setTytOstatniZwrot(Integer tytOstatniZwrot) {
		this.tytOstatniZwrot = tytOstatniZwrot;
	}

	public Integer getZaliczkaZeStanuDlugu() {
		if (zaliczkaZeStanuDlugu == null) {
			return 0;
		}
		return zaliczkaZeStanuDlugu;
	}

	public void setZaliczkaZeStanuDlugu(Integer zaliczkaZeStanuDlugu) {
		this.zaliczkaZeStanuDlugu = zaliczkaZeStanuDlugu;
	}

	/**
	 * Builds a fresh SignedProperties on every call. A null licencja throws NullPointerException
	 * inside the try, which ends in the same catch, so the caller always gets a non-null object.
	 */
	public SignedProperties getLicencjaProperties() {
		SignedProperties properties = new SignedProperties();
		try {
			properties.loadFromXML(licencja.getBytes(StandardCharsets.UTF_8));
		} catch (Exception e) {
			// brak lub niepoprawna licencja - zwracane puste wlasciwosci
		}
		return properties;
	}

	/**
	 * Takes the characters at index 1 and 2 of kodLokalizacji: for "912345" it returns
	 * "2120000000WF". A null code, or one shorter than three characters, throws.
	 */
	public String getKodLokalizacjiWSS() {
		return "2" + kodLokalizacji.substring(1, 3) + "0000000WF";
	}

	/**
	 * Uses the same two characters as getKodLokalizacjiWSS with only the leading prefix: "912345"
	 * gives "212".
	 */
	public String getKodNTSWSS() {
		return "2" + kodLokalizacji.substring(1, 3);
	}

	/*
	 * Nizej przechwycenie ustawiania wartosci nrKonta, by wymontować znaki spacji
	 * */
	public void setNrKonta2(String nrKonta2) {
		// A null or empty argument is ignored, so the previous value stays and the field cannot be
		// cleared through this setter.
		if (Strings.isNullOrEmpty(nrKonta2)) return;
		// Removes every whitespace character, so "12 3456 7890" is stored as "1234567890".
		this.nrKonta2 = CharMatcher.whitespace().removeFrom(nrKonta2);
	}

	/**
	 * Follows the same rules as setNrKonta2; getNrKontaZeSpacjami reinserts spacing later for
	 * display.
	 */
	public void setNrKonta(String nrKonta) {
		if (Strings.isNullOrEmpty(nrKonta)) return;
		this.nrKonta = CharMatcher.whitespace().removeFrom(nrKonta);
	}

	public UstawieniaTytulowWierzyciela getUstawieniaTytulowWierzyciela() {
		// When the field is null, a new empty instance is returned but not assigned to the field,
		// so changes made to it are lost unless it is passed to the setter.
		return MoreObjects.firstNonNull(ustawieniaTytulowWierzyciela, new UstawieniaTytulowWierzyciela());
	}

	@Getter
	@Setter
	public static class UstawieniaTytulowWierzyciela implements Serializable {
		@Size(max = 400)
		private String aktNormatywny;
		@Size(max = 400)
		private String rodzajNaleznosciPienieznej;
		@Size(max = 400)
		private String podstawaPrawnaBrakuObowiazkuDoreczenia;
		@Size(max = 400)
		private String podstawaPrawnaZaspokojeniaNaleznosciPienieznej;
	}

}
