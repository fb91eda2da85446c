/*
 * Lists the decisions of the osoba given as a request parameter, loading them once when the view
 * is built. usun deletes one decision through UsuwanieDecyzji and redirects to this same list, so
 * the list is read again with the result in a flash message. pobierzWyplatyDlaDecyzji fills
 * wyplatyDlaDecyzji for one chosen decision without a redirect.
 */
package pl.ixranix.alimenty.wierzyciel.decyzja;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.dao.DecyzjaDAO;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.service.UsuwanieDecyzji;
import pl.ixranix.alimenty.utils.SlownikUtils;

@Named
@ViewScoped
@Log4j2
public class ListaDecyzjiController implements Serializable {
   private static final long serialVersionUID = 1L;
   @Inject
   private DecyzjaDAO decyzjaDAO;
   @Inject
   private UsuwanieDecyzji usuwanieDecyzji;
   @Inject
   private SlownikUtils slownikUtils;
   /**
    * Injected from the osoba request parameter. init dereferences it, so the page needs that
    * parameter.
    */
   @Getter
   @Setter
   @Inject
   @Param
   private Osoba osoba;
   @Getter
   private List<Decyzja> decyzje;
   @Getter
   private List<Map<String, Object>> wyplatyDlaDecyzji;


   @PostConstruct
   public void init() {
      decyzje = decyzjaDAO.listaDecyzjiWierzyciela(osoba.getId());

   }

   /**
    * Any exception is flashed and logged rather than rethrown. Both outcomes redirect, so the list
    * is reloaded either way.
    */
   public String usun(Decyzja decyzja) {
      try {
         usuwanieDecyzji.usun(decyzja.getId());
         Messages.addFlashGlobalInfo("Decyzja została usunięta");
      } catch (Exception e) {
         Messages.addFlashGlobalError(e.getMessage());
         log.error(e, e);
      }
      
      return "/jsf/wierzyciel/decyzje/listaDecyzji.xhtml?faces-redirect=true&osoba=" + osoba.getId();
   }

   /**
    * Each call replaces the previous result with the DAO's rows, given as generic maps.
    */
   public void pobierzWyplatyDlaDecyzji(Decyzja decyzja) {
      wyplatyDlaDecyzji = decyzjaDAO.wyplatyDlaDecyzji(decyzja.getId());
   }
}
