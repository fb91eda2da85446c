/*
 * Computes a suggested income amount for a JSF view from a year, a flat-rate type, a tax rate and
 * an amount that the page binds through the setters. podpowiedz hands these to the injected
 * Ryczalt service and keeps the answer in kwotaDochodu for display. Any exception during that step
 * is turned into a global error message.
 */
package pl.ixranix.alimenty.wniosek;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.Year;

import javax.annotation.PostConstruct;
import javax.faces.view.ViewScoped;
import javax.inject.Inject;
import javax.inject.Named;

import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.model.enums.RodzajRyczaltu;
import pl.ixranix.alimenty.model.enums.StawkaPodatku;
import pl.ixranix.alimenty.service.Ryczalt;

@ViewScoped
@Named
public class PodpowiadanieDochoduRyczaltController implements Serializable {

    @Inject
    private Ryczalt ryczalt;

    private Year rok;

    private RodzajRyczaltu rodzajRyczaltu;

    private StawkaPodatku stawkaPodatku;

    private BigDecimal kwota;

    /**
     * Result shown to the page; null until podpowiedz succeeds, and reset to null after a failed
     * attempt.
     */
    private BigDecimal kwotaDochodu;

    @PostConstruct
    public void init() {
        if (rodzajRyczaltu == null) {
            rodzajRyczaltu = RodzajRyczaltu.KARTA_PODATKOWA;
        }
        if (rok == null) {
            rok = Year.now().minusYears(1);
        }
    }

    public void podpowiedz() {
        try {
            ustawKwoteDochodu();
        } catch (Exception e) {
            // Clearing the result keeps an earlier successful value from being shown next to the
            // error.
            kwotaDochodu = null;
            Messages.addGlobalError("Nie udało się ustalić kwoty dochodu dla podanych parametrów.");
        }
    }

    private void ustawKwoteDochodu() {
        // A null rodzajRyczaltu makes this switch throw, which podpowiedz catches. A value
        // matching neither case leaves kwotaDochodu with its previous value.
        switch (rodzajRyczaltu) {
            case KARTA_PODATKOWA:
                kwotaDochodu = ryczalt.dochodDlaKarty(rok, kwota);
                break;
            case RYCZALT_OD_PRZYCHODOW_EWIDENCJONOWANYCH:
                // stawkaPodatku is read only in this branch; the card branch ignores it.
                kwotaDochodu = ryczalt.dochodDlaStawki(rok, stawkaPodatku, kwota);
                break;
        }
    }

    public Ryczalt getRyczalt() {
        return ryczalt;
    }

    public Year getRok() {
        return rok;
    }

    public RodzajRyczaltu getRodzajRyczaltu() {
        return rodzajRyczaltu;
    }

    public StawkaPodatku getStawkaPodatku() {
        return stawkaPodatku;
    }

    public BigDecimal getKwota() {
        return kwota;
    }

    public BigDecimal getKwotaDochodu() {
        return kwotaDochodu;
    }

    public void setRyczalt(Ryczalt ryczalt) {
        this.ryczalt = ryczalt;
    }

    public void setRok(Year rok) {
        this.rok = rok;
    }

    public void setRodzajRyczaltu(RodzajRyczaltu rodzajRyczaltu) {
        this.rodzajRyczaltu = rodzajRyczaltu;
    }

    public void setStawkaPodatku(StawkaPodatku stawkaPodatku) {
        this.stawkaPodatku = stawkaPodatku;
    }

    public void setKwota(BigDecimal kwota) {
        this.kwota = kwota;
    }

    public void setKwotaDochodu(BigDecimal kwotaDochodu) {
        this.kwotaDochodu = kwotaDochodu;
    }
}
