/*
 * Backs editing of an existing wierzyciel whose osoba comes from the inherited
 * WierzycielController. init makes sure osoba has an AdresPobytuStalego to bind to. When
 * czyPrzeksztalcenie is set, init proposes a file number and then writes "$auto" as the number.
 * zapisz validates, passes both flags to wierzycielService.zaktualizuj and redirects to the
 * options page.
 */
package pl.ixranix.alimenty.wierzyciel;

import java.io.Serializable;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Faces;
import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.model.Adres;
import pl.ixranix.alimenty.model.enums.TypAdresu;

@Named
@ViewScoped
@Log4j2
public class EdycjaWierzycielaController extends WierzycielController implements Serializable {
	
    private static final long serialVersionUID = 1L;
    
	@Inject @Param
	@Getter
	@Setter
	private Integer idWierzycielaZrodlowego;

	@Inject @Param
	@Getter
	@Setter
	private boolean czyPrzeksztalcenie = false;

	@Inject @Param
	@Getter
	@Setter
	private boolean czyNowaRodzina = false;

	@PostConstruct
	public void init() {
		// An address without an id is also replaced, so an unsaved address object is discarded and
		// rebuilt with the person's id and type POBYTU_STALEGO.
		if (osoba.getAdresPobytuStalego() == null || osoba.getAdresPobytuStalego().getId() == null) {
			osoba.setAdresPobytuStalego(new Adres());
			osoba.getAdresPobytuStalego().setIdOsoby(osoba.getId());
			osoba.getAdresPobytuStalego().setTypAdresu(TypAdresu.POBYTU_STALEGO);
		}
		if (czyPrzeksztalcenie) {
			proponowanyNumerKartoteki();
			osoba.setNrKartoteki("$auto");
		}
		instytucje();
	}

	@Override
	public void zapisz() {
		waliduj();
		// Any validation message stops the save before the service is called.
		if (!Messages.isEmpty()) {
			return;
		}

		try {
			wierzycielService.zaktualizuj(osoba, czyPrzeksztalcenie, czyNowaRodzina);
			Faces.redirect("jsf/wierzyciel/wierzycielOpcje.xhtml?osoba=%s", osoba.getId().toString());
		} catch (Exception e) {
			log.error(e, e);
			Messages.addFlashGlobalError("Wystąpił błąd przy zapisie wierzyciela: {0}", e.getMessage());
		}
	}

	private void waliduj() {
		walidujPeselNumerDokumentu();
        walidujDuplikacjePeselu();
		walidujDokumentCudzoziemca();
		walidujDateUrodzenia();
	}
}
