/*
 * Repairs decisions that lack an application id. Each decision returned for a null application id
 * gets the id copied from its granting decision and is saved again.
 */
package pl.ixranix.alimenty.action.system.naprawa;

import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import pl.ixranix.alimenty.dao.DecyzjaDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.utils.DecyzjaUtils;

@ApplicationScoped
public class NaprawaWnioskowNaDecyzji
{
    @Inject
    private DecyzjaDAO decyzjaDAO;

    @Inject
    private DecyzjaUtils decyzjaUtils;

    public Integer naprawWnioski() throws DAOException 
    {
        List<Decyzja> listaDecBezWniosku = decyzjaDAO.znajdzPoIdWniosku(null);

        for (Decyzja tmpDecyzja: listaDecBezWniosku)
        {
            Decyzja decyzjaPrzyz = decyzjaUtils.znajdzDecyzjaPrzyznajaca(tmpDecyzja);

            // Decisions with no granting decision are left as they are and not saved.
            if (decyzjaPrzyz != null)
            {
                tmpDecyzja.setIdWniosku(decyzjaPrzyz.getIdWniosku());
                decyzjaDAO.aktualizuj(tmpDecyzja);
            }
        }

        // The count covers every decision found, including those left unchanged.
        return listaDecBezWniosku.size();
    }
}
