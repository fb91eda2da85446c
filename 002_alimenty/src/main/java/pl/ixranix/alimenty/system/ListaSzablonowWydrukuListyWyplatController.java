/*
 * Loads, once per view, all header and footer templates of the payout-list printout, plus a map of
 * the KOD_SPOSOBU_WYPLATY dictionary words, for the page to show side by side.
 */
package pl.ixranix.alimenty.system;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;

import org.omnifaces.cdi.ViewScoped;

import pl.ixranix.alimenty.dao.NaglowekStopkaDAO;
import pl.ixranix.alimenty.model.NaglowekStopka;
import pl.ixranix.alimenty.utils.SlownikUtils;

@Named
@ViewScoped
public class ListaSzablonowWydrukuListyWyplatController implements Serializable {

	private static final long serialVersionUID = 1L;

	@Inject
	private NaglowekStopkaDAO naglowekStopkaDAO;

	@Inject
	private SlownikUtils slownikUtils;

	@Getter
	private List<NaglowekStopka> szablonyWydruku;

	@Getter
	private Map<String, String> mapaSposobowWyplaty;

	@PostConstruct
	public void init() {
		szablonyWydruku = naglowekStopkaDAO.lista();
		// Built from the same dictionary that the payment-method list edits, so words added there
		// appear here only after this view is built again.
		mapaSposobowWyplaty = slownikUtils.mapaSlow("KOD_SPOSOBU_WYPLATY");
	}

}
