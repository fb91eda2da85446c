/*
 * View-scoped controller for generating a list for one Podmiot. init loads every Podmiot for
 * selection. generuj copies the shared ParametryOgolne into the parameters and calls
 * GeneratorListyWyplatNaPodmiot.generuj, then redirects to the list editor or shows the error.
 */
package pl.ixranix.alimenty.listaWyplat;

import java.io.Serializable;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Faces;
import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.mapper.PodmiotMapper;
import pl.ixranix.alimenty.model.ListaWyplat;
import pl.ixranix.alimenty.model.Podmiot;

@ViewScoped
@Named
@Log4j2
public class GenerowanieListyNaPodmiotController implements Serializable {

    @Inject
    private PodmiotMapper podmiotMapper;
    @Inject
    private GenerowanieListyController generowanieListyController;
    @Inject
    private GeneratorListyWyplatNaPodmiot generator;

    @Getter
    @Setter
    private GeneratorListyWyplatNaPodmiot.Parametry parametry;
    @Getter
    @Setter
    private List<Podmiot> podmioty;

    @PostConstruct
    public void init() {
        parametry = new GeneratorListyWyplatNaPodmiot.Parametry();
        // The Podmiot list is loaded once when the view is created and is not refreshed
        // afterwards.
        podmioty = podmiotMapper.znajdzWszystkie();
    }

    public void generuj() {
        try {
            // The chosen podmiot is bound from the page, while ogolne is copied here just before
            // generating.
            parametry.setOgolne(generowanieListyController.getParametry());
            ListaWyplat lista = generator.generuj(parametry);

            Messages.addFlashGlobalInfo("Lista wypłat została utworzona");
            Faces.redirect("jsf/listaWyplat/edycjaListy.xhtml?listaWyplat=%s", lista.getId().toString());
        } catch (BrakPozycji | PrzekroczonaKwotaSwiadczeniaNaLiscie e) {
            Messages.addGlobalError(e.getMessage());
        } catch (Exception e) {
            Messages.addGlobalError(e.getMessage());
            log.error(e.getMessage(), e);
        }
    }

}
