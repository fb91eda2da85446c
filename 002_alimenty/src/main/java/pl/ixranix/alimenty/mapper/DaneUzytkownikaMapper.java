/*
 * MyBatis-CDI mapper for the user-data record and for location-code dictionaries at three levels.
 * It also has several targeted updates of that record.
 */
package pl.ixranix.alimenty.mapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.mybatis.cdi.Mapper;

import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.Slowo;

@Mapper
public interface DaneUzytkownikaMapper {

    /**
     * Takes no arguments and returns one object. MyBatis throws if the statement yields more than
     * one row and returns null for none.
     */
    DaneUzytkownika pobierzDaneUzytkownika();

    List<Slowo> znajdzKodLokPodregion(String kod);

    List<Slowo> znajdzKodLokPowiat(String kod);

    List<Slowo> znajdzKodLokGmina(String kod);

    void aktualizujKodLokalizacjiNTS(@Param("kodLokalizacji") String kodLokalizacji, @Param("kodNTS") String kodNTS);

    void aktualizuj(DaneUzytkownika daneUzytkownika);

    void aktualizujEksportZListy(DaneUzytkownika daneUzytkownika);

    void aktualizujLicencje(String dane);
}
