/*
 * Runs the hectare report for a date range. wykonajRaport stores the formatted dates and the
 * people returned by ZaswiadczenieDochodoweDAO in the session, then redirects to the creditor
 * report list page with otworzWynikHektary=true. A redirect starts a new request, so the session,
 * not the request, carries the data to that page.
 */
package pl.ixranix.alimenty.action.raporty.wierzyciel;

import java.util.Date;

import javax.inject.Inject;

import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.validation.Validate;

import pl.ixranix.alimenty.dao.ZaswiadczenieDochodoweDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.RaportException;
import pl.ixranix.alimenty.utils.DateUtils;

@UrlBinding("/RaportHektary.action")
public class RaportHektaryAction extends AbstractWierzycielRaportAction {

	@Inject
	private ZaswiadczenieDochodoweDAO zasDochodDAO;
	
	/**
	 * Required only when the wykonajRaport event runs; the inherited default handler stronaGlowna
	 * skips validation.
	 */
	@Validate(required=true,on="wykonajRaport")
	private Date dataOd;
	@Validate(required=true, on="wykonajRaport")
	private Date dataDo;
	
	@Override
	public Resolution wykonajRaport() throws RaportException, DAOException {
		if (dataOd != null) {
			context.setSessionAttribute("dataOd", DateUtils.format(dataOd));
		}
		if (dataDo != null) {
			context.setSessionAttribute("dataDo", DateUtils.format(dataDo));
		}
		context.setSessionAttribute("listaOsob", zasDochodDAO.znajdzZGospPoRokuPodatkuOdDo(dataOd, dataDo));
		return stronaGlowna().addParameter("otworzWynikHektary", new Object[]{"true"});
	}

	public Date getDataOd() {
		return dataOd;
	}

	public void setDataOd(Date dataOd) {
		this.dataOd = dataOd;
	}

	public Date getDataDo() {
		return dataDo;
	}

	public void setDataDo(Date dataDo) {
		this.dataDo = dataDo;
	}
	
}
