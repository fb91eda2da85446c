/*
 * Lists, adds, edits, saves and deletes decision templates through WzorzecDecyzjiMapper at
 * /WzorzecDecyzji.action. For "zapisz" and "edycja", preBind loads the stored template by id
 * before binding, so the form edits that record. zapisz inserts when there is no id and updates
 * otherwise, writes a history line with the user's login and group, and redirects to lista.
 */
package pl.ixranix.alimenty.action.system;

import java.util.List;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.integration.spring.SpringBean;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;

import org.apache.commons.lang.StringUtils;

import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.mapper.WzorzecDecyzjiMapper;
import pl.ixranix.alimenty.model.WzorzecDecyzji;

@UrlBinding("/WzorzecDecyzji.action")
public class WzorzecDecyzjiAction extends GenericAction {

	@SpringBean
	private WzorzecDecyzjiMapper wzorzecDecyzjiMapper;
	
	/**
	 * Required only for zapisz, so lista, dodaj and edycja run without these checks.
	 */
	@ValidateNestedProperties({
		@Validate(on="zapisz", field="nazwa", required=true),
		@Validate(on="zapisz", field="typWzorca", required=true)
	})
	private WzorzecDecyzji wzorzecDecyzji;
	
	@Before(stages=LifecycleStage.BindingAndValidation)
	public void preBind() throws DAOException {
		// Other events, such as usun, get no preload and work only with the fields bound from the
		// request, which for usun means the id.
		if(context.getEventName().equals("zapisz") || context.getEventName().equals("edycja")){
			String idWzorca= context.getRequestParameter("wzorzecDecyzji.id");
			if (StringUtils.isNotEmpty(idWzorca)) {
				wzorzecDecyzji = wzorzecDecyzjiMapper.znajdzPoId(Integer.valueOf(idWzorca));
			} 
		}
	}
	
	/**
	 * The list is passed to the JSP as request attribute "listaWzorcow".
	 */
	public Resolution lista() throws DAOException {
		List<WzorzecDecyzji> listaWzorcow = wzorzecDecyzjiMapper.listaWzorcow();
		context.setRequestAttribute("listaWzorcow", listaWzorcow);
		return new ForwardResolution("/jsp/system/listaWzorcowDecyzji.jsp");
	}
	
	public Resolution dodaj() {
		return new ForwardResolution("/jsp/system/wzorzecDecyzji.jsp");
	}
	
	/**
	 * Shares the form with dodaj; the template it shows comes from preBind.
	 */
	public Resolution edycja()  {
		return new ForwardResolution("/jsp/system/wzorzecDecyzji.jsp");
	}
	
	public Resolution zapisz() throws DAOException {
		if (wzorzecDecyzji.getId() == null) {
			wzorzecDecyzjiMapper.wstaw(wzorzecDecyzji);
			getHistoriaLog().info("Dodanie wzorca decyzji : *" 
					+ wzorzecDecyzji.getNazwa() + "* przez użytkownika: *"
					+ getContext().getPracownik().getLogin() + "*, należącego do grupy: *"
					+ getContext().getPracownik().getGrupa() + "*");
		} else {
			wzorzecDecyzjiMapper.aktualizuj(wzorzecDecyzji);
			getHistoriaLog().info("Aktualizacja wzorca decyzji : *" 
					+ wzorzecDecyzji.getNazwa()+ "* przez użytkownika: *"
					+ getContext().getPracownik().getLogin() + "*, należącego do grupy: *"
					+ getContext().getPracownik().getGrupa() + "*");
		} 
		// The bare "lista" parameter selects the lista event after the redirect.
		return new RedirectResolution("/WzorzecDecyzji.action").addParameter("lista");
	}
	
	@DontValidate
	public Resolution usun() {
		try {
			wzorzecDecyzjiMapper.skasuj(wzorzecDecyzji.getId());
			context.dodajWiadomosc("Wzorzec decyzji został skasowany");
		} catch (Exception e) {
			context.dodajBlad("Nie udało się usunąć wzorca decyzji");
		}
		return new RedirectResolution(getClass(), "lista");
	}
	
	public void setWzorzecDecyzji(WzorzecDecyzji wzorzecDecyzji) {
		this.wzorzecDecyzji = wzorzecDecyzji;
	}
	
	public WzorzecDecyzji getWzorzecDecyzji() {
		return wzorzecDecyzji;
	}
	
}
