/*
 * Records a granting decision and its benefits. zapisz runs under a lock on this class. It numbers
 * and validates the decision, updates the application, sets the delivery-derived status, and
 * inserts and logs the decision. It then stores each benefit flagged for granting, with a status
 * mirroring the decision's and an optional separate recipient, and adds correspondence and a case
 * activity. Candidate benefits come from PodpowiadanieSwiadczen.
 */
package pl.ixranix.alimenty.wierzyciel.decyzja.service;

import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.mybatis.cdi.Transactional;

import pl.ixranix.alimenty.generic.stateMachines.DecyzjaStatusSM;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.Swiadczenie;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.enums.StatusDecyzji;
import pl.ixranix.alimenty.model.enums.StatusSwiadczenia;
import pl.ixranix.alimenty.model.enums.TypObiektu;
import pl.ixranix.alimenty.model.enums.TypOperacji;

@ApplicationScoped
public class DodawanieDecyzjiPrzyznajacej extends DodawanieDecyzji {

    /**
     * Builds suggested benefits for an application; it is used only by
     * getListaSwiadczenNaPodstWniosku.
     */
    @Inject
    private PodpowiadanieSwiadczen podpowiadanieSwiadczen;

    @Transactional
    public void zapisz(ParametryDodawaniaDecyzji parametry) {
        synchronized (DodawanieDecyzjiPrzyznajacej.class) {
            Decyzja decyzja = parametry.getDecyzja();
            uzupelnijNrDecyzji(decyzja);
            waliduj(parametry);
            aktualizujWniosek(decyzja);
            // Must precede dodajSwiadczenia, which copies this status onto every stored benefit.
            decyzja.setStatus(DecyzjaStatusSM.dajStatusPoDacieDoreczenia(decyzja));
            decyzja.setIdPracownika(pracownik.getId());
            decyzjaDAO.wstaw(decyzja);
            dziennikDAO.dodajWpis(pracownik.getId(), decyzja.getId(), TypObiektu.DECYZJA_PRZYZNAJACA, decyzja.getNrDecyzji(), TypOperacji.DODAWANIE);
            dodajSwiadczenia(decyzja, parametry.getSwiadczenia(), parametry.getIdOdbiorcySwiadczen());
            dodajKorepondencje(decyzja, parametry.getSzablonyKorespondencji());
            wstawCzynnoscDoSprawy(decyzja);
        }
    }

    private void waliduj(ParametryDodawaniaDecyzji parametry) {
        // Rejects the save if any entitled person in these benefits already has benefits from this
        // application on another decision.
        if (decyzjaUtils.czyUprawZWnioskuNaDecyzjach(parametry.getSwiadczenia(), parametry.getDecyzja().getIdWniosku())) {
            throw new RuntimeException("Wykryto zapis decyzji dla uprawnionych, którym przydzielono już świadczenia z tego wniosku");
        }
        walidatorNumeruDecyzjiWierzyciela.waliduj(parametry.getDecyzja());
    }

    private void dodajSwiadczenia(Decyzja decyzja, List<Swiadczenie> swiadczenia, Integer idOdbiorcySwiadczen) {
        for (Swiadczenie swiadczenie : swiadczenia) {
            // A null grant flag counts as not granted, so unflagged rows are skipped without
            // error.
            if (swiadczenie.getCzyPrzyznac() != null && swiadczenie.getCzyPrzyznac()) {
                swiadczenie.setIdDecyzji(decyzja.getId());
                StatusDecyzji statusDecyzji = decyzja.getStatus();
            
                // Decision status ZATWIERDZONA gives ZATWIERDZONE and PODPISANA gives PODPISANE.
                // Any other status, null included, gives PROJEKT.
                if (statusDecyzji == StatusDecyzji.ZATWIERDZONA) {
                    swiadczenie.setStatus(StatusSwiadczenia.ZATWIERDZONE);
                }
                else if (statusDecyzji == StatusDecyzji.PODPISANA) {
                    swiadczenie.setStatus(StatusSwiadczenia.PODPISANE);
                }
                else {
                    swiadczenie.setStatus(StatusSwiadczenia.PROJEKT);
                }
                
                // A recipient is recorded only when given and different from the creditor. For
                // example, recipient 7 with creditor 7 leaves idOdbiorcy untouched, while
                // recipient 7 with creditor 3 sets it to 7.
                if (idOdbiorcySwiadczen != null && !idOdbiorcySwiadczen.equals(decyzja.getIdWierzyciela())) {
                    swiadczenie.setIdOdbiorcy(idOdbiorcySwiadczen);
                }
                swiadczenieDAO.wstaw(swiadczenie);
            }
        }
    }

    public List<Swiadczenie> getListaSwiadczenNaPodstWniosku(Wniosek wniosek) {
        return podpowiadanieSwiadczen.podpowiedz(wniosek);
    }


}
