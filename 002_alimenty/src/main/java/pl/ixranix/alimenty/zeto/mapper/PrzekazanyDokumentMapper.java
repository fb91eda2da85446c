/*
 * MyBatis mapper for transfer records of decisions and letters.
 */
package pl.ixranix.alimenty.zeto.mapper;

import java.util.List;
import java.util.Map;

import org.mybatis.cdi.Mapper;

import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.Korespondencja;
import pl.ixranix.alimenty.zeto.model.PrzekazanyDokument;

@Mapper
public interface PrzekazanyDokumentMapper {

    void wstaw(PrzekazanyDokument przekazanyDokument);

    void aktualizuj(PrzekazanyDokument przekazanyDokument);

    PrzekazanyDokument znajdzPoId(Integer id);

    /**
     * The case page calls this once per decision or letter; when no record matches, the result is
     * null and is kept as the map value.
     */
    PrzekazanyDokument znajdzDlaDecyzji(Decyzja decyzja);

    PrzekazanyDokument znajdzDlaPisma(Korespondencja pismo);

    /**
     * pobierzFiltr and pobierzFiltrIle take the same kind of filter map; one returns the rows, the
     * other their count.
     */
    List<PrzekazanyDokument> pobierzFiltr(Map<String, Object> filtr);

    Integer pobierzFiltrIle(Map<String, Object> filtr);

}
