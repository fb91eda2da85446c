/*
 * View-scoped search bean for DecyzjaWsNaleznosci decisions. The page edits kryterium, wyszukaj
 * queries the DAO with it, and the matches stay in decyzje until the next search or reset. init
 * creates blank criteria and loads the NALEZNOSC-type print templates offered for these decisions.
 */
package pl.ixranix.alimenty.wyszukiwanie;

import java.io.Serializable;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;

import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.dao.DecyzjaWsNaleznosciDAO;
import pl.ixranix.alimenty.mapper.SzablonWydrukuMapper;
import pl.ixranix.alimenty.model.DecyzjaWsNaleznosci;
import pl.ixranix.alimenty.model.SzablonWydruku;
import pl.ixranix.alimenty.model.enums.TypWzorca;
import pl.ixranix.alimenty.wyszukiwanie.kryterium.KryteriumDecyzjiWsNaleznosci;

@Named
@ViewScoped
public class WyszukiwanieDecyzjiWsNaleznosciController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Inject
    private DecyzjaWsNaleznosciDAO decyzjaWsNaleznosciDAO;
    @Inject
    private SzablonWydrukuMapper szablonWydrukuMapper;

    @Getter
    @Setter
    private KryteriumDecyzjiWsNaleznosci kryterium;
    @Getter
    private List<DecyzjaWsNaleznosci> decyzje;
    @Getter
    private List<SzablonWydruku> szablonyWydrukuDeczyji;

    @PostConstruct
    public void init() {
        kryterium = new KryteriumDecyzjiWsNaleznosci();
        szablonyWydrukuDeczyji = szablonWydrukuMapper.listaSzablonowByTyp(TypWzorca.NALEZNOSC);
    }

    /**
     * A fresh criteria object clears every filter at once. A null decyzje matches the state right
     * after init, while an empty search result is an empty list.
     */
    public void zresetujFiltr() {
        kryterium = new KryteriumDecyzjiWsNaleznosci();
        decyzje = null;
    }

    /**
     * Each call overwrites the earlier result. An empty list is kept and adds a global info
     * message.
     */
    public void wyszukaj() {
        decyzje = decyzjaWsNaleznosciDAO.listaDecyzjiKryterium(kryterium);
        if (decyzje.isEmpty()) {
            Messages.addGlobalInfo("Nie znaleziono decyzji wg kryterium");
        }
    }
}
