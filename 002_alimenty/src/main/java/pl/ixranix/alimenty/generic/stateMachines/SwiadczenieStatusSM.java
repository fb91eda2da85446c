/*
 * Gives the benefit statuses that may follow a given one, as immutable Guava lists with the
 * current status first, except that a missing status is treated as a new draft. It is a stateless
 * static lookup that checks no roles.
 */
package pl.ixranix.alimenty.generic.stateMachines;

import com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.Objects;

import pl.ixranix.alimenty.model.enums.StatusSwiadczenia;

public class SwiadczenieStatusSM {

  public static List<StatusSwiadczenia> dajMozliwePrzejscia(StatusSwiadczenia biezacyStatus) {

    // Null is handled here, before any ImmutableList.of(biezacyStatus) call; this matters because
    // Guava immutable lists reject null elements.
    if (biezacyStatus == null || StatusSwiadczenia.PROJEKT == biezacyStatus) {
      return ImmutableList.of(StatusSwiadczenia.PROJEKT, StatusSwiadczenia.ZATWIERDZONE, StatusSwiadczenia.PODPISANE);
    }

    // Closed or finished statuses allow no move, so the list holds only the current status.
    if (Objects.equals(StatusSwiadczenia.ZAMKNIETE_NIE_ZREALIZOWANE, biezacyStatus)
            || Objects.equals(StatusSwiadczenia.UCHYLONE, biezacyStatus)
            || Objects.equals(StatusSwiadczenia.ZREALIZOWANE, biezacyStatus)
            || Objects.equals(StatusSwiadczenia.ZREALIZOWANE_ZMIANA, biezacyStatus)
            || Objects.equals(StatusSwiadczenia.ZMIENIONE, biezacyStatus)
            || Objects.equals(StatusSwiadczenia.WYGASZONE, biezacyStatus)
            || Objects.equals(StatusSwiadczenia.ANULOWANE, biezacyStatus)) {
      return ImmutableList.of(biezacyStatus);
    }

    if (Objects.equals(StatusSwiadczenia.ZATWIERDZONE, biezacyStatus)) {
      return ImmutableList.of(biezacyStatus, StatusSwiadczenia.PODPISANE, StatusSwiadczenia.ZAWIESZONA_REALIZACJA);
    }

    if (Objects.equals(StatusSwiadczenia.PODPISANE, biezacyStatus)
            || Objects.equals(StatusSwiadczenia.UPRAWOMOCNIONE, biezacyStatus)
            || Objects.equals(StatusSwiadczenia.UPRAWOMOCNIONE_LST_WYPL, biezacyStatus)) {
      return ImmutableList.of(biezacyStatus, StatusSwiadczenia.ZAWIESZONA_REALIZACJA);
    }

    if (Objects.equals(StatusSwiadczenia.W_REALIZACJI, biezacyStatus)) {
      return ImmutableList.of(biezacyStatus, StatusSwiadczenia.ZAWIESZONA_REALIZACJA);
    }
    if (Objects.equals(StatusSwiadczenia.ZAWIESZONA_REALIZACJA, biezacyStatus)) {
      return ImmutableList.of(biezacyStatus, StatusSwiadczenia.W_REALIZACJI);
    }
    // Any status not named above also gets only itself.
    return ImmutableList.of(biezacyStatus);
  }
}
