/*
 * MyBatis mapper for metadata entries of a case, found by id, by case, or by case and action.
 */
package pl.ixranix.alimenty.zeto.mapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.mybatis.cdi.Mapper;

import pl.ixranix.alimenty.model.Czynnosc;
import pl.ixranix.alimenty.zeto.model.PozycjaMetryki;
import pl.ixranix.alimenty.zeto.model.Sprawa;

@Mapper
public interface PozycjaMetrykiMapper {

    default void zapisz(PozycjaMetryki pozycja) {
        if (pozycja.getId() == null) {
            wstaw(pozycja);
        } else {
            aktualizuj(pozycja);
        }
    }

    void wstaw(PozycjaMetryki pozycja);

    void aktualizuj(PozycjaMetryki pozycja);

    PozycjaMetryki znajdzPoId(int id);

    List<PozycjaMetryki> znajdzDlaSprawy(Sprawa sprawa);

    PozycjaMetryki znajdzDlaSprawyICzynnosci(@Param("sprawa") Sprawa sprawa, @Param("czynnosc") Czynnosc czynnosc);

}
