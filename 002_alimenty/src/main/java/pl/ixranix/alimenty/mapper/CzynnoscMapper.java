/*
 * MyBatis-CDI mapper for actions tied to a case: insert, update, delete and lookup by id, plus
 * listing and bulk deletion by case id.
 */
package pl.ixranix.alimenty.mapper;

import java.util.List;

import org.mybatis.cdi.Mapper;

import pl.ixranix.alimenty.model.Czynnosc;

@Mapper
public interface CzynnoscMapper {

    void wstaw(Czynnosc czynnosc);

    int aktualizuj(Czynnosc czynnosc);

    int skasuj(Integer id);

    Czynnosc znajdzPoId(Integer id);

    List<Czynnosc> znajdzCzynnosciDlaSprawy(Integer idSprawy);

    /**
     * Removes every action of one case. The int result is the row count MyBatis reports.
     */
    int skasujPoIdsprawy(Integer idSprawy);
}
