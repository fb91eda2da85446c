/*
 * MyBatis mapper for WniosekDoKomornika, injected via CDI. Besides statements on the whole object,
 * it declares paired wstawPowiazanie and skasujPowiazania statements keyed by idWniosku. Every id
 * parameter is a primitive int, so none can be null.
 */
package pl.ixranix.alimenty.mapper;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.mybatis.cdi.Mapper;

import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.WniosekDoKomornika;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.wyszukiwanie.kryterium.KryteriumWnioskuDoKomornika;

@Mapper
public interface WniosekDoKomornikaMapper {

    void wstaw(WniosekDoKomornika wniosek);

    void aktualizuj(WniosekDoKomornika wniosek);

    void wstawPowiazanieZOkresemSwiadczeniowym(@Param("idWniosku") int idWniosku, @Param("okresSwiadczeniowy")
            OkresSwiadczeniowy okresSwiadczeniowy
    );

    void wstawPowiazanieZWierzycielem(@Param("idWniosku") int idWniosku, @Param("idWierzyciela") int idWierzyciela);

    void skasujPowiazaniaZOkresemSwiadczeniowym(@Param("idWniosku") int idWniosku);

    void skasujPowiazaniaZWierzycielem(@Param("idWniosku") int idWniosku);

    void skasujWniosekDoKomornika(@Param("idWniosku") int idWniosku);

    WniosekDoKomornika znajdzPoId(@Param("idWniosku") int idWniosku);

    List<WniosekDoKomornika> znajdzWnioskiDluznika(@Param("idDluznika") int idDluznika);

    List<WniosekDoKomornika> listaWnioskowKryterium(KryteriumWnioskuDoKomornika kryterium);

    List<Decyzja> znajdzDecyzjePrzyznajaceWierzycieliDluznika(@Param("idDluznika") int idDluznika);

    /**
     * Each row comes back as a Map keyed by column label, so callers depend on the statement's
     * column names. The okresy List reaches the statement whole, under the name okresy.
     */
    List<Map<String, Object>> ewidencja(@Param("dataOd") Date dataOd,
                                        @Param("dataDo") Date dataDo, @Param("okresy") List<OkresSwiadczeniowy> okresy);
}
