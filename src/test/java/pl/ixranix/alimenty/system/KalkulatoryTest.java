/*
 * Inserts two statutory interest rates dated in 1950 and runs both the JSF calculator and the
 * Stripes action over a period in which the rate changes. A finally block removes the rates
 * whatever the result. The test then checks the currency calculator's product and that the income
 * calculator forwards to its page.
 */
package pl.ixranix.alimenty.system;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import javax.enterprise.inject.spi.CDI;

import net.sourceforge.stripes.action.ForwardResolution;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.StronaJsf;
import pl.ixranix.alimenty.action.system.KalkulatorAction;
import pl.ixranix.alimenty.action.system.KalkulatorOdsetekUstawowychAction;
import pl.ixranix.alimenty.action.system.KalkulatorWalutowyAction;
import pl.ixranix.alimenty.dao.ParametryObliczDAO;
import pl.ixranix.alimenty.model.ParametryObliczDTO;
import pl.ixranix.alimenty.model.enums.ParametryObliczeniowe;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.OkresLiczeniaOdsetek;

/** Statutory interest split where the rate changes, the currency and income calculators. */
class KalkulatoryTest {

    @Test
    void odsetkiUstawoweLiczoneWgStawekZParametrow() throws Exception {
        Program.zaloguj("admin", "admin123");
        ParametryObliczDAO parametry = CDI.current().select(ParametryObliczDAO.class).get();
        // These are the ids of the inserted rates, kept for the cleanup in finally.
        List<Integer> stawki = new ArrayList<>();
        // Two rates of an invented past, so that no real rate is assumed.
        for (String[] stawka : new String[][] {{"1950-01-01", "13"}, {"1950-07-01", "8"}}) {
            ParametryObliczDTO parametr = new ParametryObliczDTO();
            parametr.setTypParametru(ParametryObliczeniowe.ODSETKI_USTAWOWE);
            parametr.setDataOd(DateUtils.parse(stawka[0]));
            parametr.setWartosc(Double.valueOf(stawka[1]));
            stawki.add(parametry.wstaw(parametr));
        }
        try (StronaJsf strona = new StronaJsf()) {
            KalkulatorOdsetekUstawowychController kalkulator = Program.utworz(KalkulatorOdsetekUstawowychController.class);
            // The page opens on one empty period: its sums are nothing yet.
            assertEquals(0.0, kalkulator.getKwotaWSumie());
            OkresLiczeniaOdsetek okres = kalkulator.getOkresy().get(0);
            okres.setDataOd(DateUtils.parse("1950-06-01"));
            okres.setDataDo(DateUtils.parse("1950-07-31"));
            okres.setKwota(1000.0);
            okres.setOdsetkiDni(1);
            // 30 days at 13% and 31 days at 8% of 1000 zł, a year of 365 days.
            assertEquals(17.48, kalkulator.getOdsetkiWSumie());
            kalkulator.dodaj();
            kalkulator.getOkresy().get(1).setKwota(500.0);
            // dodaj appends a second period, and its 500 adds to the first period's 1000.
            assertEquals(1500.0, kalkulator.getKwotaWSumie());
            // usun takes an index, so 1 drops the period just added.
            kalkulator.usun(1);
            assertEquals(1, kalkulator.getOkresy().size());

            KalkulatorOdsetekUstawowychAction akcja = Akcje.akcja(KalkulatorOdsetekUstawowychAction.class, "policzOdsetki");
            akcja.getOkresLiczenia().add(new OkresLiczeniaOdsetek(DateUtils.parse("1950-06-01"), DateUtils.parse("1950-07-31"), 1000.0, 1));
            assertEquals("/jsp/system/kalkulatorOdsetekUstawowych.jsp", ((ForwardResolution) akcja.policzOdsetki()).getPath());
            // The same period, built by the constructor, gives the same sum through the Stripes
            // action.
            assertEquals(17.48, akcja.getSumaOdsetek());
        } finally {
            // This runs even when an assertion fails, so the invented rates do not outlive the
            // test.
            stawki.forEach(parametry::usun);
        }

        KalkulatorWalutowyAction waluty = Akcje.akcja(KalkulatorWalutowyAction.class, "policz");
        waluty.kwota = 100.0;
        waluty.kurs = 4.25;
        waluty.policz();
        // An amount of 100 at a rate of 4.25 gives 425.0, boxed in the request attribute.
        assertEquals(425.0, waluty.getContext().getRequestAttribute("kwotaWynikowa"));

        KalkulatorAction dochod = Akcje.akcja(KalkulatorAction.class, "Kalkular");
        assertEquals("/jsp/system/kalkulatorDochod.jsp", ((ForwardResolution) dochod.Kalkular()).getPath());
    }
}
