package pl.ixranix.alimenty.empatia.util;

import lombok.Data;

/**
 * Data generates getters, setters, equals and hashCode over all fields. The bean is mutable and is
 * put into request contexts as the same instance.
 */
@Data
public class KontekstWywolaniaUslugBean {

	/**
	 * Keys under which EmpatiaKontekstUtils stores the bean and the action class name in the
	 * service request context. Readers must use the same constants.
	 */
	public static final String
		KLUCZ_KONTEKSTU_W_MAPIE_USLUG = "KONTEKST_USLUGI",
		KLUCZ_KLASA_AKCJI = "KLASA_AKCJI"
	;

	public static final String DODATKOWY_ATRYBUT_DATA = "DODATKOWY_ATRYBUT_DATA";

	/**
	 * Przechowuje id pracownika.
	 */
	private Integer idPracownika;

	/**
	 * Przechowuje id wniosku
	 */
	private Integer idWniosku;

	/**
	 * Przechowuje id WS dłużnika
	 */
	private Integer idWnioskuWsDluznika;
	
	/**
	 * Przechowuje id osoby
	 */
	private Integer idOsoby;

	/**
	 * Przechowuje id decyzji
	 */
	private Integer idDecyzji;

	/**
	 * Przechowuje id odwolania
	 */
	private Integer idOdwolania;

	/**
	 * Przechowuje id swiadczenia
	 */
	private Integer idSwiadczenia;

	/**
	 * Przechowuje id wywiadu
	 */
	private Integer idWywiadu;

	/**
	 * Przechowuje id dochodu utraconego
	 */
	private Integer idDochoduUtraconego;

	/**
	 * Przechowuje ostatnie id wiadomosci dla danego wywolania uslug.
	 */
	private Long idOstatniejWiadomosci;

}
