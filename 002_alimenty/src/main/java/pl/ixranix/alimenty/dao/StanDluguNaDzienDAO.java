/*
 * Reads and writes StanDluguNaDzien rows through MyBatis statements in the stanDluguNaDzien
 * namespace. The SqlSession comes in through the Lombok-generated injecting constructor; the
 * no-argument constructor leaves the field null. Search methods pack their arguments into a map
 * whose keys must match the parameter names used by the mapped statements.
 */
package pl.ixranix.alimenty.dao;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;

import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.model.StanDluguNaDzien;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.utils.DateUtils;

@ApplicationScoped
@NoArgsConstructor
@AllArgsConstructor(onConstructor = @__(@Inject))
public class StanDluguNaDzienDAO {

  private SqlSession sqlSession;
	
	public Integer wstaw(StanDluguNaDzien stanDluguNaDzien) {
		sqlSession.insert("stanDluguNaDzien.wstaw", stanDluguNaDzien);
		return stanDluguNaDzien.getId();
	}
	
	public Integer aktualizuj(StanDluguNaDzien stanDluguNaDzien) {
		return sqlSession.update("stanDluguNaDzien.aktualizuj", stanDluguNaDzien);
	}
	
	public Integer kasuj(Integer id) {
		return sqlSession.delete("stanDluguNaDzien.usun", id);
	}
	
	public StanDluguNaDzien znajdzPoId(Integer id) {
		return sqlSession.selectOne("stanDluguNaDzien.znajdzPoId", id);
	}
	
  /**
   * Dates go in as strings from DateUtils.format and are left out of the map when null, so the
   * statement sees no dataOd or dataDo key at all; the other six keys are always present, even
   * with null values. selectOne throws if the query yields more than one row and returns null when
   * it yields none.
   */
  public StanDluguNaDzien znajdzStanDlugu(Integer idWierzyciela, Integer idDluznika, Date dataOd, Date dataDo, boolean czyFundusz, boolean czyZaliczka, OkresSwiadczeniowy okresSwiadczeniowy, Integer podzialNaOkresy) {
    Map<String, Object> params = new HashMap<>();
    params.put("idWierzyciela", idWierzyciela);
    params.put("idDluznika", idDluznika);
    params.put("czyFundusz", czyFundusz);
    params.put("czyZaliczka", czyZaliczka);
    params.put("podzial", podzialNaOkresy);
    params.put("okresSwiadczeniowy", okresSwiadczeniowy);
    if (dataOd != null) {
      params.put("dataOd", DateUtils.format(dataOd));
    }
    if (dataDo != null) {
      params.put("dataDo", DateUtils.format(dataDo));
    }
    return sqlSession.selectOne("stanDluguNaDzien.znajdzStanDlugu", params);
  }
  
  public List<StanDluguNaDzien> znajdzStanDluguDoRozliczeniaWDluguDluznika(Integer idDluznika, Integer idWierzyciela, Date dataDo) {
    Map<String, Object> params = new HashMap<>();
    params.put("idDluznika", idDluznika);
    params.put("idWierzyciela", idWierzyciela);
    // Unlike znajdzStanDlugu, dataDo is passed as a Date object, not a formatted string, and the
    // key is added even when the value is null.
    params.put("dataDo", dataDo);
    return sqlSession.selectList("stanDluguNaDzien.znajdzStanDluguDoRozliczeniaWDluguDluznika", params);
  }
  
	public List<StanDluguNaDzien> listaPoIdDluznika(Integer idDluznika) {
		return sqlSession.selectList("stanDluguNaDzien.listaPoIdDluznika", idDluznika);
	}
}
