/*
 * Backs the page that edits the printed header and footer template for one payment method, picked
 * by the sposobWyplaty request parameter. init loads the template row and the global and user-data
 * print variables from the database, builds the payment-list variables in memory, and reads the
 * dictionary of payment-method codes. zapisz writes the edited template back and then sends the
 * user to the template list.
 */
package pl.ixranix.alimenty.system;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.dao.NaglowekStopkaDAO;
import pl.ixranix.alimenty.dao.ZmienneWydrukuDAO;
import pl.ixranix.alimenty.model.NaglowekStopka;
import pl.ixranix.alimenty.model.ZmienneWydruku;
import pl.ixranix.alimenty.model.enums.TypWzorcaZmienne;
import pl.ixranix.alimenty.utils.SlownikUtils;

@Named
@ViewScoped
@Log4j2
public class SzablonWydrukuListyWyplatController implements Serializable {

  private static final long serialVersionUID = 1L;

  @Inject
  private NaglowekStopkaDAO naglowekStopkaDAO;

  @Inject
  private ZmienneWydrukuDAO zmienneWydrukuDAO;

  @Inject
  private SlownikUtils slownikUtils;

  /**
   * Filled from the request parameter before init runs, so init can use it as the key for the
   * template lookup.
   */
  @Inject
  @Param
  @Getter
  @Setter
  private String sposobWyplaty;

  @Getter
  @Setter
  private NaglowekStopka szablonWydruku;

  @Getter
  private List<ZmienneWydruku> zmienneGlobalne;

  @Getter
  private List<ZmienneWydruku> zmienneDaneUzytkownika;

  @Getter
  private List<ZmienneWydruku> zmienneListyWyplat;

  @Getter
  private Map<String, String> mapaSposobowWyplaty;

  @PostConstruct
  public void init() {
    szablonWydruku = naglowekStopkaDAO.znajdz(sposobWyplaty);
    zmienneGlobalne = zmienneWydrukuDAO.znajdzPoTypie(TypWzorcaZmienne.ZMIENNE_GLOBALNE.getValue());
    zmienneDaneUzytkownika = zmienneWydrukuDAO.znajdzPoTypie(TypWzorcaZmienne.DANE_UZYTKOWNIKA.getValue());
    // The payment-list variables are not read from the database but built fresh for every view, so
    // adding one means editing zmienneListyWyplat.
    zmienneListyWyplat = zmienneListyWyplat();
    mapaSposobowWyplaty = slownikUtils.mapaSlow("KOD_SPOSOBU_WYPLATY");
  }

  /**
   * Save errors are logged and not propagated. Either way a flash message is queued, because the
   * returned outcome is a redirect and a plain message would be lost with the first request.
   */
  public String zapisz() {
    try {
      naglowekStopkaDAO.aktualizuj(szablonWydruku);
      Messages.addFlashGlobalInfo("Szablon wydruku został zapisany");
    } catch (Exception e) {
      log.error(e, e);
      Messages.addFlashGlobalError("Wystąpił błąd przy zapisie szablonu wydruku listy wypłat");
    }
    return "/jsf/system/szablonyWydruku/listaSzablonowWydrukuListyWyplat.xhtml?faces-redirect=true";
  }

  private List<ZmienneWydruku> zmienneListyWyplat() {
    List<ZmienneWydruku> zmienneListyWyplat = new ArrayList<>();

    zmienneListyWyplat.add(zmiennaWydruku("${lista.nrListy}", "Numer listy"));
    zmienneListyWyplat.add(zmiennaWydruku("${lista.dataRealizacji}", "Data realizacji listy"));
    zmienneListyWyplat.add(zmiennaWydruku("${lista.dataUtworzenia}", "Data utoworzenia listy"));
    // This entry and the month entry below index a map by the list's code, so the print shows a
    // label rather than the raw code.
    zmienneListyWyplat.add(zmiennaWydruku("${sposobyWyplaty[lista.sposobWyplaty]}", "Sposób wypłaty"));
    zmienneListyWyplat.add(zmiennaWydruku("${miesiace[lista.miesiacListy]}", "Miesiąc listy"));
    zmienneListyWyplat.add(zmiennaWydruku("${lista.rokListy}", "Rok listy"));
    zmienneListyWyplat.add(zmiennaWydruku("${liste_stworzyl}", "Imię i nazwisko osoby, która stworzyła listę"));

    return zmienneListyWyplat;
  }

  /**
   * Builds a display-only variable with only its name and description set; every other field of
   * ZmienneWydruku keeps its default.
   */
  private ZmienneWydruku zmiennaWydruku(final String nazwa, final String opis) {
    ZmienneWydruku zmienna = new ZmienneWydruku();
    zmienna.setNazwa(nazwa);
    zmienna.setOpis(opis);
    return zmienna;
  }
}
