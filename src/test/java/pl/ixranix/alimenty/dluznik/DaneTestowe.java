package pl.ixranix.alimenty.dluznik;

import java.time.LocalDate;
import java.util.ArrayList;

import javax.enterprise.inject.spi.CDI;

import pl.ixranix.alimenty.dluznik.service.DluznikService;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.OsobaInstytucja;
import pl.ixranix.alimenty.model.enums.Plec;
import pl.ixranix.alimenty.utils.DateUtils;

/** Rows the debtor tests start from, each test with its own. */
final class DaneTestowe {

    private DaneTestowe() {
    }

    /** A debtor with an address of residence, saved as the registration page saves one. */
    static Osoba dluznik(String imie) {
        Osoba dluznik = new Osoba();
        dluznik.setImie(imie);
        dluznik.setNazwisko("Test" + System.nanoTime());
        dluznik.setPlec(Plec.MEZCZYZNA);
        dluznik.setDataUrodzenia(DateUtils.asDate(LocalDate.of(1975, 3, 15)));
        dluznik.setNrKartoteki("$auto");
        dluznik.setZamieszkanie(true);
        dluznik.setPobytCzasowy(false);
        dluznik.getAdresZamieszkania().setMiejscowosc("Kielce");
        dluznik.getAdresZamieszkania().setNrDomu("1");
        OsobaInstytucja organ = new OsobaInstytucja();
        organ.setDataOd(DateUtils.asDate(LocalDate.of(2020, 1, 1)));
        CDI.current().select(DluznikService.class).get().dodaj(dluznik, new ArrayList<>(), organ, null);
        return dluznik;
    }
}
