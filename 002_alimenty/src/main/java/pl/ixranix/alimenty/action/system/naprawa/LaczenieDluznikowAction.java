/*
 * Merges one debtor into another. A Stripes action shows a form and searches candidate persons by
 * surname, first name or PESEL. On the "polacz" event it repoints the rows of seventeen fixed
 * tables from the source id to the target id inside one JDBC transaction. The search criteria and
 * both ids are bound from the request. The page reads getListaDluznikow, getDluznikOd and
 * getDluznikDo, which query OsobaDAO when called. The person rows themselves are not changed, so
 * the source person still exists after the merge.
 */
package pl.ixranix.alimenty.action.system.naprawa;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.sql.DataSource;

import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.SimpleMessage;
import net.sourceforge.stripes.validation.SimpleError;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidationErrors;
import net.sourceforge.stripes.validation.ValidationMethod;

import org.apache.commons.lang.StringUtils;

import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.model.Osoba;

public class LaczenieDluznikowAction extends GenericAction {

    @Inject
    private DataSource dataSource;
    @Inject
    private OsobaDAO osobaDAO;
    /**
     * Both ids are required only for "polacz". For the form and search events they may stay null,
     * which the two person getters below handle.
     */
    @Validate(required = true, on = "polacz")
    private Integer idDluznikaDo;
    @Validate(required = true, on = "polacz")
    private Integer idDluznikaOd;
    private String nazwisko;
    private String imie;
    private String pesel;

    @DefaultHandler
    @DontValidate
    public Resolution doFormatki() {
        return new ForwardResolution("/jsp/system/naprawa/laczenieDluznikow.jsp");
    }

    /**
     * Runs only before wyszukajDluznikow. Leaving all three criteria empty adds a global error, so
     * Stripes returns to the form instead of calling the handler.
     */
    @ValidationMethod(on = "wyszukajDluznikow")
    public void sprawdz(ValidationErrors errors) {
        if (StringUtils.isEmpty(nazwisko) && StringUtils.isEmpty(imie) && StringUtils.isEmpty(pesel)) {
            errors.addGlobalError(new SimpleError("Proszę uzupełnić kryteria wyszukiwania"));
        }
    }

    /**
     * Only forwards to the page; the actual search happens when the page calls getListaDluznikow
     * with the bound criteria.
     */
    public Resolution wyszukajDluznikow() {
        return new ForwardResolution("/jsp/system/naprawa/laczenieDluznikow.jsp");
    }

    public Resolution polacz() throws SQLException, DAOException {
        Connection con = null;
        Statement st = null;
        try {
            con = dataSource.getConnection();
            // Turning off auto-commit makes the seventeen updates one unit, so a failure part-way
            // cannot leave a debtor's records split between two ids.
            con.setAutoCommit(false);
            st = con.createStatement();

            // Each update moves every row whose debtor column equals idDluznikaOd. Tables with no
            // such rows just update zero rows without error.
            String zaswiadczenieOBezskutecznosci = "update ZAS_O_BEZSKUTECZNOSCI zob set zob.DLUZNIK_ID = " + idDluznikaDo + " where zob.DLUZNIK_ID = " + idDluznikaOd;
            st.executeUpdate(zaswiadczenieOBezskutecznosci);

            String zaswiadczenieOsoba = "update ZASWIADCZENIE_OSOBA zo set zo.DLUZNIK_ID = " + idDluznikaDo + " where zo.DLUZNIK_ID = " + idDluznikaOd;
            st.executeUpdate(zaswiadczenieOsoba);

            String swiadczenia = "update SWIADCZENIE s set s.ID_DLUZNIKA = " + idDluznikaDo + " where s.ID_DLUZNIKA = " + idDluznikaOd;
            st.executeUpdate(swiadczenia);

            String korespondencja = "update KORESPONDENCJA k set k.OSOBA_ID = " + idDluznikaDo + " where k.OSOBA_ID = " + idDluznikaOd;
            st.executeUpdate(korespondencja);

            String zwrot = "update DLUZNIK_ZWROT dz set dz.ID_DLUZNIKA = " + idDluznikaDo + " where dz.ID_DLUZNIKA = " + idDluznikaOd;
            st.executeUpdate(zwrot);

            String decyzjaWsDluznika = "update DECYZJA_WS_DLUZNIKA dwd set dwd.ID_DLUZNIKA = " + idDluznikaDo + " where dwd.ID_DLUZNIKA = " + idDluznikaOd;
            st.executeUpdate(decyzjaWsDluznika);

            String wniosekWsDluznika = "update WNIOSEK_WS_DLUZNIKA wwd set wwd.ID_DLUZNIKA = " + idDluznikaDo + " where wwd.ID_DLUZNIKA = " + idDluznikaOd;
            st.executeUpdate(wniosekWsDluznika);

            String wywiadAlimentacyjny = "update WYWIAD_ALIMENTACYJNY wa set wa.ID_DLUZNIKA = " + idDluznikaDo + " where wa.ID_DLUZNIKA = " + idDluznikaOd;
            st.executeUpdate(wywiadAlimentacyjny);

            // SPRAWA, CZYNNOSC, OSOBA_INSTYTUCJA and KORESPONDENCJA link by a person column rather
            // than a debtor column, but receive the same id swap.
            String metryka = "update SPRAWA s set s.ID_OSOBY = " + idDluznikaDo + " where s.ID_OSOBY = " + idDluznikaOd;
            st.executeUpdate(metryka);

            String czynnosc = "update CZYNNOSC c set c.ID_OSOBY = " + idDluznikaDo + " where c.ID_OSOBY = " + idDluznikaOd;
            st.executeUpdate(czynnosc);

            String dluznikInfo = "update DLUZNIK_INFO_DLUG did set did.DLUZNIK_ID = " + idDluznikaDo + " where did.DLUZNIK_ID = " + idDluznikaOd;
            st.executeUpdate(dluznikInfo);

            String osobaInstytucja = "update OSOBA_INSTYTUCJA oi set oi.ID_OSOBY = " + idDluznikaDo + " where oi.ID_OSOBY = " + idDluznikaOd;
            st.executeUpdate(osobaInstytucja);

            String pelnomocnik = "update PELNOMOCNIK_DLUZNIKA pd set pd.ID_DLUZNIKA = " + idDluznikaDo + " where pd.ID_DLUZNIKA = " + idDluznikaOd;
            st.executeUpdate(pelnomocnik);

            String postanowienie = "update POSTANOWIENIE_WS_DLUZNIKA pwd set pwd.ID_DLUZNIKA = " + idDluznikaDo + " where pwd.ID_DLUZNIKA = " + idDluznikaOd;
            st.executeUpdate(postanowienie);

            String stanDlugu = "update STAN_DLUGU_NA_DZIEN sd set sd.ID_DLUZNIKA = " + idDluznikaDo + " where sd.ID_DLUZNIKA = " + idDluznikaOd;
            st.executeUpdate(stanDlugu);

            String tytul = "update TYTUL_WYKONAWCZY tw set tw.DLUZNIK_ID = " + idDluznikaDo + " where tw.DLUZNIK_ID = " + idDluznikaOd;
            st.executeUpdate(tytul);

            String upomnienie = "update upomnienie u set u.ID_DLUZNIKA = " + idDluznikaDo + " where u.ID_DLUZNIKA = " + idDluznikaOd;
            st.executeUpdate(upomnienie);

            con.commit();
            // Runs after the commit. If the DAO lookups throw a DAOException here, the merge is
            // already saved and the catch below does not apply to it.
            context.getMessages().add(new SimpleMessage("Dane dłużnika: {0} zostały przeniesione do dłużnika: {1}", getDluznikOd().getNazwiskoImie(), getDluznikDo().getNazwiskoImie()));

            return new ForwardResolution("/jsp/system/naprawa/laczenieDluznikow.jsp");
        } catch (SQLException sqle) {
            if (con != null) {
                con.rollback();
            }
            throw sqle;
        } finally {
            try {
                if (st != null) {
                    st.close();
                }
            } catch (SQLException e) {
            }
            try {
                if (con != null) {
                    con.close();
                }
            } catch (SQLException e) {
            }
        }
    }

    public Integer getIdDluznikaDo() {
        return idDluznikaDo;
    }

    public void setIdDluznikaDo(Integer idDluznikaDo) {
        this.idDluznikaDo = idDluznikaDo;
    }

    public Integer getIdDluznikaOd() {
        return idDluznikaOd;
    }

    public void setIdDluznikaOd(Integer idDluznikaOd) {
        this.idDluznikaOd = idDluznikaOd;
    }

    public String getNazwisko() {
        return nazwisko;
    }

    public void setNazwisko(String nazwisko) {
        this.nazwisko = nazwisko;
    }

    public String getImie() {
        return imie;
    }

    public void setImie(String imie) {
        this.imie = imie;
    }

    public String getPesel() {
        return pesel;
    }

    public void setPesel(String pesel) {
        this.pesel = pesel;
    }

    /**
     * With no criteria it returns an empty list without querying. For example, a surname of
     * "Nowak" alone is enough to reach the DAO.
     */
    public List<Osoba> getListaDluznikow() throws DAOException {
        if (!StringUtils.isNotEmpty(nazwisko) && !StringUtils.isNotEmpty(imie) && !StringUtils.isNotEmpty(pesel)) {
            return new ArrayList<Osoba>();
        }

        return osobaDAO.dluznicyDoPolaczenia(nazwisko, imie, pesel);

    }

    /**
     * Returns null when the id was not bound, so the page can call it on every event. Otherwise it
     * does a fresh DAO lookup on each call.
     */
    public Osoba getDluznikOd() throws DAOException {
        if (idDluznikaOd != null) {
            return osobaDAO.znajdzPoId(idDluznikaOd);
        }
        return null;

    }

    public Osoba getDluznikDo() throws DAOException {
        if (idDluznikaDo != null) {
            return osobaDAO.znajdzPoId(idDluznikaDo);
        }
        return null;
    }


}
