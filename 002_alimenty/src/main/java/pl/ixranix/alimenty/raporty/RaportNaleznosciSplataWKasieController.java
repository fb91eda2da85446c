/*
 * Collects up to four optional bounds, two for the repayment deadline and two for the payment
 * date, and runs the naleznosciSplacaneWKasie query with them. It then shows the rows through the
 * session attribute "wynik", which a JSP opened in a new window reads. Nothing is validated, so
 * any bound may be left empty and none is checked against its pair.
 */
package pl.ixranix.alimenty.raporty;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.enterprise.inject.Model;
import javax.inject.Inject;

import lombok.Getter;
import lombok.Setter;

import org.omnifaces.util.Faces;
import org.primefaces.PrimeFaces;

@Model
public class RaportNaleznosciSplataWKasieController {

    @Inject
    private RaportZarejestrowanychNaleznosciMapper raportZarejestrowanychNaleznosciMapper;

    @Getter
    @Setter
    private LocalDate terminSplatyOd;

    @Getter
    @Setter
    private LocalDate terminSplatyDo;

    @Getter
    @Setter
    private LocalDate dataWplatyOd;

    @Getter
    @Setter
    private LocalDate dataWplatyDo;

    public void generuj() {
        List<Map<String, Object>> wynik = raportZarejestrowanychNaleznosciMapper.naleznosciSplacaneWKasie(parametry());
        Faces.setSessionAttribute("wynik", wynik);
        PrimeFaces.current().executeScript("window.open('" + Faces.getRequestContextPath() + "/jsp/raporty/raportNaleznosciSplataWKasieWynik.jsp')");
    }

    private Map<String, Object> parametry() {
        // Each bound enters the map only when set; for example, filling only dataWplatyOd yields a
        // single-entry map keyed "dataWplatyOd".
        Map<String, Object> parametry = new HashMap<>();
        if (terminSplatyOd != null) {
            parametry.put("terminSplatyOd", terminSplatyOd);
        }
        if (terminSplatyDo != null) {
            parametry.put("terminSplatyDo", terminSplatyDo);
        }
        if (dataWplatyOd != null) {
            parametry.put("dataWplatyOd", dataWplatyOd);
        }
        if (dataWplatyDo != null) {
            parametry.put("dataWplatyDo", dataWplatyDo);
        }
        return parametry;
    }
}
