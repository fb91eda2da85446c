/*
 * Serves a report of people who reach a given age within a date range. The form is shown without
 * validation, while a submit needs both dates and an age of 1 to 99 before the cross-field check
 * runs. The report shifts the range back by the age and runs a MyBatis query with it. The rows and
 * the entered inputs then go into the session, and the request is forwarded back to the same JSP.
 */
package pl.ixranix.alimenty.action.raporty;

import com.google.common.collect.ImmutableMap;

import java.sql.SQLException;

import javax.inject.Inject;

import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.validation.SimpleError;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidationErrors;
import net.sourceforge.stripes.validation.ValidationMethod;

import org.apache.ibatis.session.SqlSession;
import org.apache.log4j.Logger;
import org.joda.time.LocalDate;

import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericRaportAction;
import pl.ixranix.alimenty.generic.RaportException;

public class RaportXLatkowAction extends GenericRaportAction {
    
    private static final Logger log = Logger.getLogger(RaportXLatkowAction.class);
    
    @Inject
    private SqlSession sqlSession;
    
    @Validate(required = true)
    private LocalDate dataOd;
    @Validate(required = true)
    private LocalDate dataDo;    
    /**
     * Starts at 18, so the getter returns that age before any value is bound; a submitted value
     * must lie between 1 and 99.
     */
    @Validate(required = true, minvalue=1, maxvalue=99)
    private int wiek = 18;    
    
    @DontValidate
    public Resolution doFormatki() {
        return new ForwardResolution("/jsp/raporty/raportXlatkow.jsp");
    }
    
    /**
     * Under Stripes' default settings this runs only after the required checks pass, so both dates
     * are non-null here; equal dates are accepted, since only a strictly earlier dataDo is an
     * error.
     */
    @ValidationMethod
    public void sprawdzDane(ValidationErrors errors) {
        if (dataDo.isBefore(dataOd)) errors.add("dataDo", new SimpleError("Data do nie może być wcześniejsza niż data od."));
    }    
        
    @Override
    @SuppressWarnings("unchecked")
    public Resolution wykonajRaport() throws RaportException, DAOException, SQLException {
        
        // The query receives the shifted dates, not the entered ones, so the entered range and age
        // are stored in the session separately for the page to show beside the rows.
        context.setSessionAttribute("wynik",sqlSession.selectList("osoba.znajdzOsobyDoRaportuXlatkow",przygotujParametry()));
        context.setSessionAttribute("dataOd",dataOd);
        context.setSessionAttribute("dataDo",dataDo);
        context.setSessionAttribute("wiek",wiek);
        // Forwards to the same page as doFormatki, adding otworzWynik=true to mark that a result
        // is waiting in the session.
        return new ForwardResolution("/jsp/raporty/raportXlatkow.jsp").addParameter("otworzWynik",true);        
        
    }

    /**
     * Przesuwa zakres dat o podany wiek, aby wyszukać osoby kończące ten wiek w zadanym okresie.
     */
    private ImmutableMap<String,LocalDate> przygotujParametry() {        
        
        // Example: 2024-03-01 to 2024-03-31 with wiek 18 becomes 2006-03-01 to 2006-03-31, the
        // birth dates of those turning 18 in that month; Joda maps 29 February to 28 February when
        // the target year is not a leap year.
        LocalDate dataOdDoWyszukiwania = dataOd.minusYears(wiek);
        LocalDate dataDoDoWyszukiwania = dataDo.minusYears(wiek);
        
        return ImmutableMap.of("dataOd",dataOdDoWyszukiwania,"dataDo",dataDoDoWyszukiwania);
        
    }
    
    
    /** 
     * @param dataOd the dataOd to set
     */
    public void setDataOd(LocalDate dataOd) {
        this.dataOd = dataOd;
    }

    /** 
     * @return the dataOd
     */
    public LocalDate getDataOd() {
        return dataOd;
    }

    /** 
     * @param dataDo the dataDo to set
     */
    public void setDataDo(LocalDate dataDo) {
        this.dataDo = dataDo;
    }

    /** 
     * @return the dataDo
     */
    public LocalDate getDataDo() {
        return dataDo;
    }

    /** 
     * @param wiek the wiek to set
     */
    public void setWiek(int wiek) {
        this.wiek = wiek;
    }

    /** 
     * @return the wiek
     */
    public int getWiek() {
        return wiek;
    }

}
