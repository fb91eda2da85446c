/*
 * Gives out consecutive report numbers, counted per report type and quarter or per group services
 * report, and stores the counters through SprawozdanieNumerMapper. Each podpowiedz looks up the
 * stored counter row and creates an unsaved row when none exists. It then passes the row to
 * pobierzNumer, which inserts it with the value 1 or increments it and updates it. Both public
 * methods are synchronized on the one application-scoped instance, so within that instance a read
 * and its write are not interleaved with another call.
 */
package pl.ixranix.alimenty.generic.numeracjasprawozdan;

import com.google.common.base.Preconditions;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import org.threeten.extra.YearQuarter;

@ApplicationScoped
@AllArgsConstructor(onConstructor = @__(@Inject))
@NoArgsConstructor
public class NumeracjaSprawozdan {

    private SprawozdanieNumerMapper sprawozdanieNumerMapper;

    /**
     * For SRF or ZBC, the first call for a quarter returns 1, the next call returns 2, and so on.
     * USLUGI_GRUPOWE is rejected only when no row is found, because the check is in the
     * constructor.
     */
    public synchronized int podpowiedz(TypSprawozdania typSprawozdania, YearQuarter kwartal) {
        SprawozdanieNumer numer = sprawozdanieNumerMapper.znajdz(typSprawozdania, kwartal);
        if (numer == null) {
            numer = new SprawozdanieNumer(typSprawozdania, kwartal);
        }
        return pobierzNumer(numer);
    }

    /**
     * Numbering is kept per group report id. A new row gets type USLUGI_GRUPOWE and no quarter.
     */
    public synchronized int podpowiedz(int idRaportuGrupowego) {
        SprawozdanieNumer numer = sprawozdanieNumerMapper.znajdzDlaRaportuUslugGrupowych(idRaportuGrupowego);
        if (numer == null) {
            numer = new SprawozdanieNumer(idRaportuGrupowego);
        }
        return pobierzNumer(numer);
    }

    private int pobierzNumer(SprawozdanieNumer numer) {
        // A null id marks a row that is not yet stored, so it starts at 1 and is inserted.
        // Otherwise the stored number is incremented and saved; for example, 4 becomes 5.
        if (numer.id == null) {
            numer.numer = 1;
            sprawozdanieNumerMapper.wstaw(numer);
        } else {
           numer.numer = ++numer.numer;
           sprawozdanieNumerMapper.aktualizuj(numer);
        }
        return numer.getNumer();
    }

    public enum TypSprawozdania {
        SRF,
        ZBC,
        USLUGI_GRUPOWE
    }

    @Getter
    @Setter
    @NoArgsConstructor
    public static class SprawozdanieNumer {
        
        private Integer id;
        private Integer idRaportuGrupowego;
        private TypSprawozdania typSprawozdania;
        private YearQuarter kwartal;
        private Integer numer;

        public SprawozdanieNumer(TypSprawozdania typSprawozdania, YearQuarter kwartal) {
            // This guard keeps group reports out of quarter-based numbering; they must use the int
            // constructor.
            Preconditions.checkArgument(typSprawozdania != TypSprawozdania.USLUGI_GRUPOWE, "Podano nieprawidłowy typ sprawozdania");
            this.typSprawozdania = typSprawozdania;
            this.kwartal = kwartal;
            this.numer = 1;
        }

        public SprawozdanieNumer(int idRaportuGrupowego) {
            this.typSprawozdania = TypSprawozdania.USLUGI_GRUPOWE;
            this.idRaportuGrupowego = idRaportuGrupowego;
            this.numer = 1;
        }
    }
}
