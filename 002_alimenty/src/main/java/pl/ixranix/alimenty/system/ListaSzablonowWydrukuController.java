/*
 * Lists the print templates through the mapper when the view is created, and deletes a chosen one
 * through the service, then redirects back so the list is read again.
 */
package pl.ixranix.alimenty.system;

import java.io.Serializable;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;

import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.mapper.SzablonWydrukuMapper;
import pl.ixranix.alimenty.model.SzablonWydruku;
import pl.ixranix.alimenty.system.service.SzablonWydrukuService;

@Named
@ViewScoped
public class ListaSzablonowWydrukuController implements Serializable {

	private static final long serialVersionUID = 1L;

	@Inject
	private SzablonWydrukuMapper szablonWydrukuMapper;

	@Inject
	private SzablonWydrukuService szablonWydrukuService;

	@Getter
	private List<SzablonWydruku> szablony;

	@PostConstruct
	public void init() {
		szablony = szablonWydrukuMapper.listaSzablonow(null);
	}

	public String usun(SzablonWydruku szablonWydruku) {
		try {
			szablonWydrukuService.usun(szablonWydruku);
			Messages.addFlashGlobalInfo("Szablon wydruku został usunięty");
		} catch (Exception e) {
			// Every exception from usun gets this single in-use message, and the exception itself
			// is not logged.
			Messages.addFlashGlobalError("Nie można usunąć szablonu wydruku, gdyż jest on już wykorzystywany");
		}
		// Flash messages survive this redirect, and the new view reads the template list again in
		// init.
		return "/jsf/system/szablonyWydruku/listaSzablonowWydruku.xhtml?faces-redirect=true";
	}
}
