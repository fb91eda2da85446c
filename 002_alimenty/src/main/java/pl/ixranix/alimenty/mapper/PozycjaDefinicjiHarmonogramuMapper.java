/*
 * MyBatis mapper registered for CDI injection by @Mapper; each of its four abstract methods is
 * bound by name to a mapped statement, and the SQL sees the arguments under their @Param names.
 */
package pl.ixranix.alimenty.mapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.mybatis.cdi.Mapper;

import pl.ixranix.alimenty.model.PozycjaDefinicjiHarmonogramu;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;

@Mapper
public interface PozycjaDefinicjiHarmonogramuMapper {

    void wstaw(PozycjaDefinicjiHarmonogramu pozycja);

    /**
     * Both arguments are boxed types, so callers can pass null. What a null term or period then
     * matches depends on the mapped statement.
     */
    List<PozycjaDefinicjiHarmonogramu> znajdzPozycjeDlaTerminuIOkresu(@Param("terminRealizacji") Integer terminRealizacji, @Param("okresSwiadczeniowy") OkresSwiadczeniowy okresSwiadczeniowy);

    void skasujPozycjeDlaDefinicji(@Param("idDefinicji") Integer idDefinicji);

    List<PozycjaDefinicjiHarmonogramu> pozycjeDlaHarmonogramu(@Param("idDefinicji") Integer idDefinicji);
}
