/*
 * Request bean that prints a Sprawa: it reads the record's activities, puts both into the session
 * and opens a JSP page in a new browser window.
 */
package pl.ixranix.alimenty.metryka;

import java.util.List;

import javax.enterprise.inject.Model;
import javax.inject.Inject;

import org.omnifaces.util.Faces;
import org.primefaces.PrimeFaces;

import pl.ixranix.alimenty.mapper.CzynnoscMapper;
import pl.ixranix.alimenty.model.Czynnosc;
import pl.ixranix.alimenty.model.Sprawa;

@Model
public class WydrukMetrykiController {

    @Inject
    private CzynnoscMapper czynnoscMapper;

    public void drukuj(Sprawa sprawa) {
        List<Czynnosc> czynnosci = czynnoscMapper.znajdzCzynnosciDlaSprawy(sprawa.getId());
        // The session is used because the new window loads the JSP in a separate request.
        Faces.getSessionMap().put("sprawa", sprawa);
        Faces.getSessionMap().put("czynnosci", czynnosci);
        PrimeFaces.current().executeScript("window.open('" + Faces.getRequestContextPath() + "/jsp/metryka/wydruk.jsp')");
    }

}
