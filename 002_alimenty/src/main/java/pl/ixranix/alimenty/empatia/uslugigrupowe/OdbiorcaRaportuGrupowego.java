/*
 * Base for receivers of group reports. Subclasses fetch one report and return an empty Optional
 * when there is none. zapiszDecyzje stores one Decyzja per decision number for a person.
 */
package pl.ixranix.alimenty.empatia.uslugigrupowe;

import java.util.List;
import java.util.Optional;

import javax.inject.Inject;

import lombok.AccessLevel;
import lombok.NoArgsConstructor;
import lombok.experimental.FieldDefaults;

@NoArgsConstructor
@FieldDefaults(level = AccessLevel.PROTECTED)
public abstract class OdbiorcaRaportuGrupowego {

    @Inject
    protected DecyzjaMapper decyzjaMapper;

    public abstract Optional<? extends Raport> odbierzRaport();

    protected void zapiszDecyzje(Osoba osoba, List<String> numeryDecyzji) {
        // Each number in the list is saved separately, so a number repeated in the list is saved
        // more than once.
        for (String nr : numeryDecyzji) {
            Decyzja decyzja = new Decyzja(osoba, nr);
            decyzja.setDecyzja(pobierzDecyzjePoNumerze(nr));
            decyzjaMapper.zapisz(decyzja);
        }
    }

    /**
     * Returns null for zero matches and for several matches, so a Decyzja is linked only when its
     * number is unambiguous.
     */
    private pl.ixranix.alimenty.model.Decyzja pobierzDecyzjePoNumerze(String nr) {
        List<pl.ixranix.alimenty.model.Decyzja> decyzje = decyzjaMapper.znajdzDecyzjeONumerze(nr);
        if (decyzje.size() == 1) {
            return decyzje.get(0);
        }
        return null;
    }

}
