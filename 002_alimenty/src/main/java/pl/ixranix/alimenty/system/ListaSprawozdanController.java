/*
 * Backs the reports page. It loads the report files from the service once per view and offers
 * delete, print and download actions for a single report. Delete uses flash messages and a
 * redirect, so the list is read again. Print and download stay on the page and report errors as
 * ordinary messages. Print passes the prepared printout through the session to a JSP opened in a
 * new window, and download streams the file as an attachment.
 */
package pl.ixranix.alimenty.system;

import java.io.Serializable;
import java.nio.file.Path;
import java.text.NumberFormat;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.faces.context.FacesContext;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Faces;
import org.omnifaces.util.Messages;
import org.primefaces.PrimeFaces;

import pl.ixranix.alimenty.model.sprawozdanie.PlikSprawozdania;
import pl.ixranix.alimenty.system.service.SprawozdanieService;
import pl.ixranix.common.text.ExtraFormats;

@Named
@ViewScoped
@Log4j2
public class ListaSprawozdanController implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Held as a constant so every toRoman call uses the same formatter.
     */
    private static final NumberFormat ROMAN_FORMATTER = ExtraFormats.ROMAN;

    @Inject
    private SprawozdanieService sprawozdanieService;

    @Getter
    @Setter
    private List<PlikSprawozdania> sprawozdania;

    @PostConstruct
    public void init() {
        try {
            // If this fails, sprawozdania stays null and the page shows the error in place of the
            // list.
            sprawozdania = sprawozdanieService.pobierzSprawozdania();
        } catch (Exception e) {
            log.error(e, e);
            // OmniFaces fills {0} with the exception message when it formats the text.
            Messages.addGlobalError("Wystąpił błąd przy pobieraniu sprawozdań: {0}", e.getMessage());
        }
    }

    public String usun(PlikSprawozdania sprawozdanie) {
        try {
            sprawozdanieService.usun(sprawozdanie);
            Messages.addFlashGlobalInfo("Sprawozdanie zostało usunięte");
        } catch (Exception e) {
            log.error(e, e);
            Messages.addFlashGlobalError("Wystąpił błąd przy usuwaniu sprawozdania: " + e.getMessage());
        }
        return "/jsf/system/sprawozdania/listaSprawozdan.xhtml?faces-redirect=true";
    }

    public void drukuj(PlikSprawozdania sprawozdanie) {
        try {
            // The printout is put into the session under "wydruk" before the window opens, because
            // the new window makes its own request and can only reach the printout there.
            getSessionMap().put("wydruk", sprawozdanieService.wydrukSprawozdania(sprawozdanie));
            PrimeFaces.current().executeScript("window.open('" + getRequestContextPath() + "/jsp/wydruk/wydruk.jsp')");
        } catch (Exception e) {
            log.error(e, e);
            Messages.addGlobalError("Wystąpił błąd przy wydruku sprawozdania: {0}", e.getMessage());
        }
    }

    public void pobierz(PlikSprawozdania sprawozdanie) {
        try {
            Path sciezka = sprawozdanieService.pobierzSciezkeDoSprawozdania(sprawozdanie);
            // true sends the file as an attachment, so the browser downloads it instead of
            // displaying it.
            Faces.sendFile(sciezka.toFile(), true);
        } catch (Exception e) {
            log.error(e, e);
            Messages.addGlobalError("Wystąpił błąd przy pobieraniu sprawozdania: {0}", e.getMessage());
        }
    }

    public String toRoman(int number) {
        return ROMAN_FORMATTER.format(number);
    }

    private String getRequestContextPath() {
        return FacesContext.getCurrentInstance().getExternalContext().getRequestContextPath();
    }

    private Map<String, Object> getSessionMap() {
        return FacesContext.getCurrentInstance().getExternalContext().getSessionMap();
    }
}
