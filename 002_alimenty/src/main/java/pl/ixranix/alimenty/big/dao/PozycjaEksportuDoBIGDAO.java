package pl.ixranix.alimenty.big.dao;

import com.google.common.base.Preconditions;

import java.util.HashMap;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import pl.ixranix.alimenty.big.mapper.PozycjaEksportuDoBIGMapper;
import pl.ixranix.alimenty.big.model.BIG;
import pl.ixranix.alimenty.big.model.PozycjaEksportuDoBIG;

/**
 * Klasa służąca odpytywaniu o pozycje eksportu do BIG.
 */
@ApplicationScoped
public class PozycjaEksportuDoBIGDAO {

    @Inject
    private PozycjaEksportuDoBIGMapper pozycjaEksportuDoBIGMapper;

    /**
     * Metoda zwraca liczbę pozycji w eksporcie z podanym statusem operacji
     * dla każdego BIG.
     *
     * @param idEksportu id eksportu
     * @param statusOperacji status operacji
     * @return liczba pozycji
     */
    public Map<BIG, Integer> liczbaPozycjiDlaBigZeStatusem(Long idEksportu, PozycjaEksportuDoBIG.StatusOperacji statusOperacji) {
        // Null arguments fail here, before any query runs.
        Preconditions.checkNotNull(idEksportu);
        Preconditions.checkNotNull(statusOperacji);
        Map<BIG, Integer> liczbaPozycji = new HashMap<>();
        // The map always holds every BIG value, zero counts included, so callers need no null
        // check. With four values this runs four queries.
        for (BIG big : BIG.values()) {
            liczbaPozycji.put(big, pozycjaEksportuDoBIGMapper.liczbaPozycjiZeStatusemDlaBIG(idEksportu, statusOperacji, big));
        }
        return liczbaPozycji;
    }


}
