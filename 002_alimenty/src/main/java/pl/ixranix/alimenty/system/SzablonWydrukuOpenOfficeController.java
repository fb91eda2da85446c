/*
 * Backs a view-scoped JSF page for creating or editing a print template together with its
 * OpenOffice file. The template arrives as a request parameter, or a blank one is created in init.
 * zapisz validates, saves through the service, and redirects to the template list with a flash
 * message, while pobierzPlik streams the stored file back as a download.
 */
package pl.ixranix.alimenty.system;

import com.google.common.base.Strings;

import java.io.Serializable;
import java.nio.file.Path;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Faces;
import org.omnifaces.util.Messages;
import org.primefaces.model.file.UploadedFile;

import pl.ixranix.alimenty.mapper.SzablonWydrukuMapper;
import pl.ixranix.alimenty.model.SzablonWydruku;
import pl.ixranix.alimenty.system.service.SzablonWydrukuService;

@Named
@ViewScoped
public class SzablonWydrukuOpenOfficeController implements Serializable {

    private static final Logger log = LogManager.getLogger(SzablonWydrukuOpenOfficeController.class);

    private static final long serialVersionUID = 1L;

    @Inject
    private SzablonWydrukuMapper szablonWydrukuMapper;
    @Inject
    private SzablonWydrukuService szablonWydrukuService;

    @Inject @Param
    private SzablonWydruku szablonWydruku;
    private UploadedFile plik;

    @PostConstruct
    public void init(){
        // @Param leaves the field null when the request carries no template, and this branch turns
        // that into a new, unsaved template.
        if (szablonWydruku == null)
            szablonWydruku = new SzablonWydruku();
    }

    public String zapisz() {
        waliduj();
        // Messages.isEmpty looks at every message in the current request, not only the ones
        // waliduj added, so any earlier message also stops the save and keeps the user on the
        // page.
        if (!Messages.isEmpty())
            return null;
        try {
            szablonWydrukuService.zapisz(szablonWydruku, plik);
            // Flash messages are used because they survive the redirect returned below, which is
            // taken after both success and failure.
            Messages.addFlashGlobalInfo("Szablon wydruku został zapisany");
        } catch (Exception e) {
            log.error(e,e);
            Messages.addFlashGlobalError("Wystąpił błąd przy zapisie instytucji");
        }
        return "/jsf/system/szablonyWydruku/listaSzablonowWydruku.xhtml?faces-redirect=true";
    }

    public void pobierzPlik() {
        try {
            Path sciezka = szablonWydrukuService.sciezkaDoPliku(szablonWydruku);
            // The true argument sends the file as an attachment, so the browser downloads it
            // instead of showing it inline.
            Faces.sendFile(sciezka.toFile(), true);
        } catch (Exception e) {
            Messages.addFlashGlobalError("Wystąpił błąd przy pobieraniu: " + e.getMessage());
        }
    }

    private void waliduj() {
        if (plik != null && !Strings.isNullOrEmpty(plik.getFileName())) {
            // The check is case-sensitive, so a file named "A.ODT" is rejected.
            if (!plik.getFileName().endsWith(".odt")) {
                Messages.addGlobalError("Można podać tylko plik OpenOffice");
            }
            // The lookup uses the template's nazwaPliku and id, not the uploaded file's name, and
            // any match blocks the save.
            if (!szablonWydrukuMapper.znajdzInneOTejSamejNazwiePliku(szablonWydruku.getNazwaPliku(), szablonWydruku.getId()).isEmpty()){
                Messages.addGlobalError("Istnieje już inny szablon wydruku o takiej samie nazwie pliku");
            }
        } else if (szablonWydruku.getId() == null) {
            Messages.addGlobalError("Wybierz plik");
        }
    }

    public SzablonWydruku getSzablonWydruku() {
        return szablonWydruku;
    }
    public void setSzablonWydruku(SzablonWydruku szablonWydruku) {
        this.szablonWydruku = szablonWydruku;
    }

    public UploadedFile getPlik() {
        return plik;
    }
    public void setPlik(UploadedFile plik) {
        this.plik = plik;
    }
}
