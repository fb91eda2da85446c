/*
 * Backs a view for adding adjustment records for benefits that the request's decision changes or
 * repeals. init loads the creditor and the possible recipients, and prepares one editable
 * Swiadczenie per affected benefit. These entities reuse their date fields for the proposed period
 * and their amount for a suggested difference. zapisz validates through faces messages, maps the
 * edited fields back, inserts each ticked entry as a new binding benefit and redirects to the
 * decision's edit page.
 */
package pl.ixranix.alimenty.wierzyciel.decyzja;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import org.apache.commons.collections.PredicateUtils;
import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.action.decyzja.wierzyciel.wsSwiadczenia.PredicateSwiadczenieCzyWyrownanie;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.SwiadczenieDAO;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Swiadczenie;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.model.enums.StatusSwiadczenia;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.swiadczeniaAlimenty.SwiadczenieUtil;
import pl.ixranix.alimenty.wierzyciel.decyzja.service.WalidacjaDecyzjiService;
import pl.ixranix.utils.collections.PredicatedUtilsForMap;

@Named
@ViewScoped
public class WyrownanieSwiadczeniaController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Inject
    private OsobaDAO osobaDAO;

    @Inject
    private SwiadczenieDAO swiadczenieDAO;

    @Inject
    private WalidacjaDecyzjiService walidacjaDecyzjiService;

    @Inject
    private SwiadczenieUtil swiadczenieUtil;

    /**
     * Filled by OmniFaces from the request parameter; init dereferences it, so the view cannot
     * work without it.
     */
    @Inject
    @Param
    private Decyzja decyzja;
    
    /**
     * Preset from a benefit's recipient and bound to the form; zapisz stores it only when it
     * differs from the creditor.
     */
    protected Integer idOdbiorcySwiadczen;
    
    private Map<Integer, Swiadczenie> mapaSwiadczen;
    private Osoba osoba;
    private List<Osoba> odbiorcySwiadczen;

    @PostConstruct
    public void init() {

        osoba = osobaDAO.znajdzPoId(decyzja.getIdWierzyciela());
        mapaSwiadczen = mapaSwiadczen();
        
        odbiorcySwiadczen = osobaDAO.listaOsobKtoreMogaOdbieracSwiadczenia(osoba.getId());
        
    }

    public String zapisz() {
        waliduj();
        
        // This covers messages from waliduj and from the validation service; returning null keeps
        // the user on the same view.
        if (!Messages.isEmpty()) {
            return null;
        }
        
        for (Swiadczenie wyrownanie : mapaSwiadczen.values()) {
            
            if (wyrownanie.getCzyPrzyznac() != null && wyrownanie.getCzyPrzyznac()) {
                // Undoes the field reuse from mapaSwiadczen: the form's start is held in
                // dataWstrzymania and its end in dataWstrzymaniaPrzyWyrow, and both helpers are
                // then cleared.
                wyrownanie.setDataPoczatku(wyrownanie.getDataWstrzymania());
                wyrownanie.setDataKonca(wyrownanie.getDataWstrzymaniaPrzyWyrow());
                wyrownanie.setDataWstrzymania(null);
                wyrownanie.setDataWstrzymaniaPrzyWyrow(null);
                
                if(idOdbiorcySwiadczen != null && !idOdbiorcySwiadczen.equals(osoba.getId())){
                    wyrownanie.setIdOdbiorcy(idOdbiorcySwiadczen);
                } else {
                    wyrownanie.setIdOdbiorcy(null);
                }
                
                wyrownanie.setStatus(StatusSwiadczenia.UPRAWOMOCNIONE);
                // The entity still carries the id of the benefit it adjusts, so the id is cleared
                // before wstaw.
                wyrownanie.setId(null);
                
                swiadczenieDAO.wstaw(wyrownanie);
            }
            
        }
        
        Messages.addFlashGlobalInfo("Wyrównanie świadczenia zostało dodane");

        return "/jsf/wierzyciel/decyzje/edycjaDecyzji.xhtml?faces-redirect=true&decyzja=" + decyzja.getId() + "&amp;activeIndex=1";
        
    }

    private Map<Integer, Swiadczenie> mapaSwiadczen() {

        Map<Integer, Swiadczenie> mapaSwiadczen = new HashMap<>();

        // Only changing and repealing decisions are handled; any other type throws, which fails
        // init.
        switch (decyzja.getRodzajDecyzji()) {
            case ZMIENIAJACA: {
                mapaSwiadczen = swiadczenieDAO.swiadczeniaZmienioneMap(decyzja.getId());
                break;
            }
            case UCHYLAJACA: {
                // Keys pass unconditionally, and PredicateSwiadczenieCzyWyrownanie(false) decides
                // which repealed benefits are copied.
                PredicatedUtilsForMap<Integer, Swiadczenie> predicatedUtilsFMap =
                        new PredicatedUtilsForMap<>(PredicateUtils.truePredicate(),
                        new PredicateSwiadczenieCzyWyrownanie(false));
                
                predicatedUtilsFMap.putAll(mapaSwiadczen, swiadczenieDAO.swiadczeniaUchyloneMap(decyzja.getId()));
                break;
            }
            default:
                throw new IllegalArgumentException("Niepoprawny rodzaj decyzji dla wyrównania świadczenia");
        }

        if (mapaSwiadczen.size() > 0) {
            // Takes the recipient of whichever entry the map iterates first.
            idOdbiorcySwiadczen = mapaSwiadczen.get(mapaSwiadczen.keySet().iterator().next()).getIdOdbiorcy();
            List<Swiadczenie> lstSwiadDecZmieniajacej = swiadczenieDAO.listaSwiadczenDecyzja(decyzja.getId());
            
            for (Swiadczenie swiadczenie : mapaSwiadczen.values()) {

                swiadczenie.setCzyPrzyznac(true);
                swiadczenie.setIdDecyzji(decyzja.getId());

                // An entry that already links to an adjusted benefit keeps that link; otherwise it
                // links to itself.
                if (swiadczenie.getIdSwiadczeniaWyrownanego() == null) {
                    swiadczenie.setIdSwiadczeniaWyrownanego(swiadczenie.getId());
                }

                //ustawianie odpowiednich dat
                swiadczenie.setDataKonca(swiadczenie.getDataWstrzymania());
                // dataKonca now holds the old stop date, dataWstrzymania takes the old start, and
                // dataWstrzymaniaPrzyWyrow takes the earlier of the stop date and today. Example:
                // for a start on day 1, a stop on day 90 and today on day 60, the proposal runs
                // from day 1 to day 60.
                swiadczenie.setDataWstrzymania(swiadczenie.getDataPoczatku());
                swiadczenie.setDataWstrzymaniaPrzyWyrow(DateUtils.min(swiadczenie.getDataKonca(), DateUtils.dzis()));

                //ustawianie podpowiedzi co do kwoty przyznawanego świadczenia
                Double kwotaSwiadczenia = swiadczenie.getKwota();
                swiadczenie.setKwota(null);

                // The first benefit of this decision for the same entitled person that is not
                // itself an adjustment gives the difference; for example, new 500 against old 400
                // suggests 100.
                for (Swiadczenie swiadZmieniajace : lstSwiadDecZmieniajacej) {

                    if (    swiadZmieniajace.getUprawniony().getId().equals(swiadczenie.getUprawniony().getId()) &&
                            swiadZmieniajace.getIdSwiadczeniaWyrownanego() == null) {
                        swiadczenie.setKwota(swiadZmieniajace.getKwota() - kwotaSwiadczenia);
                        break;
                    }
                }

                //ustawianie domyślnej maksymalnej kwoty
                if (swiadczenie.getKwota() == null) {
                    // With no match, the suggestion is the period's maximum amount less the old
                    // amount.
                    OkresSwiadczeniowy okresSwiadczeniowy = decyzja.getWniosek().getOkresSwiadczeniowy();
                    swiadczenie.setKwota(
                            swiadczenieUtil.getMaxKwotaSwiadczeniaZaOkres(okresSwiadczeniowy) - kwotaSwiadczenia);
                }

            }
        }

        return mapaSwiadczen;

    }

    private void waliduj() {

        // With nothing ticked only an error is added; zapisz learns the outcome from faces
        // messages, not from a return value.
        if (mapaSwiadczen.values().stream().anyMatch(w -> w.getCzyPrzyznac() != null && w.getCzyPrzyznac())) {
            walidacjaDecyzjiService.walidujDodawanieWyrownania(mapaSwiadczen.values(), 
                                                               decyzja.getWniosek());
        } else {
            Messages.addGlobalError("Zaznacz świadczenie dla wprowadzenia wyrównania lub anuluj dodawanie wyrównania");
        }

    }

    public Decyzja getDecyzja() {
        return decyzja;
    }

    public void setDecyzja(Decyzja decyzja) {
        this.decyzja = decyzja;
    }

    public Integer getIdOdbiorcySwiadczen() {
        return idOdbiorcySwiadczen;
    }

    public void setIdOdbiorcySwiadczen(Integer idOdbiorcySwiadczen) {
        this.idOdbiorcySwiadczen = idOdbiorcySwiadczen;
    }

    public Map<Integer, Swiadczenie> getMapaSwiadczen() {
        return mapaSwiadczen;
    }

    public void setMapaSwiadczen(Map<Integer, Swiadczenie> mapaSwiadczen) {
        this.mapaSwiadczen = mapaSwiadczen;
    }

    public Osoba getOsoba() {
        return osoba;
    }

    public List<Osoba> getOdbiorcySwiadczen() {
        return odbiorcySwiadczen;
    }

}
