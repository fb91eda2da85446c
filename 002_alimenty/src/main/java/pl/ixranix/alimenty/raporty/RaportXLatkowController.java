/*
 * Runs the mapped MyBatis statement "osoba.znajdzOsobyDoRaportuXlatkow" directly through the
 * injected SqlSession. Both ends of the chosen range are first moved back by wiek years. For
 * example, with wiek 18 a range within year Y is sent as the same days in year Y−18. The result
 * and the original, unshifted dates go to the session before the print page opens in a new window.
 */
package pl.ixranix.alimenty.raporty;

import com.google.common.collect.ImmutableMap;

import java.time.LocalDate;

import javax.annotation.PostConstruct;
import javax.enterprise.inject.Model;
import javax.inject.Inject;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import org.apache.ibatis.session.SqlSession;
import org.omnifaces.util.Faces;
import org.omnifaces.util.Messages;
import org.primefaces.PrimeFaces;

@Model
@Log4j2
public class RaportXLatkowController {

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
    private Integer wiek;

    @PostConstruct
    public void init() {
        // The bean is request-scoped through @Model, so this default of 18 is applied on each
        // request before the form's value is bound.
        wiek = 18;
    }

    public void generuj() {
        waliduj();
        if (!Messages.isEmpty()) return;
        try {
            Faces.setSessionAttribute("wynik", sqlSession.selectList("osoba.znajdzOsobyDoRaportuXlatkow", parametry()));
            Faces.setSessionAttribute("dataOd", dataOd);
            Faces.setSessionAttribute("dataDo", dataDo);
            PrimeFaces.current().executeScript("window.open('" + Faces.getRequestContextPath() + "/jsp/raporty/raportXlatkowWydruk.jsp')");
        } catch (Exception e) {
            log.error(e);
            Messages.addGlobalError("Wystąpił błąd przy generowaniu raportu: {0}", e.getMessage());
        }
    }

    private void waliduj() {
        if (dataOd.isAfter(dataDo)) {
            Messages.addError("dataOd", "'Data od' nie może być późniejsza od 'Data do'");
        }
    }

    private ImmutableMap<String, LocalDate> parametry() {
        // minusYears keeps the month and day and moves 29 February to 28 February when the target
        // year is not a leap year. A null wiek throws during unboxing, and the catch in generuj
        // reports it.
        LocalDate dataOdDoWyszukiwania = dataOd.minusYears(wiek);
        LocalDate dataDoDoWyszukiwania = dataDo.minusYears(wiek);
        return ImmutableMap.of("dataOd", dataOdDoWyszukiwania, "dataDo", dataDoDoWyszukiwania);
    }
}
