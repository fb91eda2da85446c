/*
 * View-scoped wizard bean for adding a debtor. init builds the person either blank or from the
 * ZETO client record when a przyjecie parameter is present, then proposes a file number, loads
 * institutions and starts an institution link dated now. onFlowProcess validates on leaving the
 * first step and keeps the wizard there while any message is queued. Family members are gathered
 * as blank rows, and zapisz checks their PESELs before passing everything to DluznikService and
 * redirecting to the options page.
 */
package pl.ixranix.alimenty.dluznik;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;
import lombok.SneakyThrows;
import lombok.extern.log4j.Log4j2;

import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Faces;
import org.omnifaces.util.Messages;
import org.primefaces.event.FlowEvent;

import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.OsobaInstytucja;
import pl.ixranix.alimenty.model.enums.TypOsoby;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.zeto.SynchronizatorKlientaOps;
import pl.ixranix.alimenty.zeto.model.ZetoPrzyjecieOPS;

@Log4j2
@Named @ViewScoped
public class DodawanieDluznikaController extends DluznikController implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Request parameter copied onto the person only when it is built blank, not when it comes from
     * ZETO.
     */
    @Inject
    @Param
    @Getter
    @Setter
    private Integer idWierzyciela;
    @Getter
    @Setter
    private OsobaInstytucja osobaInstytucja;
    @Getter
    @Setter
    private List<Osoba> czlonkowieRodziny = new ArrayList<>();
    @Inject
    @Param
    @Getter
    @Setter
    private ZetoPrzyjecieOPS przyjecie;

    @Inject
    private SynchronizatorKlientaOps synchronizatorKlientaOps;

    @PostConstruct
    @SneakyThrows
    public void init() {
        if (przyjecie == null) {
            osoba();
        } else {
            // In this path the defaults set by osoba() (file number, creditor id, address flags
            // and empty addresses) are not applied; the person is used as the synchronizer builds
            // it, and @SneakyThrows lets its checked exceptions leave init unwrapped.
            osoba = synchronizatorKlientaOps.pobierzOsobeNaPodstawieIdentyfikatoraZETO(przyjecie.getIdKontrahenta().toString());
        }
        proponowanyNumerKartoteki();
        instytucje();
        osobaInstytucja();
    }

    public String onFlowProcess(FlowEvent event) {

        String krok = event.getOldStep();

        // Only moves out of krok1, forward or back, are validated; moves from any other step pass
        // unchecked.
        if (krok.equals("krok1")) {

            walidujKrok1();

            // Messages.isEmpty looks at every message queued in this request, so any earlier
            // message also keeps the wizard on krok1.
            if (!Messages.isEmpty()) {
                return krok;
            }

            // A same-name match only adds an info message after the error check, so the wizard
            // still moves on.
            if (!osobaDAO.znajdzPoImINazwiskuTypie(osoba.getImie(), osoba.getNazwisko(), TypOsoby.DLUZNIK_GLOWA).isEmpty()) {
                Messages.addGlobalInfo("Dłużnik o nazwisku " + osoba.getNazwisko() + " i imieniu " + osoba.getImie()
                    + " istnieje już w bazie. Proszę się upewnić czy nie wprowadza się go ponownie");
            }
        }

        return event.getNewStep();
    }

    public void dodajCzlonkaRodziny() {
        czlonkowieRodziny.add(new Osoba());
    }

    public void usunCzlonkaRodziny(Osoba czlonekRodziny) {
        // Removes the first element of the list equal to the given row.
        czlonkowieRodziny.remove(czlonekRodziny);
    }

    @Override
    public void zapisz() {
        walidujKrok2();
        if (!Messages.isEmpty()) {
            return;
        }
        try {
            // After dodaj, the redirect is built from the id on osoba; an exception from either
            // call is logged and shown as a flash error, which still shows after a redirect.
            dluznikService.dodaj(osoba, czlonkowieRodziny, osobaInstytucja, przyjecie);
            Faces.redirect("jsf/dluznik/dluznikOpcje.xhtml?osoba=%s", osoba.getId().toString());
        } catch (Exception e) {
            log.error(e, e);
            Messages.addFlashGlobalError("Wystąpił błąd przy dodawaniu dłużnika");
        }
    }

    private void osoba() {
        osoba = new Osoba();
        // The file number is set to the literal "$auto", not to proponowanyNumerKartoteki.
        osoba.setNrKartoteki("$auto");
        osoba.setIdWierzyciela(idWierzyciela);
        // Both address switches start off, yet both address objects are created so the form fields
        // bind to non-null values.
        osoba.setZamieszkanie(false);
        osoba.setPobytCzasowy(false);
        osoba.setAdresZamieszkania(adres());
        osoba.setAdresPobytuCzasowego(adres());
    }

    private void osobaInstytucja() {
        osobaInstytucja = new OsobaInstytucja();
        osobaInstytucja.setDataOd(DateUtils.teraz());
    }

    private void walidujKrok1() {
        walidujDateUrodzenia();
        walidujDaneAdresowe();
        walidujDuplikacjePeselu();
    }

    private void walidujKrok2() {
        for (Osoba czlonekRodziny : czlonkowieRodziny) {
            // Each family member is checked against other persons, and every duplicate queues its
            // own error, so all of them are reported at once.
            if (osobaWalidator.czyDuplikacjaPeselu(czlonekRodziny, TypOsoby.INNA_OSOBA)) {
                Messages.addGlobalError("Osoba z podanym numerem PESEL " + czlonekRodziny.getPesel() + " istnieje już w bazie danych");
            }
        }
    }

}
