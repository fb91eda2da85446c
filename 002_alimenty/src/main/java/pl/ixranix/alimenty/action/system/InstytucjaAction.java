/*
 * Stripes action for the institution register: listing, filtered search, the add and edit form,
 * saving and deleting. preBind fills the full institution list for every event except szukaj,
 * which puts its own filtered list under the same attribute. Saving and deleting run the address,
 * institution and journal DAOs between a manually opened transaction and its commit, and roll back
 * on failure. Before usun, walidujUsuwanie vetoes the deletion when people still refer to the
 * institution. One specific database error code during saving triggers a reset of the institution
 * id generator and a second insert.
 */
package pl.ixranix.alimenty.action.system;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.integration.spring.SpringBean;
import net.sourceforge.stripes.validation.LocalizableError;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;
import net.sourceforge.stripes.validation.ValidationErrors;
import net.sourceforge.stripes.validation.ValidationMethod;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.firebirdsql.jdbc.FBSQLException;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

import pl.ixranix.alimenty.dao.AdresDAO;
import pl.ixranix.alimenty.dao.DziennikDAO;
import pl.ixranix.alimenty.dao.InstytucjaDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.generic.typeconverters.KontoBankoweConverter;
import pl.ixranix.alimenty.model.Adres;
import pl.ixranix.alimenty.model.Instytucja;
import pl.ixranix.alimenty.model.enums.TypInstytucji;
import pl.ixranix.alimenty.model.enums.TypObiektu;
import pl.ixranix.alimenty.model.enums.TypOperacji;

@UrlBinding("/Instytucja.action")
public class InstytucjaAction extends GenericAction {

    private static final Log log = LogFactory.getLog(InstytucjaAction.class);
    @SpringBean
    private InstytucjaDAO instytucjaDAO;
    @SpringBean
    private OsobaDAO osobaDAO;
    @SpringBean
    private AdresDAO adresDAO;
    /**
     * Opens the transaction that usun and zapisz commit or roll back around their DAO calls.
     */
    @SpringBean
    protected  DataSourceTransactionManager transactionManager;
    @SpringBean
    private DziennikDAO dziennikDAO;
    //*** parametry formularza ***//
    @ValidateNestedProperties({
        // These rules apply only to zapisz. nrKonta is parsed by KontoBankoweConverter, and
        // adres.nrDomu, kodPocztowy, miejscowosc, gmina and wojewodztwo are required.
        @Validate(on = {"zapisz"}, field = "nazwa", required = true, maxlength = 700, minlength = 3),
        @Validate(on = {"zapisz"}, field = "typInstytucji", required = true),
        @Validate(on = {"zapisz"}, field = "wlascicielKonta", maxlength = 400),
        @Validate(on = {"zapisz"}, field = "nrKonta", converter = KontoBankoweConverter.class),
        @Validate(on = {"zapisz"}, field = "adres.ulica", maxlength = 150),
        @Validate(on = {"zapisz"}, field = "adres.nrDomu", required = true, maxlength = 10),
        @Validate(on = {"zapisz"}, field = "adres.nrLokalu", maxlength = 10),
        @Validate(on = {"zapisz"}, field = "adres.kodPocztowy", required = true, maxlength = 6),
        @Validate(on = {"zapisz"}, field = "adres.miejscowosc", required = true, maxlength = 150),
        @Validate(on = {"zapisz"}, field = "adres.poczta", maxlength = 150),
        @Validate(on = {"zapisz"}, field = "adres.gmina", required = true, maxlength = 150),
        @Validate(on = {"zapisz"}, field = "adres.wojewodztwo", required = true),
        @Validate(on = {"zapisz"}, field = "telefon", maxlength = 15)})
    private Instytucja instytucja;
    /**
     * Search filters bound as public fields for szukaj. typInstytucji has no rule.
     */
    @Validate(on = {"szukaj"}, maxlength = 700)
    public String nazwa;
    @Validate(on = {"szukaj"}, maxlength = 150)
    public String miejscowosc;
    public TypInstytucji typInstytucji;

    @Before(stages = LifecycleStage.BindingAndValidation)
    public void preBind() throws SQLException {
        //*** pobierz i ustaw listę instytucji ***//
        if (!"szukaj".equals(context.getEventName())) {
            List<Instytucja> lista = new ArrayList<Instytucja>();
            try {
                lista = instytucjaDAO.listaInstytucji();
            } catch (Exception e) {
                log.error(e);
            }
            context.setRequestAttribute("listaInstytucji", lista);
        }
    }

    public Resolution lista() {
        return new ForwardResolution("/jsp/system/listaInstytucji.jsp");
    }

    public Resolution szukaj() throws DAOException {
        // The three filters are passed exactly as bound. Any of them is null when its field was
        // left empty.
        context.setRequestAttribute("listaInstytucji", instytucjaDAO.listaInstytucji(this.nazwa, this.miejscowosc, this.typInstytucji));

        return new ForwardResolution("/jsp/system/listaInstytucji.jsp");
    }

    public Resolution dodaj() {
        return new ForwardResolution("/jsp/system/instytucja.jsp");
    }

    public Resolution edycja() {
        // Without instytucja.id the form opens like dodaj. A failed lookup is only logged, and the
        // form is still shown.
        if (context.getRequestParameter("instytucja.id") != null) {
            Integer instytucjaId = new Integer(context.getRequestParameter("instytucja.id"));
            try {
                this.instytucja = instytucjaDAO.znajdzPoId(instytucjaId);
            } catch (Exception e) {
                log.error(e);
            }
        }
        return new ForwardResolution("/jsp/system/instytucja.jsp");
    }

    /**
     * Deletion is blocked when at least one person refers to this institution. A DAOException from
     * the check is logged and also blocks deletion.
     */
    @ValidationMethod(on = "usun")
    public void walidujUsuwanie(ValidationErrors errors) {
        boolean czyIstniejePow = false;
        //*** sprawdź, czy istnieją powiązania ***//
        try {
            if (osobaDAO.znajdzPoIdInstytucji(instytucja.getId()) >= 1) {
                czyIstniejePow = true;
            }
        } catch (DAOException e) {
            // błąd mechanizmu usuwania !
            log.error(e);
            czyIstniejePow = true;
        }
        if (czyIstniejePow) {
            errors.addGlobalError(new LocalizableError("instytucja.bladUsuwania"));
        }
    }

    public Resolution usun() throws Exception {
        // Deleting the address, deleting the institution and writing the journal entry share one
        // transaction. Any failure rolls all three back, is logged and is rethrown. On success the
        // user is redirected to the list.
        TransactionDefinition td = new DefaultTransactionDefinition();
        TransactionStatus ts = transactionManager.getTransaction(td);
        try {
            // instytucja holds only what the request bound, so both id and idAdresu must be
            // submitted. The address is deleted first, then the institution, and the journal entry
            // records the deleting employee.
            adresDAO.kasuj(instytucja.getIdAdresu());
            instytucjaDAO.usun(instytucja.getId());
            dziennikDAO.dodajWpis(context.getPracownik().getId(), instytucja.getId(), TypObiektu.INSTYTUCJA, instytucja.getNrDoDziennika(), TypOperacji.USUWANIE);
            transactionManager.commit(ts);
        } catch(Exception e) {
            transactionManager.rollback(ts);            
            log.error(e);
            throw e;
        }
        return new RedirectResolution("/Instytucja.action").addParameter("lista");
    }

    public Resolution zapisz() throws Exception {
        TransactionDefinition td = new DefaultTransactionDefinition();
        TransactionStatus ts = transactionManager.getTransaction(td);
        try {
            Adres adres = instytucja.getAdres();
                // New institution: the address is inserted first so that its generated id can be
                // stored on the institution before that row is inserted. The id returned by the
                // institution insert goes into the journal entry.
                if (instytucja.getId() == null) {
                    adresDAO.wstaw(adres);
                    instytucja.setIdAdresu(adres.getId());
                    Integer idInstytucji = instytucjaDAO.wstaw(instytucja);
                    dziennikDAO.dodajWpis(context.getPracownik().getId(), idInstytucji, TypObiektu.INSTYTUCJA, instytucja.getNrDoDziennika(), TypOperacji.DODAWANIE);
                } else {
                    // Existing institution: the address and institution rows are updated from the
                    // bound objects, and the change is journaled as AKTUALIZACJA.
                    adresDAO.aktualizuj(adres);
                    instytucjaDAO.aktualizuj(instytucja);
                    dziennikDAO.dodajWpis(context.getPracownik().getId(), instytucja.getId(), TypObiektu.INSTYTUCJA, instytucja.getNrDoDziennika(), TypOperacji.AKTUALIZACJA);
                }

transactionManager.commit(ts);
        } catch (Exception e) {
transactionManager.rollback(ts);
            log.error(e);
            // Only a failure whose direct cause is an SQLException is examined. Its cause chain is
            // then walked until an FBSQLException is found or the chain ends in null.
            if (e.getCause() != null && e.getCause() instanceof java.sql.SQLException) {
                Throwable tmp = e.getCause();
                while (!(tmp instanceof FBSQLException)) {
                    tmp = tmp.getCause();
                    if (tmp == null) {
                        break;
                    }
                }
                if (tmp != null && tmp instanceof FBSQLException) {
                    FBSQLException fbE = (FBSQLException) tmp;
                    // Only this error code starts the resync-and-retry path. Every other failure
                    // is rethrown after logging.
                    if (fbE.getErrorCode() == 335544665) {
                        //*** wykryto błąd generatora - dokonaj synchronizacji i wstaw jeszcze raz... ***//
                        Connection con = null;
                        Statement st = null;
                        ResultSet set = null;
                        try {
                            // A separate connection is taken from the data source, because ts has
                            // already been rolled back.
                            con = transactionManager.getDataSource().getConnection();
                            st = con.createStatement();
                            set = st.executeQuery("select max(id) as id from instytucja");
                            // When the table is empty, max(id) is SQL NULL, which getInt reads as
                            // 0, so the generator is set to 0.
                            int maxId = 0;
                            if (set.next()) {
                                maxId = set.getInt("id");
                            }
                            // Example: a highest id of 57 sets the generator's current value to
                            // 57, and the next institution id is generated from that value.
                            st.executeUpdate("set generator gen_instytucja_id to " + maxId);

                            //*** wstaw adres i instytucję jeszcze raz ***//
                            Adres adres = instytucja.getAdres();
                            // The id is cleared and the address inserted again, because the first
                            // attempt was rolled back. This second insert writes no journal entry.
                            instytucja.setId(null);
                            adresDAO.wstaw(adres);
                            instytucja.setIdAdresu(adres.getId());
                            instytucjaDAO.wstaw(instytucja);
                        } catch (Exception ex) {
                            throw ex;
                        } finally {
                            // Closed in reverse order of opening, each only if it was created.
                            if (set != null) {
                                set.close();
                            }
                            if (st != null) {
                                st.close();
                            }
                            if (con != null) {
                                con.close();
                            }
                        }
                        // After a successful retry the user lands on the list, just as after a
                        // normal save.
                        return new RedirectResolution("/Instytucja.action").addParameter("lista");
                    }
                }
            }
            // Every failure that does not take the retry path is rethrown after the rollback and
            // logging above.
            throw e;
        }
        return new RedirectResolution("/Instytucja.action").addParameter("lista");
    }

    //*** gettery i settery ***//
    public Instytucja getInstytucja() {
        return instytucja;
    }

    public void setInstytucja(Instytucja instytucja) {
        this.instytucja = instytucja;
    }
}
