/*
 * Updates an existing decision and its benefits in one transaction. The decision's status is
 * recomputed from its delivery date and saved. When a benefit collection is given, each benefit's
 * status is brought in line with the decision's status and its payee is set. Last, an update entry
 * is logged with an object type derived from the decision kind.
 */
package pl.ixranix.alimenty.wierzyciel.decyzja.service;

import java.util.Collection;
import java.util.Objects;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.mybatis.cdi.Transactional;

import pl.ixranix.alimenty.dao.DecyzjaDAO;
import pl.ixranix.alimenty.dao.DziennikDAO;
import pl.ixranix.alimenty.dao.SwiadczenieDAO;
import pl.ixranix.alimenty.generic.integracja.cdi.SecurityProducer;
import pl.ixranix.alimenty.generic.stateMachines.DecyzjaStatusSM;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.Swiadczenie;
import pl.ixranix.alimenty.model.enums.RodzajDecyzji;
import pl.ixranix.alimenty.model.enums.StatusDecyzji;
import pl.ixranix.alimenty.model.enums.StatusSwiadczenia;
import pl.ixranix.alimenty.model.enums.TypObiektu;
import pl.ixranix.alimenty.model.enums.TypOperacji;

@ApplicationScoped
public class EdycjaDecyzji {

    @Inject
    private DecyzjaDAO decyzjaDAO;
    @Inject
    private SwiadczenieDAO swiadczenieDAO;
    @Inject
    private DziennikDAO dziennikDAO;
    @Inject
    @SecurityProducer.Zalogowany
    private Pracownik pracownik;
    
    @Transactional
    public void zapisz(Decyzja decyzja, Collection<Swiadczenie> swiadczenia, Integer idOdbiorcySwiadczen, Integer idOdbiorcyWyrownan) {
        // Whatever status the caller set is replaced by the state machine's result, and the
        // benefit statuses below follow this recomputed value.
        decyzja.setStatus(DecyzjaStatusSM.dajStatusPoDacieDoreczenia(decyzja));
        decyzjaDAO.aktualizuj(decyzja);
        // A null collection leaves the benefits untouched; an empty one has the same effect.
        if (swiadczenia != null) {
            aktualizujSwiadczenia(decyzja, swiadczenia, idOdbiorcySwiadczen, idOdbiorcyWyrownan);
        }
        dziennikDAO.dodajWpis(pracownik.getId(), decyzja.getId(), typObiektu(decyzja.getRodzajDecyzji()), decyzja.getNrDecyzji(), TypOperacji.AKTUALIZACJA);
    }

    private void aktualizujSwiadczenia(Decyzja decyzja, Collection<Swiadczenie> swiadczenia, Integer idOdbiorcySwiadczen, Integer idOdbiorcyWyrownan) {
        for (Swiadczenie swiadczenie : swiadczenia) {

            ustawStatusSwiadWzgledemStatusuDecyzji(decyzja, swiadczenie);

            // Regular benefits take the benefit payee and compensations (those with
            // idSwiadczeniaWyrownanego) the compensation payee. A payee equal to the creditor is
            // stored as null, e.g. creditor 10 with payee 10 gives null, payee 12 gives 12.
            Integer idOdbiorcy = swiadczenie.getIdSwiadczeniaWyrownanego() == null
                    ? Objects.equals(idOdbiorcySwiadczen, decyzja.getIdWierzyciela()) ? null : idOdbiorcySwiadczen
                    : Objects.equals(idOdbiorcyWyrownan, decyzja.getIdWierzyciela()) ? null : idOdbiorcyWyrownan;

            swiadczenie.setIdOdbiorcy(idOdbiorcy);

            swiadczenieDAO.aktualizuj(swiadczenie);
        }
    }

    // Dostosowuje status świadczenia do statusu decyzji (poza zawieszonymi i anulowanymi)
    private static void ustawStatusSwiadWzgledemStatusuDecyzji(Decyzja decyzja, Swiadczenie swiadczenie) {
        StatusSwiadczenia statusSwiadczenia = swiadczenie.getStatus();
        if (statusSwiadczenia == StatusSwiadczenia.ZAWIESZONA_REALIZACJA || statusSwiadczenia == StatusSwiadczenia.ANULOWANE) {
            return;
        }
        // The branches are tried in order, so a PODPISANA decision with a benefit status value of
        // 4 or more skips the first branch. Only the last branch can then apply, turning a
        // WYGASZONE benefit into W_REALIZACJI. The value must parse as an integer or
        // NumberFormatException is thrown.
        if (decyzja.getStatus() == StatusDecyzji.PODPISANA && Integer.parseInt(statusSwiadczenia.getValue()) < 4) {
            // zmiana statusu na podpisane, jeżeli świadczenie ma status o wartości mniejszej niż 4
            swiadczenie.setStatus(StatusSwiadczenia.PODPISANE);
        } else if(decyzja.getStatus() == StatusDecyzji.ANULOWANA) {
            // A cancelled decision cancels each of its benefits except suspended ones, which the
            // early return above keeps as they are.
            swiadczenie.setStatus(StatusSwiadczenia.ANULOWANE);
        } else if(StatusDecyzji.ZATWIERDZONA == decyzja.getStatus()) {
            swiadczenie.setStatus(StatusSwiadczenia.ZATWIERDZONE);
        }else if (decyzja.getStatus() == StatusDecyzji.WYGASZONA){
            swiadczenie.setStatus(StatusSwiadczenia.WYGASZONE);
        }else if (statusSwiadczenia == StatusSwiadczenia.WYGASZONE && RodzajDecyzji.WYGASZAJACA != decyzja.getRodzajDecyzji()) {
            // ustawienie statusu w realizacji, jeżeli świadczenie jest wygaszone, a decyzja nie jest wygaszająca
            swiadczenie.setStatus(StatusSwiadczenia.W_REALIZACJI);
        }

    }

    /**
     * BEZ_ROZPATRZENIA and UMORZENIE_011 share one log type; any other unlisted kind throws
     * IllegalArgumentException, after the decision and benefits have already been updated, and a
     * null kind throws NullPointerException from the switch.
     */
    private TypObiektu typObiektu(RodzajDecyzji rodzajDecyzji) {
        switch (rodzajDecyzji) {
            case BEZ_ROZPATRZENIA:
            case UMORZENIE_011:
                return TypObiektu.DECYZJA_BEZ_ROZPATRZENIA;
            case ODMOWNA:
                return TypObiektu.DECYZJA_ODMOWNA;
            case PRZYZNAJACA:
                return TypObiektu.DECYZJA_PRZYZNAJACA;
            case UCHYLAJACA:
                return TypObiektu.DECYZJA_UCHYLAJACA;
            case WYGASZAJACA:
                return TypObiektu.DECYZJA_WYGASZAJACA;
            case ZMIENIAJACA:
                return TypObiektu.DECYZJA_ZMIENIAJACA;
            default:
                throw new IllegalArgumentException("Nieznany rodzaj decyzji");
        }
    }
}
