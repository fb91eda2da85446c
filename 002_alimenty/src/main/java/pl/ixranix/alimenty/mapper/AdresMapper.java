/*
 * MyBatis-CDI mapper for addresses. MyBatis binds the abstract methods to SQL statements. The
 * default zapisz refreshes the stored hash and then inserts or updates, depending on whether the
 * address already has an id.
 */
package pl.ixranix.alimenty.mapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.mybatis.cdi.Mapper;

import pl.ixranix.alimenty.empatia.cbb.HasherCBB;
import pl.ixranix.alimenty.model.Adres;

@Mapper
public interface AdresMapper {

    /**
     * The hash is recomputed before every write, so the stored ostatniHash matches the fields
     * being saved. A null id marks a new address.
     */
    default void zapisz(Adres adres) {
        ustawHash(adres);
        if (adres.getId() == null) {
            wstaw(adres);
        } else {
            aktualizuj(adres);
        }
    }

    void wstaw(Adres adres);

    Integer aktualizuj(Adres adres);

    void kasuj(@Param("idAdresu") Integer idAdresu);

    Integer kasujAdresyOsoby(@Param("idOsoby") Integer idOsoby);

    Adres znajdzPoId(@Param("id") Integer id);

    Adres znajdzAdresPobytuStalegoOsoby(@Param("idOsoby") Integer idOsoby);

    Adres znajdzAdresPobytuCzasowegoOsoby(@Param("idOsoby") Integer idOsoby);

    Adres znajdzAdresZamieszkaniaOsoby(@Param("idOsoby") Integer idOsoby);

    /**
     * HasherCBB computes the hash from the whole address object. Code that calls wstaw or
     * aktualizuj directly, instead of zapisz, skips this step.
     */
    default void ustawHash(Adres adres) {
        adres.setOstatniHash(HasherCBB.przygotuj(adres));
    }

    List<Adres> znajdzAdresyOsoby(@Param("idOsoby") Integer idOsoby);

    List<Adres> znajdzWszystkieAdresy();
}
