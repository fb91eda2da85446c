/*
 * An application-scoped bean decides whether a saved request (Wniosek) can be traced to an
 * eKancelaria case and builds the redirect to that case's page. A case is found either through an
 * imported receipt linked to the request or through a case linked to it directly, and the
 * receipt's case wins when both exist. The bean holds no per-user state, only the two mappers.
 */
package pl.ixranix.alimenty.zeto.controller;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.inject.Named;

import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.zeto.mapper.PrzyjecieOPSMapper;
import pl.ixranix.alimenty.zeto.mapper.SprawaMapper;
import pl.ixranix.alimenty.zeto.model.Sprawa;
import pl.ixranix.alimenty.zeto.model.ZetoPrzyjecieOPS;

@ApplicationScoped
@Named
public class PrzejscieDoSprawyEkancelariiZWnioskuController {

    @Inject
    private PrzyjecieOPSMapper przyjecieOPSMapper;
    @Inject
    private SprawaMapper sprawaMapper;

    public boolean czyMoznaPrzejsc(Wniosek wniosek) {
        // Short-circuiting skips both lookups for a request without an id, and the case lookup
        // runs only when no receipt is found.
        return wniosek.getId() != null && (znajdzPrzyjecieDlaWniosku(wniosek) != null || znajdzSpraweDlaWniosku(wniosek) != null);
    }

    /**
     * Both lookups always run here, even when a receipt is found. It throws when neither finds
     * anything, a case the view can rule out by calling czyMoznaPrzejsc first.
     */
    public String przejdz(Wniosek wniosek) {
        ZetoPrzyjecieOPS przyjecie = znajdzPrzyjecieDlaWniosku(wniosek);
        Sprawa sprawa = znajdzSpraweDlaWniosku(wniosek);
        if (przyjecie != null) {
            return "/jsf/zeto/sprawa.xhtml?faces-redirect=true&amp;sprawa=" + przyjecie.getSprawa().getId();
        } else if (sprawa != null) {
            return "/jsf/zeto/sprawa.xhtml?faces-redirect=true&amp;sprawa=" + sprawa.getId();
        } else {
            throw new RuntimeException("Wniosek nie jest powiązany ze sprawą lub przyjęciem");
        }
    }

    private ZetoPrzyjecieOPS znajdzPrzyjecieDlaWniosku(Wniosek wniosek) {
        return przyjecieOPSMapper.znajdzDlaWniosku(wniosek.getId());
    }

    private Sprawa znajdzSpraweDlaWniosku(Wniosek wniosek) {
        return sprawaMapper.znajdzDlaWniosku(wniosek);
    }

}
