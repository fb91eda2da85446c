/*
 * Handles the list, form, save and delete events for DecyzjaSKO records of one person, each linked
 * to an OdwolanieOdDecyzji. preBind loads the stored decision and its appeal; for a new decision
 * it loads the appeal named by decyzjaSKO.idOdwolania together with the SKO decisions already
 * recorded for that appeal. setRequestAttributes then supplies the person's appeals before every
 * resolution. zapisz and usun run their DAO writes and journal entry between getTransaction and
 * commit, and roll back on any exception. Deleting a decision of kind UCHYLAJACA also returns the
 * appealed decision and its benefits to W_REALIZACJI.
 */
package pl.ixranix.alimenty.action.decyzja.sko;

import java.sql.SQLException;
import java.util.List;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.LocalizableMessage;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.integration.spring.SpringBean;
import net.sourceforge.stripes.validation.DateTypeConverter;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;

import org.apache.commons.lang.StringUtils;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

import pl.ixranix.alimenty.dao.DecyzjaDAO;
import pl.ixranix.alimenty.dao.DecyzjaSKODAO;
import pl.ixranix.alimenty.dao.DziennikDAO;
import pl.ixranix.alimenty.dao.OdwolanieOdDecyzjiDAO;
import pl.ixranix.alimenty.dao.SwiadczenieDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.DecyzjaSKO;
import pl.ixranix.alimenty.model.OdwolanieOdDecyzji;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Swiadczenie;
import pl.ixranix.alimenty.model.enums.RodzajDecyzjiSKO;
import pl.ixranix.alimenty.model.enums.StatusDecyzji;
import pl.ixranix.alimenty.model.enums.StatusSwiadczenia;
import pl.ixranix.alimenty.model.enums.TypObiektu;
import pl.ixranix.alimenty.model.enums.TypOperacji;

@UrlBinding("/DecyzjaSKO.action")
public class DecyzjaSKOAction extends GenericAction {

    @SpringBean
    private DecyzjaSKODAO decyzjaSKODAO;

    @SpringBean
    private OdwolanieOdDecyzjiDAO odwolanieOdDecyzjiDAO;

    /**
     * Used directly by zapisz and usun: getTransaction with a default definition, then commit, or
     * rollback on failure.
     */
    @SpringBean
    protected DataSourceTransactionManager transactionManager;

    @SpringBean
    private DecyzjaDAO decyzjaDAO;

    @SpringBean
    private SwiadczenieDAO swiadczenieDAO;

    @SpringBean
    private DziennikDAO dziennikDAO;

    /**
     * Checked only for zapisz. The number, date, kind and appeal id are all required, and
     * dataPodjecia is parsed with DateTypeConverter.
     */
    @ValidateNestedProperties({
        @Validate(field = "nrDecyzjiSKO", required = true),
        @Validate(field = "dataPodjecia", converter = DateTypeConverter.class, required = true),
        @Validate(field = "rodzajDecyzjiSKO", required = true),
        @Validate(field = "idOdwolania", required = true)
    })
    private DecyzjaSKO decyzjaSKO;
    /**
     * Appeal shown with the form. It comes from the loaded decision when editing, or from
     * decyzjaSKO.idOdwolania when adding, and stays null if neither parameter is present.
     */
    private OdwolanieOdDecyzji odwolanie;
    private Osoba osoba;

    /**
     * Runs before binding, so form values land on the stored decision when decyzjaSKO.id is sent.
     * Skipped for lista, which needs only osoba.
     */
    @Before(stages = {LifecycleStage.BindingAndValidation})
    public void preBind() throws DAOException {
        if (!getContext().getEventName().equals("lista")) {
            String idDecyzjiSKO = getContext().getRequestParameter("decyzjaSKO.id");

            if (StringUtils.isNotEmpty(idDecyzjiSKO)) {
                decyzjaSKO = decyzjaSKODAO.znajdzPoId(Integer.valueOf(idDecyzjiSKO));
                odwolanie = decyzjaSKO.getOdwolanie();
            } else {
                String idOdwolania = getContext().getRequestParameter("decyzjaSKO.idOdwolania");
                if (StringUtils.isNotEmpty(idOdwolania)) {
                    odwolanie = odwolanieOdDecyzjiDAO.znajdzPoId(Integer.valueOf(idOdwolania));
                    // A missing appeal leaves odwolanie null, and no listaDecyzjiDlaOdwolania
                    // attribute is set.
                    if (odwolanie != null) {
                        getContext().setRequestAttribute("listaDecyzjiDlaOdwolania", decyzjaSKODAO.znajdzPoIdOdwolania(odwolanie.getId()));
                    }
                }
            }

        }
    }

    @Before(stages = {LifecycleStage.ResolutionExecution})
    public void setRequestAttributes() throws DAOException {
        // osoba must already be bound here, because this runs before every resolution, including
        // lista.
        List<OdwolanieOdDecyzji> listaOdwolan = odwolanieOdDecyzjiDAO.listaOdwolanOdDecyzjiWierzyciela(osoba.getId());
        getContext().setRequestAttribute("listaOdwolan", listaOdwolan);
    }

    @DontValidate
    public Resolution lista() throws DAOException {
        List<DecyzjaSKO> listaDecyzjiSKO = decyzjaSKODAO.listaDecyzjiSKOWierzyciela(osoba.getId());
        getContext().setRequestAttribute("listaDecyzjiSKO", listaDecyzjiSKO);
        return new ForwardResolution("/jsp/decyzja/listaDecyzjiSKO.jsp");
    }

    @DontValidate
    public Resolution dodaj() {
        return new ForwardResolution("/jsp/decyzja/decyzjaSKO.jsp");
    }

    @DontValidate
    public Resolution edycja() {
        return new ForwardResolution("/jsp/decyzja/decyzjaSKO.jsp");
    }

    @DontValidate
    public Resolution odswiez() {
        return new ForwardResolution("/jsp/decyzja/decyzjaSKO.jsp");
    }

    public Resolution zapisz() throws SQLException, DAOException {

        // DefaultTransactionDefinition uses PROPAGATION_REQUIRED, so a transaction already bound
        // to the thread is joined rather than a new one opened.
        TransactionDefinition td = new DefaultTransactionDefinition();
        TransactionStatus ts = transactionManager.getTransaction(td);
        try {
            if (decyzjaSKO.getId() == null) {
                // The journal entry needs the id returned by wstaw, because decyzjaSKO.getId() was
                // null on this path.
                Integer idDecyzjiSKO = decyzjaSKODAO.wstaw(decyzjaSKO);
                dziennikDAO.dodajWpis(getContext().getPracownik().getId(), idDecyzjiSKO, TypObiektu.DECYZJA_SKO, decyzjaSKO.getNrDecyzjiSKO(), TypOperacji.DODAWANIE);

                // The appeal is re-read by the validated idOdwolania rather than taken from the
                // odwolanie field. Its status is then set to "6" and saved before commit.
                OdwolanieOdDecyzji odwolanieDlaTejDec = odwolanieOdDecyzjiDAO.znajdzPoId(decyzjaSKO.getIdOdwolania());
                odwolanieDlaTejDec.setStatus("6");
                odwolanieOdDecyzjiDAO.aktualizuj(odwolanieDlaTejDec);

                if (RodzajDecyzjiSKO.UCHYLAJACA.equals(decyzjaSKO.getRodzajDecyzjiSKO())) {

                    odwolanieOdDecyzjiDAO.znajdzPoId(decyzjaSKO.getIdOdwolania()).getDecyzjaWsNaleznosci();

                }
                getHistoriaLog().info("Dodanie decyzji SKO nr.: " + "*" + decyzjaSKO.getNrDecyzjiSKO() + "*" + " przez użytkownika: " + "*" + getContext().getPracownik().getLogin() + "*" + ", należącego do grupy: "
                        + "*" + getContext().getPracownik().getGrupa() + "*");
                getContext().getMessages().add(new LocalizableMessage("decyzjaSKO.potwierdzenieZapisu"));
            } else {
                decyzjaSKODAO.aktualizuj(decyzjaSKO);
                dziennikDAO.dodajWpis(getContext().getPracownik().getId(), decyzjaSKO.getId(), TypObiektu.DECYZJA_SKO, decyzjaSKO.getNrDecyzjiSKO(), TypOperacji.AKTUALIZACJA);
                getHistoriaLog().info("Aktualizacja decyzji SKO nr.: " + "*" + decyzjaSKO.getNrDecyzjiSKO() + "*" + " przez użytkownika: " + "*" + getContext().getPracownik().getLogin() + "*" + ", należącego do grupy: "
                        + "*" + getContext().getPracownik().getGrupa() + "*");
                getContext().getMessages().add(new LocalizableMessage("decyzjaSKO.potwierdzenieEdycji"));
            }

            // Commit comes only after either branch has finished. An exception thrown by commit
            // itself goes to the catch below.
            transactionManager.commit(ts);
        } catch (Exception e) {
            // Any exception, checked or not, rolls back and is rethrown. Java's precise rethrow
            // lets catch Exception throw only SQLException and DAOException as checked types,
            // which matches the throws clause.
            transactionManager.rollback(ts);
            throw e;
        }
        // lista reads only osoba, so the extra decyzjaSKO.id parameter is not used by the list
        // handler shown here.
        return new RedirectResolution("/DecyzjaSKO.action?lista").addParameter("osoba.id", osoba.getId()).addParameter("decyzjaSKO.id", decyzjaSKO.getId());
    }

    @DontValidate
    public Resolution usun() throws SQLException, DAOException {
        TransactionDefinition td = new DefaultTransactionDefinition();
        TransactionStatus ts = transactionManager.getTransaction(td);
        try {
            // Re-reads the stored decision by the bound id, so the kind check and the journal
            // entry use saved values rather than form input.
            decyzjaSKO = decyzjaSKODAO.znajdzPoId(decyzjaSKO.getId());
            if (RodzajDecyzjiSKO.UCHYLAJACA.equals(decyzjaSKO.getRodzajDecyzjiSKO())) {
                OdwolanieOdDecyzji odwolanieDlaTejDec = odwolanieOdDecyzjiDAO.znajdzPoId(decyzjaSKO.getIdOdwolania());
                // przywracamy decyzję uchylaną
                Decyzja decyzjaUchylana = decyzjaDAO.znajdzPoId(odwolanieDlaTejDec.getIdDecyzji());
                // If the appealed decision is not found, nothing is restored, but the SKO decision
                // is still deleted.
                if (decyzjaUchylana != null) {
                    decyzjaUchylana.setStatus(StatusDecyzji.W_REALIZACJI);
                    decyzjaDAO.aktualizuj(decyzjaUchylana);

                    List<Swiadczenie> listaSwiadDecUchyl = swiadczenieDAO.listaSwiadczenDecyzja(decyzjaUchylana.getId());
                    // Every benefit of the restored decision goes back to W_REALIZACJI with both
                    // stop dates cleared. For example, three benefits mean three zmien calls, all
                    // rolled back together if one of them fails.
                    for (Swiadczenie tmpSwiad : listaSwiadDecUchyl) {
                        tmpSwiad.setStatus(StatusSwiadczenia.W_REALIZACJI);
                        tmpSwiad.setDataWstrzymaniaPrzyWyrow(null);
                        tmpSwiad.setDataWstrzymania(null);
                        swiadczenieDAO.zmien(tmpSwiad);
                    }
                }
            }
            // The journal entry and log line after the delete reuse the id and number from the
            // object read before deletion.
            decyzjaSKODAO.kasuj(decyzjaSKO.getId());
            dziennikDAO.dodajWpis(getContext().getPracownik().getId(), decyzjaSKO.getId(), TypObiektu.DECYZJA_SKO, decyzjaSKO.getNrDecyzjiSKO(), TypOperacji.USUWANIE);
            getHistoriaLog().info("Usunięcie decyzji SKO nr.: " + "*" + decyzjaSKO.getNrDecyzjiSKO() + "*" + " przez użytkownika: " + "*" + getContext().getPracownik().getLogin() + "*" + ", należącego do grupy: "
                    + "*" + getContext().getPracownik().getGrupa() + "*");
            transactionManager.commit(ts);
        } catch (Exception e) {
            transactionManager.rollback(ts);
            throw e;
        }
        // Only osoba.id is passed, since the deleted decision no longer exists.
        return new RedirectResolution("/DecyzjaSKO.action?lista").addParameter("osoba.id", osoba.getId());
    }

    public DecyzjaSKO getDecyzjaSKO() {
        return decyzjaSKO;
    }

    public void setDecyzjaSKO(DecyzjaSKO decyzjaSKO) {
        this.decyzjaSKO = decyzjaSKO;
    }

    public OdwolanieOdDecyzji getOdwolanie() {
        return odwolanie;
    }

    public void setOdwolanie(OdwolanieOdDecyzji odwolanie) {
        this.odwolanie = odwolanie;
    }

    public Osoba getOsoba() {
        return osoba;
    }

    public void setOsoba(Osoba osoba) {
        this.osoba = osoba;
    }

}
