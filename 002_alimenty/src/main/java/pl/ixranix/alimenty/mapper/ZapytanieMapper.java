/*
 * MyBatis mapper for Zapytanie, injected via CDI, whose default zapisz chooses between the wstaw
 * and aktualizuj statements in Java.
 */
package pl.ixranix.alimenty.mapper;

import java.util.List;

import org.mybatis.cdi.Mapper;

import pl.ixranix.alimenty.model.Zapytanie;

@Mapper
public interface ZapytanieMapper {

    /**
     * Branches on the id: an object whose getId() is null goes to wstaw, any other to aktualizuj.
     * A null zapytanie throws NullPointerException at the getId() call.
     */
    default void zapisz(Zapytanie zapytanie) {
        if (zapytanie.getId() == null) {
            wstaw(zapytanie);
        } else {
            aktualizuj(zapytanie);
        }
    }

    Zapytanie znajdzPoId(int idZapytania);

    void wstaw(Zapytanie zapytanie);

    void aktualizuj(Zapytanie zapytanie);

    void usun(Zapytanie zapytanie);

    List<Zapytanie> wszystkie();
}
