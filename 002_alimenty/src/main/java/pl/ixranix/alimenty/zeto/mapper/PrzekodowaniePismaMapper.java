/*
 * MyBatis mapper for letter recodings keyed by application kind; skasujPoRodzajuWniosku receives
 * the whole recoding object.
 */
package pl.ixranix.alimenty.zeto.mapper;

import org.mybatis.cdi.Mapper;

import pl.ixranix.alimenty.zeto.model.PrzekodowaniePisma;
import pl.ixranix.alimenty.zeto.model.RodzajWniosku;

@Mapper
public interface PrzekodowaniePismaMapper {

    void skasujPoRodzajuWniosku(PrzekodowaniePisma przekodowaniePisma);

    void wstaw(PrzekodowaniePisma przekodowaniePisma);

    PrzekodowaniePisma znajdzPoRodzajuWniosku(RodzajWniosku rodzajWniosku);

}
