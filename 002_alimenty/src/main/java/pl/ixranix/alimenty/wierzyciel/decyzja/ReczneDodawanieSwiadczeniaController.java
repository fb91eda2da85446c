/*
 * Backs a view for adding a benefit (Swiadczenie) by hand to a decision passed as a request
 * parameter. init prepares an empty benefit bound to that decision and loads, for the form, the
 * creditor and the entitled persons of the decision's application. zapisz validates the form,
 * takes the debtor from the application's certificates, inserts the benefit as a manual draft and
 * redirects back to the decision editor.
 */
package pl.ixranix.alimenty.wierzyciel.decyzja;

import java.io.Serializable;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;

import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.dao.DecyzjaDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.SwiadczenieDAO;
import pl.ixranix.alimenty.dao.WniosekOsobaDAO;
import pl.ixranix.alimenty.dao.ZaswiadczenieOsobaDAO;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Swiadczenie;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.WniosekOsoba;
import pl.ixranix.alimenty.model.ZaswiadczenieBezskutecznosc;
import pl.ixranix.alimenty.model.ZaswiadczenieOsoba;
import pl.ixranix.alimenty.model.enums.StatusSwiadczenia;
import pl.ixranix.alimenty.utils.swiadczeniaAlimenty.WalidatorSwiadczenia;

@Named
@ViewScoped
public class ReczneDodawanieSwiadczeniaController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Inject
    private OsobaDAO osobaDAO;
    @Inject
    private SwiadczenieDAO swiadczenieDAO;
    @Inject
    private WalidatorSwiadczenia walidatorSwiadczenia;
    @Inject
    private DecyzjaDAO decyzjaDAO;
    @Inject
    private ZaswiadczenieOsobaDAO zaswiadczenieOsobaDAO;
    @Inject
    private WniosekOsobaDAO wniosekOsobaDAO;
    
    /**
     * Resolved from the request parameter before init runs; init dereferences it without a null
     * check, so the view cannot open without a valid decision.
     */
    @Inject
    @Param
    @Getter
    @Setter
    private Decyzja decyzja;
    
    @Getter
    @Setter
    private Swiadczenie swiadczenie;
    
    @Getter
    private Osoba osoba;
    
    @Getter
    private List<Osoba> osobyUprawnione;
    

    @PostConstruct
    public void init() {
        swiadczenie = new Swiadczenie();
        swiadczenie.setIdDecyzji(decyzja.getId());
        
        osoba = osobaDAO.znajdzPoId(decyzja.getIdWierzyciela());
        
        // Entitled persons come from the person links of the decision's application, mapped to
        // their Osoba, in the order the DAO returns them.
        List<WniosekOsoba> wniosekOsoba = wniosekOsobaDAO.listaOsobUprawnionychDlaWniosku(decyzja.getIdWniosku());
        osobyUprawnione = wniosekOsoba
                .stream()
                .map(WniosekOsoba::getOsoba)
                .collect(Collectors.toList());        
    }
    
    public String zapisz() {
        // walidacja
        List<String> bledy = walidatorSwiadczenia.waliduj(swiadczenie, decyzja.getWniosek());
        bledy.forEach(blad -> Messages.addFlashGlobalError(blad));
        
        // Any global message queued in this request stops the save, and returning null keeps the
        // user on the same view.
        if (!Messages.isEmpty()) {
            return null;
        }
        
        // uzupełnij dla zapisu
        Wniosek wniosek = decyzjaDAO.znajdzPoId(swiadczenie.getIdDecyzji()).getWniosek();
        
        // The debtor is taken from the first certificate of the application that has a person link
        // with an id for the chosen entitled person. The labelled break leaves the whole block at
        // that first match. With no match, idDluznika is left as it was.
        zaswiadczenia:
        if (wniosek != null && wniosek.getZaswiadczeniaBezskutecznosc() != null){
            for(ZaswiadczenieBezskutecznosc z: wniosek.getZaswiadczeniaBezskutecznosc()){
                ZaswiadczenieOsoba zo = zaswiadczenieOsobaDAO.znajdzOsobeZaswiadczenie(z.getId(), swiadczenie.getIdUprawnionego());
                if(zo !=null && zo.getId()!= null){
                    swiadczenie.setIdDluznika(zo.getIdDluznika());
                    break zaswiadczenia;
                }
            }
        }
        
        // Every manual benefit starts as a draft (PROJEKT), with the manual flag set to 1 and
        // czyPrzyznac set to true, whatever the form sent.
        swiadczenie.setStatus(StatusSwiadczenia.PROJEKT);
        swiadczenie.setCzyWstawioneRecznie(1);
        swiadczenie.setCzyPrzyznac(true);
        swiadczenieDAO.wstaw(swiadczenie);
        
        Messages.addFlashGlobalInfo("Świadczenie zostało dodane");
        
        // The redirect reopens the decision editor for the same decision, and the flash info
        // message is carried across the redirect.
        return "/jsf/wierzyciel/decyzje/edycjaDecyzji.xhtml?faces-redirect=true" + "&decyzja=" + decyzja.getId() + "&amp;activeIndex=1";
    }
}
