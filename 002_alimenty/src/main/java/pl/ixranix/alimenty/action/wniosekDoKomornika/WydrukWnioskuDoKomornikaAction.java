/*
 * Shows the printout of one WniosekDoKomornika on the decision printout page. Text already stored
 * for the application is preferred; only when none is found does the dedicated service produce a
 * new one. idWnioskuDoKomornika is required, so Stripes validation stops the request before drukuj
 * runs if it is missing.
 */
package pl.ixranix.alimenty.action.wniosekDoKomornika;

import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.integration.spring.SpringBean;
import net.sourceforge.stripes.validation.Validate;

import pl.ixranix.alimenty.dao.SzablonWydrukuDAO;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.generic.WydrukZSzablonuException;
import pl.ixranix.alimenty.mapper.WniosekDoKomornikaMapper;
import pl.ixranix.alimenty.service.WydrukService;
import pl.ixranix.alimenty.service.WydrukWnioskuDoKomornikaService;

public class WydrukWnioskuDoKomornikaAction extends GenericAction {

	@SpringBean
	private WydrukWnioskuDoKomornikaService wydrukWnioskuDoKomornikaService;

	@SpringBean
	private SzablonWydrukuDAO szablonWydrukuDAO;

	@SpringBean
	private WniosekDoKomornikaMapper wniosekDoKomornikaMapper;

	@SpringBean
	private WydrukService wydrukService;

	@Validate(required = true)
	private Integer idWnioskuDoKomornika;

	@DefaultHandler
	public Resolution drukuj() throws WydrukZSzablonuException {
		context.setRequestAttribute("wydruk", pobierzWydruk());
		return new ForwardResolution("/jsp/decyzja/wydrukDecyzji.jsp");
	}

	private String pobierzWydruk() {
		String wydruk = wydrukService.znajdzWydrukDlaWnioskuDoKomornika(idWnioskuDoKomornika);
		// Only null triggers generation; a stored empty string is shown as it is.
		if (wydruk != null) {
			return wydruk;
		}
		return wydrukWnioskuDoKomornikaService.pobierzWydruk(idWnioskuDoKomornika);
	}

	public void setIdWnioskuDoKomornika(Integer idWnioskuDoKomornika) {
		this.idWnioskuDoKomornika = idWnioskuDoKomornika;
	}

	public Integer getIdWnioskuDoKomornika() {
		return idWnioskuDoKomornika;
	}

}
