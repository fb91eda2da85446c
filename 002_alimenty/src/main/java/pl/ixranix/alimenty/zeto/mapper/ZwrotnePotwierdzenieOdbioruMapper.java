/*
 * MyBatis mapper for return receipts. One transferred document can have several, which are listed
 * by znajdzDlaPrzekazanegoDokumentu, and each receipt can also be found by id.
 */
package pl.ixranix.alimenty.zeto.mapper;

import java.util.List;

import org.mybatis.cdi.Mapper;

import pl.ixranix.alimenty.zeto.model.PrzekazanyDokument;
import pl.ixranix.alimenty.zeto.model.ZwrotnePotwierdzenieOdbioru;

@Mapper
public interface ZwrotnePotwierdzenieOdbioruMapper {

    void wstaw(ZwrotnePotwierdzenieOdbioru zwrotnePotwierdzenieOdbioru);

    List<ZwrotnePotwierdzenieOdbioru> znajdzDlaPrzekazanegoDokumentu(PrzekazanyDokument przekazanyDokument);

    ZwrotnePotwierdzenieOdbioru znajdzPoId(int id);

}
