/*
 * Lists correspondence for one person. After binding, uzupelnijFiltr copies the bound person id
 * into both filter maps. lista then loads the person's own correspondence with filtr. It also
 * loads correspondence linked through a debtor or creditor with filtr1, depending on the person's
 * current family type. Both lists go to the JSP as request attributes.
 */
package pl.ixranix.alimenty.action.osoba;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sourceforge.stripes.action.After;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.integration.spring.SpringBean;

import org.apache.commons.lang.StringUtils;

import pl.ixranix.alimenty.dao.KorespondencjaDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.model.Korespondencja;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.enums.TypOsoby;

@UrlBinding("/KorespondencjaLista.action")
public class KorespondencjaListaAction extends GenericAction {

	@SpringBean private KorespondencjaDAO korespondencjaDAO;
	@SpringBean private OsobaDAO osobaDAO;

	private Osoba osoba;
	private Map<String, Object> filtr = new HashMap<>();
	private Map<String, Object> filtr1= new HashMap<>();
	private String tab;
	private List<Korespondencja> listaKorespondencjiPowiazanej;
	private Date dataNadania;
	
	/**
	 * An empty Osoba keeps uzupelnijFiltr from failing when no osoba.* parameter is sent; the
	 * filters then hold a null id.
	 */
	public KorespondencjaListaAction() {
		osoba = new Osoba();
	}

	/**
	 * Any non-empty tab value sets the attribute to "1". The linked list is loaded only for a
	 * debtor head or a creditor; for other types it stays null.
	 */
	public Resolution lista() throws DAOException {
		List<Korespondencja> listaKorespondencji = korespondencjaDAO.listaFiltr(filtr);
		if (StringUtils.isNotEmpty(tab))
			context.setRequestAttribute("tab", "1");
		
		/* sprawdzenie, czy korespondencja jest powiązana z wierzycielem, czy z dłużnikiem */
		Osoba osobaKoresp = osobaDAO.znajdzPoId(osoba.getId());
		if (TypOsoby.DLUZNIK_GLOWA.equals(osobaKoresp.getAktualnaOsobaRodzina().getTypOsoby())) {
			listaKorespondencjiPowiazanej = korespondencjaDAO.listaKorespondencjiPowZDluznikiem(filtr1);
		}
		if (TypOsoby.WIERZYCIEL.equals(osobaKoresp.getAktualnaOsobaRodzina().getTypOsoby())) {
			listaKorespondencjiPowiazanej = korespondencjaDAO.listaKorespondencjiPowZWierzycielem(filtr1);
		}
		context.setRequestAttribute("listaKorespondencji", listaKorespondencji);
		context.setRequestAttribute("listaKorespondencjiPowiazanej", listaKorespondencjiPowiazanej);
		return new ForwardResolution("/jsp/korespondencja/korespondencjaLista.jsp");
	}

	/**
	 * Runs after binding so osoba.id is already set, and it overwrites any idOsoby key the request
	 * put into either filter.
	 */
	@After(stages = LifecycleStage.BindingAndValidation)
	void uzupelnijFiltr() {
		filtr.put("idOsoby", osoba.getId());
		filtr1.put("idOsoby", osoba.getId());
	}

	

	public Osoba getOsoba() {
		return osoba;
	}

	public void setOsoba(Osoba osoba) {
		this.osoba = osoba;
	}

	public Map<String, Object> getFiltr() {
		return filtr;
	}

	public void setFiltr(Map<String, Object> filtr) {
		this.filtr = filtr;
	}
	

	public Map<String, Object> getFiltr1() {
		return filtr1;
	}

	public void setFiltr1(Map<String, Object> filtr1) {
		this.filtr1 = filtr1;
	}

	public String getTab() {
		return tab;
	}

	public void setTab(String tab) {
		this.tab = tab;
	}

	public Date getDataNadania() {
		return dataNadania;
	}

	public void setDataNadania(Date dataNadania) {
		this.dataNadania = dataNadania;
	}
}
