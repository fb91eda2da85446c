/*
 * Stripes action for a report of enforcement titles issued in a required date range, optionally
 * narrowed to chosen title statuses and benefit periods. The enum selections are turned into their
 * string codes before querying. TytulWykonawczyDAO then runs two queries with the same parameters:
 * the item list goes to the session as "pozycje" and the per-period counts as "rozbicie". After
 * the report, the form is forwarded with wynik=true, and the separate pokazWynik event renders the
 * result page.
 */
package pl.ixranix.alimenty.action.raporty;

import com.google.common.base.Function;
import com.google.common.collect.Lists;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.validation.Validate;

import pl.ixranix.alimenty.dao.TytulWykonawczyDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericRaportAction;
import pl.ixranix.alimenty.generic.RaportException;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.model.enums.StatusTytuluWykonawczego;

public class RaportTytulyWykonawczeAction extends GenericRaportAction {

    private static final String JSP_FORMULARZ = "/jsp/raporty/raportTytuly.jsp";
    private static final String JSP_WYNIK = "/jsp/raporty/raportTytulyWynik.jsp";

    /**
     * Maps a status to its getValue() string for the query parameters.
     */
    private static Function<StatusTytuluWykonawczego, String> STATUSY_TYTULY_TRANSFORMER = new Function<StatusTytuluWykonawczego, String>() {
        @Override
        public String apply(StatusTytuluWykonawczego status) {
            return status.getValue();
        }
    };

    /**
     * Maps a period to getKod(), which differs from the getValue() key used by getOkresy.
     */
    private static Function<OkresSwiadczeniowy, String> OKRES_SWIADCZENIOWY_TRANSFORMER = new Function<OkresSwiadczeniowy, String>() {
        @Override
        public String apply(OkresSwiadczeniowy okres) {
            return okres.getKod();
        }
    };

    @Validate(required = true)
    private Date dataOd;

    @Validate(required = true)
    private Date dataDo;
    /**
     * Both lists start empty, so leaving a filter unselected means its key is never added to
     * params.
     */
    private List<OkresSwiadczeniowy> okresySwiadczeniowe = new ArrayList<>();
    private List<StatusTytuluWykonawczego> statusyTytulu = new ArrayList<>();

    @Inject
    private TytulWykonawczyDAO tytulWykonawczyDAO;

    @DefaultHandler
    @DontValidate
    public Resolution formatka() {
        return new ForwardResolution(JSP_FORMULARZ);
    }

    @Override
    public Resolution wykonajRaport() throws RaportException, DAOException, SQLException {
        Map<String, Object> params = new HashMap<>();
        params.put("dataOd", dataOd);
        params.put("dataDo", dataDo);
        // Lists.transform gives a lazy view, so each enum is converted when the list is read. An
        // empty selection omits the "statusy" key rather than passing an empty list.
        if (!statusyTytulu.isEmpty()) {
            params.put("statusy", Lists.transform(statusyTytulu, STATUSY_TYTULY_TRANSFORMER));
        }
        if (!okresySwiadczeniowe.isEmpty()) {
            params.put("okresy", Lists.transform(okresySwiadczeniowe, OKRES_SWIADCZENIOWY_TRANSFORMER));
        }

        // Both DAO calls share the one params map, so the items and the grouped counts use
        // identical filters.
        context.setSessionAttribute("pozycje", tytulWykonawczyDAO.raportTytulow(params));
        context.setSessionAttribute("rozbicie", tytulWykonawczyDAO.raportTytulowLiczbaPogrupowanaPoOkresie(params));
        // The flag here is named "wynik", not pokazWynik as in the other report actions.
        return new ForwardResolution(JSP_FORMULARZ).addParameter("wynik", true);
    }

    /**
     * Skips validation, so the result page can be opened without resubmitting the dates.
     */
    @DontValidate
    public Resolution pokazWynik() {
        return new ForwardResolution(JSP_WYNIK);
    }

    /**
     * A new map is built on each call, keyed by getValue() of every OkresSwiadczeniowy constant.
     * If two constants shared a value, the later one in values() order would replace the earlier.
     */
    public Map<String, OkresSwiadczeniowy> getOkresy() {
        Map<String, OkresSwiadczeniowy> okresy = new HashMap<>();
        for (OkresSwiadczeniowy o : OkresSwiadczeniowy.values()) {
            okresy.put(o.getValue(), o);
        }
        return okresy;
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

    public void setOkresySwiadczeniowe(List<OkresSwiadczeniowy> okresySwiadczeniowe) {
        this.okresySwiadczeniowe = okresySwiadczeniowe;
    }

    public List<OkresSwiadczeniowy> getOkresySwiadczeniowe() {
        return okresySwiadczeniowe;
    }

    public void setStatusyTytulu(List<StatusTytuluWykonawczego> statusyTytulu) {
        this.statusyTytulu = statusyTytulu;
    }

    public List<StatusTytuluWykonawczego> getStatusyTytulu() {
        return statusyTytulu;
    }
}
