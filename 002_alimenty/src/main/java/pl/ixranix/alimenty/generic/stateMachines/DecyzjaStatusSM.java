/*
 * Computes which decision statuses the logged-in worker may pick next, and derives the status a
 * signed decision reaches once enough time has passed since delivery. dajMozliwePrzejscia reads
 * the roles of the injected worker's group, so its answer depends on who is logged in.
 * dajStatusPoDacieDoreczenia is static and needs only the decision. Returned lists start with the
 * current status, or with PROJEKT for a new decision, followed by the allowed targets.
 */
package pl.ixranix.alimenty.generic.stateMachines;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import pl.ixranix.alimenty.generic.integracja.cdi.SecurityProducer;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.enums.StatusDecyzji;

@ApplicationScoped
public class DecyzjaStatusSM {

  /**
   * The logged-in worker, injected; the roles of its group, notably "status_U", unlock the
   * transitions that reopen a decision.
   */
  @Inject
  @SecurityProducer.Zalogowany
  private Pracownik pracownik;

  /**
   * Each branch either ends the search by throwing into the empty catch or falls through to the
   * return. A status matched by no branch yields a one-element list holding only itself.
   */
  public List<StatusDecyzji> dajMozliwePrzejscia(final StatusDecyzji status) {
    List<StatusDecyzji> rtnStatusyList = new ArrayList<>();
    List<String> role = pracownik.getGrupa().getRole();

    // wyjatki sluza tu jedynie do zakonczenia wyszukiwania przejsc
    try {
      if (status == null || status == StatusDecyzji.PROJEKT) { // dodawana jest decyzja
        // ustawiamy aktualny i wyszukujemy możliwe
        rtnStatusyList.add(StatusDecyzji.PROJEKT);
        rtnStatusyList.add(StatusDecyzji.ZATWIERDZONA);
        rtnStatusyList.add(StatusDecyzji.PODPISANA);
        throw new Exception("Aktualizowana decyzja jest dodawana lub dopiero po raz pierwszy nastepuje edycja");
      }
      // we wszystkich przypadkach dodajemy aktualny stan
      rtnStatusyList.add(status);

      if (StatusDecyzji.ANULOWANA.equals(status)) {
        throw new Exception("Aktualizowana decyzja jest anulowana");
      }

      // Without the "status_U" role a WYGASZONA decision gets only itself, since no later branch
      // matches it.
      if (StatusDecyzji.WYGASZONA.equals(status) && role.contains("status_U")) {
        rtnStatusyList.add(StatusDecyzji.PROJEKT);
        rtnStatusyList.add(StatusDecyzji.ZATWIERDZONA);
        rtnStatusyList.add(StatusDecyzji.PODPISANA);
        rtnStatusyList.add(StatusDecyzji.W_REALIZACJI);
      }
      
      if (status == StatusDecyzji.ZAMKNIETA_NIE_ZREALIZOWANA ||
        status == StatusDecyzji.UCHYLONA ||
        status == StatusDecyzji.ZREALIZOWANA ||
        status == StatusDecyzji.ZMIENIONA) 
      {
        // Example: UCHYLONA with "status_U" gives [UCHYLONA, W_REALIZACJI, PROJEKT]; without the
        // role it gives [UCHYLONA, PROJEKT].
        if (status == StatusDecyzji.UCHYLONA && role.contains("status_U")) {
          rtnStatusyList.add(StatusDecyzji.W_REALIZACJI);
        }
        rtnStatusyList.add(StatusDecyzji.PROJEKT);
      }
      
      // oczekuje na podpis
      if (status == StatusDecyzji.ZATWIERDZONA) {
        rtnStatusyList.add(StatusDecyzji.PODPISANA);
        rtnStatusyList.add(StatusDecyzji.ANULOWANA);        
        throw new Exception("Aktualizowana decyzja jest zatwierdzona i trzeba ja podpisac aby byla realizowana");
      }

      if (status == StatusDecyzji.PODPISANA || status == StatusDecyzji.UPRAWOMOCNIONA) {
        rtnStatusyList.add(StatusDecyzji.PROJEKT);
        rtnStatusyList.add(StatusDecyzji.ANULOWANA);
        throw new Exception("Aktualizowana decyzja jest podpisana, uprawomocniona i moze zostac juz tylko anulowana lub wygaszona");
      }

      if (status == StatusDecyzji.W_REALIZACJI) {
        rtnStatusyList.add(StatusDecyzji.PROJEKT);
        rtnStatusyList.add(StatusDecyzji.ZAWIESZONA_REALIZACJA);
        throw new Exception("Aktualizowana decyzja jest w realizacji i uzytkownik moze tylko ta realizacje zawiesic");
      }
      
      if (status == StatusDecyzji.ZAWIESZONA_REALIZACJA) {
        rtnStatusyList.add(StatusDecyzji.W_REALIZACJI);
        throw new Exception("Aktualizowana decyzja jest zawieszona w realizacji i uzytkownik moze odwiesic te realizacje");
      }

    } catch (Exception ex) {
    }

    return rtnStatusyList;
  }

  /**
   * Does not change the decision; it returns the status the decision should now have. Any status
   * other than PODPISANA, or a missing delivery date, is returned unchanged.
   */
  public static StatusDecyzji dajStatusPoDacieDoreczenia(Decyzja decyzja) {    
    if (decyzja == null) {
      throw new IllegalArgumentException("decyzja nie moze byc nullem");
    }
        
    if ( decyzja.getDataDoreczenia() != null && decyzja.getStatus() == StatusDecyzji.PODPISANA ) {      
      //odczytaj date doreczenia i sprawdz czy minely 2 tygodnie
      Calendar cal = Calendar.getInstance();
      Calendar dzisiaj = Calendar.getInstance();
      cal.setTime(decyzja.getDataDoreczenia());
      // Calendar.add carries over into the next year when needed, so a delivery late in December
      // still lands 14 days later.
      cal.add(Calendar.DAY_OF_YEAR, 14);

      //jesli od daty doreczenia minelo ponad 14 dni zmien status decyzji
      if (dzisiaj.compareTo(cal) > 0) {
        // The comparison includes time of day. If the decision was delivered on day 1 at noon, it
        // becomes UPRAWOMOCNIONA only after day 15 at noon; at exactly that instant the current
        // status is still returned.
        return StatusDecyzji.UPRAWOMOCNIONA;
      }
    }

    return decyzja.getStatus();
  }
}
