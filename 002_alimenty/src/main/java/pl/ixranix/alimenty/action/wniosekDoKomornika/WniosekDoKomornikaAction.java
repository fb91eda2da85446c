/*
 * Edit form for a WniosekDoKomornika whose periods and creditors are ticked through two checkbox
 * maps; these are copied into the application's lists only when saving. doFormularza seeds the
 * maps from an existing application, zmienDecyzje fills creditor and komornik from the chosen
 * Decyzja, and odswiez simply redisplays; all three skip validation. zapisz requires at least one
 * ticked box of each kind, stores the application through the service and redirects to the
 * debtor's list. The getters at the end supply the form's choice lists.
 */
package pl.ixranix.alimenty.action.wniosekDoKomornika;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sourceforge.stripes.action.After;
import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.integration.spring.SpringBean;
import net.sourceforge.stripes.tag.BeanFirstPopulationStrategy;
import net.sourceforge.stripes.validation.SimpleError;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;
import net.sourceforge.stripes.validation.ValidationErrors;
import net.sourceforge.stripes.validation.ValidationMethod;

import pl.ixranix.alimenty.dao.DecyzjaDAO;
import pl.ixranix.alimenty.dao.KomornikDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.SzablonWydrukuDAO;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.mapper.WniosekDoKomornikaMapper;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.Komornik;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.SzablonWydruku;
import pl.ixranix.alimenty.model.WniosekDoKomornika;
import pl.ixranix.alimenty.model.ZaswiadczenieBezskutecznosc;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.service.WniosekKomornikaService;
import pl.ixranix.alimenty.utils.CustomPopulationStrategy;

/**
 * The form shows values from the action bean before request parameters, so values set by handlers
 * such as ustawDaneZDecyzji appear on the redisplayed form.
 */
@CustomPopulationStrategy(BeanFirstPopulationStrategy.class)
public class WniosekDoKomornikaAction extends GenericAction {

	private static final String FORMULARZ = "/jsp/wniosekDoKomornika/wniosek.jsp";

	@SpringBean
	private WniosekKomornikaService wniosekKomornikaService;

	@SpringBean
	private OsobaDAO osobaDAO;

	@SpringBean
	private SzablonWydrukuDAO szablonWydrukuDAO;

	@SpringBean
	private KomornikDAO komornikDAO;

	@SpringBean
	private WniosekDoKomornikaMapper wniosekDoKomornikaMapper;

	@SpringBean
	private DecyzjaDAO decyzjaDAO;

	@ValidateNestedProperties({
		@Validate(field = "data", required = true),
		@Validate(field = "typ", required = true),
		@Validate(field = "idDluznika", required = true),
		@Validate(field = "idKomornika", required = true),
		@Validate(field = "idSzablonuWydruku", required = true),
		@Validate(field = "idDecyzji", required = true),
		@Validate(field = "uwagi", maxlength = 500),
		@Validate(field = "nr", maxlength = 100)
	})
	private WniosekDoKomornika wniosekDoKomornika;

	/**
	 * True marks a ticked period; false, null and absent keys all count as unticked on save.
	 */
	private Map<OkresSwiadczeniowy, Boolean> okresySwiadczeniowe = new HashMap<>();

	private Map<Integer, Boolean> wierzyciele = new HashMap<>();

	/**
	 * Runs after binding, for doFormularza only, so the maps are seeded from the stored lists
	 * once. A new application with a null id starts with empty maps. Later events take the maps
	 * from the submitted checkboxes.
	 */
	@After(stages = LifecycleStage.BindingAndValidation, on = "doFormularza")
	public void przedFormularzem() {
		if (wniosekDoKomornika.getId() != null) {
			ustawOkresy();
			ustawWierzycieli();
		}
	}

	private void ustawWierzycieli() {
		for (Integer idWierzyciela : wniosekDoKomornika.getIdWierzycieli()) {
			wierzyciele.put(idWierzyciela, true);
		}
	}

	private void ustawOkresy() {
		for (OkresSwiadczeniowy okresSwiadczeniowy : wniosekDoKomornika.getOkresySwiadczeniowe()) {
			okresySwiadczeniowe.put(okresSwiadczeniowy, true);
		}
	}

	@DontValidate
	public Resolution doFormularza() {
		return new ForwardResolution(FORMULARZ);
	}

	@DontValidate
	@DefaultHandler
	public Resolution odswiez() {
		return new ForwardResolution(FORMULARZ);
	}

	@DontValidate
	public Resolution zmienDecyzje() {
		if (wniosekDoKomornika.getIdDecyzji() != null) {
			ustawDaneZDecyzji();
		}
		return new ForwardResolution(FORMULARZ);
	}

	private void ustawDaneZDecyzji() {
		Decyzja decyzja = decyzjaDAO.znajdzPoId(wniosekDoKomornika.getIdDecyzji());
		// The map is replaced rather than cleared in place, so creditors ticked earlier are
		// dropped and only the decision's creditor stays ticked.
		wierzyciele = new HashMap<>();
		wierzyciele.put(decyzja.getIdWierzyciela(), true);
		ZaswiadczenieBezskutecznosc zaswiadczenieBezskutecznosc = decyzja.getWniosek().getZaswiadczenieBezskutecznosc();
		// The komornik changes only when the decision's application has a
		// ZaswiadczenieBezskutecznosc; otherwise the current choice is kept.
		if (zaswiadczenieBezskutecznosc != null)
			wniosekDoKomornika.setIdKomornika(zaswiadczenieBezskutecznosc.getIdKomornika());
	}

	@ValidationMethod(on = "zapisz")
	public void sprawdzPrzedZapisem(ValidationErrors errors) {
		// containsValue(true) passes when any entry is true; a map like {A=false} fails just as an
		// empty one does.
		if (!okresySwiadczeniowe.containsValue(true))
			errors.add("wniosekDoKomornika.okresySwiadczeniowe", new SimpleError("Proszę wybrać okresy świadczeniowe"));
		if (!wierzyciele.containsValue(true))
			errors.add("wniosekDoKomornika.idWierzycieli", new SimpleError("Proszę wybrać wierzycieli"));
	}

	public Resolution zapisz() {
		ustawDaneNaWnioskuZMap();
		// The maps are copied first because the service receives only the application object.
		wniosekKomornikaService.zapiszWniosek(wniosekDoKomornika);
		context.dodajWiadomosc("Wniosek poprawnie zapisany w bazie danych");
		return new RedirectResolution(ListaWnioskowDoKomornikaAction.class).addParameter("idDluznika", wniosekDoKomornika.getIdDluznika());
	}

	private void ustawDaneNaWnioskuZMap() {
		// Fresh lists replace the bound or loaded ones, so the saved application holds exactly the
		// ticked entries; for example, {A=true, B=false, C=null} yields [A].
		wniosekDoKomornika.setOkresySwiadczeniowe(new ArrayList<OkresSwiadczeniowy>());
		wniosekDoKomornika.setIdWierzycieli(new ArrayList<Integer>());
		for (OkresSwiadczeniowy okresSwiadczeniowy : okresySwiadczeniowe.keySet()) {
			if (okresySwiadczeniowe.get(okresSwiadczeniowy) != null && okresySwiadczeniowe.get(okresSwiadczeniowy)) {
				wniosekDoKomornika.getOkresySwiadczeniowe().add(okresSwiadczeniowy);
			}
		}
		for (Integer idWierzyciela : wierzyciele.keySet()) {
			if (wierzyciele.get(idWierzyciela) != null && wierzyciele.get(idWierzyciela)) {
				wniosekDoKomornika.getIdWierzycieli().add(idWierzyciela);
			}
		}
	}

	public List<Osoba> getWierzycieleDluznika() {
		// Returns an empty list while no debtor is set, so the form can render before one is
		// chosen.
		if (wniosekDoKomornika.getIdDluznika() != null) {
			return osobaDAO.listaWierzycieliDluznikaTylkoAktywni(wniosekDoKomornika.getIdDluznika());
		} else {
			return Lists.newArrayList();
		}
	}

	public List<SzablonWydruku> getSzablony() {
		// Templates are listed by the pattern type derived from the application's typ; without
		// that type there is nothing to offer.
		if (wniosekDoKomornika.pobierzTypWzorcaNaPodstawieTypuWniosku() != null) {
			return szablonWydrukuDAO.listaSzablonowByTyp(wniosekDoKomornika.pobierzTypWzorcaNaPodstawieTypuWniosku());
		} else {
			return Lists.newArrayList();
		}
	}

	public List<Komornik> getKomornicy() {
		return komornikDAO.listaKomornikow();
	}

	public List<Decyzja> getDecyzje() {
		return wniosekDoKomornikaMapper.znajdzDecyzjePrzyznajaceWierzycieliDluznika(wniosekDoKomornika.getIdDluznika());
	}

	public void setWniosekDoKomornika(WniosekDoKomornika wniosekDoKomornika) {
		this.wniosekDoKomornika = wniosekDoKomornika;
	}

	public WniosekDoKomornika getWniosekDoKomornika() {
		return wniosekDoKomornika;
	}

	public void setOkresySwiadczeniowe(Map<OkresSwiadczeniowy, Boolean> okresySwiadczeniowe) {
		this.okresySwiadczeniowe = okresySwiadczeniowe;
	}

	public Map<OkresSwiadczeniowy, Boolean> getOkresySwiadczeniowe() {
		return okresySwiadczeniowe;
	}

	public void setWierzyciele(Map<Integer, Boolean> wierzyciele) {
		this.wierzyciele = wierzyciele;
	}

	public Map<Integer, Boolean> getWierzyciele() {
		return wierzyciele;
	}
}
