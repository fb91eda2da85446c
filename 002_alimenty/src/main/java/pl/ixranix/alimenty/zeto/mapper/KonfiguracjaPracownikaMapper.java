/*
 * MyBatis mapper for per-employee settings. zapisz replaces rather than updates: it deletes the
 * employee's row and inserts the new one in one transaction, so a failed insert also undoes the
 * delete.
 */
package pl.ixranix.alimenty.zeto.mapper;

import org.mybatis.cdi.Mapper;
import org.mybatis.cdi.Transactional;

import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.zeto.model.KonfiguracjaPracownika;

@Mapper
public interface KonfiguracjaPracownikaMapper {

    @Transactional
    default void zapisz(KonfiguracjaPracownika konfiguracjaPracownika) {
        skasuj(konfiguracjaPracownika.getPracownik());
        wstaw(konfiguracjaPracownika);
    }

    void skasuj(Pracownik pracownik);

    void wstaw(KonfiguracjaPracownika konfiguracjaPracownika);

    KonfiguracjaPracownika pobierz(Pracownik pracownik);

}
