/*
 * MyBatis-CDI mapper for rows that place a person in a family. It covers inserts, updates and
 * deletes, lookups by id, person, family or example criteria, history lists for creditor and
 * debtor families, and a query that finds duplicate entries left by an import.
 */
package pl.ixranix.alimenty.mapper;

import java.util.List;
import java.util.Map;

import lombok.NonNull;

import org.apache.ibatis.annotations.Param;
import org.mybatis.cdi.Mapper;

import pl.ixranix.alimenty.model.OsobaRodzina;

@Mapper
public interface OsobaRodzinaMapper {

    void wstaw(OsobaRodzina osobaRodziny);

    Integer aktualizuj(OsobaRodzina osobaRodziny);

    Integer kasuj(Integer id);

    OsobaRodzina znajdzPoId(Integer id);

    /**
     * The criteria object serves as the parameter, so the SQL filters by the properties set on it.
     */
    List<OsobaRodzina> znajdzWedlugKryterium(OsobaRodzina kryterium);

    /**
     * Removes the person from one family. kasujZRodzin below takes only the person and is not
     * limited to one family.
     */
    void kasujZRodziny(@Param("idOsoby") Integer idOsoby, @Param("idRodziny") Integer idRodziny);

    void kasujZRodzin(Integer idOsoby);

    /**
     * Returns a boxed Integer, so a caller may receive null when the statement returns no value.
     */
    Integer sprawdzIstnienieOsobyWRodzinie(OsobaRodzina osobaRodziny);

    Integer znajdzRodzineOsoby(Integer idOsoby);

    void aktualizujSkladRodziny(OsobaRodzina osobaRodziny);

    OsobaRodzina znajdzDomyslnaDlaOsoby(Integer idOsoby);

    OsobaRodzina znajdzDomyslnaDlaOsobyIRodziny(@Param("idOsoby") @NonNull Integer idOsoby, @Param("idRodziny") @NonNull Integer idRodziny);

    List<OsobaRodzina> historiaRodzinyWierzyciela(Integer idRodziny);

    List<OsobaRodzina> historiaRodzinyDluznika(Integer idRodziny);

    /**
     * Returns one entry. MyBatis returns null when none matches and throws if several match.
     */
    OsobaRodzina sprawdzWpisWHistorii(@Param("idRodziny") Integer idRodziny, @Param("idOsoby") Integer idOsoby);
    
    List<OsobaRodzina> pobierzAktualneRodzinyOsoby(@NonNull Integer idOsoby);

    /**
     * Powtórzone po imporcie z systemu Infor wpisy osoby w rodzinie: jeden wiersz na osobę i rodzinę,
     * LISTA_IDENTYFIKATOROW to identyfikatory nadmiarowych wpisów (wszystkich poza najstarszym) po przecinku.
     */
    List<Map<String, Object>> rekordyDoPoprawieniaPoImporcieInfor();
}
