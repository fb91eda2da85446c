/*
 * Runs the registered receivables report filtered by up to four optional date bounds, one pair on
 * the decision date and one on dataDoDlugu. Only the bounds that were supplied reach the mapper,
 * as formatted strings. The resulting rows are stored in the session, and the form page is shown
 * again with a flag.
 */
package pl.ixranix.alimenty.action.raporty;

import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;

import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericRaportAction;
import pl.ixranix.alimenty.generic.RaportException;
import pl.ixranix.alimenty.raporty.RaportZarejestrowanychNaleznosciMapper;
import pl.ixranix.alimenty.utils.DateUtils;

public class RaportZarejestrowanychNaleznosciAction extends GenericRaportAction {
     
    /**
     * Each bound is optional; a null one is left out of the query parameters instead of being
     * passed as null.
     */
    public Date dataDecyzjiOd;
    public Date dataDecyzjiDo;
    public Date dataDoDluguOd;
    public Date dataDoDluguDo;
    
    @Inject
    private RaportZarejestrowanychNaleznosciMapper raportZarejestrowanychNaleznosciMapper;
    
    public Resolution doFormatki() {
        return new ForwardResolution("/jsp/raporty/raportZarejestrowanychNaleznosciFormatka.jsp");
    }
    
    @Override
    public Resolution wykonajRaport() throws RaportException, DAOException, SQLException {
        // Keys match the field names, and each value is the string from DateUtils.format, so the
        // mapper receives text in that format rather than Date objects.
        Map<String, Object> params = new HashMap<String, Object>();
        if (dataDecyzjiOd != null)
        	params.put("dataDecyzjiOd", DateUtils.format(dataDecyzjiOd));
        if (dataDecyzjiDo != null)
        	params.put("dataDecyzjiDo", DateUtils.format(dataDecyzjiDo));
        if (dataDoDluguOd != null)
        	params.put("dataDoDluguOd", DateUtils.format(dataDoDluguOd));
        if (dataDoDluguDo != null)
        	params.put("dataDoDluguDo", DateUtils.format(dataDoDluguDo));
        List<Map<String, Object>> wynik = raportZarejestrowanychNaleznosciMapper.znajdz(params);
        // Replaces any earlier result under the session key wynik, the same key the age report
        // writes to.
        context.setSessionAttribute("wynik", wynik);
        // pokazWynik=true tells the page that a result is present; doFormatki forwards to the same
        // JSP without it.
        return new ForwardResolution("/jsp/raporty/raportZarejestrowanychNaleznosciFormatka.jsp").addParameter("pokazWynik", true);
    }
    
}
