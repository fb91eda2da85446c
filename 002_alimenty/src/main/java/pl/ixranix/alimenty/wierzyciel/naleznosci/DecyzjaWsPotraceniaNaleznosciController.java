/*
 * Backs the JSF form for a decision on deduction from current payments, using the decision,
 * creditor and lookups kept in DecyzjaWsNaleznosciControllerAbstract. init readies a new or loaded
 * decision and fills the lists the page offers. zapisz runs the date check in waliduj, saves
 * through the service and redirects to the creditor's receivables list.
 */
package pl.ixranix.alimenty.wierzyciel.naleznosci;

import static pl.ixranix.alimenty.model.enums.RodzajDecyzjiWsNaleznosci.DECYZJA_O_POTRACENIU;
import static pl.ixranix.alimenty.model.enums.RodzajDecyzjiWsNaleznosci.DECYZJA_O_POTRACENIU_27X;
import static pl.ixranix.alimenty.model.enums.RodzajDecyzjiWsNaleznosci.DECYZJA_O_POTRACENIU_27Y;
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
public class DecyzjaWsPotraceniaNaleznosciController extends DecyzjaWsNaleznosciControllerAbstract implements Serializable {

	private static final long serialVersionUID = 1L;

	@Inject
	private DecyzjaWsNaleznosciService decyzjaWsNaleznosciService;

	@Getter
	private List<DecyzjaWsNaleznosci> decyzjeWsNaleznosci;

	@PostConstruct
	public void init() {
		// A null decision starts a new one; otherwise the creditor comes from the decision's
		// creditor id, since the lines below read both osoba and decyzja.
		if (decyzja == null) {
			utworzDecyzje();
		} else {
			osoba = osobaDAO.znajdzPoId(decyzja.getIdWierzyciela());
		}
		rodzajeDecyzji = ImmutableList.of(DECYZJA_O_POTRACENIU, DECYZJA_O_POTRACENIU_27X, DECYZJA_O_POTRACENIU_27Y);
		decyzjeWsNaleznosci = decyzjaWsNaleznosciDAO.znajdzDecyzjeDoRozlozeniaNaRaty(osoba.getId());

		szablonyWydruku = szablonWydrukuMapper.listaAktywnychSzablonowByTyp(NALEZNOSC, decyzja.getIdSzablonu());
		wzorceWydruku = wzorzecDecyzjiMapper.listaWzorcowByTyp(NALEZNOSC);
	}

	public String zapisz() {
		waliduj();

		// Any faces message, such as the error from waliduj, keeps the user on the same view,
		// because a null outcome means no navigation.
		if (!Messages.isEmpty()) {
			return null;
		}

		try {
			decyzjaWsNaleznosciService.zapisz(decyzja);
			Messages.addFlashGlobalInfo("Decyzja ws. potrącenia z bieżących wypłat została zapisana");
		} catch (Exception e) {
			log.error(e, e);
			Messages.addFlashGlobalError("Wystąpił błąd przy zapisie decyzji ws. potrącenia z bieżących wypłat");
		}
		return "/jsf/wierzyciel/naleznosci/listaNaleznosci.xhtml?faces-redirect=true&osoba=" + osoba.getId();
	}

	private void waliduj() {
		DecyzjaWsNaleznosci decyzjaPotracana = decyzjaWsNaleznosciDAO.znajdzPoId(decyzja.getIdDecyzjiPotracanej());
		if (decyzjaPotracana.getData().isAfter(decyzja.getData())) {
			Messages.addGlobalError("Data decyzji, którą potrącamy({0}), nie może być wcześniejsza niż data decyzji({1})", decyzjaPotracana.getData(), decyzja.getData());
		}
	}
}
