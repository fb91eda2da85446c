/*
 * Application-scoped CDI helper for enforcement titles: it finds a title's stored XML file and
 * unmarshals it with JAXB, derives date bounds, a total and a period label from section E items,
 * and gathers reminder items from the service for each creditor on the debtor's decision. The
 * period label reuses the earliest and latest period-date methods.
 */
package pl.ixranix.alimenty.utils.windykacja;

import com.google.common.collect.Collections2;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.xml.bind.JAXB;

import lombok.NonNull;
import lombok.SneakyThrows;

import org.joda.time.LocalDate;

import pl.ixranix.alimenty.action.windykacja.predicates.PomocnikTytUpomnieniaKwotaNieZeroGuava;
import pl.ixranix.alimenty.dao.DecyzjaWsDluznikaDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.model.tytulWykonawczy.TytulWykonawczy;
import pl.ixranix.alimenty.service.PozycjeTytuluUpomnienia;
import pl.ixranix.alimenty.utils.FileUtils;
import pl.ixranix.tytulwykonawczy.schema.t20140520.DzialE;
import pl.ixranix.tytulwykonawczy.schema.t20140520.ElementE;

@ApplicationScoped
public class TW1Utils {

    @Inject
    private DecyzjaWsDluznikaDAO decyzjaWsDluznikaDAO;
    @Inject
    private FileUtils fileUtils;
    @Inject
    private PozycjeTytuluUpomnienia pozycjeTytuluUpomnienia;

    /**
     * The file name stored with the title is turned into a full path by FileUtils.
     */
    public File pobierzPlikTytulu(TytulWykonawczy tytulZBazy) {
        return new File(fileUtils.getTytulyWykonawczeFilePath(tytulZBazy.getNazwaPliku()));
    }

    /**
     * The schema class shares its simple name with the entity, hence the qualified name;
     * JAXB.unmarshal reports read or binding failures as an unchecked DataBindingException.
     */
    public pl.ixranix.tytulwykonawczy.schema.t20140520.TytulWykonawczy pobierzTytul(TytulWykonawczy tytulZBazy) {
        return JAXB.unmarshal(pobierzPlikTytulu(tytulZBazy), pl.ixranix.tytulwykonawczy.schema.t20140520.TytulWykonawczy.class);
    }

    /**
     * Takes the earliest interest start among items that have one and steps back a day, since
     * interest runs from the day after payment: starts of 11 March and 11 February give 10
     * February. Returns null when no item has a date, including an empty section.
     */
    public LocalDate pobierzNajwczesniejszaDateWyplaty(@NonNull DzialE dzialE) {
        LocalDate poczatekOkresu = null;
        for (ElementE pozycja : dzialE.getElementE()) {
            if (pozycja.getDataOdKtorejNaliczaSieOdsetki() == null) {
                continue;
            }
            if (poczatekOkresu == null) {
                poczatekOkresu = pozycja.getDataOdKtorejNaliczaSieOdsetki();
            } else if (poczatekOkresu.isAfter(pozycja.getDataOdKtorejNaliczaSieOdsetki())) {
                poczatekOkresu = pozycja.getDataOdKtorejNaliczaSieOdsetki();
            }
        }
        if (poczatekOkresu != null) {
            return poczatekOkresu.minusDays(1);
        }
        return null;
    }

    /**
     * Mirror of the earliest-date method: starts of 11 February and 11 March give 10 March, and
     * null when no item has a date.
     */
    public LocalDate pobierzNajpozniejszaDateWyplaty(@NonNull DzialE dzialE) {
        LocalDate koniecOkresu = null;
        for (ElementE pozycja : dzialE.getElementE()) {
            if (pozycja.getDataOdKtorejNaliczaSieOdsetki() == null) {
                continue;
            }
            if (koniecOkresu == null) {
                koniecOkresu = pozycja.getDataOdKtorejNaliczaSieOdsetki();
            } else if (koniecOkresu.isBefore(pozycja.getDataOdKtorejNaliczaSieOdsetki())) {
                koniecOkresu = pozycja.getDataOdKtorejNaliczaSieOdsetki();
            }
        }
        if (koniecOkresu != null) {
            return koniecOkresu.minusDays(1);
        }
        return null;
    }

    /**
     * Unlike the payment-date methods, no item is skipped; the first item seeds the minimum, and
     * an empty section returns null.
     */
    public LocalDate pobierzNajwczesniejszaDate(@NonNull DzialE dzialE) {
        LocalDate poczatekOkresu = null;
        for (ElementE pozycja : dzialE.getElementE()) {
            if (poczatekOkresu == null) {
                poczatekOkresu = pozycja.getDataOkresNaleznosciOdDnia();
            } else if (poczatekOkresu.isAfter(pozycja.getDataOkresNaleznosciOdDnia())) {
                poczatekOkresu = pozycja.getDataOkresNaleznosciOdDnia();
            }
        }
        return poczatekOkresu;
    }

    /**
     * Latest period end, seeded by the first item; null for an empty section.
     */
    public LocalDate pobierzNajpozniejszaDate(@NonNull DzialE dzialE) {
        LocalDate koniecOkresu = null;
        for (ElementE pozycja : dzialE.getElementE()) {
            if (koniecOkresu == null) {
                koniecOkresu = pozycja.getDataOkresNaleznosciDoDnia();
            } else if (koniecOkresu.isBefore(pozycja.getDataOkresNaleznosciDoDnia())) {
                koniecOkresu = pozycja.getDataOkresNaleznosciDoDnia();
            }
        }
        return koniecOkresu;
    }

    /**
     * Amounts are added as BigDecimal and rounded once at the end to two places HALF_UP: 120.456
     * and 30 give 150.46, and an empty section gives 0.00.
     */
    public BigDecimal sumaPozycjiDzialuE(@NonNull DzialE dzialE) {
        BigDecimal sumaPozycji = new BigDecimal(0);
        for (ElementE pozycja : dzialE.getElementE()) {
            sumaPozycji = sumaPozycji.add(new BigDecimal(pozycja.getKwotaNaleznosciPienieznej()));
        }
        return sumaPozycji.setScale(2, RoundingMode.HALF_UP);
    }

    /**
     * Months of the earliest start and latest end, e.g. "2013.01 ~ 2013.12"; an empty string when
     * either bound is missing, as for an empty section.
     */
    public String pobierzOkresNaleznosciZDzialuE(@NonNull DzialE dzialE) {
        LocalDate poczatekOkresu = pobierzNajwczesniejszaDate(dzialE);
        LocalDate koniecOkresu = pobierzNajpozniejszaDate(dzialE);
        if (poczatekOkresu != null && koniecOkresu != null) {
            return poczatekOkresu.toString("yyyy.MM") + " ~ " + koniecOkresu.toString("yyyy.MM");
        }
        return "";
    }

    @SneakyThrows
    public List<PomocnikTytuluUpomnienia> pobierzPozycjeDoTytuluNaPodstawieDluguDluznika(@NonNull TytulWykonawczy tytul, @NonNull Date naDzien) {
        List<PomocnikTytuluUpomnienia> listaPozycji = new ArrayList<PomocnikTytuluUpomnienia>();
        for (Integer wierzycielId : getListaIdWierzycieliNaDecyzji(tytul)) {
            listaPozycji.addAll(Collections2.filter(
                pozycjeTytuluUpomnienia.pobierzKwotyZadluzeniaDoTytuluUpomnienia(
                    wierzycielId, tytul.getIdDluznika(), 
                    null, naDzien, 
                    tytul.getOkresSwiadczeniowy(), naDzien)
                , new PomocnikTytUpomnieniaKwotaNieZeroGuava()
            ));
        }
        return listaPozycji;
    }    
    
    /**
     * Wyszukuje wierzycieli z decyzji WS dłużnika, na podstawie której wystawiono tytuł.
     * @param tytulWykonawczy
     * @return lista identyfikatorów wierzycieli
     * @throws DAOException 
     */
    public List<Integer> getListaIdWierzycieliNaDecyzji(TytulWykonawczy tytulWykonawczy) throws DAOException {
        return decyzjaWsDluznikaDAO.listaWierzycieli(tytulWykonawczy.getIdDecyzjiWsDluznika());
    }
}
