/*
 * Converts the result code carried by a BladWymiany fault into a RezultatZmianyHasla value, so a
 * failed password change can be reported as a specific outcome rather than an exception.
 */
package pl.ixranix.alimenty.big.service.impl.infomonitor;

import org.springframework.stereotype.Service;

import pl.infomonitor.BladWymiany;
import pl.ixranix.alimenty.big.service.impl.infomonitor.ZarzadcaHaslemInfomonitora.RezultatZmianyHasla;

@Service
public class TlumaczBleduZmianyHasla {

	final static String KOD_NIEZNANY_UZYTKOWNIK_HASLO = "1405";
	final static String KOD_UPLYNAL_TERMIN_WAZNOSCI_KONTA = "1407";
	final static String KOD_HASLO_ZA_KROTKIE = "1421";
	final static String KOD_ZLE_ZNAKI_HASLA = "1422";
	final static String KOD_POWTORZONE_HASLO = "1423";
	final static String  IMIE_LUB_ID_ZAWARTE_W_HASLE = "1424";
	final static String KOD_IDENTYCZNE_STARE_I_NOWE_HASLO = "1425";

	public RezultatZmianyHasla tlumacz(BladWymiany bladWymiany) {
		// The getter chain expects fault info and a processing result to be present, and a null
		// code makes the String switch throw NullPointerException.
		String kodRezultatu = bladWymiany.getFaultInfo().getRezultatPrzetworzenia().getKodRezultatu();
		switch (kodRezultatu) {
			case KOD_NIEZNANY_UZYTKOWNIK_HASLO: 
				return RezultatZmianyHasla.NIEZNANY_UZYTKOWNIK_HASLO;
			case KOD_UPLYNAL_TERMIN_WAZNOSCI_KONTA: 
				return RezultatZmianyHasla.UPLYNAL_TERMIN_WAZNOSCI_KONTA;				
			case KOD_HASLO_ZA_KROTKIE: 
				return RezultatZmianyHasla.HASLO_ZA_KROTKIE;
			case KOD_ZLE_ZNAKI_HASLA: 
				return RezultatZmianyHasla.ZLE_ZNAKI_HASLA;
			case KOD_IDENTYCZNE_STARE_I_NOWE_HASLO: 
				return RezultatZmianyHasla.IDENTYCZNE_STARE_I_NOWE_HASLO;
			case KOD_POWTORZONE_HASLO: 
				return RezultatZmianyHasla.POWTORZONE_HASLO;
			case IMIE_LUB_ID_ZAWARTE_W_HASLE: 
				return RezultatZmianyHasla.IMIE_LUB_ID_ZAWARTE_W_HASLE;
		}
		// Any code not listed above, for example "1406", ends here as INNY_BLAD, and
		// KONTO_ZABLOKOWANE is never returned by this method.
		return RezultatZmianyHasla.INNY_BLAD;	
	}
}
