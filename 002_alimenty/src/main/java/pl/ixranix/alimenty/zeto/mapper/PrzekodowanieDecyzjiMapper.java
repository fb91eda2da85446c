/*
 * MyBatis mapper for decision recodings: insert, delete, list all, and look up the one for a
 * decision kind.
 */
package pl.ixranix.alimenty.zeto.mapper;

import java.util.List;

import org.mybatis.cdi.Mapper;

import pl.ixranix.alimenty.zeto.model.PrzekodowanieDecyzji;
import pl.ixranix.alimenty.zeto.model.RodzajDecyzji;

@Mapper
public interface PrzekodowanieDecyzjiMapper {

    void wstaw(PrzekodowanieDecyzji przekodowanieDecyzji);

    void skasuj(PrzekodowanieDecyzji przekodowanieDecyzji);

    PrzekodowanieDecyzji znajdzPoRodzajuDecyzji(RodzajDecyzji rodzajDecyzji);

    List<PrzekodowanieDecyzji> pobierzWszystkie();

}
