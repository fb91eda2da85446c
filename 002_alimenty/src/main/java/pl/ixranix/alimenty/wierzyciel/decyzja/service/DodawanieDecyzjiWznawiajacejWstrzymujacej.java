/*
 * Records decisions that stop or resume benefit payments, each paired with SwiadczenieWyplata
 * rows. zapiszWstrzymujaca numbers, inserts and logs the decision, then stores each stop row.
 * zapiszWznawiajaca first marks the changed decision ZMIENIONA, then does the same with resume
 * rows. A stop with no end date is bounded by the benefit's own end, and a resume with no end date
 * inherits the end of the stop it points to. Both methods share one lock on this class.
 */
package pl.ixranix.alimenty.wierzyciel.decyzja.service;

import java.util.Date;
import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.mybatis.cdi.Transactional;

import pl.ixranix.alimenty.dao.SwiadczenieWyplataDAO;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.Swiadczenie;
import pl.ixranix.alimenty.model.SwiadczenieWyplata;
import pl.ixranix.alimenty.model.enums.StatusDecyzji;
import pl.ixranix.alimenty.model.enums.TypObiektu;
import pl.ixranix.alimenty.model.enums.TypOperacji;

@ApplicationScoped
public class DodawanieDecyzjiWznawiajacejWstrzymujacej extends DodawanieDecyzji {
    
       /**
        * Stores stop and resume rows, and reads the stop row a resume refers to.
        */
       @Inject
       private SwiadczenieWyplataDAO swiadczenieWyplataDAO;

    @Transactional
    public void zapiszWstrzymujaca(Decyzja decyzja, List<SwiadczenieWyplata> wstrzymania) {
        synchronized (DodawanieDecyzjiWznawiajacejWstrzymujacej.class) {
           uzupelnijNrDecyzji(decyzja);
           decyzja.setIdPracownika(pracownik.getId());
           decyzjaDAO.wstaw(decyzja);
           dziennikDAO.dodajWpis(pracownik.getId(), decyzja.getId(), TypObiektu.DECYZJA_WSTRZYMUJACA, decyzja.getNrDecyzji(),TypOperacji.DODAWANIE);
           dodajWstrzymania(decyzja, wstrzymania);
        }
    }

    @Transactional
    public void zapiszWznawiajaca(Decyzja decyzja, List<SwiadczenieWyplata> wznowienia) {
        synchronized (DodawanieDecyzjiWznawiajacejWstrzymujacej.class) {
           // The changed decision is marked before the new one is numbered and inserted.
           aktualizujDecyzjeWznawiana(decyzja.getIdDecyzjiZmienianej());
           uzupelnijNrDecyzji(decyzja);
           decyzja.setIdPracownika(pracownik.getId());
           decyzjaDAO.wstaw(decyzja);
           dziennikDAO.dodajWpis(pracownik.getId(), decyzja.getId(), TypObiektu.DECYZJA_WZNAWIAJACA, decyzja.getNrDecyzji(), TypOperacji.DODAWANIE);
           dodajWznowienia(decyzja, wznowienia);
        }
    }

    private void aktualizujDecyzjeWznawiana(Integer idDecyzjiZmienianej) {
        Decyzja decyzjaWznawiana = decyzjaDAO.znajdzPoId(idDecyzjiZmienianej);
        decyzjaWznawiana.setStatus(StatusDecyzji.ZMIENIONA);
        decyzjaDAO.aktualizuj(decyzjaWznawiana);
    }
    
    private void dodajWstrzymania(Decyzja decyzja, List<SwiadczenieWyplata> wstrzymania) {
        for (SwiadczenieWyplata wstrzymanie : wstrzymania) {
            // nie wstrzymujemy na zawsze - uzupelnijmy datyDo
            if (wstrzymanie.getDataDo() == null) {
                Swiadczenie swiadczenie = swiadczenieDAO.znajdzPoId(wstrzymanie.getIdSwiadczenia());
                // The benefit's stop date wins over its end date when set, so for a benefit
                // already cut short, the payment stop ends at that same point.
                Date rzeczywistaDataKonca = (swiadczenie.getDataWstrzymania() != null) ? swiadczenie.getDataWstrzymania() : swiadczenie.getDataKonca();
                wstrzymanie.setDataDo(rzeczywistaDataKonca);
            }
            // Every row gets the new decision's id, so this loop must run after the insert.
            wstrzymanie.setIdDecyzji(decyzja.getId());
            swiadczenieWyplataDAO.wstaw(wstrzymanie);
        }
    }
    
    private void dodajWznowienia(Decyzja decyzja, List<SwiadczenieWyplata> wznowienia) {
        for (SwiadczenieWyplata wznowienie : wznowienia) {
            // nie wzanwiamiamy na zawsze - uzupelnijmy datyDo
            if (wznowienie.getDataDo() == null) {
                SwiadczenieWyplata wstrzymanie = swiadczenieWyplataDAO.znajdzPoId(wznowienie.getIdWstrzymania());
                // Copies the referenced stop's end date, which was itself filled in if that stop
                // was saved without one.
                wznowienie.setDataDo(wstrzymanie.getDataDo());
            }
            wznowienie.setIdDecyzji(decyzja.getId());
            swiadczenieWyplataDAO.wstaw(wznowienie);
        }
    }
}
