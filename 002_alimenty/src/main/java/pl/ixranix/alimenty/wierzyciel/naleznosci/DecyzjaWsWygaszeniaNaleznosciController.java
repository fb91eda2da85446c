/*
 * Backs the JSF form for a decision extinguishing a receivable, sharing decision, creditor and
 * lookup state with DecyzjaWsNaleznosciControllerAbstract. init prepares the form and its choice
 * lists. zapisz validates the date against the extinguished decision, saves through
 * DecyzjaWsNaleznosciService and redirects to the creditor's receivables list with a flash
 * message.
 */
package pl.ixranix.alimenty.wierzyciel.naleznosci;

import static pl.ixranix.alimenty.model.enums.RodzajDecyzjiWsNaleznosci.WYGASZENIE;
import static pl.ixranix.alimenty.model.enums.TypWzorca.NALEZNOSC;

import com.google.common.collect.ImmutableList;

import java.io.Serializable;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.extern.log4j.Log4j2;

import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.model.DecyzjaWsNaleznosci;
import pl.ixranix.alimenty.wierzyciel.naleznosci.service.DecyzjaWsNaleznosciService;

@Named
@ViewScoped
@Log4j2
public class DecyzjaWsWygaszeniaNaleznosciController extends DecyzjaWsNaleznosciControllerAbstract implements Serializable {

	private static final long serialVersionUID = 1L;

	@Inject
	private DecyzjaWsNaleznosciService decyzjaWsNaleznosciService;

	@Getter
	private List<DecyzjaWsNaleznosci> decyzjeWsNaleznosci;

	@PostConstruct
	public void init() {
		if (decyzja == null) {
			utworzDecyzje();
		} else {
			osoba = osobaDAO.znajdzPoId(decyzja.getIdWierzyciela());
		}
		// WYGASZENIE is the only kind this form allows.
		rodzajeDecyzji = ImmutableList.of(WYGASZENIE);
		decyzjeWsNaleznosci = decyzjaWsNaleznosciDAO.znajdzDecyzjeDoRozlozeniaNaRaty(osoba.getId());

		szablonyWydruku = szablonWydrukuMapper.listaAktywnychSzablonowByTyp(NALEZNOSC, decyzja.getIdSzablonu());
		wzorceWydruku = wzorzecDecyzjiMapper.listaWzorcowByTyp(NALEZNOSC);
	}

	public String zapisz() {
		waliduj();

		if (!Messages.isEmpty()) {
			return null;
		}

		try {
			decyzjaWsNaleznosciService.zapisz(decyzja);
			Messages.addFlashGlobalInfo("Decyzja ws. wygaszenia należności została zapisana");
		} catch (Exception e) {
			// Any exception from the service is caught here, so the user lands on the list with an
			// error flash instead of an error page.
			log.error(e, e);
			Messages.addFlashGlobalError("Wystąpił błąd przy zapisie decyzji ws. wygaszenia należności");
		}
		return "/jsf/wierzyciel/naleznosci/listaNaleznosci.xhtml?faces-redirect=true&osoba=" + osoba.getId();
	}

	private void waliduj() {
		DecyzjaWsNaleznosci decyzjaWygaszana = decyzjaWsNaleznosciDAO.znajdzPoId(decyzja.getIdDecyzjiWygaszanej());
		// isAfter is strict, so an extinguished decision from the same day passes; one dated a day
		// later yields the error, with both dates filled into the placeholders.
		if (decyzjaWygaszana.getData().isAfter(decyzja.getData())) {
			Messages.addGlobalError("Data decyzji, którą wygaszamy({0}), nie może być wcześniejsza niż data decyzji({1})", decyzjaWygaszana.getData(), decyzja.getData());
		}
	}

}
