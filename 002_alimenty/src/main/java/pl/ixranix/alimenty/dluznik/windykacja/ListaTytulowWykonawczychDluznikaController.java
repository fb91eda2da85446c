/*
 * Lists the enforcement titles of one debtor and lets the user delete a title or download its ODT
 * file. The debtor comes from the request parameter osoba, and init loads that person's titles by
 * id. Deletion goes through the service, then redirects back to this list with the same osoba, so
 * a fresh view reloads the titles.
 */
package pl.ixranix.alimenty.dluznik.windykacja;

import java.io.IOException;
import java.io.Serializable;
import java.nio.file.Path;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;

import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Faces;
import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.dao.TytulWykonawczyDAO;
import pl.ixranix.alimenty.dluznik.windykacja.service.TytulWykonawczyDluznikaService;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.tytulWykonawczy.TytulWykonawczy;

@Named
@ViewScoped
public class ListaTytulowWykonawczychDluznikaController implements Serializable {

    @Inject
    private TytulWykonawczyDAO tytulWykonawczyDAO;

    @Inject
    private TytulWykonawczyDluznikaService tytulWykonawczyDluznikaService;

    @Inject
    @Param
    @Getter
    @Setter
    private Osoba osoba;

    @Getter
    private List<TytulWykonawczy> tytulyWykonawcze;

    @PostConstruct
    public void init() {
        // Runs once per view and needs osoba to be resolved from the request; a missing person
        // fails here on getId.
        this.tytulyWykonawcze = tytulWykonawczyDAO.listaTytulowDluznika(osoba.getId());
    }

    public String usun(TytulWykonawczy tytulWykonawczy) {
        try {
            tytulWykonawczyDluznikaService.usun(tytulWykonawczy);
            // Flash scope is used because the outcome below redirects, and ordinary messages would
            // be lost on the new request.
            Messages.addFlashGlobalInfo("Tytuł wykonawczy został usunięty");
        } catch (Exception e) {
            // Any exception from the service is caught and shown as a message, so the redirect
            // happens even when deletion failed.
            Messages.addFlashGlobalError("Wystąpił błąd przy usuwaniu tytułu wykonawczego: {0}", e.getMessage());
        }
        return "/jsf/dluznik/windykacja/listaTytulowWykonawczych.xhtml?faces-redirect=true&osoba=" + osoba.getId();
    }

    public void pobierzPlikOdt(TytulWykonawczy tytulWykonawczy) {
        try {
            Path sciezka = tytulWykonawczyDluznikaService.sciezka(tytulWykonawczy);
            // The service resolves the file path, and sendFile with true streams it as an
            // attachment download; only IOException is turned into an error message on the current
            // view.
            Faces.sendFile(sciezka.toFile(), true);
        } catch (IOException e) {
            Messages.addGlobalError("Wystąpił błąd przy pobieraniu: {0}", e.getMessage());
        }
    }
}
