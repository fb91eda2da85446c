/*
 * View-scoped controller for generating a list for persons. It takes the shared ParametryOgolne
 * from GenerowanieListyController, calls GeneratorListyWyplatNaOsoby.generuj, and redirects to the
 * list editor with the new list's id. Errors are shown as global messages instead of being
 * rethrown. A value-change listener fills in the postal-fee algorithm when the chosen payout
 * method is przekaz.
 */
package pl.ixranix.alimenty.listaWyplat;

import java.io.Serializable;

import javax.annotation.PostConstruct;
import javax.faces.event.ValueChangeEvent;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Faces;
import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.mapper.DaneUzytkownikaMapper;
import pl.ixranix.alimenty.model.ListaWyplat;
import pl.ixranix.alimenty.model.Slowo;

@Named
@ViewScoped
@Log4j2
public class GenerowanieListyNaOsobyController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Inject
    private GeneratorListyWyplatNaOsoby generatorListyWyplatNaOsoby;
    @Inject
    private GenerowanieListyController generowanieListyController;
    @Inject
    private DaneUzytkownikaMapper daneUzytkownikaMapper;

    @Getter
    @Setter
    private GeneratorListyWyplatNaOsoby.Parametry parametry;

    @PostConstruct
    public void init() {
        parametry = new GeneratorListyWyplatNaOsoby.Parametry();
    }

    public void zmienSposobRealizacji(ValueChangeEvent vce) {
        // When the page is in podmiot mode the change is ignored, so the postal-fee algorithm is
        // set only for person lists.
        if (generowanieListyController.isNaPodmiot()) {
            return;
        }

        Slowo nowySposobRealizacji = (Slowo) vce.getNewValue();
        // Only a non-null przekaz choice loads the user's pocztaAlgorytm; switching to another
        // method leaves the earlier value in place.
        if (nowySposobRealizacji != null && SposobRealizacji.isPrzekaz(nowySposobRealizacji)) {
            parametry.setAlgorytmOplatyPocztowej(daneUzytkownikaMapper.pobierzDaneUzytkownika().getPocztaAlgorytm());
        }
    }

    public void generuj() {
        try {
            // Copied immediately before generating, so the latest values from the shared form are
            // used.
            parametry.setOgolne(generowanieListyController.getParametry());
            ListaWyplat lista = generatorListyWyplatNaOsoby.generuj(parametry);

            Messages.addFlashGlobalInfo("Lista wypłat została utworzona");
            // The %s is replaced with the new list's id, and the flash message survives the
            // redirect.
            Faces.redirect("jsf/listaWyplat/edycjaListy.xhtml?listaWyplat=%s", lista.getId().toString());
        } catch (BrakPozycji | PrzekroczonaKwotaSwiadczeniaNaLiscie e) {
            Messages.addGlobalError(e.getMessage());
        } catch (Exception e) {
            Messages.addGlobalError(e.getMessage());
            log.error(e.getMessage(), e);
        }
    }

}
