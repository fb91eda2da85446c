/*
 * View-scoped edit form for a provider. The Podmiot arrives as a request parameter through
 * OmniFaces @Param, is created empty when absent, and is saved through ZapisPodmiotu before a
 * redirect to the provider list.
 */
package pl.ixranix.alimenty.system;

import java.io.Serializable;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;

import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.model.Adres;
import pl.ixranix.alimenty.model.Podmiot;

/**
 * Edits an in-kind benefit provider (podmiot) with its address; ZapisPodmiotu saves both.
 */
@Named
@ViewScoped
public class PodmiotController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Inject
    private ZapisPodmiotu zapisPodmiotu;

    @Inject
    @Param
    @Getter
    @Setter
    private Podmiot podmiot;

    @PostConstruct
    public void init() {
        // Without a parameter, a new provider is started with an empty Adres, so form fields bound
        // to address properties have an object to write into.
        if (podmiot == null) {
            podmiot = new Podmiot();
            podmiot.setAdres(new Adres());
        }
    }

    public String zapisz() {
        zapisPodmiotu.zapisz(podmiot);
        Messages.addFlashGlobalInfo("Podmiot został zapisany");
        // faces-redirect makes the browser load the list anew, and the flash message survives that
        // redirect.
        return "/jsf/system/listaPodmiotow.xhtml?faces-redirect=true";
    }
}
