/*
 * MyBatis mapper for Komunikat records, which are keyed by a String id. It inserts them, updates
 * their status and text, finds one by id, and lists those whose state still needs checking.
 */
package pl.ixranix.alimenty.empatia.mapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.mybatis.cdi.Mapper;

import pl.ixranix.alimenty.empatia.model.Komunikat;
import pl.ixranix.alimenty.empatia.model.enums.KomunikatStatus;

@Mapper
public interface KomunikatMapper {

    void wstaw(Komunikat komunikat);

    /**
     * Sets the status and the message text in one call. Both are bound by name, so the SQL decides
     * how a null is written.
     */
    void aktualizujKomunikat(@Param("id") String id, @Param("status") KomunikatStatus status, @Param("komunikat") String komunikat);

    List<Komunikat> pobierzKomunikatyDoSprawdzeniaStanu();

    Komunikat znajdzPoId(@Param("id") String id);

}
