/*
 * Edits a payment schedule definition and its monthly items. A definition passed as a request
 * parameter has its items loaded by id; otherwise an empty one is created. ustawPozycje rebuilds
 * the items from the definition's benefit period, one per month. zapisz hands the definition and
 * its items to the service, then redirects to the definitions list.
 */
package pl.ixranix.alimenty.system;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import org.joda.time.YearMonth;
import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.mapper.PozycjaDefinicjiHarmonogramuMapper;
import pl.ixranix.alimenty.model.DefinicjaHarmonogramu;
import pl.ixranix.alimenty.model.PozycjaDefinicjiHarmonogramu;
import pl.ixranix.alimenty.model.Slowo;
import pl.ixranix.alimenty.service.DefinicjaHarmonogramuService;
import pl.ixranix.alimenty.utils.SlownikUtils;

@Named
@ViewScoped
@Log4j2
public class DefinicjaHarmongramuController implements Serializable {

	private static final long serialVersionUID = 1L;

	@Inject private DefinicjaHarmonogramuService definicjaHarmonogramuService;
	@Inject private PozycjaDefinicjiHarmonogramuMapper pozycjaDefinicjiHarmonogramuMapper;
	@Inject private SlownikUtils slownikUtils;

	@Inject
	@Param
	@Getter @Setter
	private DefinicjaHarmonogramu definicja;

	@Setter @Getter
	private List<PozycjaDefinicjiHarmonogramu> pozycjeDefinicji = new ArrayList<>();

	@Getter
	private List<Slowo> terminyWyplaty;

	@PostConstruct
	public void init() {
		if (definicja == null) {
			definicja = new DefinicjaHarmonogramu();
		} else {
			pozycjeDefinicji = pozycjaDefinicjiHarmonogramuMapper.pozycjeDlaHarmonogramu(definicja.getId());
		}
		// Payment date options come from the TERMIN_WYPLATY dictionary.
		terminyWyplaty = slownikUtils.listaSlow("TERMIN_WYPLATY");
	}

	public void ustawPozycje() {
		// With no benefit period set, the existing items are left unchanged.
		if (definicja.getOkresSwiadczeniowy() != null) {
			// This replaces the list, so any edits to the old items are discarded.
			pozycjeDefinicji = new ArrayList<>();
			for (YearMonth rokMiesiac : definicja.getOkresSwiadczeniowy().miesiaceOdDo()) {
				// Each month is turned into its first day. A period covering three months gives
				// three items, each dated day 1 of its month.
				final Date rokMiesiacPozycji = rokMiesiac.toLocalDate(1).toDate();
				// Both constructor arguments get the same first-of-month date.
				pozycjeDefinicji.add(new PozycjaDefinicjiHarmonogramu(rokMiesiacPozycji, rokMiesiacPozycji));
			}
		}
	}

	public String zapisz() {
		try {
			definicjaHarmonogramuService.zapisz(definicja, pozycjeDefinicji);
			Messages.addFlashGlobalInfo("Definicja harmonogramu została zapisana");
		} catch (Exception e) {
			log.error(e, e);
			// Every failure shows this duplicate-schedule message. The real cause is only in the
			// log.
			Messages.addFlashGlobalError("Nie można wstawić definicji ponieważ już istnieje harmonogram dla tego terminu realizacji i okresu świadczeniowego");
		}
		return "/jsf/system/harmonogramy/listaDefinicjiHarmonogramow.xhtml?faces-redirect=true";
	}

}
