/*
 * Backs the wizard that adds a new alimony interview for the debtor in the inherited osoba field.
 * init fills the inherited interview, family, alimony, income and benefit fields. They start
 * empty, or are copied from the interview whose id arrives as podpowiedz. zapisz passes them, with
 * the chosen family members, to the service, then redirects to the debtor's interview list.
 */
package pl.ixranix.alimenty.dluznik.wywiadAlimentacyjny;

import static java.util.stream.Collectors.toList;
import static org.omnifaces.util.Messages.addFlashGlobalInfo;
import static org.omnifaces.util.Messages.addGlobalError;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;
import lombok.SneakyThrows;
import lombok.extern.log4j.Log4j2;

import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;
import org.primefaces.event.FlowEvent;

import pl.ixranix.alimenty.model.Alimenty;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.OsobaWywiadAlimentacyjny;
import pl.ixranix.alimenty.model.WywiadAlimentacyjny;

@Named
@ViewScoped
@Log4j2
public class DodawanieWywiaduController extends WywiadAlimentacyjnyController implements Serializable {
  
  private static final long serialVersionUID = 1L;

  @Inject
  @Param
  @Getter
  @Setter
  private Integer podpowiedz;
  
  @Getter
  @Setter
  private List<OsobaWywiadAlimentacyjny> wybraniCzlonkowieRodziny;

  @PostConstruct
  public void init() {
    wywiad();
    czlonkowieRodziny();
    alimenty();
    zrodlaDochodu();
    swiadczenia();
  }

  /**
   * Always accepts the requested step, so the wizard never blocks moving between steps.
   */
  public String onFlowProcess(FlowEvent event) {
    return event.getNewStep();
  }

  @Override
  public String zapisz() {
    wywiad.setIdDluznika(osoba.getId());
    try {
      wywiadAlimentacyjnyService.dodaj(wywiad, wybraniCzlonkowieRodziny, alimenty, zrodlaDochodu, swiadczenia);
      addFlashGlobalInfo("Wywiad został dodany");
      return "/jsf/dluznik/wywiadAlimentacyjny/listaWywiadow.xhtml?faces-redirect=true&amp;osoba=" + osoba.getId();
    } catch (Exception e) {
      log.error(e, e);
      addGlobalError("Wystąpił błąd przy dodawaniu wywiadu {0}", e.getMessage());
    }
    // Null keeps the user on the wizard with the error shown, because no redirect happens.
    return null;
  }
  
  // With a hint, the new interview starts as a copy of the given one
  @SneakyThrows
  private void wywiad() {
    if (podpowiedz != null) {
      wywiad = wywiadAlimentacyjnyDAO.znajdzPoId(podpowiedz).clone();
    } else {
      wywiad = new WywiadAlimentacyjny();
    }
    // A copy also gets the placeholder, so it does not keep the source's number.
    // WezwanieNaWywiadController treats this same value as a request for an automatic number.
    wywiad.setNumer("${auto}");
  }
  
  private void czlonkowieRodziny() {
    // Needs osoba to be set already and to have a current family link, because its family id
    // selects the members.
    List<Osoba> czlonkowieRodzinyDluznika = osobaDAO.listaCzlonkowRodziny(
      osoba.getAktualnaOsobaRodzina().getIdRodziny()
    );
    osobyWywiady = czlonkowieRodzinyDluznika.stream().map(this::osobaToOsobaWywiad).collect(toList());
    wybraniCzlonkowieRodziny = new ArrayList<>(osobyWywiady);
  }
  
  private OsobaWywiadAlimentacyjny osobaToOsobaWywiad(Osoba osoba) {
    OsobaWywiadAlimentacyjny osobaWywiad = new OsobaWywiadAlimentacyjny();
    osobaWywiad.setIdOsoby(osoba.getId());
    osobaWywiad.setOsoba(osoba);
    return osobaWywiad;
  }
  
  private void alimenty() {
    if (podpowiedz == null) {
      alimenty = new ArrayList<>();
      // A blank interview starts with one empty alimony entry to fill in. Income sources and
      // benefits start empty.
      alimenty.add(new Alimenty());
    } else {
      alimenty = alimentyZasadzoneMapper.listaAlimentowWgWywiadu(podpowiedz);
      // Copied rows lose their ids, so they are saved as new rows of the new interview and do not
      // stay tied to the source interview. Income and benefits below are treated the same way.
      alimenty.forEach(a -> a.setId(null));
    }
  }
  
  private void zrodlaDochodu() {
    if (podpowiedz == null) {
      zrodlaDochodu = new ArrayList<>();
    } else {
      zrodlaDochodu = dochodDAO.listaDochodowWywiad(podpowiedz);
      zrodlaDochodu.forEach(z -> z.setId(null));
    }
  }
  
  private void swiadczenia() {
    if (podpowiedz == null) {
      swiadczenia = new ArrayList<>();
    } else {
      swiadczenia = dluznikSwiadczenieDAO.listaSwiadczenWywiad(podpowiedz);
      swiadczenia.forEach(s -> s.setId(null));
    }
  }
}
