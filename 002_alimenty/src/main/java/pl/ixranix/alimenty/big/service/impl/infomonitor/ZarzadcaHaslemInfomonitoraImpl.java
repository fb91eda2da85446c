/*
 * Sends a password change through the injected BIG client and turns the outcome into a
 * RezultatZmianyHasla. Returning normally from the call counts as success, and the response is not
 * inspected.
 */
package pl.ixranix.alimenty.big.service.impl.infomonitor;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import pl.infomonitor.BIG;
import pl.infomonitor.BladWymiany;
import pl.infomonitor.BrakOdpOdIm;
import pl.infomonitor.ZmianaHasla;

@Service
class ZarzadcaHaslemInfomonitoraImpl implements ZarzadcaHaslemInfomonitora {

	private static final Logger log = Logger.getLogger(ZarzadcaHaslemInfomonitoraImpl.class);	
	
	private final BIG big;	
	private final TlumaczBleduZmianyHasla tlumaczBleduZmianyHasla;
	
	@Autowired
	public ZarzadcaHaslemInfomonitoraImpl(BIG big, TlumaczBleduZmianyHasla tlumaczBleduZmianyHasla) {
		this.big = big;
		this.tlumaczBleduZmianyHasla = tlumaczBleduZmianyHasla;
	}	
	
	@Override
	public RezultatZmianyHasla zmienHaslo(String idOperatora, String hasloStare, String hasloNowe) {
		ZmianaHasla zmianaHasla = new ZmianaHasla();			
		zmianaHasla.setIdOperatora(idOperatora);
		zmianaHasla.setHasloStare(hasloStare);
		zmianaHasla.setHasloNowe(hasloNowe);
		try {
			big.zmianaHasla(zmianaHasla);
			return RezultatZmianyHasla.POPRAWNA_ZMIANA_HASLA;
		} catch (BrakOdpOdIm e) {
			// When BrakOdpOdIm is thrown, it is logged at error level and its cause is not
			// translated, so callers only see INNY_BLAD.
			log.error(e.getMessage(), e);
			return RezultatZmianyHasla.INNY_BLAD;
		} catch (BladWymiany bladWymiany) {		
			// For a rejection, the fault's result code decides the outcome through
			// TlumaczBleduZmianyHasla.
			log.warn(bladWymiany.getMessage(), bladWymiany);
			return tlumaczBleduZmianyHasla.tlumacz(bladWymiany);
		}
	}
}
