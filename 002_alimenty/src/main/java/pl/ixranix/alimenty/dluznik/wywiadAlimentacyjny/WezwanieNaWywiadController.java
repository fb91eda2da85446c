/*
 * Creates or updates a summons to an interview for the required debtor parameter. init uses the
 * summons passed as a parameter, or builds one with the placeholder number, the debtor and the
 * logged-in employee. For an unsaved summons it also computes a number to display. zapisz inserts
 * new summonses, first replacing the placeholder, or updates existing ones, then redirects.
 */
package pl.ixranix.alimenty.dluznik.wywiadAlimentacyjny;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.enterprise.inject.Model;
import javax.inject.Inject;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import org.omnifaces.cdi.Param;
import org.omnifaces.util.Faces;

import pl.ixranix.alimenty.generic.integracja.cdi.SecurityProducer.Zalogowany;
import pl.ixranix.alimenty.mapper.AutonumerMapper;
import pl.ixranix.alimenty.mapper.WezwanieNaWywiadMapper;
import pl.ixranix.alimenty.model.Autonumer;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.WezwanieNaWywiad;
import pl.ixranix.alimenty.utils.jsf.Messages;

@Model
@Log4j2
public class WezwanieNaWywiadController {

  /**
   * Placeholder meaning the number is to be drawn from the counter at save time.
   */
  private static final String AUTO = "${auto}";

  @Inject
  private WezwanieNaWywiadMapper wezwanieNaWywiadMapper;
  @Inject
  private AutonumerMapper autonumerMapper;
  @Inject
  private Messages messages;
  @Inject
  @Zalogowany
  private Pracownik pracownik;

  @Inject
  @Getter
  @Setter
  @Param(required = true, requiredMessage = "Dłużnik jest wymagany")
  private Osoba osoba;

  @Inject
  @Getter
  @Setter
  @Param
  private WezwanieNaWywiad wezwanie;

  @Getter
  private String proponowanyAutonumer;

  @PostConstruct
  public void init() {
    if (wezwanie == null) {
      wezwanie = new WezwanieNaWywiad();
      wezwanie.setNumer(AUTO);
      wezwanie.setDluznik(osoba);
      wezwanie.setPracownik(pracownik);
    }
    // Also true for a passed-in summons that has no id, so every unsaved summons gets a proposed
    // number.
    if (wezwanie.getId() == null) {
      ustawProponowanyNumer();
    }
  }

  public void zapisz() {
    try {
      if (wezwanie.getId() == null) {
        // Only new summonses get a number; an existing one is updated with whatever number it
        // holds.
        ustawAutonumer();
        wezwanieNaWywiadMapper.wstaw(wezwanie);
      } else {
        wezwanieNaWywiadMapper.aktualizuj(wezwanie);
      }
      messages.addFlashGlobalInfo("Wezwanie na wywiad zostało zapisane");
      Faces.redirect("jsf/dluznik/wywiadAlimentacyjny/listaWywiadow.xhtml?osoba=%s", osoba.getId());
    } catch (Exception e) {
      log.error(e);
      messages.addGlobalError("Błąd: {0}", e.getMessage());
    }
  }

  // Shows the number that would be assigned, without advancing the counter
  private void ustawProponowanyNumer() {
    // The counter is read here and read again at save time in ustawAutonumer, so the proposal and
    // the saved number come from two separate reads.
    Autonumer autonumer = autonumerMapper.znajdzPoNazwie(Autonumer.Nazwa.WEZWANIE_NA_WYWIAD);
    Map<String, Object> mapaAutonumer = mapaDoAutonumeru();
    proponowanyAutonumer = autonumer.getWartoscF(mapaAutonumer);
  }

  private void ustawAutonumer() {
    // A number the user typed replaces the placeholder and is kept as it is. Only an untouched
    // placeholder draws a number from the counter.
    if (AUTO.equals(wezwanie.getNumer())) {
      Autonumer autonumer = autonumerMapper.pobierzIZwieksz(Autonumer.Nazwa.WEZWANIE_NA_WYWIAD);
      Map<String, Object> mapaAutonumer = mapaDoAutonumeru();
      wezwanie.setNumer(autonumer.getWartoscF(mapaAutonumer));
    }
  }

  /**
   * Builds a new map on each call with the values for the number format: the current date under
   * "data" and the debtor's file number under "nrKartotekiD".
   */
  private Map<String, Object> mapaDoAutonumeru() {
    Map<String, Object> mapaAutonumer = new HashMap<>();
    mapaAutonumer.put("data", new Date(System.currentTimeMillis()));
    mapaAutonumer.put("nrKartotekiD", osoba.getNrKartoteki());
    return mapaAutonumer;
  }
}
