/*
 * MyBatis-CDI mapper for debtor repayment records. Most queries filter by debtor, creditor, date
 * range, repayment types and benefit period, all passed as named parameters. The updates cover
 * separate cases such as decisions and instalment payments. Records can point to a linked record
 * through its id, and three methods find, delete or update records by that link.
 */
package pl.ixranix.alimenty.mapper;

import java.util.Date;
import java.util.List;
import java.util.Map;

import lombok.NonNull;

import org.apache.ibatis.annotations.Param;
import org.mybatis.cdi.Mapper;

import pl.ixranix.alimenty.model.DluznikZwrot;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.model.enums.TypZwrotuDluznika;

@Mapper
public interface DluznikZwrotMapper {

    /**
     * The types go in as an array under the name typy, so the SQL can iterate over them.
     */
    List<DluznikZwrot> znajdzZwrotyDluznika(
            @Param("idDluznika") Integer idDluznika,
            @Param("idWierzyciela") Integer idWierzyciela,
            @Param("dataOd") Date dataOd,
            @Param("dataDo") Date dataDo,
            @Param("typy") TypZwrotuDluznika[] typy,
            @Param("okresSwiadczeniowy") OkresSwiadczeniowy okresSwiadczeniowy);

    /**
     * Unlike the query above, this one takes only an upper date and no type filter.
     */
    List<DluznikZwrot> pobierzListeZwrotow(
            @Param("idDluznika") Integer idDluznika,
            @Param("idWierzyciela") Integer idWierzyciela,
            @Param("dataDo") Date dataDo,
            @Param("okresSwiadczeniowy") OkresSwiadczeniowy okresSwiadczeniowy);

    /**
     * typy is varargs, so a call with no types passes an empty array, not null. dataDoWlacznie is
     * handed to the SQL together with dataDo, and listaId adds a filter on a list of ids.
     */
    List<DluznikZwrot> znajdzNajblizszeWplatyOdDatyDoDaty(
            @Param("idDluznika") Integer idDluznika,
            @Param("idWierzyciela") Integer idWierzyciela,
            @Param("dataOd") Date dataOd,
            @Param("dataDo") Date dataDo,
            @Param("listaId") List<Integer> listaId,
            @Param("dataDoWlacznie") boolean dataDoWlacznie,
            @Param("okresSwiadczeniowy") OkresSwiadczeniowy okresSwiadczeniowy,
            @Param("typy") TypZwrotuDluznika... typy);
    
    /**
     * Filters only by debtor, creditor and benefit period, with no dates or types.
     */
    List<DluznikZwrot> pobierzZwrotyDoRozliczeniaWAlgorytmieDluguDluznika(
            @Param("idDluznika") Integer idDluznika,
            @Param("idWierzyciela") Integer idWierzyciela,
            @Param("okresSwiadczeniowy") OkresSwiadczeniowy okresSwiadczeniowy);

    void wstaw(DluznikZwrot dluznikZwrot);

    void kasuj(Integer id);

    void kasujPoDecyzjiID(Integer id);

    void aktualizuj(DluznikZwrot dluznikZwrot);

    void aktualizujDecWsDluzProjekt(DluznikZwrot dluznikZwrot);

    void aktualizujWplateRaty(DluznikZwrot dluznikZwrot);

    void aktualizujDecWsDluzNieProjekt(DluznikZwrot dluznikZwrot);

    DluznikZwrot znajdzPoId(Integer id);

    List<DluznikZwrot> zwrotyDluznika(Integer idDluznika);

    List<DluznikZwrot> listaZwrotowWgDecyzji(Integer idDecyzji);

    DluznikZwrot znajdzPoIdPowiazanegoZwrotu(Integer idPowiazanegoZwrotu);

    /**
     * Returns only amounts, one Double per row, not whole repayment objects.
     */
    List<Double> znajdzZwrotyDoTytuluUpomnienia(
            @Param("idWierzyciela") Integer idWierzyciela,
            @Param("idDluznika") Integer idDluznika,
            @Param("dataOd") Date dataOd,
            @Param("dataDo") Date dataDo,
            @Param("okresSwiadczeniowy") OkresSwiadczeniowy okresSwiadczeniowy);

    /**
     * Returns one date. MyBatis gives null when the statement finds no row and throws if it finds
     * more than one.
     */
    Date znajdzDateOstatniegoZwrotuDoTytuluUpomnienia(
            @Param("idWierzyciela") Integer idWierzyciela,
            @Param("idDluznika") Integer idDluznika,
            @Param("dataOd") Date dataOd,
            @Param("dataDo") Date dataDo,
            @Param("okresSwiadczeniowy") OkresSwiadczeniowy okresSwiadczeniowy);

    /**
     * One map per row, keyed by column name. No model mapping is applied, so callers read the
     * values by key.
     */
    List<Map<String, Object>> znajdzZwrotyDoDluguBezPodzialu(
            @Param("idWierzyciela") Integer idWierzyciela,
            @Param("idDluznika") Integer idDluznika,
            @Param("dataOd") Date dataOd,
            @Param("dataDo") Date dataDo,
            @Param("okresSwiadczeniowy") OkresSwiadczeniowy okresSwiadczeniowy);

    /**
     * Takes a list of creditor ids instead of a single id, and a single type instead of an array.
     */
    List<DluznikZwrot> znajdzZwrotyDluznikaDoDecyzjiWsZwrotu(
            @Param("idWierzycieli") List<Integer> idWierzycieli,
            @Param("idDluznika") Integer idDluznika,
            @Param("okresSwiadczeniowy") OkresSwiadczeniowy okresSwiadczeniowy,
            @Param("typ") TypZwrotuDluznika typ,
            @Param("dataOd") Date dataOd,
            @Param("dataDo") Date dataDo);

    List<DluznikZwrot> znajdzZwrotyPowiazane(@NonNull DluznikZwrot dluznikZwrot);

    /**
     * Deletes the records linked to the given id. The int result is the affected row count.
     */
    int skasujZwrotyZIdPowiazanego(Integer idPowiazanegoZwrotu);

    /**
     * Called with a repayment object; the int result is the number of linked rows updated.
     */
    int aktualizujPowiazaneZwroty(DluznikZwrot dluznikZwrot);
}
