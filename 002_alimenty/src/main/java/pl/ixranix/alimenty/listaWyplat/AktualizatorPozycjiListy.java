/*
 * Writes changes to payment list positions: saving one edited position, deleting positions,
 * changing their status and changing their realization date. Each changed position gets its own
 * journal entry with a Polish description and the position object type. The list-taking methods
 * iterate in order, calling the DAO and then journaling each position.
 */
package pl.ixranix.alimenty.listaWyplat;

import com.google.common.collect.ImmutableList;

import java.time.LocalDate;
import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.NonNull;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.mybatis.cdi.Transactional;

import pl.ixranix.alimenty.dao.DziennikDAO;
import pl.ixranix.alimenty.dao.PozycjaListyDAO;
import pl.ixranix.alimenty.model.PozycjaListy;
import pl.ixranix.alimenty.model.enums.StatusPozycjiListy;
import pl.ixranix.alimenty.model.enums.TypObiektu;
import pl.ixranix.alimenty.model.enums.TypOperacji;
import pl.ixranix.alimenty.utils.time.UtilDate;

@ApplicationScoped
class AktualizatorPozycjiListy {
    private static final Logger log = LogManager.getLogger(AktualizatorPozycjiListy.class);
    @Inject
    private PozycjaListyDAO pozycjaListyDAO;
    @Inject
    private DziennikDAO dziennikDAO;

    /**
     * Wraps the single position in a one-element list and delegates to the list version.
     */
    void usunPozycje(PozycjaListy p) {
        usunPozycje(ImmutableList.of(p));
    }

    @Transactional
    void zapisz(PozycjaListy pozycja) {
        pozycjaListyDAO.aktualizuj(pozycja);
        dodajWpisDoDzienika(pozycja, "Aktualizacja pozycji listy", TypOperacji.AKTUALIZACJA);
    }

    @Transactional
    void usunPozycje(List<PozycjaListy> pozycje) {
        pozycje.forEach((p) -> {
            pozycjaListyDAO.usun(p.getId());
            // Each position must have its list set, since the description reads its number.
            dodajWpisDoDzienika(p, "Z listy nr: " + p.getListaWyplat().getNrListy(), TypOperacji.USUWANIE);
        });
    }

    @Transactional
    void zmienStatusNa(@NonNull List<PozycjaListy> pozycje, @NonNull StatusPozycjiListy nowyStatus) {
        pozycje.forEach((p) -> {
            // Positions whose status on the passed object is NIEODEBRANA are skipped with only a
            // warning in the log; all others are updated and journaled.
            if (p.getStatus() != StatusPozycjiListy.NIEODEBRANA) {
                pozycjaListyDAO.zmienStatusPozycji(p.getId(), nowyStatus);
                dodajWpisDoDzienika(p, "Zmiana statusu pozycji listy na: " + nowyStatus.getNazwa(), TypOperacji.AKTUALIZACJA);
            } else {
                log.warn("Próba zmiany statusu pozycji na " + nowyStatus + " ze statusu nieodebrana id pozycji: " + p.getId());
            }
        });
    }

    @Transactional
    void zmienDateRealizacji(@NonNull List<PozycjaListy> pozycje, @NonNull LocalDate dataRealizacji) {
        pozycje.forEach((p) -> {
            // The date is set on the object and the whole object is then passed to aktualizuj, not
            // only the date column.
            p.setDataRealizacji(UtilDate.from(dataRealizacji));
            pozycjaListyDAO.aktualizuj(p);
            dodajWpisDoDzienika(p, "Zmiana daty realizacji pozycji na: " + dataRealizacji, TypOperacji.AKTUALIZACJA);
        });
    }

    private void dodajWpisDoDzienika(PozycjaListy pozycjaListy, String opis, TypOperacji typOperacji) {
        dziennikDAO.dodajWpisZOpisem(pozycjaListy.getId(), TypObiektu.POZYCJA_LISTY_WYPLAT, opis, typOperacji);
    }
}
