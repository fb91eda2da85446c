/*
 * MyBatis-CDI mapper for action descriptions: insert, update, delete, lookup by id, a full
 * listing, and a filter by action kind.
 */
package pl.ixranix.alimenty.mapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.mybatis.cdi.Mapper;

import pl.ixranix.alimenty.model.OkreslenieCzynnosci;
import pl.ixranix.alimenty.model.enums.OkreslenieCzynnosciEnum;

@Mapper
public interface OkreslenieCzynnosciMapper {

    void wstaw(OkreslenieCzynnosci okreslenieCzynnosci);

    int aktualizuj(OkreslenieCzynnosci okreslenieCzynnosci);

    int skasuj(Integer id);

    OkreslenieCzynnosci znajdzPoId(Integer id);

    List<OkreslenieCzynnosci> znajdzWszystko();

    /**
     * The list of enum values is bound under czegoDotyczy, so the SQL can iterate over it.
     */
    List<OkreslenieCzynnosci> znajdzPoRodzajuCzynnosci(@Param("czegoDotyczy") List<OkreslenieCzynnosciEnum> czegoDotyczy);

    /**
     * The return type is a primitive int. If the statement yields null instead of a number,
     * MyBatis throws instead of returning.
     */
    int sprawdzCzyIstniejeId(Integer id);
}
