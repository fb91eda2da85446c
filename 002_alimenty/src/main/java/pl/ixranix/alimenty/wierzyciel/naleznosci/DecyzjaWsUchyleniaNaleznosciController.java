/*
 * Backs the JSF form for a decision repealing a receivable, built on
 * DecyzjaWsNaleznosciControllerAbstract. init sets up the decision, its creditor, the single
 * repeal kind and the decision and print-template choices. zapisz checks that the repealed
 * decision is not dated after this one, then saves and redirects to the creditor's receivables
 * list.
 */
package pl.ixranix.alimenty.wierzyciel.naleznosci;

import static pl.ixranix.alimenty.model.enums.RodzajDecyzjiWsNaleznosci.UCHYLENIE;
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
public class DecyzjaWsUchyleniaNaleznosciController extends DecyzjaWsNaleznosciControllerAbstract implements Serializable {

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
		// Only one kind is offered, so the page's kind list has a single entry.
		rodzajeDecyzji = ImmutableList.of(UCHYLENIE);
		decyzjeWsNaleznosci = decyzjaWsNaleznosciDAO.znajdzDecyzjeDoRozlozeniaNaRaty(osoba.getId());

		szablonyWydruku = szablonWydrukuMapper.listaAktywnychSzablonowByTyp(NALEZNOSC, decyzja.getIdSzablonu());
		wzorceWydruku = wzorzecDecyzjiMapper.listaWzorcowByTyp(NALEZNOSC);
	}

	public String zapisz() {
		// waliduj adds at most one global error; a non-empty message context stops the save and
		// keeps this view.
		waliduj();

		if (!Messages.isEmpty()) {
			return null;
		}

		try {
			decyzjaWsNaleznosciService.zapisz(decyzja);
			Messages.addFlashGlobalInfo("Decyzja ws. uchylenia należności została zapisana");
		} catch (Exception e) {
			log.error(e, e);
			Messages.addFlashGlobalError("Wystąpił błąd przy zapisie decyzji ws. uchylenia należności");
		}
		// The redirect carries the creditor id as the osoba parameter, whether the save succeeded
		// or failed.
		return "/jsf/wierzyciel/naleznosci/listaNaleznosci.xhtml?faces-redirect=true&osoba=" + osoba.getId();
	}

	private void waliduj() {
		DecyzjaWsNaleznosci decyzjaUchylana = decyzjaWsNaleznosciDAO.znajdzPoId(decyzja.getIdDecyzjiUchylanej());
		if (decyzjaUchylana.getData().isAfter(decyzja.getData())) {
			Messages.addGlobalError("Data decyzji, którą uchylamy({0}), nie może być wcześniejsza niż data decyzji({1})", decyzjaUchylana.getData(), decyzja.getData());
		}
	}

}
