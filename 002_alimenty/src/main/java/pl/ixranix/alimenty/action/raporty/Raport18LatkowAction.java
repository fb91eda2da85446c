/*
 * Builds a report of persons turning 18 within a date range the user enters. The form is shown
 * without validation. Both dates are required and must not be in reverse order. The report query
 * gets both dates moved back 18 years, and the result list and chosen range are stored in the
 * session before the same page is shown again with otworzWynik set.
 */
package pl.ixranix.alimenty.action.raporty;

import java.sql.SQLException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.integration.spring.SpringBean;
import net.sourceforge.stripes.validation.SimpleError;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidationErrors;
import net.sourceforge.stripes.validation.ValidationMethod;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericRaportAction;
import pl.ixranix.alimenty.generic.RaportException;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.utils.DateUtils;

public class Raport18LatkowAction extends GenericRaportAction {

    private static Log log = LogFactory.getLog(Raport18LatkowAction.class);
    
    @SpringBean
    private SqlSession sqlSession;
    
    /**
     * Required, so the report event never starts with a null date.
     */
    @Validate(required=true)
    private Date dataOd;
    
    @Validate(required=true)
    private Date dataDo;
    
    @DontValidate
    public Resolution doFormatki() {
        return new ForwardResolution("/jsp/raporty/raport18latkow.jsp");
    }
    
    /**
     * Stripes runs this only after the required checks pass, so both dates are non-null here.
     * Equal dates are accepted, since only a strictly earlier end date is an error.
     */
    @ValidationMethod
    public void sprawdzDane(ValidationErrors errors) {
        if (dataDo.before(dataOd)) {
            errors.add("dataDo", new SimpleError("Data do nie może być wcześniejsza niż data od.", new Object[0]));
        }
    }

    @Override
    public Resolution wykonajRaport() throws RaportException, DAOException, SQLException {
        // Shifting both ends by −18 years turns "turns 18 between the dates" into a fixed range
        // for the query; e.g. a range from 1 March to 31 May of year Y becomes 1 March to 31 May
        // of year Y−18.
        Date dataOdDoWyszukiwania = DateUtils.dodaj(dataOd, Calendar.YEAR, -18);
        Date dataDoDoWyszukiwania = DateUtils.dodaj(dataDo, Calendar.YEAR, -18);

        if (log.isDebugEnabled()) {
        	log.debug("dataOdDoWyszukiwania: " + DateUtils.format(dataOdDoWyszukiwania));
    		log.debug("dataDoDoWyszukiwania: " + DateUtils.format(dataDoDoWyszukiwania));
        }

        // Parameter names must match those used by the osoba.znajdzOsobyDoRaportu18latkow mapped
        // statement.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("dataOd", dataOdDoWyszukiwania);
        params.put("dataDo", dataDoDoWyszukiwania);
        List<Osoba> osoby = sqlSession.selectList("osoba.znajdzOsobyDoRaportu18latkow", params);
        
        // The results and the original, unshifted range are kept in the session, so they outlive
        // this request.
        context.setSessionAttribute("wynik", osoby);
        context.setSessionAttribute("dataOd", dataOd);
        context.setSessionAttribute("dataDo", dataDo);
        return new ForwardResolution("/jsp/raporty/raport18latkow.jsp").addParameter("otworzWynik", true);
    }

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
    
}
