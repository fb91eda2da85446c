package pl.ixranix.alimenty.utils.swiadczeniaAlimenty;

import java.util.Date;
import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.inject.Typed;
import javax.inject.Inject;

import lombok.NoArgsConstructor;

import pl.ixranix.alimenty.dao.PozycjaListyDAO;
import pl.ixranix.alimenty.dao.SwiadczenieDAO;
import pl.ixranix.alimenty.generic.integracja.cdi.DaneUzytkownikaProducer;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.Swiadczenie;

/**
 * The compensations (wyrównania) of a changed benefit under the names its callers use: the work
 * is done by Wyrownanie.pobierzWyrownania. Typed to this class only, so injecting Wyrownanie still
 * finds the one bean.
 */
@ApplicationScoped
@Typed(WyrownanieUtil.class)
@NoArgsConstructor
public class WyrownanieUtil extends Wyrownanie {

    private SwiadczenieDAO swiadczenieDAO;

    @Inject
    public WyrownanieUtil(PozycjaListyDAO pozycjaListyDAO, @DaneUzytkownikaProducer.DaneOPS DaneUzytkownika daneUzytkownika,
            SwiadczenieDAO swiadczenieDAO) {
        super(pozycjaListyDAO, daneUzytkownika);
        this.swiadczenieDAO = swiadczenieDAO;
    }

    public List<Swiadczenie> getWyrownaniaDlaSwiadczenia(Swiadczenie zmieniane, Swiadczenie nowe) {
        return pobierzWyrownania(zmieniane, nowe);
    }

    /**
     * For the stored benefit idSwiadczenia, changed from dataZmiany to the given amount for the
     * days from dataPoczatku to dataKonca.
     */
    public List<Swiadczenie> getWyrownaniaDlaSwiadczenia(Integer idSwiadczenia, Date dataZmiany, Date dataPoczatku, Double kwota, Date dataKonca) {
        Swiadczenie zmieniane = swiadczenieDAO.znajdzPoId(idSwiadczenia);
        zmieniane.setDataWstrzymaniaPrzyWyrow(dataZmiany);
        Swiadczenie nowe = new Swiadczenie();
        nowe.setDataPoczatku(dataPoczatku);
        nowe.setKwota(kwota);
        nowe.setDataKonca(dataKonca);
        return pobierzWyrownania(zmieniane, nowe);
    }
}
