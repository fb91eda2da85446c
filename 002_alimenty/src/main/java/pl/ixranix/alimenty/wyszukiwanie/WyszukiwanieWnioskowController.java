/*
 * Holds the state of one view's application search: the criteria, the results and the lookup data
 * the page uses to fill its filter options. These are workers and the kind, type and status
 * dictionaries. The lookups load once in init. wyszukaj replaces the results with the DAO's answer
 * and adds an info message when nothing matches. zresetujFiltr clears the criteria and the results
 * but keeps the lookups.
 */
package pl.ixranix.alimenty.wyszukiwanie;

import static org.omnifaces.util.Messages.addGlobalInfo;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;

import org.omnifaces.cdi.ViewScoped;

import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.mapper.PracownikMapper;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.utils.SlownikUtils;
import pl.ixranix.alimenty.wyszukiwanie.kryterium.KryteriumWniosku;

@Named
@ViewScoped
public class WyszukiwanieWnioskowController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Inject
    private WniosekDAO wniosekDAO;
    @Inject
    private PracownikMapper pracownikMapper;
    @Inject
    private SlownikUtils slownikUtils;

    @Getter
    @Setter
    private KryteriumWniosku kryterium;

    @Getter
    private List<Wniosek> wnioski;

    @Getter
    private Map<String, String> mapaRodzajWniosku;

    @Getter
    private Map<String, String> mapaTypWniosku;

    @Getter
    private Map<String, String> mapaStatusWniosku;

    @Getter
    private List<Pracownik> pracownicy;

    @PostConstruct
    public void init() {
        kryterium = new KryteriumWniosku();
        pracownicy = pracownikMapper.listaPracownikow();
        // Kinds take only the dictionary entries that match the given pattern. Type and status
        // take whole dictionaries.
        mapaRodzajWniosku = slownikUtils.podslownikMapa("KOD_RODZ_WN_SWIAD", "71_%");
        mapaTypWniosku = slownikUtils.mapaSlow("KOD_TYPU_WNIOSKU");
        mapaStatusWniosku = slownikUtils.mapaSlow("KOD_STATUSU_WNIOSKU");
    }

    public void zresetujFiltr() {
        kryterium = new KryteriumWniosku();
        // Null is the state before any search. An empty list is what wyszukaj leaves after a
        // search that matched nothing.
        wnioski = null;
    }

    public void wyszukaj() {
        // Each search replaces the previous list. The criteria stay as the user left them.
        wnioski = wniosekDAO.listaWnioskowKryterium(kryterium);
        if (wnioski.isEmpty()) {
            addGlobalInfo("Nie znaleziono wniosków wg kryterium");
        }
    }

}
