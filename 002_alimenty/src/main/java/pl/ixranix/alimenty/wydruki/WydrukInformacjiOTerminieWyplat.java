/*
 * Builds the payment schedule information for an application to the bailiff as HTML. It renders
 * one page for each creditor and benefit period that has amounts, then joins the pages with
 * page-break wrappers. Unlike the other printers, it overrides both retrieval methods instead of
 * going through the base class's single-template flow. For that reason `ustaw` and
 * `pobierzIdSzablonuWydruku` are left throwing. `przygotujWydruk` stores the loaded application
 * and template in instance fields for the per-page helper to read. The method is `synchronized` so
 * concurrent calls on the same instance do not overwrite those fields mid-run.
 */
package pl.ixranix.alimenty.wydruki;

import com.google.common.collect.Lists;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import lombok.SneakyThrows;

import pl.ixranix.alimenty.mapper.DaneUzytkownikaMapper;
import pl.ixranix.alimenty.mapper.SzablonWydrukuMapper;
import pl.ixranix.alimenty.mapper.WniosekDoKomornikaMapper;
import pl.ixranix.alimenty.model.SzablonWydruku;
import pl.ixranix.alimenty.model.WniosekDoKomornika;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.model.enums.TypWzorca;
import pl.ixranix.alimenty.service.PozycjeTytuluUpomnienia;
import pl.ixranix.alimenty.utils.ParseWydruk;
import pl.ixranix.alimenty.utils.windykacja.PomocnikTytuluUpomnienia;

public class WydrukInformacjiOTerminieWyplat extends WydrukObiektu implements Serializable {

    public class BrakSzablonuWydrukuInformacjiOTerminieWyplat extends Throwable {
    }

    /**
     * Opens a div whose inline CSS forces a page break after it; `DIV_ZAMKNIECIE` closes that div.
     */
    public static final String ZNACZNIK_NOWEJ_STRONY = "<div style='page-break-after: always'>";
    public static final String DIV_ZAMKNIECIE = "</div>";

    @Inject
    private PozycjeTytuluUpomnienia pozycjeTytuluUpomnienia;
    @Inject
    private WniosekDoKomornikaMapper wniosekDoKomornikaMapper;
    @Inject
    private SzablonWydrukuMapper szablonWydrukuMapper;
    @Inject
    private ParseWydruk parseWydruk;
    @Inject
    private WydrukWnioskuDoKomornikaMapper wydrukWnioskuDoKomornikaMapper;
    @Inject
    private DaneUzytkownikaMapper daneUzytkownikaMapper;

    /**
     * Both fields are written by `przygotujWydruk` before any page is rendered and are read by
     * `przygotujWydrukDlaPozycjiWOkresie`. That order must be kept, and the helper must not be
     * called on its own.
     */
    private WniosekDoKomornika wniosekDoKomornika;

    private SzablonWydruku szablonWydruku;

    /**
     * Loads the template first, so a missing template fails before any data query. It then
     * iterates every creditor id crossed with every benefit period of the application. A
     * combination that returns no amount positions produces no page.
     */
    synchronized String przygotujWydruk(final int idWnioskuDoKomornika) throws BrakSzablonuWydrukuInformacjiOTerminieWyplat {
        przygotujSzablonWydruku();
        wniosekDoKomornika = wniosekDoKomornikaMapper.znajdzPoId(idWnioskuDoKomornika);

        List<String> pozycjeWydruku = new ArrayList<>();
        for (int idWierzyciela : wniosekDoKomornika.getIdWierzycieli()) {
            for (OkresSwiadczeniowy okresSwiadczeniowy : wniosekDoKomornika.getOkresySwiadczeniowe()) {
                // The third argument is passed as null. The application's date is used for both
                // date arguments.
                List<PomocnikTytuluUpomnienia> pozycje = pozycjeTytuluUpomnienia.pobierzKwotyZadluzeniaDoTytuluUpomnieniaNaWydruk(
                        idWierzyciela,
                        wniosekDoKomornika.getIdDluznika(),
                        null,
                        wniosekDoKomornika.getData(),
                        okresSwiadczeniowy,
                        wniosekDoKomornika.getData()
                );
                if (!pozycje.isEmpty()) {
                    pozycjeWydruku.add(
                            przygotujWydrukDlaPozycjiWOkresie(okresSwiadczeniowy, pozycje)
                    );
                }
            }
        }
        return utworzWydrukZPozycji(pozycjeWydruku);
    }

    /**
     * Every page except the last is wrapped in the page-break div. With pages A, B and C the
     * result is the page-break div around A, then the same around B, then C bare. An empty list
     * gives an empty string, and a single page is never wrapped.
     */
    private String utworzWydrukZPozycji(List<String> pozycjeWydruku) {
        String wydruk = "";
        for (int i = 0; i < pozycjeWydruku.size(); i++) {
            boolean czyWstawicZnacznikNowejStrony = i < pozycjeWydruku.size() - 1;
            if (czyWstawicZnacznikNowejStrony) {
                wydruk += ZNACZNIK_NOWEJ_STRONY;
            }
            wydruk += pozycjeWydruku.get(i);
            if (czyWstawicZnacznikNowejStrony) {
                wydruk += DIV_ZAMKNIECIE;
            }
        }
        return wydruk;
    }

    /**
     * A missing template is reported through the custom throwable rather than as a later
     * `NullPointerException`.
     */
    private void przygotujSzablonWydruku() throws BrakSzablonuWydrukuInformacjiOTerminieWyplat {
        szablonWydruku = szablonWydrukuMapper.znajdzJedenSzablon(TypWzorca.INFORMACJA_O_TERMINIE_WYPLAT);
        if (szablonWydruku == null) {
            throw new BrakSzablonuWydrukuInformacjiOTerminieWyplat();
        }
    }

    /**
     * Decisions, entitled persons and applications are queried for all creditors of the
     * application but only for the one period of this page. The template body is parsed directly,
     * without the `HTML_TEMPLATE` wrapper the base class adds.
     */
    private String przygotujWydrukDlaPozycjiWOkresie(final OkresSwiadczeniowy okresSwiadczeniowy, final List<PomocnikTytuluUpomnienia> pozycje) {
        Map<String, Object> parametryWydruku = new HashMap<>();
        parametryWydruku.put("wniosek", wniosekDoKomornika);
        parametryWydruku.put("pozycje", pozycje);
        parametryWydruku.put("okresSwiadczeniowy", okresSwiadczeniowy);
        parametryWydruku.put("decyzje", wydrukWnioskuDoKomornikaMapper.pobierzDecyzje(
                wniosekDoKomornika.getIdWierzycieli(),
                Lists.newArrayList(okresSwiadczeniowy),
                wniosekDoKomornika.getIdDluznika()
        ));
        parametryWydruku.put("uprawnione", wydrukWnioskuDoKomornikaMapper.pobierzOsobyUprawnione(
                wniosekDoKomornika.getIdWierzycieli(),
                Lists.newArrayList(okresSwiadczeniowy),
                wniosekDoKomornika.getIdDluznika())
        );
        parametryWydruku.put("wnioski", wydrukWnioskuDoKomornikaMapper.pobierzWnioski(
                wniosekDoKomornika.getIdWierzycieli(),
                Lists.newArrayList(okresSwiadczeniowy),
                wniosekDoKomornika.getIdDluznika()
        ));
        parametryWydruku.put("ops", daneUzytkownikaMapper.pobierzDaneUzytkownika());

        return parseWydruk.parseFromString(szablonWydruku.getTrescZBlokamiFtl(), parametryWydruku);
    }

    /**
     * Not reachable through the overridden retrieval methods here, which never call it.
     */
    @Override
    int pobierzIdSzablonuWydruku(final int idObiektu) {
        throw new UnsupportedOperationException();
    }

    @Override
    @SneakyThrows
    WydrukowanyDokument pobierzWydrukZSzablonu(final Wydruk wydruk) {
        String tresc = przygotujWydruk(wydruk.getId());
        return new WydrukowanyDokument(tresc.getBytes(StandardCharsets.UTF_8), CONTENT_TYPE_HTML, false);
    }

    /**
     * Always renders the content first. A saved file for this print, if one exists, is returned
     * instead with the flag set to true. Otherwise the freshly rendered HTML is returned with the
     * flag false.
     */
    @Override
    @SneakyThrows
    WydrukowanyDokument pobierzWydruk(final Wydruk wydruk) {
        String tresc = przygotujWydruk(wydruk.getId());
        byte[] bytes = wczytajPlik(wydruk);
        if (bytes == null) {
            return new WydrukowanyDokument(tresc.getBytes(StandardCharsets.UTF_8), CONTENT_TYPE_HTML, false);
        }

        return new WydrukowanyDokument(bytes, CONTENT_TYPE_HTML, true);
    }

    @Override
    Map<String, Object> ustaw(final int idObiektu, final Map<String, Object> zmienne) {
        throw new UnsupportedOperationException();
    }
}
