/*
 * Backs the JSF form for a decision on spreading a receivable into instalments, on top of the
 * shared state in DecyzjaWsNaleznosciControllerAbstract. init prepares the decision and creditor,
 * offers the three instalment kinds and loads the decision and print-template choices. zapisz
 * validates dates, saves and redirects back to the creditor's list.
 */
package pl.ixranix.alimenty.wierzyciel.naleznosci;

import static pl.ixranix.alimenty.model.enums.RodzajDecyzjiWsNaleznosci.RATY;
import static pl.ixranix.alimenty.model.enums.RodzajDecyzjiWsNaleznosci.RATY_25X;
import static pl.ixranix.alimenty.model.enums.RodzajDecyzjiWsNaleznosci.RATY_25Y;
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
public class DecyzjaWsRozlozeniaNaleznosciNaRatyController extends DecyzjaWsNaleznosciControllerAbstract implements Serializable {

	private static final long serialVersionUID = 1L;

	@Inject
	private DecyzjaWsNaleznosciService decyzjaWsNaleznosciService;

	@Getter
	private List<DecyzjaWsNaleznosci> decyzjeWsNaleznosci;

	@PostConstruct
	public void init() {
		// Either a fresh decision is built or the existing one's creditor is looked up; the
		// lookups below need osoba set either way.
		if (decyzja == null) {
			utworzDecyzje();
		} else {
			osoba = osobaDAO.znajdzPoId(decyzja.getIdWierzyciela());
		}
		rodzajeDecyzji = ImmutableList.of(RATY, RATY_25X, RATY_25Y);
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
			Messages.addFlashGlobalInfo("Decyzja ws. rozłożenia należności na raty została zapisana");
		} catch (Exception e) {
			log.error(e, e);
			Messages.addFlashGlobalError("Wystąpił błąd przy zapisie decyzji ws. rozłożenia należności na raty");
		}
		return "/jsf/wierzyciel/naleznosci/listaNaleznosci.xhtml?faces-redirect=true&osoba=" + osoba.getId();
	}

	private void waliduj() {
		DecyzjaWsNaleznosci decyzjaRozkladanaNaRaty = decyzjaWsNaleznosciDAO.znajdzPoId(decyzja.getIdDecyzjiRaty());
		// Equal dates are accepted: only a decision being spread that is dated later than this one
		// adds an error, which zapisz then sees through Messages.isEmpty.
		if (decyzjaRozkladanaNaRaty.getData().isAfter(decyzja.getData())) {
			Messages.addGlobalError("Data decyzji o rozłożeniu na raty({0}) nie może być wcześniejsza niż data decyzji którą rozkładamy na raty ({1})", decyzja.getData(), decyzjaRozkladanaNaRaty.getData());
		}
	}

}
