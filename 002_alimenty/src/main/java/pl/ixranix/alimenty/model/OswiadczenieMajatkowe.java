/*
 * Holds a dated, numbered record made of free-text String fields, and Lombok @Data generates its
 * accessors, equals, hashCode and toString.
 */
package pl.ixranix.alimenty.model;

import java.time.LocalDate;

import lombok.Data;

@Data
public class OswiadczenieMajatkowe implements Cloneable {

	@Override
	public OswiadczenieMajatkowe clone() throws CloneNotSupportedException {
		OswiadczenieMajatkowe oswiadczenie = (OswiadczenieMajatkowe) super.clone();
		// This is a shallow copy that shares the String and LocalDate values, which are immutable.
		// Because id is cleared, the generated equals treats the copy as different from an
		// original that had an id.
		oswiadczenie.id = null;
		return oswiadczenie;
	}

	private Integer id;
	
	private String numer;
	
	private LocalDate dataOswiadczenia;
	
	private String nieruchomosciMieszkanie;
	private String nieruchomosciDom;
	private String nieruchomosciPlac;
	private String nieruchomosciRolne;
	private String nieruchomosciRolneZabudowa;
	
	private String ruchomosciSamochod;
	private String ruchomosciMaszyny;
	private String ruchomosciInne;
	
	private String zasobyPieniezne;
	private String zasobyPrzedmioty;
	
	private String inne;
}
