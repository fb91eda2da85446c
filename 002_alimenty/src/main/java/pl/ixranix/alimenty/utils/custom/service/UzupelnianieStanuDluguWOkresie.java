/*
 * Creates debt-state records at the start of a target benefit period for debtor–creditor pairs
 * returned by the mapped query "przykladowy.dluznicy_bez_wnioskow". For each pair it computes the
 * debt as of the end of the source period with DlugDluznika. It inserts a StanDluguNaDzien row
 * only when the advance amount is positive, and it returns one readable line per inserted row. The
 * inserts run inside the transaction opened by @Transactional on uzupelnij.
 */
package pl.ixranix.alimenty.utils.custom.service;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.apache.ibatis.session.SqlSession;
import org.mybatis.cdi.Transactional;

import pl.ixranix.alimenty.dao.StanDluguNaDzienDAO;
import pl.ixranix.alimenty.model.StanDluguNaDzien;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.utils.DlugDluznika;

@ApplicationScoped
public class UzupelnianieStanuDluguWOkresie {

    @Inject
    private SqlSession sqlSession;

    @Inject
    private StanDluguNaDzienDAO stanDluguNaDzienDAO;

    @Transactional
    public List<String> uzupelnij(OkresSwiadczeniowy okresSwiadczeniowyZ, OkresSwiadczeniowy okresSwiadczeniowyNa) {
        List<String> wyniki = new ArrayList<>();

        // Each row is a debtor–creditor pair with both names; the query is filtered by the target
        // period through parametry.
        List<Map<String, Object>> wierzyciele = sqlSession.selectList("przykladowy.dluznicy_bez_wnioskow", parametry(okresSwiadczeniowyNa));
        for (Map<String, Object> tmp : wierzyciele) {
            Integer idDluznika = (Integer) tmp.get("ID_DLUZNIKA");
            Integer idWierzyciela = (Integer) tmp.get("ID_WIERZYCIELA");

            DlugDluznika dlug = DlugDluznika.policzDlugDlaDluznikaIWierzyciela(idDluznika, idWierzyciela, null,
                    okresSwiadczeniowyZ.getDataDo(), okresSwiadczeniowyZ, false);

            // Pairs with zero or negative advances are skipped silently: no row is stored and no
            // line is added to the result.
            if (dlug.getKwotaZaliczek() > 0) {
                StanDluguNaDzien stanDluguNaDzien = new StanDluguNaDzien();
                stanDluguNaDzien.setIdDluznika(idDluznika);
                stanDluguNaDzien.setIdWierzyciela(idWierzyciela);
                // The record is dated at the first day of the target period, although the amounts
                // were computed up to the source period's end date.
                stanDluguNaDzien.setStanNaDzien(okresSwiadczeniowyNa.getDataOd());
                stanDluguNaDzien.setZaliczka(dlug.getKwotaZaliczek());
                stanDluguNaDzien.setNaleznosciWierzycielaAlim(dlug.getKwotaNaleznosciWierzyciela());
                stanDluguNaDzien.setPozostaleSprzed2004(dlug.getKwotaPrzed2004());
                stanDluguNaDzienDAO.wstaw(stanDluguNaDzien);

                // Missing name columns become the text "null" through string concatenation rather
                // than failing.
                String nazwiskoImieDluznika = tmp.get("NAZWISKO_DLUZNIKA") + " " + tmp.get("IMIE_DLUZNIKA");
                String nazwiskoImieWierzyciela = tmp.get("NAZWISKO_WIERZYCIELA") + " " + tmp.get("IMIE_WIERZYCIELA");

                wyniki.add("Dluznik: " + nazwiskoImieDluznika + ", wierzyciel: " + nazwiskoImieWierzyciela + ", kwota stanu długu: " + dlug.getKwotaZaliczek());
            }
        }

        return wyniki;
    }

    /**
     * The keys "data" and "okresNa" must match the parameter names used in the mapped statement.
     */
    private Map<String, Object> parametry(OkresSwiadczeniowy okresSwiadczeniowyNa) {
        Map<String, Object> params = new HashMap<>();
        params.put("data", okresSwiadczeniowyNa.getDataOd());
        params.put("okresNa", okresSwiadczeniowyNa.pobierzOkresSwiadczeniowyDoWniosku());
        return params;
    }

}
