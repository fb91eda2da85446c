/*
 * Marks the positions of one export for sending to one BIG, after checking the license and a test
 * login. If the license lacks the BIG module, the user is redirected to activation with a return
 * URL back to the export preview. Otherwise the marking happens only if a test login succeeds. A
 * failed login instead adds a message that depends on the BIG, and for INFOMONITOR it can lead to
 * the password change page. Every other path ends on the export preview for idEksportu.
 */
package pl.ixranix.alimenty.big.action;

import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.LocalizableMessage;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.SimpleMessage;
import net.sourceforge.stripes.integration.spring.SpringBean;
import net.sourceforge.stripes.util.UrlBuilder;
import net.sourceforge.stripes.validation.Validate;

import pl.ixranix.alimenty.action.system.AktywacjaAction;
import pl.ixranix.alimenty.big.mapper.PozycjaEksportuDoBIGMapper;
import pl.ixranix.alimenty.big.model.BIG;
import pl.ixranix.alimenty.big.model.PozycjaEksportuDoBIG;
import pl.ixranix.alimenty.big.service.UprawnienieOPSDoBIG;
import pl.ixranix.alimenty.big.service.WeryfikatorPolaczeniaBIG;
import pl.ixranix.alimenty.big.service.impl.infomonitor.WeryfikatorPolaczeniaInfomonitor;
import pl.ixranix.alimenty.generic.GenericAction;

public class OznaczeniePozycjiDoEksportuBIGAction extends GenericAction {

    @SpringBean
    private PozycjaEksportuDoBIGMapper pozycjaEksportuDoBIGMapper;

    @SpringBean
    private UprawnienieOPSDoBIG uprawnienieOPSDoBIG;

    @SpringBean
    private WeryfikatorPolaczeniaBIG weryfikatorPolaczeniaBIG;

    @SpringBean
    private WeryfikatorPolaczeniaInfomonitor weryfikatorPolaczeniaInfomonitor;

    /**
     * Both big and idEksportu are required, so oznacz never runs without them.
     */
    @Validate(required = true)
    private BIG big;

    @Validate(required = true)
    private Long idEksportu;

    /**
     * Order of checks: license first, then a test login, and only then the status change.
     */
    @DefaultHandler
    public Resolution oznacz() {
        if (!uprawnienieOPSDoBIG.czyOpsPosiadaUprawnieniedoEksportuBIG()) {
            context.getMessages().add(new SimpleMessage("Brak uprawnień do modułu eksportu danych BIG. Proszę odświeżyć licencję klikając przycisk AKTYWUJ."));
            // The return URL points at the preview of this export, so after activation the user
            // comes back to the same export.
            return new RedirectResolution(AktywacjaAction.class, "formatkaAktywacji").addParameter("akcjaDoKtorejPowrocic", pobierzUrlPowrotnyDoAkcji());
        } else {
            if (sprawdzCzyMoznaSieZalogowac()) {
                // Sets the export's positions for this BIG to PRZED_WYSLANIEM.
                pozycjaEksportuDoBIGMapper.ustawStatusPozycjiEksportu(big, PozycjaEksportuDoBIG.StatusOperacji.PRZED_WYSLANIEM, idEksportu);
            } else if (BIG.INFOMONITOR == big) {
                // For INFOMONITOR the failure is checked again in detail, so the message can name
                // the reason.
                WeryfikatorPolaczeniaInfomonitor.RezultatWeryfikacjiPolaczenia rezultatWeryfikacjiPolaczenia = weryfikatorPolaczeniaInfomonitor.sprawdzPolaczenie();
                ustawBladLogowaniaInfomonitora(rezultatWeryfikacjiPolaczenia);
                // Only this result leaves the preview flow; the message added just before still
                // goes with the redirect.
                if (rezultatWeryfikacjiPolaczenia == WeryfikatorPolaczeniaInfomonitor.RezultatWeryfikacjiPolaczenia.WYMAGANA_ZMIANA_HASLA) {
                    return new RedirectResolution(InfomonitorZmianaHaslaAction.class);
                }
            } else if (BIG.KIDT == big) {
                ustawBladLogowania(new LocalizableMessage("big.kidt.bladLogowania"));
            } else {
                ustawBladLogowania(new LocalizableMessage("big.bladlogowania"));
            }

            // Reached after a success and after the failure branches that do not redirect
            // elsewhere.
            return doFormularza();
        }
    }

    private void ustawBladLogowania(LocalizableMessage e) {
        context.getMessages().add(e);
    }

    private UrlBuilder pobierzUrlPowrotnyDoAkcji() {
        // Builds the link to PodgladEksportuAction in the request locale, carrying the idEksportu
        // parameter.
        UrlBuilder urlBuilder = new UrlBuilder(context.getLocale(), PodgladEksportuAction.class, false);
        urlBuilder.addParameter("idEksportu", idEksportu);
        return urlBuilder;
    }

    private void ustawBladLogowaniaInfomonitora(WeryfikatorPolaczeniaInfomonitor.RezultatWeryfikacjiPolaczenia rezultatWeryfikacjiPolaczenia) {
        // The message key is built from the enum constant's name. For example,
        // WYMAGANA_ZMIANA_HASLA gives the key infomonitor.WYMAGANA_ZMIANA_HASLA, so every result
        // needs a matching key.
        context.getMessages().add(new LocalizableMessage("infomonitor." + rezultatWeryfikacjiPolaczenia.name()));
    }

    private Resolution doFormularza() {
        return new RedirectResolution(PodgladEksportuAction.class).addParameter("idEksportu", idEksportu);
    }

    private boolean sprawdzCzyMoznaSieZalogowac() {
        return weryfikatorPolaczeniaBIG.weryfikuj(big);
    }

    public void setBig(BIG big) {
        this.big = big;
    }

    public BIG getBig() {
        return big;
    }

    public void setIdEksportu(Long idEksportu) {
        this.idEksportu = idEksportu;
    }

    public Long getIdEksportu() {
        return idEksportu;
    }

}
