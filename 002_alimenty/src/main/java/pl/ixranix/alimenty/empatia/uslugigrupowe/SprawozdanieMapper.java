/*
 * MyBatis CDI mapper returning report rows that count decisions by handling status for a given
 * report id.
 */
package pl.ixranix.alimenty.empatia.uslugigrupowe;

import java.util.List;

import org.mybatis.cdi.Mapper;

@Mapper
public interface SprawozdanieMapper {

    List<GeneratorSprawozdania.PozycjaSprawozdania> liczbaDecyzjiZeStatusemObslugi(Integer idRaportu);
}
