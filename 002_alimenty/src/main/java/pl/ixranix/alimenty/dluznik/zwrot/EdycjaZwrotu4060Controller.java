/*
 * Backs a view for editing or deleting an existing debtor payment passed as a request parameter.
 * On creation it loads the payments linked to it and the bailiff list for display. zapisz and usun
 * pass the payment to Zwrot4060Service for update or deletion without any checks of their own.
 * Both then redirect to the debt page of the debtor recorded on that payment.
 */
package pl.ixranix.alimenty.dluznik.zwrot;

import static org.omnifaces.util.Messages.addFlashGlobalInfo;

import java.io.Serializable;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;

import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;

import pl.ixranix.alimenty.dao.KomornikDAO;
import pl.ixranix.alimenty.generic.integracja.cdi.DaneUzytkownikaProducer.DaneOPS;
import pl.ixranix.alimenty.mapper.DluznikZwrotMapper;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.DluznikZwrot;
import pl.ixranix.alimenty.model.Komornik;
import pl.ixranix.alimenty.service.Zwrot4060Service;

@Named
@ViewScoped
public class EdycjaZwrotu4060Controller implements Serializable {

    private static final long serialVersionUID = 1L;

    @Inject
    private Zwrot4060Service zwrot4060Service;

    @Inject
    private DluznikZwrotMapper dluznikZwrotDAO;

    @Inject
    private KomornikDAO komornikDAO;

    @Inject
    @DaneOPS
    @Getter
    private DaneUzytkownika daneUzytkownika;

    @Inject
    @Param
    @Getter
    @Setter
    private DluznikZwrot zwrot;

    @Getter
    private List<DluznikZwrot> zwrotyPowiazane;

    @Getter
    private List<Komornik> komornicy;

    @PostConstruct
    public void init() {
        // The payment parameter must already be converted when PostConstruct runs, since it is
        // passed straight to the lookup.
        zwrotyPowiazane = dluznikZwrotDAO.znajdzZwrotyPowiazane(zwrot);
        komornicy = komornikDAO.listaKomornikow();
    }

    public String zapisz() {
        zwrot4060Service.aktualizujZwrot(zwrot);
        addFlashGlobalInfo("Dane zwrotu zostały zaktualizowane");
        return "/jsf/dluznik/dlug/dlugDluznika.xhtml?faces-redirect=true&amp;osoba=" + zwrot.getIdDluznika();
    }

    public String usun() {
        zwrot4060Service.skasujZwrot(zwrot);
        addFlashGlobalInfo("Zwrot został skasowany");
        return "/jsf/dluznik/dlug/dlugDluznika.xhtml?faces-redirect=true&amp;osoba=" + zwrot.getIdDluznika();
    }
}
