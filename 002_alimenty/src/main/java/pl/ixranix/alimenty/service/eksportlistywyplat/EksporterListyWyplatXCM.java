/*
 * Validates a list for the other autopayout format. It requires the source account, the additional
 * date stored under DATA_KONCOWA, and a PESEL for each recipient.
 */
package pl.ixranix.alimenty.service.eksportlistywyplat;

import com.google.common.base.Strings;

import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.wydrukEksport.PozycjaListyRazem;
import pl.ixranix.alimenty.utils.Komunikat;

public class EksporterListyWyplatXCM extends EksporterListyWyplat {

	@Override
	protected void waliduj() {
		if (Strings.isNullOrEmpty(getNumerKontaZKtoregoEksportujemy())) {
			bledy.add(new Komunikat("Podano błędny numer konta, z którego eksportować"));
		}
		// Only a null date is rejected; the date's value is not checked.
		if (dodatkoweParametry.get(EksporterListyWyplat.DATA_KONCOWA) == null) {
			bledy.add(new Komunikat("Proszę uzupełnić datę ważności przelewu"));
		}
		for (PozycjaListyRazem pozycjaListyRazem : pozycje) {
			Osoba odbiorca = pozycjaListyRazem.getOdbiorcaPrzelewu();
			if (Strings.isNullOrEmpty(odbiorca.getPesel())) {
				bledy.add(new Komunikat("Nie uzupełniono pesela dla osoby: {0}", odbiorca.getNazwiskoImie()));
			}
		}
	}

	@Override
	FormatEksportuListy getFormatEksportu() {
		return FormatEksportuListy.AUTOWYPLATY_PROFFICE_XCM;
	}
	
}
