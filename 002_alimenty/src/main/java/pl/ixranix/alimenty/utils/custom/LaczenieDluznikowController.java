/*
 * View-scoped JSF bean for merging two debtor records. The user searches people by nazwisko, imie
 * or pesel, then picks a source id and a target id, and polacz asks the LaczenieDluznikow service
 * to move the data. dluznicyListener reloads both Osoba objects whenever the ids change. polacz
 * reads their names for its success message, so it depends on the listener having run for the
 * current ids.
 */
package pl.ixranix.alimenty.utils.custom;

import com.google.common.base.Strings;

import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.utils.custom.service.LaczenieDluznikow;

@Named
@ViewScoped
@Log4j2
public class LaczenieDluznikowController implements Serializable {

    @Inject
    private LaczenieDluznikow laczenieDluznikow;

    @Inject
    private OsobaDAO osobaDAO;

    @Getter
    @Setter
    private String nazwisko;

    @Getter
    @Setter
    private String imie;

    @Getter
    @Setter
    private String pesel;

    @Getter
    @Setter
    private Integer idDluznikaOd;

    @Getter
    @Setter
    private Integer idDluznikaDo;

    @Getter
    private Osoba dluznikOd;

    @Getter
    private Osoba dluznikDo;

    @Getter
    private List<Osoba> dluznicy;

    public void wyszukajDluznikow() {
        // At least one criterion must be non-empty. Otherwise no query runs and dluznicy keeps its
        // previous value.
        if (Strings.isNullOrEmpty(nazwisko) && Strings.isNullOrEmpty(imie) && Strings.isNullOrEmpty(pesel)) {
            Messages.addGlobalError("Wpisz kryteria wyszukiwania dłużników");
        } else {
            dluznicy = osobaDAO.dluznicyDoPolaczenia(nazwisko, imie, pesel);
            if (dluznicy.isEmpty()) {
                Messages.addGlobalInfo("Nie znaleziono dłużników wg kryterium");
            }
        }
    }

    public void dluznicyListener() {
        // Clearing an id also clears the matching person, so a stale record is not kept for that
        // side.
        if (idDluznikaOd != null) {
            dluznikOd = osobaDAO.znajdzPoId(idDluznikaOd);
        } else {
            dluznikOd = null;
        }
        if (idDluznikaDo != null) {
            dluznikDo = osobaDAO.znajdzPoId(idDluznikaDo);
        } else {
            dluznikDo = null;
        }
    }

    public void polacz() {
        try {
            laczenieDluznikow.polacz(idDluznikaOd, idDluznikaDo);
            Messages.addGlobalInfo("Dane dłużnika: {0} zostały przeniesione do dłużnika: {1}", dluznikOd.getNazwiskoImie(), dluznikDo.getNazwiskoImie());
        } catch (Exception e) {
            log.error(e, e);
            Messages.addGlobalError("Wystąpił błąd: {0}", e.getMessage());
        }
    }
}
