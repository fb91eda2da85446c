/*
 * MyBatis mapper for the configuration record. zapisz inserts when the id is null and updates
 * otherwise, inside one transaction; pobierz takes no key and returns one record.
 */
package pl.ixranix.alimenty.zeto.mapper;

import org.mybatis.cdi.Mapper;
import org.mybatis.cdi.Transactional;

import pl.ixranix.alimenty.zeto.model.Konfiguracja;

@Mapper
public interface KonfiguracjaMapper {

    @Transactional
    default void zapisz(Konfiguracja konfiguracja) {
        if (konfiguracja.getId() == null) {
            wstaw(konfiguracja);
        } else {
            aktualizuj(konfiguracja);
        }
    }

    void wstaw(Konfiguracja konfiguracja);

    void aktualizuj(Konfiguracja konfiguracja);

    Konfiguracja pobierz();

}
