/*
 * Saves edits to a suspending or resuming decision under a lock shared by all threads of the
 * process. A draft (PROJEKT) is fully updated together with the dates of each payout given. A
 * decision in any other status goes through aktualizujPodpisana and its payouts are not touched.
 * An update entry is then logged.
 */
package pl.ixranix.alimenty.wierzyciel.decyzja.service;

import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.mybatis.cdi.Transactional;

import pl.ixranix.alimenty.dao.DecyzjaDAO;
import pl.ixranix.alimenty.dao.DziennikDAO;
import pl.ixranix.alimenty.dao.SwiadczenieWyplataDAO;
import pl.ixranix.alimenty.generic.integracja.cdi.SecurityProducer;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.SwiadczenieWyplata;
import pl.ixranix.alimenty.model.enums.StatusDecyzji;
import pl.ixranix.alimenty.model.enums.TypDecyzji;
import pl.ixranix.alimenty.model.enums.TypObiektu;
import pl.ixranix.alimenty.model.enums.TypOperacji;

@ApplicationScoped
public class EdycjaDecyzjiWznawiajacejWstrzymujacej {

    @Inject
    private SwiadczenieWyplataDAO swiadczenieWyplataDAO;
    @Inject
    private DziennikDAO dziennikDAO;
    @Inject
    private DecyzjaDAO decyzjaDAO;

    @Inject
    @SecurityProducer.Zalogowany
    private Pracownik pracownik;

    @Transactional
    public void zapisz(Decyzja decyzja, List<SwiadczenieWyplata> wyplaty) {
        synchronized (EdycjaDecyzjiWznawiajacejWstrzymujacej.class) {
            if (decyzja.getStatus() == StatusDecyzji.PROJEKT) {
                decyzjaDAO.aktualizuj(decyzja);
                for (SwiadczenieWyplata wyplata : wyplaty) {
                    swiadczenieWyplataDAO.aktualizujDaty(wyplata);
                }
            } else {
                decyzjaDAO.aktualizujPodpisana(decyzja);
            }

            // Any decision type other than WSTRZYMUJACA is logged as a resuming decision.
            TypObiektu typObiektu = decyzja.getTypDecyzji() == TypDecyzji.WSTRZYMUJACA ? TypObiektu.DECYZJA_WSTRZYMUJACA : TypObiektu.DECYZJA_WZNAWIAJACA;
            dziennikDAO.dodajWpis(pracownik.getId(), decyzja.getId(), typObiektu, decyzja.getNrDecyzji(), TypOperacji.AKTUALIZACJA);
        }
    }
}
