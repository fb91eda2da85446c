/*
 * Drives a multi-page Stripes wizard that records a new WywiadAlimentacyjny for a debtor and saves
 * it with its child rows. preBind loads the debtor from idDluznika before each binding, and the
 * events pierwszyKrok to piatyKrok each forward to the next JSP. drugiKrok loads family members,
 * and trzeciKrok can copy income, benefit and Alimenty rows from the earlier interview named by
 * podpowiedz. Two validation methods check step-three and step-four data when the following step
 * is requested. zapisz inserts the interview, a journal entry and the chosen child rows in one
 * transaction, then redirects.
 */
package pl.ixranix.alimenty.action.wywiad;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.action.Wizard;
import net.sourceforge.stripes.ajax.JavaScriptResolution;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.integration.spring.SpringBean;
import net.sourceforge.stripes.validation.LocalizableError;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;
import net.sourceforge.stripes.validation.ValidationErrors;
import net.sourceforge.stripes.validation.ValidationMethod;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

import pl.ixranix.alimenty.dao.AlimentyZasadzoneDAO;
import pl.ixranix.alimenty.dao.AutonumerDAO;
import pl.ixranix.alimenty.dao.DluznikSwiadczenieDAO;
import pl.ixranix.alimenty.dao.DochodDAO;
import pl.ixranix.alimenty.dao.DziennikDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.OsobaWywiadAlimentacyjnyDAO;
import pl.ixranix.alimenty.dao.WywiadAlimentacyjnyDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.model.Alimenty;
import pl.ixranix.alimenty.model.Autonumer;
import pl.ixranix.alimenty.model.DluznikSwiadczenie;
import pl.ixranix.alimenty.model.Dochod;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.OsobaWywiadAlimentacyjny;
import pl.ixranix.alimenty.model.Slownik;
import pl.ixranix.alimenty.model.Slowo;
import pl.ixranix.alimenty.model.WywiadAlimentacyjny;
import pl.ixranix.alimenty.model.enums.TypObiektu;
import pl.ixranix.alimenty.model.enums.TypOperacji;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.SlownikUtils;

/**
 * 
 * Dodawanie wywiadu alimentacyjnego.
 * 
 */
@UrlBinding("/DodawanieWywiadu.action")
@Wizard(startEvents = "pierwszyKrok")
public class DodawanieWywiaduAction extends GenericAction {

    @SpringBean
    private AutonumerDAO     autonumerDAO;
    @SpringBean
    private OsobaDAO         osobaDAO;
    @SpringBean
    private WywiadAlimentacyjnyDAO wywiadAlimentacyjnyDAO;
    @SpringBean
    private DochodDAO             dochodDAO;
    @SpringBean
    private DluznikSwiadczenieDAO dluznikSwiadczenieDAO;
    @SpringBean
    private AlimentyZasadzoneDAO alimentyZasadzoneDAO;
    /**
     * Used by zapisz to open, commit and roll back the single transaction around every insert.
     */
    @SpringBean
    protected DataSourceTransactionManager transactionManager;
    @SpringBean
    private OsobaWywiadAlimentacyjnyDAO osobaWywiadAlimentacyjnyDAO;
    @SpringBean
    private DziennikDAO dziennikDAO;
    @SpringBean
    private SlownikUtils      slownikUtils;
    
    /**
     * Debtor loaded anew by preBind on each request; its id becomes the interview's debtor id in
     * zapisz and the redirect parameter.
     */
    private Osoba osoba;
    
    private List<Osoba>            listaCzlonkow;

    /**
     * Checkbox flags matched to osobyWywiad by index; a person is saved only when the flag at the
     * same index is true. It starts as an empty list rather than null, so zapisz can read its
     * size.
     */
    private List<Boolean>          uwzglednic = new ArrayList<>();
    
    private List<OsobaWywiadAlimentacyjny> osobyWywiad;
    
    private List<Dochod> zrodlaDochodu;

    private List<DluznikSwiadczenie> swiadczeniaDluznika;

    private List<Alimenty> alimenty;

    private static final Log   log        = LogFactory.getLog(DodawanieWywiaduAction.class);
    
    /**
     * dataWywiadu, numer and zatrudnienieStatus are required, and two text fields are capped at
     * 700 and 200 characters; in a Stripes wizard, required checks apply only to fields present on
     * the submitted page.
     */
    @ValidateNestedProperties(value = { 
            @Validate(field = "dataWywiadu", required = true), 
            @Validate(field = "numer", required = true),
            @Validate(field = "zatrudnienieStatus", required = true),
            @Validate(field = "zatrudnieniePodstawa", maxlength = 700),
            @Validate(field = "zawodWykonywany", maxlength=200)
    })
    private WywiadAlimentacyjny wywiadAlimentacyjny;
 
    /**
     * Id of an earlier interview to copy from; null means the wizard starts blank.
     */
    private Integer podpowiedz;
    /** The number pierwszyKrok suggested. */
    private String podpowiedzianyNumer;
    
    /**
     * Runs before binding on every event, so osoba is fresh on each wizard page; a lookup failure
     * is only logged, which leaves osoba null.
     */
    @Before(stages = LifecycleStage.BindingAndValidation)
    public void preBind() throws SQLException {
        Integer idDluznika = new Integer(getContext().getRequestParameter("idDluznika"));

        try {
                osoba = osobaDAO.znajdzPoId(idDluznika);
        } catch (Exception e) {
            log.error(e);
        }
    }
    
    
    /**
     * Clones the interview whose id is podpowiedz, or creates an empty one. It then sets the
     * number previewed from the counter for today's date and sets today as the interview date,
     * replacing any copied values. If the counter lookup fails, the stack trace is printed and the
     * form opens without them.
     */
    public Resolution pierwszyKrok() throws CloneNotSupportedException, DAOException{
        
        if (podpowiedz != null) {
            wywiadAlimentacyjny = wywiadAlimentacyjnyDAO.znajdzPoId(podpowiedz).clone();
        } else {
            wywiadAlimentacyjny = new WywiadAlimentacyjny();
        }
        try {
            Autonumer autonumer = autonumerDAO.znajdzPoNazwie(Autonumer.Nazwa.WYWIAD_ALIMENTACYJNY);
            wywiadAlimentacyjny.setNumer(autonumer.getWartoscF(DateUtils.dzis()));
            wywiadAlimentacyjny.setDataWywiadu(java.time.LocalDate.now());
        } catch (DAOException e1) {
            e1.printStackTrace();
        }
        
        return new ForwardResolution("/jsp/wywiad/dodawanie_1.jsp");
    }
    
    
    /**
     * Loads the members of the debtor's current family and exposes them both in listaCzlonkow and
     * as the request attribute czlonkowieRodziny. On any exception, including a null osoba, the
     * error is logged and the previous list value is published.
     */
    public Resolution drugiKrok(){
        
        try {
            listaCzlonkow = osobaDAO.listaCzlonkowRodziny(osoba.getAktualnaOsobaRodzina().getIdRodziny());
        } catch (Exception e) {
            log.error(e);
        }
        context.setRequestAttribute("czlonkowieRodziny", listaCzlonkow);
        
        return new ForwardResolution("/jsp/wywiad/dodawanie_2.jsp");
    }


    /**
     * Runs when czwartyKrok is requested. Messages carry j, the 1-based row position, so a surname
     * 'Al' in the third Alimenty row yields wywiad.alimentyNazwisko with 3. At least one Alimenty
     * row is required. Null rows are skipped, and the income and benefit lists may be absent.
     */
    @ValidationMethod(on = "czwartyKrok")
    public void WalidujKrokTrzeci(ValidationErrors errors) {
        if (alimenty == null || (alimenty != null && alimenty.isEmpty())) {
            errors.addGlobalError(new LocalizableError("wywiad.brakAlimentow"));
        }
        if (alimenty != null) {
            int i = 0;
            for (int j = 1; i < alimenty.size(); i++, j++) {
                Alimenty al = alimenty.get(i);
                if (al != null) {
                    // First and last names need at least 3 characters; a null name fails the same
                    // test.
                    if (al.getImie() == null || (al.getImie() != null && al.getImie().length() < 3)) {
                        errors.addGlobalError(new LocalizableError("wywiad.alimentyImie", j));
                    }
                    if (al.getNazwisko() == null || (al.getNazwisko() != null && al.getNazwisko().length() < 3)) {
                        errors.addGlobalError(new LocalizableError("wywiad.alimentyNazwisko", j));
                    }
                    if (al.getKwotaAlim() == null) {
                        errors.addGlobalError(new LocalizableError("wywiad.alimentyKwota", j));
                    }
                }
            }
        }
        if (zrodlaDochodu != null) {
            int i = 0;
            for (int j = 1; i < zrodlaDochodu.size(); i++, j++) {
                Dochod doch = zrodlaDochodu.get(i);
                if (doch != null) {
                    if (doch.getZrodlo() == null) {
                        errors.addGlobalError(new LocalizableError("wywiad.dochodZrodlo", j));
                    }
                    if (doch.getKwota() == null) {
                        errors.addGlobalError(new LocalizableError("wywiad.dochodKwota", j));
                    }
                }
            }
        }
        if (swiadczeniaDluznika != null) {
            int i = 0;
            for (int j = 1; i < swiadczeniaDluznika.size(); i++, j++) {
                DluznikSwiadczenie dluznikSw = swiadczeniaDluznika.get(i);
                if (dluznikSw != null) {
                    if (dluznikSw.getRodzaj() == null) {
                        errors.addGlobalError(new LocalizableError("wywiad.swDluznikaRodzaj", j));
                    }
                    if (dluznikSw.getKwota() == null) {
                        errors.addGlobalError(new LocalizableError("wywiad.swDluznikaKwota", j));
                    }
                }
            }
        }
    }            

    /**
     * With podpowiedz set, each list is copied from that earlier interview only while it is still
     * null, so rows already bound from the form on a later visit are not replaced.
     */
    public Resolution trzeciKrok() throws DAOException{
        if (podpowiedz != null) {
            if (zrodlaDochodu == null) {
                zrodlaDochodu = dochodDAO.listaDochodowWywiad(podpowiedz);
            }
            if (swiadczeniaDluznika == null) {
                swiadczeniaDluznika = dluznikSwiadczenieDAO.listaSwiadczenWywiad(podpowiedz);
            }
            if (alimenty == null) {
                alimenty = alimentyZasadzoneDAO.listaAlimentowWgWywiadu(podpowiedz);
            }
        }

        return new ForwardResolution("/jsp/wywiad/dodawanie_3.jsp");
    }
    
    public Resolution czwartyKrok(){
        return new ForwardResolution("/jsp/wywiad/dodawanie_4.jsp");
    }    
    
    /**
     * Zawęża listę stopni pokrewieństwa wg parzystości kodu stanu cywilnego.
     */
    @DontValidate
    public Resolution ustawStopienPokrewienstwa() throws DAOException {

        // Filters the dictionary entries by the stanCywilny request parameter for an AJAX call and
        // returns the kept entries as a JavaScript result.
        List<Slowo> lista = slownikUtils.podslownik("KOD_ST_POKR", "73__%");
        String stanSC = getContext().getRequestParameter("stanCywilny");
        List<Slowo> stopienPokrewienstwa = new ArrayList<>();
        // Status 0 or 711 returns the whole list unfiltered.
        if (Integer.valueOf(stanSC) == 0 || stanSC.matches("711")) {
            for (Slowo tmp : lista)
                stopienPokrewienstwa.add(tmp);
            return new JavaScriptResolution(stopienPokrewienstwa, Slownik.class);
        }
        // Odd status keeps odd codes below 7309, plus 7310 and 7399, plus 7309 unless the status
        // is 701, 705, 707 or 709. For example, status 703 with entries 7301, 7302, 7309 and 7399
        // keeps 7301, 7309 and 7399. Only the first test can add 7309, since the second needs a
        // code below it, so it is never added twice.
        if (Integer.valueOf(stanSC) % 2 != 0) {
            for (Slowo tmp : lista) {
                if (!stanSC.matches("701|705|707|709") && tmp.getKod().matches("7309")) {
                    stopienPokrewienstwa.add(tmp);
                }
                if ((Integer.valueOf(tmp.getKod()) % 2 != 0 && Integer.valueOf(tmp.getKod()) < 7309)
                        || tmp.getKod().matches("7310|7399")) {
                    stopienPokrewienstwa.add(tmp);
                }
            }
        } else if (Integer.valueOf(stanSC) % 2 == 0) {
            // Even status mirrors the odd branch: even codes below 7309, plus 7311 and 7399, plus
            // 7309 unless the status is 702, 706, 708 or 710.
            for (Slowo tmp : lista) {
                if (!stanSC.matches("702|706|708|710") && tmp.getKod().matches("7309"))
                    stopienPokrewienstwa.add(tmp);
                if ((Integer.valueOf(tmp.getKod()) % 2 == 0 && Integer.valueOf(tmp.getKod()) < 7309)
                        || tmp.getKod().matches("7311|7399"))
                    stopienPokrewienstwa.add(tmp);
            }
        }

        return new JavaScriptResolution(stopienPokrewienstwa, Slownik.class);
    }
    
    /**
     * Runs when piatyKrok is requested: orzeczenieDataOd may not lie after today, nor after
     * orzeczenieDataDo. A null date skips the check that uses it.
     */
    @ValidationMethod(on = "piatyKrok")
    public void WalidujKrokCzwarty(ValidationErrors errors) {
        
        if(wywiadAlimentacyjny.getOrzeczenieDataOd() != null && wywiadAlimentacyjny.getOrzeczenieDataOd().isAfter(java.time.LocalDate.now())) {
            errors.addGlobalError(new LocalizableError("wywiad.dataOdOrzeczenia"));
        }
        if(wywiadAlimentacyjny.getOrzeczenieDataOd() != null && (wywiadAlimentacyjny.getOrzeczenieDataDo() != null && wywiadAlimentacyjny.getOrzeczenieDataOd().isAfter(wywiadAlimentacyjny.getOrzeczenieDataDo()))) {
            errors.addGlobalError(new LocalizableError("wywiad.datyOrzeczenia"));
        }
    }
    
    public Resolution piatyKrok(){
        return new ForwardResolution("/jsp/wywiad/dodawanie_5.jsp");
    }    
    

    /**
     * The interview is inserted first because its generated id is set on every child row. Any
     * exception rolls back all inserts and is rethrown, and the redirect happens only after
     * commit.
     */
    public Resolution zapisz() throws SQLException,DAOException{
        
        wywiadAlimentacyjny.setIdDluznika(osoba.getId());
        
        TransactionDefinition td = new DefaultTransactionDefinition();
        TransactionStatus ts = transactionManager.getTransaction(td);
        try {
            // The counter is drawn before the insert and its number replaces the preview shown in
            // pierwszyKrok, so the stored interview carries it; a number the user typed is kept.
            Autonumer autonumer = autonumerDAO.pobierzIZwieksz(Autonumer.Nazwa.WYWIAD_ALIMENTACYJNY);
            // now is passed to getWartoscF, as today's date was in pierwszyKrok.
            Date now = new Date(System.currentTimeMillis());
            // Objects.equals treats two nulls as equal, so a null number with a null preview also
            // takes the drawn value.
            if (Objects.equals(wywiadAlimentacyjny.getNumer(), podpowiedzianyNumer)) {
                wywiadAlimentacyjny.setNumer(autonumer.getWartoscF(now));
            }

            Integer idWywiadu = wywiadAlimentacyjnyDAO.wstaw(wywiadAlimentacyjny);

            // The journal entry records the current employee, the new id and the final number,
            // after any replacement above.
            dziennikDAO.dodajWpis(getContext().getPracownik().getId(), idWywiadu, TypObiektu.WYWIAD,
                    wywiadAlimentacyjny.getNumer(), TypOperacji.DODAWANIE);
            
            if(osobyWywiad != null){
                for(int i=0; i < osobyWywiad.size(); i++){
                    OsobaWywiadAlimentacyjny osobaWywiad = osobyWywiad.get(i);
                    // The size check covers a flag list shorter than the person list, and a null
                    // or false flag skips the person; for example, three persons with flags [true,
                    // null] save only the first.
                    if(i < uwzglednic.size() && uwzglednic.get(i) != null && uwzglednic.get(i)){
                        osobaWywiad.setIdWywiadu(idWywiadu);
                        osobaWywiadAlimentacyjnyDAO.wstaw(osobaWywiad);
                    }
                }
            }
            if (zrodlaDochodu != null) {
                // Null rows are skipped in this list and in the two that follow.
                for (Dochod dochod : zrodlaDochodu) {
                    if (dochod != null) {
                        dochod.setIdWywiaduAlimentacyjnego(idWywiadu);
                        dochodDAO.wstaw(dochod);
                    }
                }
            }
            if (swiadczeniaDluznika != null) {
                for (DluznikSwiadczenie dluznikSw : swiadczeniaDluznika) {
                    if (dluznikSw != null) {
                        dluznikSw.setIdWywiaduAlim(idWywiadu);
                        dluznikSwiadczenieDAO.wstaw(dluznikSw);
                    }
                }
            }
            if (alimenty != null) {
                for (Alimenty al : alimenty) {
                    if (al != null) {
                        al.setIdWywiaduAlim(idWywiadu);
                        alimentyZasadzoneDAO.wstaw(al);
                    }
                }
            }

            transactionManager.commit(ts);
        } catch (Exception e) {
            // Rolls back before rethrowing, so a failed child insert leaves no interview row
            // behind.
            transactionManager.rollback(ts);
            throw e;
        }

        // Redirects after a successful save, passing the debtor id as the osoba parameter.
        return new RedirectResolution("/jsf/dluznik/wywiadAlimentacyjny/listaWywiadow.xhtml")
                .addParameter("osoba", osoba.getId());
    }

    /**
     * Stripes binds the private fields through these getters and setters, and the wizard carries
     * their values from page to page.
     */
    public List<Dochod> getZrodlaDochodu() {
        return zrodlaDochodu;
    }

    public void setZrodlaDochodu(List<Dochod> zrodlaDochodu) {
        this.zrodlaDochodu = zrodlaDochodu;
    }

    public List<OsobaWywiadAlimentacyjny> getOsobyWywiad() {
        return osobyWywiad;
    }

    public void setOsobyWywiad(List<OsobaWywiadAlimentacyjny> osobyWywiad) {
        this.osobyWywiad = osobyWywiad;
    }

    public WywiadAlimentacyjny getWywiadAlimentacyjny() {
        return wywiadAlimentacyjny;
    }

    public void setWywiadAlimentacyjny(WywiadAlimentacyjny wywiadAlimentacyjny) {
        this.wywiadAlimentacyjny = wywiadAlimentacyjny;
    }

    public List<DluznikSwiadczenie> getSwiadczeniaDluznika() {
        return swiadczeniaDluznika;
    }

    public void setSwiadczeniaDluznika(List<DluznikSwiadczenie> swiadczeniaDluznika) {
        this.swiadczeniaDluznika = swiadczeniaDluznika;
    }

    public List<Alimenty> getAlimenty() {
        return alimenty;
    }

    public void setAlimenty(List<Alimenty> alimenty) {
        this.alimenty = alimenty;
    }

    public List<Osoba> getListaCzlonkow() {
        return listaCzlonkow;
    }

    public void setListaCzlonkow(List<Osoba> listaCzlonkow) {
        this.listaCzlonkow = listaCzlonkow;
    }

    public Integer getPodpowiedz() {
        return podpowiedz;
    }

    public void setPodpowiedz(Integer podpowiedz) {
        this.podpowiedz = podpowiedz;
    }

    public String getPodpowiedzianyNumer() {
        return podpowiedzianyNumer;
    }

    public void setPodpowiedzianyNumer(String podpowiedzianyNumer) {
        this.podpowiedzianyNumer = podpowiedzianyNumer;
    }

    public List<Boolean> getUwzglednic() {
        return uwzglednic;
    }

    public void setUwzglednic(List<Boolean> uwzglednic) {
        this.uwzglednic = uwzglednic;
    }
    
    public Osoba getOsoba() {
        return osoba;
    }

    public void setOsoba(Osoba osoba) {
        this.osoba = osoba;
    }
    

}
