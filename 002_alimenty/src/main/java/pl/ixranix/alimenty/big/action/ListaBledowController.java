/*
 * Shows the service-call error responses for one export and one BIG, both taken from request
 * parameters. The user selects errors, and wyczyscBledy puts each selected error's export item
 * back into the PRZED_WYSLANIEM status and deletes the error, then closes the dialog. Unlike the
 * sibling beans, this one uses the JSF ViewScoped annotation and the project's own Messages and
 * Dialog helpers.
 */
package pl.ixranix.alimenty.big.action;

import java.io.Serializable;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.view.ViewScoped;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;

import org.mybatis.cdi.Transactional;
import org.omnifaces.cdi.Param;

import pl.ixranix.alimenty.big.mapper.BladOdpowiedziWywolaniaUslugiMapper;
import pl.ixranix.alimenty.big.mapper.PozycjaEksportuDoBIGMapper;
import pl.ixranix.alimenty.big.model.BIG;
import pl.ixranix.alimenty.big.model.BladOdpowiedziWywolaniaUslugi;
import pl.ixranix.alimenty.big.model.PozycjaEksportuDoBIG;
import pl.ixranix.alimenty.utils.Dialog;
import pl.ixranix.alimenty.utils.jsf.Messages;

@ViewScoped
@Named
public class ListaBledowController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Inject
    private BladOdpowiedziWywolaniaUslugiMapper bladOdpowiedziWywolaniaUslugiMapper;

    @Inject
    private PozycjaEksportuDoBIGMapper pozycjaEksportuDoBIGMapper;

    @Inject
    private Messages messages;

    @Inject
    private Dialog dialog;

    @Getter
    @Setter
    @Inject
    @Param
    private Long idEksportu;

    @Getter
    @Setter
    @Inject
    @Param
    private BIG big;

    @Getter
    @Setter
    private List<BladOdpowiedziWywolaniaUslugi> bledy;

    @Getter
    @Setter
    private List<BladOdpowiedziWywolaniaUslugi> wybraneBledy;

    @PostConstruct
    public void init() {
        // Loaded once per view from the two parameters, which must already be injected when this
        // runs.
        bledy = bladOdpowiedziWywolaniaUslugiMapper.pobierzBledyDlaBIG(idEksportu, big);
    }

    /**
     * The status updates and deletes for all selected errors run in one MyBatis transaction.
     */
    @Transactional
    public void wyczyscBledy() {
        // With no selection, a warning is shown and the dialog stays open.
        if (wybraneBledy == null || wybraneBledy.isEmpty()) {
            messages.addGlobalWarn("Proszę zaznaczyć pozycje");
            return;
        }

        for (BladOdpowiedziWywolaniaUslugi blad : wybraneBledy) {
            PozycjaEksportuDoBIG pozycjaEksportuDoBIG = blad.getPozycjaEksportuDoBIG();
            // Uses the BIG stored on the error itself, not the page's big parameter, to decide
            // which item status to reset.
            pozycjaEksportuDoBIGMapper.ustawStatusPozycji(blad.getBig(), PozycjaEksportuDoBIG.StatusOperacji.PRZED_WYSLANIEM, pozycjaEksportuDoBIG);
            bladOdpowiedziWywolaniaUslugiMapper.skasuj(blad);
        }

        // Reached only after every selected error has been processed; an exception skips closing
        // the dialog.
        dialog.close();
    }
}
