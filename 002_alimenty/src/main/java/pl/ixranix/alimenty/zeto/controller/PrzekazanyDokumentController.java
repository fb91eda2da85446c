/*
 * View-scoped bean that lists the ZwrotnePotwierdzenieOdbioru records of one PrzekazanyDokument,
 * which comes in as a request parameter. init loads the list. odbierzZwrotnePotwierdzeniaOdbioru
 * asks OdbiorcaZPO to fetch new records, reports how many were read, then reloads the list so the
 * view shows them.
 */
package pl.ixranix.alimenty.zeto.controller;

import java.io.Serializable;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.zeto.OdbiorcaZPO;
import pl.ixranix.alimenty.zeto.mapper.ZwrotnePotwierdzenieOdbioruMapper;
import pl.ixranix.alimenty.zeto.model.PrzekazanyDokument;
import pl.ixranix.alimenty.zeto.model.ZwrotnePotwierdzenieOdbioru;
import pl.ixranix.integracja.zeto.BladUslugiZeto;

@ViewScoped
@Named
@Log4j2
public class PrzekazanyDokumentController implements Serializable {

    @Inject
    private ZwrotnePotwierdzenieOdbioruMapper zwrotnePotwierdzenieOdbioruMapper;

    @Inject
    private OdbiorcaZPO odbiorcaZPO;

    @Inject
    @Param
    @Getter
    @Setter
    private PrzekazanyDokument przekazanyDokument;

    @Getter
    private List<ZwrotnePotwierdzenieOdbioru> zwrotnePotwierdzeniaOdbioru;

    @PostConstruct
    public void init() {
        pobierzZPO();
    }

    public void odbierzZwrotnePotwierdzeniaOdbioru() {
        try {
            // The count from odbierz goes into the info message. The reload runs only on success,
            // so after an error the list keeps its previous contents.
            int liczbaWczytanychZPO = odbiorcaZPO.odbierz(przekazanyDokument);
            Messages.addGlobalInfo("Wczytano {0} zwrotnych potwierdzeń odbioru dokumentu", liczbaWczytanychZPO);
            pobierzZPO();
        } catch (BladUslugiZeto bus) {
            Messages.addGlobalError(bus.getMessage());
        } catch (Exception e) {
            log.error(e, e);
            Messages.addGlobalError("Wystąpił błąd: {0}", e.getMessage());
        }
    }

    private void pobierzZPO() {
        zwrotnePotwierdzeniaOdbioru = zwrotnePotwierdzenieOdbioruMapper.znajdzDlaPrzekazanegoDokumentu(przekazanyDokument);
    }
}
