/*
 * Checks a decision number and throws BladLogikiBiznesowej with a message key and the number if
 * the check fails. Uniqueness is checked first, so a number that is both taken and malformed is
 * reported as taken. Only then does walidatorCBBXSD check the official number format.
 */
package pl.ixranix.alimenty.service.walidacja;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import pl.ixranix.alimenty.dao.DecyzjaDAO;
import pl.ixranix.alimenty.empatia.cbb.WalidatorCBBXSD;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.utils.BladLogikiBiznesowej;

@ApplicationScoped
public class WalidatorNumeruDecyzjiWierzyciela {

    /**
     * These fields hold message keys, not texts. Each key is passed to the exception together with
     * the offending number.
     */
    String ISTNIEJE_DECYZJA_Z_TAKIM_NUMEREM = "decyzja.istniejeJuzDecyzjaZTakimNumerem";
    String NIEPOPRAWNY_NUMER_DECYZJI = "decyzja.blad.NR_DECYZJI";

    @Inject
    private DecyzjaDAO decyzjaDAO;

    @Inject
    private WalidatorCBBXSD walidatorCBBXSD;

    public void waliduj(Decyzja decyzja) {
        if (decyzjaDAO.czyJestInnaDecyzjaZTakimNumerem(decyzja))
            throw new BladLogikiBiznesowej(ISTNIEJE_DECYZJA_Z_TAKIM_NUMEREM, decyzja.getNrDecyzji());
        if (!walidatorCBBXSD.sprawdzUrzedowyNumer(decyzja.getNrDecyzji())) {
            throw new BladLogikiBiznesowej(NIEPOPRAWNY_NUMER_DECYZJI, decyzja.getNrDecyzji());
        }
    }
}
