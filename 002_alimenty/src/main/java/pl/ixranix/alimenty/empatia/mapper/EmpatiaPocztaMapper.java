/*
 * MyBatis mapper for EmpatiaPoczta rows and their links to persons, applications, confirmations
 * and signed content. Lookups go by internal id, by the id assigned by Empatia, or by application.
 * Each filtered list query taking a Map of parameters is paired with an Integer count query that
 * takes the same kind of map. Arguments marked with @Param are bound in the SQL under those names.
 * Single unannotated beans, such as the EmpatiaPoczta passed to wstaw or aktualizuj, are bound by
 * their properties.
 */
package pl.ixranix.alimenty.empatia.mapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.mybatis.cdi.Mapper;

import pl.ixranix.alimenty.empatia.model.EmpatiaPoczta;
import pl.ixranix.alimenty.empatia.model.enums.PocztaStatus;
import pl.ixranix.alimenty.empatia.model.enums.TypWiadomosci;
import pl.ixranix.alimenty.model.Wniosek;

@Mapper
public interface EmpatiaPocztaMapper {

    /**
     * As a MyBatis insert, the Long result is the affected-row count that MyBatis reports.
     */
    Long wstaw(EmpatiaPoczta empatiaPoczta);

    EmpatiaPoczta znajdzPoId(@Param("id") Long idPoczta);

    EmpatiaPoczta znajdzPoIdZempatii(@Param("idZEmpatii") Long idZEmpatii);

    EmpatiaPoczta znajdzDlaWniosku(Wniosek wniosek);

    /**
     * Filters by person and message type. Both are nullable wrappers, so the mapping XML decides
     * what a null filter means.
     */
    List<EmpatiaPoczta> lista(@Param("idOsoby") Integer idOsoby, @Param("typWiadomosci") TypWiadomosci typWiadomosci);

    /**
     * The map's keys must match the property names used by the SQL. A missing key reaches the SQL
     * as null.
     */
    List<EmpatiaPoczta> odebraneWiadomosci(Map<String, Object> parametry);

    Integer liczbaOdebranychWiadomosci(Map<String, Object> parametry);

    List<EmpatiaPoczta> bezRozpatrzeniaWiadomosci(Map<String, Object> parametry);

    Integer liczbaBezRozpatrzeniaWiadomosci(Map<String, Object> parametry);

    List<EmpatiaPoczta> zaimportowaneWiadomosci(Map<String, Object> parametry);

    Integer liczbaZaimportowanychWiadomosci(Map<String, Object> parametry);

    List<EmpatiaPoczta> wyslaneWiadomosci(Map<String, Object> parametry);

    Integer liczbaWyslanychWiadomosci(Map<String, Object> parametry);

    List<EmpatiaPoczta> odebranePotwierdzenia(Map<String, Object> parametry);

    Integer liczbaOdebranychPotwierdzen(Map<String, Object> parametry);

    void przypiszOsobeDoPoczty(@Param("id") Long idPoczta, @Param("idOsoby") Integer idOsoby);

    void przypiszWniosekDoPoczty(@Param("poczta") EmpatiaPoczta poczta, @Param("wniosek") Wniosek wniosek);

    void usunPrzypisanieOsoby(EmpatiaPoczta poczta);

    /**
     * Each row comes back as a map from column name to Long value, not as an EmpatiaPoczta.
     */
    List<Map<String, Long>> znajdzWiadomosciDoPotwierdzenia();

    void potwierdzWiadomosc(@Param("idWiadomosci") Long idWiadomosci);

    List<EmpatiaPoczta> znajdzWiadomosciZPIU();

    void wstawPodpisana(@Param("id") Long idPoczta, @Param("podpisana") byte[] podpisana);

    /**
     * The id is a primitive long, so passing a null Long throws NullPointerException at the call
     * site during unboxing, before any SQL runs.
     */
    void ustawStatus(@Param("id") long idPoczty, @Param("status") PocztaStatus status);

    void skasuj(@Param("id") Long idPoczty);

    /**
     * Returns the number of updated rows, so a result of 0 tells the caller that no message
     * matched idWiadomosci.
     */
    int ustawPotwierdzenieDlaWiadomosci(@Param("idPotwierdzenia") Long idPotwierdzenia, @Param("idWiadomosci") Long idWiadomosci);

    int ustawIdWiadomosciNadanePrzezEmpatie(@Param("idEmpatia") Long idEmpatia, @Param("id") Long idPoczty);

    void aktualizuj(EmpatiaPoczta empatiaPoczta);

    /**
     * Both arguments are named, so the SQL reaches the mail's fields through the poczta prefix.
     */
    void ustawBezRozpatrzenia(@Param("poczta") EmpatiaPoczta poczta, @Param("bezRozpatrzenia") boolean bezRozpatrzenia);
}
