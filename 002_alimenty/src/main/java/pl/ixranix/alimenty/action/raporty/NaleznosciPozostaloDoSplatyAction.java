/*
 * Produces a report of creditors and the debt each has left to pay on a chosen date. doFormatki
 * shows the empty form. wykonajRaport queries matching creditors through a named MyBatis
 * statement, computes each one's debt and adds it to that row. The rows go into the session for
 * the form page, which is shown again with pokazWynik set.
 */
package pl.ixranix.alimenty.action.raporty;

import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.validation.Validate;

import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.dao.DecyzjaWsNaleznosciDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericRaportAction;
import pl.ixranix.alimenty.generic.RaportException;
import pl.ixranix.alimenty.utils.time.JavaLocalDate;
import pl.ixranix.alimenty.wierzyciel.naleznosci.KalkulatorZadluzeniaWierzyciela;

public class NaleznosciPozostaloDoSplatyAction extends GenericRaportAction {

	public String nazwisko;
	public String imie;
	@Validate(required = true)
	public Date stanNaDzien;

	@Inject
	private SqlSession sqlSession;

	@Inject
	private KalkulatorZadluzeniaWierzyciela KalkulatorZadluzeniaWierzyciela;

	@Inject
	private DecyzjaWsNaleznosciDAO decyzjaWsNaleznosciDAO;

	@Inject
	private OsobaDAO osobaDAO;

	@DontValidate
	public Resolution doFormatki() {
		return new ForwardResolution("/jsp/raporty/raportNaleznosciPozostaloFormatka.jsp");
	}

	@Override
	public Resolution wykonajRaport() throws RaportException, DAOException, SQLException {

		Map<String, Object> params = new HashMap<>();
		if (nazwisko != null) {
			// Filters are optional. Each given one is lowercased and gets % appended as a prefix
			// pattern, so "Kowal" becomes "kowal%"; a null filter leaves its key out of the map.
			params.put("nazwisko", nazwisko.toLowerCase() + "%");
		}
		if (imie != null) {
			params.put("imie", imie.toLowerCase() + "%");
		}
		List<Map<String, Object>> wynik = sqlSession.selectList("raportZarejestrowanychNaleznosci.ileDoSplaty", params);
		for (Map<String, Object> tmp : wynik) {
			// Each row's ID is expected to be an Integer creditor id. The creditor is loaded
			// separately for every row, so a long result means one lookup and one debt calculation
			// per row.
			Integer idWierzyciela =  (Integer) tmp.get("ID");
			tmp.put("dlug", KalkulatorZadluzeniaWierzyciela.policzZadluzenie(osobaDAO.znajdzPoId(idWierzyciela), JavaLocalDate.from(stanNaDzien)));
		}
		// Stored in the session rather than the request, so the rows remain available to later
		// requests until replaced by the next run.
		context.setSessionAttribute("wynik", wynik);

		return new ForwardResolution("/jsp/raporty/raportNaleznosciPozostaloFormatka.jsp").addParameter("pokazWynik", true);
	}

	public void setDecyzjaWsNaleznosciDAO(DecyzjaWsNaleznosciDAO decyzjaWsNaleznosciDAO) {
		this.decyzjaWsNaleznosciDAO = decyzjaWsNaleznosciDAO;
	}

}
