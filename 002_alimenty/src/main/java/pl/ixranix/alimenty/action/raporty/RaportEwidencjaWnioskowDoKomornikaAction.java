/*
 * Shows a form for a date range, then a printout page for a register of applications. The
 * printout's rows come from getPozycjeEwidencji, which passes dataOd, dataDo and the chosen
 * periods straight to the mapper query.
 */
package pl.ixranix.alimenty.action.raporty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.validation.Validate;

import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.mapper.WniosekDoKomornikaMapper;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;

public class RaportEwidencjaWnioskowDoKomornikaAction extends GenericAction {

    @Inject
    private WniosekDoKomornikaMapper wniosekDoKomornikaMapper;
    @Validate(required = true)
    private Date dataOd;
    @Validate(required = true)
    private Date dataDo;
    /**
     * Starts as an empty list, so the mapper gets an empty list rather than null when no period is
     * bound.
     */
    private List<OkresSwiadczeniowy> okresy = new ArrayList<>();

    @DontValidate
    @DefaultHandler
    public Resolution formularz() {
        return new ForwardResolution("/jsp/raporty/raportEwidencjaWnioskowDoKomornika.jsp");
    }

    /**
     * Both dates are required, so the printout is reached only after validation passes.
     */
    public Resolution wykonaj() {
        return new ForwardResolution("/jsp/raporty/raportEwidencjiWnioskowDoKomornikaWydruk.jsp");
    }

    /**
     * The query runs on every call to this getter, and its result is not kept.
     */
    public List<Map<String, Object>> getPozycjeEwidencji() {
        return wniosekDoKomornikaMapper.ewidencja(dataOd, dataDo, okresy);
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

    public void setOkresy(List<OkresSwiadczeniowy> okresy) {
        this.okresy = okresy;
    }

    public List<OkresSwiadczeniowy> getOkresy() {
        return okresy;
    }
}
