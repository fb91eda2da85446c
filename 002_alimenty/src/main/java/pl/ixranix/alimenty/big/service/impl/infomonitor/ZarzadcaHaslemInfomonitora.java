/*
 * Contract for changing an operator's password, where each call yields one RezultatZmianyHasla
 * outcome.
 */
package pl.ixranix.alimenty.big.service.impl.infomonitor;

public interface ZarzadcaHaslemInfomonitora {

	RezultatZmianyHasla zmienHaslo(String idOperatora, String hasloStare, String hasloNowe);
	
	/**
	 * POPRAWNA_ZMIANA_HASLA marks success, and INNY_BLAD covers failures without a more specific
	 * value.
	 */
	enum RezultatZmianyHasla {
		POPRAWNA_ZMIANA_HASLA,
		NIEZNANY_UZYTKOWNIK_HASLO, 
		KONTO_ZABLOKOWANE, 
		HASLO_ZA_KROTKIE,
		ZLE_ZNAKI_HASLA,
		POWTORZONE_HASLO,
		IMIE_LUB_ID_ZAWARTE_W_HASLE,
		IDENTYCZNE_STARE_I_NOWE_HASLO, 
		UPLYNAL_TERMIN_WAZNOSCI_KONTA, 
		INNY_BLAD
	};	

}
