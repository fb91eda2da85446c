/*
 * Request-scoped view controller that fits the ZUS case into the generic report list: it lists all
 * ZUS reports from raportMapper and provides the ZUS receiver for fetching new ones.
 */
package pl.ixranix.alimenty.empatia.uslugigrupowe.zus;

import java.util.List;

import javax.enterprise.inject.Model;
import javax.inject.Inject;

import pl.ixranix.alimenty.empatia.uslugigrupowe.ListaRaportowController;
import pl.ixranix.alimenty.empatia.uslugigrupowe.OdbiorcaRaportuGrupowego;

@Model
public class ListaRaportowZUSController extends ListaRaportowController<RaportZUS> {

    @Inject
    private OdbiorcaRaportuZUS odbiorcaRaportuZUS;

    @Override
    protected List<RaportZUS> pobierzListeRaportow() {
        return raportMapper.znajdzWszystkieRaportyZUS();
    }

    @Override
    public OdbiorcaRaportuGrupowego getOdbiorcaRaportu() {
        return odbiorcaRaportuZUS;
    }
}
