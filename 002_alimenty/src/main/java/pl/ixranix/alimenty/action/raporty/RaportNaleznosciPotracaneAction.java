/*
 * Stripes action for a report of deducted receivables over an optional date range, read through
 * RaportZarejestrowanychNaleznosciMapper. The rows go into the session as "wynik" and the form
 * page is shown again with pokazWynik=true.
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

import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericRaportAction;
import pl.ixranix.alimenty.generic.RaportException;
import pl.ixranix.alimenty.raporty.RaportZarejestrowanychNaleznosciMapper;
import pl.ixranix.alimenty.utils.DateUtils;

public class RaportNaleznosciPotracaneAction extends GenericRaportAction {

	/**
	 * Public fields bound straight from the request; neither date is required.
	 */
	public Date dataOd;
	public Date dataDo;

	@Inject
	private RaportZarejestrowanychNaleznosciMapper raportZarejestrowanychNaleznosciMapper;

	@DontValidate
	public Resolution doFormatki() {
		return new ForwardResolution("/jsp/raporty/raportNaleznosciPotraceniaFormatka.jsp");
	}

	@Override
	public Resolution wykonajRaport() throws RaportException, DAOException, SQLException {
		// A bound is added only when it was given, and as the text from DateUtils.format rather
		// than a Date. An open bound is therefore an absent key, not a null value.
		Map<String, Object> params = new HashMap<String, Object>();
		if (dataOd != null) {
			params.put("dataOd", DateUtils.format(dataOd));
		}
		if (dataDo != null) {
			params.put("dataDo", DateUtils.format(dataDo));
		}
		List<Map<String, Object>> wynik = raportZarejestrowanychNaleznosciMapper.naleznosciPotracane(params);
		context.setSessionAttribute("wynik", wynik);
		return new ForwardResolution("/jsp/raporty/raportNaleznosciPotraceniaFormatka.jsp").addParameter("pokazWynik", true);
	}
}
