/*
 * MyBatis mapper, obtained through CDI, that reads and writes the counter rows used by
 * NumeracjaSprawozdan. A finder that returns null makes the caller start a new counter at 1.
 */
package pl.ixranix.alimenty.generic.numeracjasprawozdan;

import org.apache.ibatis.annotations.Param;
import org.mybatis.cdi.Mapper;
import org.threeten.extra.YearQuarter;

@Mapper
public interface SprawozdanieNumerMapper {

    NumeracjaSprawozdan.SprawozdanieNumer znajdz(@Param("typSprawozdania") NumeracjaSprawozdan.TypSprawozdania typSprawozdania, @Param("kwartal") YearQuarter kwartal);

    NumeracjaSprawozdan.SprawozdanieNumer znajdzDlaRaportuUslugGrupowych(int idRaportuGrupowego);

    void wstaw(NumeracjaSprawozdan.SprawozdanieNumer numer);

    void aktualizuj(NumeracjaSprawozdan.SprawozdanieNumer numer);
}
