/*
 * Manages dated ParametryObliczDTO records under /ParametryOblicz.action: listing, adding, editing
 * and deleting. preBind loads the stored record for edycja and zapisz when paramOb.id is sent, so
 * submitted fields overwrite it. It also exposes every ParametryObliczeniowe value for the form.
 * Inserting a record sets the dataDo of the one returned by znajdzNajblizszyParametr to one day
 * before the new dataOd. Deleting a record clears that neighbour's dataDo. Validation rejects a
 * dataDo before dataOd, an overlap reported by the DAO and a missing wartosc2 for
 * OPLATA_ZA_PRZEKAZ.
 */
package pl.ixranix.alimenty.action.system;

import java.util.List;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.integration.spring.SpringBean;
import net.sourceforge.stripes.validation.SimpleError;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;
import net.sourceforge.stripes.validation.ValidationErrors;
import net.sourceforge.stripes.validation.ValidationMethod;

import pl.ixranix.alimenty.dao.DziennikDAO;
import pl.ixranix.alimenty.dao.ParametryObliczDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.model.ParametryObliczDTO;
import pl.ixranix.alimenty.model.enums.ParametryObliczeniowe;
import pl.ixranix.alimenty.utils.DateUtils;

@UrlBinding("/ParametryOblicz.action")
public class ParametryObliczAction extends GenericAction {

    @SpringBean
    private ParametryObliczDAO paramDAO;

    @SpringBean
    private DziennikDAO dziennikDAO;

    /**
     * These required checks run only for zapisz.
     */
    @ValidateNestedProperties(value = {
        @Validate(on = "zapisz", field = "wartosc", required = true),
        @Validate(on = "zapisz", field = "dataOd", required = true),
        @Validate(on = "zapisz", field = "typParametru", required = true)})
    private ParametryObliczDTO paramOb;

    @Before(stages = LifecycleStage.BindingAndValidation)
    public void preBind() throws DAOException {
        // Only these two events load the stored record; usun reads the id itself.
        if (context.getEventName().equals("edycja")
                || context.getEventName().equals("zapisz")) {
            String idTemp = context.getRequestParameter("paramOb.id");
            if (idTemp != null && idTemp.length() > 0) {
                // A non-numeric paramOb.id throws NumberFormatException here, since nothing
                // catches it.
                Integer id = new Integer(idTemp);
                paramOb = paramDAO.znajdzPoId(id);
            }
        }
        // Set for every event so the form's type list is always filled.
        context.setRequestAttribute("typyParametrow", ParametryObliczeniowe.values());
    }

    @DontValidate
    public Resolution lista() throws DAOException {
        List<ParametryObliczDTO> listaParamObliczDTO = paramDAO.listaParametrowOblicz();
        getContext().setRequestAttribute("listaParamOblicz", listaParamObliczDTO);
        return new ForwardResolution("/jsp/system/parametryObliczLista.jsp");
    }

    @ValidationMethod(on = "zapisz")
    public void sprawdzParametrPrzedZapisem(ValidationErrors errors) throws DAOException {
        // dataDo may be empty, meaning no end. Reversed dates, e.g. dataOd on the 10th and dataDo
        // on the 1st of one month, add a field error and return early, so the overlap check never
        // runs on them.
        if (paramOb.getDataDo() != null && paramOb.getDataDo().before(paramOb.getDataOd())) {
            errors.add("paramOb.dataDo", new SimpleError("Data do nie może być wcześniejsza niż data od"));
            return;
        }

        // The DAO decides whether the type and date range clash; the wartosc2 check below still
        // runs, so both errors can show at once.
        if (paramDAO.sprawdzCzyIstniejeParametr(paramOb)) {
            errors.addGlobalError(new SimpleError("Istnieje już parametr o określonym typie dla podanego przedziału dat"));
        }

        // Only OPLATA_ZA_PRZEKAZ needs the second value, which the error message calls the
        // percent.
        if (ParametryObliczeniowe.OPLATA_ZA_PRZEKAZ == paramOb.getTypParametru()) {
            if (paramOb.getWartosc2() == null) {
                errors.add("paramOb.wartosc2", new SimpleError("Podaj wartość dla procentu"));
            }
        }
    }

    public Resolution zapisz() throws DAOException {
        // Inserted before the neighbour lookup, whose dataDo is then set through
        // DateUtils.dodajDni with -1 from the new dataOd. This path writes no history-log line.
        if (paramOb.getId() == null) {
            paramDAO.wstaw(paramOb);
            ParametryObliczDTO najblizszyParametr = paramDAO.znajdzNajblizszyParametr(paramOb);
            if (najblizszyParametr != null) {
                najblizszyParametr.setDataDo(DateUtils.dodajDni(paramOb.getDataOd(), -1));
                paramDAO.aktualizuj(najblizszyParametr);
            }
        } else {
            // Editing changes only this record; the neighbour's dates are not adjusted.
            paramDAO.aktualizuj(paramOb);
            this.getHistoriaLog().info("Aktualizacja parametru obliczeniowego : *" + paramOb.getTypParametru().getNazwa() + "* przez użytkownika: "
                    + "*" + this.getContext().getPracownik().getLogin() + "*, należącego do grupy: "
                    + "*" + this.getContext().getPracownik().getGrupa() + "*");
        }
        return new RedirectResolution("/ParametryOblicz.action?lista");
    }

    /**
     * A request with no event name opens the form; with no paramOb.id it is empty, as for dodaj.
     */
    @DefaultHandler
    public Resolution edycja() {
        return new ForwardResolution("/jsp/system/parametryOblicz.jsp");
    }

    public Resolution dodaj() {
        return new ForwardResolution("/jsp/system/parametryOblicz.jsp");
    }

    /**
     * The record is fetched before deletion because its type and dates are still needed to find
     * the neighbour and to write the log. That neighbour's dataDo is set to null, leaving its
     * range without an end. Without an id nothing is deleted and the list is shown.
     */
    public Resolution usun() throws DAOException {
        // pobierz id parametru z request
        String idParam = getContext().getRequestParameter("paramOb.id");
        if (idParam != null) {
            ParametryObliczDTO paramDTO = paramDAO.znajdzPoId(new Integer(idParam));
            paramDAO.usun(new Integer(idParam));
            ParametryObliczDTO najblizszyParametr = paramDAO.znajdzNajblizszyParametr(paramDTO);
            if (najblizszyParametr != null) {
                najblizszyParametr.setDataDo(null);
                paramDAO.aktualizuj(najblizszyParametr);
            }
            this.getHistoriaLog().info("Usunięcie parametru obliczeniowego : *" + paramDTO.getTypParametru().getNazwa() + "* przez użytkownika: "
                    + "*" + this.getContext().getPracownik().getLogin() + "*, należącego do grupy: "
                    + "*" + this.getContext().getPracownik().getGrupa() + "*");
        }
        // Forwards straight to the list page, so the list is built here instead of redirecting to
        // lista.
        List<ParametryObliczDTO> listaParamObliczDTO = paramDAO.listaParametrowOblicz();
        getContext().setRequestAttribute("listaParamOblicz", listaParamObliczDTO);
        return new ForwardResolution("/jsp/system/parametryObliczLista.jsp");
    }

    public ParametryObliczDTO getParamOb() {
        return paramOb;
    }

    public void setParamOb(ParametryObliczDTO paramOb) {
        this.paramOb = paramOb;
    }
}
