/*
 * Data holder for one payout-schedule entry: recipient, decision, benefit, amounts, list, status,
 * and the year and month it belongs to, plus two derived getters.
 */
package pl.ixranix.alimenty.harmonogramwyplat;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.YearMonth;

import lombok.Getter;
import lombok.Setter;

import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.enums.StatusPozycjiListy;
import pl.ixranix.alimenty.utils.swiadczeniaAlimenty.SwiadczenieUtil;

@Getter
@Setter
public class PozycjaHarmonogramuWyplat {
    private Osoba uprawniony;
    private String numerDecyzji;
    private Integer idSwiadczenia;
    private BigDecimal kwota;
    private String kodRodzajuSwiadczenia;
    private String kodSposobuRealizacji;
    private String nazwaSposobuRealizacji;
    private int rok;
    private int miesiac;
    private String numerListy;
    private BigDecimal kwotaOdsetek;
    private BigDecimal kwotaNaleznosci;
    private StatusPozycjiListy statusPozycjiListy;
    private LocalDate dataRealizacji;
    public String getNazwaSwiadczenia(){
        // Looks the display name up by kind code in the static map of SwiadczenieUtil, so the
        // result depends on what that map holds for kodRodzajuSwiadczenia.
        return SwiadczenieUtil.mapaNazwaSwiad.get(kodRodzajuSwiadczenia);
    }
    /**
     * Throws DateTimeException unless miesiac is 1 to 12, so calling it while rok and miesiac
     * still hold their default 0 fails.
     */
    public YearMonth getRokMiesiac() { return YearMonth.of(rok,miesiac); }
}
