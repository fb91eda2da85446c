/*
 * Stripes action that inserts correspondence records for the debtors on decisions found in a date
 * range. The default handler shows the form without validation. wykonaj then runs a mapped query
 * and walks each debtor on each decision's certificate. It inserts one record with template
 * idKorespondencji, and a second with idKorespondencji2 when the debtor's institution type is not
 * ORGAN_DOMYSLNY. All inserts share one transaction, and a text summary is passed to the result
 * page.
 */
package pl.ixranix.alimenty.utils.custom;

import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.sourceforge.stripes.action.ActionBean;
import net.sourceforge.stripes.action.ActionBeanContext;
import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.validation.Validate;

import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.dao.KorespondencjaDAO;
import pl.ixranix.alimenty.dao.OsobaInstytucjaDAO;
import pl.ixranix.alimenty.generic.AlimentyContext;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.integracja.cdi.MybatisTransaction;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.Korespondencja;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.enums.InstytucjaDluznika;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.time.JavaLocalDate;

@UrlBinding("/Bartkowiak.action")
public class BartkowiakAction implements ActionBean {

    /**
     * Set by Stripes through setContext before a handler runs.
     */
    private AlimentyContext context;

    @Inject
    private MybatisTransaction transaction;

    @Inject
    private SqlSession sqlSession;

    @Inject
    private OsobaInstytucjaDAO osobaInstytucjaDAO;

    @Inject
    private KorespondencjaDAO korespondencjaDAO;

    /**
     * The required checks here apply to wykonaj only, because przygotujFormatke is marked
     * DontValidate.
     */
    @Validate(required = true)
    private Date dataOd;

    @Validate(required = true)
    private Date dataDo;

    @Validate(required = true)
    private Integer idKorespondencji;

    @Validate(required = true)
    private Integer idKorespondencji2;

    @Validate(required = true)
    private Date dataNadania;

    @DefaultHandler
    @DontValidate
    public Resolution przygotujFormatke() {
        return new ForwardResolution("/jsp/custom/bartkowiak.jsp");
    }

    /**
     * The decision query runs before the transaction starts. A failure there therefore propagates
     * out of the method instead of becoming the summary text.
     */
    public Resolution wykonaj() throws SQLException, DAOException {
        Map<String, Object> params = new HashMap<>();
        params.put("dataOd", DateUtils.format(dataOd));
        params.put("dataDo", DateUtils.format(dataDo));
        // Dates are passed as strings produced by DateUtils.format, not as Date objects.
        List<Decyzja> decyzje = sqlSession.selectList("bartkowiak.znajdzDecyzje", params);
        Korespondencja k;
        StringBuilder log = new StringBuilder();
        log.append("Komu wstawilismy korespondencję:\n\n");
        try {
            transaction.start();
            for (Decyzja d : decyzje) {
                for (Osoba dluznik : d.getDluznicyZZaswiadczenia()) {
                    // The institution type is looked up for the decision's date of adoption, not
                    // the sending date.
                    InstytucjaDluznika ins = osobaInstytucjaDAO.znajdzTypInstytucjiDlaDluznika(dluznik.getId(), d.getDataPodjecia());
                    k = new Korespondencja();
                    k.setIdOsoby(dluznik.getId());
                    // Every record gets the same sending date, converted from the form's Date.
                    k.setDataNadania(JavaLocalDate.from(dataNadania));
                    k.setIdDecyzji(d.getId());
                    k.setIdSzablonu(idKorespondencji);
                    korespondencjaDAO.wstaw(k);

                    log.append(dluznik.getNazwisko())
                            .append(" ")
                            .append(dluznik.getImie()).append(" dla decyzji nr: ").append(d.getNrDecyzji())
                            .append("\n\n");

                    // Example: a decision with two debtors, one of whom has a non-default
                    // institution type, gives three inserted records and three summary entries.
                    if (!InstytucjaDluznika.ORGAN_DOMYSLNY.equals(ins)) {
                        k = new Korespondencja();
                        k.setIdOsoby(dluznik.getId());
                        k.setDataNadania(JavaLocalDate.from(dataNadania));
                        k.setIdDecyzji(d.getId());
                        k.setIdSzablonu(idKorespondencji2);
                        korespondencjaDAO.wstaw(k);
                        log.append("dodatkowa korespondencja dla dłużnika spoza gminy ")
                                .append(dluznik.getNazwisko())
                                .append(" ")
                                .append(dluznik.getImie()).append(" dla decyzji nr: ").append(d.getNrDecyzji())
                                .append("\n\n");
                    }
                }
            }
            // Commits only after every decision and debtor has been processed, so the inserts
            // succeed or fail together.
            transaction.commit();
        } catch (Exception e) {
            transaction.rollback();
            // The summary is cleared so that it does not list records the rollback has just
            // removed.
            log.setLength(0);
            log.append("Wystąpił błąd, żadna korespondencja nie została wstawiona: ").append(e.getMessage());
        }
        // The summary text, or the error message, is handed to the result JSP as the request
        // attribute log.
        context.setRequestAttribute("log", log.toString());
        return new ForwardResolution("/jsp/custom/bartkowiakPodsumowanie.jsp");
    }

    public Integer getIdKorespondencji() {
        return idKorespondencji;
    }

    public void setIdKorespondencji(Integer idKorespondencji) {
        this.idKorespondencji = idKorespondencji;
    }

    public Integer getIdKorespondencji2() {
        return idKorespondencji2;
    }

    public void setIdKorespondencji2(Integer idKorespondencji2) {
        this.idKorespondencji2 = idKorespondencji2;
    }

    @Override
    public AlimentyContext getContext() {
        return context;
    }

    @Override
    public void setContext(ActionBeanContext context) {
        // The cast requires the Stripes context class to be AlimentyContext; any other class
        // throws ClassCastException.
        this.context = (AlimentyContext) context;
    }

    public Date getDataOd() {
        return dataOd;
    }

    public void setDataOd(Date dataOd) {
        this.dataOd = dataOd;
    }

    public Date getDataDo() {
        return dataDo;
    }

    public void setDataDo(Date dataDo) {
        this.dataDo = dataDo;
    }

    public Date getDataNadania() {
        return dataNadania;
    }

    public void setDataNadania(Date dataNadania) {
        this.dataNadania = dataNadania;
    }
}
