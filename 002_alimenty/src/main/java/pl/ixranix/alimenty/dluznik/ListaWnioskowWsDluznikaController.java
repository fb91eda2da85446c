/*
 * Lists the requests about the debtor named by the request parameter osoba, with label maps for
 * request kind and status. Requests can be deleted through the service, which then redirects to
 * reload the page, or their attachment can be downloaded. The kind map joins dictionary entries
 * with three fixed codes.
 */
package pl.ixranix.alimenty.dluznik;

import java.io.Serializable;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;

import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Faces;
import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.dao.WniosekWsDluznikaDAO;
import pl.ixranix.alimenty.dluznik.service.WniosekWsDluznikaService;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.WniosekWsDluznika;
import pl.ixranix.alimenty.model.enums.StatusWnioskuWsDluznika;
import pl.ixranix.alimenty.utils.SlownikUtils;

@Named
@ViewScoped
public class ListaWnioskowWsDluznikaController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Inject
    private WniosekWsDluznikaDAO wniosekDAO;
    @Inject
    private WniosekWsDluznikaService wniosekWsDluznikaService;
    @Inject
    private SlownikUtils slownikUtils;

    @Getter
    @Setter
    @Inject
    @Param
    private Osoba osoba;

    @Getter
    private List<WniosekWsDluznika> wnioski;
    @Getter
    private Map<String, String> mapaRodzajWniosku;
    @Getter
    private Map<String, String> mapaStatusow;

    @PostConstruct
    public void init() {
        // Requests are looked up by the person's own id.
        wnioski = wniosekDAO.listaWnioskowWgDluznika(osoba.getId());
        mapaRodzajWniosku = mapaRodzajWniosku();
        // Status labels come from the enum, not from the dictionary.
        mapaStatusow = StatusWnioskuWsDluznika.mapaStatusow();
    }

    public String usun(WniosekWsDluznika wniosek) {
        try {
            wniosekWsDluznikaService.usun(wniosek);
            Messages.addFlashGlobalInfo("Wniosek został usunięty");
        } catch (Exception e) {
            Messages.addFlashGlobalError("Nie można usunąć wniosku, ponieważ istnieją powiązane z nim dane");
        }
        return "/jsf/dluznik/wnioskiWsDluznika/listaWnioskowWsDluznika.xhtml?faces-redirect=true&osoba=" + osoba.getId();
    }

    public void pobierzZalacznik(WniosekWsDluznika wniosek) {
        try {
            // The service resolves the file path for this request, and Faces.sendFile with true
            // sends it as a download attachment.
            Path sciezka = wniosekWsDluznikaService.pobierzSciezkeDoZalacznika(wniosek);
            Faces.sendFile(sciezka.toFile(), true);
        } catch (Exception e) {
            // Any failure, including a failure to resolve the path, is reported as the attachment
            // having been deleted.
            Messages.addFlashGlobalError("Wystąpił błąd: załącznik został usunięty!");
        }
    }

    private Map<String, String> mapaRodzajWniosku() {
        // Takes only the dictionary entries whose codes match the pattern 72_%. The map must be
        // mutable, because the puts below change it.
        Map<String, String> mapaRodzajWniosku = slownikUtils.podslownikMapa("KOD_RODZ_WN_SWIAD", "72_%");
        // The fixed codes 1, 2 and 3 are added after the lookup, so they overwrite any dictionary
        // entry with the same key.
        mapaRodzajWniosku.put("1", "wniosek dłużnika o umorzenie w części/całości należności z tyt. wypł. świad. z F.A.");
        mapaRodzajWniosku.put("2", "wniosek dłużnika o odroczenie terminu należności z tyt. wypł. świad. z F.A.");
        mapaRodzajWniosku.put("3", "wniosek dłużnika o rozłożenie na raty należności z tyt. wypł. świad. z F.A.");
        return mapaRodzajWniosku;
    }
}
