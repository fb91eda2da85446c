/*
 * Backing bean for one death query's detail page: the query arrives as a request parameter, its
 * positions load from ZgonyMapper at view start, and aktulizujUwagi saves the query's remarks.
 */
package pl.ixranix.alimenty.empatia.uslugigrupowe.zgon;

import java.io.Serializable;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;

import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Messages;

/**
 *
 * Strona ze szczegółowym widokiem jednego zapytania, pozycji w nim zawartych
 * 
 * 
 */
@ViewScoped
@Named
public class PodgladZapytaniaZgonController implements Serializable {
    
    @Param
    @Inject
    @Getter @Setter
    private Zapytanie zapytanie;
    
    @Inject
    private ZgonyMapper zgonyMapper;
    
    @Getter @Setter
    private List<Pozycja> pozycje;
    
    @Getter @Setter
    private boolean tylkoZeZgonem;
    
    @PostConstruct
    public void init() {
        ustawListe();
    }

    public void aktulizujUwagi() {
        zgonyMapper.aktualizujZapytanie(zapytanie);
        Messages.addGlobalInfo("Uwagi zostały zapisane");
    }
    
    public void ustawListe() {
        // Replaces the shown list with a fresh lookup, so the page must call this after toggling
        // tylkoZeZgonem for the filter to apply.
        pozycje = zgonyMapper.znajdzPozycje(zapytanie, tylkoZeZgonem);
    }
    
}
