/*
 * Lists every schedule definition and deletes one by id. The list is fetched from the mapper each
 * time the JSP reads listaDefinicji. After a delete, the action redirects to its own default
 * handler, so the page is rebuilt from the current data.
 */
package pl.ixranix.alimenty.action.system.definicjaHarmonogramu;

import java.util.List;

import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.integration.spring.SpringBean;

import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.mapper.DefinicjaHarmonogramuMapper;
import pl.ixranix.alimenty.model.DefinicjaHarmonogramu;
import pl.ixranix.alimenty.service.DefinicjaHarmonogramuService;

public class ListaDefinicjiAction extends GenericAction {

	@SpringBean
	private DefinicjaHarmonogramuMapper definicjaHarmonogramuMapper;
	@SpringBean
	private DefinicjaHarmonogramuService definicjaHarmonogramuService;

	/**
	 * Bound from the request parameter idDefinicji and used only by usunHarmonogram.
	 */
	private Integer idDefinicji;

	@DefaultHandler
	public Resolution lista() {
		return new ForwardResolution("/jsp/system/definicjaHarmonogramu/listaDefinicji.jsp");
	}

	public List<DefinicjaHarmonogramu> getListaDefinicji() {
		return definicjaHarmonogramuMapper.wszystkie();
	}

	/**
	 * Deletion reads only idDefinicji, so no form validation is run.
	 */
	@DontValidate
	public Resolution usunHarmonogram() {
		definicjaHarmonogramuService.skasuj(idDefinicji);
		return new RedirectResolution(ListaDefinicjiAction.class);
	}

	public void setIdDefinicji(Integer idDefinicji) {
		this.idDefinicji = idDefinicji;
	}

	public Integer getIdDefinicji() {
		return idDefinicji;
	}

}
