/*
 * Computes statutory interest for a debtor's item: a preset amount is returned as is, otherwise
 * interest on kwota runs from the day after realization up to odsetkiNaDzien.
 */
package pl.ixranix.alimenty.utils.windykacja;

import com.google.common.base.Preconditions;

import java.util.Date;

import lombok.NoArgsConstructor;

import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.OkresLiczeniaOdsetek;

@NoArgsConstructor
public class PomocnikTytuluUpomnieniaDluznikaAlimentacyjnego extends PomocnikTytuluUpomnienia {
    @Override
    public double getOdsetkiUstawowe() {
        // Checked before the preset branch, so odsetkiNaDzien is required even when a preset
        // amount would be returned.
        Preconditions.checkNotNull(odsetkiNaDzien);
        if (ustawionaKwotaOdsetek != null) {
            return ustawionaKwotaOdsetek;
        } else {
            // liczymy odsetki za opóźnienie od dnia następnego po dniu przypadającym o wyznaczonej godzinie spełnienia świadczenia.
            int liczbaDni = 1;
            OkresLiczeniaOdsetek tmp = new OkresLiczeniaOdsetek(getOdKiedyLiczycOdsetki(), odsetkiNaDzien, kwota.doubleValue(), Integer.valueOf(liczbaDni));
            return tmp.getOdsetkiUstawowe();
        }
    }

    @Override
    public Date getOdKiedyLiczycOdsetki() {
        // Realization on 10 March starts interest on 11 March.
        return DateUtils.dodajDni(dataRealizacji, 1);
    }
}
