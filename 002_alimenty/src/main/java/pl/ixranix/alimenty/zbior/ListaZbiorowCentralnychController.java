/*
 * View-scoped list of stored central files, fetched from ZbiorCentralnyService when the view is
 * built. It has actions to delete or download one entry and a helper that formats numbers with the
 * shared ExtraFormats.ROMAN format.
 */
package pl.ixranix.alimenty.zbior;

import java.io.Serializable;
import java.nio.file.Path;
import java.text.NumberFormat;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Faces;
import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.model.sprawozdanie.PlikSprawozdania;
import pl.ixranix.alimenty.system.service.ZbiorCentralnyService;
import pl.ixranix.common.text.ExtraFormats;

@Log4j2
@Named
@ViewScoped
public class ListaZbiorowCentralnychController implements Serializable {

    private static final long serialVersionUID = 1L;
    private static final NumberFormat ROMAN_FORMATTER = ExtraFormats.ROMAN;

    @Inject
    private ZbiorCentralnyService zbiorCentralnyService;

    @Getter
    @Setter
    private List<PlikSprawozdania> zbiory;

    @PostConstruct
    public void init() {
        try {
            zbiory = zbiorCentralnyService.pobierzZbiory();
        } catch (Exception e) {
            Messages.addGlobalError("Wystąpił błąd przy pobieraniu zbiorów centralnych");
        }
    }

    /**
     * The redirect outcome rebuilds the list in a new view, both after success and after failure;
     * flash messages carry the result across that redirect.
     */
    public String usun(PlikSprawozdania sprawozdanie) {
        try {
            zbiorCentralnyService.usun(sprawozdanie);
            Messages.addFlashGlobalInfo("Sprawozdanie zostało usunięte");
        } catch (Exception e) {
            log.error(e, e);
            Messages.addFlashGlobalError("Wystąpił błąd przy usuwaniu zbioru centralnego: " + e.getMessage());
        }

        return "/jsf/system/sprawozdania/listaZbiorowCentralnych.xhtml?faces-redirect=true";
    }

    public void pobierz(PlikSprawozdania sprawozdanie) {
        try {
            Path sciezka = zbiorCentralnyService.pobierzSciezkeDoZbioru(sprawozdanie);
            // true sends the file as an attachment; on failure a message stays on the current page
            // instead.
            Faces.sendFile(sciezka.toFile(), true);
        } catch (Exception e) {
            log.error(e, e);
            Messages.addGlobalError("Wystąpił błąd przy pobieraniu zbioru centralnego");
        }
    }

    public String toRoman(int number) {
        return ROMAN_FORMATTER.format(number);
    }
}
