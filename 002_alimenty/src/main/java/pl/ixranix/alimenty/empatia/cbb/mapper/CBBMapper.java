/*
 * MyBatis mapper, obtained through CDI, for CBB rows: it inserts and reloads records, lists those
 * to update or with failed sends, sets a status, and selects ids to hand over, filtered by sets of
 * statuses and periods.
 */
package pl.ixranix.alimenty.empatia.cbb.mapper;

import java.util.List;
import java.util.Set;

import org.apache.ibatis.annotations.Param;
import org.mybatis.cdi.Mapper;

import pl.ixranix.alimenty.empatia.cbb.model.CBB;
import pl.ixranix.alimenty.model.enums.StatusDecyzji;

@Mapper
public interface CBBMapper {
    void wstaw(CBB cbb);

    List<CBB> znajdzObiektyDoAktualizacji();

    void ustawStatus(@Param("id") long id, @Param("status") CBB.CBBStatus status);

    CBB pobierz(CBB cbb);

    List<CBB> znajdzBledneWysylki();

    boolean czySaBledneWysylki();

    /**
     * Application statuses arrive as plain strings, while the decision query below takes
     * StatusDecyzji enum values.
     */
    List<Integer> idWnioskowDoPrzekazania(@Param("statusy") Set<String> statusy, @Param("okresy") Set<String> okresy);

    List<Integer> idDecyzjiDoPrzekazania(@Param("statusy") Set<StatusDecyzji> statusy, @Param("okresy") Set<String> okresy);
}
