/*
 * A view-scoped lazy, filtered list of imported ZetoPrzyjecieOPS records. It fills the three hooks
 * of LazyFiltredListController with PrzyjecieOPSMapper queries for one page of records, the
 * matching count and a single record by id.
 */
package pl.ixranix.alimenty.zeto.controller;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import org.omnifaces.cdi.ViewScoped;

import pl.ixranix.alimenty.utils.LazyFiltredListController;
import pl.ixranix.alimenty.zeto.mapper.PrzyjecieOPSMapper;
import pl.ixranix.alimenty.zeto.model.ZetoPrzyjecieOPS;

@ViewScoped
@Named
public class ListaPrzyjecZaimportowanychController extends LazyFiltredListController<ZetoPrzyjecieOPS> implements Serializable {

    @Inject
    private PrzyjecieOPSMapper przyjecieOPSMapper;

    @Override
    protected List<ZetoPrzyjecieOPS> pobierzRekordy(Map<String, Object> parametry) {
        return przyjecieOPSMapper.pobierzFiltr(parametry);
    }

    @Override
    protected int pobierzLiczbeRekordow(Map<String, Object> parametry) {
        // Receives the same filter map as pobierzRekordy, so the total stays consistent with the
        // rows returned.
        return przyjecieOPSMapper.pobierzFiltrIle(parametry);
    }

    @Override
    protected ZetoPrzyjecieOPS getRekordById(String id) {
        // A null id gives null without a query. A non-numeric id makes Integer.valueOf throw
        // NumberFormatException.
        return id != null ? przyjecieOPSMapper.znajdzPoId(Integer.valueOf(id)) : null;
    }

}
