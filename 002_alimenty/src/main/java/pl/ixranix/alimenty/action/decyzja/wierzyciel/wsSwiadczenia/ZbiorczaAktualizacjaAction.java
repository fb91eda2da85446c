/*
 * Shows a list of decisions for bulk update of status and delivery date, checks the rows the user
 * ticked, and saves them in one transaction. The preBind step loads the list and the status
 * dictionary into the request for both events, so the page has them whether it is first shown or
 * the save event is being handled. The form binds two maps keyed by decision id: one holds the
 * edited decisions, the other holds a tick flag for each. Only decisions whose flag is true are
 * validated and saved. Saving updates each benefit of a decision, then recomputes and stores the
 * decision's own status, and finally redirects back to the list.
 */
package pl.ixranix.alimenty.action.decyzja.wierzyciel.wsSwiadczenia;

import java.sql.SQLException;
import java.util.Date;
import java.util.Map;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.HandlesEvent;
import net.sourceforge.stripes.action.LocalizableMessage;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.integration.spring.SpringBean;
import net.sourceforge.stripes.validation.LocalizableError;
import net.sourceforge.stripes.validation.ValidationErrors;
import net.sourceforge.stripes.validation.ValidationMethod;

import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

import pl.ixranix.alimenty.dao.DecyzjaDAO;
import pl.ixranix.alimenty.dao.SwiadczenieDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.generic.stateMachines.DecyzjaStatusSM;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.Swiadczenie;
import pl.ixranix.alimenty.model.enums.StatusDecyzji;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.SlownikUtils;
import pl.ixranix.alimenty.utils.swiadczeniaAlimenty.SwiadczenieUtil;

@UrlBinding("/ZbiorczaAktualizacja.action")
public class ZbiorczaAktualizacjaAction extends GenericAction {

	@SpringBean
	private DecyzjaDAO decyzjaDAO;
	@SpringBean
	protected DataSourceTransactionManager transactionManager;
	@SpringBean
	private SwiadczenieDAO swiadczenieDAO;
	@SpringBean
	private SlownikUtils slownikUtils;

	/**
	 * Decisions edited on the form, keyed by decision id; every save and validation loop walks its
	 * values.
	 */
	private Map<Integer, Decyzja> decAktualDane;
	/**
	 * Tick flags keyed by decision id; a missing or false entry means that decision is left alone.
	 */
	private Map<Integer, Boolean> czyAktualDane;

	@Before(stages = LifecycleStage.BindingAndValidation)
	public void preBind() throws DAOException {
		String eventName = context.getEventName();

		// String.matches needs the whole name to match, so only these two exact events load the
		// data.
		if (eventName.matches("pokazDecyzjeDoAktualizacji|zapiszStatusyIDaty")) {
			context.setRequestAttribute("listaDecyzjiDoAktualizacji",
					decyzjaDAO.listaDecDoZbiorczejAktual());
			context.setRequestAttribute("mapaStatusow",
					slownikUtils.mapaSlow("KOD_STATUSU_DECYZJI"));
		}
	}

	@DefaultHandler
	public Resolution pokazDecyzjeDoAktualizacji() throws Exception {
		return new ForwardResolution(
				"/jsp/decyzja/zbiorczaAktualDatIStatusow.jsp");
	}

	@ValidationMethod(on = "zapiszStatusyIDaty")
	public void WalidujZapiszStatusyIDaty(ValidationErrors errors)
			throws DAOException {
		// With no flags bound, nothing is validated and no error is added; the save handler then
		// reports that no decision was chosen.
		if (czyAktualDane != null) {
			Date dzisiaj = DateUtils.dzis();
			for (Decyzja decyzja : decAktualDane.values()) {
				if (czyAktualDane.get(decyzja.getId()) != null) {
					Boolean czyAktualizowacDaneDecyzji = czyAktualDane
							.get(decyzja.getId());
					if (czyAktualizowacDaneDecyzji != null
							&& czyAktualizowacDaneDecyzji) {
						{
							Date dataDoreczenia = decyzja.getDataDoreczenia();
							// sprawdzanie daty doreczenia
							if (dataDoreczenia != null) {
								// Before-adoption and after-today are exclusive branches, so only
								// one of them is reported. The end-of-period check below runs on
								// its own, so one decision can raise two errors, e.g. a delivery
								// date after today that is also after the period end.
								if (dataDoreczenia.before(decyzja
										.getDataPodjecia()))
									errors.addGlobalError(new LocalizableError(
											"zbiorczaAktualizacja.dataDorPoznNizDataPodjecia",
											decyzja.getNrDecyzji(), decyzja
													.getWierzyciel()
													.getNazwisko(), decyzja
													.getWierzyciel().getImie()));
								else if (dataDoreczenia.after(dzisiaj))
									errors.addGlobalError(new LocalizableError(
											"zbiorczaAktualizacja.dataDorPoznNizDzisiaj",
											decyzja.getNrDecyzji(), decyzja
													.getWierzyciel()
													.getNazwisko(), decyzja
													.getWierzyciel().getImie()));
								// The period end is computed by SwiadczenieUtil from the
								// decision's okresZasilkowy.
								if (dataDoreczenia.after(SwiadczenieUtil
										.getDataKoncaOkresuZasilkowego(decyzja
												.getOkresZasilkowy())))
									errors.addGlobalError(new LocalizableError(
											"zbiorczaAktualizacja.dataDorPoznNizDataKoncaOkresu",
											decyzja.getNrDecyzji(), decyzja
													.getWierzyciel()
													.getNazwisko(), decyzja
													.getWierzyciel().getImie()));
							} else if (dataDoreczenia == null
									&& StatusDecyzji.UCHYLONA.getValue().equals(
											decyzja.getStatus())
									|| StatusDecyzji.ZMIENIONA.getValue()
											.equals(decyzja.getStatus()))
								errors.addGlobalError(new LocalizableError(
										"zbiorczaAktualizacja.decZmUchBezDatyDor",
										decyzja.getNrDecyzji(), decyzja
												.getWierzyciel().getNazwisko(),
										decyzja.getWierzyciel().getImie()));
						}
					}
				}
			}
		}
	}

	@HandlesEvent("zapiszStatusyIDaty")
	public Resolution zapiszAktualizacjeStatusow() throws SQLException,
			DAOException {
		// A default definition joins or starts one transaction, so all benefit and decision
		// updates commit together; any exception rolls back every change and is rethrown.
		TransactionDefinition td = new DefaultTransactionDefinition();
		TransactionStatus ts = transactionManager.getTransaction(td);
		try {
			boolean czyWybranoDecyzje = false;
			if (czyAktualDane != null) {
				for (Decyzja decyzja : decAktualDane.values()) {
					Boolean czyAktualizowacDaneDecyzji = czyAktualDane
							.get(decyzja.getId());
					if (czyAktualizowacDaneDecyzji != null
							&& czyAktualizowacDaneDecyzji) {
						// Records that at least one row was ticked, which decides whether the
						// "nothing chosen" message is added.
						czyWybranoDecyzje = true;
						// aktualizacja stanów dla decyzji
						for (Swiadczenie swiadczenie : swiadczenieDAO
								.listaSwiadczenDecyzja(decyzja.getId())) {
							// Benefit statuses are set while the decision still has the status
							// sent from the form, because the decision status is recomputed only
							// after this loop.
							DecyzjaEdycjaAction
									.ustawStatusSwiadWzgledemStatusuDecyzji(
											decyzja, swiadczenie);
							swiadczenieDAO.aktualizuj(swiadczenie);
						}

						// The new status depends on the delivery date; it must be set before the
						// update so the stored row carries it.
						decyzja.setStatus(DecyzjaStatusSM
								.dajStatusPoDacieDoreczenia(decyzja));
						decyzjaDAO.aktualizujZbiorczaAktualizacja(decyzja);
					}
				}
			}
			
			// Covers both a missing flags map and a map where no flag is true; the transaction is
			// still committed, with no changes.
			if (czyAktualDane == null || !czyWybranoDecyzje) {
				context.getMessages().add(
						new LocalizableMessage(
								"zbiorczaAktualizacja.nieWybranoDecyzji",
								new Object[] {}));
			}
			transactionManager.commit(ts);
		} catch (Exception e) {
			transactionManager.rollback(ts);

			throw e;
		}

		// Redirects after the save and names the default event, so a page reload shows the list
		// again rather than resubmitting.
		return new RedirectResolution("/ZbiorczaAktualizacja.action")
				.addParameter("pokazDecyzjeDoAktualizacji", "");
	}

	public Map<Integer, Decyzja> getDecAktualDane() {
		return decAktualDane;
	}

	public void setDecAktualDane(Map<Integer, Decyzja> decAktualDane) {
		this.decAktualDane = decAktualDane;
	}

	public Map<Integer, Boolean> getCzyAktualDane() {
		return czyAktualDane;
	}

	public void setCzyAktualDane(Map<Integer, Boolean> czyAktualDane) {
		this.czyAktualDane = czyAktualDane;
	}

}
