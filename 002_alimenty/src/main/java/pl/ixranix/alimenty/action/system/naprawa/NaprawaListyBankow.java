/*
 * Gives codes to the NAZWY_BANKOW dictionary words that have none, numbering on from the highest
 * existing code, and then shows a confirmation page.
 */
package pl.ixranix.alimenty.action.system.naprawa;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.integration.spring.SpringBean;

import pl.ixranix.alimenty.dao.SlowoDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.model.Slowo;
import pl.ixranix.alimenty.model.comparator.SlowoComparator;

@UrlBinding(value = "/NaprawaListyBankow.action")
public class NaprawaListyBankow extends GenericAction {

	@SpringBean
	private SlowoDAO slowoDAO;

	public Resolution naprawListeBankow() throws DAOException {
		Comparator<Slowo> cmpKod = new SlowoComparator();
		List<Slowo> listaBankow = slowoDAO.znajdzSlowaDlaSlownika("NAZWY_BANKOW");
		// The code of the word the comparator ranks highest must parse as an integer. A null code
		// starts numbering at 0, and an empty list makes Collections.max throw.
		String maksKod = Collections.max(listaBankow, cmpKod).getKod();
		Integer nowyKod = (maksKod != null) ? Integer.valueOf(maksKod).intValue() + 1 : 0;

		for (Slowo tmp: listaBankow) {
			// The counter advances for every bank, including banks that already have a code. With
			// a maximum of "012", a coded bank followed by an uncoded one leaves the second with
			// "014".
			String kod = String.format("%03d", nowyKod++);
			if(tmp.getKod() == null){
				tmp.setKod(kod);
			}
			slowoDAO.aktualizujKod(tmp);
		}
		context.setRequestAttribute("komunikat", "Lista banków została naprawiona");
		return new ForwardResolution("/jsp/komunikat.jsp");
	}
}
