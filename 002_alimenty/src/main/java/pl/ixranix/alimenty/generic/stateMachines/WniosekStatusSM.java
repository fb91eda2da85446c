/*
 * Lists the application statuses the logged-in worker may choose next, given the current status
 * code. Statuses are returned as dictionary words, looked up by code in the KOD_STATUSU_WNIOSKU
 * dictionary through the injected SlownikUtils. The roles of the worker's group decide whether a
 * closed application may be reopened. Apart from the initial case, the current status always comes
 * first in the list.
 */
package pl.ixranix.alimenty.generic.stateMachines;

import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import pl.ixranix.alimenty.generic.integracja.cdi.SecurityProducer;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.Slowo;
import pl.ixranix.alimenty.model.enums.StatusWniosku;
import pl.ixranix.alimenty.utils.SlownikUtils;

@ApplicationScoped
public class WniosekStatusSM {

  @Inject
  private SlownikUtils slownikUtils;

  @Inject
  @SecurityProducer.Zalogowany
  private Pracownik pracownik;

  public List<Slowo> dajMozliwePrzejscia(final String biezacyStatusKod) {
    List<Slowo> rtnStatusyList = new ArrayList<>();
    final Map<String, Slowo> mapaMozliwychStanow = slownikUtils.mapaSlowAsSlowo("KOD_STATUSU_WNIOSKU");
    List<String> role = pracownik.getGrupa().getRole();

    // wyjatki sluza tu jedynie do zakonczenia wyszukiwania przejsc
    try {
      // This comparison uses matches, so the status value is applied as a regular expression
      // against the whole code.
      if (Strings.isNullOrEmpty(biezacyStatusKod) || biezacyStatusKod.matches(StatusWniosku.ZLOZONY.getValue())) { // dodawany jest wniosek
        // ustawiamy aktualny i wyszukujemy możliwe
        rtnStatusyList.add(mapaMozliwychStanow.get(StatusWniosku.ZLOZONY.getValue()));
        rtnStatusyList.add(mapaMozliwychStanow.get(StatusWniosku.ZAREJESTEROWANY_DO_UZUPELNIENIA_DANYCH.getValue()));
        rtnStatusyList.add(mapaMozliwychStanow.get(StatusWniosku.ZAREJESTEROWANY_DO_UZUPELNIENIA_REJESTRACJI.getValue()));
        rtnStatusyList.add(mapaMozliwychStanow.get(StatusWniosku.ZAREJESTROWANY.getValue()));
        rtnStatusyList.add(mapaMozliwychStanow.get(StatusWniosku.PRZEKAZANY_DO_DECYZJI.getValue()));
        rtnStatusyList.add(mapaMozliwychStanow.get(StatusWniosku.ZAMKNIETY_BEZ_ROZPATRZENIA.getValue()));
        // This exact check separates an existing ZLOZONY application, which may also be cancelled,
        // from an empty code for a new one, which is offered the six statuses without ANULOWANY.
        if (biezacyStatusKod.equals(StatusWniosku.ZLOZONY.getValue())) {
          rtnStatusyList.add(mapaMozliwychStanow.get(StatusWniosku.ANULOWANY.getValue()));
        }
        throw new Exception("Aktualizowany wniosek jest dodawany lub dopiero po raz pierwszy nastepuje edycja");
      }
      // we wszystkich przypadkach dodajemy aktualny stan
      rtnStatusyList.add(mapaMozliwychStanow.get(biezacyStatusKod));

      if (StatusWniosku.ANULOWANY.getValue().equals(biezacyStatusKod)) {
        throw new Exception("Aktualizowany wniosek ma status anulowany");
      }
      // A closed application can be reopened into one of four earlier statuses only by a worker
      // with the "status_U" role; other workers get just the current status.
      if (StatusWniosku.ZAMKNIETY_BEZ_ROZPATRZENIA.getValue().equals(biezacyStatusKod)) {
        if (role.contains("status_U")) {
          rtnStatusyList.add(mapaMozliwychStanow.get(StatusWniosku.ZLOZONY.getValue()));
        rtnStatusyList.add(mapaMozliwychStanow.get(StatusWniosku.ZAREJESTEROWANY_DO_UZUPELNIENIA_DANYCH.getValue()));
        rtnStatusyList.add(mapaMozliwychStanow.get(StatusWniosku.ZAREJESTEROWANY_DO_UZUPELNIENIA_REJESTRACJI.getValue()));
        rtnStatusyList.add(mapaMozliwychStanow.get(StatusWniosku.ZAREJESTROWANY.getValue()));
        }
        throw new Exception("Aktualizowany wniosek ma status zamkniety bez rozpatrzenia");
      }
      // Unlike the other branches, this one does not throw, so the remaining checks are still
      // evaluated. The result is [PRZEKAZANY_DO_DECYZJI, ZLOZONY] when no later pattern matches.
      if (biezacyStatusKod.matches(StatusWniosku.PRZEKAZANY_DO_DECYZJI.getValue())) {
        rtnStatusyList.add(mapaMozliwychStanow.get(StatusWniosku.ZLOZONY.getValue()));
      }
      if (biezacyStatusKod.matches(StatusWniosku.ZAREJESTROWANY.getValue())) {
        rtnStatusyList.add(mapaMozliwychStanow.get(StatusWniosku.ZLOZONY.getValue()));
        rtnStatusyList.add(mapaMozliwychStanow.get(StatusWniosku.ANULOWANY.getValue()));
        rtnStatusyList.add(mapaMozliwychStanow.get(StatusWniosku.ZAMKNIETY_BEZ_ROZPATRZENIA.getValue()));
        throw new Exception("Aktualizowany wniosek ma status zarejestrowany");
      }
      if (biezacyStatusKod.matches(StatusWniosku.ZAREJESTEROWANY_DO_UZUPELNIENIA_REJESTRACJI.getValue())) {
        rtnStatusyList.add(mapaMozliwychStanow.get(StatusWniosku.ZLOZONY.getValue()));
        rtnStatusyList.add(mapaMozliwychStanow.get(StatusWniosku.ZAREJESTROWANY.getValue()));
        rtnStatusyList.add(mapaMozliwychStanow.get(StatusWniosku.ANULOWANY.getValue()));
        rtnStatusyList.add(mapaMozliwychStanow.get(StatusWniosku.ZAMKNIETY_BEZ_ROZPATRZENIA.getValue()));
        throw new Exception("Aktualizowany wniosek ma status do uzupelnienia rejestracji");
      }
      // Example: a ZAREJESTEROWANY_DO_UZUPELNIENIA_DANYCH code yields six entries: itself, then
      // ZAMKNIETY_BEZ_ROZPATRZENIA, ZAREJESTEROWANY_DO_UZUPELNIENIA_REJESTRACJI, ZAREJESTROWANY,
      // ANULOWANY and PRZEKAZANY_DO_DECYZJI.
      if (biezacyStatusKod.matches(StatusWniosku.ZAREJESTEROWANY_DO_UZUPELNIENIA_DANYCH.getValue())) {
        rtnStatusyList.add(mapaMozliwychStanow.get(StatusWniosku.ZAMKNIETY_BEZ_ROZPATRZENIA.getValue()));
        rtnStatusyList.add(mapaMozliwychStanow.get(StatusWniosku.ZAREJESTEROWANY_DO_UZUPELNIENIA_REJESTRACJI.getValue()));
        rtnStatusyList.add(mapaMozliwychStanow.get(StatusWniosku.ZAREJESTROWANY.getValue()));
        rtnStatusyList.add(mapaMozliwychStanow.get(StatusWniosku.ANULOWANY.getValue()));
        rtnStatusyList.add(mapaMozliwychStanow.get(StatusWniosku.PRZEKAZANY_DO_DECYZJI.getValue()));
        throw new Exception("Aktualizowany wniosek ma status do uzupelnienia rejestracji");
      }
    } catch (Exception ex) {
    }

    // A code matched by no branch returns a one-element list holding only its own dictionary word.
    return rtnStatusyList;
  }
}
