/*
 * Holds one entitled person's personal data, income, contribution and tax amounts as BigDecimal,
 * monthly and obligation amounts as Double, and a certificate id.
 */
package pl.ixranix.alimenty.model;

import com.google.common.base.Strings;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

@Data
public class OsobyUprawnione {

    private Integer id;

    private String imie;
    private String nazwisko;
    private Date dataUrodzenia;
    private String pokrewienstwo;
    private String szkola;

    private BigDecimal zasadyOgolne;
    private BigDecimal ryczalt;
    private BigDecimal hektaryLiczba;
    private BigDecimal hektaryKwota;
    private BigDecimal inne;
    private BigDecimal skladkaSpoleczna;
    private BigDecimal skladkaZdrOdliczona;
    private BigDecimal podatek;

    private Double kwotaMies;
    private Double kwotaZob;

    private Integer idZaswiadczenia;

    private boolean uwzgledniac;


    public boolean isUprawnienie() {
        return isSprawdzUprawnienie();
    }

    public boolean isSprawdzUprawnienie() {
        // String.matches needs the whole value to match, so only exactly "7205" or "7206" yield
        // true; "72050" or "" give false.
        if (!Strings.isNullOrEmpty(this.pokrewienstwo) && pokrewienstwo.matches("7205|7206")) {
            return true;
        }
        return false;
    }
}
