/*
 * Builds the rows of a report on dues still to be repaid. generuj takes the base rows from the
 * mapper and fills each row's debt from the creditor debt calculator as of parametry.stanNaDzien.
 * It then returns all rows, or only those whose remaining balance is zero or positive, depending
 * on rodzajRaportu.
 */
package pl.ixranix.alimenty.raporty;

import static java.util.stream.Collectors.toList;

import java.time.LocalDate;
import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.validation.constraints.NotNull;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import pl.ixranix.alimenty.action.decyzja.wierzyciel.wsNaleznosci.DlugWierzyciela;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.wierzyciel.naleznosci.KalkulatorZadluzeniaWierzyciela;

@ApplicationScoped
@NoArgsConstructor
class NaleznosciPozostaloDoSplaty {

    private RaportZarejestrowanychNaleznosciMapper raportZarejestrowanychNaleznosciMapper;
    private KalkulatorZadluzeniaWierzyciela kalkulatorZadluzeniaWierzyciela;

    @Inject
    public NaleznosciPozostaloDoSplaty(RaportZarejestrowanychNaleznosciMapper raportZarejestrowanychNaleznosciMapper,
                                       KalkulatorZadluzeniaWierzyciela kalkulatorZadluzeniaWierzyciela) {
        this.raportZarejestrowanychNaleznosciMapper = raportZarejestrowanychNaleznosciMapper;
        this.kalkulatorZadluzeniaWierzyciela = kalkulatorZadluzeniaWierzyciela;
    }

    /**
     * The mapper's list is changed in place, since each Wynik gets its dlug set before filtering,
     * so WSZYSTKIE returns that same list with debts filled. The Osoba handed to the calculator
     * carries only the id taken from the row.
     */
    public List<Wynik> generuj(Parametry parametry) {
        List<Wynik> wynik = raportZarejestrowanychNaleznosciMapper.ileDoSplaty(parametry);
        wynik.forEach(w -> {
            Osoba osoba = new Osoba();
            osoba.setId(w.getIdOsoby());
            w.setDlug(kalkulatorZadluzeniaWierzyciela.policzZadluzenie(osoba, parametry.stanNaDzien));
        });
        switch (parametry.getRodzajRaportu()) {
            case SPLACONE:
                // Only an exact zero counts as repaid: pozostaloDoSplaty of 0.00 gives signum 0
                // and the row is kept.
                return wynik.stream().filter(w -> w.getDlug().getPozostaloDoSplaty().signum() == 0).collect(toList());
            case NIESPLACONE:
                // signum must be 1, so a balance of 150.00 stays here. A negative balance such as
                // -20.00 has signum -1, so it is left out of both SPLACONE and NIESPLACONE and
                // shows only under WSZYSTKIE.
                return wynik.stream().filter(w -> w.getDlug().getPozostaloDoSplaty().signum() == 1).collect(toList());
            default:
                return wynik;
        }
    }

    /**
     * Rekord z raportu
     */
    @Getter
    @Setter
    public static class Wynik {
        private Integer idOsoby;
        private String imie;
        private String nazwisko;
        /**
         * Package-private, unlike the other fields, but still reachable through the Lombok getter
         * and setter. generuj sets it on every row, and the SPLACONE and NIESPLACONE filters
         * dereference it.
         */
        DlugWierzyciela dlug;
    }

    /**
     * Parametry raportu pobierane z formularza
     */
    @Getter
    @Setter
    public static class Parametry {

        @NotNull
        public RodzajRaportu rodzajRaportu;

        @NotNull
        public LocalDate stanNaDzien;

        public String nazwisko;

        public String imie;

        public boolean uwzglednicSplacone;

        public LocalDate dataDecyzjiWsNaleznosciOd;

        public LocalDate dataDecyzjiWsNaleznosciDo;
    }

    public enum RodzajRaportu {WSZYSTKIE, SPLACONE, NIESPLACONE}
}
