/*
 * Backs editing of an existing alimony interview. init loads the debtor and all interview-linked
 * lists by the interview's id. zapisz hands them back to the service. A single person can be taken
 * out of the interview at once.
 */
package pl.ixranix.alimenty.dluznik.wywiadAlimentacyjny;

import static org.omnifaces.util.Messages.addFlashGlobalInfo;
import static org.omnifaces.util.Messages.addGlobalError;

import java.io.Serializable;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.extern.log4j.Log4j2;

import org.omnifaces.cdi.ViewScoped;

import pl.ixranix.alimenty.dao.OsobaWywiadAlimentacyjnyDAO;
import pl.ixranix.alimenty.model.OsobaWywiadAlimentacyjny;

@Named
@ViewScoped
@Log4j2
public class EdycjaWywiaduController extends WywiadAlimentacyjnyController implements Serializable {

  private static final long serialVersionUID = 1L;
    
  @Inject
  private OsobaWywiadAlimentacyjnyDAO osobaWywiadAlimentacyjnyDAO;

  @PostConstruct
  public void init() {
    // Needs the inherited wywiad to be set before this runs. The debtor is looked up from the
    // interview's debtor id, not passed separately.
    osoba = osobaDAO.znajdzPoId(wywiad.getIdDluznika());
    osobyWywiady = osobaWywiadAlimentacyjnyDAO.znajdzOsobyWWywiadzie(wywiad.getId());
    alimenty = alimentyZasadzoneMapper.listaAlimentowWgWywiadu(wywiad.getId());
    zrodlaDochodu = dochodDAO.listaDochodowWywiad(wywiad.getId());
    swiadczenia = dluznikSwiadczenieDAO.listaSwiadczenWywiad(wywiad.getId());
  }

  @Override
  public String zapisz() {
    try {
      // Passes every person loaded for the interview, whereas adding passes only the selected
      // family members.
      wywiadAlimentacyjnyService.zaktualizuj(wywiad, osobyWywiady, alimenty, zrodlaDochodu, swiadczenia);
      addFlashGlobalInfo("Wywiad został zaktualizowany");
      return "/jsf/dluznik/wywiadAlimentacyjny/listaWywiadow.xhtml?faces-redirect=true&amp;osoba=" + osoba.getId();
    } catch (Exception e) {
      log.error(e, e);
      addGlobalError("Wystąpił błąd przy aktualizacji wywiadu {0}", e.getMessage());
    }
    return null;
  }
  
  public String usunOsobeZWywiadu(OsobaWywiadAlimentacyjny osobaWywiad) {
    // Deletes the person from the database immediately, without waiting for zapisz. The redirect
    // reopens the editor, so init reloads the lists without that person.
    osobaWywiadAlimentacyjnyDAO.usunPoId(osobaWywiad.getId());
    addFlashGlobalInfo("Osoba została usunięta z wywiadu");
    return "/jsf/dluznik/wywiadAlimentacyjny/edycjaWywiadu.xhtml?faces-redirect=true&amp;wywiad=" + wywiad.getId();
  }
}
