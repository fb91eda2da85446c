/*
 * Edits one FTL print block. A new block is created from the typWzorca request parameter, while an
 * existing block comes in as the blokFtlWydruku parameter and has its print variables loaded.
 * zapisz saves through the service and always redirects to the block list, filtered by the block's
 * template type. usunZmiennaZBloku detaches a variable and reloads the list.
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

import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.dao.ZmienneWydrukuDAO;
import pl.ixranix.alimenty.model.BlokiFtlWydruku;
import pl.ixranix.alimenty.model.ZmienneWydruku;
import pl.ixranix.alimenty.model.enums.TypWzorca;
import pl.ixranix.alimenty.system.service.BlokiFtlWydrukuService;

@Named
@ViewScoped
@Log4j2
public class BlokFtlWydrukuController implements Serializable {
	private static final long serialVersionUID = 1L;

	@Inject private BlokiFtlWydrukuService blokiFtlWydrukuService;
	@Inject private ZmienneWydrukuDAO zmienneWydrukuDAO;

	@Inject
	@Param
	@Getter @Setter private Integer typWzorca;

	@Inject
	@Param
	@Getter @Setter private BlokiFtlWydruku blokFtlWydruku;

	/**
	 * This stays null for a new block, because init loads it only for an existing one.
	 */
	@Getter private List<ZmienneWydruku> zmienneBlokuFtl;

	@PostConstruct
	public void init() {
		// A new block has no id yet, so no variables are looked up. Its template type comes from
		// the integer parameter.
		if (blokFtlWydruku == null) {
			blokFtlWydruku = new BlokiFtlWydruku();
			blokFtlWydruku.setTypWzorca(TypWzorca.getEnumByValue(typWzorca));
		} else {
			pobierzZmienneBloku();
		}
	}

	public String zapisz() {
		try {
			blokiFtlWydrukuService.zapisz(blokFtlWydruku);
			Messages.addFlashGlobalInfo("Blok FTL wydruku został zapisany");
		} catch (Exception e) {
			log.error(e, e);
			Messages.addFlashGlobalError("Wystąpił błąd przy zapisie bloku FTL wydruku");
		}
		// The redirect happens on both success and failure, so the flash messages carry the
		// outcome. It needs getTypWzorca to be set, which init ensures for new blocks.
		return "/jsf/system/szablonyWydruku/listaBlokowFtlWydruku.xhtml?faces-redirect=true&amp;typWzorca=" + blokFtlWydruku.getTypWzorca().getValue();
	}

	public void usunZmiennaZBloku(ZmienneWydruku zmiennaWydruku) {
		try {
			blokiFtlWydrukuService.usunZmiennaZBloku(
					blokFtlWydruku,
					zmiennaWydruku
			);
			Messages.addGlobalInfo("Zmienna wydruku została usunięta z bloku FTL");
		} catch (Exception e) {
			log.error(e, e);
			Messages.addGlobalError("Wystąpił błąd przy usuwaniu zmiennej wydruku z bloku FTL");
		}
		// The list is reloaded whether or not the removal succeeded, so it shows what is actually
		// stored.
		pobierzZmienneBloku();
	}

	private void pobierzZmienneBloku() {
		// Variables are selected by both template type value and block id.
		zmienneBlokuFtl = zmienneWydrukuDAO.znajdzPoTypieIBloku(
				blokFtlWydruku.getTypWzorca().getValue(),
				blokFtlWydruku.getId()
		);
	}

}
