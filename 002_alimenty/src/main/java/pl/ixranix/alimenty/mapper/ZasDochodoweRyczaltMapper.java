/*
 * MyBatis mapper for ZasDochodoweRyczalt, injected via CDI; three statements take the whole
 * object, while usunWgZaswiadczenia takes only a primitive int id.
 */
package pl.ixranix.alimenty.mapper;

import org.mybatis.cdi.Mapper;

import pl.ixranix.alimenty.model.ZasDochodoweRyczalt;

@Mapper
public interface ZasDochodoweRyczaltMapper {

    void wstaw(ZasDochodoweRyczalt zasDochodoweRyczalt);

    void aktualizuj(ZasDochodoweRyczalt zasDochodoweRyczalt);

    void skasuj(ZasDochodoweRyczalt zasDochodoweRyczalt);

    void usunWgZaswiadczenia(int idZaswiadczenia);
}
