/*
 * Backs the page that edits an existing decyzja. When the page is built, init loads the osoba and
 * the wniosek with its incomes. It also loads the Swiadczenie map for the decision's kind, the
 * appeals of the decision and their status labels. zapisz runs waliduj and calls
 * EdycjaDecyzji.zapisz only when no faces message is queued. The same map values and the two
 * recipient ids taken from the map go to both validation and the save. The two delete actions
 * redirect back to this page on tab 1, so a new view and a new bean reload the data.
 */
package pl.ixranix.alimenty.wierzyciel.decyzja;

import java.io.Serializable;
import java.util.HashMap;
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

import pl.ixranix.alimenty.dao.OdwolanieOdDecyzjiDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.OdwolanieOdDecyzji;
import pl.ixranix.alimenty.model.Swiadczenie;
import pl.ixranix.alimenty.model.enums.RodzajDecyzji;
import pl.ixranix.alimenty.model.enums.StatusDecyzji;
import pl.ixranix.alimenty.model.enums.StatusSwiadczenia;
import pl.ixranix.alimenty.service.impl.UsuwanieSwiadczenia;
import pl.ixranix.alimenty.utils.BladLogikiBiznesowej;
import pl.ixranix.alimenty.utils.LabelValueBean;
import pl.ixranix.alimenty.utils.SlownikUtils;
import pl.ixranix.alimenty.utils.ValidationErrorUtil;
import pl.ixranix.alimenty.utils.swiadczeniaAlimenty.SwiadczenieUtil;
import pl.ixranix.alimenty.wierzyciel.decyzja.service.EdycjaDecyzji;

@Named
@ViewScoped
@Log4j2
public class EdycjaDecyzjiController extends DecyzjaController implements Serializable {
   private static final long serialVersionUID = 1L;
   @Inject
   private EdycjaDecyzji edycjaDecyzji;
   @Inject
   private OdwolanieOdDecyzjiDAO odwolanieOdDecyzjiDAO;
   @Inject
   private SlownikUtils slownikUtils;
   @Inject
   private UsuwanieSwiadczenia usuwanieSwiadczenia;
   /**
    * Index of the open tab, injected from the activeIndex request parameter, so the delete
    * redirects with activeIndex=1 reopen the second tab. waliduj sets it to 0 or 1 to show the tab
    * that holds the error.
    */
   @Inject
   @Param
   @Getter
   @Setter
   private Integer activeIndex = 0;
   /**
    * Filled by mapaSwiadczen() according to the decision kind. Its values are what waliduj checks
    * and what zapisz sends to the save service.
    */
   @Getter
   @Setter
   private Map<Integer, Swiadczenie> mapaSwiadczen;
   @Getter
   private List<OdwolanieOdDecyzji> odwolaniaDecyzji;
   @Getter
   private Map<String, String> slownikStatusowOdwMap;
   @Getter
   private List<Swiadczenie> swiadczeniaZDecyzjiZmienionej;
   @Getter
   private List<LabelValueBean> rodzajeSwiadczen;

   /**
    * Depends on the inherited decyzja already being set, because its wierzyciel id, wniosek, id
    * and kind drive every lookup below.
    */
   @PostConstruct
   public void init() {
      osoba = osobaDAO.znajdzPoId(decyzja.getIdWierzyciela());
      wniosek = decyzja.getWniosek();
      if (wniosek != null) {
         ustawDochodyWniosku();
      }
      mapaSwiadczen = mapaSwiadczen();
      // Each record with no idSwiadczeniaWyrownanego overwrites idOdbiorcySwiadczen, and each
      // record with one overwrites idOdbiorcyWyrownanSwiadczen. With several records in a group,
      // the last one the map yields wins. With an empty map, both ids keep their previous values.
      for (Swiadczenie swiadczenie : mapaSwiadczen.values()) {
         if (swiadczenie.getIdSwiadczeniaWyrownanego() == null) {
            idOdbiorcySwiadczen = swiadczenie.getIdOdbiorcy();
         } else {
            idOdbiorcyWyrownanSwiadczen = swiadczenie.getIdOdbiorcy();
         }
      }
      odwolaniaDecyzji = odwolanieOdDecyzjiDAO.znajdzPoIdDecyzji(decyzja.getId());
      slownikStatusowOdwMap = slownikUtils.mapaSlow("KOD_STATUSU_ODWOLANIA");


      // Only ZMIENIAJACA decisions load the records of the decision they change. For any other
      // kind, swiadczeniaZDecyzjiZmienionej stays null.
      if (decyzja.getRodzajDecyzji() == RodzajDecyzji.ZMIENIAJACA) {
         swiadczeniaZDecyzjiZmienionej = swiadczenieDAO.listaSwiadczenDecyzja(decyzja.getIdDecyzjiZmienianej());
      }
      ustawDane();
      rodzajeSwiadczen = SwiadczenieUtil.buildKodRodzajuSwiadczeniaList();
   }

   /**
    * Returns null to stay on the page when validation or a BladLogikiBiznesowej fails. Any other
    * exception is logged and flashed as a global error, and the user is still redirected to the
    * decision list, like on success.
    */
   public String zapisz() {
      waliduj();
      // waliduj reports problems only by queueing faces messages, so an empty message list is the
      // only signal that saving may go ahead.
      if (!Messages.isEmpty()) {
         return null;
      }
      try {
         edycjaDecyzji.zapisz(decyzja, mapaSwiadczen.values(), idOdbiorcySwiadczen, idOdbiorcyWyrownanSwiadczen);
         // Flash scope keeps the message alive across the redirect returned below.
         Messages.addFlashGlobalInfo("Decyzja została zapisana");

      } catch (BladLogikiBiznesowej blb) {
         ValidationErrorUtil.dodajBledy(blb);
         return null;
      } catch (Exception e) {
         log.error(e, e);
         Messages.addFlashGlobalError(e.getMessage());
      }
      return "/jsf/wierzyciel/decyzje/listaDecyzji.xhtml?faces-redirect=true&osoba=" + osoba.getId();
   }

   /**
    * Deletes through UsuwanieSwiadczenia and moves its business errors to flash so they survive
    * the redirect. Unlike usunWyrownanie, it catches only BladLogikiBiznesowej.
    */
   public String usunSwiadczenie(Swiadczenie swiadczenie) {
      try {
         usuwanieSwiadczenia.usunSwiadczenie(swiadczenie.getId());
         Messages.addFlashGlobalInfo("Świadczenie zostało skasowane");
      } catch (BladLogikiBiznesowej e) {
         ValidationErrorUtil.dodajBledyDoFlash(e);
      }

      return "/jsf/wierzyciel/decyzje/edycjaDecyzji.xhtml?faces-redirect=true&decyzja=" + decyzja.getId() + "&activeIndex=1";
   }

   /**
    * Removes the record directly with swiadczenieDAO.kasuj. A DAOException becomes a flash error
    * filled with getUprawniony().getNazwiskoImie().
    */
   public String usunWyrownanie(Swiadczenie swiadczenie) {
      try {
         swiadczenieDAO.kasuj(swiadczenie.getId());
         Messages.addFlashGlobalInfo("Wyrównanie świadczenia zostało skasowane");
      } catch (DAOException e) {
         Messages.addFlashGlobalError("Nie można usunąć tego świadczenia/wyrównania dla {0}", swiadczenie.getUprawniony().getNazwiskoImie());
      }
      return "/jsf/wierzyciel/decyzje/edycjaDecyzji.xhtml?faces-redirect=true&decyzja=" + decyzja.getId() + "&activeIndex=1";
   }

   /**
    * PRZYZNAJACA, ODMOWNA and ZMIENIAJACA read the records attached to the decision. UCHYLAJACA
    * and WYGASZAJACA read through swiadczeniaUchyloneMap. Any other kind, such as
    * BEZ_ROZPATRZENIA, gets an empty HashMap.
    */
   private Map<Integer, Swiadczenie> mapaSwiadczen() {
      switch (decyzja.getRodzajDecyzji()) {
         case PRZYZNAJACA:
         case ODMOWNA:
         case ZMIENIAJACA:
            return swiadczenieDAO.mapaSwiadczenDecyzja(decyzja.getId());
         case UCHYLAJACA:
         case WYGASZAJACA:
            return swiadczenieDAO.swiadczeniaUchyloneMap(decyzja.getId());
         default:
            return new HashMap<>();
      }
   }

   /**
    * Works in two stages. The number and general data are checked first, and any queued message
    * stops the method with activeIndex 0. The benefit checks then run, and any message they queue
    * sets activeIndex to 1.
    */
   private void waliduj() {
      walidacjaDecyzjiService.walidujNumerDecyzji(decyzja);
      walidacjaDecyzjiService.walidujDaneOgolne(decyzja);
      if (!Messages.isEmpty()) {
         activeIndex = 0;
         return;
      }
      // Records are checked only while the status is PROJEKT and only for PRZYZNAJACA or
      // ZMIENIAJACA. idWnioskuDecyzji can throw IllegalArgumentException here when no wniosek can
      // be traced.
      if (StatusDecyzji.PROJEKT == decyzja.getStatus()) {
         if (decyzja.getRodzajDecyzji() == RodzajDecyzji.PRZYZNAJACA || decyzja.getRodzajDecyzji() == RodzajDecyzji.ZMIENIAJACA) {
            Integer idWniosku = idWnioskuDecyzji();
            walidacjaDecyzjiService.walidujPrzyznaneSwiadczenia(true, mapaSwiadczen.values(), null, idWniosku, decyzja.getRodzajDecyzji());
         }
      }
      // Applies only to status UCHYLONA with a kind other than BEZ_ROZPATRZENIA, UCHYLAJACA or
      // ZMIENIAJACA. The error is raised when the UCHYLONE count equals the total count, so 3 of 3
      // fails and 2 of 3 passes. With no records, 0 equals 0 and the error is raised too.
      if (decyzja.getRodzajDecyzji() != RodzajDecyzji.BEZ_ROZPATRZENIA &&
              decyzja.getRodzajDecyzji() != RodzajDecyzji.UCHYLAJACA &&
              decyzja.getRodzajDecyzji() != RodzajDecyzji.ZMIENIAJACA &&
              decyzja.getStatus() == StatusDecyzji.UCHYLONA) {
         int iloscSwiadUchylonych = swiadczenieDAO.listaSwiadczenDecyzjaOStatusie(decyzja.getId(), StatusSwiadczenia.UCHYLONE).size();
         int iloscWszystkichSwiad = swiadczenieDAO.listaSwiadczenDecyzja(decyzja.getId()).size();
         if (iloscSwiadUchylonych == iloscWszystkichSwiad) {
            Messages.addGlobalError("Nie można zmienić statusu decyzji, ponieważ na decyzji są wiadczenia o statusie uchylone");
         }
      }
      // The first stage returned early on any message, so a message seen at this point points to
      // the benefit checks.
      if (!Messages.isEmpty()) {
         activeIndex = 1;
         return;
      }
   }

   /**
    * A loaded wniosek wins. Otherwise the method follows idDecyzjiUchylanej links back to a
    * decision with none, then tries idDecyzjiZmienianej links the same way, and returns that
    * root's idWniosku. For example, if C changes B and B changes A, two lookups reach A and A's
    * idWniosku is returned. The uchylana chain is checked first, and a decision with neither link
    * throws.
    */
   private Integer idWnioskuDecyzji() {
      if (wniosek != null) {
         return wniosek.getId();
      }
      if (decyzja.getIdDecyzjiUchylanej() != null) {
         Decyzja decyzjaUchylana = decyzjaDAO.znajdzPoId(decyzja.getIdDecyzjiUchylanej());
         while (decyzjaUchylana.getIdDecyzjiUchylanej() != null) {
            decyzjaUchylana = decyzjaDAO.znajdzPoId(decyzjaUchylana.getIdDecyzjiUchylanej());
         }
         return decyzjaUchylana.getIdWniosku();
      }
      if (decyzja.getIdDecyzjiZmienianej() != null) {
         Decyzja decyzjaZmieniana = decyzjaDAO.znajdzPoId(decyzja.getIdDecyzjiZmienianej());
         while (decyzjaZmieniana.getIdDecyzjiZmienianej() != null) {
            decyzjaZmieniana = decyzjaDAO.znajdzPoId(decyzjaZmieniana.getIdDecyzjiZmienianej());
         }
         return decyzjaZmieniana.getIdWniosku();
      }
      throw new IllegalArgumentException("Niepoprawna decyzja");
   }

}
