/*
 * Prepares a suggested repayment for one receivable item in the view. iniciujPodpowiedzSplaty must
 * run first. It selects the item and fills in a default date and amount. It gathers the other
 * items and the periods that share the item's benefit id, then computes the debt for the planned
 * date. wylicz recomputes that debt and asks KalkulatorSplatyNaleznosci to split the planned
 * amount into principal and interest. wstawWyliczenie then writes that split back into the
 * selected item.
 */
package pl.ixranix.alimenty.wierzyciel.naleznosci;

import static java.math.BigDecimal.ZERO;

import com.google.common.base.MoreObjects;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.faces.model.ListDataModel;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;

import org.omnifaces.cdi.ViewScoped;
import org.primefaces.model.SelectableDataModel;

import pl.ixranix.alimenty.action.decyzja.wierzyciel.wsNaleznosci.DlugWierzyciela;
import pl.ixranix.alimenty.dao.SwiadczenieDAO;
import pl.ixranix.alimenty.model.NaleznoscPozycja;
import pl.ixranix.alimenty.model.NaleznoscZaOkres;
import pl.ixranix.alimenty.model.Swiadczenie;

@ViewScoped
@Named
public class KalkulatorSplatyController implements Serializable {

	private static final long serialVersionUID = 1L;

	@Inject
	private KalkulatorZadluzeniaWierzyciela kalkulatorZadluzeniaWierzyciela;

	@Inject
	private KalkulatorSplatyNaleznosci kalkulatorSplatyNaleznosci;

	@Inject
	private PozycjeNaleznosciController pozycjeNaleznosciController;

	@Inject
	private OkresyNaleznosciController okresyNaleznosciController;

	@Inject
	private SwiadczenieDAO swiadczenieDAO;

	@Getter
	@Setter
	private NaleznoscPozycja splacanaPozycja;

	@Getter
	@Setter
	private Swiadczenie splacaneSwiadczenie;

	@Getter
	@Setter
	private ZaznaczanePozycjeNaleznosci splatyDoKalkulatora;

	@Getter
	@Setter
	private List<NaleznoscPozycja> splatyDoKalkulatoraJuzSplacone;

	@Getter
	@Setter
	private List<NaleznoscZaOkres> okresyDoKalkulatora = new ArrayList<>();

	@Getter
	@Setter
	private BigDecimal proponowanaKwotaSplatyKapitalu = ZERO;

	@Getter
	@Setter
	private BigDecimal proponowanaKwotaSplatyOdsetek = ZERO;

	@Getter
	@Setter
	private LocalDate planowanaDataSplaty;

	@Getter
	@Setter
	private BigDecimal planowanaKwotaSplaty;

	@Getter
	@Setter
	private DlugWierzyciela dlugWierzyciela;

	public void iniciujPodpowiedzSplaty(NaleznoscPozycja pozycja) {
		proponowanaKwotaSplatyOdsetek = ZERO;
		proponowanaKwotaSplatyKapitalu = ZERO;
		splacanaPozycja = pozycja;

		// The planned date falls back to today when the item has no due date. The planned amount
		// starts as the item's full sum.
		planowanaDataSplaty = MoreObjects.firstNonNull(splacanaPozycja.getTerminSplaty(), LocalDate.now());
		planowanaKwotaSplaty = splacanaPozycja.getSumaNaleznosci();

		splacaneSwiadczenie = swiadczenieDAO.znajdzPoId(splacanaPozycja.getDotyczySwiadczeniaId());

		// Collects the other items for the same benefit. The selected item is excluded by equals,
		// so it never counts as a payment against itself.
		List<NaleznoscPozycja> splaty = pozycjeNaleznosciController.getPozycje().stream()
			.filter(p -> Objects.equals(p.getDotyczySwiadczeniaId(), pozycja.getDotyczySwiadczeniaId()) && !Objects.equals(p, pozycja))
			.collect(Collectors.toList());
		// Only items with a payment date or a list item id count as already paid, and only these
		// feed the debt calculation. The selection table below still shows every item collected
		// above.
		splatyDoKalkulatoraJuzSplacone = splaty
			.stream()
			.filter(s -> s.getDataWplaty() != null || s.getIdPozycjiListy() != null)
			.collect(Collectors.toList());
		splatyDoKalkulatora = new ZaznaczanePozycjeNaleznosci(splaty);

		okresyDoKalkulatora = okresyNaleznosciController.getOkresy().stream()
			.filter(o -> Objects.equals(o.getIdSwiadczenia(), pozycja.getDotyczySwiadczeniaId()))
			.collect(Collectors.toList());

		// Computing the debt now makes dlugWierzyciela match the default date before the user
		// changes anything.
		policzZadluzenie();
	}

	private void policzZadluzenie() {
		dlugWierzyciela = kalkulatorZadluzeniaWierzyciela.policzZadluzenie(planowanaDataSplaty, okresyDoKalkulatora, splatyDoKalkulatoraJuzSplacone);
	}

	public void wylicz() {
		// If the date or amount is missing, the previous proposal stays unchanged.
		if (planowanaDataSplaty == null || planowanaKwotaSplaty == null) {
			return;
		}

		// The debt is recomputed because the planned date may have changed since initialisation.
		policzZadluzenie();
		KalkulatorSplatyNaleznosci.ProponowanaSplataNaleznosci splataNaleznosci = kalkulatorSplatyNaleznosci.wylicz(dlugWierzyciela, planowanaKwotaSplaty);

		proponowanaKwotaSplatyKapitalu = splataNaleznosci.getKwotaNaleznosciGlownej();
		proponowanaKwotaSplatyOdsetek = splataNaleznosci.getKwotaOdsetek();
	}

	/**
	 * Overwrites the item's instalment and interest with the last proposal. This needs
	 * iniciujPodpowiedzSplaty to have run, or splacanaPozycja is null.
	 */
	public void wstawWyliczenie() {
		splacanaPozycja.setKwotaRaty(proponowanaKwotaSplatyKapitalu);
		splacanaPozycja.setKwotaOdsetek(proponowanaKwotaSplatyOdsetek);
	}

	/**
	 * True when at least one proposed part is strictly positive, so an all-zero proposal cannot be
	 * inserted.
	 */
	public boolean isMoznaWstawicWyliczenie() {
		return ZERO.compareTo(proponowanaKwotaSplatyKapitalu) < 0 || ZERO.compareTo(proponowanaKwotaSplatyOdsetek) < 0;
	}

	/**
	 * Table model whose row key is each item's hashCode in decimal text.
	 */
	class ZaznaczanePozycjeNaleznosci extends ListDataModel<NaleznoscPozycja> implements SelectableDataModel<NaleznoscPozycja> {

		ZaznaczanePozycjeNaleznosci(List<NaleznoscPozycja> pozycje) {
			super(pozycje);
		}

		@Override
		public String getRowKey(NaleznoscPozycja object) {
			return "" + object.hashCode();
		}

		@Override
		public NaleznoscPozycja getRowData(String rowKey) {
			List<NaleznoscPozycja> pozycje = (List<NaleznoscPozycja>) getWrappedData();
			// A non-numeric key throws NumberFormatException. If two items share a hashCode, the
			// first one wins. If no item matches, a RuntimeException is thrown.
			final int doPorownania = Integer.parseInt(rowKey);
			return pozycje.stream()
				.filter(pozycja -> pozycja.hashCode() == doPorownania)
				.findFirst()
				.orElseThrow(() -> new RuntimeException("Nie udało się odnaleźć pozycji należności dla hashCode: " + doPorownania));
		}
	}
}
