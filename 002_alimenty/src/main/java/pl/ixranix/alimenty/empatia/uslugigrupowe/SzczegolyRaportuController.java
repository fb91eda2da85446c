/*
 * Backs a view-scoped details dialog for one decision within a report. init takes the Decyzja and
 * Raport passed as view parameters and derives the person, the source model decision, its address
 * and the status-edit flag. Benefit lists, payouts, related reports, related decisions and the
 * payout schedule are each fetched on first access and then cached for the life of the view.
 * zapisz writes the decision back through the mapper and closes the PrimeFaces dynamic dialog,
 * passing the decision back to the page that opened it.
 */
package pl.ixranix.alimenty.empatia.uslugigrupowe;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;

import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;
import org.primefaces.PrimeFaces;

import pl.ixranix.alimenty.dao.DecyzjaDAO;
import pl.ixranix.alimenty.dao.SwiadczenieDAO;
import pl.ixranix.alimenty.generic.integracja.cdi.SecurityProducer;
import pl.ixranix.alimenty.harmonogramwyplat.GeneratorHarmonogramuWyplat;
import pl.ixranix.alimenty.harmonogramwyplat.HarmonogramWyplat;
import pl.ixranix.alimenty.model.Adres;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.Swiadczenie;

@Named
@ViewScoped
public class SzczegolyRaportuController implements Serializable {

    @Inject
    @Getter
    @Setter
    private SwiadczenieDAO swiadczenieDAO;    
    @Inject 
    @Getter
    @Setter
    private DecyzjaDAO decyzjaDAO;
    @Getter
    @Setter
    @Inject
    private DecyzjaMapper decyzjaMapper;
    @Getter
    @Setter
    @Inject
    private GeneratorHarmonogramuWyplat generatorHarmonogramuWyplat;
    @Getter
    @Setter
    @Inject
    @Param
    private Decyzja decyzja;
    @Getter
    @Setter
    @Inject
    @Param
    private Raport raport;
    @Getter
    @Setter
    @Inject
    @SecurityProducer.Zalogowany
    private Pracownik zalogowany;
    @Getter
    @Setter
    private List<Swiadczenie> swiadczenia;
    @Getter
    @Setter
    private List<Map<String, Object>> wyplaty;
    @Getter
    @Setter
    private pl.ixranix.alimenty.model.Decyzja decyzjaZrodlowa;        
    @Getter
    @Setter
    private List<Raport> powiazaneRaporty;
    @Getter
    @Setter
    private Adres adres;
    @Getter
    @Setter
    private Osoba osoba;    
    @Getter
    @Setter
    private List<pl.ixranix.alimenty.model.Decyzja> powiazaneDecyzje;
    @Getter
    @Setter
    private HarmonogramWyplat harmonogramWyplat;
    @Getter
    @Setter
    private boolean moznaEdytowacStatus;

    
    /**
     * Runs once after injection, so decyzja, raport and zalogowany must already be resolved; a
     * missing parameter fails here with a NullPointerException.
     */
    @PostConstruct
    public void init() {        
        osoba = decyzja.getOsoba();            
        decyzjaZrodlowa = decyzja.getDecyzja();
        // Without a source decision, adres stays null and the lazy loaders below that read
        // decyzjaZrodlowa.getId() cannot be used.
        if (decyzjaZrodlowa != null) {
            adres = decyzjaZrodlowa.getWniosek().getWierzyciel().getAdres();
        }                
        
        // Editing needs both conditions: the report must allow edits, and the logged-in employee
        // must be the one assigned to this decision.
        moznaEdytowacStatus = raport.isMoznaEdytowacRaport() && isZalogowanyPracownikJestZadekretowanyDoPozycji();
    }

    /**
     * The list is loaded once, on the first call, and later calls return the cached list; a null
     * result from the DAO means the query runs again on the next call.
     */
    public List<Swiadczenie> getSwiadczenia() {
        if (swiadczenia == null) {
            swiadczenia = swiadczenieDAO.listaSwiadczenDecyzja(decyzjaZrodlowa.getId());
        }
        return swiadczenia;
    }

    public List<Map<String, Object>> getWyplaty() {
        if (wyplaty == null) {
            wyplaty = decyzjaDAO.wyplatyDlaDecyzji(decyzjaZrodlowa.getId());
        }
        return wyplaty;
    }        

    /**
     * Related reports depend on both the report and the decision wrapper, not only on the source
     * decision.
     */
    public List<Raport> getPowiazaneRaporty() {
        if (powiazaneRaporty == null) {
            powiazaneRaporty = decyzjaMapper.powiazaneRaporty(raport, decyzja);
        }
        return powiazaneRaporty;
    }
        
    /**
     * The name does not follow getter form, so pages must call it as a method; the Lombok getter
     * getHarmonogramWyplat returns the raw field, which stays null until this method has run once.
     */
    public HarmonogramWyplat harmonogramWyplat() {
        if (harmonogramWyplat == null) {
            harmonogramWyplat = generatorHarmonogramuWyplat.utworzPlanowaneDlaDecyzji(decyzjaZrodlowa);
        }
        return harmonogramWyplat;
    }

    public List<pl.ixranix.alimenty.model.Decyzja> getPowiazaneDecyzje() {
        if (powiazaneDecyzje == null) {
            powiazaneDecyzje = decyzjaMapper.powiazaneDecyzje(decyzjaZrodlowa); 
        }
        return powiazaneDecyzje;
    }
    
    private boolean isZalogowanyPracownikJestZadekretowanyDoPozycji() {
        Pracownik zadekretowanyPracownik = decyzja.getPracownik();
        // The check fails when no employee is assigned; ids are compared with Objects.equals, so
        // boxed ids are compared by value.
        return zadekretowanyPracownik != null && Objects.equals(zadekretowanyPracownik.getId(), zalogowany.getId());
    }
    
    public void zapisz() {
        // The update runs before the dialog closes, so the opener receives a decision that has
        // already been saved.
        decyzjaMapper.zaktualizuj(decyzja);
        PrimeFaces.current().dialog().closeDynamic(decyzja);
    }
    
}
