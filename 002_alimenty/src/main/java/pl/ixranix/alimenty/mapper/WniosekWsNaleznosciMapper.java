/*
 * MyBatis mapper for WniosekWsNaleznosci, injected via CDI, whose abstract methods map by name to
 * mapped statements.
 */
package pl.ixranix.alimenty.mapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.mybatis.cdi.Mapper;

import pl.ixranix.alimenty.model.WniosekWsNaleznosci;
import pl.ixranix.alimenty.model.enums.RodzajWnioskuWsNaleznosci;

@Mapper
public interface WniosekWsNaleznosciMapper {

    /**
     * For an insert, MyBatis returns the affected-row count as this Integer, not a generated key.
     */
    Integer wstaw(WniosekWsNaleznosci wniosek);

    void aktualizuj(WniosekWsNaleznosci wniosek);

    List<WniosekWsNaleznosci> listaWnioskowWierzyciela(@Param("idWierzyciela") Integer idWierzyciela, @Param("rodzaj") RodzajWnioskuWsNaleznosci rodzaj);

    WniosekWsNaleznosci znajdzPoId(Integer id);

    /**
     * The Integer is the affected-row count of the delete, so 0 means no row matched.
     */
    Integer usun(WniosekWsNaleznosci wniosek);
}
