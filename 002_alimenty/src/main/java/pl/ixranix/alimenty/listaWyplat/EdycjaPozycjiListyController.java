/*
 * Request-scoped controller behind the position-edit dialog. It checks that dues plus interest do
 * not exceed the position's amount, saves through AktualizatorPozycjiListy and closes the dialog
 * with the position, which triggers the list view's close handler.
 */
package pl.ixranix.alimenty.listaWyplat;

import com.google.common.base.MoreObjects;

import javax.enterprise.inject.Model;
import javax.inject.Inject;

import lombok.Getter;
import lombok.Setter;

import org.omnifaces.cdi.Param;
import org.omnifaces.util.Messages;
import org.primefaces.PrimeFaces;

import pl.ixranix.alimenty.model.PozycjaListy;
import pl.ixranix.alimenty.utils.NumberUtils;

@Model
@Getter
@Setter
public class EdycjaPozycjiListyController {
    @Inject
    @Param(required = true)
    private PozycjaListy pozycjaListy;
    @Inject
    private AktualizatorPozycjiListy aktualizatorPozycjiListy;

    public void zapisz() {
        if (!czyPoprawneKwoty())
            return;
        aktualizatorPozycjiListy.zapisz(pozycjaListy);
        // Closing is reached only after a save, so the opener's close handler always runs after a
        // successful write.
        PrimeFaces.current().dialog().closeDynamic(pozycjaListy);
    }

    private boolean czyPoprawneKwoty() {
        // Missing amounts count as zero. Example: dues 120 and interest 30 give 150, which exceeds
        // an amount of 140, so an error is shown in the dialog and nothing is saved.
        double sumaNaleznosci = MoreObjects.firstNonNull(pozycjaListy.getKwotaNaleznosci(), 0.0)
                + MoreObjects.firstNonNull(pozycjaListy.getKwotaOdsetek(), 0.0);
        if (NumberUtils.round(sumaNaleznosci) > pozycjaListy.getKwota()) {
            PrimeFaces.current().dialog().showMessageDynamic(Messages.createError("Suma należności i odsetek jest większa niż kwota pozycji listy."));
            return false;
        }
        return true;
    }
}
