/*
 * Serves entries of the KOD_ST_POKR dictionary, either all of them or only those whose code the
 * StopniePokrewienstwa predicate accepts for a given Plec.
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
import pl.ixranix.alimenty.utils.zaleznosci.StopniePokrewienstwa;

@ApplicationScoped
public class StopniePokrewienstwaService {

    @Inject
    private SlownikUtils slownikUtils;

    public List<Slowo> wszystkieStopniePokrewienstwa() {
        // Takes the sub-dictionary selected by the pattern string through SlownikUtils on every
        // call.
        return slownikUtils.podslownik("KOD_ST_POKR", "73__%");
    }

    /**
     * Builds the predicate once, tests each entry's code with it and keeps the dictionary order
     * among the matching entries.
     */
    public List<Slowo> zgodneZPlcia(@Nonnull Plec plec) {
        Predicate<String> predykat = StopniePokrewienstwa.zgodneZPlcia(plec);
        return wszystkieStopniePokrewienstwa().stream()
                .filter(slowo -> predykat.test(slowo.getKod()))
                .collect(Collectors.toList());
    }
}
