package pl.ixranix.alimenty.model;

import java.io.Serializable;

import lombok.Data;

/**
 * A bailiff (komornik) or another enforcement body. Typ 1 is a person (imię i nazwisko), typ 2 an
 * office known by its name.
 */
@Data
public class Komornik implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private Short typ;
	private String imie;
	private String nazwisko;
	private String nazwa;
	private Integer idAdresu;
	// Starts non-null so getAdresDoDruku works before any address is set.
	private Adres adres = new Adres();
	private String nrKonta;
	private String telefon;

	public String getImieNazwisko() {
		return (nullToEmpty(imie) + " " + nullToEmpty(nazwisko)).trim();
	}

	public String getNazwiskoImie() {
		return (nullToEmpty(nazwisko) + " " + nullToEmpty(imie)).trim();
	}

	public String[] getAdresDoDruku() {
		return getAdres().getPostacDoDruku();
	}

	private static String nullToEmpty(String s) {
		return s == null ? "" : s;
	}
}
