/*
 * Loads KRUS's reply for one message, then redirects back to the message list with a notice
 * telling the user whether the reply was found.
 */
package pl.ixranix.alimenty.empatia.action.krus;

import java.util.Optional;

import javax.inject.Inject;

import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.validation.Validate;

import pl.ixranix.alimenty.empatia.model.Tresc;
import pl.ixranix.alimenty.empatia.model.Wiadomosc;
import pl.ixranix.alimenty.empatia.service.OdbiorcaOdpowiedziKrus;
import pl.ixranix.alimenty.generic.GenericAction;

public class EmpatiaKrus_WczytanieOdpowiedzi_Action extends GenericAction {
    
    /**
     * Required, so Stripes validation stops the request before the handler runs if no message is
     * bound.
     */
    @Validate(required=true)
    private Wiadomosc wiadomosc;
    
    @Inject
    private OdbiorcaOdpowiedziKrus odbiorcaOdpowiedziKrus;
    
    @DefaultHandler
    public Resolution wczytajOdpowiedz() {
        // Built first so both branches redirect to the list page; only the success branch adds a
        // parameter to it.
        RedirectResolution resolution = new RedirectResolution(EmpatiaKrus_ListaKomunikatow_Action.class);
        
        Optional<Tresc> odpowiedz = odbiorcaOdpowiedziKrus.wczytajOdpowiedz(wiadomosc);
        
        if (odpowiedz.isPresent()) {
            context.dodajWiadomosc("Odpowiedź z KRUS dla wiadomości została wczytana.");
            // Passes the loaded content's message id to the list page as idWiadomosci.
            resolution.addParameter("idWiadomosci", odpowiedz.get().getIdWiadomosci());
        } else {
            // An empty Optional means no reply is ready yet, and the user is told to retry later.
            context.dodajWiadomosc("Odpowiedź dla wiadomości nie została jeszcze przygotowana. Proszę spróbować później.");
        }
        
        return resolution;
    }

    /**
     * @param wiadomosc the wiadomosc to set
     */
    public void setWiadomosc(Wiadomosc wiadomosc) {
        this.wiadomosc = wiadomosc;
    }

    /**
     * @return the wiadomosc
     */
    public Wiadomosc getWiadomosc() {
        return wiadomosc;
    }
}
