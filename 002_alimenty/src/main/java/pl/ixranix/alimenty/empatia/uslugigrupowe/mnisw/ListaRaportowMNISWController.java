/*
 * Request-scoped CDI bean that plugs the student report type into the generic report list
 * controller, supplying the stored reports and the receiver that fetches new ones.
 */
package pl.ixranix.alimenty.empatia.uslugigrupowe.mnisw;

import java.util.List;

import javax.enterprise.inject.Model;
import javax.inject.Inject;

import pl.ixranix.alimenty.empatia.uslugigrupowe.ListaRaportowController;
import pl.ixranix.alimenty.empatia.uslugigrupowe.OdbiorcaRaportuGrupowego;

@Model
public class ListaRaportowMNISWController extends ListaRaportowController<RaportMNISW> {

    @Inject
    private OdbiorcaRaportuMNISW odbiorcaRaportuMNISW;

    @Override
    protected List<RaportMNISW> pobierzListeRaportow() {
        // Loads every stored report of this type through the inherited mapper, with no filtering
        // or paging here.
        return raportMapper.znajdzWszystkieRaportyMNISW();
    }

    @Override
    public OdbiorcaRaportuGrupowego getOdbiorcaRaportu() {
        return odbiorcaRaportuMNISW;
    }
}
