/*
 * MyBatis-CDI mapper for schedule definitions: insert, update, delete, lookup by id and a full
 * listing.
 */
package pl.ixranix.alimenty.mapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.mybatis.cdi.Mapper;

import pl.ixranix.alimenty.model.DefinicjaHarmonogramu;

@Mapper
public interface DefinicjaHarmonogramuMapper {

    void wstaw(DefinicjaHarmonogramu definicjaHarmonogramu);

    /**
     * The int result is the number of rows MyBatis reports as updated, so 0 means no row matched.
     */
    int aktualizuj(DefinicjaHarmonogramu definicjaHarmonogramu);

    DefinicjaHarmonogramu znajdzPoId(@Param("id") Integer id);

    List<DefinicjaHarmonogramu> wszystkie();

    void skasuj(@Param("id") Integer id);
}
