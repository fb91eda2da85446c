/*
 * Records a DECYZJA_UMARZAJACA decision, which adds no benefits. Under a lock on this class,
 * zapisz numbers, validates and inserts the decision, updates the application, sets the
 * delivery-derived status and logs the decision, then adds a case activity and correspondence.
 */
package pl.ixranix.alimenty.wierzyciel.decyzja.service;

import javax.enterprise.context.ApplicationScoped;

import org.mybatis.cdi.Transactional;

import pl.ixranix.alimenty.generic.stateMachines.DecyzjaStatusSM;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.enums.TypObiektu;
import pl.ixranix.alimenty.model.enums.TypOperacji;

@ApplicationScoped
public class DodawanieDecyzjiUmarzajacej extends DodawanieDecyzji {

    @Transactional
    public void zapisz(ParametryDodawaniaDecyzji parametry) {
        synchronized (DodawanieDecyzjiUmarzajacej.class) {
            Decyzja decyzja = parametry.getDecyzja();
            uzupelnijNrDecyzji(decyzja);
            waliduj(decyzja);
            aktualizujWniosek(decyzja);
            decyzja.setStatus(DecyzjaStatusSM.dajStatusPoDacieDoreczenia(decyzja));
            decyzja.setIdPracownika(pracownik.getId());
            decyzjaDAO.wstaw(decyzja);
            dziennikDAO.dodajWpis(pracownik.getId(), decyzja.getId(), TypObiektu.DECYZJA_UMARZAJACA, decyzja.getNrDecyzji(), TypOperacji.DODAWANIE);
            wstawCzynnoscDoSprawy(decyzja);
            dodajKorepondencje(decyzja, parametry.getSzablonyKorespondencji());
        }
    }

    private void waliduj(Decyzja decyzja) {
        // Stricter than the other kinds: any existing decision for the application blocks the
        // save, whichever persons it concerns.
        if (decyzjaDAO.liczbaDecyzjiDlaWniosku(decyzja.getIdWniosku()) > 0) {
            throw new RuntimeException("Wykryto zapis decyzji dla uprawnionych, którym przydzielono już świadczenia z tego wniosku");
        }
        walidatorNumeruDecyzjiWierzyciela.waliduj(decyzja);
    }
}
