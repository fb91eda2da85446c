/*
 * Runs the named MyBatis statement "raportPotracen.znajdzPotracenia" directly through SqlSession.
 * It filters by a date range, a receivable type and the creditor's surname and first name, then
 * hands the rows to a result JSP through the session attribute "wynik" and a new window. No
 * validation or exception handling happens here.
 */
package pl.ixranix.alimenty.raporty;

import com.google.common.base.Strings;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.enterprise.inject.Model;
import javax.inject.Inject;

import lombok.Getter;
import lombok.Setter;

import org.apache.ibatis.session.SqlSession;
import org.omnifaces.util.Faces;
import org.primefaces.PrimeFaces;

import pl.ixranix.alimenty.model.enums.TypNaleznosci;

@Model
public class RaportPotracenController {

    @Inject
    private SqlSession sqlSession;

    @Getter
    @Setter
    private LocalDate dataOd;

    @Getter
    @Setter
    private LocalDate dataDo;

    @Getter
    @Setter
    private String nazwiskoWierzyciela;

    @Getter
    @Setter
    private String imieWierzyciela;

    @Getter
    @Setter
    private TypNaleznosci typ;

    public void generuj() {
        List<Map<String, Object>> wynik = sqlSession.selectList("raportPotracen.znajdzPotracenia", parametry());
        Faces.setSessionAttribute("wynik", wynik);
        PrimeFaces.current().executeScript("window.open('" + Faces.getRequestContextPath() + "/jsp/raporty/raportPotracenWynik.jsp')");
    }

    private Map<String, Object> parametry() {
        Map<String, Object> parametry = new HashMap<>();
        // Dates and type are put even when null, so the statement always receives these three
        // keys, unlike the name filters below.
        parametry.put("dataOd", dataOd);
        parametry.put("dataDo", dataDo);
        parametry.put("typ", typ);
        // wildcard appended so names match by prefix
        if (!Strings.isNullOrEmpty(nazwiskoWierzyciela)) {
            // For example "Kow" becomes "Kow%"; null or empty input adds no key at all.
            parametry.put("nazwiskoWierzyciela", nazwiskoWierzyciela + "%");
        }
        if (!Strings.isNullOrEmpty(imieWierzyciela)) {
            parametry.put("imieWierzyciela", imieWierzyciela + "%");
        }
        return parametry;
    }
}
