/*
 * Edits the single stored set of Infomonitor authentication data, with no request parameter
 * needed. init loads it or starts an empty object. zapisz checks the repeated password, copies the
 * client id into the organisation-unit field, inserts the record, and redirects back to the same
 * page with a flash message describing the result.
 */
package pl.ixranix.alimenty.big.action;

import java.io.Serializable;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;

import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.big.dao.BIGUwierzytelnienieDAO;
import pl.ixranix.alimenty.big.mapper.BIGMapper;
import pl.ixranix.alimenty.big.model.InfomonitorDaneDoUwierzytelnienia;

@Named
@ViewScoped
public class InfomonitorDaneDoUwierzytelnieniaController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Inject
    private BIGMapper bigMapper;

    @Inject
    private BIGUwierzytelnienieDAO bigUwierzytelnienieDAO;

    @Setter
    @Getter
    private InfomonitorDaneDoUwierzytelnienia daneDoUwierzytelnienia;
    @Setter
    @Getter
    private String powtorzoneHaslo;

    @PostConstruct
    public void init() {
        // Takes no argument, unlike the BIG variant, because only one Infomonitor record is
        // handled.
        daneDoUwierzytelnienia = bigMapper.pobierzDaneDoUwierzytelnieniaInfomonitor();

        if (daneDoUwierzytelnienia == null) {
            daneDoUwierzytelnienia = new InfomonitorDaneDoUwierzytelnienia();
        }
    }

    public String zapisz() {
        try {
            waliduj();
            // Any message in the context, not only the password check, keeps the user on the view
            // without saving.
            if (!Messages.isEmpty()) {
                return null;
            }
            // Applied on every save, so the written record always has both ids equal to the client
            // id.
            daneDoUwierzytelnienia.setIdJedOrgKli(daneDoUwierzytelnienia.getIdKlienta());

            bigUwierzytelnienieDAO.wstaw(daneDoUwierzytelnienia);
            Messages.addFlashGlobalInfo("Dane zostały zapisane");
        } catch (Exception e) {
            Messages.addFlashGlobalError("Wystąpił błąd przy zapisie danych: " + e.getMessage());
        }
        return "/jsf/big/daneDoUwierzytelnieniaInfomonitor.xhtml?faces-redirect=true";
    }

    private void waliduj() {
        // Compares the stored password with the retyped one; a mismatch adds the key
        // powtorzoneHasloZle as an error.
        if (!daneDoUwierzytelnienia.getHaslo().equals(powtorzoneHaslo)) {
            Messages.addGlobalError("powtorzoneHasloZle");
        }
    }
}
