/*
 * Computes family income per person from the form data of an application. It adds yearly amounts
 * from the certificates that count and monthly amounts from the other incomes in them. It then
 * removes the base-year income already gained, and applies the child relief, the fees paid to
 * institutions and the alimony paid. The per-person figure is taken both before and after the
 * monthly gained and lost incomes. The result returns both figures and the two monthly sums.
 */
package pl.ixranix.alimenty.wierzyciel.wniosek;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import javax.enterprise.context.ApplicationScoped;

import lombok.AllArgsConstructor;
import lombok.Getter;

import org.apache.commons.lang.math.NumberUtils;

import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.ZasDochodoweDochodInny;
import pl.ixranix.alimenty.model.ZasDochodoweDochodUtracony;
import pl.ixranix.alimenty.model.ZasDochodoweDochodUzyskany;
import pl.ixranix.alimenty.model.ZaswiadczenieDochodowe;
import pl.ixranix.alimenty.service.Dochody;
import pl.ixranix.alimenty.utils.DateUtils;

/**
 * Liczy dochody rodziny z danych formularza wniosku (przed zapisem), na tych samych zasadach co
 * KalkulatorDochodowy: dochód roczny z zaświadczeń w miesiącu, dochody inne, kwoty z wniosku, a
 * potem dochód uzyskany i utracony w miesiącu. Liczba osób w rodzinie to liczba zaświadczeń
 * (każda osoba w rodzinie ma swoje).
 */
@ApplicationScoped
public class KalkulatorDochodowWniosku {

    private static final BigDecimal DWANASCIE = new BigDecimal("12");

    @Getter
    @AllArgsConstructor
    public static class PoliczoneDochody implements Serializable {
        private static final long serialVersionUID = 1L;
        private final BigDecimal dochodMiesiecznyNaOsobeBezUzyskUtrac;
        private final BigDecimal dochodUzyskanyMiesiecznie;
        private final BigDecimal dochodUtraconyMiesiecznie;
        private final BigDecimal dochodMiesiecznyNaOsobe;
    }

    public PoliczoneDochody policz(Wniosek wniosek, List<ZaswiadczenieDochodowe> dochody,
                                   List<ZasDochodoweDochodUzyskany> dochodyUzyskane, List<ZasDochodoweDochodUtracony> dochodyUtracone) {
        // The base year is parsed only when the field is all digits. An empty, null or non-numeric
        // value leaves it null, and then no gained income is subtracted.
        Integer rokBazowy = NumberUtils.isDigits(wniosek.getDochodRokZaswiadczenia())
                ? Integer.valueOf(wniosek.getDochodRokZaswiadczenia()) : null;
        // The person count is dochody.size(), so certificates skipped below as not counted still
        // count as family members.
        Dochody rodzina = new Dochody(0, dochody.size(), null);
        for (ZaswiadczenieDochodowe zaswiadczenie : dochody) {
            if (!zaswiadczenie.getCzyUwzgledniac()) {
                continue;
            }
            rodzina.dodajDoRocznego(zaswiadczenie.getDochodOgolnyOdliczeniuSkladekIPodatku());
            rodzina.dodajDoRocznego(zaswiadczenie.getKwotaRyczalt());
            rodzina.dodajDoRocznego(zaswiadczenie.getKwotaHektary());
            // Each other income is spread over its own months; for example, 1200 over 12 months
            // adds 100.00 a month.
            for (ZasDochodoweDochodInny inny : zaswiadczenie.getDochodyInne()) {
                rodzina.dodajDoInnegoMiesiecznie(wMiesiacu(inny.getKwota(), inny.getLiczbaMiesiecy()));
            }
        }
        // The income gained in the base year is already in the certificates; it counts below as
        // monthly gained income instead.
        for (ZasDochodoweDochodUzyskany uzyskany : dochodyUzyskane) {
            if (rokBazowy != null && uzyskany.getDataUzyskania() != null
                    && DateUtils.getRok(uzyskany.getDataUzyskania()) == rokBazowy) {
                rodzina.odejmijOdRocznego(uzyskany.getWyliczonyDochod());
            }
        }
        // The child relief is added only for benefit periods whose year is 2017 or later.
        if (wniosek.getOkresSwiadczeniowy() != null && wniosek.getOkresSwiadczeniowy().getZaRok() >= 2017) {
            rodzina.dodajDoRocznego(wniosek.getUlgaNaDzieci());
        }
        rodzina.odejmijOdRocznegoPoOdliczeniu(wniosek.getOplataInstytucje());
        // Yearly alimony paid becomes a monthly amount at two decimals, rounded half up: 1000.00 /
        // 12 = 83.33.
        rodzina.odejmijOdMiesiecznegoPoOdliczeniu(wniosek.getAlimentySwiadczone().divide(DWANASCIE, 2, RoundingMode.HALF_UP));
        // This snapshot is taken before gained and lost incomes are applied, so the result can
        // show the figure without them.
        BigDecimal naOsobeBezUzyskUtrac = rodzina.getDochodNaOsobe();

        // Every gained income is summed here, including those from the base year that were removed
        // from the yearly amount above. For example, 6000 over 6 months gives 1000.00 a month.
        BigDecimal uzyskanyMiesiecznie = dochodyUzyskane.stream()
                .map(d -> wMiesiacu(d.getWyliczonyDochod(), d.getLiczbaMiesiecy()))
                .reduce(BigDecimal.ZERO, BigDecimal::add);
        BigDecimal utraconyMiesiecznie = dochodyUtracone.stream()
                .map(d -> wMiesiacu(d.getWyliczonyDochod(), d.getLiczbaMiesiecy()))
                .reduce(BigDecimal.ZERO, BigDecimal::add);
        rodzina.dodajDoMiesiecznegoPoOdliczeniu(uzyskanyMiesiecznie);
        rodzina.odejmijOdMiesiecznegoPoOdliczeniu(utraconyMiesiecznie);
        return new PoliczoneDochody(naOsobeBezUzyskUtrac, uzyskanyMiesiecznie, utraconyMiesiecznie, rodzina.getDochodNaOsobe());
    }

    /**
     * Kwota podzielona na liczbę miesięcy; bez liczby miesięcy (lub przy zerze) cała kwota
     * przypada na jeden miesiąc.
     */
    private static BigDecimal wMiesiacu(BigDecimal kwota, Integer liczbaMiesiecy) {
        if (kwota == null) {
            return BigDecimal.ZERO;
        }
        // For example, 500 with a null or zero month count gives 500; this also avoids dividing by
        // zero.
        if (liczbaMiesiecy == null || liczbaMiesiecy <= 0) {
            return kwota;
        }
        // Two decimals, rounded half up: 100 over 3 months gives 33.33.
        return kwota.divide(new BigDecimal(liczbaMiesiecy), 2, RoundingMode.HALF_UP);
    }
}
