/*
 * Stripes action for a report of receivables repaid at the cash desk, queried through
 * RaportZarejestrowanychNaleznosciMapper. It can filter by a repayment-due range and a
 * payment-date range. The rows are stored in the session as "wynik" and the form is shown again
 * with pokazWynik=true.
 */
package pl.ixranix.alimenty.action.raporty;

import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;

import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericRaportAction;
import pl.ixranix.alimenty.generic.RaportException;
import pl.ixranix.alimenty.raporty.RaportZarejestrowanychNaleznosciMapper;
import pl.ixranix.alimenty.utils.DateUtils;

public class RaportNaleznosciSplataWKasieAction extends GenericRaportAction {

	/**
	 * All four bounds are optional and independent. For example, only dataWplatyOd may be given,
	 * so only that key reaches the mapper.
	 */
	public Date terminSplatyOd;
	public Date terminSplatyDo;
	public Date dataWplatyOd;
	public Date dataWplatyDo;

	@Inject
	private RaportZarejestrowanychNaleznosciMapper raportZarejestrowanychNaleznosciMapper;

	public Resolution doFormatki() {
		return new ForwardResolution("/jsp/raporty/raportNaleznosciSplataWKasieFormatka.jsp");
	}

	@Override
	public Resolution wykonajRaport() throws RaportException, DAOException, SQLException {
		// Each non-null date is stored as the string from DateUtils.format. Null dates are left
		// out of the map altogether.
		Map<String, Object> params = new HashMap<String, Object>();
		if (terminSplatyOd != null) {
			params.put("terminSplatyOd", DateUtils.format(terminSplatyOd));
		}
		if (terminSplatyDo != null) {
			params.put("terminSplatyDo", DateUtils.format(terminSplatyDo));
		}
		if (dataWplatyOd != null) {
			params.put("dataWplatyOd", DateUtils.format(dataWplatyOd));
		}
		if (dataWplatyDo != null) {
			params.put("dataWplatyDo", DateUtils.format(dataWplatyDo));
		}
		List<Map<String, Object>> wynik = raportZarejestrowanychNaleznosciMapper.naleznosciSplacaneWKasie(params);
		context.setSessionAttribute("wynik", wynik);
		return new ForwardResolution("/jsp/raporty/raportNaleznosciSplataWKasieFormatka.jsp").addParameter("pokazWynik", true);
	}
}
