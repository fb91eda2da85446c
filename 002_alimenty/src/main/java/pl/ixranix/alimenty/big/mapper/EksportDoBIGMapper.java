package pl.ixranix.alimenty.big.mapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.mybatis.cdi.Mapper;

import pl.ixranix.alimenty.big.model.EksportDoBIG;

/**
 * Mapper do tabeli zawierającej eksporty do BIG.
 */
@Mapper
public interface EksportDoBIGMapper {

    /**
     * Metoda dodaje do bazy jeden rekord.
     * @param eksport rekord do zapisania
     */
    void wstaw(EksportDoBIG eksport);

    /**
     * Metoda zwraca wszystkie eksporty.
     *
     * @return rekordy
     */
    List<EksportDoBIG> lista();

    /**
     * Metoda usuwa eksport o podanym ID.
     * @param idEksportu id eksportu
     * @return liczba usuniętych wierszy
     */
    int usun(@Param("idEksportu") long idEksportu);

    /**
     * Metoda zwraca eksport o podanym id, jeśli istnieje.
     *
     * @param id id eksportu
     * @return eksport
     */
    EksportDoBIG znajdzPoId(Integer id);

    /**
     * Metoda zmienia uwagi eksportu.
     *
     * @param eksport eksport
     */
    void aktualizujUwagi(EksportDoBIG eksport);
}
