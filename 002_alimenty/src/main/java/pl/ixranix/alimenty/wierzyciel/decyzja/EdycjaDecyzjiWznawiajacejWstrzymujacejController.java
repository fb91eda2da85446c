/*
 * Backs the edit page for a decyzja whose payments are checked by the wstrzymanie or wznowienie
 * rules. init loads the osoba and the wyplaty tied to the decision, then calls ustawDane. zapisz
 * validates, stays on the page while faces messages are queued, and otherwise hands decyzja and
 * wyplaty to EdycjaDecyzjiWznawiajacejWstrzymujacej. A failed save is flashed, and the user still
 * goes to the decision list.
 */
package pl.ixranix.alimenty.wierzyciel.decyzja;

import java.io.Serializable;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.model.enums.StatusDecyzji;
import pl.ixranix.alimenty.wierzyciel.decyzja.service.EdycjaDecyzjiWznawiajacejWstrzymujacej;

@Named
@ViewScoped
public class EdycjaDecyzjiWznawiajacejWstrzymujacejController extends DecyzjaWznawiajacaWstrzymujacaController implements Serializable {
   private static final long serialVersionUID = 1L;
   @Inject
   private EdycjaDecyzjiWznawiajacejWstrzymujacej edycjaDecyzjiWznawiajacejWstrzymujacej;

   @PostConstruct
   public void init() {
      osoba = osobaDAO.znajdzPoId(decyzja.getIdWierzyciela());
      wyplaty = swiadczenieWyplataDAO.znajdzWstrzWznPoIdDecyzji(decyzja.getId());
      ustawDane();
   }

   public String zapisz() {
      waliduj();
      if (!Messages.isEmpty()) {
         return null;
      }
      try {
         edycjaDecyzjiWznawiajacejWstrzymujacej.zapisz(decyzja, wyplaty);
         Messages.addFlashGlobalInfo("Decyzja została zaktualizowana");
      } catch (Exception e) {
         Messages.addFlashGlobalError(e.getMessage());
      }
      return "/jsf/wierzyciel/decyzje/listaDecyzji.xhtml?faces-redirect=true&osoba=" + osoba.getId();
   }

   /**
    * General data is always checked. The wyplaty are checked only in status PROJEKT: by
    * walidujWstrzymaniaSwiadczen when isCzyDecyzjaWstrzymujaca is true, otherwise by
    * walidujWznowienieSwiadczen.
    */
   private void waliduj() {
      walidacjaDecyzjiService.walidujDaneOgolne(decyzja);
      if (StatusDecyzji.PROJEKT == decyzja.getStatus()) {
         if (isCzyDecyzjaWstrzymujaca()) {
            walidacjaDecyzjiService.walidujWstrzymaniaSwiadczen(wyplaty);
         } else {
            walidacjaDecyzjiService.walidujWznowienieSwiadczen(wyplaty);
         }
      }
   }

}
