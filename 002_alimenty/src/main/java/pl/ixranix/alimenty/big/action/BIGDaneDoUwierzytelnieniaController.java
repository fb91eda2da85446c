/*
 * Edits the stored authentication data for one BIG value, which comes from the "big" request
 * parameter. init loads the saved record or starts an empty one. zapisz checks that the password
 * matches its repetition, inserts through the DAO and redirects back to the same page for that
 * BIG, passing the outcome along as a flash message.
 */
package pl.ixranix.alimenty.big.action;

import java.io.Serializable;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;

import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.big.dao.BIGUwierzytelnienieDAO;
import pl.ixranix.alimenty.big.mapper.BIGMapper;
import pl.ixranix.alimenty.big.model.BIG;
import pl.ixranix.alimenty.big.model.BIGDaneDoUwierzytelnienia;

@Named
@ViewScoped
public class BIGDaneDoUwierzytelnieniaController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Inject
    private BIGMapper bigMapper;

    @Inject
    private BIGUwierzytelnienieDAO bigUwierzytelnienieDAO;
    @Setter
    @Getter
    @Inject
    @Param
    private BIG big;
    @Setter
    @Getter
    private BIGDaneDoUwierzytelnienia daneDoUwierzytelnienia;
    @Setter
    @Getter
    private String powtorzoneHaslo;

    @PostConstruct
    public void init() {
        daneDoUwierzytelnienia = bigMapper.pobierzDaneDoUwierzytelnienia(big);

        // When nothing is stored yet, an empty object lets the form bind its fields.
        if (daneDoUwierzytelnienia == null) {
            daneDoUwierzytelnienia = new BIGDaneDoUwierzytelnienia();
        }
    }

    public String zapisz() {
        try {
            waliduj();
            // Checks every message in the current faces context, not only those from waliduj.
            // Returning null stays on the view so the error can be shown.
            if (!Messages.isEmpty()) {
                return null;
            }

            bigUwierzytelnienieDAO.wstaw(daneDoUwierzytelnienia, big);
            Messages.addFlashGlobalInfo("Dane zostały zapisane");
        } catch (Exception e) {
            Messages.addFlashGlobalError("Wystąpił błąd przy zapisie danych: " + e.getMessage());
        }
        return "/jsf/big/daneDoUwierzytelnieniaBIG.xhtml?faces-redirect=true&amp;big=" + big;
    }

    private void waliduj() {
        // A mismatch only adds a global error, which zapisz then detects to skip the insert.
        if (!daneDoUwierzytelnienia.getHaslo().equals(powtorzoneHaslo)) {
            Messages.addGlobalError("powtorzoneHasloZle");
        }
    }
}
