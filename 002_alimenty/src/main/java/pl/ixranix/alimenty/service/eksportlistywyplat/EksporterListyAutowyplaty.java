/*
 * Validates a payout list for the autopayout format before the base class renders it. It requires
 * a source account number, and it requires both a PESEL and a document number for every recipient.
 */
package pl.ixranix.alimenty.service.eksportlistywyplat;

import com.google.common.base.Strings;

import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.wydrukEksport.PozycjaListyRazem;
import pl.ixranix.alimenty.utils.Komunikat;

public class EksporterListyAutowyplaty extends EksporterListyWyplat {

	@Override
	protected void waliduj() {
		if (Strings.isNullOrEmpty(getNumerKontaZKtoregoEksportujemy())) {
			bledy.add(new Komunikat("Podano błędny numer konta, z którego eksportować"));
		}
		
		// Each missing value adds its own message, so one recipient can add two messages, and any
		// message makes the base class refuse the export.
		for (PozycjaListyRazem pozycjaListyRazem : pozycje) {
			Osoba odbiorca = pozycjaListyRazem.getOdbiorcaPrzelewu();
			if (Strings.isNullOrEmpty(odbiorca.getPesel())) {
				bledy.add(new Komunikat("Nie uzupełniono pesela dla osoby: {0}", odbiorca.getNazwiskoImie()));
			}
			
			if (Strings.isNullOrEmpty(odbiorca.getDokumentNr())) {
				bledy.add(new Komunikat("Osoba {0} nie ma uzupełnionego numeru dokumentu, który jest wymagany dla tego formatu eksportu.", odbiorca.getNazwiskoImie()));
			}
		}
	}

	@Override
	FormatEksportuListy getFormatEksportu() {
		return FormatEksportuListy.AUTOWYPLATY;
	}
	
}
