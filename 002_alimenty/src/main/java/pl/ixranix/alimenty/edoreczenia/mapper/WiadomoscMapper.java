/*
 * MyBatis mapper, registered for CDI, that inserts and updates messages and finds them by id or by
 * the Osoba they belong to.
 */
package pl.ixranix.alimenty.edoreczenia.mapper;

import java.util.List;

import org.mybatis.cdi.Mapper;

import pl.ixranix.alimenty.edoreczenia.model.Wiadomosc;
import pl.ixranix.alimenty.model.Osoba;

@Mapper
public interface WiadomoscMapper {

    Wiadomosc znajdzPoId(String id);

    void wstaw(Wiadomosc wiadomosc);

    List<Wiadomosc> znajdzDlaOsoby(Osoba osoba);

    void aktualizuj(Wiadomosc wiadomosc);
}
