/*
 * Works on one parameter type, first through the JSF controllers and then through the Stripes
 * form. zapisz fills a fresh controller's parameter and saves it, collecting each stored id so the
 * finally block deletes them. The JSF checks are: a new open-ended parameter closes the previous
 * one on the day before its start, overlapping and reversed ranges are refused with a page
 * message, and deleting the newer parameter reopens the older. The Stripes part stores a closed
 * parameter far in the past, loads it into the edit form, and checks the end-before-start error
 * and the list event.
 */
package pl.ixranix.alimenty.system;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.enterprise.inject.spi.CDI;

import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.validation.ValidationErrors;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.StronaJsf;
import pl.ixranix.alimenty.action.system.ParametryObliczAction;
import pl.ixranix.alimenty.dao.ParametryObliczDAO;
import pl.ixranix.alimenty.model.ParametryObliczDTO;
import pl.ixranix.alimenty.model.enums.ParametryObliczeniowe;
import pl.ixranix.alimenty.utils.DateUtils;

/** Calculation parameters follow each other in time; a new one closes the one before it. */
class ParametryObliczenioweTest {

    /**
     * The early years used below keep these ranges away from parameters of this type that are
     * already stored.
     */
    private static final ParametryObliczeniowe TYP = ParametryObliczeniowe.MAKSYMALNY_PROCENT_UMORZENIA_7_LAT;

    @Test
    void nowyParametrZamykaPoprzedniAUsuniecieGoOtwiera() throws Exception {
        Program.zaloguj("admin", "admin123");
        ParametryObliczDAO dao = CDI.current().select(ParametryObliczDAO.class).get();
        List<Integer> utworzone = new ArrayList<>();
        try (StronaJsf strona = new StronaJsf()) {
            String lista = "/jsf/system/parametryObliczeniowe/listaParametrowObliczeniowych.xhtml?faces-redirect=true";
            // A successful save returns the list page with a redirect flag; a refused one returns
            // null.
            assertEquals(lista, zapisz(strona, "1950-01-01", null, utworzone));
            assertEquals(lista, zapisz(strona, "1951-01-01", null, utworzone));
            // The first parameter's end is now the day before the second's start.
            assertEquals(DateUtils.parse("1950-12-31"), dao.znajdzPoId(utworzone.get(0)).getDataDo());
            // Looking up a day after the second's start by type and date returns the second
            // parameter.
            assertEquals(utworzone.get(1), dao.znajdzPoTypieIDacie(TYP, DateUtils.parse("1951-03-01")).getId());

            // A period inside the closed one, and an end before the start, are refused.
            assertNull(zapisz(strona, "1950-06-01", "1950-07-01", utworzone));
            assertEquals("Parametr o określonym typie dla podanego przedziału dat już istnieje", strona.komunikat());
            assertNull(zapisz(strona, "1949-06-01", "1949-05-01", utworzone));
            assertEquals("'Data do' nie może być wcześniejsza niż 'Data od'", strona.komunikat());

            ListaParametrowObliczeniowychController parametry = Program.utworz(ListaParametrowObliczeniowychController.class);
            ParametryObliczDTO drugi = parametry.getParametry().stream().filter(p -> p.getId().equals(utworzone.get(1))).findFirst().get();
            // Deleting the newer parameter clears the older one's end date, as the next check
            // shows.
            assertEquals(lista, parametry.usun(drugi));
            assertNull(dao.znajdzPoId(utworzone.get(0)).getDataDo());
        } finally {
            // Deletes every collected id, even when an assertion above failed.
            utworzone.forEach(dao::usun);
        }

        // The Stripes form: the stored parameter read for editing, and the end-before-start check.
        ParametryObliczDTO staly = new ParametryObliczDTO();
        staly.setTypParametru(TYP);
        staly.setWartosc(3.0);
        staly.setDataOd(DateUtils.parse("1940-01-01"));
        staly.setDataDo(DateUtils.parse("1940-12-31"));
        dao.wstaw(staly);
        try {
            // The id arrives as a request parameter, so preBind can load the stored row before the
            // event runs.
            ParametryObliczAction edycja = Akcje.akcja(ParametryObliczAction.class, "edycja", Map.of("paramOb.id", staly.getId().toString()));
            edycja.preBind();
            assertEquals("/jsp/system/parametryOblicz.jsp", ((ForwardResolution) edycja.edycja()).getPath());
            assertEquals(3.0, edycja.getParamOb().getWartosc());
            // An end one day before the start must put an error under the paramOb.dataDo field.
            edycja.getParamOb().setDataDo(DateUtils.parse("1939-12-31"));
            ValidationErrors bledy = new ValidationErrors();
            edycja.sprawdzParametrPrzedZapisem(bledy);
            assertTrue(bledy.containsKey("paramOb.dataDo"));
            ParametryObliczAction lista = Akcje.akcja(ParametryObliczAction.class, "lista");
            lista.lista();
            // The list event puts the parameters in a request attribute, which holds at least the
            // one stored here.
            assertTrue(((List<?>) lista.getContext().getRequestAttribute("listaParamOblicz")).size() >= 1);
        } finally {
            dao.usun(staly.getId());
        }
    }

    private static String zapisz(StronaJsf strona, String od, String doDnia, List<Integer> utworzone) throws Exception {
        // Each save starts from a cleared page, so komunikat reads only the message of this save.
        strona.wyczysc();
        ParametrObliczeniowyController parametr = Program.utworz(ParametrObliczeniowyController.class);
        parametr.getParametr().setTypParametru(TYP);
        parametr.getParametr().setWartosc(10.0);
        parametr.getParametr().setDataOd(DateUtils.parse(od));
        parametr.getParametr().setDataDo(doDnia == null ? null : DateUtils.parse(doDnia));
        String wynik = parametr.zapisz();
        // The id is set only when the save stored the row; a refused save leaves it null and adds
        // nothing.
        if (parametr.getParametr().getId() != null) utworzone.add(parametr.getParametr().getId());
        return wynik;
    }
}
