/*
 * Runs the paid-benefits report from a filter form. Stripes binds the date range, report version,
 * status map and payment-method checkbox map, and WalidujDrugiKrok checks them. wykonajRaport then
 * turns the maps into lists of ticked keys and calls one of three PozycjaListyDAO queries, chosen
 * by wersjaRaportu. The result is put in the session, and the request is forwarded to the same
 * form JSP with parameters that name the result page.
 */
package pl.ixranix.alimenty.action.raporty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.validation.DateTypeConverter;
import net.sourceforge.stripes.validation.LocalizableError;
import net.sourceforge.stripes.validation.SimpleError;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidationErrors;
import net.sourceforge.stripes.validation.ValidationMethod;

import pl.ixranix.alimenty.dao.PozycjaListyDAO;
import pl.ixranix.alimenty.dao.SlowoDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericRaportAction;
import pl.ixranix.alimenty.generic.RaportException;
import pl.ixranix.alimenty.model.Slowo;

@UrlBinding("/RaportWyplaconychSwiadczenFA.action")
public class RaportyWyplaconychSwiadczenFAAction extends GenericRaportAction {
    
	@Inject
	private PozycjaListyDAO pozycjaListyDAO;
        @Inject
        private SlowoDAO slowoDAO;
	
	/**
	 * Both dates are required on every validated event and are parsed with DateTypeConverter;
	 * doFormatki skips these checks.
	 */
	@Validate(required=true,converter=DateTypeConverter.class)
	private Date dataOdLista;
	@Validate(required=true,converter=DateTypeConverter.class)
	private Date dataDoLista;
	/**
	 * Defaults to 1 when the request sends no value. 1 selects
	 * raportListaWyplacZaliczekWgDluznika, 3 selects
	 * raportPozycjiWyplatWierzycielDluznikUprawniony, and any other value selects
	 * raportPozycjiWyplatTylkoWierzyciel.
	 */
	private Integer wersjaRaportu = 1;
	
	/**
	 * Maps each status key to its ticked flag. The key "zrealizowana" is kept apart from the
	 * others and reaches the DAO as a separate boolean.
	 */
	@Validate(required=true)
	private Map<String, Boolean> statusPozycjiListy;
	/**
	 * Optional. When it is not bound, the DAO gets an empty payment-method list.
	 */
	private Map<String, Boolean> sposobyRealizacjiListy;
	/**
	 * Passed to the version-1 query and kept in the session; it is required only when
	 * wersjaRaportu is 1.
	 */
	private Integer grupowac;
	
	/**
	 * By default Stripes calls this only when the field checks found no errors, so both dates are
	 * non-null here. Equal dates pass, which allows a one-day range; a To date before the From
	 * date adds an error on dataDoLista.
	 */
	@ValidationMethod(on="wykonajRaport")
	public void WalidujDrugiKrok(ValidationErrors errors) {
		if (dataDoLista.before(dataOdLista)) {
			errors.add("dataDoLista", new LocalizableError("raporty.dataDoWczesniejszaNizDataOd"));
		}
		if (wersjaRaportu.equals(1)) {
			if (grupowac == null) {
				errors.add("grupowac", new SimpleError("Wybierz dane po których grupować"));
			}
		}
	}

	@DontValidate
	public Resolution doFormatki() {
		return new ForwardResolution("/jsp/raporty/raportWyplaconychSwiadczenFormatka.jsp");
	}
	
	/**
	 * As the default handler, a request with no event name runs the report and goes through
	 * validation.
	 */
	@Override
	@DefaultHandler
	public Resolution wykonajRaport() throws RaportException, DAOException {
		boolean zrealizowana = false;
		// For example, {zrealizowana=true, A=true, B=false} gives zrealizowana=true and
		// statusy=[A]. The zrealizowana key never enters statusy, and keys whose value is false or
		// null are dropped.
		List<String> statusy = new ArrayList<String>(1);
		for (String klucz : statusPozycjiListy.keySet()) {
			if ("zrealizowana".equals(klucz)
					&& statusPozycjiListy.get("zrealizowana")!=null
					&& statusPozycjiListy.get("zrealizowana")) {
				zrealizowana = true;
			}
			else {
				if (!("zrealizowana".equals(klucz)
					|| statusPozycjiListy.get(klucz)==null
					|| !statusPozycjiListy.get(klucz))) {
					statusy.add(klucz);
				}
			}
		}
		// Collects the payment-method keys whose value is true, in the map's iteration order.
		List<String> sposobyRealizacji = new ArrayList<String>();
		if (getSposobyRealizacjiListy()!=null) {
			for (String klucz : getSposobyRealizacjiListy().keySet()) {
				if (sposobyRealizacjiListy.get(klucz)!=null
						&& sposobyRealizacjiListy.get(klucz)) {
					sposobyRealizacji.add(klucz);
				}
			}
		}
		
		if (statusPozycjiListy.get("zrealizowana")!=null
				&& statusPozycjiListy.get("zrealizowana")) {
			zrealizowana = true;
		}
		
		
		// Session attributes outlive this forward, unlike request attributes, and each run
		// overwrites the previous wynik. Version 1 also stores grupowac next to the result.
		if (wersjaRaportu.equals(1)) {
			context.setSessionAttribute("grupowac", grupowac);
			context.setSessionAttribute("wynik", pozycjaListyDAO.raportListaWyplacZaliczekWgDluznika(dataOdLista, dataDoLista, zrealizowana, statusy, grupowac, sposobyRealizacji));
			
			return new ForwardResolution("/jsp/raporty/raportWyplaconychSwiadczenFormatka.jsp")
				.addParameter("otworzWynik", true)
				.addParameter("strona", 
								"/alimenty/jsp/raporty/raportWyplaconychSwiadczenWynik.jsp");
		}
		// Version 3 also stores wersja in the session. Version 3 and the fallback branch both
		// point strona at the same Wynik2 page but use different queries.
		if (wersjaRaportu.equals(3)) {
			context.setSessionAttribute("wynik",
                            pozycjaListyDAO.raportPozycjiWyplatWierzycielDluznikUprawniony(dataOdLista, dataDoLista, zrealizowana, statusy, sposobyRealizacji));
                        context.setSessionAttribute("wersja", wersjaRaportu);
			return new ForwardResolution("/jsp/raporty/raportWyplaconychSwiadczenFormatka.jsp")
				.addParameter("otworzWynik", true)
				.addParameter("strona", 
								"/alimenty/jsp/raporty/raportWyplaconychSwiadczenFAWynik2.jsp");
		}
		else {
			context.setSessionAttribute("wynik",
                            pozycjaListyDAO.raportPozycjiWyplatTylkoWierzyciel(dataOdLista, dataDoLista, zrealizowana, statusy, sposobyRealizacji));
			return new ForwardResolution("/jsp/raporty/raportWyplaconychSwiadczenFormatka.jsp")
				.addParameter("otworzWynik", true)
				.addParameter("strona", 
								"/alimenty/jsp/raporty/raportWyplaconychSwiadczenFAWynik2.jsp");
		}
	}
        
	public Date getDataDoLista() {
		return dataDoLista;
	}

	public void setDataDoLista(Date dataDoLista) {
		this.dataDoLista = dataDoLista;
	}

	
	public Date getDataOdLista() {
		return dataOdLista;
	}

	public void setDataOdLista(Date dataOdLista) {
		this.dataOdLista = dataOdLista;
	}

	public Map<String, Boolean> getStatusPozycjiListy() {
		return statusPozycjiListy;
	}

	public void setStatusPozycjiListy(Map<String, Boolean> statusPozycjiListy) {
		this.statusPozycjiListy = statusPozycjiListy;
	}

	public Integer getGrupowac() {
		return grupowac;
	}

	public void setGrupowac(Integer grupowac) {
		this.grupowac = grupowac;
	}

	public Integer getWersjaRaportu() {
		return wersjaRaportu;
	}

	public void setWersjaRaportu(Integer wersjaRaportu) {
		this.wersjaRaportu = wersjaRaportu;
	}
        
        /**
         * Runs the dictionary query for KOD_SPOSOBU_WYPLATY on every call; the action caches
         * nothing.
         */
        public List<Slowo> getSposobyRealizacji() throws DAOException {
            return slowoDAO.znajdzSlowaDlaSlownika("KOD_SPOSOBU_WYPLATY");
        }

	public Map<String, Boolean> getSposobyRealizacjiListy() {
		return sposobyRealizacjiListy;
	}

	public void setSposobyRealizacjiListy(Map<String, Boolean> sposobyRealizacjiListy) {
		this.sposobyRealizacjiListy = sposobyRealizacjiListy;
	}
}
