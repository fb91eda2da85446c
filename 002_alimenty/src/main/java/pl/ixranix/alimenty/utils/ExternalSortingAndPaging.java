package pl.ixranix.alimenty.utils;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.displaytag.util.ParamEncoder;

import pl.ixranix.alimenty.generic.AlimentyContext;
import pl.ixranix.alimenty.model.DaneUzytkownika;

/**
 * Reads displaytag paging and sorting parameters from the request into values for a query. paging
 * must run before getPominPierwszych, or strona and ileRekordow are null.
 */
public class ExternalSortingAndPaging {

    private static final Logger log = Logger.getLogger(ExternalSortingAndPaging.class);

    private Integer ileRekordow;
    private Integer pominPierwszych;
    private String poleSort;
    private String porzadekSort;
    private Integer strona;
    private Integer poprzednia;

    /**
     * Podstawowa metoda oblicza naiwniej mozliwe sortowanie i stronnicowanie w
     * tabeli html. Progam pobiera z requestu informacje o numerze strony i ile
     * pozycji ma pokazać na jednej stronie.
     *
     * @param idTabeli
     */
    public void paging(String idTabeli, String sortByField, AlimentyContext context) {

        /* wyciagamy numer poprzedniej strony */
        try {
            // A missing or non-numeric value makes parseInt throw, which falls back to 1.
            poprzednia = Integer.parseInt(context.getRequestParameter("poprzednia"));
        } catch (Exception e) {
            poprzednia = 1;
        }

        /* numer bierzacej strony */
        try {
            // ParamEncoder builds the displaytag parameter name for this table id, so each table
            // on a page reads its own values.
            strona = Integer.parseInt(context.getRequestParameter(new ParamEncoder(idTabeli).encodeParameterName("p")));
        } catch (Exception e) {
            strona = 1;
        }
        /* sprawdz czy zostala podana */
        try {
            poleSort = context.getRequestParameter(new ParamEncoder(idTabeli).encodeParameterName("s"));
            // With the two-argument overload, sortByField is null, so poleSort stays null when the
            // request has no sort field.
            if (poleSort == null) {
                poleSort = sortByField;
            }
        } catch (Exception e) {
            log.warn("pole sortowania nie zdefiniowane");
        }

        /* sprawdz porzadek sortowania */
        try {
            Integer porzSort = Integer.parseInt(context.getRequestParameter(new ParamEncoder(idTabeli).encodeParameterName("o")));
            // Only 1 selects DESC; any other number selects ASC.
            if (porzSort == 1) {
                porzadekSort = "DESC";
            } else {
                porzadekSort = "ASC";
            }
        } catch (Exception e) {
            // With no usable order parameter, an order already set on this object is kept. ASC is
            // used only when none was set.
            if (StringUtils.isEmpty(porzadekSort)) {
                porzadekSort = "ASC";
            }
        }

        /* przypisujemy ile wierszy na stronie wyswietlac */
        DaneUzytkownika dane = (DaneUzytkownika) context.getContextAttribute("daneUzytkownika");
        /* wartosc z danych uzytkownika */
        this.ileRekordow = dane.getLiczbaWierszyNaStronie();

    }

    /**
     * Metoda obluguje sortowanie i stronnicowanie dla budowanych zestwaien
     * warstwowo
     *
     * @param idTabeli
     * @param context
     */
    public void paging(String idTabeli, AlimentyContext context) {
        // Passes no default sort field, so sorting happens only when the request names a field.
        paging(idTabeli, null, context);
    }

    /**
     * Metoda oblicza naiwniej mozliwe sortowanie i stronnicowanie w tabeli
     * html. Progam pobiera z requestu informacje o numerze strony i ile pozycji
     * ma pokazać na jednej stronie.
     *
     * @param idTabeli
     */
    public void paging(String idTabeli, String sortByField, AlimentyContext context, String sortOrder) {

        /* numer bierzacej strony */
        try {
            strona = Integer.parseInt(context.getRequestParameter(new ParamEncoder(idTabeli).encodeParameterName("p")));
        } catch (Exception e) {
            strona = 1;
        }
        /* sprawdz czy zostala podana */
        try {
            poleSort = context.getRequestParameter(new ParamEncoder(idTabeli).encodeParameterName("s"));
            if (poleSort == null) {
                poleSort = sortByField;
            }
        } catch (Exception e) {
            log.warn("pole sortowania nie zdefiniowane");
        }

        /* sprawdz porzadek sortowania */
        try {
            Integer porzSort = Integer.parseInt(context.getRequestParameter(new ParamEncoder(idTabeli).encodeParameterName("o")));
            if (porzSort == 1) {
                porzadekSort = "DESC";
            } else {
                porzadekSort = "ASC";
            }
        } catch (Exception e) {
            // With no usable order parameter, the caller's sortOrder is used as given, including
            // null.
            porzadekSort = sortOrder;
        }

        /* przypisujemy ile wierszy na stronie wyswietlac */
        DaneUzytkownika dane = (DaneUzytkownika) context.getContextAttribute("daneUzytkownika");
        /* wartosc z danych uzytkownika */
        this.ileRekordow = dane.getLiczbaWierszyNaStronie();

    }

    public Integer getIleRekordow() {
        return ileRekordow;
    }

    public void setIleRekordow(Integer ileRekordow) {
        this.ileRekordow = ileRekordow;
    }

    public Integer getPominPierwszych() {
        // Row offset for the current page, e.g. page 3 with 20 rows per page skips 40 rows.
        pominPierwszych = ((strona - 1) * ileRekordow);
        return pominPierwszych;
    }

    public void setPominPierwszych(Integer pominPierwszych) {
        this.pominPierwszych = pominPierwszych;
    }

    public String getPoleSort() {
        return poleSort;
    }

    public void setPoleSort(String poleSort) {
        this.poleSort = poleSort;
    }

    public String getPorzadekSort() {
        return porzadekSort;
    }

    public void setPorzadekSort(String porzadekSort) {
        this.porzadekSort = porzadekSort;
    }

    public Integer getPoprzednia() {
        return poprzednia;
    }

    public Integer getStr() {
        return strona;
    }

    public void setStr(Integer str) {
        this.strona = str;
    }

}
