/*
 * Lists the groups returned by grupaDAO.listaBezPrywatnych and deletes a group only when no
 * employees belong to it. Both outcomes redirect back to the list with a flash message.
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

import pl.ixranix.alimenty.dao.GrupaDAO;
import pl.ixranix.alimenty.model.Grupa;
import pl.ixranix.alimenty.system.service.GrupaService;

@Named
@ViewScoped
public class ListaGrupController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Inject
    private GrupaDAO grupaDAO;

    @Inject
    private GrupaService grupaService;

    @Getter
    @Setter
    private List<Grupa> grupy;

    @PostConstruct
    public void init() {
        grupy = grupaDAO.listaBezPrywatnych();
    }

    public String usun(Grupa grupa) {
        // Reloads the group by id so the employee check uses current data instead of the row
        // object passed from the page.
        grupa = grupaDAO.znajdz(grupa.getId());
        // A group with even one employee is kept and a flash error is shown; getPracownicy must
        // return a list, not null.
        if (grupa.getPracownicy().isEmpty()) {
            grupaService.usun(grupa);
            Messages.addFlashGlobalInfo("Grupa została usunięta");
        } else {
            Messages.addFlashGlobalError("Grupa zawiera użytkowników i nie może być usunięta");
        }
        return "/jsf/system/pracownicy/listaGrup.xhtml?faces-redirect=true";
    }

}
