/*
 * Keeps running totals of one creditor's debt as of naDzien: kwotaNaleznosci, splacone, umorzone,
 * wygaszone, przedawnione, pozostaloDoSplaty, odsetki and odsetkiSplaconeZwrotami, plus the
 * interest periods behind them. Callers grow each total through its dodaj method, and the sums
 * keep full precision. The hand-written getters replace Lombok's and return copies rounded to two
 * places, half up. Setters, equals, hashCode and toString still come from @Data.
 */
package pl.ixranix.alimenty.action.decyzja.wierzyciel.wsNaleznosci;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

import pl.ixranix.alimenty.utils.OkresLiczeniaOdsetek;

@Data
public class DlugWierzyciela {
    private Integer idWierzyciela;
    private LocalDate naDzien;
    //suma należności
    private BigDecimal kwotaNaleznosci = BigDecimal.ZERO;
    private BigDecimal splacone = BigDecimal.ZERO;
    private BigDecimal umorzone = BigDecimal.ZERO;
    /**
     * Replaces the Lombok getter, so callers get the value rounded while the field keeps full
     * precision for later additions.
     */
    public BigDecimal getWygaszone() {
        return ustawSposobZaokraglania(wygaszone);
    }

    private BigDecimal wygaszone = BigDecimal.ZERO;
    private BigDecimal odsetki = BigDecimal.ZERO;
    private BigDecimal odsetkiSplaconeZwrotami = BigDecimal.ZERO;
    /**
     * Switches tracing on in the caller's own period object before storing it, so the object
     * passed in is changed.
     */
    public void dodajOkres(OkresLiczeniaOdsetek okres ) {
        okres.setTrace(true);
        this.okresyLiczeniaOdsetek.add(okres);
    }

    /**
     * Every total starts at zero, so additions need no null check, but a null argument makes
     * BigDecimal.add throw NullPointerException.
     */
    public void dodajOdsetki(BigDecimal kwotaDoDodania) {
        this.odsetki=this.odsetki.add(kwotaDoDodania);
    }
    public void dodajKwoteNaleznosci(BigDecimal kwotaDoDodania) {
        this.kwotaNaleznosci=this.kwotaNaleznosci.add(kwotaDoDodania);
    }
    public void dodajOdsetkiSplaconeZwrotami(BigDecimal kwotaDoDodania) {
        this.odsetkiSplaconeZwrotami=this.odsetkiSplaconeZwrotami.add(kwotaDoDodania);
    }
    /**
     * Rounds the interest first and subtracts the refunded interest afterwards: odsetki 10.005 and
     * odsetkiSplaconeZwrotami 2.00 give 10.01 - 2.00 = 8.01.
     */
    public BigDecimal getOdsetki() {
        return ustawSposobZaokraglania(odsetki).subtract(odsetkiSplaconeZwrotami);
    }

    public BigDecimal getKwotaNaleznosci() {
        return ustawSposobZaokraglania(kwotaNaleznosci);
    }

    public BigDecimal getSplacone() {
        return ustawSposobZaokraglania(splacone);
    }

    public BigDecimal getPozostaloDoSplaty() {
        return ustawSposobZaokraglania(pozostaloDoSplaty);
    }

    public BigDecimal getUmorzone() {
        return ustawSposobZaokraglania(umorzone);
    }

    public BigDecimal getPrzedawnione() {
        return ustawSposobZaokraglania(przedawnione);
    }

    public void dodajKwotePozostaloDoSplaty(BigDecimal kwotaDoDodania) {
        this.pozostaloDoSplaty=this.pozostaloDoSplaty.add(kwotaDoDodania);
    }
    public void dodajKwoteSplacone(BigDecimal kwotaDoDodania) {
        this.splacone=this.splacone.add(kwotaDoDodania);
    }
    public void dodajKwoteWygaszona(BigDecimal kwotaDoDodania) {
        this.wygaszone=this.wygaszone.add(kwotaDoDodania);
    }
    public void dodajKwoteUmorzona(BigDecimal kwotaDoDodania) {
        this.umorzone=this.umorzone.add(kwotaDoDodania);
    }

    private BigDecimal pozostaloDoSplaty = BigDecimal.ZERO;

    public void dodajKwotePrzedawniona(BigDecimal kwotaDoDodania) {
        this.przedawnione=this.przedawnione.add(kwotaDoDodania);
    }

    private BigDecimal przedawnione = BigDecimal.ZERO;

    /**
     * The Lombok getter returns this list itself, so callers that change it change this object.
     */
    private List<OkresLiczeniaOdsetek> okresyLiczeniaOdsetek = new ArrayList<>();

    /**
     * Rounds the sum once instead of adding rounded parts: 1.004 + 1.004 = 2.008 gives 2.01, while
     * rounding each part first would give 2.00.
     */
    public BigDecimal getZadluzenieZOdsetkami(){
        return ustawSposobZaokraglania(pozostaloDoSplaty.add(odsetki));
    }

    /**
     * setScale returns a new BigDecimal, so the stored field is never rounded in place.
     */
    private BigDecimal ustawSposobZaokraglania(BigDecimal kwota){
        return kwota.setScale(2, RoundingMode.HALF_UP);
    }
}
