/*
 * Validates a payout list for the second autopayout format. It needs the source account number, a
 * client number from the extra parameters, and a document number for each recipient. Unlike the
 * plain autopayout exporter, it does not check PESEL.
 */
package pl.ixranix.alimenty.service.eksportlistywyplat;

import com.google.common.base.Strings;

import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.wydrukEksport.PozycjaListyRazem;
import pl.ixranix.alimenty.utils.Komunikat;

public class EksporterListyAutowyplatyING extends EksporterListyWyplat {

	@Override
	protected void waliduj() {	
		if (Strings.isNullOrEmpty(getNumerKontaZKtoregoEksportujemy())) {
			bledy.add(new Komunikat("Podano błędny numer konta, z którego eksportować"));
		}
		
		// The client number is stored in the map as Object, hence the cast. A null value and an
		// empty string are both rejected.
		if (Strings.isNullOrEmpty((String)dodatkoweParametry.get(EksporterListyWyplat.NUMER_KLIENTA))) {
			bledy.add(new Komunikat("Proszę uzupełnić numer klienta"));
		}
		
		for (PozycjaListyRazem pozycja : pozycje) {
			Osoba odbiorcaPrzelewu = pozycja.getOdbiorcaPrzelewu();
			if (Strings.isNullOrEmpty(odbiorcaPrzelewu.getDokumentNr())) {
				bledy.add(new Komunikat("Osoba {0} nie ma uzupełnionego numeru dokumentu, który jest wymagany dla tego formatu eksportu.", odbiorcaPrzelewu.getNazwiskoImie()));
			}
		}
	}
	
	@Override
	FormatEksportuListy getFormatEksportu() {
		return FormatEksportuListy.AUTOWYPLATY_ING;
	}
	
}
