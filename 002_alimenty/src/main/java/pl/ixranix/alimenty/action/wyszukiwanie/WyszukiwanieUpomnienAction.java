/*
 * Runs the reminder search. Stripes binds the optional criteria to the fields below. szukaj copies
 * only the filled-in criteria into a parameter map and runs a MyBatis select with that map through
 * the injected SqlSession. It then forwards the rows to the list page. When no criterion is set,
 * the query is not run and the form page is shown again with a global error. doFormularza opens
 * the criteria form, and getSzablonyWydruku supplies the print templates of the reminder type from
 * SzablonWydrukuDAO.
 */
package pl.ixranix.alimenty.action.wyszukiwanie;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.integration.spring.SpringBean;
import net.sourceforge.stripes.validation.SimpleError;

import org.apache.commons.lang3.StringUtils;
import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.dao.SzablonWydrukuDAO;
import pl.ixranix.alimenty.model.SzablonWydruku;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.model.enums.TypWzorca;

public class WyszukiwanieUpomnienAction extends AbstractWyszukiwanieAction {

	/**
	 * Injected by Stripes from the Spring context; szukaj calls the mapped statement by its id
	 * through it.
	 */
	@SpringBean
	private SqlSession sqlSession;
	
	@SpringBean
	private SzablonWydrukuDAO szablonWydrukuDAO;
	
	private String numerUpomnienia;
	
	private Date dataWystawieniaUpomnieniaOd;
	
	private Date dataWystawieniaUpomnieniaDo;
	
	/**
	 * Selected template ids; an empty array counts as no selection and adds no criterion.
	 */
	private Integer szablonWydrukuUpomnienia[];
		
	/**
	 * Lower and upper bounds of the reminder amount; each bound is sent only when set, so one
	 * bound alone is allowed.
	 */
	private Double kwotaUpomnieniaOd;
	
	private Double kwotaUpomnieniaDo;
	
	private String nazwiskoDluznika;
	
	private String imieDluznika;
	
	/**
	 * Chosen benefit periods; the array itself is passed to the query when it is non-empty.
	 */
	private OkresSwiadczeniowy[] okresSwiadczeniowy;

	/*
	 * (non-Javadoc)
	 * 
	 * @see pl.ixranix.alimenty.action.wyszukiwanie.AbstractWyszukiwanieAction
	 * #
	 * szukaj()
	 */
	@Override
	@DefaultHandler
	public Resolution szukaj() {
		// A key is added only for a criterion the user filled in, so the mapped statement sees a
		// missing key rather than a null value.
		Map<String, Object> params = new HashMap<>();
		if (StringUtils.isNotEmpty(numerUpomnienia)) {
			// The text gets a trailing % and is lowercased as a whole, e.g. "UP/7" becomes
			// "up/7%". An empty string is skipped, but a string of spaces passes isNotEmpty.
			params.put("numerUpomnienia", StringUtils.lowerCase(numerUpomnienia + "%"));
		}
		if (dataWystawieniaUpomnieniaOd != null) {
			params.put("dataWystawieniaUpomnieniaOd", dataWystawieniaUpomnieniaOd);
		}
		if (dataWystawieniaUpomnieniaDo != null) {
			params.put("dataWystawieniaUpomnieniaDo", dataWystawieniaUpomnieniaDo);
		}

		if (szablonWydrukuUpomnienia != null && szablonWydrukuUpomnienia.length > 0) {
			params.put("szablonWydrukuUpomnienia", szablonWydrukuUpomnienia);
		}
		
		if (kwotaUpomnieniaOd != null) {
			params.put("kwotaUpomnieniaOd", kwotaUpomnieniaOd);
		}
		if (kwotaUpomnieniaDo != null) {
			params.put("kwotaUpomnieniaDo", kwotaUpomnieniaDo);
		}
		// Surname and first name get the same treatment: trailing % and lowercase, e.g. "Nowak"
		// becomes "nowak%".
		if (StringUtils.isNotEmpty(nazwiskoDluznika)) {
			params.put("nazwiskoDluznika", StringUtils.lowerCase(nazwiskoDluznika + "%"));
		}
		if (StringUtils.isNotEmpty(imieDluznika)) {
			params.put("imieDluznika", StringUtils.lowerCase(imieDluznika + "%"));
		}		
		if (okresSwiadczeniowy != null && okresSwiadczeniowy.length > 0) {
			params.put("okresSwiadczeniowy", okresSwiadczeniowy);
		}
		// If no key was added, e.g. every field was left empty, a global error is recorded and the
		// source page is redisplayed.
		if (params.values() == null || params.values().isEmpty()) {
			context.getValidationErrors().addGlobalError(new SimpleError("Proszę wpisać kryteria wyszukiwania."));
			return context.getSourcePageResolution();
		}
		// The result list is exposed as the request attribute wynikUpomnienia for the forwarded
		// list JSP.
		context.setRequestAttribute("wynikUpomnienia", sqlSession.selectList("wyszukiwanieUpomnien.znajdzUpomnienia", params));
		return new ForwardResolution("/jsp/wyszukiwanie/upomnienie/listaUpomnien.jsp");
	}
	
	  public Resolution doFormularza() {
		    return new ForwardResolution("/jsp/wyszukiwanie/upomnienie/kryteriumUpomnienia.jsp");
		  }
     /**
      * Queries the DAO on each call, restricted to the UPOMNIENIE template type; nothing is cached
      * here.
      */
     public List<SzablonWydruku> getSzablonyWydruku() {
		return szablonWydrukuDAO.listaSzablonowByTyp(TypWzorca.UPOMNIENIE);
	}  

	/**
	 * @return the numerUpomnienia
	 */
	public String getNumerUpomnienia() {
		return numerUpomnienia;
	}

	/**
	 * @param numerUpomnienia
	 *            the numerUpomnienia to set
	 */
	public void setNumerUpomnienia(String numerUpomnienia) {
		this.numerUpomnienia = numerUpomnienia;
	}
	
	/**
	 * @return the dataWystawieniaUpomnieniaOd
	 */
	public Date getDataWystawieniaUpomnieniaOd() {
		return dataWystawieniaUpomnieniaOd;
	}
	
	/**
	 * @param dataWystawieniaUpomnieniaOd
	 *            the dataWystawieniaUpomnieniaOd to set
	 */
	public void setDataWystawieniaUpomnieniaOd(Date dataWystawieniaUpomnieniaOd) {
		this.dataWystawieniaUpomnieniaOd = dataWystawieniaUpomnieniaOd;
	}
	
	/**
	 * @return the dataWystawieniaUpomnieniaDo
	 */
	public Date getDataWystawieniaUpomnieniaDo() {
		return dataWystawieniaUpomnieniaDo;
	}
	
	/**
	 * @param dataWystawieniaUpomnieniaDo
	 *            the dataWystawieniaUpomnieniaDo to set
	 */
	public void setDataWystawieniaUpomnieniaDo(Date dataWystawieniaUpomnieniaDo) {
		this.dataWystawieniaUpomnieniaDo = dataWystawieniaUpomnieniaDo;
	}
	
	/**
	 * @return the szablonWydrukuUpomnienia
	 */
	public Integer[] getSzablonWydrukuUpomnienia() {
		return szablonWydrukuUpomnienia;
	}


	/**
	 * @param szablonWydrukuUpomnienia
	 *            the szablonWydrukuUpomnienia to set
	 */
	public void setSzablonWydrukuUpomnienia(Integer[] szablonWydrukuUpomnienia) {
		// Stores the bound array reference as given.
		this.szablonWydrukuUpomnienia = szablonWydrukuUpomnienia;
	}

	
	/**
	 * @return the kwotaUpomnieniaOd
	 */	
	
	public Double getKwotaUpomnieniaOd() {
		return kwotaUpomnieniaOd;
	}
	
	/**
	 * @param kwotaUpomnieniaOd
	 *            the kwotaUpomnieniaOd to set
	 */
	public void setKwotaUpomnieniaOd(Double kwotaUpomnieniaOd) {
		this.kwotaUpomnieniaOd = kwotaUpomnieniaOd;
	}
	
	/**
	 * @return the kwotaUpomnieniaDo
	 */
	
	  public Double getKwotaUpomnieniaDo() {
		return kwotaUpomnieniaDo;
	}
	
	/**
	 * @param kwotaUpomnieniaDo
	 *          the kwotaUpomnieniaDo to set
	 */
	public void setKwotaUpomnieniaDo(Double kwotaUpomnieniaDo) {
		this.kwotaUpomnieniaDo = kwotaUpomnieniaDo;
	}
	
	/**
	 * @return the nazwiskoDluznika
	 */

	  public String getNazwiskoDluznika() {
			return nazwiskoDluznika;
		}
	 
		/**
		 * @param nazwiskoDluznika
		 *          the nazwiskoDluznika to set
		 */	
	public void setNazwiskoDluznika(String nazwiskoDluznika) {
		this.nazwiskoDluznika = nazwiskoDluznika;
	}	

	/**
	 * @return the imieDluznika
	 */
	public String getImieDluznika() {
		return imieDluznika;
	}

	/**
	 * @param imieDluznika
	 *          the imieDluznika to set
	 */
	public void setImieDluznika(String imieDluznika) {
		this.imieDluznika = imieDluznika;
	}
	
	/**
	 * @return the okresSwiadczeniowy
	 */
	public OkresSwiadczeniowy[] getOkresSwiadczeniowy() {
		return okresSwiadczeniowy;
	}

	/**
	 * @param okresSwiadczeniowy
	 *          the okresSwiadczeniowy to set
	 */	
	public void setOkresSwiadczeniowy(OkresSwiadczeniowy[] okresSwiadczeniowy) {
		this.okresSwiadczeniowy = okresSwiadczeniowy;
	}		
}
