/*
 * MyBatis CDI mapper that writes and reads the aktywna flag for one pair of RodzajUslugi and
 * RodzajDekretacji.
 */
package pl.ixranix.alimenty.empatia.uslugigrupowe;

import org.apache.ibatis.annotations.Param;
import org.mybatis.cdi.Mapper;

import pl.ixranix.alimenty.empatia.model.enums.RodzajDekretacji;

@Mapper
public interface DekretacjaMapper {

    /**
     * The Java parameter rodzajDekretacja is bound under the name rodzajDekretacji, the same name
     * czyAktywnaDekretacja uses.
     */
    void aktualizuj(@Param("rodzajUslugi") RodzajUslugi rodzajUslugi, @Param("rodzajDekretacji") RodzajDekretacji rodzajDekretacja, @Param("aktywna") boolean aktywna);

    boolean czyAktywnaDekretacja(@Param("rodzajUslugi") RodzajUslugi rodzajUslugi, @Param("rodzajDekretacji") RodzajDekretacji rodzajDekretacji);

}
