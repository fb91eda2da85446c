/*
 * Moves the records of a single application (wniosek) from one debtor to another debtor of the
 * same creditor's family. After binding on each request, before() reruns the application search
 * from any sent criteria and keeps the results in the session. "wybierz" then stores the chosen
 * application and the family's debtors in the session, and "zamien" repoints only that
 * application's certificates and benefits. The three session keys carry this state between
 * requests until doFormatki clears them.
 */
package pl.ixranix.alimenty.action.system.naprawa;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.sql.DataSource;

import net.sourceforge.stripes.action.After;
import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.SimpleMessage;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.validation.SimpleError;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidationErrors;
import net.sourceforge.stripes.validation.ValidationMethod;

import org.apache.commons.lang.StringUtils;

import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Wniosek;

public class ZamianaDluznikowAction extends GenericAction {

    @Inject
    private WniosekDAO wniosekDAO;
    @Inject
    private DataSource dataSource;
    @Inject
    private OsobaDAO osobaDAO;
    private static final String FORMATKA = "/jsp/system/naprawa/zmianaDluznika.jsp";
    /**
     * Session keys for the search result, the chosen application and the family's debtors. They
     * keep these values across the separate search, choose and swap requests.
     */
    private static final String WNIOSKI_KLUCZ = "WNIOSKI_ZMIANA_DLUZNIKOW_KLUCZ";
    private static final String WNIOSEK_KLUCZ = "WNIOSEK_ZMIANA_DLUZNIKOW_KLUCZ";
    private static final String DLUZNICY_WIERZYCIELA = "DLUZNICY_WIERZYCIELA_ZMIANA_DLUZNIKOW";
    /**
     * Public fields bound from the request. The search criteria are resent with each request that
     * should refresh the results.
     */
    public String numerWniosku;
    public String nazwiskoWierzyciela;
    public String imieWierzyciela;
    @Validate(required = true, on = "zamien")
    public Integer idDluznikaZrodlowego;
    @Validate(required = true, on = "zamien")
    public Integer idDluznikaDocelowego;
    @Validate(required = true, on = "zamien")
    public Integer idWnioskuZmiana;
    @Validate(required = true, on = "wybierz")
    public Integer idWniosku;

    /**
     * Runs after binding and validation for every event. When no criteria are sent, the list
     * already in the session is left as it was.
     */
    @After(stages = LifecycleStage.BindingAndValidation)
    public void before() throws DAOException {
        Map<String, Object> kryteriaWyszukiwania = pobierzKryteriaWyszukiwania();
        if (kryteriaWyszukiwania.keySet().size() > 0) {
            setWnioski(wniosekDAO.znajdzWnioski(kryteriaWyszukiwania));
        }
    }

    /**
     * Entry point that resets the session state, so a new visit does not show an earlier search or
     * choice.
     */
    @DontValidate
    public Resolution doFormatki() {
        context.removeSessionAttribute(DLUZNICY_WIERZYCIELA);
        context.removeSessionAttribute(WNIOSEK_KLUCZ);
        context.removeSessionAttribute(WNIOSKI_KLUCZ);
        return new ForwardResolution(FORMATKA);
    }

    @DefaultHandler
    public Resolution zamien() throws SQLException {
        Connection con = null;
        PreparedStatement st = null;
        try {
            con = dataSource.getConnection();
            con.setAutoCommit(false);

            // Only certificates of the source debtor whose ID_wniosku equals idWnioskuZmiana get the new debtor.
            st = con.prepareStatement("update ZAS_O_BEZSKUTECZNOSCI zob set zob.DLUZNIK_ID = "
                    + idDluznikaDocelowego + " where ZOB.ID in (select zob.id from zas_o_bezskutecznosci zob where zob.ID_wniosku = " + idWnioskuZmiana + ")"
                    + " and zob.DLUZNIK_ID = ?");
            // Limits the change to rows still held by the source debtor, so certificates of that
            // application belonging to other persons stay unchanged.
            st.setInt(1, idDluznikaZrodlowego);
            st.executeUpdate();
            // Closed before the second prepare, because the finally block only closes the
            // statement that st refers to at the end.
            st.close();
            // Benefits are tied to the application through its decisions: only benefits whose
            // decision belongs to wniosek idWnioskuZmiana and whose debtor is the source are
            // moved.
            st = con.prepareStatement("update swiadczenie s set s.ID_DLUZNIKA = " + idDluznikaDocelowego +
                    " where s.ID_DECYZJI in (select d.ID from decyzja d join wniosek w on d.ID_WNIOSKU = w.ID and w.ID = " + idWnioskuZmiana
                    + ") and s.ID_DLUZNIKA = ?");
            st.setInt(1, idDluznikaZrodlowego);
            st.executeUpdate();

            con.commit();
            context.getMessages().add(new SimpleMessage("Dłużnik na wniosku został zmieniony."));
        } catch (SQLException sqle) {
            // Rolls back both updates so the certificates and benefits are never left assigned to
            // different debtors, then rethrows.
            if (con != null) {
                con.rollback();
            }
            throw sqle;
        } finally {
            if (st != null) {
                try {
                    st.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            if (con != null) {
                try {
                    con.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }

        }
        // Reached only when both updates have been committed, since a failure rethrows from the
        // catch.
        return new ForwardResolution(FORMATKA);
    }

    @ValidationMethod(on = "szukaj")
    public void sprawdzPrzedSzukaniem(ValidationErrors errors) {
        if (StringUtils.isEmpty(numerWniosku) && StringUtils.isEmpty(nazwiskoWierzyciela) && StringUtils.isEmpty(imieWierzyciela)) {
            errors.addGlobalError(new SimpleError("Wpisz kryteria wyszukiwania"));
        }
    }

    public Resolution szukaj() throws DAOException {
        return new ForwardResolution(FORMATKA);
    }

    public Resolution wybierz() throws DAOException {
        Wniosek wniosek = wniosekDAO.znajdzPoId(idWniosku);
        setWniosek(wniosek);

        // Candidate target debtors come from the current family of the chosen application's
        // creditor, found through that creditor's family id.
        setDluznicy(osobaDAO.listaDluznikowRodziny(wniosek
                .getWierzyciel()
                .getAktualnaOsobaRodzina()
                .getIdRodziny()));
        return new ForwardResolution(FORMATKA);
    }

    /**
     * Builds lower-cased prefix patterns for each filled criterion. For example, a numerWniosku of
     * "AB/12" becomes "ab/12%" under key "numer". Empty fields are omitted, so an empty map means
     * no search.
     */
    public Map<String, Object> pobierzKryteriaWyszukiwania() {
        Map<String, Object> parametryWyszukiwania = new HashMap<>();

        if (StringUtils.isNotEmpty(numerWniosku)) {
            parametryWyszukiwania.put("numer", StringUtils.lowerCase(numerWniosku) + "%");
        }
        if (StringUtils.isNotEmpty(nazwiskoWierzyciela)) {
            parametryWyszukiwania.put("nazwiskoWierzyciela", StringUtils.lowerCase(nazwiskoWierzyciela) + "%");
        }
        if (StringUtils.isNotEmpty(imieWierzyciela)) {
            parametryWyszukiwania.put("imieWierzyciela", StringUtils.lowerCase(imieWierzyciela) + "%");
        }

        return parametryWyszukiwania;
    }

    public List<Wniosek> getWnioski() {
        // Returns null until a search has stored a list in the session or after doFormatki removed
        // it.
        return (List<Wniosek>) context.getSessionAttribute(WNIOSKI_KLUCZ);
    }

    private void setWnioski(List<Wniosek> wnioski) {
        context.setSessionAttribute(WNIOSKI_KLUCZ, wnioski);
    }

    public Wniosek getWniosek() {
        return (Wniosek) context.getSessionAttribute(WNIOSEK_KLUCZ);
    }

    private void setWniosek(Wniosek wniosek) {
        context.setSessionAttribute(WNIOSEK_KLUCZ, wniosek);
    }


    public List<Osoba> getDluznicy() {
        return (List<Osoba>) context.getSessionAttribute(DLUZNICY_WIERZYCIELA);
    }

    private void setDluznicy(List<Osoba> dluznicy) {
        context.setSessionAttribute(DLUZNICY_WIERZYCIELA, dluznicy);
    }


}
