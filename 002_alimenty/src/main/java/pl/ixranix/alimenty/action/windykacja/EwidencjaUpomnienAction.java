/*
 * Searches reminders by two date ranges as a Stripes action. doFormatki shows the search form
 * without validation. For other events sprawdzDaty runs first, and ewidencja runs only when it
 * adds no errors. ewidencja passes the four dates to UpomnienieDAO.znajdz. On an empty result it
 * returns to the form with a not-found message; otherwise it stores the results and
 * pokazacRozbicie in the session and reopens the form with otworzWynik=true.
 */
package pl.ixranix.alimenty.action.windykacja;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.SimpleMessage;
import net.sourceforge.stripes.validation.SimpleError;
import net.sourceforge.stripes.validation.ValidationErrors;
import net.sourceforge.stripes.validation.ValidationMethod;

import pl.ixranix.alimenty.dao.UpomnienieDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.model.Upomnienie;

public class EwidencjaUpomnienAction extends GenericAction {

	@Inject
	private UpomnienieDAO upomnienieDAO;

	private Date dataDo;
	private Date dataOd;
	private Date dataZwrotkiOd;
	private Date dataZwrotkiDo;

	private Boolean pokazacRozbicie;

	@DontValidate
	public Resolution doFormatki() {
		return new ForwardResolution(
				"/jsp/upomnienie/ewidencjaFormatka.jsp");
	}

	@ValidationMethod
	public void sprawdzDaty(ValidationErrors errors) {
		if (dataOd == null && dataZwrotkiOd == null) {
			errors.addGlobalError(new SimpleError("Data od upomnienia lub data zwrotki  jest wymagana"));
		}

		if (dataOd != null && dataDo == null) {
			errors.add("dataDo", new SimpleError("Proszę uzupełnić datę do"));
		}

		if (dataZwrotkiOd != null && dataZwrotkiDo == null) {
			errors.add("dataZwrotkiDo", new SimpleError(
					"Proszę uzupełnic datę zwrotki do"));
		}
	}

	@DefaultHandler
	public Resolution ewidencja() throws DAOException {

		// All four keys are always put, so the DAO sees null for any date left empty.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("dataOd", dataOd);
		params.put("dataDo", dataDo);
		params.put("dataZwrotkiOd", dataZwrotkiOd);
		params.put("dataZwrotkiDo", dataZwrotkiDo);

		List<Upomnienie> upomnienia = upomnienieDAO.znajdz(params);

		// An empty result leaves any earlier session attributes untouched and only adds the
		// message.
		if (upomnienia.size() == 0) {
			context.getMessages().add(new SimpleMessage("Nie znaleziono upomnień."));
			return new ForwardResolution(
					"/jsp/upomnienie/ewidencjaFormatka.jsp");
		}

		// These are session attributes rather than request attributes, so the results outlive this
		// forward and stay available to later requests.
		context.setSessionAttribute("upomnienia", upomnienia);
		context.setSessionAttribute("pokazacRozbicie", pokazacRozbicie);

		return new ForwardResolution(
				"/jsp/upomnienie/ewidencjaFormatka.jsp").addParameter(
				"otworzWynik", "true");
	}

	public void setDataDo(Date dataDo) {
		this.dataDo = dataDo;
	}

	public Date getDataDo() {
		return dataDo;
	}

	public void setDataOd(Date dataOd) {
		this.dataOd = dataOd;
	}

	public Date getDataOd() {
		return dataOd;
	}

	public void setDataZwrotkiOd(Date dataZwrotkiOd) {
		this.dataZwrotkiOd = dataZwrotkiOd;
	}

	public Date getDataZwrotkiOd() {
		return dataZwrotkiOd;
	}

	public void setDataZwrotkiDo(Date dataZwrotkiDo) {
		this.dataZwrotkiDo = dataZwrotkiDo;
	}

	public Date getDataZwrotkiDo() {
		return dataZwrotkiDo;
	}

	public void setPokazacRozbicie(Boolean pokazacRozbicie) {
		this.pokazacRozbicie = pokazacRozbicie;
	}

	public Boolean getPokazacRozbicie() {
		return pokazacRozbicie;
	}

}
