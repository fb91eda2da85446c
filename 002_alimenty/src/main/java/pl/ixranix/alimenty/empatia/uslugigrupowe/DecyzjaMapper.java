/*
 * A MyBatis CDI mapper that saves and updates decision items, assigns and unassigns them to
 * employees, and looks up items and related reports and model decisions.
 */
package pl.ixranix.alimenty.empatia.uslugigrupowe;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.mybatis.cdi.Mapper;

@Mapper
public interface DecyzjaMapper {

    void zapisz(Decyzja decyzja);

    void zaktualizuj(Decyzja decyzja);

    /**
     * Returns the affected row count, which Dekretacja adds up as the number of assignments made.
     */
    int dekretujDoPracownika(@Param("idDecyzji") Integer idDecyzji, @Param("idPracownika") Integer idPracownika);

    Decyzja znajdzPoId(Integer id);

    /**
     * Dekretacja calls this with the NIEZADEKRETOWANE status filter to get the candidates for
     * automatic assignment.
     */
    List<Decyzja> znajdzDlaRaportu(@Param("idRaportu") Integer idRaportu, @Param("parametry") ParametryWyszukiwaniaPozycji parametry);

    List<pl.ixranix.alimenty.model.Decyzja> znajdzDecyzjeONumerze(@Param("nr") String nr);

    void anulujDekretacje(Decyzja decyzja);

    List<Raport> powiazaneRaporty(@Param("raport") Raport raport, @Param("decyzja") Decyzja decyzja);

    List<pl.ixranix.alimenty.model.Decyzja> powiazaneDecyzje(pl.ixranix.alimenty.model.Decyzja decyzja);
}
