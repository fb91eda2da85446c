/*
 * MyBatis mapper injected through CDI that saves and loads persons; the named parameters let the
 * mapped statement refer to idRaportu and parametry.
 */
package pl.ixranix.alimenty.empatia.uslugigrupowe;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.mybatis.cdi.Mapper;

@Mapper
public interface OsobaMapper {

    void zapisz(Osoba osoba);
    Osoba znajdzPoId(Integer id);
    List<Osoba> znajdzOsobyZDecyzjami(@Param("idRaportu") Integer idRaportu, @Param("parametry") ParametryWyszukiwaniaPozycji parametry);
}
