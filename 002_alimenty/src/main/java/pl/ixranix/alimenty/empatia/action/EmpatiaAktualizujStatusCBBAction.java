/*
 * Lets a user schedule one CBB object for synchronization and view it. After Stripes binds the
 * request, after() swaps the bound cbb for the stored record when the DAO finds one.
 * aktualizujWCBB then inserts or re-marks the object and redirects to the info view; zmienFlage
 * redirects there too after resetting a flag.
 */
package pl.ixranix.alimenty.empatia.action;

import net.sourceforge.stripes.action.After;
import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.SimpleMessage;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.integration.spring.SpringBean;

import org.apache.commons.lang3.ObjectUtils;

import pl.ixranix.alimenty.empatia.dao.CBBDAO;
import pl.ixranix.alimenty.empatia.cbb.model.CBB;
import pl.ixranix.alimenty.empatia.model.enums.CBBStatus;
import pl.ixranix.alimenty.generic.GenericAction;

public class EmpatiaAktualizujStatusCBBAction extends GenericAction {

  private CBB cbb;
  @SpringBean
  private CBBDAO cbbdao;

  /**
   * Runs once binding and validation finish, so every handler sees the stored record when
   * znajdzCBB returns one, and the bound, possibly id-less object otherwise.
   */
  @After(stages = LifecycleStage.BindingAndValidation)
  public void after() {
    cbb = ObjectUtils.defaultIfNull(cbbdao.znajdzCBB(cbb), cbb);
  }

  public Resolution aktualizujWCBB() {
    // A null id means no stored record was found, so a new one is inserted carrying the current
    // employee's id; otherwise only the stored status is reset.
    if (cbb.getId() == null) {
      cbb.setStatus(CBB.CBBStatus.NIEZSYNCHRONIZOWANE);
      cbb.setIdPracownika(context.getPracownik().getId());
      cbbdao.wstaw(cbb);
    } else {
      cbbdao.aktualizujStatus(cbb.getId(), CBBStatus.NIEZSYNCHRONIZOWANE);
    }
    context.getMessages().add(new SimpleMessage("Zaplanowano synchronizację obiektu w CBB"));
    return new RedirectResolution(EmpatiaAktualizujStatusCBBAction.class, "info").addParameter("cbb.id", cbb.getId());
  }
  
  public Resolution zmienFlage() {
    cbbdao.ustawAktualniePrzetwarzany(cbb.getId(), 0);
    return new RedirectResolution(EmpatiaAktualizujStatusCBBAction.class, "info").addParameter("cbb.id", cbb.getId());
  }

  @DefaultHandler
  public Resolution info() {
    return new ForwardResolution("/jsp/empatia/cbbInfo.jsp");
  }

  public CBB getCbb() {
    return cbb;
  }

  public void setCbb(CBB cbb) {
    this.cbb = cbb;
  }
}
