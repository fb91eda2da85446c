/*
 * Lets the user review and repair benefit records whose statuses and dates need fixing. For any
 * event ending in StatusyIDaty, a pre-binding hook puts request attributes in place: the status
 * choices, the benefits to fix, and for each benefit its debtors and its changing and repealing
 * decisions. The default handler shows the repair page, or redirects to list generation when
 * czyGenerowanieListy is set and nothing is left to fix. zapiszStatusyIDaty is validated first. It
 * then saves the ticked benefits, deletes compensation benefits whose changing decision no longer
 * exists, and redirects back carrying czyGenerowanieListy.
 */
package pl.ixranix.alimenty.action.system.naprawa;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.LocalizableMessage;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.SimpleMessage;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.integration.spring.SpringBean;
import net.sourceforge.stripes.validation.LocalizableError;
import net.sourceforge.stripes.validation.ValidationErrors;
import net.sourceforge.stripes.validation.ValidationMethod;

import pl.ixranix.alimenty.action.listaWyplat.GenerowanieListyAction;
import pl.ixranix.alimenty.dao.DecyzjaDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.SwiadczenieDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Slowo;
import pl.ixranix.alimenty.model.Swiadczenie;
import pl.ixranix.alimenty.model.enums.RodzajDecyzji;
import pl.ixranix.alimenty.model.enums.StatusSwiadczenia;
import pl.ixranix.alimenty.utils.DateUtils;

@UrlBinding(value = "/NaprawaDanychSwiadczen.action")
public class NaprawaDanychSwiadczenAction extends GenericAction {

	@SpringBean
	private SwiadczenieDAO swiadDAO;
	@SpringBean
	private OsobaDAO osDAO;
	@SpringBean
	private DecyzjaDAO decDAO;
	@SpringBean
    private DataSource dataSource;

	/**
	 * Bound from the request, this maps a benefit id to whether that benefit should be saved. Only
	 * entries equal to true count.
	 */
	private Map<Integer, Boolean> czyAktualDane;
	/**
	 * Bound from the request, this holds the benefits edited on the page. The keys are never read;
	 * each value's own id is looked up in czyAktualDane.
	 */
	private Map<Integer, Swiadczenie> mapaSwiadAktualizowanych;
	/**
	 * Carried through the save redirect. When it is true and nothing is left to fix, the default
	 * handler redirects to GenerowanieListyAction.
	 */
	private Boolean czyGenerowanieListy;

	/**
	 * Runs before request parameters are bound, so the attributes already exist when validation
	 * and the handler run. zapiszStatusyIDaty also matches the pattern, so the lists are loaded
	 * for saves too.
	 */
	@Before(stages = LifecycleStage.BindingAndValidation)
	public void preBindBindingAndValidation() throws DAOException {
		String evenName = context.getEventName();
		if (evenName.matches(".*StatusyIDaty")) {
			// listy
			Map<String,Slowo> mapaMozliwychStanow = StatusSwiadczenia.getEnumAsSlowoMap();
			List<Slowo> statusyList = new ArrayList<Slowo>();
			statusyList.add(mapaMozliwychStanow.get(StatusSwiadczenia.PROJEKT.getValue()));
			statusyList.add(mapaMozliwychStanow.get(StatusSwiadczenia.PODPISANE.getValue()));
			statusyList.add(mapaMozliwychStanow.get(StatusSwiadczenia.ZATWIERDZONE.getValue()));
			statusyList.add(mapaMozliwychStanow.get(StatusSwiadczenia.W_REALIZACJI.getValue()));
			statusyList.add(mapaMozliwychStanow.get(StatusSwiadczenia.UCHYLONE.getValue()));
			statusyList.add(mapaMozliwychStanow.get(StatusSwiadczenia.ZMIENIONE.getValue()));
			context.setRequestAttribute("listaMozliwychStatusow", statusyList);

			List<Swiadczenie> lstSwiadDoAktual = swiadDAO.listaSwiadDoPoprStatIDat();
			context.setRequestAttribute("listaSwiadczenDoAktualizacji", lstSwiadDoAktual);

			// All three maps are keyed by benefit id, which takes one DAO call of each kind per
			// listed benefit.
			Map<Integer, List<Osoba>> mapaDluzSw = new HashMap<Integer, List<Osoba>>();
			Map<Integer, List<Decyzja>> mapaDecZmSw = new HashMap<Integer, List<Decyzja>>();
			Map<Integer, List<Decyzja>> mapaDecUchSw = new HashMap<Integer, List<Decyzja>>();
			for(Swiadczenie swiadAktual : lstSwiadDoAktual){
				mapaDluzSw.put(swiadAktual.getId(), osDAO.listaDluznikowDlaSwiadczenia(swiadAktual.getId()));
				mapaDecZmSw.put(swiadAktual.getId(), decDAO.znajdzDecyzjeZmUchDoNaprawy(swiadAktual.getId(), RodzajDecyzji.ZMIENIAJACA));
				mapaDecUchSw.put(swiadAktual.getId(), decDAO.znajdzDecyzjeZmUchDoNaprawy(swiadAktual.getId(), RodzajDecyzji.UCHYLAJACA));
			}
			context.setRequestAttribute("mapaListDluznikowSwiadczenia", mapaDluzSw);
			context.setRequestAttribute("mapaListDecyzjiZmSwiadczenia", mapaDecZmSw);
			context.setRequestAttribute("mapaListDecyzjiUchSwiadczenia", mapaDecUchSw);
		}
	}

	@DefaultHandler
    public Resolution naprawStatusyIDaty() throws DAOException {
		List<Swiadczenie> lstSwiadDoAktual = (List<Swiadczenie>)context.getRequestAttribute("listaSwiadczenDoAktualizacji");
		// The list attribute exists only when the pre-binding hook ran, and a null list forwards
		// to the page. A true flag with an empty list redirects; a flag that is null or false
		// always forwards.
		if (czyGenerowanieListy != null && czyGenerowanieListy && (lstSwiadDoAktual != null && lstSwiadDoAktual.size() == 0))
			return new RedirectResolution(GenerowanieListyAction.class);
		else
			return new ForwardResolution("/jsp/system/naprawa/naprawaSwiadStatusyIDaty.jsp");
	}

	/**
	 * Runs only for the zapiszStatusyIDaty event. It reports problems for ticked benefits only,
	 * naming the entitled person by surname and first name, and any error it adds stops the save
	 * handler from running.
	 */
	@ValidationMethod(on="zapiszStatusyIDaty")
	public void WalidujZapiszStatusyIDaty(ValidationErrors errors) throws DAOException {
		if(czyAktualDane != null && !czyAktualDane.isEmpty()){
			for (Swiadczenie swiadczenie : mapaSwiadAktualizowanych.values()){
				Boolean czyAktualizowac = czyAktualDane.get(swiadczenie.getId());
				if(czyAktualizowac != null && czyAktualizowac){
					boolean czyUstawioneDecZm = swiadczenie.getIdDecyzjiZmieniajacej() != null;
					boolean czyUstawioneDecUch = swiadczenie.getIdDecyzjiUchylajacej() != null;
					Osoba uprawniony = osDAO.znajdzPoId(swiadczenie.getIdUprawnionego());

					// A benefit must not name its own decision as the repealing or the changing
					// one.
					if( swiadczenie.getIdDecyzji().equals(swiadczenie.getIdDecyzjiUchylajacej()) || swiadczenie.getIdDecyzji().equals(swiadczenie.getIdDecyzjiZmieniajacej())){
						errors.addGlobalError(new LocalizableError("swiadczenie.naprawa.zlaDecyzjaZmUch", new Object[] {uprawniony.getNazwisko(),uprawniony.getImie()}));
					}
					// Setting both a changing and a repealing decision at once is reported as an
					// error.
					if(czyUstawioneDecZm && czyUstawioneDecUch){
						errors.addGlobalError(new LocalizableError("swiadczenie.naprawa.DataWstrzDecZmIDecUch", new Object[] {uprawniony.getNazwisko(),uprawniony.getImie()}));
					}
					if(swiadczenie.getIdDluznika() == null){
						errors.addGlobalError(new LocalizableError("swiadczenie.naprawa.brakDluznika", new Object[] {uprawniony.getNazwisko(),uprawniony.getImie()}));
					}
				}
			}
		}
	}

	// zapisuje zmiany - czyli ew. daty wstrzymania spr. i recznego wyrów.
	public Resolution zapiszStatusyIDaty() throws DAOException {
		// Set only when the delete fails; it decides which message is shown.
		boolean bladUsuwania = false;
		// With no flags bound, nothing is saved or deleted, but the success message is still
		// added.
		if(czyAktualDane != null && !czyAktualDane.isEmpty()){
			for (Swiadczenie swiadczenie : mapaSwiadAktualizowanych.values()){
				Boolean czyAktualizowac = czyAktualDane.get(swiadczenie.getId());
				if(czyAktualizowac != null && czyAktualizowac){
					// For statuses other than UCHYLONE and ZMIENIONE, both stop dates are cleared,
					// so dataWstrzymania ends up null below.
					if (!(StatusSwiadczenia.UCHYLONE.equals(swiadczenie.getStatus()))
							&& !(StatusSwiadczenia.ZMIENIONE.equals(swiadczenie.getStatus()))) {
						swiadczenie.setDataWstrzymania(null);
						swiadczenie.setDataWstrzymaniaPrzyWyrow(null);
					}
					// dataWstrzymania is always recomputed from dataWstrzymaniaPrzyWyrow through
					// DateUtils.ostatniDzienMiesiaca, which replaces any bound value.
					if (swiadczenie.getDataWstrzymaniaPrzyWyrow() == null) {
						swiadczenie.setDataWstrzymania(null);
					} else {
						swiadczenie.setDataWstrzymania(DateUtils.ostatniDzienMiesiaca(swiadczenie.getDataWstrzymaniaPrzyWyrow()));
					}
					// Each ticked benefit is saved on its own, before the delete below runs.
					swiadDAO.napraw(swiadczenie);
				}
			}
			// usunięcie wyrównań do świadczeń, których decyzja zmieniająca nie istnieje
			Connection con = null;
	        // The delete runs on its own JDBC connection and is committed only after the statement
	        // returns. Any exception is rolled back and printed, and an error message takes the
	        // place of the success message below.
	        try {
	            // polaczenie JDBC wymagane w transakcji
	            con = dataSource.getConnection();
	            con.setAutoCommit(false);
	            Statement st = con.createStatement();
	            // Removes benefits whose ID_SWIAD_WYROWNANEGO points to a benefit that has
	            // ID_DECYZJI_ZMIEN set but no decyzja row with that id. This also runs when flags
	            // were bound but none of them is true.
	            st.executeUpdate("delete from SWIADCZENIE WHERE SWIADCZENIE.ID IN " +
				"(SELECT wyrow.ID " +
				"FROM SWIADCZENIE wyrow " +
				"inner join SWIADCZENIE sw ON wyrow.ID_SWIAD_WYROWNANEGO=sw.id AND sw.ID_DECYZJI_ZMIEN is not null " +
				"and (select count(decy.id) from decyzja decy where decy.id = sw.ID_DECYZJI_ZMIEN) = 0)");
	            
	            con.commit();
	        } catch (Exception ex) {
	        	ex.printStackTrace();
	        	bladUsuwania = true;
	            if (con != null) {
	                try {
	                    con.rollback();
	                } catch (SQLException sqlex) {
	                	sqlex.printStackTrace();
	                }
	            }
	        } finally {
	            if (con != null) {
	                try {
	                    con.close();
	                } catch (SQLException sqlex) {
	                	sqlex.printStackTrace();
	                }
	            }
	        }
		}

		// The success text comes from a localized key, while the failure text is fixed,
		// HTML-styled text.
		context.getMessages().add(bladUsuwania ? new SimpleMessage("<font color='red'>Wystąpił błąd przy usuwaniu wyrównań świadczeń bez decyzji zmieniającej!</font>", new Object[0])
				: new LocalizableMessage("swiadczenie.naprawa.popAktualizacja", new Object[0]));
		// Redirects to the default handler, which runs the pre-binding hook again and so reloads
		// the list. czyGenerowanieListy is passed on, so an empty list can lead on to list
		// generation.
		return new RedirectResolution("/NaprawaDanychSwiadczen.action").addParameter("naprawStatusyIDaty", new Object[]{1}).addParameter("czyGenerowanieListy", new Object[]{czyGenerowanieListy});
	}

	/**
	 * Stripes binds the page's form fields and query parameters through these accessors.
	 */
	public Map<Integer, Swiadczenie> getMapaSwiadAktualizowanych() {
		return mapaSwiadAktualizowanych;
	}

	public void setMapaSwiadAktualizowanych(
			Map<Integer, Swiadczenie> mapaSwiadAktualizowanych) {
		this.mapaSwiadAktualizowanych = mapaSwiadAktualizowanych;
	}

	public Map<Integer, Boolean> getCzyAktualDane() {
		return czyAktualDane;
	}

	public void setCzyAktualDane(Map<Integer, Boolean> czyAktualDane) {
		this.czyAktualDane = czyAktualDane;
	}

	public Boolean isCzyGenerowanieListy() {
		return czyGenerowanieListy;
	}

	public void setCzyGenerowanieListy(Boolean czyGenerowanieListy) {
		this.czyGenerowanieListy = czyGenerowanieListy;
	}
}
