/*
 * Shows the Obciazenie records of the Swiadczenie given as a required request parameter and lets
 * the user delete them. ustawListe runs once when the view is built and again after each
 * successful delete, so the shown list matches the store. A failed delete leaves the list
 * unchanged, logs the cause and shows a global error.
 */
package pl.ixranix.alimenty.wierzyciel.decyzja;

import java.io.Serializable;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.mapper.ObciazenieMapper;
import pl.ixranix.alimenty.model.Obciazenie;
import pl.ixranix.alimenty.model.Swiadczenie;

@Named
@ViewScoped
@Log4j2
public class ListaObciazenController implements Serializable {

   @Inject
   private ObciazenieMapper obciazenieMapper;
   @Inject
   @Param(required = true)
   @Getter
   @Setter
   private Swiadczenie swiadczenie;
   @Getter
   private List<Obciazenie> obciazenia;

   @PostConstruct
   public void ustawListe() {
      obciazenia = obciazenieMapper.znajdzDlaSwiadczenia(swiadczenie);
   }

   /**
    * Messages are added without flash because no redirect follows, and the same view re-renders
    * with the refreshed list.
    */
   public void usun(Obciazenie obciazenie) {
      try {
         obciazenieMapper.skasuj(obciazenie);
         ustawListe();
         Messages.addGlobalInfo("Obciążenie zostało skasowane");
      } catch (Exception e) {
         log.error(e.getMessage(), e);
         Messages.addGlobalError("Nie udało się skasować obciążenia, prawdopobonie istnieją powiązane z nim dane (lista wypłat).");
      }
   }

}
