/*
 * Generic base for report-list page beans. The list is loaded once after injection. odbierzRaport
 * asks the subclass's receiver for one new report, reloads the list only when one arrived, and
 * reports the outcome as a global message. Failures are logged and shown, not rethrown.
 */
package pl.ixranix.alimenty.empatia.uslugigrupowe;

import java.util.List;
import java.util.Optional;

import javax.annotation.PostConstruct;
import javax.inject.Inject;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.FieldDefaults;
import lombok.extern.log4j.Log4j2;

import org.omnifaces.util.Messages;

@Log4j2
@FieldDefaults(level = AccessLevel.PRIVATE)
public abstract class ListaRaportowController<T> {

    @Inject
    protected RaportMapper raportMapper;

    private @Getter @Setter
    List<T> raporty;

    @PostConstruct
    public void init() {
        raporty = pobierzListeRaportow();
    }

    protected abstract List<T> pobierzListeRaportow();

    public abstract OdbiorcaRaportuGrupowego getOdbiorcaRaportu();

    public void odbierzRaport() {
        try {
            // An empty Optional means nothing new arrived, and the current list is kept.
            Optional<? extends Raport> raport = getOdbiorcaRaportu().odbierzRaport();
            if (raport.isPresent()) {
                Messages.addGlobalInfo("Odebrano nowy raporrt");
                raporty = pobierzListeRaportow();
            } else {
                Messages.addGlobalInfo("Brak nowych raportów");
            }
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            Messages.addGlobalError("Nie udało się odebrać raportu {0}", e.getMessage());
        }
    }
}
