/*
 * Marks every item of one export, given by a required request parameter, as PRZED_WYSLANIEM for a
 * chosen BIG. init records whether the OPS may export at all, and oznacz refuses without that
 * permission. oznacz first checks that a login to the chosen BIG works. On success it updates the
 * statuses and asks the injected preview controller to refresh the export status. On failure it
 * adds a flash error, and for Infomonitor a second connection check supplies a more specific
 * message key.
 */
package pl.ixranix.alimenty.big.action;

import com.google.common.base.Preconditions;

import java.io.Serializable;

import javax.annotation.PostConstruct;
import javax.enterprise.inject.Model;
import javax.inject.Inject;

import lombok.Getter;
import lombok.Setter;

import org.omnifaces.cdi.Param;
import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.big.mapper.PozycjaEksportuDoBIGMapper;
import pl.ixranix.alimenty.big.model.BIG;
import pl.ixranix.alimenty.big.model.EksportDoBIG;
import pl.ixranix.alimenty.big.model.PozycjaEksportuDoBIG;
import pl.ixranix.alimenty.big.service.UprawnienieOPSDoBIG;
import pl.ixranix.alimenty.big.service.WeryfikatorPolaczeniaBIG;
import pl.ixranix.alimenty.big.service.impl.infomonitor.WeryfikatorPolaczeniaInfomonitor;

@Model
public class OznaczeniePozycjiDoWyslaniaController implements Serializable {

    @Inject
    private PozycjaEksportuDoBIGMapper pozycjaEksportuDoBIGMapper;

    @Inject
    private UprawnienieOPSDoBIG uprawnienieOPSDoBIG;
    @Inject
    private WeryfikatorPolaczeniaBIG weryfikatorPolaczeniaBIG;
    @Inject
    private WeryfikatorPolaczeniaInfomonitor weryfikatorPolaczeniaInfomonitor;

    /**
     * Refreshed right after the bulk status update so the preview shows the new export status.
     */
    @Inject
    private PodgladEksportuController podgladEksportuController;

    @Setter
    @Getter
    private boolean opsUprawnionyDoEksportuDanych;

    @Setter
    @Getter
    @Inject
    @Param(required = true)
    private EksportDoBIG eksport;

    @PostConstruct
    public void init() {
        opsUprawnionyDoEksportuDanych = uprawnienieOPSDoBIG.czyOpsPosiadaUprawnieniedoEksportuBIG();
    }

    public void oznacz(BIG big) {
        // Throws IllegalStateException with this text when the OPS lacks export permission.
        Preconditions.checkState(opsUprawnionyDoEksportuDanych, "Brak uprawnień do eksportu danych do big");

        if (sprawdzCzyMoznaSieZalogowac(big)) {
            // One update call covers all items of the export for this BIG.
            pozycjaEksportuDoBIGMapper.ustawStatusPozycjiEksportu(big, PozycjaEksportuDoBIG.StatusOperacji.PRZED_WYSLANIEM, eksport.getId());
            podgladEksportuController.aktualizujStatusEksportu();
        } else if (BIG.INFOMONITOR == big) {
            // The connection is checked a second time, only to learn why Infomonitor login failed.
            WeryfikatorPolaczeniaInfomonitor.RezultatWeryfikacjiPolaczenia rezultatWeryfikacjiPolaczenia = weryfikatorPolaczeniaInfomonitor.sprawdzPolaczenie();
            ustawBladLogowaniaInfomonitora(rezultatWeryfikacjiPolaczenia);
        } else {
            // Every BIG other than Infomonitor gets the same generic key.
            ustawBladLogowania("big.bladlogowania");
        }
    }

    private void ustawBladLogowania(String klucz) {
        // Flash scope keeps the message across a redirect.
        Messages.addFlashGlobalError(klucz);
    }

    private void ustawBladLogowaniaInfomonitora(WeryfikatorPolaczeniaInfomonitor.RezultatWeryfikacjiPolaczenia rezultatWeryfikacjiPolaczenia) {
        // The key is "infomonitor." followed by the result's enum constant name, one key per
        // outcome.
        ustawBladLogowania("infomonitor." + rezultatWeryfikacjiPolaczenia.name());
    }

    private boolean sprawdzCzyMoznaSieZalogowac(BIG big) {
        return weryfikatorPolaczeniaBIG.weryfikuj(big);
    }
}
