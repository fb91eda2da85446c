/*
 * Stripes action at /Decyzja.action that lists the decisions of one person and opens the decision
 * form. Before binding for the edycja and zapisz events it loads the stored decision by the posted
 * decyzja.id. The decyzja field therefore already holds that record when the request parameters
 * are bound.
 */
package pl.ixranix.alimenty.action.decyzja.wierzyciel.wsSwiadczenia;

import java.sql.SQLException;
import java.util.List;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.integration.spring.SpringBean;

import org.apache.commons.lang.StringUtils;

import pl.ixranix.alimenty.dao.DecyzjaDAO;
import pl.ixranix.alimenty.dao.DziennikDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.utils.SlownikUtils;

@UrlBinding("/Decyzja.action")
public class DecyzjaAction extends GenericAction {

	@SpringBean private DecyzjaDAO decyzjaDAO;
	@SpringBean private DziennikDAO dziennikDAO;    
	@SpringBean private SlownikUtils slownikUtils;
	
	/**
	 * Runs before binding, so Stripes then writes the submitted decyzja fields onto the loaded
	 * object rather than onto a new one. A non-numeric id makes new Integer throw
	 * NumberFormatException, and an empty or missing id leaves decyzja null.
	 */
	@Before(stages = {LifecycleStage.BindingAndValidation})
	public void preBind() throws SQLException, NumberFormatException, DAOException{
		if(context.getEventName().equals("edycja") || context.getEventName().equals("zapisz")){
			String idDecyzji = context.getRequestParameter("decyzja.id");
			if(StringUtils.isNotEmpty(idDecyzji)){
				decyzja = decyzjaDAO.znajdzPoId(new Integer(idDecyzji));
			}
		}
	}
	
	private Osoba osoba;
	private Decyzja decyzja;
	
	/**
	 * Needs osoba bound from the request with its id set. The KOD_STATUSU_DECYZJI dictionary map
	 * is passed to the JSP alongside the list.
	 */
	public Resolution lista() throws DAOException{
		List<Decyzja> listaDecyzji = decyzjaDAO.listaDecyzjiWierzyciela(osoba.getId());
		context.setRequestAttribute("listaDecyzji", listaDecyzji);
		context.setRequestAttribute("mapaStatusow",slownikUtils.mapaSlow("KOD_STATUSU_DECYZJI"));
		return new ForwardResolution("/jsp/decyzja/listaDecyzji.jsp");
	}
	
	public Resolution dodaj(){
		return new ForwardResolution("/jsp/decyzja/decyzja.jsp");
	}


	public Osoba getOsoba() {
		return osoba;
	}


	public void setOsoba(Osoba osoba) {
		this.osoba = osoba;
	}


	public Decyzja getDecyzja() {
		return decyzja;
	}


	public void setDecyzja(Decyzja decyzja) {
		this.decyzja = decyzja;
	}

}
