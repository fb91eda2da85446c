/*
 * MyBatis mapper for Pracownik, injected through CDI by @Mapper, whose abstract methods are each
 * bound by name to a mapped statement. Single-argument methods pass their value straight through,
 * while the @Param and Map methods give the statement named values.
 */
package pl.ixranix.alimenty.mapper;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.mybatis.cdi.Mapper;

import pl.ixranix.alimenty.model.Pracownik;

@Mapper
public interface PracownikMapper {

    Integer wstaw(Pracownik pracownik);

    void aktualizuj(Pracownik pracownik);

    void ustawIloscLogowan(@Param("id") Integer id, @Param("iloscLogowan") Integer iloscLogowan, @Param("dataLogowania") Date dataLogowania);

    void resetujLogowania(Integer id);

    void resetujAutomatLogowanie(Date data);

    Pracownik znajdzPoId(Integer id);

    Pracownik znajdzPoIdLogowanie(Integer id);

    /**
     * A raw Map carries the arguments, so its key names are an unchecked contract between caller
     * and statement. A key the caller leaves out resolves to null in the SQL.
     */
    Pracownik znajdzPoLoginieHasle(Map<String, String> parametry);

    Pracownik znajdzPoLoginie(String login);

    Pracownik znajdzPoLoginieUproszone(String login);

    List<Pracownik> listaPracownikowAutoPodp(Map<String, Object> parametry);

    List<Pracownik> listaPracownikow();

    void aktualizujHaslo(Pracownik pracownik);

    /**
     * With a primitive boolean return, a null query result makes MyBatis throw a BindingException
     * instead of returning false. The same holds for the int returns of czyDemo and
     * liczbaAktywnychPracownikow.
     */
    boolean sprawdzCzyIstniejeInnyPracownikZLoginiem(@Param("login") String login, @Param("id") Integer id);

    List<Pracownik> pracownicyDoMetryki();

    int czyDemo();

    List<Pracownik> listaPracownikowZWybranaRola(String rola);

    List<Pracownik> znajdzPoGrupie(Integer idGrupy);

    int liczbaAktywnychPracownikow();

    List<Pracownik> znajdzPracownikowBezUUID();

    void aktualizujUUID(Pracownik pracownik);
}
