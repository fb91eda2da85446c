/*
 * Validates a list for the postal XML format by requiring only the source account number;
 * recipients are not checked.
 */
package pl.ixranix.alimenty.service.eksportlistywyplat;

import com.google.common.base.Strings;

import pl.ixranix.alimenty.utils.Komunikat;

public class EksporterListyWyplatPocztaPolska extends EksporterListyWyplat {

	@Override
	protected void waliduj() {
		if (Strings.isNullOrEmpty(getNumerKontaZKtoregoEksportujemy())) {
			bledy.add(new Komunikat("Podano błędny numer konta, z którego eksportować"));
		}
	}
	
	@Override
	FormatEksportuListy getFormatEksportu() {
		return FormatEksportuListy.POCZTAPOLSKAXML;
	}
	
}
