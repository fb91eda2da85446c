/*
 * Request-scoped page model that lists the CBB sends returned by znajdzBledneWysylki, loaded in
 * init on every request. Each action marks entries through OznaczenieCBBDoWyslania, then sets a
 * flash message and redirects back to the same page. The follow-up request rebuilds the model, so
 * the list is re-read from the mapper.
 */
package pl.ixranix.alimenty.empatia.action;

import java.util.List;

import javax.annotation.PostConstruct;
import javax.enterprise.inject.Model;
import javax.inject.Inject;

import lombok.Getter;

import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.empatia.cbb.OznaczenieCBBDoWyslania;
import pl.ixranix.alimenty.empatia.cbb.mapper.CBBMapper;
import pl.ixranix.alimenty.empatia.cbb.model.CBB;

@Model
public class BledneWysylkiCBBController {

    @Inject
    private CBBMapper cbbMapper;
    @Inject
    private OznaczenieCBBDoWyslania oznaczenieCBBDoWyslania;

    @Getter
    private List<CBB> bledneWysylki;

    @PostConstruct
    public void init() {
        bledneWysylki = pobierzBledneWysylki();
    }

    public String oznaczWszystkieDoPonownejWysylki() {
        // Queries the mapper again rather than reusing bledneWysylki, so this request runs that
        // query twice: once in init and once here.
        for (CBB blednaWysylka : pobierzBledneWysylki()) {
            oznaczenieCBBDoWyslania.oznaczJakoPoprawione(blednaWysylka);
        }
        Messages.addFlashGlobalInfo("Wszystkie wysyłki oznaczono ponownie do wysłania");
        return "/jsf/empatia/bledneWysylkiCBB.xhtml?faces-redirect=true";
    }

    public String oznaczDoPonownejWysylki(CBB blednaWysylka) {
        // Marks only the entry passed in from the page row; nothing else in the list is touched.
        oznaczenieCBBDoWyslania.oznaczJakoPoprawione(blednaWysylka);
        Messages.addFlashGlobalInfo("Oznaczono ponownie do wysłania");
        return "/jsf/empatia/bledneWysylkiCBB.xhtml?faces-redirect=true";
    }

    private List<CBB> pobierzBledneWysylki() {
        return cbbMapper.znajdzBledneWysylki();
    }
}
