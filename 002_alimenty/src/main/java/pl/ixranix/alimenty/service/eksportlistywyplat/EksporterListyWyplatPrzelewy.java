/*
 * Validates lists for all the generic bank-transfer formats that the factory routes here. The
 * format, and so the template, is set through setFormatEksportuListy rather than fixed. Besides
 * the source account, every position needs its own account number.
 */
package pl.ixranix.alimenty.service.eksportlistywyplat;

import com.google.common.base.Strings;

import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.wydrukEksport.PozycjaListyRazem;
import pl.ixranix.alimenty.utils.Komunikat;

public class EksporterListyWyplatPrzelewy extends EksporterListyWyplat{
	
	private static final String BRAK_NR_KONTA_OBCIAZENIE = "Brak numeru konta na pozycji listy dotyczącej osoby: {0}. "
			+ "Proszę uzupełnić numer konta w obciążeniu lub instytucji której dotyczy obciążenie i wygenerować listę jeszcze raz.";

	private static final String BRAK_NR_KONTA_ODBIORCA = "Brak numeru konta na pozycji listy dla osoby: {0}. "
			+ "Proszę uzupełnić numer konta na wniosku lub w danych osoby i wygenerować listę ponownie.";

	/**
	 * This stays null until the factory calls the setter.
	 */
	private FormatEksportuListy formatEksportuListy;

	@Override
	protected void waliduj() {
		if (Strings.isNullOrEmpty(getNumerKontaZKtoregoEksportujemy())) {
			bledy.add(new Komunikat("Podano błędny numer konta, z którego eksportować"));
		}
		
		for (PozycjaListyRazem pozycjaListyRazem : pozycje) {
			Osoba odbiorca = pozycjaListyRazem.getOdbiorcaPrzelewu();
			// Positions tied to a charge and positions without one get different messages. The
			// first points the user to the charge or its institution, the second to the
			// application or the personal data. The two conditions exclude each other, so each
			// position adds at most one message.
			if(pozycjaListyRazem.getIdObciazenia() != null &&
					Strings.isNullOrEmpty(pozycjaListyRazem.getNrKonta())) {
				
				bledy.add(new Komunikat(BRAK_NR_KONTA_OBCIAZENIE, odbiorca.getNazwiskoImie()));
			}
			if(pozycjaListyRazem.getIdObciazenia() == null &&
					Strings.isNullOrEmpty(pozycjaListyRazem.getNrKonta())) {
				
				bledy.add(new Komunikat(BRAK_NR_KONTA_ODBIORCA, odbiorca.getNazwiskoImie()));
			}
		}
	}

	@Override
	FormatEksportuListy getFormatEksportu() {
		return formatEksportuListy;
	}

	void setFormatEksportuListy(FormatEksportuListy formatEksportuListy) {
		this.formatEksportuListy = formatEksportuListy;
	}

}
