/*
 * Validates a list for the prepaid-card format. The source account must be set, and every
 * recipient needs a prepaid card number. Each missing card adds one message naming the recipient.
 */
package pl.ixranix.alimenty.service.eksportlistywyplat;

import com.google.common.base.Strings;

import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.wydrukEksport.PozycjaListyRazem;
import pl.ixranix.alimenty.utils.Komunikat;

public class EksporterListyWyplatCitiBank extends EksporterListyWyplat {
    
	@Override
	protected void waliduj() {
		if (Strings.isNullOrEmpty(getNumerKontaZKtoregoEksportujemy())) {
			bledy.add(new Komunikat("Podano błędny numer konta, z którego eksportować"));
		}
		
		for (PozycjaListyRazem pozycjaListyRazem : pozycje) {
			Osoba odbiorca = pozycjaListyRazem.getOdbiorcaPrzelewu();
			if (Strings.isNullOrEmpty(odbiorca.getKartaPrzedplacona())) {
				bledy.add(new Komunikat("{0} nie ma przypisanego numeru karty", odbiorca.getNazwiskoImie()));
			}			
		}				
	}
	
	@Override
	FormatEksportuListy getFormatEksportu() {
		return FormatEksportuListy.CITYBANK;
	}
	
}
