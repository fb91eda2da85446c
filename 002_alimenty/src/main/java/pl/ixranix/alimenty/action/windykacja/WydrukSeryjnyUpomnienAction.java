/*
 * Batch-prints reminders whose records match a date range. formatka shows the form. drukuj fetches
 * the matching reminder ids and renders each with upomnienieUtil. It stores the list of texts in
 * the session under "wydruk" and returns to the same form with otworzWynik set. When nothing
 * matches, the form comes back with a global error.
 */
package pl.ixranix.alimenty.action.windykacja;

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
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.validation.SimpleError;
import net.sourceforge.stripes.validation.Validate;

import pl.ixranix.alimenty.dao.UpomnienieDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.generic.WydrukZSzablonuException;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.UpomnienieUtil;
import pl.ixranix.alimenty.utils.ZlyOkresSwiadczeniowyException;

@UrlBinding(value = "/WydrukSeryjnyUpomnien.action")
public class WydrukSeryjnyUpomnienAction extends GenericAction {

    @Inject
    private UpomnienieDAO upomnienieDAO;
    @Inject
    private UpomnienieUtil upomnienieUtil;
    /**
     * Both dates are required for drukuj. formatka skips validation, so the form can open empty.
     */
    @Validate(required = true)
    private Date dataOd;
    @Validate(required = true)
    private Date dataDo;

    @DontValidate
    public Resolution formatka() {
        return new ForwardResolution("/jsp/upomnienie/wydrukSeryjnyFormatka.jsp");
    }

    @DefaultHandler
    public Resolution drukuj() throws DAOException, WydrukZSzablonuException, ZlyOkresSwiadczeniowyException {
        // Rendering happens only when no validation errors exist. Otherwise the form is returned
        // unchanged.
        if (context.getValidationErrors().isEmpty()) {
            Map<String, Object> params = new HashMap<>();
            // The DAO receives the dates as strings made by DateUtils.format, not as Date objects.
            params.put("dataOd", DateUtils.format(dataOd));
            params.put("dataDo", DateUtils.format(dataDo));

            List<Integer> id = upomnienieDAO.znajdzIdUpomnien(params);
            // An empty result adds a global message and leaves the session attribute untouched.
            if (id.size() == 0) {
                context.getValidationErrors().addGlobalError(new SimpleError("Nie znaleziono upomnień do wydruku"));
                return new ForwardResolution("/jsp/upomnienie/wydrukSeryjnyFormatka.jsp");
            }
            List<String> wydruk = new ArrayList<>();
            // Produces one rendered text per id, in the order the DAO returned them.
            for (Integer tmp : id) {
                wydruk.add(upomnienieUtil.przygotujUpomnienieDoWydruku(tmp));
            }
            context.setSessionAttribute("wydruk", wydruk);
            return new ForwardResolution("/jsp/upomnienie/wydrukSeryjnyFormatka.jsp").addParameter("otworzWynik", "true");
        }
        return new ForwardResolution("/jsp/upomnienie/wydrukSeryjnyFormatka.jsp");
    }

    // <editor-fold defaultstate="collapsed" desc="Gettery i settery">
    public Date getDataOd() {
        return dataOd;
    }

    public void setDataOd(Date dataOd) {
        this.dataOd = dataOd;
    }

    public Date getDataDo() {
        return dataDo;
    }

    public void setDataDo(Date dataDo) {
        this.dataDo = dataDo;
    }
    // </editor-fold>
}
