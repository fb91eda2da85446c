/*
 * MyBatis mapper, registered for CDI, that saves and loads the e-delivery configuration of system
 * name and address.
 */
package pl.ixranix.alimenty.edoreczenia.mapper;

import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;
import org.mybatis.cdi.Mapper;

import pl.ixranix.alimenty.edoreczenia.model.Konfiguracja;

@Mapper
public interface KonfiguracjaMapper {

    /**
     * With no where clause, every row in the table gets the given name and address.
     */
    @Update("update e_doreczenia_konfiguracja set nazwa_systemu = #{nazwaSystemu}, adres = #{adres}")
    void zapisz(Konfiguracja konfiguracja);

    /**
     * Only the first row is read if the table holds more than one.
     */
    @Select("select first 1 nazwa_systemu, adres from e_doreczenia_konfiguracja")
    Konfiguracja wczytaj();
}
