/*
 * Validates a list for the Videotel format with three checks: the source account, the short name
 * in the user data fetched through the mapper, and an account number on each recipient's own
 * personal data.
 */
package pl.ixranix.alimenty.service.eksportlistywyplat;

import com.google.common.base.Strings;

import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.wydrukEksport.PozycjaListyRazem;
import pl.ixranix.alimenty.utils.Komunikat;

public class EksporterListyWyplatVideotel extends EksporterListyWyplat {

	@Override
	protected void waliduj() {
		if (Strings.isNullOrEmpty(getNumerKontaZKtoregoEksportujemy())) {
			bledy.add(new Komunikat("Podano błędny numer konta, z którego eksportować"));
		}
		if (Strings.isNullOrEmpty(daneUzytkownikaMapper.pobierzDaneUzytkownika().getNazwaSkrocona())) {
			bledy.add(new Komunikat("Nie wprowadzono skróconej nazwy ośrodka w danych użytkownika."));
		}

		for (PozycjaListyRazem pozycjaListyRazem : pozycje) {
			Osoba odbiorca = pozycjaListyRazem.getOdbiorcaPrzelewu();
			// This reads the account from the recipient's data, whereas the transfer exporter
			// reads it from the list position.
			if (Strings.isNullOrEmpty(odbiorca.getNrKonta())) {
				bledy.add(new Komunikat("{0} nie ma uzupełnionego numeru konta", odbiorca.getNazwiskoImie()));
			}
		}
	}

	@Override
	FormatEksportuListy getFormatEksportu() {
		return FormatEksportuListy.VIDEOTEL;
	}

}
