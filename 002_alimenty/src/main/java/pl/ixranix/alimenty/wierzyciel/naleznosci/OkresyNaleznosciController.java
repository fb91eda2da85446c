/*
 * Backs the page that edits the NaleznoscZaOkres entries of a DecyzjaWsNaleznosci. For a saved
 * decision it loads the stored entries and preselects the benefits they point to. The user can add
 * blank entries or build entries from ticked payout list rows, and can remove entries. The okresy
 * list and the swiadczeniaWybraneJakoNienalezniePobrane set are kept in step. Removal first checks
 * the pozycje of the sibling PozycjeNaleznosciController, and deletes of stored rows go to the
 * database at once. Adding from the payout list needs idSwiadczenia set, then ustawPozycjeWyplaty,
 * then rows ticked, then dodajOkresy.
 */
package pl.ixranix.alimenty.wierzyciel.naleznosci;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;
import javax.faces.component.UIInput;
import javax.faces.event.AjaxBehaviorEvent;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;

import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.dao.DecyzjaWsNaleznosciDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.PozycjaListyDAO;
import pl.ixranix.alimenty.dao.SwiadczenieDAO;
import pl.ixranix.alimenty.model.DecyzjaWsNaleznosci;
import pl.ixranix.alimenty.model.NaleznoscPozycja;
import pl.ixranix.alimenty.model.NaleznoscZaOkres;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.PozycjaListy;
import pl.ixranix.alimenty.model.Swiadczenie;
import pl.ixranix.alimenty.model.enums.RodzajDecyzjiWsNaleznosci;
import pl.ixranix.alimenty.model.enums.RodzajNaleznosci;
import pl.ixranix.alimenty.utils.time.JavaLocalDate;

@Named
@ViewScoped
public class OkresyNaleznosciController implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Message key raised as a global error when usunOkres refuses to remove an entry.
	 */
	private static final String NALEZNOSCI_SA_POZYCJE_NALEZNOSCI_NA_SWIADCZENIE = "naleznosci.saPozycjeNaleznosciNaSwiadczenie";

	/**
	 * Its current pozycje list decides whether an entry may be removed.
	 */
	@Inject
	private PozycjeNaleznosciController pozycjeNaleznosciController;

	@Inject
	private SwiadczenieDAO swiadczenieDAO;

	@Inject
	private PozycjaListyDAO pozycjaListyDAO;

	@Inject
	private DecyzjaWsNaleznosciDAO decyzjaWsNaleznosciDAO;

	@Inject
	private SwiadczeniaDoNaleznosci swiadczeniaDoNaleznosci;

	@Inject
	private OsobaDAO osobaDAO;

	/**
	 * Taken from the request parameter. It may be absent or unsaved (null id) when a decision is
	 * being created.
	 */
	@Getter
	@Inject
	@Param
	@Setter
	private DecyzjaWsNaleznosci decyzja;

	/**
	 * Taken from the request parameter and dereferenced in init, so the page needs it.
	 */
	@Getter
	@Inject
	@Param
	@Setter
	private Osoba wierzyciel;

	@Getter
	private Set<Swiadczenie> potencjalnieNienalezniePobrane = new LinkedHashSet<>();

	@Getter
	@Setter
	private List<NaleznoscZaOkres> okresy = new ArrayList<>();

	/**
	 * Benefits chosen so far. Entries are added by the ajax listener and by dodajOkresy. One is
	 * removed only when no remaining entry points to it.
	 */
	@Getter
	private Set<Swiadczenie> swiadczeniaWybraneJakoNienalezniePobrane = new HashSet<>();

	@Getter
	private List<Osoba> dluznicy;

	@PostConstruct
	public void init() {
		// Only a decision with an id has stored entries. Entries without a benefit id do not seed
		// the selected set.
		if (decyzja != null && decyzja.getId() != null) {
			okresy = decyzjaWsNaleznosciDAO.listaZakresowDat(decyzja.getId());
			swiadczeniaWybraneJakoNienalezniePobrane = okresy.stream()
					.filter(o -> o.getIdSwiadczenia() != null)
					.map(NaleznoscZaOkres::getSwiadczenie)
					.collect(Collectors.toSet());
		}
		dluznicy = pobierzListeDluznikowWierzyciela();
		potencjalnieNienalezniePobrane = swiadczeniaDoNaleznosci.pobierzSwiadczeniaKtoreMoglyBycNienalezniePobrane(wierzyciel.getId());
	}

	/**
	 * A creditor with no current family link has no debtors, so an empty list is returned.
	 */
	private List<Osoba> pobierzListeDluznikowWierzyciela() {
		if (wierzyciel.getAktualnaOsobaRodzina() != null) {
			return osobaDAO.listaDluznikowRodziny(wierzyciel.getAktualnaOsobaRodzina().getIdRodziny());
		}
		return new ArrayList<>();
	}

	/**
	 * Ajax listener. An empty selection (null value) is ignored. Otherwise the benefit with that
	 * id is added; nothing is removed here.
	 */
	public void zmienSwiadczenieNienalezniePobrane(AjaxBehaviorEvent abe) {
		Integer idSwiadczenia = pobierzWartoscInteger(abe);
		if (idSwiadczenia == null) {
			return;
		}
		swiadczeniaWybraneJakoNienalezniePobrane.add(swiadczenieDAO.znajdzPoId(idSwiadczenia));
	}

	public void dodajOkres() {
		okresy.add(utworzOkres());
	}

	/**
	 * New entries default to NALEZNOSC_FA and get their own fresh, unsaved decision of type
	 * DECYZJA_O_ZWROCIE.
	 */
	private NaleznoscZaOkres utworzOkres() {
		NaleznoscZaOkres o = new NaleznoscZaOkres();
		o.setRodzajNaleznosci(RodzajNaleznosci.NALEZNOSC_FA);
		o.setDecyzjaWsNaleznosci(utworzPustaDecyzjeDlaNowegoOkresu());
		return o;
	}

	private DecyzjaWsNaleznosci utworzPustaDecyzjeDlaNowegoOkresu() {
		DecyzjaWsNaleznosci d = new DecyzjaWsNaleznosci();
		d.setRodzaj(RodzajDecyzjiWsNaleznosci.DECYZJA_O_ZWROCIE);
		return d;
	}

	public void usunOkres(NaleznoscZaOkres okres) {
		// Refused while any position refers to this entry's benefit, so no position is left
		// pointing at a benefit with no entry.
		if (czySaPozycjeNaleznosciNaSwiadczenie(okres)) {
			Messages.addGlobalError(NALEZNOSCI_SA_POZYCJE_NALEZNOSCI_NA_SWIADCZENIE);
			return;
		}
		okresy.remove(okres);
		// Entries never saved have no id and exist only in the list, so no delete is issued for
		// them.
		if (okres.getId() != null) {
			decyzjaWsNaleznosciDAO.skasujOkresNaleznosci(okres.getId());
		}
		// Must run after the list removal: the check counts the remaining entries, and the removed
		// entry would otherwise still match and keep its benefit selected.
		aktualizujSwiadczeniaWybraneJakoNienaleznie(okres);
	}

	/**
	 * An entry without a benefit id never blocks removal. Otherwise any position whose
	 * getDotyczySwiadczeniaId equals that id blocks it.
	 */
	private boolean czySaPozycjeNaleznosciNaSwiadczenie(NaleznoscZaOkres okres) {
		boolean czySaPozycjeNaleznosciNaSwiadczenie = false;
		List<NaleznoscPozycja> pozycje = pozycjeNaleznosciController.getPozycje();
		if (okres.getIdSwiadczenia() != null) {
			czySaPozycjeNaleznosciNaSwiadczenie = pozycje
					.stream()
					.anyMatch(np -> Objects.equals(okres.getIdSwiadczenia(), np.getDotyczySwiadczeniaId()));
		}
		return czySaPozycjeNaleznosciNaSwiadczenie;
	}

	private Integer pobierzWartoscInteger(AjaxBehaviorEvent abe) {
		// Assumes the event source is a UIInput holding an Integer; anything else fails the cast.
		return (Integer) ((UIInput) abe.getSource()).getValue();
	}

	private void aktualizujSwiadczeniaWybraneJakoNienaleznie(NaleznoscZaOkres okres) {
		Integer idSwiadczenia = okres.getIdSwiadczenia();
		if (idSwiadczenia != null &&
				czyNieMaJuzNaleznosciNaWskazaneSwiadczenie(idSwiadczenia)) {
			swiadczeniaWybraneJakoNienalezniePobrane
					.removeIf(swiadczenie -> Objects.equals(swiadczenie.getId(), idSwiadczenia));
		}
	}

	/**
	 * With an empty okresy list this returns true, so the benefit is dropped.
	 */
	private boolean czyNieMaJuzNaleznosciNaWskazaneSwiadczenie(Integer idSwiadczenia) {
		return okresy
				.stream()
				.noneMatch(nzo -> idSwiadczenia.equals(nzo.getIdSwiadczenia()));
	}

	/**
	 * State of the add-from-payouts panel: rows loaded for idSwiadczenia, and the rows the user
	 * ticked.
	 */
	@Getter
	@Setter
	private List<PozycjaListy> pozycjeListy = new ArrayList<>();

	@Getter
	@Setter
	private List<PozycjaListy> zaznaczonePozycjeListy = new ArrayList<>();

	@Getter
	@Setter
	private Integer idSwiadczenia;

	public void dodajOkresy() {
		// With nothing ticked it shows an error and leaves all state unchanged.
		if (zaznaczonePozycjeListy.isEmpty()) {
			Messages.addGlobalError("Zaznacz okresy");
			return;
		}

		for (PozycjaListy pozycjaListy : zaznaczonePozycjeListy) {
			NaleznoscZaOkres n = utworzOkresNaPodstawiePozycjiListy(pozycjaListy);
			swiadczeniaWybraneJakoNienalezniePobrane.add(swiadczenieDAO.znajdzPoId(n.getIdSwiadczenia()));
			okresy.add(n);
		}
		// The panel is reset after adding, so the next use starts from a fresh benefit choice.
		idSwiadczenia = null;
		zaznaczonePozycjeListy = new ArrayList<>();
		pozycjeListy = new ArrayList<>();
	}

	private NaleznoscZaOkres utworzOkresNaPodstawiePozycjiListy(PozycjaListy pozycjaListy) {
		NaleznoscZaOkres n = utworzOkres();
		n.setIdSwiadczenia(pozycjaListy.getIdSwiadczenia());
		n.setKwotaNienalezniePobrana(BigDecimal.valueOf(pozycjaListy.getKwota().doubleValue()));
		n.setDataDoDlugu(JavaLocalDate.from(pozycjaListy.getDataRealizacji()));
		n.setDecyzjaWsNaleznosci(utworzPustaDecyzjeDlaNowegoOkresu());
		// The entry covers the whole month the payout was for; a payout for February of a non-leap
		// year gives day 1 to day 28.
		LocalDate okresOd = pozycjaListy.getWyplataZaMiesiac().atDay(1);
		n.setNienalezneOd(okresOd);
		n.setNienalezneDo(okresOd.with(TemporalAdjusters.lastDayOfMonth()));
		return n;
	}

	public void ustawPozycjeWyplaty() {
		// A cleared benefit choice also clears the ticked rows, so stale ticks cannot be added.
		if (idSwiadczenia != null) {
			pozycjeListy = pozycjaListyDAO.wyplatyDlaSwiadczenia(idSwiadczenia);
		} else {
			pozycjeListy = new ArrayList<>();
			zaznaczonePozycjeListy = new ArrayList<>();
		}
	}

	/**
	 * Needs both dates and a benefit. It then replaces any typed amount with the sum paid for that
	 * benefit between the two dates.
	 */
	public void podpowiedzKwoteNienalezniePobrana(NaleznoscZaOkres okres) {
		if (okres.getNienalezneOd() != null && okres.getNienalezneDo() != null && okres.getIdSwiadczenia() != null) {
			BigDecimal kwotaWyplacona = pozycjaListyDAO
					.kwotaWyplaconaSwiadczenia(okres.getIdSwiadczenia(), okres.getNienalezneOd(),
							okres.getNienalezneDo());
			okres.setKwotaNienalezniePobrana(kwotaWyplacona);
		} else {
			Messages.addGlobalError("Proszę uzupełnić okres należności oraz wybrać świadczenie nienależnie pobrane");
		}
	}
}
