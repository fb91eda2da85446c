/*
 * Holds one reminder item's amount, paid amount, payment date and covered period, and derives
 * display strings and statutory interest from them. Interest runs from the day after
 * dataRealizacji up to odsetkiNaDzien, which must be set before getOdsetkiUstawowe is called. A
 * non-null ustawionaKwotaOdsetek replaces that computation. Lombok generates the other accessors
 * and equality over all fields.
 */
package pl.ixranix.alimenty.utils;

import com.google.common.base.Preconditions;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode
public class PomocnikTytuluUpomnienia {

    private Double kwota;
    private Double kwotaWyplacona;
    private Date dataRealizacji;
    private Date okresOd;
    private Date okresDo;
    private Date dataOdSwiadczenia;
    private Date dataDoSwiadczenia;
    private Double ustawionaKwotaOdsetek;

    private Date odsetkiNaDzien;
    
    public Double getKwotaWyplacona() {
        // Replaces the Lombok getter so callers get the value rounded by NumberUtils.round, while
        // null passes through unchanged.
        return kwotaWyplacona == null ? null : NumberUtils.round(kwotaWyplacona);
    }

    public Date getNastepnyDzienOdDatyRealizacji() {
        return DateUtils.dodajDni(dataRealizacji, 1);
    }
    
    public String getZaOkres() {
        SimpleDateFormat sdf = new SimpleDateFormat("MM yyyy");
        // Equal bounds print as a single month and year; otherwise the range is printed as "from -
        // to".
        if (okresOd.compareTo(okresDo) == 0) {
            return sdf.format(okresOd);
        }
        return sdf.format(okresOd) + " - " + sdf.format(okresDo);
    }
    
    public Double getProcentOdsetek() {
        // The rate for okresOd is scaled by 100 and rounded half-up to two places, so a fraction
        // of 0.0725 becomes 7.25.
        return new BigDecimal(StawkaOdsetekUstawowychUtil.getProcentOdsetekUstawowych(getOkresOd()) * 100).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }
    
    public String getProcentyOdsetekSformatowane(final Date naDzien) {
        return StawkaOdsetekUstawowychUtil.getProcentyOdsetekSformatowane(okresOd, naDzien);
    }
    
    public double getOdsetkiUstawowe() {
        // Checked before the override, so a missing end day throws NullPointerException even when
        // a fixed interest amount is set.
        Preconditions.checkNotNull(odsetkiNaDzien);
        if (ustawionaKwotaOdsetek != null) {
            return ustawionaKwotaOdsetek;
        }
        int liczbaDni = 1;
        OkresLiczeniaOdsetek tmp = new OkresLiczeniaOdsetek(
                getNastepnyDzienOdDatyRealizacji(), 
                odsetkiNaDzien, 
                kwota, 
                liczbaDni);
        return tmp.getOdsetkiUstawowe();
    }
    
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Only the amount and dates are printed; paid amount and interest fields are left out.
        sb.append("kwota: ").append(kwota)
          .append(" data realizacji: ").append(DateUtils.format(dataRealizacji))
          .append(" nastepny dzien: ").append(DateUtils.format(getNastepnyDzienOdDatyRealizacji()))
          .append(" okres od: ").append(DateUtils.format(okresOd))
          .append(" okres do: ").append(DateUtils.format(okresDo));
        return sb.toString();
    }
}
