/*
 * Runs the registered-receivables report. The mapper's znajdz query gets only the date bounds the
 * user filled in, and its rows are stored in the HTTP session under "wynik". A script queued for
 * the browser then opens the JSP result page in a new window, and the session attribute is set
 * before that script is queued.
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
public class RaportZarejestrowanychNaleznosciController {

    @Inject
    private RaportZarejestrowanychNaleznosciMapper raportZarejestrowanychNaleznosciMapper;

    @Getter
    @Setter
    private LocalDate dataDecyzjiOd;
    @Getter
    @Setter
    private LocalDate dataDecyzjiDo;
    @Getter
    @Setter
    private LocalDate dataDoDluguOd;
    @Getter
    @Setter
    private LocalDate dataDoDluguDo;

    /**
     * Any exception from the mapper propagates before the session or the script is touched, so no
     * window opens when the query fails.
     */
    public void generuj() {
        List<Map<String, Object>> wynik = raportZarejestrowanychNaleznosciMapper.znajdz(parametry());

        Faces.setSessionAttribute("wynik", wynik);
        PrimeFaces.current().executeScript("window.open('" + Faces.getRequestContextPath() + "/jsp/raporty/raportZarejestrowanychNaleznosciWynik.jsp')");
    }

    /**
     * An unset bound adds no key at all rather than a null value, so with every field empty the
     * query receives an empty map.
     */
    private Map<String, Object> parametry() {
        Map<String, Object> parametry = new HashMap<>();
        if (dataDecyzjiOd != null) {
            parametry.put("dataDecyzjiOd", dataDecyzjiOd);
        }
        if (dataDecyzjiDo != null) {
            parametry.put("dataDecyzjiDo", dataDecyzjiDo);
        }
        if (dataDoDluguOd != null) {
            parametry.put("dataDoDluguOd", dataDoDluguOd);
        }
        if (dataDoDluguDo != null) {
            parametry.put("dataDoDluguDo", dataDoDluguDo);
        }
        return parametry;
    }
}
