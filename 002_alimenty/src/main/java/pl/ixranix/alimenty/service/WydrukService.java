package pl.ixranix.alimenty.service;

import pl.ixranix.alimenty.model.Wydruk;

public interface WydrukService {

    /**
     * Saves the print record together with the given content.
     */
    void zapisz(Wydruk wydruk, String tresc);

    String pobierzTresc(int idWydruku);


	/**
	 * Pobiera zapisany do bazy danych wydruk dla wniosku do komornika.
	 */
	String znajdzWydrukDlaWnioskuDoKomornika(int idWniosku);

	/**
	 * Pobiera treść wydruku z wzorca.
	 */
	String pobierzTrescZSzablonu(Wydruk wydruk);

}
