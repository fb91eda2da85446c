/*
 * Static helpers for lookup maps: month numbers as strings to Polish month names, a list of Slowo
 * items to a code-to-text map, and the reverse lookup of every key holding a given value in an
 * Integer map.
 */
package pl.ixranix.alimenty.utils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import pl.ixranix.alimenty.model.Slowo;

public class MapUtils {

  public static Map<String, String> buildMiesiaceMap() {
    Map<String, String> mapa = new LinkedHashMap<String, String>();
    mapa.put("1", "Styczeń");
    mapa.put("2", "Luty");
    mapa.put("3", "Marzec");
    mapa.put("4", "Kwiecień");
    mapa.put("5", "Maj");
    mapa.put("6", "Czerwiec");
    mapa.put("7", "Lipiec");
    mapa.put("8", "Sierpień");
    mapa.put("9", "Wrzesień");
    mapa.put("10", "Październik");
    mapa.put("11", "Listopad");
    mapa.put("12", "Grudzień");
    return mapa;
  }

  public static Map<String, String> buildMiesiaceWydrukMap() {
    // Starts from the twelve unpadded keys and adds zero-padded "01" to "09", so "3" and "03" both
    // give Marzec; iteration order is 1 to 12, then 01 to 09.
    Map<String, String> mapa = buildMiesiaceMap();
    mapa.put("01", "Styczeń");
    mapa.put("02", "Luty");
    mapa.put("03", "Marzec");
    mapa.put("04", "Kwiecień");
    mapa.put("05", "Maj");
    mapa.put("06", "Czerwiec");
    mapa.put("07", "Lipiec");
    mapa.put("08", "Sierpień");
    mapa.put("09", "Wrzesień");
    return mapa;
  }

  public static Map<String, String> zmienListeSlowNaMapeSlow(List<Slowo> listaSlow) {
    Map<String, String> mapa = new HashMap<>();
    for (Slowo slowo : listaSlow) {
      // If two Slowo share a code, the later one's text wins.
      mapa.put(slowo.getKod(), slowo.getTekst());
    }
    return mapa;
  }

  public static Set<Integer> getKeySetByValue(Map<Integer, Integer> mapa, Integer value) {
    try {
      if (mapa == null) {
        return null;
      }
      Set<Integer> doZwrotu = new HashSet<>();
      for (Integer tmpInt : mapa.keySet()) {
        // Unboxing throws on a null value argument or a null map value; the catch turns that into
        // a null result, the same as for a null map.
        if (mapa.get(tmpInt) == value.intValue()) {
          doZwrotu.add(tmpInt);
        }
      }
      return doZwrotu;
    } catch (Exception e) {
      return null;
    }
  }

}
