/*
 * Lists the statuses that may follow a given status code, as enum values in a new mutable list
 * with the current status first. A missing code or ZLOZONY offers ZLOZONY and ZAREJESTROWANY.
 * Otherwise the current status is followed by ANULOWANY, unless the status is already
 * PRZEKAZANY_DO_DECYZJI or ANULOWANY.
 */
package pl.ixranix.alimenty.generic.stateMachines;

import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.List;

import pl.ixranix.alimenty.model.enums.StatusWnioskuWsDluznika;

public class WniosekWsDluznikaStatusSM {

  public static List<StatusWnioskuWsDluznika> dajMozliwePrzejscia(final String biezacyStatusKod) {
    List<StatusWnioskuWsDluznika> rtnStatusyList = new ArrayList<>();

    try {
      if (Strings.isNullOrEmpty(biezacyStatusKod) || biezacyStatusKod.matches(StatusWnioskuWsDluznika.ZLOZONY.getValue())) { // dodawany jest wniosek
        // ustawiamy aktualny i wyszukujemy możliwe
        rtnStatusyList.add(StatusWnioskuWsDluznika.ZLOZONY);
        rtnStatusyList.add(StatusWnioskuWsDluznika.ZAREJESTROWANY);
        throw new Exception("Aktualizowany wniosek jest dodawany lub dopiero po raz pierwszy nastepuje edycja");
      }
      
      rtnStatusyList.add(StatusWnioskuWsDluznika.znajdzPoKodzie(biezacyStatusKod));
            
      // The two codes are joined with "|" into one regular expression, so either one ends the
      // search with only the current status.
      if (biezacyStatusKod.matches(StatusWnioskuWsDluznika.PRZEKAZANY_DO_DECYZJI.getValue()
        + "|" + StatusWnioskuWsDluznika.ANULOWANY.getValue())) {
        throw new Exception("Aktualizowany wniosek jest przekazany do decyzji");
      }
      
      rtnStatusyList.add(StatusWnioskuWsDluznika.ANULOWANY);

    } catch (Exception ex) {
      
    }

    return rtnStatusyList;
  }
}
