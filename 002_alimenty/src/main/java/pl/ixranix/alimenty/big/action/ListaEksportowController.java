/*
 * Lists every BIG export, loaded once per view. skasuj deletes one export by id and then drops it
 * from the list in memory, so the table updates without a reload. Failures are logged and
 * reported.
 */
package pl.ixranix.alimenty.big.action;

import java.io.Serializable;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.big.mapper.EksportDoBIGMapper;
import pl.ixranix.alimenty.big.model.EksportDoBIG;

@Log4j2
@ViewScoped
@Named
public class ListaEksportowController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Inject
    private EksportDoBIGMapper eksportDoBIGMapper;

    @Getter
    @Setter
    private List<EksportDoBIG> eksporty;

    @PostConstruct
    public void init() {
        eksporty = eksportDoBIGMapper.lista();
    }

    public void skasuj(EksportDoBIG eksport) {
        try {
            eksportDoBIGMapper.usun(eksport.getId());
            // Runs only after the delete succeeds, so a failed delete leaves the list unchanged.
            // Removal relies on EksportDoBIG equality.
            eksporty.remove(eksport);
            Messages.addGlobalInfo("Eksport został skasowany");
        } catch (Exception e) {
            // The full stack trace goes to the log, while the user sees only a generic message.
            log.error(e.getMessage(), e);
            Messages.addGlobalError("Nie udało się skasować eksportu");
        }
    }
}
