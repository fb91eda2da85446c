/*
 * Declares a print service for a bailiff application: one method builds the variable map for an
 * application id, another returns the printed text, alongside string constants like "ops" and
 * "wniosek".
 */
package pl.ixranix.alimenty.service;

import java.util.Map;

public interface WydrukWnioskuDoKomornikaService {
	
	String OPS = "ops";
	String WNIOSEK = "wniosek";
	String DECYZJE = "decyzje";
	String UPRAWNIENI = "uprawnieni";
	String DLUGI = "dlugi";
	String KOMORNIK = "komornik";
	String DLUZNIK = "dluznik";
	String WIERZYCIELE = "wierzyciele";
	String DECYZJA = "decyzja";
	String ZASWIADCZENIE = "zaswiadczenie";
	String FORMAT = "formatDate";
	String UZYTKOWNIK = "uzytkownik";
	
	Map<String, Object> pobierzZmienneWydruku(int idWniosku);

	String pobierzWydruk(int idWniosku);
}
