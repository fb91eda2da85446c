/*
 * Lists a creditor's decisions and remission applications, and deletes a single decision. lista
 * takes the creditor id from the osoba.id parameter and computes the debt for the bound osoba as
 * of stanNaDzien. It puts that result and both lists into request attributes for the JSP. usun
 * loads the decision and then, inside one MybatisTransaction, removes its dependent rows in an
 * order chosen by its kind, writes a log entry and commits. A DAOException rolls everything back
 * and adds a user message, and in both cases usun redirects to lista.
 */
package pl.ixranix.alimenty.action.decyzja.wierzyciel.wsNaleznosci;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.SimpleMessage;
import net.sourceforge.stripes.action.UrlBinding;

import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.dao.DecyzjaWsNaleznosciDAO;
import pl.ixranix.alimenty.dao.DziennikDAO;
import pl.ixranix.alimenty.dao.WniosekUmorzenieDAO;
import pl.ixranix.alimenty.dao.WydrukDecyzjiDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.generic.integracja.cdi.MybatisTransaction;
import pl.ixranix.alimenty.model.DecyzjaWsNaleznosci;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.WniosekUmorzenie;
import pl.ixranix.alimenty.model.enums.RodzajDecyzjiWsNaleznosci;
import pl.ixranix.alimenty.model.enums.TypObiektu;
import pl.ixranix.alimenty.model.enums.TypOperacji;
import pl.ixranix.alimenty.utils.time.JavaLocalDate;
import pl.ixranix.alimenty.wierzyciel.naleznosci.KalkulatorZadluzeniaWierzyciela;

/**
 * Lista decyzji w sprawie należności oraz wniosków o umorzenie wierzyciela.
 */
@UrlBinding("/ListaDecyzjiWsNaleznosci.action")
public class ListaDecyzjiWsNaleznosciAction extends GenericAction {
	@Inject
	private WniosekUmorzenieDAO wniosekUmorzenieDAO;
	@Inject
	private DecyzjaWsNaleznosciDAO decyzjaWsNaleznosciDAO;
	@Inject
	private WydrukDecyzjiDAO wydrukDecyzjiDAO;
	@Inject
	private MybatisTransaction transaction;
	@Inject
	private SqlSession sqlSession;
	@Inject
	private DziennikDAO dziennikDAO;
	@Inject
	private KalkulatorZadluzeniaWierzyciela kalkulatorZadluzeniaWierzyciela;
	/**
	 * Bound by Stripes from the request; used for the debt calculation and for the redirect after
	 * deletion.
	 */
	private Osoba osoba;
	/**
	 * When no value is bound, getStanNaDzien defaults it to the current moment.
	 */
	private Date stanNaDzien;

	public Resolution lista() throws DAOException {
		// new Integer throws NumberFormatException when osoba.id is missing or not numeric.
		final Integer idWierzyciela = new Integer(context.getRequestParameter("osoba.id"));
		// The Date is converted to a local date before the calculation.
		DlugWierzyciela dlugWierzyciela = kalkulatorZadluzeniaWierzyciela.policzZadluzenie(osoba, JavaLocalDate.from(getStanNaDzien()));
		context.setRequestAttribute("dlugWierzyciela", dlugWierzyciela);
		List<WniosekUmorzenie> listaWnioskowUmorzenie = wniosekUmorzenieDAO.listaWnioskowWierzyciela(idWierzyciela);
		List<DecyzjaWsNaleznosci> listaDecyzjiWsNaleznosci = decyzjaWsNaleznosciDAO.listaDecyzjiWierzyciela(idWierzyciela);
		context.setRequestAttribute("listaDecyzjiWsNaleznosci", listaDecyzjiWsNaleznosci);
		context.setRequestAttribute("listaWnioskowUmorzenie", listaWnioskowUmorzenie);
		return new ForwardResolution("/jsp/decyzja/listaDecyzjiWsNaleznosci.jsp");
	}

	@DontValidate
	public Resolution usun() throws Exception {
		// parseInt runs outside the try, so a missing or bad id raises NumberFormatException
		// instead of producing the user message.
		Integer idDecyzjiWsNalUsuwanej = Integer.parseInt(context.getRequestParameter("decyzjaWsNaleznosci.id"));
		// Read before the transaction starts; its kind picks the branch and its nr goes into the
		// log entry.
		DecyzjaWsNaleznosci decyzja = decyzjaWsNaleznosciDAO.znajdzPoId(idDecyzjiWsNalUsuwanej);
		try {
			transaction.start();
			// For this kind, any counted items block deletion: only a message is added, and the
			// commit then runs with nothing changed.
			if (decyzja.getRodzaj() == RodzajDecyzjiWsNaleznosci.DECYZJA_O_ZWROCIE) {
				int iloscPozycji = decyzjaWsNaleznosciDAO.sprawdzCzySaZrealizowanePozycjeNaleznosci(idDecyzjiWsNalUsuwanej);
				if (iloscPozycji > 0) {
					context.getMessages().add(new SimpleMessage("Nie można usunąć decyzji, ponieważ są pozycje należności, które zostały uchylone,lub są zrealizowane (znajdują się na pozycji listy, lub mają wpisaną datę faktycznej realizacji)."));
				} else {
					// Printouts and periods are removed before the decision row itself, so the
					// decision is deleted last.
					wydrukDecyzjiDAO.kasujDlaDecyzjiWsNaleznosci(idDecyzjiWsNalUsuwanej);
					decyzjaWsNaleznosciDAO.skasujOkresyDlaDecyzji(idDecyzjiWsNalUsuwanej);
					decyzjaWsNaleznosciDAO.usun(idDecyzjiWsNalUsuwanej); // usunięcie dla decyzje o zwrocie
					dziennikDAO.dodajWpis(context.getPracownik().getId(), idDecyzjiWsNalUsuwanej, TypObiektu.DECYZJA_WS_NALEZNOSCI, decyzja.getNr(), TypOperacji.USUWANIE);
				}
			} else if (decyzja.getRodzaj() == RodzajDecyzjiWsNaleznosci.UMARZAJACA) {
				// cofnięcie umorzeń pozycji, usunięcie wydruków i samej decyzji
				try {
					// Named mapped statements run on the injected session: umorzenia on the items
					// are undone first, then printouts, then the decision. Any failure is wrapped
					// in DAOException so the outer catch rolls back.
					sqlSession.update("naleznoscPozycja.usunUmorzenia", idDecyzjiWsNalUsuwanej);
					sqlSession.delete("wydrukDecyzji.kasujDlaDecyzjiWsNaleznosci", idDecyzjiWsNalUsuwanej);
					sqlSession.delete("decyzjaWsNaleznosci.usun", idDecyzjiWsNalUsuwanej);
				} catch (Exception e) {
					throw new DAOException(e);
				}
				dziennikDAO.dodajWpis(context.getPracownik().getId(), idDecyzjiWsNalUsuwanej, TypObiektu.DECYZJA_WS_NALEZNOSCI, decyzja.getNr(), TypOperacji.USUWANIE);
			} else {
				// Every other kind removes only its printouts and then the decision.
				wydrukDecyzjiDAO.kasujDlaDecyzjiWsNaleznosci(idDecyzjiWsNalUsuwanej);
				decyzjaWsNaleznosciDAO.usun(idDecyzjiWsNalUsuwanej);
				dziennikDAO.dodajWpis(context.getPracownik().getId(), idDecyzjiWsNalUsuwanej, TypObiektu.DECYZJA_WS_NALEZNOSCI, decyzja.getNr(), TypOperacji.USUWANIE);
			}
			transaction.commit();
		} catch (DAOException daoe) {
			// The rollback undoes every step of the branch, including the log entry, and the user
			// sees one generic message about related data.
			transaction.rollback();
			context.getMessages().add(new SimpleMessage("Nie można usunąć tej decyzji ponieważ istnieją powiązane z nią dane (np. inne decyzje, pozycje należności, okresy nienależnie pobranego świadczenia)."));
		}
		// The redirect uses the bound osoba, not the decision's creditor id.
		return new RedirectResolution("/ListaDecyzjiWsNaleznosci.action").addParameter("lista").addParameter("osoba.id", osoba.getId());
	}

	/**
	 * The default is kept in the field, so later calls within the same request return the same
	 * instant.
	 */
	public Date getStanNaDzien() {
		if (stanNaDzien == null) {
			stanNaDzien = new Date();
		}
		return stanNaDzien;
	}

	public Osoba getOsoba() {
		return osoba;
	}

	public void setOsoba(Osoba osoba) {
		this.osoba = osoba;
	}

	public void setStanNaDzien(Date stanNaDzien) {
		this.stanNaDzien = stanNaDzien;
	}
}
