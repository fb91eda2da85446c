/*
 * Backs a view that compares a person's local data with the client record in eKancelaria and
 * pushes changes there. init loads the remote client through SynchronizatorKlientaOps, keyed
 * either by the admission's contractor id or by the person's PESEL, and chooses which local
 * address to copy from. The skopiuj methods overwrite fields of that client from osoba and adres,
 * and zapisz sends the edited client back and redirects. Service errors become global messages
 * instead of exceptions.
 */
package pl.ixranix.alimenty.zeto.controller;

import com.google.common.base.Strings;

import java.io.Serializable;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Messages;

import pl.koszalin.zeto.ws.adas.KlientOPS;
import pl.ixranix.alimenty.model.Adres;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.zeto.SynchronizatorKlientaOps;
import pl.ixranix.alimenty.zeto.model.ZetoPrzyjecieOPS;
import pl.ixranix.common.model.NIP;
import pl.ixranix.common.model.PESEL;
import pl.ixranix.common.model.REGON;
import pl.ixranix.integracja.zeto.BladUslugiZeto;

@Log4j2
@ViewScoped
@Named
public class KlientOpsController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Inject
    private SynchronizatorKlientaOps synchronizatorKlientaOps;
    /**
     * Supplied as a view parameter; when present it takes priority, and init replaces osoba with
     * the admission's person.
     */
    @Getter
    @Setter
    @Inject
    @Param
    private ZetoPrzyjecieOPS przyjecie;
    @Getter
    @Setter
    private KlientOPS klientOps;
    @Getter
    @Setter
    @Inject
    @Param
    private Osoba osoba;
    /**
     * Has no setter and is set only in init, so it stays null if init fails before the assignment,
     * and skopiujWszystko then cannot use it.
     */
    @Getter
    private Adres adres;

    /**
     * Example: for an admission whose application kind concerns the debtor, the debtor's default
     * address is used; otherwise the person's own address is used. Any failure, including the
     * missing-parameters case, is shown as a message and can leave klientOps null.
     */
    @PostConstruct
    public void init() {
        try {
            if (przyjecie != null) {
                osoba = przyjecie.getOsoba();
                klientOps = synchronizatorKlientaOps.pobierz(przyjecie.getIdKontrahenta().toString(), SynchronizatorKlientaOps.RodzajIdentyfikatora.E_KANCELARIA);
                if (przyjecie.getRodzajWniosku().isDotyczyDluznika()) {
                    adres = osoba.getAdresDomyslnyDluznika();
                } else {
                    adres = osoba.getAdres();
                }
            } else {
                if (osoba == null) {
                    // Caught by the general handler below and shown to the user with its message.
                    throw new IllegalArgumentException("Brak przyjęcia oraz osoby");
                }
                klientOps = synchronizatorKlientaOps.pobierz(osoba.getPesel(), SynchronizatorKlientaOps.RodzajIdentyfikatora.PESEL);
                adres = osoba.getAdres();
            }
        } catch (BladUslugiZeto bus) {
            Messages.addGlobalError(bus.getMessage());
        } catch (Exception e) {
            log.error(e, e);
            Messages.addGlobalError("Wystąpił błąd przy pobieraniu danych osoby z systemu eKancelaria: {0}", e.getMessage());
        }
    }

    /**
     * Returning null on failure keeps the user on this view with the error. On success a flash
     * message is used so that it survives the redirect.
     */
    public String zapisz() {
        try {
            synchronizatorKlientaOps.zapisz(klientOps);
            Messages.addFlashGlobalInfo("Dane osoby zostały zapisane do systemu eKancelaria");
        } catch (BladUslugiZeto bus) {
            Messages.addGlobalError(bus.getMessage());
            return null;
        } catch (Exception e) {
            log.error(e, e);
            Messages.addGlobalError("Wystąpił błąd przy zapisie danych osoby do systemu eKancelaria: {0}", e.getMessage());
            return null;
        }
        // The redirect depends on how the view was opened: the admission page when an admission
        // was given, otherwise the client page of osoba.
        if (przyjecie != null) {
            return "/jsf/zeto/przyjecieZaimportowane.xhtml?faces-redirect=true&amp;przyjecie=" + przyjecie.getId();
        } else {
            return "/jsf/klienci/klient.xhtml?faces-redirect=true&amp;klient=" + osoba.getId();
        }
    }

    /**
     * Overwrites every field, so empty local values also clear remote ones. adres must be set by
     * init; an address without a voivodeship clears that field too.
     */
    public void skopiujWszystko() {
        klientOps.setNAZWISKO_KLIENTA(osoba.getNazwisko());
        klientOps.setIMIE_KLIENTA(osoba.getImie());
        skopiujPesel();
        skopiujNip();
        klientOps.setNR_DOWODU_KLIENTA(osoba.getDokumentNr());
        skopiujRegon();
        klientOps.setEMAIL_KLIENTA(osoba.getEmail());
        klientOps.setTELEFON_KLIENTA(adres.getTelefon());
        klientOps.setULICA_KLIENTA(adres.getUlica());
        klientOps.setNR_DOMU_KLIENTA(adres.getNrDomu());
        klientOps.setNR_LOKALU_KLIENTA(adres.getNrLokalu());
        klientOps.setKOD_POCZTOWY_KLIENTA(adres.getKodPocztowy());
        klientOps.setPOCZTA_KLIENTA(adres.getPoczta());
        klientOps.setMIEJSCOWOSC_KLIENTA(adres.getMiejscowosc());
        klientOps.setGMINA_KLIENTA(adres.getGmina());
        klientOps.setPOWIAT_KLIENTA(adres.getPowiat());
        klientOps.setWOJEWODZTWO_KLIENTA(adres.getWojewodztwo() == null ? null : adres.getWojewodztwo().getNazwa());
    }

    /**
     * A null or empty PESEL clears the remote field instead of leaving the old value.
     */
    public void skopiujPesel() {
        klientOps.setPESEL_KLIENTA(Strings.isNullOrEmpty(osoba.getPesel()) ? null : PESEL.valueOf(osoba.getPesel()));
    }

    public void skopiujNip() {
        // Dashes are removed before parsing, so "111-222-33-44" is passed as "1112223344"; an
        // empty value clears the field.
        klientOps.setNIP_KLIENTA(Strings.isNullOrEmpty(osoba.getNip()) ? null : NIP.valueOf(osoba.getNip().replaceAll("-", "")));
    }

    /**
     * Follows the same rule: an empty local REGON sets the remote value to null.
     */
    public void skopiujRegon() {
        klientOps.setREGON_KLIENTA(Strings.isNullOrEmpty(osoba.getRegon()) ? null : REGON.valueOf(osoba.getRegon()));
    }
}
