/*
 * Edits or deletes the asset declaration attached to the interview given by the wywiad parameter.
 * init takes the interview's existing declaration, or starts a new one with the placeholder
 * number. zapisz and usun call the service, then redirect to the debtor's interview list with a
 * flash message, whether they succeed or fail.
 */
package pl.ixranix.alimenty.dluznik.wywiadAlimentacyjny;

import static org.omnifaces.util.Messages.addFlashGlobalError;
import static org.omnifaces.util.Messages.addFlashGlobalInfo;

import java.io.Serializable;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;

import pl.ixranix.alimenty.dluznik.service.OswiadczenieMajatkoweService;
import pl.ixranix.alimenty.model.OswiadczenieMajatkowe;
import pl.ixranix.alimenty.model.WywiadAlimentacyjny;

@Named
@ViewScoped
@Log4j2
public class OswiadczenieMajatkoweController implements Serializable {

  private static final long serialVersionUID = 1L;

  @Inject
  private OswiadczenieMajatkoweService oswiadczenieMajatkoweService;

  @Inject
  @Param
  @Getter
  @Setter
  private WywiadAlimentacyjny wywiad;
  
  @Getter
  @Setter
  private OswiadczenieMajatkowe oswiadczenie;
    
  @PostConstruct
  public void init() {
    // Needs wywiad to be set. An existing declaration is edited as the object the interview
    // returns.
    if (wywiad.getOswiadczenieMajatkowe() != null) {
      oswiadczenie = wywiad.getOswiadczenieMajatkowe();
    } else {
      oswiadczenie = new OswiadczenieMajatkowe();
      oswiadczenie.setNumer("${auto}");
    }
  }

  public String zapisz() {
    try {
      // The declaration is saved together with the id of the interview it belongs to.
      oswiadczenieMajatkoweService.zapisz(oswiadczenie, wywiad.getId());
      addFlashGlobalInfo("Oświadczenie majątkowe zostało zapisane");
    } catch (Exception e) {
      log.error(e, e);
      addFlashGlobalError("Wystąpił błąd przy zapisie oświadczenia majątkowego");
    }
    // The target uses the interview's debtor id, because this view receives no debtor parameter.
    return "/jsf/dluznik/wywiadAlimentacyjny/listaWywiadow.xhtml?faces-redirect=true&amp;osoba=" + wywiad.getIdDluznika();
  }

  public String usun() {
    try {
      // If the interview had no declaration, this passes the new, unsaved one that init created.
      oswiadczenieMajatkoweService.usun(oswiadczenie);
      addFlashGlobalInfo("Oświadczenie majątkowe zostało usunięte");
    } catch (Exception e) {
      log.error(e, e);
      addFlashGlobalError("Wystąpił błąd przy usuwaniu oświadczenia majątkowego");
    }
    return "/jsf/dluznik/wywiadAlimentacyjny/listaWywiadow.xhtml?faces-redirect=true&amp;osoba=" + wywiad.getIdDluznika();
  }
  
}
