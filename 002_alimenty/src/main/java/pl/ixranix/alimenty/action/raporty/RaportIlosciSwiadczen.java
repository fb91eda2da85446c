/*
 * Stripes action that shows a report form and, when rodzaj is 1, loads counts of paid benefits
 * grouped by kind for the dataOd–dataDo range. The result list is put in the session under
 * "wynik", and the request then goes back to the same form page with pokazWynik=true.
 */
package pl.ixranix.alimenty.action.raporty;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.validation.Validate;

import pl.ixranix.alimenty.dao.SwiadczenieDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericRaportAction;
import pl.ixranix.alimenty.generic.RaportException;

public class RaportIlosciSwiadczen extends GenericRaportAction {

    private static final String FORMULARZ = "/jsp/raporty/raportIlosciSwiadczenFormatka.jsp";

    /**
     * Defaults to 1, the only value that loads data. Any other value still forwards with
     * pokazWynik=true but leaves whatever "wynik" is already in the session untouched.
     */
    @Validate(required = true)
    private int rodzaj = 1;

    @Validate(required = true)
    private Date dataOd;

    @Validate(required = true)
    private Date dataDo;

    @Inject
    private SwiadczenieDAO swiadczenieDAO;

    @DontValidate
    @DefaultHandler
    public Resolution formularz() {
        return new ForwardResolution(FORMULARZ);
    }

    @Override
    public Resolution wykonajRaport() throws RaportException, DAOException, SQLException {
        if (rodzaj == 1) {
            List<Map<String, Object>> wynik = swiadczenieDAO.liczbaWyplaconychSwiadczenWPodzialeNaRodzaj(dataOd, dataDo);
            for (Map<String, Object> pozycja : wynik) {
                String s = (String) pozycja.get("KOD_RODZAJU_SWIAD");
            }
            // Every report action in this package writes the same "wynik" session key, so running
            // one report replaces the result of another.
            context.setSessionAttribute("wynik", wynik);
        }
        return new ForwardResolution(FORMULARZ).addParameter("pokazWynik", "true");
    }

    public void setRodzaj(int rodzaj) {
        this.rodzaj = rodzaj;
    }

    public int getRodzaj() {
        return rodzaj;
    }

    public void setDataOd(Date dataOd) {
        this.dataOd = dataOd;
    }

    public Date getDataOd() {
        return dataOd;
    }

    public void setDataDo(Date dataDo) {
        this.dataDo = dataDo;
    }

    public Date getDataDo() {
        return dataDo;
    }

}
