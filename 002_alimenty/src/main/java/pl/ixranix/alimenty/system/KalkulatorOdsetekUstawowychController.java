/*
 * Keeps an editable list of periods for calculating statutory interest and totals it for the view.
 * Each period added is seeded with the day setting from the unit's user data. The two getters add
 * up interest and amounts across all periods and round the results.
 */
package pl.ixranix.alimenty.system;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;

import org.omnifaces.cdi.ViewScoped;

import pl.ixranix.alimenty.generic.integracja.cdi.DaneUzytkownikaProducer;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.utils.NumberUtils;
import pl.ixranix.alimenty.utils.OkresLiczeniaOdsetek;

@ViewScoped
@Named
public class KalkulatorOdsetekUstawowychController implements Serializable {

    @Getter
    @Setter
    private List<OkresLiczeniaOdsetek> okresy;

    @Inject
    @DaneUzytkownikaProducer.DaneOPS
    private DaneUzytkownika daneUzytkownika;

    @PostConstruct
    public void init() {
        okresy = new ArrayList<>();
        // The calculator opens with one empty period ready to fill in.
        dodaj();
    }

    public void dodaj() {
        OkresLiczeniaOdsetek okres = new OkresLiczeniaOdsetek();
        okres.setOdsetkiDni(daneUzytkownika.getOdsetkiDni());
        okresy.add(okres);
    }

    public void usun(int index) {
        // Removes by position in the list, as passed from the view row.
        okresy.remove(index);
    }

    public double getOdsetkiWSumie() {
        // Sums the interest of every period and rounds the result with NumberUtils.round; an empty
        // list gives 0.0.
        return NumberUtils.round(okresy.stream().map(OkresLiczeniaOdsetek::getOdsetkiUstawowe).reduce(Double::sum).orElse(0.0));
    }

    public double getKwotaWSumie() {
        // Periods without an amount are skipped, so a half-filled row does not affect the total.
        return NumberUtils.round(okresy.stream().map(OkresLiczeniaOdsetek::getKwota).filter(Objects::nonNull).reduce(Double::sum).orElse(0.0));
    }

}
