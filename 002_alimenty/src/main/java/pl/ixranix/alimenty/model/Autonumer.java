/*
 * Holds a named counter, its format pattern and its current number, and renders that number as
 * text. Each getWartoscF variant puts the number in a map under key nr, adds the date under key
 * data when one is given, and passes the pattern and map to MyMessageFormat.format. None of these
 * methods changes wartosc.
 */
package pl.ixranix.alimenty.model;

import java.time.LocalDate;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import pl.ixranix.alimenty.generic.MyMessageFormat;
import pl.ixranix.alimenty.model.enums.StringHasValue;
import pl.ixranix.alimenty.utils.time.UtilDate;

/**
 * Autonumer o danej nazwie: format numeru i jego biezaca wartosc.
 */
@lombok.Data
public class Autonumer {

    public static final String AUTO = "${auto}";

    private Integer id;
    private Nazwa nazwa;
    private String format;


    private Integer wartosc;

    public String getWartoscF() {
        Map<String, Object> map = new HashMap<>();
        map.put("nr", getWartosc());
        return MyMessageFormat.format(getFormat(), map);
    }

    /**
     * Converts the LocalDate with UtilDate.from and delegates to the Date variant.
     */
    public String getWartoscF(LocalDate data) {
        return getWartoscF(UtilDate.from(data));
    }

    /**
     * Adds the date under key data, so the pattern can use it alongside nr.
     */
    public String getWartoscF(Date data) {
        Map<String, Object> map = new HashMap<>();
        map.put("nr", getWartosc());
        map.put("data", data);
        return MyMessageFormat.format(getFormat(), map);
    }

    /**
     * Writes nr into the caller's own map, replacing any earlier nr entry, so the map passed in is
     * changed.
     */
    public String getWartoscF(Map<String, Object> map) {
        map.put("nr", wartosc);
        return MyMessageFormat.format(getFormat(), map);
    }


    /**
     * Counter names. getValue gives each constant's camelCase key, e.g. DECYZJA_WS_DLUZNIKA gives
     * decyzjaWsDluznika.
     */
    public enum Nazwa implements StringHasValue {
        DECYZJA("decyzja"),
        DECYZJA_WS_DLUZNIKA("decyzjaWsDluznika"),
        DECYZJA_WS_NALEZNOSCI("decyzjaWsNaleznosci"),
        KARTOTEKA_DLUZNIKA("kartotekaDluznika"),
        KARTOTEKA_WIERZYCIELA("kartotekaWierzyciela"),
        KORESPONDENCJA("korespondencja"),
        LISTA_WYPLAT("listaWyplat"),
        ODWOLANIE_OD_DECYZJI("odwolanieOdDecyzji"),
        OSWIADCZENIE_MAJATKOWE("oswiadczenieMajatkowe"),
        POSTANOWIENIE_WS_DLUZNIKA("postanowienieWsDluznika"),
        TYTUL_WYKONAWCZY("tytulWykonawczy"),
        UPOMNIENIE("upomnienie"),
        WEZWANIE_NA_WYWIAD("wezwanieNaWywiad"),
        WNIOSEK("wniosek"),
        WNIOSEK_WS_DLUZNIKA("wniosekWsDluznika"),
        WYWIAD_ALIMENTACYJNY("wywiadAlimentacyjny");

        private final String nazwa;

        Nazwa(String nazwa) {
            this.nazwa = nazwa;
        }

        @Override
        public String getValue() {
            return nazwa;
        }
    }


}
