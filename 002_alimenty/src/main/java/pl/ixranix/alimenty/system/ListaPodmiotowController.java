/*
 * ustawPodmioty both loads the list at view creation and reloads it after each successful delete,
 * so skasuj refreshes the table in place without a redirect. A failed delete keeps the old list
 * and adds a non-flash global error shown in the same response.
 */
package pl.ixranix.alimenty.system;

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

import pl.ixranix.alimenty.mapper.PodmiotMapper;
import pl.ixranix.alimenty.model.Podmiot;

/**
 * Kontroler listy wszystkich podmiotów w postaci rekordów
 * <code>Podmiot</code> z bazy danych, umożliwiający ich usuwanie.
 */
@ViewScoped
@Named
@Log4j2
public class ListaPodmiotowController implements Serializable {

    @Inject
    private PodmiotMapper podmiotMapper;

    @Getter
    @Setter
    private List<Podmiot> podmioty;

    @PostConstruct
    public void ustawPodmioty() {
        podmioty = podmiotMapper.znajdzWszystkie();
    }

    /**
     * Returns void, so the page stays on the same view and renders the reloaded podmioty.
     */
    public void skasuj(Podmiot podmiot) {
        try {
            podmiotMapper.skasuj(podmiot);
            ustawPodmioty();
        } catch (Exception e) {
            Messages.addGlobalError("Nie udało się skasować podmiotu. Prawdopodobnie jest już powiązany z obciążeniami.");
            log.error(e, e);
        }
    }

}
