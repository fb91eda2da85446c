/*
 * Prepares the marking of equalising records for a decyzja that changes another one. init keeps
 * the decision's Swiadczenie records that have no idSwiadczeniaWyrownanego. It also groups the
 * changed decision's records by idUprawnionego, so the view can match each kept record with
 * earlier records sharing that id. zapisz writes every kept record back one by one with
 * swiadczenieDAO.aktualizuj.
 */
package pl.ixranix.alimenty.wierzyciel.decyzja;

import com.google.common.base.Preconditions;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;

import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;

import pl.ixranix.alimenty.dao.SwiadczenieDAO;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.Swiadczenie;

@ViewScoped
@Named
public class OznaczenieWyrownaniaController implements Serializable {

   @Inject
   private SwiadczenieDAO swiadczenieDAO;
   @Inject
   @Param
   @Getter
   @Setter
   protected Decyzja decyzja;

   @Getter
   private List<Swiadczenie> swiadczenia;
   @Getter
   private Map<Integer, List<Swiadczenie>> swiadczeniaDoWyrownania;

   @PostConstruct
   public void init() {
      // A decision with no idDecyzjiZmienianej leaves both collections null.
      if (decyzja.getIdDecyzjiZmienianej() == null) {
         return;
      }
      swiadczenia = decyzja
              .getSwiadczenia()
              .stream()
              .filter(s -> Objects.isNull(s.getIdSwiadczeniaWyrownanego()))
              .collect(Collectors.toList());
      Decyzja decyzjaZmieniona = decyzja.getDecyzjaZmieniona();
      // A decision naming a changed one must also supply it; otherwise checkNotNull stops init
      // with a NullPointerException.
      Preconditions.checkNotNull(decyzjaZmieniona);
      // For example, earlier records with idUprawnionego 5, 5 and 7 give two keys: 5 with two
      // records and 7 with one.
      swiadczeniaDoWyrownania = decyzjaZmieniona
              .getSwiadczenia()
              .stream()
              .collect(Collectors.groupingBy(Swiadczenie::getIdUprawnionego));
   }

   public void zapisz() {
      for (Swiadczenie s : swiadczenia) {
         swiadczenieDAO.aktualizuj(s);
      }
   }

}
