package pl.ixranix.alimenty.model;

import java.io.Serializable;
import java.util.Date;
import java.util.UUID;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * An employee of the office who logs in to the program. The object itself is the Shiro principal
 * (see AlimentyRealm); the roles come from the employee's group.
 */
@Data
@EqualsAndHashCode(of = {"id", "login"})
@ToString(of = {"id", "login", "imie", "nazwisko"})
public class Pracownik implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private String login;
	private String haslo;
	private String imie;
	private String nazwisko;
	private String stanowisko;
	private String telefon;
	private String email;
	private Boolean czyPracuje;
	private Integer iloscLogowan;
	private Date dataZmianyHasla;
	private Integer idGrupy;
	private Grupa grupa;
	private Integer idSchematuKolorow;
	private UUID uuid;
	/**
	 * A demonstration account, which skips the check of the office's location code at start.
	 */
	private boolean demo;
	private UstawieniaWygladuAplikacji ustawieniaWygladuAplikacji;

	public String getImieNazwisko() {
		return (nullToEmpty(imie) + " " + nullToEmpty(nazwisko)).trim();
	}

	/**
	 * First letters of the first name and the surname, e.g. "JK".
	 */
	public String getInicjaly() {
		StringBuilder sb = new StringBuilder();
		if (imie != null && !imie.isEmpty()) {
			sb.append(imie.charAt(0));
		}
		if (nazwisko != null && !nazwisko.isEmpty()) {
			sb.append(nazwisko.charAt(0));
		}
		return sb.toString().toUpperCase();
	}

	private static String nullToEmpty(String s) {
		return s == null ? "" : s;
	}

	/**
	 * The employee's choice of the look of the JSF pages, kept as JSON with the employee.
	 */
	@Data
	public static class UstawieniaWygladuAplikacji implements Serializable {
		private static final long serialVersionUID = 1L;

		private String wygladKomponentow;
		private String wygladGornejBelki;
		private String wygladMenu;
		private String trybAplikacji;
		private String trybMenu;
		private String glownyKolor;
	}
}
