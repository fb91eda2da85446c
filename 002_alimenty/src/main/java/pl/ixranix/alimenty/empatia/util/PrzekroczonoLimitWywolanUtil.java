/*
 * Tells whether an exception is a SOAP fault reporting an exceeded call limit. It dispatches on
 * three fault types, normalizes the fault text and searches it for either of two marker strings.
 * Any other exception gives false.
 */
package pl.ixranix.alimenty.empatia.util;

import com.google.common.base.Strings;

import javax.xml.soap.SOAPFault;
import javax.xml.ws.soap.SOAPFaultException;

import org.apache.cxf.binding.soap.SoapFault;

public class PrzekroczonoLimitWywolanUtil {
	private static final String MF_PRZEKROCZONO_LIMIT_WYWOLAN = "PRZEKROCZONOLIMITWYWO\u0141A\u0143";
	private static final String MF_OSIAGNIETA_MAKSYMALNA_ILOSC_WYWOLAN = "OSIAGNIETAMAKSYMALNAILOSCWYWOLAN";

	public static boolean sprawdzWyjatek(Exception e) {
		if (e instanceof SOAPFault) {
			return czyKomunikat((SOAPFault) e);
		} else if (e instanceof SoapFault) {
			return czyKomunikat((SoapFault) e);
		} else if (e instanceof SOAPFaultException) {
			return czyKomunikat((SOAPFaultException) e);
		} else {
			return false;
		}
	}

	private static boolean czyKomunikat(SOAPFaultException sfe) {
		SOAPFault fault = sfe.getFault();

		// The exception's own message is checked first and the wrapped fault string second, so a
		// marker in either one is enough.
		return czyZawieraKomunikatBledu(Strings.nullToEmpty(sfe.getMessage()))
				|| czyKomunikat(fault);
	}

	private static boolean czyKomunikat(SOAPFault fault) {
		return fault != null && czyZawieraKomunikatBledu(fault.getFaultString());
	}

	private static boolean czyKomunikat(SoapFault fault) {
		return fault != null && czyZawieraKomunikatBledu(fault.getMessage());
	}

	private static boolean czyZawieraKomunikatBledu(String komunikat) {
		String znormalizowany = normalizuj(komunikat);
		return znormalizowany.contains(MF_PRZEKROCZONO_LIMIT_WYWOLAN) || znormalizowany.contains(MF_OSIAGNIETA_MAKSYMALNA_ILOSC_WYWOLAN);
	}

	private static String normalizuj(String tekst) {
		// Upper-casing the text and removing all whitespace lets "osiagnieta maksymalna ilosc
		// wywolan" match the marker, which is written without spaces.
		return Strings.nullToEmpty(tekst).toUpperCase().replaceAll("\\s", "");
	}
}
