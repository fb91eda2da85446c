/*
 * Stores and reads per-debtor debt information records through the dluznikInfoODlugu MyBatis
 * statements. Records can be read by export file, by a user filter together with a row count, or
 * as the last record sent for each debtor. Both last-record lookups use the same statement: one
 * keys the results by debtor, the other asks for a single debtor.
 */
package pl.ixranix.alimenty.dao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.NoArgsConstructor;

import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.model.DluznikInfoODlugu;
import pl.ixranix.alimenty.model.enums.RejestryDluznikow;
import pl.ixranix.alimenty.model.enums.RodzajKwotyEksport;

import static pl.ixranix.alimenty.utils.DatabaseUtils.escapeSQL;

@NoArgsConstructor(force = true)
@ApplicationScoped
public class DluznikInfoODluguDAO {

    private SqlSession sqlSession;

    @Inject
    public DluznikInfoODluguDAO(SqlSession sqlSession) {
        this.sqlSession = sqlSession;
    }

    public Integer wstaw(DluznikInfoODlugu info) {
        sqlSession.insert("dluznikInfoODlugu.wstaw", info);
        return info.getId();
    }

    public void usunWgPliku(Integer idPliku) {
        // Removes every record tied to one export file with one statement.
        sqlSession.delete("dluznikInfoODlugu.usunWgPliku", idPliku);
    }

    public List<DluznikInfoODlugu> znajdzPoIdPliku(Integer idPliku) {
        return sqlSession.selectList("dluznikInfoODlugu.znajdzPoIdPliku", idPliku);
    }

    public List<DluznikInfoODlugu> filtrInformacji(Map<String, Object> filtr) {
        // The caller's map goes through escapeSQL before it becomes the query parameter.
        escapeSQL(filtr);
        return sqlSession.selectList("dluznikInfoODlugu.filtrInformacji", filtr);
    }

    public Integer filtrInformacjiIleWierszy(Map<String, Object> filtr) {
        escapeSQL(filtr);
        return sqlSession.selectOne("dluznikInfoODlugu.filtrInformacjiIleWierszy", filtr);
    }

    /** Ostatnia wyslana do rejestru informacja kazdego dluznika (kluczem id dluznika); rodzaj kwoty null = kazdy. */
    public Map<Integer, DluznikInfoODlugu> znajdzOstatniaWyslOpDlaDluznikow(RejestryDluznikow rejestr, RodzajKwotyEksport rodzajKwoty) {
        Map<String, Object> params = new HashMap<>();
        params.put("rejestr", rejestr);
        params.put("rodzajKwoty", rodzajKwoty);
        // selectMap keys each row by its idDluznika property. If the statement returns two rows
        // for one debtor, the later row replaces the earlier one. A null rodzajKwoty is passed as
        // null.
        return sqlSession.selectMap("dluznikInfoODlugu.znajdzOstatniaWyslOp", params, "idDluznika");
    }

    public DluznikInfoODlugu znajdzOstatniaWyslOpDoRejestrowDlaDluznika(Integer idDluznika, RejestryDluznikow rejestr, RodzajKwotyEksport rodzajKwoty) {
        Map<String, Object> params = new HashMap<>();
        params.put("idDluznika", idDluznika);
        params.put("rejestr", rejestr);
        params.put("rodzajKwoty", rodzajKwoty);
        // Reuses the statement of the map variant with idDluznika added. The first row is taken,
        // so the statement's order decides which record is returned; no row gives null.
        List<DluznikInfoODlugu> lista = sqlSession.selectList("dluznikInfoODlugu.znajdzOstatniaWyslOp", params);
        return lista.isEmpty() ? null : lista.get(0);
    }
}
