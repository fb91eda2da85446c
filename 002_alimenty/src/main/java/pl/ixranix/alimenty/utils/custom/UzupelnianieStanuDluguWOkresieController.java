/*
 * View-scoped JSF bean that drives a bulk update of debt state between two OkresSwiadczeniowy
 * values. init fills the source list, and choosing a source period through
 * okresSwiadczeniowyZLisener fills the target list. uzupelnij then runs the service for the chosen
 * pair and reports how many results it returned.
 */
package pl.ixranix.alimenty.utils.custom;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.utils.custom.service.UzupelnianieStanuDluguWOkresie;

@Named
@ViewScoped
@Log4j2
public class UzupelnianieStanuDluguWOkresieController implements Serializable {

    @Inject
    private UzupelnianieStanuDluguWOkresie uzupelnianieStanuDluguWOkresie;
    
    @Getter
    @Setter
    private OkresSwiadczeniowy okresSwiadczeniowyZ;
    
    @Getter
    @Setter
    private OkresSwiadczeniowy okresSwiadczeniowyNa;
    
    @Getter
    private List<OkresSwiadczeniowy> okresySwiadczenioweZ;
    
    @Getter
    private List<OkresSwiadczeniowy> okresySwiadczenioweNa;
    
    @Getter
    private List<String> wyniki;

    @PostConstruct
    public void init() {
        // subList gives a view over the list without its last element. okresySwiadczenioweNa stays
        // null until the listener first runs.
        List<OkresSwiadczeniowy> okresySwiadczeniowe = OkresSwiadczeniowy.valuesReverse();
        // bez ostatniego okresu z listy
        okresySwiadczenioweZ = okresySwiadczeniowe.subList(0, okresySwiadczeniowe.size()-1);
    }
    
    public void okresSwiadczeniowyZLisener() {
        // Clearing the source gives an empty target list rather than null.
        if(okresSwiadczeniowyZ != null) {
            okresySwiadczenioweNa = okresSwiadczeniowyZ.pobierzPozniejsze();
        } else {
            okresySwiadczenioweNa = new ArrayList<OkresSwiadczeniowy>();
        }
    }
    
    public void uzupelnij() {
        try {
            wyniki = uzupelnianieStanuDluguWOkresie.uzupelnij(okresSwiadczeniowyZ, okresSwiadczeniowyNa);
            // The count is the number of strings the service returned, and it fills placeholder
            // {0}.
            Messages.addGlobalInfo("Zaktualizowano stan długu u: {0} dłużników(-a).", wyniki.size());
        } catch(Exception e) {
            log.error(e, e);
            Messages.addGlobalError("Wystąpił błąd: {0}", e.getMessage());
        }
    }
}
