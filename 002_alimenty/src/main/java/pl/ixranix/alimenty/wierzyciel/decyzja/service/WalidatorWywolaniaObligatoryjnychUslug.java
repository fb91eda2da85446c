/*
 * Before a decision is issued, checks that every person on its application has a CBB data-sharing
 * call that is recent enough. The calls recorded for the application are reduced to the latest one
 * per person id. The people on the application are then sorted into those with no call and those
 * whose latest call is stale. If either list has anyone, the method throws, and the exception
 * carries both lists to the caller.
 */
package pl.ixranix.alimenty.wierzyciel.decyzja.service;

import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.Getter;

import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.dao.WniosekOsobaDAO;
import pl.ixranix.alimenty.empatia.mapper.WiadomoscMapper;
import pl.ixranix.alimenty.empatia.model.enums.Usluga;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Wniosek;

/**
 * Sprawdza, czy przed wydaniem decyzji wywołano dla wszystkich osób z wniosku obligatoryjną usługę
 * udostępnienia danych z CBB i czy to wywołanie jest aktualne.
 */
@ApplicationScoped
public class WalidatorWywolaniaObligatoryjnychUslug {

    /**
     * Po ilu dniach wywołanie udostępnienia CBB trzeba ponowić.
     */
    private static final long WAZNOSC_WYWOLANIA_CBB_DNI = 3;

    @Inject
    private WniosekDAO wniosekDAO;
    @Inject
    private WniosekOsobaDAO wniosekOsobaDAO;
    @Inject
    private WiadomoscMapper wiadomoscMapper;

    /**
     * Osoby z wniosku decyzji, dla których brak wywołania udostępnienia CBB albo ostatnie takie
     * wywołanie było co najmniej 3 dni (kalendarzowe) przed chwilą teraz.
     */
    @Getter
    public static class BrakObligatoryjnegoWywolaniaCBB extends Exception {
        private final List<Osoba> osobyBezWywolan;
        private final List<Osoba> osobyWywolane3DniTemu;

        public BrakObligatoryjnegoWywolaniaCBB(List<Osoba> osobyBezWywolan, List<Osoba> osobyWywolane3DniTemu) {
            super("Brak aktualnego wywołania udostępnienia CBB dla osób z wniosku");
            this.osobyBezWywolan = osobyBezWywolan;
            this.osobyWywolane3DniTemu = osobyWywolane3DniTemu;
        }
    }

    /**
     * A decision with no application has no people to check, so it passes.
     */
    public void waliduj(Decyzja decyzja, LocalDateTime teraz) throws BrakObligatoryjnegoWywolaniaCBB {
        if (decyzja.getIdWniosku() == null) {
            return;
        }
        Wniosek wniosek = wniosekDAO.znajdzPoId(decyzja.getIdWniosku());
        // Keyed by person id; when a person has several CBB calls, merge keeps the later time.
        // Calls of other services, and calls with no person or no time, are ignored.
        Map<Integer, LocalDateTime> ostatnieWywolania = new HashMap<>();
        for (WiadomoscMapper.UslugaNaWniosku usluga : wiadomoscMapper.znajdzUslugiWywolaneDlaWniosku(wniosek)) {
            if (usluga.getUsluga() == Usluga.CBB_UDOSTEPNIENIE && usluga.getOsoba() != null && usluga.getCzas() != null) {
                ostatnieWywolania.merge(usluga.getOsoba().getId(), usluga.getCzas(),
                        (a, b) -> a.isAfter(b) ? a : b);
            }
        }
        List<Osoba> osobyBezWywolan = new ArrayList<>();
        List<Osoba> osobyWywolane3DniTemu = new ArrayList<>();
        for (Osoba osoba : wniosekOsobaDAO.wszystkieOsobyZwniosku(wniosek.getId())) {
            LocalDateTime czas = ostatnieWywolania.get(osoba.getId());
            if (czas == null) {
                osobyBezWywolan.add(osoba);
            } else if (ChronoUnit.DAYS.between(czas.toLocalDate(), teraz.toLocalDate()) >= WAZNOSC_WYWOLANIA_CBB_DNI) {
                osobyWywolane3DniTemu.add(osoba);
            }
        }
        // One exception reports both kinds of gap at once, so the caller can show every person who
        // needs a new call.
        if (!osobyBezWywolan.isEmpty() || !osobyWywolane3DniTemu.isEmpty()) {
            throw new BrakObligatoryjnegoWywolaniaCBB(osobyBezWywolan, osobyWywolane3DniTemu);
        }
    }
}
