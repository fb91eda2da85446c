/*
 * MyBatis-CDI mapper for FTL template blocks: insert, update and delete by id, plus lookups of a
 * template's blocks, either all of them or those with a given ordinal number.
 */
package pl.ixranix.alimenty.mapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.mybatis.cdi.Mapper;

import pl.ixranix.alimenty.model.BlokFtl;

@Mapper
public interface BlokFtlMapper {

    void wstaw(BlokFtl blokFtl);

    void aktualizuj(BlokFtl blokFtl);

    void kasuj(Integer id);

    BlokFtl znajdzPoId(Integer id);

    List<BlokFtl> znajdzPoIdSzablonu(Integer idSzablonu);

    List<BlokFtl> znajdzPoIdSzablonuINumerze(@Param("idSzablonu") Integer idSzablonu, @Param("numerPorzadkowy") Integer numerPorzadkowy);
}
