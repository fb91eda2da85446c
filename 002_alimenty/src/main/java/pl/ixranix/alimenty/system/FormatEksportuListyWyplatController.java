/*
 * Backs a view-scoped page for editing an export format for payout lists, together with its list
 * of additional fields. On construction it either starts a blank format with an empty field list
 * or loads the fields of the format given as a view parameter, and it lists the template files
 * offered as starting content. Field additions live in memory until zapisz hands the format and
 * the whole field list to the service and redirects to the list page. Removing a field that
 * already has an id deletes it from the database at once.
 */
package pl.ixranix.alimenty.system;

import com.google.common.collect.ImmutableSet;
import com.google.common.io.Files;
import com.google.common.io.Resources;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.dao.DodatkowePoleFormatuEksportuDAO;
import pl.ixranix.alimenty.model.DodatkowePoleFormatuEksportu;
import pl.ixranix.alimenty.model.FormatEksportu;
import pl.ixranix.alimenty.system.service.FormatEksportuListyWyplatService;

@Named
@ViewScoped
@Log4j2
public class FormatEksportuListyWyplatController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Inject
    private FormatEksportuListyWyplatService formatEksportuListyWyplatService;

    @Inject
    private DodatkowePoleFormatuEksportuDAO dodatkowePoleFormatuEksportuDAO;

    /**
     * Converted from a request parameter by OmniFaces; null when the page is opened without one,
     * which init treats as creating a new format.
     */
    @Inject
    @Param
    @Getter
    @Setter
    private FormatEksportu formatEksportu;

    /**
     * The view edits this list directly; it is saved only through zapisz, together with the
     * format.
     */
    @Getter
    @Setter
    private List<DodatkowePoleFormatuEksportu> dodatkowePolaFormatuEksportu;

    /**
     * Template the user picked from pliki; podpowiedzTresc reads it.
     */
    @Getter
    @Setter
    private Path plik;

    /**
     * Filled once per view by ustawListePlikow; if listing fails it keeps its previous value, null
     * on first load.
     */
    @Getter
    private List<Path> pliki;

    /**
     * Templates excluded from the choice by exact file name.
     */
    private static final Set<String> PLIKI_DO_POMINIECIA = ImmutableSet.of("pdf.ftl", "przekazPocztowy.ftl", "przelewIglowka.ftl");

    @PostConstruct
    public void init() {
        if (formatEksportu == null) {
            // A new format gets an empty list so that dodajDodatkowePole can add to it straight
            // away.
            formatEksportu = new FormatEksportu();
            dodatkowePolaFormatuEksportu = new ArrayList<>();
        } else {
            dodatkowePolaFormatuEksportu = dodatkowePoleFormatuEksportuDAO.znajdzDlaFormatuEksportu(formatEksportu.getId());
        }
        ustawListePlikow();
    }

    public String zapisz() {
        try {
            formatEksportuListyWyplatService.zapisz(formatEksportu, dodatkowePolaFormatuEksportu);
            // Flash messages survive the redirect returned below, which happens after both success
            // and failure.
            Messages.addFlashGlobalInfo("Format eksportu listy wypłat został zapisany");
        } catch(Exception e) {
            log.error(e, e);
            Messages.addFlashGlobalError("Wystąpił błąd przy zapisie formatu eksportu listy wypłat: " + e.getMessage());
        }
        return "/jsf/system/eksporty/listaFormatowEksportuListWyplat.xhtml?faces-redirect=true";
    }

    public void podpowiedzTresc() {
        if(plik != null) {
            try {
                // Reads the whole file as UTF-8 and replaces any content already typed; on error
                // nothing is changed and the page stays.
                String trescPliku = Files.asCharSource(plik.toFile(), StandardCharsets.UTF_8).read();
                formatEksportu.setTresc(trescPliku);
            } catch(Exception e) {
                Messages.addGlobalError(e.getMessage());
                log.error(e, e);
            }
        }
    }

    public void dodajDodatkowePole() {
        dodatkowePolaFormatuEksportu.add(new DodatkowePoleFormatuEksportu());
    }

    public void usunDodatkowePole(DodatkowePoleFormatuEksportu dodatkowePoleFormatuEksportu) {
        // Only a persisted field (with an id) is deleted from the database, immediately and not on
        // zapisz; a new one is just dropped from the list.
        if(dodatkowePoleFormatuEksportu.getId() != null) {
            this.dodatkowePoleFormatuEksportuDAO.usun(dodatkowePoleFormatuEksportu.getId());
        }
        dodatkowePolaFormatuEksportu.remove(dodatkowePoleFormatuEksportu);
    }

    private void ustawListePlikow() {
        try {
            // Resolves the classpath directory to a filesystem Path through its URI; any failure
            // here or while listing is logged and shown as a global message.
            Path root = Paths.get(Resources.getResource("/templates/eksportListyWyplat").toURI());
            // try-with-resources closes the directory stream after collecting.
            try (Stream<Path> strumien = java.nio.file.Files.list(root)) {
                pliki = strumien
                        .filter(s -> s.toString().endsWith("ftl"))
                        .filter(s -> !PLIKI_DO_POMINIECIA.contains(s.getFileName().toString()))
                        .collect(Collectors.toList());
            }
        } catch(Exception e) {
            log.error(e, e);
            Messages.addGlobalError("Wystąpił błąd przy pobieraniu plików: " + e.getMessage());
        }
    }

}
