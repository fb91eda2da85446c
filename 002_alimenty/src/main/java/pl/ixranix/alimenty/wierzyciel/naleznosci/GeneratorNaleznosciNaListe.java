/*
 * Attaches a benefit list position's pending receivable items to that position.
 * uwzgledniNaleznosciNaPozycjiListy fetches the items due for deduction for the position's benefit
 * and payout month and totals instalments, interest and reminder costs. It checks the total
 * against the position's amount, then links every item to the position and stores the three totals
 * on it, through the MyBatis session and PozycjaListyDAO.
 */
package pl.ixranix.alimenty.wierzyciel.naleznosci;

import static java.math.BigDecimal.ZERO;

import java.math.BigDecimal;
import java.time.YearMonth;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;

import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.dao.PozycjaListyDAO;
import pl.ixranix.alimenty.generic.NaleznosciException;
import pl.ixranix.alimenty.model.NaleznoscPozycja;
import pl.ixranix.alimenty.model.PozycjaListy;

@AllArgsConstructor(onConstructor = @__(@Inject))
@NoArgsConstructor
@ApplicationScoped
public class GeneratorNaleznosciNaListe {
    private SqlSession sqlSession;
    private PozycjaListyDAO pozycjaListyDAO;

    public void uwzgledniNaleznosciNaPozycjiListy(PozycjaListy pozycja) throws NaleznosciException {
        List<NaleznoscPozycja> pozycje = pobierzPozycjeNaleznosci(pozycja);
        // With no matching items the method writes nothing at all.
        if(pozycje.isEmpty()) {
            return;
        }
        BigDecimal kwotaNaleznosci = ZERO;
        BigDecimal kwotaOdsetek = ZERO;
        BigDecimal kosztUpomnienia = ZERO;

        for (NaleznoscPozycja tmpPoz : pozycje) {
            kwotaNaleznosci = kwotaNaleznosci.add(tmpPoz.getKwotaRaty());
            kwotaOdsetek = kwotaOdsetek.add(tmpPoz.getKwotaOdsetek());
            kosztUpomnienia = kosztUpomnienia.add(tmpPoz.getKosztUpomnienia());
        }
        double suma = kwotaNaleznosci.add(kwotaOdsetek).add(kosztUpomnienia).doubleValue();
        // The check runs before any update, so on an overrun no item is linked and no total
        // stored. The comparison is strict, so a total of 150.00 against 150.00 passes while
        // 150.01 throws.
        if (suma > pozycja.getKwotaSwiad()) {
            throw new NaleznosciException("kwotaNaleznosci + kwotaOdsetek + koszUpomnienia" + suma
                    + " z pozycji należności spełniających kryteria przekracza kwotę " + pozycja.getKwotaSwiad()
                    + " pozycji listy o id: " + pozycja.getId());
        }
        pozycje.forEach(naleznoscPozycja -> ustawIdPozycjiListy(pozycja.getId(), naleznoscPozycja.getId()));
        pozycjaListyDAO.wstawKwoteNaleznosci(pozycja.getId(), kwotaNaleznosci, kwotaOdsetek, kosztUpomnienia);
    }

    private List<NaleznoscPozycja> pobierzPozycjeNaleznosci(PozycjaListy pozycja) {
        Map<String, Object> parametry = new HashMap<>();
        parametry.put("idSwiadczenia", pozycja.getIdSwiadczenia());
        YearMonth miesiac = pozycja.getWyplataZaMiesiac();
        // The month goes in as year and month number, for example March as 3, matching the
        // parameter names the mapped query reads.
        parametry.put("rok", miesiac.getYear());
        parametry.put("miesiac", miesiac.getMonthValue());
        return sqlSession.selectList("naleznoscPozycja.znajdzNaleznosciDoPotracenia", parametry);
    }

    private void ustawIdPozycjiListy(Integer idPozycjiListy, Integer idPozycjiNaleznosci) {
        Map<String, Integer> parameters = new HashMap<>();
        parameters.put("idPozycjiListy", idPozycjiListy);
        parameters.put("idPozycjiNaleznosci", idPozycjiNaleznosci);
        sqlSession.update("naleznoscPozycja.ustawIdPozycjiListy", parameters);
    }

}
