/*
 * Checks a debt-on-date entry, collecting every message before throwing one BladLogikiBiznesowej.
 * With kwota and zaliczka both null one message results; with kwota set and odsetki null another.
 * Both can never fire together, since the first needs kwota null.
 */
package pl.ixranix.alimenty.dluznik.service;

import java.util.ArrayList;
import java.util.List;

import javax.enterprise.context.ApplicationScoped;

import pl.ixranix.alimenty.model.StanDluguNaDzien;
import pl.ixranix.alimenty.utils.BladLogikiBiznesowej;
import pl.ixranix.alimenty.utils.Komunikat;
import pl.ixranix.alimenty.utils.LokalizowanyKomunikat;

@ApplicationScoped
public class WalidatorStanuDluguNaDzien {

    public void waliduj(StanDluguNaDzien model) {
        List<Komunikat> komunikaty = new ArrayList<>();
        if (model.getKwota() == null && model.getZaliczka() == null) {
            komunikaty.add(new LokalizowanyKomunikat("Wprowadź kwotę długu z FA lub zaliczki"));
        }
        if (model.getKwota() != null && model.getOdsetki() == null) {
            komunikaty.add(new LokalizowanyKomunikat("Wprowadź kwotę odsetek z FA"));
        }
        if (!komunikaty.isEmpty()) {
            throw new BladLogikiBiznesowej(komunikaty);
        }
    }

}
