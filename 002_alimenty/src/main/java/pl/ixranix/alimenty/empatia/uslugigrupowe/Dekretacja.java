/*
 * Assigns a report's unassigned decision items to employees automatically, in one of two modes.
 * dekretujAutomatycznie stores the report and loads the employees holding the role that matches
 * the report's service type. It then loads the report's unassigned items, runs the chosen mode and
 * returns the counts. The mutable fields carry this state between the private methods, so those
 * methods only work after dekretujAutomatycznie has set them.
 */
package pl.ixranix.alimenty.empatia.uslugigrupowe;

import com.google.common.collect.Iterables;

import java.io.Serializable;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.ToString;

import pl.ixranix.alimenty.mapper.PracownikMapper;
import pl.ixranix.alimenty.model.Pracownik;

public class Dekretacja implements Serializable {

    @Inject
    private PracownikMapper pracownikMapper;

    @Inject
    private DecyzjaMapper decyzjaMapper;

    private Raport raport;
    private List<Pracownik> pracownicy;
    private List<Decyzja> decyzje;
    private int zadekretowano;

    /**
     * The result pairs the sum of the mapper's row counts with the number of candidate items. For
     * example, 5 candidates of which 3 get updated give (3, 5).
     */
    public WynikDekretacjiAutomatycznej dekretujAutomatycznie(RodzajDekretacjiAutomatycznej rodzajDekretacjiAutomatycznej, Raport raport) {
        this.raport = raport;

        // raport must already be assigned here, because both loaders read it.
        pracownicy = pobierzPracownikowDoDekretacjiAutomatycznej();
        decyzje = pobierzDecyzjeNiezadekretowane();
        zadekretowano = 0;

        switch (rodzajDekretacjiAutomatycznej) {
            case WEDLUG_PRACOWNIKA_W_DECYZJI:
                dekretujNaPodstawiePracownikaWDecyzji();
                break;
            case ROWNY_PODZIAL:
                dekretujRownomiernie();
                break;
        }

        return new WynikDekretacjiAutomatycznej(zadekretowano, decyzje.size());
    }

    private void dekretujNaPodstawiePracownikaWDecyzji() {
        // An item is assigned only when its linked model decision names an employee from the
        // eligible set. Items with no linked model decision give a null id and are normally
        // skipped.
        Set<Integer> idPracownikow = pracownicy.stream().map(Pracownik::getId).collect(Collectors.toSet());
        for (Decyzja decyzja : decyzje) {
            Integer idDecyzji = decyzja.getId();
            Integer idPracownika = decyzja.getDecyzja() != null ? decyzja.getDecyzja().getIdPracownika() : null;
            if (idPracownikow.contains(idPracownika)) {
                zadekretowano += decyzjaMapper.dekretujDoPracownika(idDecyzji, idPracownika);
            }
        }
    }

    private void dekretujRownomiernie() {
        Iterator<Decyzja> decyzja = decyzje.iterator();
        // Iterables.cycle repeats the list endlessly, so the loop ends when the items run out.
        // With items 1 to 5 and employees A and B, the result is A, B, A, B, A. If the list is
        // empty, hasNext is false at once and nothing is assigned.
        Iterator<Pracownik> pracownik = Iterables.cycle(pracownicy).iterator();
        while (decyzja.hasNext() && pracownik.hasNext()) {
            zadekretowano += decyzjaMapper.dekretujDoPracownika(decyzja.next().getId(), pracownik.next().getId());
        }
    }

    private List<Pracownik> pobierzPracownikowDoDekretacjiAutomatycznej() {
        // Each supported service type maps to its own role. Any other type throws before any items
        // are loaded.
        switch (raport.getRodzajUslugi()) {
            case MEN_SIO:
                return pobierzListePracownikowWgRoli(RolaUslugGrupowych.UWZGLEDNIANY_DO_AUTODEKRETACJI_MEN);
            case MNISW_POLON:
                return pobierzListePracownikowWgRoli(RolaUslugGrupowych.UWZGLEDNIANY_DO_AUTODEKRETACJI_MNISW);
            case Z1_CBB:
                return pobierzListePracownikowWgRoli(RolaUslugGrupowych.UWZGLEDNIANY_DO_AUTODEKRETACJI_ZUS);
            default:
                throw new RuntimeException("Nieobsługiwany typ raportu");
        }
    }

    private List<Pracownik> pobierzListePracownikowWgRoli(RolaUslugGrupowych rola) {
        List<Pracownik> listaPracownikowZWybranaRola = pracownikMapper.listaPracownikowZWybranaRola(rola.getKodUprawnienia());
        // Shuffles in place, so the mapper's list must be modifiable. It also randomises which
        // employees get the extra items in a round-robin split.
        Collections.shuffle(listaPracownikowZWybranaRola);
        return listaPracownikowZWybranaRola;
    }

    private List<Decyzja> pobierzDecyzjeNiezadekretowane() {
        ParametryWyszukiwaniaPozycji parametryWyszukiwaniaPozycji = new ParametryWyszukiwaniaPozycji();
        parametryWyszukiwaniaPozycji.setStatusDekretacji(ParametryWyszukiwaniaPozycji.StatusDekretacji.NIEZADEKRETOWANE);
        return decyzjaMapper.znajdzDlaRaportu(raport.getId(), parametryWyszukiwaniaPozycji);
    }

    @RequiredArgsConstructor @Getter @EqualsAndHashCode @ToString
    public class WynikDekretacjiAutomatycznej {
        private final int zadekretowano;
        private final int doDekratacji;
    }

    @AllArgsConstructor @Getter
    public enum RodzajDekretacjiAutomatycznej {
        WEDLUG_PRACOWNIKA_W_DECYZJI("Do pracownika który wydał decyzję"),
        ROWNY_PODZIAL("Równy podział");

        private final String opis;
    }
}
