/*
 * Produces one report row per month between the parameter dates. Each row holds the debtor's debt
 * toward the creditor accumulated up to that month's end, repayments from two registers, benefits
 * paid in the month and the previous row's debt. Rows are built in month order because each one
 * reads the debt computed for the row before it. The injected ops settings decide whether the debt
 * and repayments are split by benefit period.
 */
package pl.ixranix.alimenty.raporty.service;

import static pl.ixranix.common.collect.ExtraContiguousSets.closed;
import static pl.ixranix.common.text.ExtraFormats.ROMAN;
import static pl.ixranix.common.time.Dates.from;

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
import pl.ixranix.alimenty.generic.integracja.cdi.DaneUzytkownikaProducer.DaneOPS;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.raporty.RaportZadluzeniaDluznikaWierzycieluController.Parametry;
import pl.ixranix.alimenty.utils.DlugDluznika;

@ApplicationScoped
public class RaportZadluzeniaDluznikaWierzycielaService {
	
	@Inject
	private SqlSession sqlSession;
	@Inject
	private PozycjaListyDAO pozycjaListyDAO;
	@Inject
	@DaneOPS
	private DaneUzytkownika ops;
	
	public List<Map<String, Object>> generuj(Parametry parametry) {
		List<Map<String, Object>> dane = new ArrayList<>();
		
		DlugDluznika poprzedniDlug = null;
		
		YearMonth rokMiesiacOd = YearMonth.from(parametry.getDataOd());
		YearMonth rokMiesiacDo = YearMonth.from(parametry.getDataDo());
		
		ContiguousSet<YearMonth> okres = closed(rokMiesiacOd, rokMiesiacDo);
		
		for (YearMonth rokMiesiac : okres) {
			
			// Only the first and last months are clipped to the requested dates; for example, a
			// range from the 15th of March to the 10th of May gives March 15–31, April 1–30 and
			// May 1–10.
			LocalDate dataOd;
			LocalDate dataDo;
			
			if (rokMiesiac.equals(rokMiesiacOd)) {
				dataOd = parametry.getDataOd();
			} else {
				dataOd = LocalDate.of(rokMiesiac.getYear(), rokMiesiac.getMonthValue(), 1);
			}

			if (rokMiesiac.equals(rokMiesiacDo)) {
				dataDo = parametry.getDataDo();
			} else {
				dataDo = LocalDate.of(rokMiesiac.getYear(), rokMiesiac.getMonthValue(), 1).with(TemporalAdjusters.lastDayOfMonth());
			}
			
			// The period is taken from the row's start date, so it can differ between rows when
			// the range crosses a period boundary.
			OkresSwiadczeniowy okresSwiadczeniowyBiezacy = OkresSwiadczeniowy.pobierzOkresSwiadczeniowyNaPodstawieDaty(from(dataOd));
			
			// The start is null when no period was requested, otherwise the requested start date,
			// and the end is this row's end date, so the debt is cumulative. The row's own period
			// replaces the requested one only when none was requested, ops splits debt by periods
			// and that period is O_2008_2009.
			DlugDluznika dlugNarastajaco = DlugDluznika.policzDlugDlaDluznikaIWierzyciela(parametry.getIdDluznika(), 
					parametry.getIdWierzyciela(), 
					parametry.getOkresSwiadczeniowy() == null ? null : from(parametry.getDataOd()), 
					from(dataDo),
					parametry.getOkresSwiadczeniowy() == null && ops.isDzielicDlugOkresami() && okresSwiadczeniowyBiezacy == OkresSwiadczeniowy.O_2008_2009 ? okresSwiadczeniowyBiezacy : parametry.getOkresSwiadczeniowy(),
					false);
			
			Map<String, Object> wiersz = new HashMap<>();
			wiersz.put("dlug", dlugNarastajaco);
			
			Map<String, Object> kwotyZwrotowParams = new HashMap<>();
			kwotyZwrotowParams.put("idDluznika", parametry.getIdDluznika());
			kwotyZwrotowParams.put("idWierzyciela", parametry.getIdWierzyciela());
			kwotyZwrotowParams.put("dataOd", dataOd);
			kwotyZwrotowParams.put("dataDo", dataDo);
			
			// The period fields are added only when splitting is enabled, so the repayment queries
			// receive no period values otherwise.
			if (ops.isDzielicDlugOkresami()) {
				kwotyZwrotowParams.put("okres20082009", OkresSwiadczeniowy.O_2008_2009);
				kwotyZwrotowParams.put("okresSwiadczeniowy", okresSwiadczeniowyBiezacy);
			}
			
			wiersz.put("zwrotyFA", sqlSession.selectOne("pl.ixranix.alimenty.mapper.DluznikZwrotMapper.kwotyZwrotowRejestrFA", kwotyZwrotowParams));
			wiersz.put("zwrotyZaliczka", sqlSession.selectOne("pl.ixranix.alimenty.mapper.DluznikZwrotMapper.kwotyZwrotowRejestrZaliczka", kwotyZwrotowParams));
			
			wiersz.put("dataOd", dataOd);
			wiersz.put("dataDo", dataDo);
			
			// Paid benefits stay 0.0 when a period was requested and it ended before this row's
			// start date.
			Double wyplaconeSwiadczenia = 0.0;
			if (parametry.getOkresSwiadczeniowy() == null || (parametry.getOkresSwiadczeniowy() != null && !parametry.getOkresSwiadczeniowy().getDataDo().before(from(dataOd)))) {
				wyplaconeSwiadczenia = pozycjaListyDAO.kwotaWyplaconychSwiadczen(parametry.getIdWierzyciela(), parametry.getIdDluznika(), from(dataOd), from(dataDo));
			}
			wiersz.put("wyplaconeSwiadczenia", wyplaconeSwiadczenia);
			// poprzedniDlug is null in the first row and afterwards holds the cumulative debt of
			// the preceding month.
			wiersz.put("poprzedniDlug", poprzedniDlug);
			wiersz.put("miesiac", ROMAN.format(rokMiesiac.getMonthValue()));
			
			poprzedniDlug = dlugNarastajaco;
			
			dane.add(wiersz);
		}
		
		return dane;
	}
}
