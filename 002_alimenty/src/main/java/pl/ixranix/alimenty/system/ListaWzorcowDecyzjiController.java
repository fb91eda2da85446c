/*
 * Lists decision templates from the mapper when the view is created and deletes a chosen one
 * through the service. After a delete, success or failure is stored as a flash message and the
 * page redirects to itself, which builds a new view and reads the list again.
 */
package pl.ixranix.alimenty.system;

import java.io.Serializable;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.mapper.WzorzecDecyzjiMapper;
import pl.ixranix.alimenty.model.WzorzecDecyzji;
import pl.ixranix.alimenty.system.service.WzorzecDecyzjiService;

@Named
@ViewScoped
@Log4j2
public class ListaWzorcowDecyzjiController implements Serializable {

	private static final long serialVersionUID = 1L;

	@Inject
	private WzorzecDecyzjiMapper wzorzecDecyzjiMapper;

	@Inject
	private WzorzecDecyzjiService wzorzecDecyzjiService;

	@Getter
	@Setter
	private List<WzorzecDecyzji> wzorceDecyzji;

	@PostConstruct
	public void init() {
		wzorceDecyzji = wzorzecDecyzjiMapper.listaWzorcow();
	}

	public String usun(WzorzecDecyzji wzorzecDecyzji) {
		try {
			wzorzecDecyzjiService.usun(wzorzecDecyzji);
			Messages.addFlashGlobalInfo("Wzorzec decyzji został usunięty");
		} catch (Exception e) {
			log.error(e, e);
			// Unlike the other list pages, the message leaves out the exception text; the details
			// go only to the log.
			Messages.addFlashGlobalError("Wystąpił błąd przy usuwaniu wzorca decyzji");
		}

		return "/jsf/system/wzorceDecyzji/listaWzorcowDecyzji.xhtml?faces-redirect=true";
	}
}
