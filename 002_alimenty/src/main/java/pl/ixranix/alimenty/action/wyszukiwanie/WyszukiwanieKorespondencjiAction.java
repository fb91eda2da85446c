/*
 * Serves a correspondence search screen and runs the search. doFormatki shows the criteria form,
 * whose choice lists come from the three list getters backed by the DAOs. Stripes request binding
 * fills the date and list fields through their setters. szukaj then copies each given criterion
 * into a parameter map, refuses to search when none was given, and otherwise passes the map to
 * korespondencjaDAO.wyszukiwanie and forwards the results to the list page.
 */
package pl.ixranix.alimenty.action.wyszukiwanie;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.integration.spring.SpringBean;
import net.sourceforge.stripes.validation.SimpleError;

import pl.ixranix.alimenty.dao.KorespondencjaDAO;
import pl.ixranix.alimenty.dao.SlowoDAO;
import pl.ixranix.alimenty.dao.SzablonWydrukuDAO;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.model.Korespondencja;
import pl.ixranix.alimenty.model.Slowo;
import pl.ixranix.alimenty.model.SzablonWydruku;
import pl.ixranix.alimenty.model.enums.TypWzorca;

public class WyszukiwanieKorespondencjiAction extends GenericAction {

    /**
     * The DAO fields are injected by the Stripes Spring integration, so they are set before any
     * handler or getter runs.
     */
    @SpringBean
    private SlowoDAO slowoDAO;
    
    @SpringBean
    private KorespondencjaDAO korespondencjaDAO;
    
    @SpringBean
    private SzablonWydrukuDAO szablonWydrukuDAO;
    
    /**
     * These are the bounds of the sending and delivery date ranges; a null bound adds no
     * criterion, so either end of a range may be left open.
     */
    private Date dataNadaniaOd;
    private Date dataNadaniaDo;
    private Date dataDoreczeniaOd;
    private Date dataDoreczeniaDo;
    
    /**
     * A null list and an empty list are treated alike: neither adds a criterion.
     */
    private List<Integer> idSzablonow;
    private List<String> rodzajWiadomosci;
    private List<String> typDokumentu;
    private List<String> wlasnyRodzajWiadomosci;
    
    /**
     * Only forwards to the criteria form; no fields are read or checked here.
     */
    public Resolution doFormatki(){
        return new ForwardResolution("/jsp/wyszukiwanie/korespondencja/kryteriumWyszukiwania.jsp");
    }
    
    public Resolution szukaj() {
        
        // Set by any criterion that is present, and tested before the DAO is called.
        boolean podanoKryteria=false;
        
        // Each key equals its field name, and a key is present only when its criterion was given,
        // so the DAO receives only the active filters.
        Map<String, Object> params = new HashMap<String, Object>();
        
        if (dataNadaniaOd != null) {
            params.put("dataNadaniaOd", dataNadaniaOd);
            podanoKryteria=true;
        }
        
        if (dataNadaniaDo != null){
            params.put("dataNadaniaDo", dataNadaniaDo);
            podanoKryteria=true;
        }
        
        if (dataDoreczeniaOd != null){
            params.put("dataDoreczeniaOd", dataDoreczeniaOd);
            podanoKryteria=true;
        }
        
        if (dataDoreczeniaDo != null){
            params.put("dataDoreczeniaDo", dataDoreczeniaDo);
            podanoKryteria=true;
        }
        
        // For example, if the form submits an empty template selection, idSzablonow.size() is 0,
        // so no key is added and the flag is not set by it.
        if (idSzablonow != null && idSzablonow.size() > 0) {
            params.put("idSzablonow", idSzablonow);
            podanoKryteria=true;
        }
        
        if (rodzajWiadomosci != null && rodzajWiadomosci.size() > 0) {
            params.put("rodzajWiadomosci", rodzajWiadomosci);
            podanoKryteria=true;
        }
        
        if (typDokumentu != null && typDokumentu.size() > 0) {
            params.put("typDokumentu", typDokumentu);
            podanoKryteria=true;
        }
        
        if (wlasnyRodzajWiadomosci != null && wlasnyRodzajWiadomosci.size() > 0) {
            params.put("wlasnyRodzajWiadomosci", wlasnyRodzajWiadomosci);
            podanoKryteria=true;
        }
        
        // If every date is null and every list is null or empty, a global error is added and the
        // user is sent back to the page that submitted, without querying.
        if (!podanoKryteria) {
            context.getValidationErrors().addGlobalError(new SimpleError("Należy wprowadzić chociaż jedno kryterium wyszukiwania!"));
            return context.getSourcePageResolution();
        }
        
        List<Korespondencja> wyszukiwanie = korespondencjaDAO.wyszukiwanie(params);
        
        // Stores the results under the request attribute "wynik" for the list page that the
        // forward below renders.
        context.setRequestAttribute("wynik", wyszukiwanie);
       
        return new ForwardResolution("/jsp/wyszukiwanie/korespondencja/listaKorespondencji.jsp");
    }
    
    /**
     * Calls the DAO on every invocation, so each use from the page runs a fresh lookup of that
     * dictionary's words.
     */
    public List<Slowo> getWlasnyRodzajWiadomosciSlowa(){
        return slowoDAO.znajdzSlowaDlaSlownika("WLASNY_RODZAJ_WIADOMOSCI");
    }
    
    public List<Slowo> getListaDokumentow(){
        return slowoDAO.listaSamychDokumentow();
    }
    
    public List<SzablonWydruku> getListaSzablonowWydrukow(){
        // Lists active templates of the correspondence type; the second argument is passed as
        // null.
        return szablonWydrukuDAO.listaAktywnychSzablonowByTyp(TypWzorca.SZABLON_KORESPONDENCJI,null);
    }

    public Date getDataNadaniaOd() {
        return dataNadaniaOd;
    }

    public void setDataNadaniaOd(Date dataNadaniaOd) {
        this.dataNadaniaOd = dataNadaniaOd;
    }

    public Date getDataNadaniaDo() {
        return dataNadaniaDo;
    }

    public void setDataNadaniaDo(Date dataNadaniaDo) {
        this.dataNadaniaDo = dataNadaniaDo;
    }

    public Date getDataDoreczeniaOd() {
        return dataDoreczeniaOd;
    }

    public void setDataDoreczeniaOd(Date dataDoreczeniaOd) {
        this.dataDoreczeniaOd = dataDoreczeniaOd;
    }

    public Date getDataDoreczeniaDo() {
        return dataDoreczeniaDo;
    }

    public void setDataDoreczeniaDo(Date dataDoreczeniaDo) {
        this.dataDoreczeniaDo = dataDoreczeniaDo;
    }

    public List<Integer> getIdSzablonow() {
        return idSzablonow;
    }

    public void setIdSzablonow(List<Integer> idSzablonow) {
        this.idSzablonow = idSzablonow;
    }

    public List<String> getRodzajWiadomosci() {
        return rodzajWiadomosci;
    }

    public void setRodzajWiadomosci(List<String> rodzajWiadomosci) {
        this.rodzajWiadomosci = rodzajWiadomosci;
    }

    public List<String> getTypDokumentu() {
        return typDokumentu;
    }

    public void setTypDokumentu(List<String> typDokumentu) {
        this.typDokumentu = typDokumentu;
    }

    public List<String> getWlasnyRodzajWiadomosci() {
        return wlasnyRodzajWiadomosci;
    }

    public void setWlasnyRodzajWiadomosci(List<String> wlasnyRodzajWiadomosci) {
        this.wlasnyRodzajWiadomosci = wlasnyRodzajWiadomosci;
    }    
}
