/*
 * Holds one debt item for a reminder or enforcement title: amounts, realization date, periods and
 * interest settings, with Lombok generating accessors, both constructors and equality. Subclasses
 * decide how statutory interest is found and from which date it runs, and the shared getters
 * format the period and the rate.
 */
package pl.ixranix.alimenty.utils.windykacja;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.joda.time.LocalDate;

import pl.ixranix.alimenty.utils.NumberUtils;
import pl.ixranix.alimenty.utils.StawkaOdsetekUstawowychUtil;

@Data
@NoArgsConstructor
@AllArgsConstructor
public abstract class PomocnikTytuluUpomnienia {

    protected Double kwota;
    protected Double kwotaWyplacona;    
    protected Date dataRealizacji;
    protected Date okresOd;
    protected Date okresDo;
    protected Date dataOdSwiadczenia;
    protected Date dataDoSwiadczenia;

    /**
     * When non-null, the debtor subclass returns this value as the interest instead of computing
     * it.
     */
    protected Double ustawionaKwotaOdsetek;
    protected Date odsetkiNaDzien;

    public abstract double getOdsetkiUstawowe();

    public abstract Date getOdKiedyLiczycOdsetki();

    public Double getKwotaWyplacona() {
        return NumberUtils.round(kwotaWyplacona);
    }  
    
    public Date getNastepnyDzienOdDatyRealizacji() {
        return dataRealizacji != null ? LocalDate.fromDateFields(dataRealizacji).plusDays(1).toDate() : null;
    }

    /**
     * Dates are compared to the millisecond, so 1 and 31 March 2014 give "03 2014 - 03 2014"; only
     * identical dates produce the single "03 2014".
     */
    public String getZaOkres() {
        SimpleDateFormat sdf = new SimpleDateFormat("MM yyyy");
        if (okresOd.compareTo(okresDo) == 0) {
            return sdf.format(okresOd);
        } else {
            return sdf.format(okresOd) + " - " +sdf.format(okresDo);
        }
    }

    /**
     * A util rate of 0.085 for the period start becomes 8.5, kept to two places with HALF_UP.
     */
    public Double getProcentOdsetek() {
        return new BigDecimal((StawkaOdsetekUstawowychUtil.getProcentOdsetekUstawowych(getOkresOd()) * 100)).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    public String getProcentyOdsetekSformatowane(Date naDzien) {
        return StawkaOdsetekUstawowychUtil.getProcentyOdsetekSformatowane(okresOd, naDzien);
    }

    @Override
    public String toString() {
        return "PomocnikTytuluUpomnienia(kwota=" + this.getKwota() + ", odsetkiNaDzien=" + this.getOdsetkiNaDzien() + ")";
    }
}
