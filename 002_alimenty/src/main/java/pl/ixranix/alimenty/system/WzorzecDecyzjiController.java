/*
 * Backs the form for creating or editing a decision template. The template arrives converted from
 * a request parameter; when none is given, init starts an empty one. zapisz hands it to the
 * service and redirects to the template list with a flash message about success or failure.
 */
package pl.ixranix.alimenty.system;

import java.io.Serializable;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.model.WzorzecDecyzji;
import pl.ixranix.alimenty.system.service.WzorzecDecyzjiService;

@Named
@ViewScoped
@Log4j2
public class WzorzecDecyzjiController implements Serializable {

  private static final long serialVersionUID = 1L;

  @Inject
  private WzorzecDecyzjiService wzorzecDecyzjiService;

  @Inject
  @Param
  @Getter
  @Setter
  private WzorzecDecyzji wzorzecDecyzji;

  @PostConstruct
  public void init() {
    if (wzorzecDecyzji == null) {
      wzorzecDecyzji = new WzorzecDecyzji();
    }
  }

  /**
   * Exceptions are logged and turned into a flash error so that the redirect still happens.
   */
  public String zapisz() {
    try {
      wzorzecDecyzjiService.zapisz(wzorzecDecyzji);
      Messages.addFlashGlobalInfo("Wzorzec decyzji został zapisany");
    } catch (Exception e) {
      log.error(e, e);
      Messages.addFlashGlobalError("Wystąpił błąd przy zapisie wzorca decyzji");
    }
    return "/jsf/system/wzorceDecyzji/listaWzorcowDecyzji.xhtml?faces-redirect=true";
  }
}
