/*
 * Reads and writes calculation parameters through MyBatis statements in the parametryOblicz
 * namespace, and ustaw combines several lookups into one map of values for a calculation. ustaw
 * picks a reference date and a year from the given Wniosek. It then fetches the
 * KRYTERIUM_DOCHODOWE and SKLADKA_ZDR entries valid on that date, plus the yearly hectare value.
 * Any value not found becomes 0.0, so callers always get all three keys.
 */
package pl.ixranix.alimenty.dao;

import com.google.common.base.Strings;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.model.ParametryObliczDTO;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.model.enums.ParametryObliczeniowe;
import pl.ixranix.alimenty.utils.DateUtils;

@ApplicationScoped
public class ParametryObliczDAO {
	@Inject
	private SqlSession	sqlSession;

	public Integer wstaw(ParametryObliczDTO paramOblicz) {
		sqlSession.insert("parametryOblicz.wstaw", paramOblicz);
		return paramOblicz.getId();
	}

	public void aktualizuj(ParametryObliczDTO paramOblicz){
		sqlSession.update("parametryOblicz.aktualizuj", paramOblicz);
	}

	public ParametryObliczDTO znajdzPoId(Integer idParamOblicz){
		return sqlSession.selectOne("parametryOblicz.znajdzPoId", idParamOblicz);
	}
	
	public List<ParametryObliczDTO> listaParametrowOblicz(){
        return sqlSession.selectList("parametryOblicz.listaParamOblicz");
	}

	/**
	 * The enum itself goes into the map and the date is passed as text from DateUtils.format,
	 * whereas znajdzPoTypie passes getValue(); selectOne throws if the statement returns more than
	 * one row.
	 */
	public ParametryObliczDTO znajdzPoTypieIDacie(ParametryObliczeniowe typ, Date data) {
		Map<String, Object> m = new HashMap<>();
		m.put("data", DateUtils.format(data));
		m.put("typ", typ);
        return sqlSession.selectOne("parametryOblicz.znajdzPoTypieIDacie", m);
	}
	
	public List<ParametryObliczDTO> znajdzPoTypie(ParametryObliczeniowe parametrTyp) {
		Map<String, Object> mapa = new HashMap<>();
		mapa.put("typ", parametrTyp.getValue());
		return sqlSession.selectList("parametryOblicz.znajdzPoTypie", mapa);
	}
	
	public Integer usun(Integer id) {
		return sqlSession.delete("parametryOblicz.usun", id);
	}

	/**
	 * A null count from the statement is treated like zero, so the result is true only for a count
	 * of one or more.
	 */
	public boolean sprawdzCzyIstniejeParametr(ParametryObliczDTO parametr){
		Integer liczba = sqlSession.selectOne("parametryOblicz.sprawdzCzyIstniejeParametr", parametr);
		return liczba != null && liczba >= 1;
	}

	public ParametryObliczDTO znajdzNajblizszyParametr(ParametryObliczDTO parametr){
		return sqlSession.selectOne("parametryOblicz.znajdzNajblizszyParametr", parametr);
	}

	public ParametryObliczDTO znajdzHektary(Integer rok){
		return sqlSession.selectOne("parametryOblicz.znajdzHektary", rok);
	}

	public Map<String, Double> ustaw(Wniosek wniosek){
		Map<String, Double> wynik = new HashMap<>();
		Date dataOdniesienia;
		if(wniosek != null)
			dataOdniesienia = wniosek.getDataWniosku();
		else
			dataOdniesienia = new Date();

		// The hectare year is the year before the start of the period parsed from
		// getOkresZasilkowy, or the year before the current one when there is no request or no
		// period; for a period starting in year Y the lookup asks for Y-1.
		Integer rokHektary;
		if(wniosek != null && !Strings.isNullOrEmpty(wniosek.getOkresZasilkowy())){
			OkresSwiadczeniowy okresZWniosku = OkresSwiadczeniowy.pobierzOkresSwiadczeniowyZWniosku(wniosek.getOkresZasilkowy());
			rokHektary = DateUtils.getRok(okresZWniosku.getDataOd()) - 1;
		} else{
			rokHektary = DateUtils.getRok(new Date()) - 1;
		}

		ParametryObliczDTO paramObliczKryterium = znajdzPoTypieIDacie(ParametryObliczeniowe.KRYTERIUM_DOCHODOWE, dataOdniesienia);
		ParametryObliczDTO paramObliczHektary = znajdzHektary(rokHektary);
		// When that year has no row, one earlier year is tried, so Y-2; if that is also missing,
		// kwotaHa ends up as 0.0.
		if (paramObliczHektary == null)
			paramObliczHektary = znajdzHektary(rokHektary - 1);
		ParametryObliczDTO paramObliczSkladka = znajdzPoTypieIDacie(ParametryObliczeniowe.SKLADKA_ZDR, dataOdniesienia);

		if(paramObliczHektary != null)
			wynik.put("kwotaHa", paramObliczHektary.getWartosc());
		else
			wynik.put("kwotaHa", 0D);

		if(paramObliczSkladka != null)
			wynik.put("procentSkladki", paramObliczSkladka.getWartosc());
		else
			wynik.put("procentSkladki", 0D);

		if(paramObliczKryterium != null)
			wynik.put("kryteriumDoch", paramObliczKryterium.getWartosc());
		else
			wynik.put("kryteriumDoch", 0D);
		return wynik;
	}
}
