/*
 * View-scoped search bean for correspondence. The page edits kryterium, wyszukaj stores the
 * matches in korespondencje, and zresetujFiltr restores blank criteria and clears the result. init
 * loads three lookup lists once per view: print templates of type SZABLON_KORESPONDENCJI, the
 * words of the WLASNY_RODZAJ_WIADOMOSCI dictionary, and the document words. czyDluznik answers per
 * correspondence item whether its person is a debtor.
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

import pl.ixranix.alimenty.dao.KorespondencjaDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.SlowoDAO;
import pl.ixranix.alimenty.mapper.SzablonWydrukuMapper;
import pl.ixranix.alimenty.model.Korespondencja;
import pl.ixranix.alimenty.model.Slowo;
import pl.ixranix.alimenty.model.SzablonWydruku;
import pl.ixranix.alimenty.model.enums.TypWzorca;
import pl.ixranix.alimenty.wyszukiwanie.kryterium.KryteriumKorespondencji;

@Named
@ViewScoped
public class WyszukiwanieKorespondencjiController implements Serializable {

	private static final long serialVersionUID = 1L;

	@Inject
	private SlowoDAO slowoDAO;
	@Inject
	private OsobaDAO osobaDAO;
	@Inject
	private KorespondencjaDAO korespondencjaDAO;
	@Inject
	private SzablonWydrukuMapper szablonWydrukuMapper;

	@Getter
	@Setter
	private KryteriumKorespondencji kryterium;
	@Getter
	private List<Korespondencja> korespondencje;
	@Getter
	private List<SzablonWydruku> szablonyWydruku;
	@Getter
	private List<Slowo> wlasneRodzajeWiadomosciSlowa;
	@Getter
	private List<Slowo> dokumenty;

	@PostConstruct
	public void init() {
		kryterium = new KryteriumKorespondencji();
		szablonyWydruku = szablonWydrukuMapper.listaSzablonowByTyp(TypWzorca.SZABLON_KORESPONDENCJI);
		// Loaded once per view, so dictionary changes appear only in a newly built view.
		wlasneRodzajeWiadomosciSlowa = slowoDAO.znajdzSlowaDlaSlownika("WLASNY_RODZAJ_WIADOMOSCI");
		dokumenty = slowoDAO.listaSamychDokumentow();
	}

	public void zresetujFiltr() {
		kryterium = new KryteriumKorespondencji();
		korespondencje = null;
	}

	/**
	 * Overwrites any earlier result. An empty list is kept and adds a global info message.
	 */
	public void wyszukaj() {
		korespondencje = korespondencjaDAO.listaKorespondencjiKryterium(kryterium);
		if (korespondencje.isEmpty()) {
			Messages.addGlobalInfo("Nie znaleziono korespondencji wg kryterium");
		}
	}

	/**
	 * Each call goes to OsobaDAO with the item's person id and nothing is cached here, so
	 * evaluating it for 20 rows issues 20 lookups.
	 */
	public boolean czyDluznik(Korespondencja korespondencja) {
		return osobaDAO.czyDluznik(korespondencja.getIdOsoby());
	}
}
