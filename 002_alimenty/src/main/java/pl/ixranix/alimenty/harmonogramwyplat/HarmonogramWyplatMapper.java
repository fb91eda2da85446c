/*
 * MyBatis CDI mapper whose two queries both take the per-month parameter map built by
 * GeneratorHarmonogramuWyplat.
 */
package pl.ixranix.alimenty.harmonogramwyplat;

import java.util.List;
import java.util.Map;

import org.mybatis.cdi.Mapper;

@Mapper
public interface HarmonogramWyplatMapper {
	List<PozycjaHarmonogramuWyplat> harmonogramWyplatPlan(Map<String, Object> parametryZapytania);

	List<PozycjaHarmonogramuWyplat> harmonogramWyplatZList(Map<String, Object> parametryZapytania);
}
