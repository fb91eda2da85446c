/*
 * Checks, for each benefit id, that the instalments entered as repayments do not add up to more
 * than the amount unduly received for that benefit. Two helpers group their lists by benefit id
 * and sum the amounts, re-rounding the running total with NumberUtils.round after every addition.
 * sprawdzKwoty then compares the two maps and returns one error per benefit whose repayments are
 * larger. Only ids that occur among the repayments are checked. An id with no unduly received
 * periods counts as zero.
 */
package pl.ixranix.alimenty.service.walidacja.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.NonNull;

import net.sourceforge.stripes.validation.SimpleError;
import net.sourceforge.stripes.validation.ValidationError;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import pl.ixranix.alimenty.dao.SwiadczenieDAO;
import pl.ixranix.alimenty.model.NaleznoscPozycja;
import pl.ixranix.alimenty.model.NaleznoscZaOkres;
import pl.ixranix.alimenty.service.walidacja.WalidatorDecyzjiWsNaleznosci;
import pl.ixranix.alimenty.utils.NumberUtils;

@Service
public class WalidatorDecyzjiWsNaleznosciImpl implements WalidatorDecyzjiWsNaleznosci {

	@Autowired
	private SwiadczenieDAO swiadczenieDAO;

	@Override
	public List<ValidationError> sprawdzCzyKwotaZwrotowNiePrzewyzszaKwotyNienalezniePobranej(@NonNull List<NaleznoscZaOkres> naleznosciZaOkres, @NonNull List<NaleznoscPozycja> pozycjeNaleznosci) {
		Map<Integer, Double> sumaNienalezniePobranych = pobierzSumeOkresowNienalezniePobranych(naleznosciZaOkres);
		Map<Integer, Double> sumaSplat = pobierzSumePozycjiNaleznosci(pozycjeNaleznosci);
		return sprawdzKwoty(sumaNienalezniePobranych, sumaSplat);
	}

	/**
	 * Every entry must have a non-null unduly received amount, since doubleValue is called on it
	 * without a check.
	 */
	private Map<Integer, Double> pobierzSumeOkresowNienalezniePobranych(@NonNull List<NaleznoscZaOkres> naleznosciZaOkres) {
		Map<Integer, Double> sumaNienalezniePobranych = new HashMap<Integer, Double>();
		for(NaleznoscZaOkres okres : naleznosciZaOkres) {
			Double suma = sumaNienalezniePobranych.get(okres.getIdSwiadczenia());
			if(suma == null) {
				suma = okres.getKwotaNienalezniePobrana().doubleValue();
			} else {
				suma += okres.getKwotaNienalezniePobrana().doubleValue();
			}
			sumaNienalezniePobranych.put(okres.getIdSwiadczenia(), NumberUtils.round(suma));
		}
		return sumaNienalezniePobranych;
	}

	private Map<Integer, Double> pobierzSumePozycjiNaleznosci(@NonNull List<NaleznoscPozycja> pozycjeNaleznosci) {
		Map<Integer, Double> sumaSplat = new HashMap<Integer, Double>();
		for(NaleznoscPozycja pozycja : pozycjeNaleznosci) {
			// Positions without an instalment amount add nothing, so a benefit with only such
			// positions is never checked.
			if(pozycja.getKwotaRaty() == null) {
				continue;
			}
			Double suma = sumaSplat.get(pozycja.getDotyczySwiadczeniaId());
			if(suma == null) {
				suma = pozycja.getKwotaRaty().doubleValue();
			} else {
				suma += pozycja.getKwotaRaty().doubleValue();
			}
			sumaSplat.put(pozycja.getDotyczySwiadczeniaId(), NumberUtils.round(suma));
		}
		return sumaSplat;
	}

	private List<ValidationError> sprawdzKwoty(Map<Integer, Double> sumaNienalezniePobranych, Map<Integer, Double> sumaSplat) {
		List<ValidationError> bledy = new ArrayList<ValidationError>();
		for(Integer idSwiadczenia : sumaSplat.keySet()) {
			// Example: repayments for id 7 sum to 150.00 and unduly received sums to 120.00, so an
			// error is added; with no periods for id 7 the limit is 0.00, and any positive
			// repayment fails.
			Double kwotaNienalezniePobrana = sumaNienalezniePobranych.containsKey(idSwiadczenia) ? sumaNienalezniePobranych.get(idSwiadczenia) : Double.valueOf(0.0);
			Double kwotaSplatyNaleznosci = sumaSplat.get(idSwiadczenia);
			// The comparison is strict, so repayments exactly equal to the unduly received amount
			// pass.
			if(kwotaSplatyNaleznosci > kwotaNienalezniePobrana) {
				// Stripes fills {0} and {1} with the field name and value, so the three supplied
				// arguments start at {2}.
				bledy.add(new SimpleError("Kwota wpłat świadczenia {2} przekracza kwotę nienależnie pobraną: {3} dla świadczenia {4}", kwotaSplatyNaleznosci, kwotaNienalezniePobrana, swiadczenieDAO.znajdzPoId(idSwiadczenia).getOpisDoSelect()));
			}
		}
		return bledy;
	}

	public SwiadczenieDAO getSwiadczenieDAO() {
		return swiadczenieDAO;
	}

	public void setSwiadczenieDAO(SwiadczenieDAO swiadczenieDAO) {
		this.swiadczenieDAO = swiadczenieDAO;
	}

}
