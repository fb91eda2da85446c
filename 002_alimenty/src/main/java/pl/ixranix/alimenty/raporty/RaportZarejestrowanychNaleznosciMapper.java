/*
 * Declares report queries that MyBatis-CDI implements as an injectable mapper; each takes a
 * parameter map or object and returns a list, most as column-name maps.
 */
package pl.ixranix.alimenty.raporty;

import java.util.List;
import java.util.Map;

import org.mybatis.cdi.Mapper;

@Mapper
public interface RaportZarejestrowanychNaleznosciMapper {

    List<Map<String, Object>> znajdz(Map<String, Object> params);

	public List<NaleznosciPozostaloDoSplaty.Wynik> ileDoSplaty(NaleznosciPozostaloDoSplaty.Parametry parametry);

	public List<Map<String, Object>> naleznosciPotracane(Map<String, Object> params);

    public List<Map<String, Object>> naleznosciSplacaneWKasie(Map<String, Object> params);
}
