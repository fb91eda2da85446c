/*
 * MyBatis mapper for WezwanieNaWywiad, injected via CDI; poId takes a primitive int, and
 * wezwaniaDluznika hands its statement a whole Osoba to read by property.
 */
package pl.ixranix.alimenty.mapper;

import java.util.List;

import org.mybatis.cdi.Mapper;

import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.WezwanieNaWywiad;

@Mapper
public interface WezwanieNaWywiadMapper {

    WezwanieNaWywiad poId(int id);

    void wstaw(WezwanieNaWywiad wezwanie);

    void aktualizuj(WezwanieNaWywiad wezwanie);

    List<WezwanieNaWywiad> wezwaniaDluznika(Osoba dluznik);
    
    void usun(WezwanieNaWywiad wezwanie);    
}
