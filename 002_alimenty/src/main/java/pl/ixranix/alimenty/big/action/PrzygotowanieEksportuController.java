/*
 * A request-scoped form bean (@Model). It starts each request with new, empty
 * ParametryTworzeniaEksportuBIG. generuj has TworcaEksportuDoBIG create the export and then
 * redirects to the preview page, passing the new id as the eksport parameter.
 */
package pl.ixranix.alimenty.big.action;

import javax.annotation.PostConstruct;
import javax.enterprise.inject.Model;
import javax.inject.Inject;

import lombok.Getter;
import lombok.Setter;

import org.omnifaces.util.Faces;

import pl.ixranix.alimenty.big.model.ParametryTworzeniaEksportuBIG;
import pl.ixranix.alimenty.big.service.TworcaEksportuDoBIG;

@Model
public class PrzygotowanieEksportuController {

    @Getter
    @Setter
    private ParametryTworzeniaEksportuBIG parametryTworzeniaEksportuBIG;

    @Inject
    private TworcaEksportuDoBIG tworcaEksportuDoBIG;

    @PostConstruct
    public void init() {
        parametryTworzeniaEksportuBIG = new ParametryTworzeniaEksportuBIG();
    }

    public void generuj() {
        Long idEksportu = tworcaEksportuDoBIG.przygotujEksportNaDzien(parametryTworzeniaEksportuBIG);
        // If the creator returns a null id, toString throws NullPointerException before any
        // redirect.
        Faces.redirect("jsf/big/podgladEksportu.xhtml?eksport=%s", idEksportu.toString());
    }

}
