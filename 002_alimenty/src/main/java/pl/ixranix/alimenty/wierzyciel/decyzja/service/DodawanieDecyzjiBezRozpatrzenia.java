/*
 * Saves a decision in one transaction. The number is filled in and then checked, the application's
 * status is moved, and the status is set from DecyzjaStatusSM by delivery date. The decision is
 * then inserted before the journal entry, case activity and correspondence, which all need its id.
 */
package pl.ixranix.alimenty.wierzyciel.decyzja.service;

import javax.enterprise.context.ApplicationScoped;

import org.mybatis.cdi.Transactional;

import pl.ixranix.alimenty.generic.stateMachines.DecyzjaStatusSM;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.enums.TypObiektu;
import pl.ixranix.alimenty.model.enums.TypOperacji;

@ApplicationScoped
public class DodawanieDecyzjiBezRozpatrzenia extends DodawanieDecyzji {

    @Transactional
    public void zapisz(ParametryDodawaniaDecyzji parametry) {
        // The class-level lock serialises saves within this JVM, so the check for existing
        // decisions and the insert of two concurrent saves cannot interleave.
        synchronized (DodawanieDecyzjiBezRozpatrzenia.class) {
            Decyzja decyzja = parametry.getDecyzja();

            // uzupelnij nr decyzji
            uzupelnijNrDecyzji(decyzja);

            // walidacja
            waliduj(decyzja);

            // aktualizacja statusu wniosku
            aktualizujWniosek(decyzja);

            // ustawienie statusu decyzji
            decyzja.setStatus(DecyzjaStatusSM.dajStatusPoDacieDoreczenia(decyzja));

            decyzja.setIdPracownika(pracownik.getId());
            decyzjaDAO.wstaw(decyzja);

            // logowanie
            dziennikDAO.dodajWpis(pracownik.getId(), decyzja.getId(), TypObiektu.DECYZJA_BEZ_ROZPATRZENIA, decyzja.getNrDecyzji(), TypOperacji.DODAWANIE);

            // wpisanie czynności do operatu
            wstawCzynnoscDoSprawy(decyzja);
            
            // dodanie korespondencji
            dodajKorepondencje(decyzja, parametry.getSzablonyKorespondencji());
        }
    }

    private void waliduj(Decyzja decyzja) {
        // Any earlier decision for the same application rejects the save, and the RuntimeException
        // propagates out of the transactional method before anything is inserted.
        if (decyzjaDAO.liczbaDecyzjiDlaWniosku(decyzja.getIdWniosku()) > 0) {
            throw new RuntimeException("Wykryto zapis decyzji dla uprawnionych, którym przydzielono już świadczenia z tego wniosku");
        }

        walidatorNumeruDecyzjiWierzyciela.waliduj(decyzja);
    }
}
