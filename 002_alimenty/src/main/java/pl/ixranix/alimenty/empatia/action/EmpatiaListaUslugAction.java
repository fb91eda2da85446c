/*
 * Stripes action bound to /EmpatiaListaUslug.action. Its default event forwards to the services
 * JSP. usluga, idWniosku and idOsoby are bound by Stripes from request parameters, and the JSP
 * reads them through the getters.
 */
package pl.ixranix.alimenty.empatia.action;

import javax.inject.Inject;

import lombok.Getter;
import lombok.Setter;

import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.UrlBinding;

import pl.ixranix.alimenty.empatia.model.enums.Usluga;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.mapper.DaneUzytkownikaMapper;
import pl.ixranix.alimenty.utils.SlownikUtils;

@UrlBinding("/EmpatiaListaUslug.action")
public class EmpatiaListaUslugAction extends GenericAction {
	
	@Inject
	private DaneUzytkownikaMapper daneUzytkownikaMapper;

	@Inject
	private SlownikUtils slownikUtils;
	
	@Getter @Setter
	private Usluga usluga;
	
	@Getter @Setter
	private Integer idWniosku;
	
	@Getter @Setter
	private Integer idOsoby;
	
	/**
	 * Runs when the request names no event. It forwards rather than redirects, so the bound
	 * properties are still there for the JSP.
	 */
	@DefaultHandler
	public Resolution lista() {
		return new ForwardResolution("/jsp/empatia/uslugi.jsp");
	}

}
