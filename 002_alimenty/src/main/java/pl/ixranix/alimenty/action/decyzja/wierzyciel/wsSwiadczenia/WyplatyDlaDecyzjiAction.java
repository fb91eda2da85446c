/*
 * Stripes action that shows the payments made for one decision: listaWyplat asks DecyzjaDAO for
 * the payments of the bound idDecyzji and forwards them to the list JSP as the wyplaty request
 * attribute.
 */
package pl.ixranix.alimenty.action.decyzja.wierzyciel.wsSwiadczenia;

import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.integration.spring.SpringBean;

import pl.ixranix.alimenty.dao.DecyzjaDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;

public class WyplatyDlaDecyzjiAction extends GenericAction {
	
	@SpringBean private DecyzjaDAO decyzjaDAO;
	
	private Integer idDecyzji;
	
	@DontValidate public Resolution listaWyplat() throws DAOException {
		context.setRequestAttribute("wyplaty", decyzjaDAO.wyplatyDlaDecyzji(idDecyzji));
		return new ForwardResolution("/jsp/decyzja/listaWyplatDlaDecyzji.jsp");
	}
	
	public Integer getIdDecyzji() {
		return idDecyzji;
	}
	
	public void setIdDecyzji(Integer idDecyzji) {
		this.idDecyzji = idDecyzji;
	}

}
