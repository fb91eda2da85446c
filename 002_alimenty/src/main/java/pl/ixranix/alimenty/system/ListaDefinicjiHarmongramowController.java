/*
 * Lists all schedule definitions and deletes one by id through DefinicjaHarmonogramuService, then
 * redirects back to the list.
 */
package pl.ixranix.alimenty.system;

import java.io.Serializable;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;

import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.mapper.DefinicjaHarmonogramuMapper;
import pl.ixranix.alimenty.model.DefinicjaHarmonogramu;
import pl.ixranix.alimenty.service.DefinicjaHarmonogramuService;

@Named
@ViewScoped
public class ListaDefinicjiHarmongramowController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Inject
    private DefinicjaHarmonogramuMapper definicjaHarmonogramuMapper;

    @Inject
    private DefinicjaHarmonogramuService definicjaHarmonogramuService;

    @Getter
    @Setter
    private List<DefinicjaHarmonogramu> definicje;

    @PostConstruct
    public void init() {
        // Loaded once per view; after a deletion the redirect builds a new view that loads it
        // again.
        definicje = definicjaHarmonogramuMapper.wszystkie();
    }

    public String usun(DefinicjaHarmonogramu definicja) {
        // Nothing here is caught, so an exception from skasuj leaves the action before the info
        // message and the redirect.
        definicjaHarmonogramuService.skasuj(definicja.getId());
        Messages.addFlashGlobalInfo("Definicja harmonogramu została usunięta");
        return "/jsf/system/harmonogramy/listaDefinicjiHarmonogramow.xhtml?faces-redirect=true";
    }

}
