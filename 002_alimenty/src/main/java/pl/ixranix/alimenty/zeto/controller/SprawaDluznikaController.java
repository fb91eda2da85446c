/*
 * Request-scoped bean holding a case, a letter, a debtor application and a debtor decision, each
 * taken from request parameters. Its one action sends the case's descriptive data through
 * zmianaDanychOpisowychSprawy. Success adds an info message; any exception is logged and its
 * message shown, with no redirect.
 */
package pl.ixranix.alimenty.zeto.controller;

import javax.annotation.PostConstruct;
import javax.enterprise.context.RequestScoped;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.extern.log4j.Log4j2;

import org.omnifaces.cdi.Param;
import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.model.DecyzjaWsDluznika;
import pl.ixranix.alimenty.model.Korespondencja;
import pl.ixranix.alimenty.model.WniosekWsDluznika;
import pl.ixranix.alimenty.zeto.ZmianaDanychOpisowychSprawy;
import pl.ixranix.alimenty.zeto.model.Sprawa;

@Log4j2
@RequestScoped
@Named
public class SprawaDluznikaController {

    @Inject
    private ZmianaDanychOpisowychSprawy zmianaDanychOpisowychSprawy;
    @Inject
    @Param
    private @Getter Sprawa sprawa;
    @Inject
    @Param
    private @Getter Korespondencja pismo;
    @Inject
    @Param
    private @Getter WniosekWsDluznika wniosek;
    @Inject
    @Param
    private @Getter DecyzjaWsDluznika decyzja;

    @PostConstruct
    public void init() {
    }

    /**
     * Uses only the case; the letter, application and decision are read only through their
     * getters.
     */
    public void aktualizujDaneOpisowe() {
        try {
            zmianaDanychOpisowychSprawy.zmienDaneOpisowe(sprawa);
            Messages.addGlobalInfo("Dane opisowe zostały zmienione");
        } catch (Exception e) {
            log.error(e, e);
            Messages.addGlobalError("Wystąpił błąd: {0}", e.getMessage());
        }
    }
}
