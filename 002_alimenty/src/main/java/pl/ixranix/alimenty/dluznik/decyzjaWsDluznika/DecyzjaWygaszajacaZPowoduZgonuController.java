/*
 * Backs the form that records a debt-extinguishing decision for a debtor, for a new decision or an
 * existing one. When no decyzja parameter is given, init creates a decision with defaults and a
 * proposed number, which needs the dluznik parameter. Otherwise it takes the debtor from the
 * decision. zmienWzorzec copies template texts into the decision. zapisz passes the decision, the
 * debtor and the per-creditor flag to the save service together, then redirects to the debtor's
 * decision list.
 */
package pl.ixranix.alimenty.dluznik.decyzjaWsDluznika;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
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

import pl.ixranix.alimenty.dluznik.decyzjaWsDluznika.service.ZapisDecyzjiWygaszajacejDlugZPowoduZgonu;
import pl.ixranix.alimenty.mapper.AutonumerMapper;
import pl.ixranix.alimenty.mapper.SzablonWydrukuMapper;
import pl.ixranix.alimenty.mapper.WzorzecDecyzjiMapper;
import pl.ixranix.alimenty.model.Autonumer;
import pl.ixranix.alimenty.model.DecyzjaWsDluznika;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.SzablonWydruku;
import pl.ixranix.alimenty.model.WzorzecDecyzji;
import pl.ixranix.alimenty.model.enums.TypWzorca;

@ViewScoped
@Named
public class DecyzjaWygaszajacaZPowoduZgonuController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Inject private SzablonWydrukuMapper szablonWydrukuMapper;
    @Inject private WzorzecDecyzjiMapper wzorzecDecyzjiMapper;
    @Inject private AutonumerMapper autonumerMapper;
    @Inject private ZapisDecyzjiWygaszajacejDlugZPowoduZgonu zapis;

    @Inject @Param @Getter @Setter private Osoba dluznik;
    @Inject @Param @Getter @Setter private DecyzjaWsDluznika decyzja;
    /**
     * Template chosen in the form; zmienWzorzec reads it.
     */
    @Getter @Setter private WzorzecDecyzji wzorzec;
    /**
     * The user's choice, passed unchanged to the save service inside ParametryZapisu.
     */
    @Getter @Setter private boolean oddzielnaDlaKazdegoWierzyciela;
    
    @Getter private List<SzablonWydruku> szablonyWydruku;
    @Getter private List<WzorzecDecyzji> listaWzorcow;
    @Getter private String proponowanyAutonumer;
    
    @PostConstruct public void init() {
        // A new decision gets "$auto" and the current date and time; for an existing one the
        // debtor comes from the decision and replaces any parameter.
        if(decyzja == null) {
            decyzja = new DecyzjaWsDluznika();
            decyzja.setUrzedNr("$auto");
            decyzja.setDataPodjecia(new Date());
            ustawProponowanyAutonumer();
        } else {
            dluznik = decyzja.getDluznik();
        }
        szablonyWydruku = szablonWydrukuMapper.listaAktywnychSzablonowByTyp(TypWzorca.DLUZNIK, decyzja.getIdSzablonu());
        listaWzorcow = wzorzecDecyzjiMapper.listaWzorcowByTyp(TypWzorca.DLUZNIK);
    }

    private void ustawProponowanyAutonumer() {
        Autonumer autonumer = autonumerMapper.znajdzPoNazwie(Autonumer.Nazwa.DECYZJA_WS_DLUZNIKA);
        // The current time under "data" and the debtor's file number under "nrKartotekiD" feed the
        // number pattern.
        Date now = new Date(System.currentTimeMillis());
        Map<String, Object> mapaAutonumer = new HashMap<>();
        mapaAutonumer.put("data", now);
        mapaAutonumer.put("nrKartotekiD", dluznik.getNrKartoteki());
        proponowanyAutonumer = autonumer.getWartoscF(mapaAutonumer);
    }

    /**
     * Without a try/catch, a failure in the service propagates, so neither the message nor the
     * redirect happens; the %s in the path is filled with the debtor's id.
     */
    public void zapisz() {
        zapis.zapisz(
            new ZapisDecyzjiWygaszajacejDlugZPowoduZgonu.ParametryZapisu(
                decyzja,
                dluznik,
                oddzielnaDlaKazdegoWierzyciela));
        Messages.addFlashGlobalInfo("Dane decyzji zostały zapisane");
        Faces.redirect("jsf/dluznik/decyzjeWsDluznika/listaDecyzjiWsDluznika.xhtml?osoba=%s", dluznik.getId().toString());
    }

    public void zmienWzorzec() {
        // A null template leaves the decision's current texts as they are instead of clearing
        // them.
        if (wzorzec == null) return;        
        decyzja.setPodstawaPrawna(wzorzec.getPodstawaPrawna());
        decyzja.setPouczenie(wzorzec.getPouczenie());
        decyzja.setUzasadnienie(wzorzec.getUzasadnienie());
    }
}
