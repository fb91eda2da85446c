/*
 * A view-scoped page controller that shows the positions of one export, chosen by the "eksport"
 * request parameter, and lets the user edit or delete them. On construction it loads the position
 * list and then computes, per BIG value, whether sending is possible and how many positions have
 * each StatusOperacji. Edits and deletions go straight to PozycjaEksportuDoBIGMapper. Deletions
 * reload only the list, so the flags and counts keep their values until aktualizujStatusEksportu
 * is called again.
 */
package pl.ixranix.alimenty.big.action;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Messages;
import org.primefaces.component.column.Column;
import org.primefaces.event.CellEditEvent;

import pl.ixranix.alimenty.big.mapper.EksportDoBIGMapper;
import pl.ixranix.alimenty.big.mapper.PozycjaEksportuDoBIGMapper;
import pl.ixranix.alimenty.big.model.BIG;
import pl.ixranix.alimenty.big.model.EksportDoBIG;
import pl.ixranix.alimenty.big.model.PozycjaEksportuDoBIG;
import pl.ixranix.alimenty.utils.Dialog;

@Log4j2
@ViewScoped
@Named
public class PodgladEksportuController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Inject
    private PozycjaEksportuDoBIGMapper pozycjaEksportuDoBIGMapper;

    @Inject
    private EksportDoBIGMapper eksportDoBIGMapper;

    @Inject
    private Dialog dialog;

    @Getter
    @Setter
    @Inject
    @Param
    private EksportDoBIG eksport;

    @Getter
    @Setter
    private List<PozycjaEksportuDoBIG> pozycje;

    /**
     * Holds one entry per BIG value. The entry is true when the mapper reports more than zero
     * positions to send for that BIG in this export.
     */
    @Getter
    @Setter
    private Map<BIG, Boolean> moznaUruchomicEksport = new HashMap<>();

    /**
     * Maps each BIG value to a map from each StatusOperacji to its position count. Each refresh
     * replaces the inner maps.
     */
    @Getter
    @Setter
    private Map<BIG, Map<PozycjaEksportuDoBIG.StatusOperacji, Integer>> pozycjeZeStatusem = new HashMap<>();

    @Getter
    @Setter
    private boolean moznaEdytowacPozycje;

    @Getter
    @Setter
    private List<PozycjaEksportuDoBIG> zaznaczonePozycje = new ArrayList<>();

    /**
     * The list is loaded before the status is computed. Both steps read eksport, which must
     * already be injected at this point.
     */
    @PostConstruct
    public void init() {
        ustawPozycjeEksportu();
        aktualizujStatusEksportu();
    }

    public void aktualizujStatusEksportu() {
        ustawFlagiCzyMoznaUruchomic();
        ustawLiczbePozycjiDlaBIGZeStatusem();

        // A count of 3 positions with a NULL status gives true, and a count of 0 gives false.
        moznaEdytowacPozycje = pozycjaEksportuDoBIGMapper.liczbaPozycjiZeStatusemNULL(eksport.getId()) > 0;
    }

    private void ustawPozycjeEksportu() {
        pozycje = pozycjaEksportuDoBIGMapper.pobierzPozycje(eksport.getId(), null, null);
    }

    /**
     * put overwrites the previous flag for each BIG, so repeated refreshes keep the same keys and
     * never accumulate stale ones.
     */
    void ustawFlagiCzyMoznaUruchomic() {
        Arrays.stream(BIG.values())
                .forEach(big -> moznaUruchomicEksport.put(big, pozycjaEksportuDoBIGMapper.liczbaPozycjiDoWyslania(big, eksport.getId()) > 0));

    }

    private void ustawLiczbePozycjiDlaBIGZeStatusem() {
        for (BIG big : BIG.values()) {
            // A fresh inner map is built for each BIG. This costs one mapper call per BIG and
            // status pair, so 2 BIG values and 4 statuses make 8 queries.
            Map<PozycjaEksportuDoBIG.StatusOperacji, Integer> liczbaPozycjZeStatusem = new HashMap<>();
            Arrays.stream(PozycjaEksportuDoBIG.StatusOperacji.values())
                    .forEach(statusOperacji -> liczbaPozycjZeStatusem.put(statusOperacji, pozycjaEksportuDoBIGMapper.liczbaPozycjiZeStatusemDlaBIG(eksport.getId(), statusOperacji, big)));
            pozycjeZeStatusem.put(big, liczbaPozycjZeStatusem);
        }

    }

    /**
     * Opens the "listaBledow" dialog 400px high and passes it the BIG value and the export id.
     */
    public void otworzPodgladBledowEksportu(BIG big) {
        dialog.open("listaBledow", new Dialog.Params()
                .param("big", big)
                .setting("height", "400px")
                .param("idEksportu", eksport.getId()));
    }

    /**
     * Passes the whole eksport, with the values bound on the page, to the mapper.
     */
    public void aktualizujUwagi() {
        eksportDoBIGMapper.aktualizujUwagi(eksport);
    }

    public void usunPozycje(PozycjaEksportuDoBIG pozycja) {
        try {
            pozycjaEksportuDoBIGMapper.skasuj(pozycja.getId());
            // Only the list is reloaded here. moznaUruchomicEksport, pozycjeZeStatusem and
            // moznaEdytowacPozycje are not recomputed.
            ustawPozycjeEksportu();
            Messages.addGlobalInfo("Pozycja została skasowana");
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            Messages.addGlobalError("Nie udało się skasować pozycji");
        }
    }

    public void usunZaznaczonePozycje() {
        // With an empty selection only a warning is shown, and nothing is deleted or reloaded. The
        // selection is not cleared after a deletion.
        if (zaznaczonePozycje.isEmpty()) {
            Messages.addGlobalWarn("Proszę zaznaczyć pozycje do usunięcia");
        } else {
            try {
                // Ids are deleted one at a time. If one deletion throws, the remaining ones are
                // skipped, the list is reloaded and an error message replaces the info message.
                zaznaczonePozycje.stream()
                        .map(PozycjaEksportuDoBIG::getId)
                        .forEach(id -> pozycjaEksportuDoBIGMapper.skasuj(id));
                ustawPozycjeEksportu();
                Messages.addGlobalInfo("Pozycje zostały skasowane");
            } catch (Exception e) {
                log.error(e.getMessage(), e);
                Messages.addGlobalError("Nie udało się skasować pozycji");
                // The list is reloaded on failure too, so rows already deleted before the failing
                // id disappear from the table.
                ustawPozycjeEksportu();
            }
        }
    }

    public void onCellEdit(CellEditEvent event) {
        Object nowaWartosc = event.getNewValue();

        // A null or unchanged value saves nothing and shows no message.
        if (nowaWartosc != null && !Objects.equals(nowaWartosc, event.getOldValue())) {
            // The row index is applied to pozycje, so the table rows must be in the same order as
            // this list.
            PozycjaEksportuDoBIG pozycjaEksportuDoBIG = pozycje.get(event.getRowIndex());
            // The column id picks the field to set. Each cast expects the editor for that column
            // to yield a LocalDate, BigDecimal or TypOperacji, and any other type throws
            // ClassCastException.
            String idKolumny = ((Column) event.getColumn()).getId();

            switch (idKolumny) {
                case "dataPowstaniaZadluzenia":
                    pozycjaEksportuDoBIG.setDataPowstaniaZadluzenia((LocalDate) nowaWartosc);
                    break;
                case "naleznoscFA":
                    pozycjaEksportuDoBIG.setKwotaNaleznosciFA((BigDecimal) nowaWartosc);
                    break;
                case "zaliczkaAlimentacyjna":
                    pozycjaEksportuDoBIG.setKwotaNaleznosciZaliczka((BigDecimal) nowaWartosc);
                    break;
                case "statusOperacji":
                    pozycjaEksportuDoBIG.setOperacja((PozycjaEksportuDoBIG.TypOperacji) nowaWartosc);
                    break;
                default:
                    // This exception is not caught here, so nothing is saved and no info message
                    // is added.
                    throw new IllegalArgumentException("Tej kolumny nie można edytować: " + idKolumny);
            }
            // Writes the whole position, with only the edited field changed in memory.
            pozycjaEksportuDoBIGMapper.aktualizuj(pozycjaEksportuDoBIG);
            Messages.addGlobalInfo("Dane zostały zapisane");
        }

    }

}
