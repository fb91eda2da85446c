/*
 * Lists the alimony interviews of the debtor given by the osoba parameter and deletes them through
 * the service. Each deletion ends in a redirect back to this list, whether it succeeds or fails.
 * init then reloads the interviews. Flash messages are used so they survive the redirect.
 */
package pl.ixranix.alimenty.dluznik.wywiadAlimentacyjny;

import static org.omnifaces.util.Messages.addFlashGlobalError;
import static org.omnifaces.util.Messages.addFlashGlobalInfo;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;

import pl.ixranix.alimenty.dao.WywiadAlimentacyjnyDAO;
import pl.ixranix.alimenty.dluznik.service.WywiadAlimentacyjnyService;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.WywiadAlimentacyjny;

@Named
@ViewScoped
@Log4j2
public class ListaWywiadowController implements Serializable {
  
  private static final long serialVersionUID = 1L;
  
  @Inject
  private WywiadAlimentacyjnyDAO wywiadAlimentacyjnyDAO;

  @Inject
  private WywiadAlimentacyjnyService wywiadAlimentacyjnyService;
  
  @Inject
  @Getter
  @Setter
  @Param
  private Osoba osoba;
  
  @Getter
  @Setter
  private List<WywiadAlimentacyjny> wywiady;
  
  @PostConstruct
  public void init() {
    // Needs the osoba parameter to be present, because its id selects the interviews.
    wywiady = wywiadAlimentacyjnyDAO.listaWywiadowDluznika(osoba.getId());
  }
  
  public String usun(WywiadAlimentacyjny wywiad) {
    try {
      wywiadAlimentacyjnyService.usun(wywiad.getId());
      addFlashGlobalInfo("Wywiad został usunięty");
    } catch (Exception e) {
      // The exception is logged; only an integrity constraint violation is reported to the user as
      // related data blocking the removal.
      log.error(e, e);
      if (powiazaneDane(e)) {
        addFlashGlobalError("Nie można usunąć wywiadu, ponieważ istnieją powiązane z nim dane");
      } else {
        addFlashGlobalError("Nie udało się usunąć wywiadu");
      }
    }
    return "/jsf/dluznik/wywiadAlimentacyjny/listaWywiadow.xhtml?faces-redirect=true&osoba=" + osoba.getId();
  }

  /**
   * Walks the cause chain from e downwards. It returns true at the first SQLException whose
   * SQLState begins with "23", the SQL standard integrity constraint class. Example: a wrapper
   * whose cause is an SQLException with state 23503 gives true. A state of 08006, or a null state,
   * is passed over, and if no deeper cause matches the result is false.
   */
  private static boolean powiazaneDane(Throwable e) {
    for (Throwable t = e; t != null; t = t.getCause()) {
      if (t instanceof SQLException) {
        String stan = ((SQLException) t).getSQLState();
        if (stan != null && stan.startsWith("23")) {
          return true;
        }
      }
    }
    return false;
  }
}
