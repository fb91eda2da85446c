/*
 * View-scoped JSF backing bean for searching decisions. The page edits kryterium, wyszukaj stores
 * the matching decisions in decyzje, and zapiszDatyDoreczneia writes back the delivery dates
 * edited in that list. init loads the employee list and the SWIADCZENIE-type print templates once
 * per view. zresetujFiltr replaces the criteria and clears the results.
 */
package pl.ixranix.alimenty.wyszukiwanie;

import java.io.Serializable;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;

import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.dao.DecyzjaDAO;
import pl.ixranix.alimenty.mapper.PracownikMapper;
import pl.ixranix.alimenty.mapper.SzablonWydrukuMapper;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.SzablonWydruku;
import pl.ixranix.alimenty.model.enums.TypWzorca;
import pl.ixranix.alimenty.wyszukiwanie.kryterium.KryteriumDecyzji;

@Named
@ViewScoped
public class WyszukiwanieDecyzjiController implements Serializable {

	private static final long serialVersionUID = 1L;

	@Inject
	private DecyzjaDAO decyzjaDAO;
	@Inject
	private SzablonWydrukuMapper szablonWydrukuMapper;
	@Inject
	private PracownikMapper pracownikMapper;

	@Getter
	@Setter
	private KryteriumDecyzji kryterium;
	@Getter
	private List<Decyzja> decyzje;
	@Getter
	private List<SzablonWydruku>  szablonyWydrukuDeczyji;
	@Getter
	private List<Pracownik> pracownicy;

	@PostConstruct
	public void init() {
		kryterium = new KryteriumDecyzji();
		pracownicy = pracownikMapper.listaPracownikow();
		szablonyWydrukuDeczyji = szablonWydrukuMapper.listaSzablonowByTyp(TypWzorca.SWIADCZENIE);
	}

	public void zresetujFiltr() {
		kryterium = new KryteriumDecyzji();
		decyzje = null;
	}

	/**
	 * Walks the list from the last search and issues one update per decision with the delivery
	 * date the view bound to it. It then shows a single confirmation for the whole batch.
	 */
	public void zapiszDatyDoreczneia() {
		for (Decyzja decyzja : decyzje) {
			decyzjaDAO.aktualizujDateDoreczenia(decyzja.getId(), decyzja.getDataDoreczenia());
		}
		Messages.addGlobalInfo("Daty doręczenia zostały zapisane");
	}

	/**
	 * Each call overwrites the previous results. An empty result is kept as an empty list and adds
	 * an info message, whereas zresetujFiltr sets the field to null.
	 */
	public void wyszukaj() {
		decyzje = decyzjaDAO.listaDecyzjiKryterium(kryterium);
		if (decyzje.isEmpty()) {
			Messages.addGlobalInfo("Nie znaleziono decyzji wg kryterium");
		}
	}
}
