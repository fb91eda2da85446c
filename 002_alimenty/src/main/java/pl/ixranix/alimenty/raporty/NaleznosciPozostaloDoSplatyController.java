/*
 * Request-scoped JSF backing bean for the dues-to-repay report. init fills the form with today's
 * date and the WSZYSTKIE kind, and generuj runs the report with the form's parameters and leaves
 * the rows in the session under "wynik".
 */
package pl.ixranix.alimenty.raporty;

import static org.omnifaces.util.Faces.setSessionAttribute;

import java.time.LocalDate;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.enterprise.inject.Model;
import javax.inject.Inject;

import lombok.Getter;
import lombok.Setter;

import pl.ixranix.alimenty.raporty.NaleznosciPozostaloDoSplaty.Parametry;

@Model
public class NaleznosciPozostaloDoSplatyController {

    @Inject
    private NaleznosciPozostaloDoSplaty naleznosciPozostaloDoSplaty;

    @Getter
    @Setter
    private Parametry parametry;

    @PostConstruct
    public void init(){
        parametry = new Parametry();
        parametry.setStanNaDzien(LocalDate.now());
        parametry.setRodzajRaportu(NaleznosciPozostaloDoSplaty.RodzajRaportu.WSZYSTKIE);
    }

    public void generuj() {
        List<NaleznosciPozostaloDoSplaty.Wynik> wynik = naleznosciPozostaloDoSplaty.generuj(parametry);
        // No window is opened here, unlike in the other report controllers.
        setSessionAttribute("wynik", wynik);
    }


}
