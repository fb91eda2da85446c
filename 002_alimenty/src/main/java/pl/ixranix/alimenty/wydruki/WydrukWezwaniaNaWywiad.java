/*
 * Supplies WydrukObiektu with the two things this subclass provides: a template id, and a variable
 * map. The template id comes from the single SzablonWydruku of type TypWzorca.WEZWANIE_NA_WYWIAD,
 * so it is the same for every object id. The map gets the WezwanieNaWywiad loaded by id, under the
 * key "wezwanie".
 */
package pl.ixranix.alimenty.wydruki;

import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.NoArgsConstructor;

import pl.ixranix.alimenty.mapper.SzablonWydrukuMapper;
import pl.ixranix.alimenty.mapper.WezwanieNaWywiadMapper;
import pl.ixranix.alimenty.model.SzablonWydruku;
import pl.ixranix.alimenty.model.WezwanieNaWywiad;
import pl.ixranix.alimenty.model.enums.TypWzorca;

@ApplicationScoped
@NoArgsConstructor
public class WydrukWezwaniaNaWywiad extends WydrukObiektu {

    private SzablonWydrukuMapper szablonWydrukuMapper;
    private WezwanieNaWywiadMapper wezwanieNaWywiadMapper;

    /**
     * Both mappers arrive through this constructor; an instance built through the Lombok no-args
     * constructor has null mappers, so either override would throw NullPointerException on it.
     */
    @Inject
    public WydrukWezwaniaNaWywiad(SzablonWydrukuMapper szablonWydrukuMapper, WezwanieNaWywiadMapper wezwanieNaWywiadMapper) {
        this.szablonWydrukuMapper = szablonWydrukuMapper;
        this.wezwanieNaWywiadMapper = wezwanieNaWywiadMapper;
    }

    @Override
    int pobierzIdSzablonuWydruku(int idObiektu) {
        SzablonWydruku szablonWydruku = szablonWydrukuMapper.znajdzJedenSzablon(TypWzorca.WEZWANIE_NA_WYWIAD);
        // idObiektu is not used here; a missing template is a hard failure, not a fallback id.
        if (szablonWydruku == null) throw new RuntimeException("Brak szablonu wydruku wezwania na wywiad!");
        else return szablonWydruku.getId();
    }

    @Override
    Map<String, Object> ustaw(int idObiektu, Map<String, Object> zmienne) {
        // The result of poId goes into the map as is, with no null check.
        WezwanieNaWywiad wezwanieNaWywiad = wezwanieNaWywiadMapper.poId(idObiektu);
        zmienne.put("wezwanie", wezwanieNaWywiad);
        return zmienne;
    }
}
