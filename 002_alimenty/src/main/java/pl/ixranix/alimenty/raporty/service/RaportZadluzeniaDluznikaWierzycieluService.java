/*
 * Builds one report row for each calendar month between dataOd and dataDo for a single
 * debtor–creditor pair. Each row holds the debt accumulated up to the month's end, refunds from
 * two registers fetched through MyBatis, the benefits paid in that month, the previous row's debt
 * and the formatted month number. Rows are produced in month order. The debt from one iteration is
 * carried into the next, so each row's poprzedniDlug equals the previous row's dlug. The OPS
 * setting for splitting debt by periods changes both the period used for the debt and the refund
 * query parameters.
 */
package pl.ixranix.alimenty.raporty.service;

import com.google.common.collect.ContiguousSet;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.dao.PozycjaListyDAO;
import pl.ixranix.alimenty.generic.integracja.cdi.DaneUzytkownikaProducer;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.raporty.RaportZadluzeniaDluznikaWierzycieluController;
import pl.ixranix.alimenty.utils.DlugDluznika;
import pl.ixranix.common.collect.ExtraContiguousSets;
import pl.ixranix.common.text.ExtraFormats;
import pl.ixranix.common.time.Dates;

@ApplicationScoped
public class RaportZadluzeniaDluznikaWierzycieluService {

    @Inject
    private SqlSession sqlSession;

    @Inject
    private PozycjaListyDAO pozycjaListyDAO;

    @Inject
    @DaneUzytkownikaProducer.DaneOPS
    private DaneUzytkownika ops;

    public List<Map<String, Object>> generuj(RaportZadluzeniaDluznikaWierzycieluController.Parametry parametry) {
        List<Map<String, Object>> dane = new ArrayList<>();
        // Stays null for the first row because there is no earlier month.
        DlugDluznika poprzedniDlug = null;

        YearMonth rokMiesiacOd = YearMonth.from(parametry.getDataOd());
        YearMonth rokMiesiacDo = YearMonth.from(parametry.getDataDo());

        // Jeden wiersz raportu na każdy miesiąc zakresu
        ContiguousSet<YearMonth> okres = ExtraContiguousSets.closed(rokMiesiacOd, rokMiesiacDo);
        for (YearMonth rokMiesiac : okres) {
            // The first month starts on the chosen day, the last month ends on the chosen day, and
            // the months between span whole months. For example, 2020-01-15 to 2020-03-10 gives
            // 01-15..01-31, 02-01..02-29 and 03-01..03-10.
            LocalDate dataOd = rokMiesiac.equals(rokMiesiacOd) ? parametry.getDataOd() : LocalDate.of(rokMiesiac.getYear(), rokMiesiac.getMonthValue(), 1);
            LocalDate dataDo = rokMiesiac.equals(rokMiesiacDo) ? parametry.getDataDo() : LocalDate.of(rokMiesiac.getYear(), rokMiesiac.getMonthValue(), 1).with(TemporalAdjusters.lastDayOfMonth());
            // The month's benefit period is taken from its start date, not from its end.
            OkresSwiadczeniowy okresSwiadczeniowyBiezacy = OkresSwiadczeniowy.pobierzOkresSwiadczeniowyNaPodstawieDaty(Dates.from(dataOd));
            // The debt is cumulative up to dataDo. Its start is null when no period is chosen and
            // the report's dataOd otherwise. The chosen period is passed on if there is one;
            // without a choice, O_2008_2009 is passed only when OPS splits debt by periods and the
            // month falls in it, and null is passed otherwise.
            DlugDluznika dlugNarastajaco = DlugDluznika.policzDlugDlaDluznikaIWierzyciela(parametry.getIdDluznika(), parametry.getIdWierzyciela(), parametry.getOkresSwiadczeniowy() == null ? null : Dates.from(parametry.getDataOd()), Dates.from(dataDo), parametry.getOkresSwiadczeniowy() == null && ops.isDzielicDlugOkresami() && okresSwiadczeniowyBiezacy == OkresSwiadczeniowy.O_2008_2009 ? okresSwiadczeniowyBiezacy : parametry.getOkresSwiadczeniowy(), false);
            Map<String, Object> wiersz = new HashMap<>();
            wiersz.put("dlug", dlugNarastajaco);
            Map<String, Object> kwotyZwrotowParams = new HashMap<>();
            kwotyZwrotowParams.put("idDluznika", parametry.getIdDluznika());
            kwotyZwrotowParams.put("idWierzyciela", parametry.getIdWierzyciela());
            kwotyZwrotowParams.put("dataOd", dataOd);
            kwotyZwrotowParams.put("dataDo", dataDo);
            // The period keys are added only when debt is split by periods, so otherwise the
            // refund queries run without them.
            if (ops.isDzielicDlugOkresami()) {
                kwotyZwrotowParams.put("okres20082009", OkresSwiadczeniowy.O_2008_2009);
                kwotyZwrotowParams.put("okresSwiadczeniowy", okresSwiadczeniowyBiezacy);
            }
            wiersz.put("zwrotyFA", sqlSession.selectOne("dluznikZwrot.kwotyZwrotowRejestrFA", kwotyZwrotowParams));
            wiersz.put("zwrotyZaliczka", sqlSession.selectOne("dluznikZwrot.kwotyZwrotowRejestrZaliczka", kwotyZwrotowParams));
            wiersz.put("dataOd", dataOd);
            wiersz.put("dataDo", dataDo);
            Double wyplaconeSwiadczenia = 0.0D;
            // When a period is chosen, paid benefits are queried only for months starting on or
            // before the period's end. Later months report 0.0.
            if (parametry.getOkresSwiadczeniowy() == null || (parametry.getOkresSwiadczeniowy() != null && !parametry.getOkresSwiadczeniowy().getDataDo().before(Dates.from(dataOd)))) {
                wyplaconeSwiadczenia = pozycjaListyDAO.kwotaWyplaconychSwiadczen(parametry.getIdWierzyciela(), parametry.getIdDluznika(), Dates.from(dataOd), Dates.from(dataDo));
            }
            wiersz.put("wyplaconeSwiadczenia", wyplaconeSwiadczenia);
            wiersz.put("poprzedniDlug", poprzedniDlug);
            wiersz.put("miesiac", ExtraFormats.ROMAN.format(rokMiesiac.getMonthValue()));
            poprzedniDlug = dlugNarastajaco;
            dane.add(wiersz);
        }

        return dane;
    }
}
