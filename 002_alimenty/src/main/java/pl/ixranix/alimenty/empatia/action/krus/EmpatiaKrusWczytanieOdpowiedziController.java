/*
 * Fetches the KRUS response for a stored message when triggered with its id. The message is looked
 * up and passed to OdbiorcaOdpowiedziKrus. A returned response is announced and opened in a new
 * window, and an empty result tells the user to retry later. Any exception is logged and shown as
 * a global error carrying its message.
 */
package pl.ixranix.alimenty.empatia.action.krus;

import static org.omnifaces.util.Faces.getRequestContextPath;

import java.io.Serializable;
import java.util.Optional;

import javax.inject.Inject;
import javax.inject.Named;

import lombok.extern.log4j.Log4j2;

import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Messages;
import org.primefaces.PrimeFaces;

import pl.ixranix.alimenty.empatia.mapper.WiadomoscMapper;
import pl.ixranix.alimenty.empatia.model.Tresc;
import pl.ixranix.alimenty.empatia.model.Wiadomosc;
import pl.ixranix.alimenty.empatia.service.OdbiorcaOdpowiedziKrus;

@Named
@ViewScoped
@Log4j2
public class EmpatiaKrusWczytanieOdpowiedziController implements Serializable {

    @Inject
    private OdbiorcaOdpowiedziKrus odbiorcaOdpowiedziKrus;

    @Inject
    private WiadomoscMapper wiadomoscMapper;

    public void wczytajOdpowiedz(Long idWiadomosci) {
        try {
            final Wiadomosc wiadomosc = wiadomoscMapper.znajdzPoId(idWiadomosci);
            final Optional<Tresc> odpowiedz = odbiorcaOdpowiedziKrus.wczytajOdpowiedz(wiadomosc);
            // An empty Optional means the response is not ready yet, which is not treated as an
            // error.
            if (odpowiedz.isPresent()) {
                Messages.addGlobalInfo("Odpowiedź z KRUS dla wiadomości została wczytana.");
                // The script runs in the browser after the request completes. It opens the
                // formularz event of PokazWywolanieUslugi.action for the id of the response's
                // message, prefixed with the application context path.
                PrimeFaces.current().executeScript("window.open('" + getRequestContextPath() + "/PokazWywolanieUslugi.action?formularz&idWiadomosci=" + odpowiedz.get().getIdWiadomosci() + "')");
            } else {
                Messages.addGlobalInfo("Odpowiedź dla wiadomości nie została jeszcze przygotowana. Proszę spróbować później.");
            }
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            Messages.addGlobalError("Wystąpił błąd przy wczytywaniu odpowiedzi: {0}", e.getMessage());
        }
    }

}
