/*
 * Mutable bean for one printout entry (id, nr, data) holding a list of WyplaconeSwiadczenie rows,
 * each with names, paid and benefit date ranges, amounts and a kind code. Two getters in the
 * nested class derive their values instead of returning the stored field.
 */
package pl.ixranix.alimenty.service.wyplatywierzyciela;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import pl.ixranix.alimenty.utils.swiadczeniaAlimenty.SwiadczenieUtil;

@Getter
@Setter
@NoArgsConstructor
public class PozycjaWydrukuWyplatWierzyciela {

    private Integer id;
    private String nr;
    private LocalDate data;
    private List<WyplaconeSwiadczenie> swiadczenia;

    @Getter
    @Setter
    @NoArgsConstructor
    public static class WyplaconeSwiadczenie {
        private Integer idSwiadczenia;
        private String imie;
        private String nazwisko;
        private LocalDate wyplaconeOd;
        private LocalDate wyplaconeDo;
        private LocalDate dataSwiadczeniaOd;
        private LocalDate dataSwiadczeniaDo;
        private BigDecimal kwotaMiesieczna;
        private BigDecimal kwotaWyplacona;
        private String kodRodzajuSwiadczenia;

        public LocalDate getWyplaconeDo() {
            // Moves the stored date to the last day of its month, so the 10th of February becomes
            // the 28th, or the 29th in a leap year; an unset wyplaconeDo throws
            // NullPointerException.
            return wyplaconeDo.with(TemporalAdjusters.lastDayOfMonth());
        }
        
        public String getNazwa() {
        	// The code is trimmed before the lookup in SwiadczenieUtil.mapaKrNazwaSwiad, so padded
        	// codes still match; a null code throws NullPointerException at trim.
        	return SwiadczenieUtil.mapaKrNazwaSwiad.get(kodRodzajuSwiadczenia.trim());
        }

    }
}
