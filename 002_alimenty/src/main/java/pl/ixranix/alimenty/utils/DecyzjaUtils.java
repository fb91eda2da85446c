/*
 * Resolves the decision a given decision ultimately derives from by following links on decisions
 * and benefits through the two injected DAOs, and checks benefits against persons already granted
 * on an application.
 */
package pl.ixranix.alimenty.utils;

import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import pl.ixranix.alimenty.dao.DecyzjaDAO;
import pl.ixranix.alimenty.dao.SwiadczenieDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.Swiadczenie;

@ApplicationScoped
public class DecyzjaUtils {

    @Inject
    private DecyzjaDAO decyzjaDAO;

    @Inject
    private SwiadczenieDAO swiadczenieDAO;

    /**
     * Metoda wyszukuje i zwraca decyzję przyznającą dla danej decyzji
     * @param decyzja
     * @return Decyzja przyznająca lub null, gdy nie znaleziono
     * @throws DAOException
     */
    public Decyzja znajdzDecyzjaPrzyznajaca(Decyzja decyzja) throws DAOException {
        boolean czyBylaZmianaDecyzji = true;
        Decyzja decPrzyznajaca = decyzja;

        try {
            // Each pass climbs idDecyzjiZmienianej links to a decision that has none, then jumps
            // to the decision of the first benefit swiadczeniaUchylone returns for it; passes
            // repeat until one moves nowhere. Example: 30 changes 20, 20 changes 10, the list for
            // 10 holds a benefit of decision 5, and 5 has neither, so the result is 5.
            while (decPrzyznajaca != null && czyBylaZmianaDecyzji) {
                czyBylaZmianaDecyzji = false;
                while (decPrzyznajaca != null && decPrzyznajaca.getIdDecyzjiZmienianej() != null) {
                    decPrzyznajaca = this.decyzjaDAO.znajdzPoId(decPrzyznajaca.getIdDecyzjiZmienianej());
                    czyBylaZmianaDecyzji = true;
                }
                
                List<Swiadczenie> listaSwiadczenUchylonych = this.swiadczenieDAO.swiadczeniaUchylone(decPrzyznajaca.getId());
                if (listaSwiadczenUchylonych.size() > 0) {
                    decPrzyznajaca = this.decyzjaDAO.znajdzPoId(listaSwiadczenUchylonych.get(0).getIdDecyzji());
                    czyBylaZmianaDecyzji = true;
                }
            }
            
            return  decPrzyznajaca;
        } catch (NullPointerException nullEx) {
            // A lookup that returns null ends the climb, and the next dereference lands here, so
            // an unresolved link gives null; a null argument also returns null.
            return null;
        }
        
    }
    
    /**
     * sprawdza, czy świadczenia z podanej decyzji są jednocześnie uprawnionymi w danym wniosku
     */
    public boolean czyUprawZWnioskuNaDecyzjach(List<Swiadczenie> listaSwiadczen, Integer idWniosku) throws DAOException {
        List<Integer> listaOsobZeSwNaWn = this.swiadczenieDAO.listaOsobUprawZPrzyznSwDlaWniosku(idWniosku);
        boolean rownoleglyZapis = false;
        
        // True at the first benefit whose idUprawnionego is among the ids fetched for the
        // application and whose czyPrzyznac is TRUE; a null czyPrzyznac is skipped, and an empty
        // list gives false.
        for (Swiadczenie swTemp : listaSwiadczen) {
            if (listaOsobZeSwNaWn.contains(swTemp.getIdUprawnionego()) && swTemp.getCzyPrzyznac() != null) {
                if (swTemp.getCzyPrzyznac()) {
                    rownoleglyZapis = true;
                    break;
                }
            }
        }
        
        return rownoleglyZapis;
    }
    
}
