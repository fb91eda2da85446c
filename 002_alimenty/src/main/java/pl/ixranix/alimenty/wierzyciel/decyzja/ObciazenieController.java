/*
 * Request-scoped form backing for creating or editing one Obciazenie of a Swiadczenie. init
 * requires the swiadczenie parameter and loads every Podmiot for selection. When no obciazenie
 * parameter is given, init creates a fresh Obciazenie bound to the swiadczenie. zapisz passes the
 * object to ZapisObciazenia and, on success, redirects to the same page with both ids, so the
 * saved record comes back for further editing.
 */
package pl.ixranix.alimenty.wierzyciel.decyzja;

import com.google.common.base.Preconditions;

import java.util.List;

import javax.annotation.PostConstruct;
import javax.enterprise.inject.Model;
import javax.inject.Inject;

import lombok.Getter;
import lombok.Setter;

import org.omnifaces.cdi.Param;
import org.omnifaces.util.Faces;
import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.mapper.PodmiotMapper;
import pl.ixranix.alimenty.model.Obciazenie;
import pl.ixranix.alimenty.model.Podmiot;
import pl.ixranix.alimenty.model.Swiadczenie;
import pl.ixranix.alimenty.utils.BladLogikiBiznesowej;
import pl.ixranix.alimenty.utils.ValidationErrorUtil;

@Model
public class ObciazenieController {
   @Inject
   private PodmiotMapper podmiotMapper;
   @Inject
   private ZapisObciazenia zapisObciazenia;
   @Inject
   @Param
   @Getter
   @Setter
   private Swiadczenie swiadczenie;
   @Inject
   @Param
   @Getter
   @Setter
   private Obciazenie obciazenie;
   @Getter
   private List<Podmiot> podmioty;

   @PostConstruct
   public void init() {
      // Throws a NullPointerException carrying this message when the parameter is absent.
      Preconditions.checkNotNull(swiadczenie, "Świadczenie jest wymagane");
      if (obciazenie == null) {
         obciazenie = new Obciazenie();
         obciazenie.setSwiadczenie(swiadczenie);
      }
      podmioty = podmiotMapper.znajdzWszystkie();
   }

   public void zapisz() {
      try {
         zapisObciazenia.zapisz(obciazenie);
         Messages.addFlashGlobalInfo("Dane zostały zapisane");
         // obciazenie.getId() must be set once zapisz returns, because it goes into the redirect
         // URL. The info message is flash-scoped to survive the redirect. A business error skips
         // the redirect and stays on the form with its messages.
         Faces.redirect("jsf/wierzyciel/decyzje/obciazenie.xhtml?obciazenie=%s&swiadczenie=%s", obciazenie.getId().toString(), swiadczenie.getId().toString());
      } catch (BladLogikiBiznesowej blb) {
         ValidationErrorUtil.dodajBledy(blb);
      }

   }
}
