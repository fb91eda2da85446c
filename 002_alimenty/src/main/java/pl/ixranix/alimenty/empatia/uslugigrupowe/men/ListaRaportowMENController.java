/*
 * Request-scoped (@Model) list controller for RaportMEN: it fills the base class's report list
 * from raportMapper's MEN-only query and offers the injected OdbiorcaRaportuMEN as the
 * group-report recipient.
 */
package pl.ixranix.alimenty.empatia.uslugigrupowe.men;

import java.util.List;

import javax.enterprise.inject.Model;
import javax.inject.Inject;

import pl.ixranix.alimenty.empatia.uslugigrupowe.ListaRaportowController;
import pl.ixranix.alimenty.empatia.uslugigrupowe.OdbiorcaRaportuGrupowego;

@Model
public class ListaRaportowMENController extends ListaRaportowController<RaportMEN> {

    @Inject
    private OdbiorcaRaportuMEN odbiorcaRaportuMEN;

    @Override
    protected List<RaportMEN> pobierzListeRaportow() {
        return raportMapper.znajdzWszystkieRaportyMEN();
    }
    
    @Override
    public OdbiorcaRaportuGrupowego getOdbiorcaRaportu() {
        return odbiorcaRaportuMEN;
    }
    
}
