/*
 * Stripes action that turns each row of a mapped query into a StanDluguNaDzien record for the
 * O_2010_2011 period. Each record takes the creditor and debtor ids, the advance amount and the
 * creditor's dues from its row. The raw rows are then passed to the result page.
 */
package pl.ixranix.alimenty.utils.custom;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.UrlBinding;

import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.dao.StanDluguNaDzienDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.model.StanDluguNaDzien;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;

@UrlBinding("/Stargard.action")
public class StargardAction extends GenericAction {

    @Inject
    private SqlSession sqlSession;
    @Inject
    private StanDluguNaDzienDAO stanDluguNadzienDAO;

    public StargardAction() {
    }

    /**
     * Lets a caller supply the session and DAO directly, without injection.
     */
    public StargardAction(SqlSession sqlSession, StanDluguNaDzienDAO stanDluguNadzienDAO) {
        this.sqlSession = sqlSession;
        this.stanDluguNadzienDAO = stanDluguNadzienDAO;
    }

    public Resolution execute() throws SQLException, DAOException {

        // Each row is a map keyed by column name.
        List<Map<String, Object>> wynik = sqlSession.
                selectList("bartkowiak.znajdzStargard");

        for (Map<String, Object> tmp : wynik) {
            // The casts require the query to return Integer ids and BigDecimal amounts. Any other
            // column type throws ClassCastException.
            Integer idWierzyciela = (Integer) tmp.get("WIERZYCIEL_ID");
            Integer idDluznika = (Integer) tmp.get("DLUZNIK_ID");
            BigDecimal naleznosciWierzyciela = (BigDecimal) tmp.get("NALEZNOSCI_WIERZYCIELA");
            BigDecimal zaliczka = (BigDecimal) tmp.get("KWOTA_ZALICZEK");

            StanDluguNaDzien sdd = new StanDluguNaDzien();
            // The balance date is set to the start date of the same period that is stored on the
            // record.
            sdd.setStanNaDzien(OkresSwiadczeniowy.O_2010_2011.getDataOd());
            sdd.setOkresSwiadczeniowy(OkresSwiadczeniowy.O_2010_2011);
            sdd.setIdWierzyciela(idWierzyciela);
            sdd.setIdDluznika(idDluznika);
            // The BigDecimal amounts are converted to double because the model's setters take
            // double values.
            sdd.setZaliczka(zaliczka.doubleValue());
            sdd.setNaleznosciWierzycielaAlim(naleznosciWierzyciela.doubleValue());
            stanDluguNadzienDAO.wstaw(sdd);
        }

        // The unchanged query rows are exposed for display as the request attribute wynik.
        context.setRequestAttribute("wynik", wynik);

        return new ForwardResolution("/jsp/custom/stargard.jsp");
    }

}
