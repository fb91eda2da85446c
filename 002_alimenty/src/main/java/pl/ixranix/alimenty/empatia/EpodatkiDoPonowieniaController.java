/*
 * Loads the Wiadomosc list from znajdzEpodatkiDoPonowienia once, when the view is created, and
 * exposes it read-only to the page. The list is not refreshed until a new view instance is built.
 */
package pl.ixranix.alimenty.empatia;

import java.io.Serializable;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.view.ViewScoped;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;

import pl.ixranix.alimenty.empatia.mapper.WiadomoscMapper;
import pl.ixranix.alimenty.empatia.model.Wiadomosc;

@Named
@ViewScoped
public class EpodatkiDoPonowieniaController implements Serializable {

    @Inject
    private WiadomoscMapper wiadomoscMapper;

    @Getter
    private List<Wiadomosc> wiadomosci;

    @PostConstruct
    public void init() {
        wiadomosci = wiadomoscMapper.znajdzEpodatkiDoPonowienia();
    }
}
