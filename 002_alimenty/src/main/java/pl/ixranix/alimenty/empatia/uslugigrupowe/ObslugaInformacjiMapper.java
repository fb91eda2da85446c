/*
 * MyBatis mapper reading every ObslugaInformacji record and an int iloscDniNaObsluge looked up by
 * RodzajUslugi and the date wartoscNaDzien.
 */
package pl.ixranix.alimenty.empatia.uslugigrupowe;

import java.time.LocalDate;
import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.mybatis.cdi.Mapper;

import pl.ixranix.alimenty.empatia.model.ObslugaInformacji;

@Mapper
public interface ObslugaInformacjiMapper {

    List<ObslugaInformacji> znajdzWszystko();

    int iloscDniNaObsluge(@Param("rodzajUslugi") RodzajUslugi rodzajUslugi, @Param("wartoscNaDzien") LocalDate wartoscNaDzien);

}
