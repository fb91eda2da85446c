/*
 * MyBatis mapper linking an application to a document, found by either id.
 */
package pl.ixranix.alimenty.zeto.mapper;

import org.apache.ibatis.annotations.Param;
import org.mybatis.cdi.Mapper;

import pl.ixranix.alimenty.zeto.model.WniosekDokument;

@Mapper
public interface WniosekDokumentMapper {

    void wstaw(WniosekDokument wniosekDokument);

    WniosekDokument znajdzPoIdDokumentu(int idDokumentu);

    WniosekDokument znajdzPoIdWniosku(int idWniosku);

    void aktualizujZnakPisma(@Param("znakPisma") String znakPisma, @Param("idWniosku") int idWniosku);

}
