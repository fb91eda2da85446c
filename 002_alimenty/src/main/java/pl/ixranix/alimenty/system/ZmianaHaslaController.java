/*
 * Lets the logged-in employee change their password. init asks the service how many days a
 * password stays valid, for display. zapisz validates the three fields and saves the new password
 * through the service. If the change was forced, it then ends the session and sends the user to
 * the start page; otherwise it redirects back here with a confirmation flash message.
 */
package pl.ixranix.alimenty.system;

import java.io.Serializable;
import java.util.Objects;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;

import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Faces;
import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.generic.integracja.cdi.SecurityProducer;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.system.service.ZmianaHaslaService;

@Named
@ViewScoped
public class ZmianaHaslaController implements Serializable {

  private static final long serialVersionUID = 1L;

  @Inject
  private ZmianaHaslaService zmianaHaslaService;

  @Inject
  @SecurityProducer.Zalogowany
  @Getter
  private Pracownik pracownik;

  /**
   * Defaults to false. When the request parameter marks the change as forced, saving logs the user
   * out afterwards.
   */
  @Inject
  @Param
  @Getter
  @Setter
  private boolean czyWymuszonaZmiana = false;

  @Getter
  @Setter
  private String stareHaslo;

  @Getter
  @Setter
  private String noweHaslo;

  @Getter
  @Setter
  private String noweHaslo2;

  @Getter
  private Integer coIleDniZmieniacHaslo;

  @PostConstruct
  public void init() {
    coIleDniZmieniacHaslo = zmianaHaslaService.coIleDniZmieniacHaslo();
  }

  /**
   * Saving is skipped whenever any message is queued for the request, including those added by
   * validation.
   */
  public void zapisz() {
    waliduj();
    if (!Messages.isEmpty()) {
      return;
    }
    zmianaHaslaService.zapisz(noweHaslo);
    if (czyWymuszonaZmiana) {
      Faces.invalidateSession();
      Faces.redirect(Faces.getRequestContextPath() + "/Index.action");
    } else {
      Messages.addFlashGlobalInfo("zmianaHasla.potwierdzenieZapisu");
      Faces.redirect(Faces.getRequestContextPath() + "/jsf/system/zmianaHasla.xhtml");
    }
  }

  /**
   * The checks run in order and stop at the first failure, so at most one field error is shown; a
   * wrong old password hides a mismatch between the two new ones. Objects.equals treats two null
   * fields as equal.
   */
  private void waliduj() {
    if (!Objects.equals(stareHaslo, pracownik.getHaslo())) {
      Messages.addError("formularz:stareHaslo", "zmianaHasla.stareHasloError");
    } else if (Objects.equals(stareHaslo, noweHaslo)) {
      Messages.addError("formularz:noweHaslo", "zmianaHasla.noweHasloError");
    } else if (!Objects.equals(noweHaslo, noweHaslo2)) {
      Messages.addError("formularz:noweHaslo2", "zmianaHasla.noweHaslo2Error");
    }
  }
}
