/*
 * Request-scoped list of a debtor's summonses to an interview. init loads it for the required
 * osoba parameter. usun deletes one summons and then reloads the list.
 */
package pl.ixranix.alimenty.dluznik.wywiadAlimentacyjny;

import java.util.List;

import javax.annotation.PostConstruct;
import javax.enterprise.inject.Model;
import javax.inject.Inject;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import org.omnifaces.cdi.Param;

import pl.ixranix.alimenty.mapper.WezwanieNaWywiadMapper;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.WezwanieNaWywiad;
import pl.ixranix.alimenty.utils.jsf.Messages;

@Model
@Log4j2
public class ListaWezwanNaWywiadController {

  @Inject
  private Messages messages;
  @Inject
  @Getter
  @Setter
  @Param(required = true, requiredMessage = "Dłużnik jest wymagany")
  private Osoba osoba;

  @Inject
  private WezwanieNaWywiadMapper wezwanieNaWywiadMapper;

  @Getter
  private List<WezwanieNaWywiad> wezwania;

  @PostConstruct
  public void init() {
    wezwania = wezwanieNaWywiadMapper.wezwaniaDluznika(osoba);
  }

  public void usun(WezwanieNaWywiad wezwanieNaWywiad) {
    try {
      wezwanieNaWywiadMapper.usun(wezwanieNaWywiad);
      messages.addGlobalInfo("Wezwanie zostało skasowane");
      // Reloads within the same request so the deleted summons disappears. If the delete fails,
      // the list stays as it was.
      init();
    } catch (Exception e) {
      log.error(e, e);
      messages.addGlobalError("Błąd: {0}", e.getMessage());
    }
  }
}
