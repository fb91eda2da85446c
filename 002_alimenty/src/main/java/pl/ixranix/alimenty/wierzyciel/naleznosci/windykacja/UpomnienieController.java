/*
 * JSF view-scoped bean behind the page for creating or editing an upomnienie for the wierzyciel
 * passed as a request parameter. init either starts a new reminder with today's date and a
 * suggested cost, or loads the stored items of an existing one and checks whether titles were
 * issued from it. The user can replace the items with suggested ones, add items or remove them.
 * zapisz validates the dates, totals the amounts, saves through UpomnienieService and redirects to
 * the collection page.
 */
package pl.ixranix.alimenty.wierzyciel.naleznosci.windykacja;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;

import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.dao.TytulWykonawczyDAO;
import pl.ixranix.alimenty.mapper.SzablonWydrukuMapper;
import pl.ixranix.alimenty.mapper.UpomnieniePozycjaMapper;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.SzablonWydruku;
import pl.ixranix.alimenty.model.Upomnienie;
import pl.ixranix.alimenty.model.enums.TypWzorca;
import pl.ixranix.alimenty.model.tytulWykonawczy.UpomnieniePozycja;

@Named
@ViewScoped
public class UpomnienieController implements Serializable {

	private static final long serialVersionUID = 1L;

	@Inject
	private UpomnienieService upomnienieService;

	@Inject
	private UpomnieniePozycjaMapper upomnieniePozycjaMapper;

	@Inject
	private SzablonWydrukuMapper szablonWydrukuMapper;

	@Inject
	private TytulWykonawczyDAO tytulWykonawczyDAO;

	@Inject
	@Param
	@Getter
	@Setter
	private Osoba wierzyciel;

	@Inject
	@Param
	@Getter
	@Setter
	private Upomnienie upomnienie;

	@Getter
	@Setter
	private List<UpomnieniePozycja> pozycjeUpomnienia;

	@Getter
	@Setter
	private boolean zaznaczUpomnienia;

	@Getter
	private List<SzablonWydruku> szablonyWydruku;

	/**
	 * True when at least one title references this reminder. It is computed once in init and stays
	 * false for a new reminder.
	 */
	@Getter
	private boolean czyWystawionoJuzTytulWykonawczy;

	@PostConstruct
	public void init() {
		if (upomnienie == null) {
			upomnienie = noweUpomnienie();
			pozycjeUpomnienia = new ArrayList<>();
		} else {
			czyWystawionoJuzTytulWykonawczy = !tytulWykonawczyDAO.znajdzPoIdUpomnienia(upomnienie.getId()).isEmpty();
			pozycjeUpomnienia = upomnieniePozycjaMapper.znajdzPoIdUpomnienia(upomnienie.getId());
		}

		// Passes the reminder's own template id along with the type, and that id is null for a new
		// reminder.
		szablonyWydruku = szablonWydrukuMapper.listaAktywnychSzablonowByTyp(TypWzorca.UPOMNIENIE_WIERZYCIELA, upomnienie.getIdSzablonuWydruku());
	}

	/**
	 * Replaces the whole item list with the service's suggestion up to the reminder date, dropping
	 * unsaved edits to the list.
	 */
	public void podpowiedzPozycjeUpomnienia(){
		pozycjeUpomnienia = upomnienieService.naleznosciDoUpomnieniaITytulu(wierzyciel, upomnienie.getData());
	}

	public String zapisz() {
		waliduj();
		// Returning null keeps the user on the page when validation added any faces message.
		if (!Messages.isEmpty()) {
			return null;
		}

		try {
			// Null amounts are skipped. For example, 100.00, null and 50.50 add up to 150.50,
			// which is stored as a double.
			upomnienie.setKwota(pozycjeUpomnienia.stream().map(UpomnieniePozycja::getKwota).filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add).doubleValue());
			upomnienieService.zapisz(upomnienie, pozycjeUpomnienia);
		} catch (Exception e) {
			// A flash message is used so the error is still shown after the redirect below, which
			// happens even on failure.
			Messages.addFlashGlobalError("Wystąpił błąd przy zapisie upomnienia: " + e.getMessage());
		}

		return "/jsf/wierzyciel/naleznosci/windykacja/windykacja.xhtml?faces-redirect=true&amp;wierzyciel=" + wierzyciel.getId();
	}

	private Upomnienie noweUpomnienie() {
		Upomnienie upomnienie = new Upomnienie();
		// The creditor's id is stored as idDluznika, and the cost is the parameter valid on
		// today's date.
		upomnienie.setIdDluznika(wierzyciel.getId());
		upomnienie.setData(LocalDate.now());
		upomnienie.setKoszt(upomnienieService.podpowiedzKosztUpomnienia(upomnienie.getData()));
		return upomnienie;
	}

	private void waliduj() {
		// Only a delivery date before the issue date is rejected; the same day, or no delivery
		// date, passes.
		if (upomnienie.getDataDoreczenia() != null && upomnienie.getDataDoreczenia().isBefore(upomnienie.getData())){
			Messages.addGlobalError("Data doręczenia nie może być wcześniejsza niż data wystawienia");
		}
	}

	public void dodajPozycje(){
		pozycjeUpomnienia.add(new UpomnieniePozycja());
	}

	/**
	 * A stored item is deleted from the database at once, not at save time. An unsaved item is
	 * only dropped from the list.
	 */
	public void usunPozycje(UpomnieniePozycja pozycja){
		if (pozycja.getId() != null) {
			upomnieniePozycjaMapper.skasuj(pozycja.getId());
		}
		pozycjeUpomnienia.remove(pozycja);
	}


}
