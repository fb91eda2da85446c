/*
 * MyBatis mapper for application recodings, looked up by application kind or by an int id;
 * deleting by kind receives the whole recoding object.
 */
package pl.ixranix.alimenty.zeto.mapper;

import org.mybatis.cdi.Mapper;

import pl.ixranix.alimenty.zeto.model.PrzekodowanieWniosku;
import pl.ixranix.alimenty.zeto.model.RodzajWniosku;

@Mapper
public interface PrzekodowanieWnioskuMapper {

    void skasujPoRodzajuWniosku(PrzekodowanieWniosku przekodowanieWniosku);

    void wstaw(PrzekodowanieWniosku przekodowanieWniosku);

    PrzekodowanieWniosku znajdzPoRodzajuWniosku(RodzajWniosku rodzajWniosku);

    PrzekodowanieWniosku znajdzPoIdWS(int id);

}
