package pl.ixranix.alimenty.empatia.cbb;

import java.util.List;

import pl.gov.mpips.xsd.csizs.cbb.rb.v4.KzadAktualizacjaOsobyFAType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.ProblemAktualizacjiDanychType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.StanKomAktualizacjiBeneficjentaType;

/**
 * One synchronizer per object sent to CBB. SynchronizatorCBBService groups them by TypOperacji:
 * objects to be removed are keyed USUNIECIE, everything else WSTAWIENIE_AKTUALIZACJA.
 */
public interface SynchronizatorCBB {

	/**
	 * Zmienia stan obiektu na podany.
	 *
	 * @param stan stan na który należy przejść
	 */
	void zmienStanNa(StanObiektuCBB stan);

	/**
	 * Przygotowuje komunikat do wysyłki.
	 *
	 * @param kzad komunikat
	 */
	void przygotujDoWyslania(KzadAktualizacjaOsobyFAType kzad);

	/**
	 * Oznacza obiekt jako przetwarzany.
	 */
	void oznaczJakoPrzetwarzany();

	/**
	 * Przygotowuje komunikat do usunięcia obiektu.
	 *
	 * @param kzad komunikat
	 */
	void przygotujDoUsuniecia(KzadAktualizacjaOsobyFAType kzad);

	/**
	 * Obsługuje błędy aktualizacji danych ze strony CBB.
	 *
	 * @param bledy lista błędów
	 */
	void obsluzBladAktualizacjiDanych(List<ProblemAktualizacjiDanychType> bledy);

	/**
	 * Obsługuje stan komunikatu.
	 *
	 * @param stanKomunikatu stan komunikatu
	 */
	void oznaczJakoPrzetworzony(StanKomAktualizacjiBeneficjentaType stanKomunikatu);

	/**
	 * Oznacza obiekt jako usunięty.
	 */
	void oznaczJakoUsuniety();

	/**
	 * Obsługuje sytuację w której wysyłka komunikatu nie powiodła się w sposób uniemożliwiający jego odebranie.
	 */
	void obsluzOdrzuconyKomunikat();
}
