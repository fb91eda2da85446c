/*
 * Stripes action behind the property-declaration form (OswiadczenieMajatkowe) that is attached to
 * a WywiadAlimentacyjny record. dodaj and edycja both forward to the same JSP. dodaj offers the
 * debtor's WywiadAlimentacyjny records that have no declaration yet. edycja shows the number of
 * the record the edited declaration belongs to. zapisz and usun run inside one hand-managed Spring
 * transaction. They change the declaration, its link from the WywiadAlimentacyjny record and a
 * DziennikDAO journal entry, then redirect to the person's list.
 */
package pl.ixranix.alimenty.action.wywiad;

import java.sql.SQLException;
import java.util.List;

import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.integration.spring.SpringBean;
import net.sourceforge.stripes.validation.LocalizableError;
import net.sourceforge.stripes.validation.ValidationErrors;
import net.sourceforge.stripes.validation.ValidationMethod;

import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

import pl.ixranix.alimenty.dao.DziennikDAO;
import pl.ixranix.alimenty.dao.OswiadczenieMajatkoweDAO;
import pl.ixranix.alimenty.dao.WywiadAlimentacyjnyDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.OswiadczenieMajatkowe;
import pl.ixranix.alimenty.model.WywiadAlimentacyjny;
import pl.ixranix.alimenty.model.enums.TypObiektu;
import pl.ixranix.alimenty.model.enums.TypOperacji;
import pl.ixranix.alimenty.utils.DateUtils;

@UrlBinding("/Oswiadczenie.action")
public class OswiadczenieAction extends GenericAction {

    @SpringBean private WywiadAlimentacyjnyDAO wywiadAlimentacyjnyDAO;
    @SpringBean private OswiadczenieMajatkoweDAO oswiadczenieMajatkoweDAO;
    /**
     * Used directly, instead of declaratively, so that zapisz and usun can group their DAO calls
     * into one commit or rollback.
     */
    @SpringBean protected DataSourceTransactionManager transactionManager;
    @SpringBean private DziennikDAO dziennikDAO;
    private OswiadczenieMajatkowe oswiadczenieMajatkowe;
    private Osoba osoba;
    /**
     * Bound from the request for zapisz; usun overwrites it with the id looked up from the
     * declaration.
     */
    private Integer idWywiadu;
    /**
     * Only feeds the "numerWywiadu" request attribute; it is never persisted.
     */
    private String nrWywiadu;

    /**
     * Without an "osoba.id" parameter the form opens with no "listaWywiadow" attribute. A
     * non-numeric value makes Integer.valueOf throw NumberFormatException.
     */
    public Resolution dodaj() throws DAOException{
        if (context.getRequestParameter("osoba.id")!= null){
            List<WywiadAlimentacyjny> listaWywiadow = wywiadAlimentacyjnyDAO.listaWywiadowDluznikaBezOswiadczenia(Integer.valueOf(context.getRequestParameter("osoba.id")));
                context.setRequestAttribute("listaWywiadow",listaWywiadow);
        }
        return new ForwardResolution("/jsp/wywiad/oswiadczenie.jsp");
    }

    /**
     * Expects oswiadczenieMajatkowe to be set, either reloaded here from the
     * "oswiadczenieMajatkowe.id" parameter or already bound by Stripes.
     */
    public Resolution edycja()throws DAOException{
            if (context.getRequestParameter("oswiadczenieMajatkowe.id") != null){
                oswiadczenieMajatkowe = oswiadczenieMajatkoweDAO.znajdzPoId(Integer.valueOf(context.getRequestParameter("oswiadczenieMajatkowe.id")));
            }
            WywiadAlimentacyjny wywiad = wywiadAlimentacyjnyDAO.znajdzPoIdOswiadczenia(oswiadczenieMajatkowe.getId());
            nrWywiadu = wywiad.getNumer();
        // The number is trimmed before display; the stored value may carry padding.
        context.setRequestAttribute("numerWywiadu",nrWywiadu.trim());
        return new ForwardResolution("/jsp/wywiad/oswiadczenie.jsp");
    }

    /**
     * Runs only for the zapisz event. When the form is redisplayed with errors it must again offer
     * the same request attributes that edycja or dodaj prepared.
     */
    @ValidationMethod(on = "zapisz")
    public void walidujZapisz(ValidationErrors errors) throws DAOException{
        try{
            // Only an existing declaration has a WywiadAlimentacyjny record to look up; a new one
            // is still to be linked in zapisz.
            if(oswiadczenieMajatkowe.getId()!= null){
                WywiadAlimentacyjny wywiad = wywiadAlimentacyjnyDAO.znajdzPoIdOswiadczenia(oswiadczenieMajatkowe.getId());
                nrWywiadu = wywiad.getNumer();
                context.setRequestAttribute("numerWywiadu",nrWywiadu.trim());
            }
            if (oswiadczenieMajatkowe.getDataOswiadczenia()==null){
                errors.add("oswiadczenieMajatkowe.dataOswiadczenia", new LocalizableError("oswiadczenie.brakDaty"));

            }
        }catch (Exception e){
            // Any exception above, for example from a missing bound declaration, is reported as
            // the same missing-date error. For a known person the list of records without a
            // declaration is reloaded so the add form can be shown again.
            if(osoba.getId()!=null){
                List<WywiadAlimentacyjny> listaWywiadow = wywiadAlimentacyjnyDAO.listaWywiadowDluznikaBezOswiadczenia(osoba.getId());
                context.setRequestAttribute("listaWywiadow",listaWywiadow);
            }
            errors.add("oswiadczenieMajatkowe.dataOswiadczenia", new LocalizableError("oswiadczenie.brakDaty"));
        }
    }

    /**
     * A null id means a new declaration: insert it, then link it to idWywiadu. Otherwise only the
     * row is updated. Either way exactly one journal entry is written in the same transaction.
     */
    public Resolution zapisz()throws DAOException,SQLException{
        TransactionDefinition td = new DefaultTransactionDefinition();
        // DefaultTransactionDefinition gives PROPAGATION_REQUIRED with the default isolation, so
        // it joins a transaction already bound to the thread or starts a new one.
        TransactionStatus ts = transactionManager.getTransaction(td);
        try {
            if(oswiadczenieMajatkowe.getId() == null){
                Integer idOswiadczenia = oswiadczenieMajatkoweDAO.wstaw(oswiadczenieMajatkowe);
                // The link uses the id returned by wstaw, so it must come after the insert.
                oswiadczenieMajatkoweDAO.ustawOswiadczenieWWywiadzie(idOswiadczenia, idWywiadu);
                // Journal label, e.g. idWywiadu 12 gives "12 " followed by the declaration date
                // formatted as year-month-day. It uses the record id, not its number.
                String nrOswiadczenia = idWywiadu + " " + DateUtils.format(oswiadczenieMajatkowe.getDataOswiadczenia(),"yyyy-MM-dd");
                dziennikDAO.dodajWpis(context.getPracownik().getId(),idOswiadczenia,TypObiektu.OSWIADCZENIE_MAJATKOWE,nrOswiadczenia,TypOperacji.DODAWANIE);
            }else{
                oswiadczenieMajatkoweDAO.aktualizuj(oswiadczenieMajatkowe);
                String nrOswiadczenia = idWywiadu + " " + DateUtils.format(oswiadczenieMajatkowe.getDataOswiadczenia(),"yyyy-MM-dd");
                dziennikDAO.dodajWpis(context.getPracownik().getId(),oswiadczenieMajatkowe.getId(),TypObiektu.OSWIADCZENIE_MAJATKOWE,nrOswiadczenia,TypOperacji.AKTUALIZACJA);
            }
            transactionManager.commit(ts);
        }catch (Exception e){
            // Rollback undoes the insert, link and journal entry together. DAOException is
            // rethrown unchanged and any other exception is wrapped as unchecked.
            transactionManager.rollback(ts);
            if (e instanceof DAOException) throw (DAOException) e;
            throw new RuntimeException(e);
        }
        // Redirecting after the write keeps a browser refresh from repeating the save.
        return new RedirectResolution("/jsf/dluznik/wywiadAlimentacyjny/listaWywiadow.xhtml").addParameter("osoba",osoba.getId());
    }

    /**
     * The record id is read before the transaction, because the link it comes from is removed
     * inside it and the journal label still needs it.
     */
    public Resolution usun()throws DAOException,SQLException{
        idWywiadu = wywiadAlimentacyjnyDAO.dajIdWywiaduPoIdOswiadczenia(oswiadczenieMajatkowe.getId());
        TransactionDefinition td = new DefaultTransactionDefinition();
        TransactionStatus ts = transactionManager.getTransaction(td);
        try {
            // The WywiadAlimentacyjny record's reference is cleared before the declaration row is
            // deleted, so no record is left pointing at a removed row.
            oswiadczenieMajatkoweDAO.usunOswiadczenieZWywiadu(oswiadczenieMajatkowe.getId());
            oswiadczenieMajatkoweDAO.usun(oswiadczenieMajatkowe.getId());
            // Unlike zapisz, the date part is the raw "data" request parameter, used unformatted.
            String nrOswiadczenia = idWywiadu + " " + context.getRequestParameter("data");
            dziennikDAO.dodajWpis(context.getPracownik().getId(),oswiadczenieMajatkowe.getId(),TypObiektu.OSWIADCZENIE_MAJATKOWE,nrOswiadczenia,TypOperacji.USUWANIE);
            transactionManager.commit(ts);
        }catch (Exception e){
            transactionManager.rollback(ts);
            if (e instanceof DAOException) throw (DAOException) e;
            throw new RuntimeException(e);
        }
        return new RedirectResolution("/jsf/dluznik/wywiadAlimentacyjny/listaWywiadow.xhtml").addParameter("osoba",osoba.getId());
    }

    public OswiadczenieMajatkowe getOswiadczenieMajatkowe() {
        return oswiadczenieMajatkowe;
    }

    public void setOswiadczenieMajatkowe(OswiadczenieMajatkowe oswiadczenieMajatkowe) {
        this.oswiadczenieMajatkowe = oswiadczenieMajatkowe;
    }

    public Osoba getOsoba() {
        return osoba;
    }

    public void setOsoba(Osoba osoba) {
        this.osoba = osoba;
    }

    public Integer getIdWywiadu() {
        return idWywiadu;
    }

    public void setIdWywiadu(Integer idWywiadu) {
        this.idWywiadu = idWywiadu;
    }
}
