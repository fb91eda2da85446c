/*
 * Shows a lazy, filtered table of passed-on documents on top of LazyFiltredListController. Its
 * three hooks send paging, counting and row lookup to PrzekazanyDokumentMapper with the page's
 * filter map. It also lets the user fetch return receipts (ZPO) for one document through
 * OdbiorcaZPO and tells the page whether any are already stored.
 */
package pl.ixranix.alimenty.zeto.controller;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import lombok.extern.log4j.Log4j2;

import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.utils.LazyFiltredListController;
import pl.ixranix.alimenty.zeto.OdbiorcaZPO;
import pl.ixranix.alimenty.zeto.mapper.PrzekazanyDokumentMapper;
import pl.ixranix.alimenty.zeto.mapper.ZwrotnePotwierdzenieOdbioruMapper;
import pl.ixranix.alimenty.zeto.model.PrzekazanyDokument;
import pl.ixranix.integracja.zeto.BladUslugiZeto;

@Log4j2
@ViewScoped
@Named
public class ListaPrzekazanychDecyzjiController extends LazyFiltredListController<PrzekazanyDokument> implements Serializable {

    @Inject
    private PrzekazanyDokumentMapper przekazanyDokumentMapper;
    @Inject
    private OdbiorcaZPO odbiorcaZPO;
    @Inject
    private ZwrotnePotwierdzenieOdbioruMapper zwrotnePotwierdzenieOdbioruMapper;

    /**
     * The same parameter map goes to pobierzLiczbeRekordow, so the row query and the count use the
     * same filter.
     */
    @Override
    protected List<PrzekazanyDokument> pobierzRekordy(Map<String, Object> parametry) {
        return przekazanyDokumentMapper.pobierzFiltr(parametry);
    }

    @Override
    protected int pobierzLiczbeRekordow(Map<String, Object> parametry) {
        return przekazanyDokumentMapper.pobierzFiltrIle(parametry);
    }

    /**
     * A null id gives null with no query; a non-numeric id makes Integer.valueOf throw
     * NumberFormatException.
     */
    @Override
    protected PrzekazanyDokument getRekordById(String id) {
        return id != null ? przekazanyDokumentMapper.znajdzPoId(Integer.valueOf(id)) : null;
    }

    /**
     * Reloads the document by id before OdbiorcaZPO fetches its receipts, and reports the returned
     * count, e.g. "Wczytano 2 ...". Service errors show their own message; others are logged and
     * shown with a prefix. Nothing is rethrown, so the action never fails the request.
     */
    public void odbierzZwrotnePotwierdzeniaOdbioru(Integer idPrzekazanejDecyzji) {
        try {
            PrzekazanyDokument przekazanyDokument = przekazanyDokumentMapper.znajdzPoId(idPrzekazanejDecyzji);
            int liczbaWczytanychZPO = odbiorcaZPO.odbierz(przekazanyDokument);
            Messages.addGlobalInfo("Wczytano {0} zwrotnych potwierdzeń odbioru decyzji", liczbaWczytanychZPO);
        } catch (BladUslugiZeto bus) {
            Messages.addGlobalError(bus.getMessage());
        } catch (Exception e) {
            log.error(e, e);
            Messages.addGlobalError("Wystąpił błąd: {0}", e.getMessage());
        }
    }

    /**
     * True once the mapper finds at least one stored receipt for the document; each call runs its
     * own lookup.
     */
    public boolean czySaZPO(PrzekazanyDokument przekazanyDokument) {
        return !zwrotnePotwierdzenieOdbioruMapper.znajdzDlaPrzekazanegoDokumentu(przekazanyDokument).isEmpty();
    }
}
