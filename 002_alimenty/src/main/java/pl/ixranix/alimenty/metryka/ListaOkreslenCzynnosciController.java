/*
 * View-scoped page bean that maintains OkreslenieCzynnosci entries through the mapper. When built,
 * it loads all stored entries, prepares a blank entry for the add form and takes the enum values
 * for choosing. Each action writes through the mapper, sets a flash message and redirects to the
 * same page with the osoba and czyDluznik parameters, so the next view reads fresh data.
 */
package pl.ixranix.alimenty.metryka;

import java.io.Serializable;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;

import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.mapper.OkreslenieCzynnosciMapper;
import pl.ixranix.alimenty.model.OkreslenieCzynnosci;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.enums.OkreslenieCzynnosciEnum;

@Named
@ViewScoped
public class ListaOkreslenCzynnosciController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Inject
    private OkreslenieCzynnosciMapper okreslenieCzynnosciMapper;

    @Inject
    @Param
    @Getter
    @Setter
    private Osoba osoba;

    @Inject
    @Param
    @Getter
    @Setter
    private boolean czyDluznik = false;

    /**
     * Blank entry bound to the add form; dodaj inserts it as it is.
     */
    @Getter
    @Setter
    private OkreslenieCzynnosci okreslenieCzynnosci;

    @Getter
    @Setter
    private List<OkreslenieCzynnosci> okresleniaCzynnosci;

    /**
     * All OkreslenieCzynnosciEnum constants, taken once in init.
     */
    @Getter
    private OkreslenieCzynnosciEnum[] okreslenia;

    @PostConstruct
    public void init() {
        okreslenieCzynnosci = new OkreslenieCzynnosci();
        okresleniaCzynnosci = okreslenieCzynnosciMapper.znajdzWszystko();
        okreslenia = OkreslenieCzynnosciEnum.values();
    }

    public String dodaj() {
        okreslenieCzynnosciMapper.wstaw(okreslenieCzynnosci);
        Messages.addFlashGlobalInfo("Określenie czynności zostało dodane");
        // Reads osoba's id for the redirect, so osoba must be set in this view.
        return "/jsf/metryka/listaOkreslenCzynnosci.xhtml?faces-redirect=true&amp;osoba=" + osoba.getId() + "&amp;czyDluznik=" + czyDluznik;
    }

    public String zapisz() {
        // Every loaded entry is updated, edited or not; an empty list writes nothing.
        for (OkreslenieCzynnosci oc : okresleniaCzynnosci) {
            okreslenieCzynnosciMapper.aktualizuj(oc);
        }
        Messages.addFlashGlobalInfo("Określenia czynności zostały zapisane");
        return "/jsf/metryka/listaOkreslenCzynnosci.xhtml?faces-redirect=true&amp;osoba=" + osoba.getId() + "&amp;czyDluznik=" + czyDluznik;
    }

    /**
     * The parameter hides the field of the same name, so the blank add-form entry is not affected.
     */
    public String usun(OkreslenieCzynnosci okreslenieCzynnosci) {
        okreslenieCzynnosciMapper.skasuj(okreslenieCzynnosci.getId());
        Messages.addFlashGlobalInfo("Określenie czynności zostało usunięte");
        return "/jsf/metryka/listaOkreslenCzynnosci.xhtml?faces-redirect=true&amp;osoba=" + osoba.getId() + "&amp;czyDluznik=" + czyDluznik;
    }

}
