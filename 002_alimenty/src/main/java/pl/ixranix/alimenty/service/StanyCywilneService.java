/*
 * Serves entries of the KOD_STANU_CYWILNEGO dictionary, either all of them or only those whose
 * code the StanyCywilne predicate accepts for a given Plec.
 */
package pl.ixranix.alimenty.service;

import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;
import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import pl.ixranix.alimenty.model.Slowo;
import pl.ixranix.alimenty.model.enums.Plec;
import pl.ixranix.alimenty.utils.SlownikUtils;
import pl.ixranix.alimenty.utils.zaleznosci.StanyCywilne;

@ApplicationScoped
public class StanyCywilneService {

    @Inject
    private SlownikUtils slownikUtils;

    /**
     * Reads through SlownikUtils on every call; nothing is cached here.
     */
    public List<Slowo> wszystkieStanyCywilne() {
        return slownikUtils.listaSlow("KOD_STANU_CYWILNEGO");
    }

    /**
     * Builds the predicate once, tests each entry's code with it and keeps the dictionary order
     * among the matching entries.
     */
    public List<Slowo> zgodneZPlcia(@Nonnull Plec plec) {
        Predicate<String> predykat = StanyCywilne.zgodneZPlcia(plec);
        return wszystkieStanyCywilne().stream()
                .filter(slowo -> predykat.test(slowo.getKod()))
                .collect(Collectors.toList());
    }
}
