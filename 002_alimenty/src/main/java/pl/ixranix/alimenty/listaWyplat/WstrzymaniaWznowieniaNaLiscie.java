/*
 * Removes from a payout list, in place, every item whose benefit has a SwiadczenieWyplata entry
 * for the payout date, or for which the list-item DAO returns a match for that benefit and date.
 */
package pl.ixranix.alimenty.listaWyplat;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;

import pl.ixranix.alimenty.dao.PozycjaListyDAO;
import pl.ixranix.alimenty.dao.SwiadczenieWyplataDAO;
import pl.ixranix.alimenty.model.PozycjaListy;
import pl.ixranix.alimenty.model.SwiadczenieWyplata;

@ApplicationScoped
@NoArgsConstructor
@AllArgsConstructor(onConstructor = @__(@Inject))
class WstrzymaniaWznowieniaNaLiscie {

    private SwiadczenieWyplataDAO swiadczenieWyplataDAO;
    private PozycjaListyDAO pozycjaListyDAO;

    public void uwzglednij(List<PozycjaListy> pozycjeDoWyplaty, LocalDate dataWyplaty) {
        // An empty or null list returns before any DAO query.
        if (pozycjeDoWyplaty == null || pozycjeDoWyplaty.isEmpty()) {
            return;
        }

        // One query for the date, with null in the benefit-id slot; the resulting map is then read
        // by each item's benefit id.
        Map<Integer, Collection<SwiadczenieWyplata>> wstrzymaniaSwiadczenWMiesiacu
                = swiadczenieWyplataDAO.znajdzPoIdSwiadczeniaIZaMiesiacWyplaty(null, dataWyplaty);
        Set<Integer> idSwiadczenDoUsuniecia = new HashSet<>();
        
        for (PozycjaListy pozycja : pozycjeDoWyplaty) {
            Integer idSwiadczenia = pozycja.getIdSwiadczenia();
            // A benefit with no entry in the map yields an empty list, so nothing is marked for
            // it.
            for (SwiadczenieWyplata tmpWstrzymanie : wstrzymaniaSwiadczenWMiesiacu.getOrDefault(idSwiadczenia, new ArrayList<>())) {
                idSwiadczenDoUsuniecia.add(tmpWstrzymanie.getIdSwiadczenia());
            }

            // This is one DAO call per item, unlike the single query above.
            for(PozycjaListy pozycjaListy : pozycjaListyDAO.czySwiadczenieNaLiscieDlaGenListy(idSwiadczenia, dataWyplaty)){
                idSwiadczenDoUsuniecia.add(pozycjaListy.getIdSwiadczenia());
            }
        }
        
        // Removal happens after the loop, because removing while iterating would throw
        // ConcurrentModificationException; every item sharing a marked benefit id goes, and the
        // list must be mutable.
        pozycjeDoWyplaty.removeIf(p -> idSwiadczenDoUsuniecia.contains(p.getIdSwiadczenia()));
    }
}
