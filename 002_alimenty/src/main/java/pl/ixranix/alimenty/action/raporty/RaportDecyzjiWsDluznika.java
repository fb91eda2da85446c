/*
 * Produces the report of decisions concerning debtors. doFormatki, the default handler, opens the
 * form without validation. wykonajRaport passes the filters unchanged to DecyzjaWsDluznikaDAO,
 * adds to each returned row an Adres built from that row under the key adres, stores the rows in
 * the session as wynik and forwards to the same JSP with pokazWynik. getSzablonyWydruku supplies
 * the DLUZNIK print templates.
 */
package pl.ixranix.alimenty.action.raporty;

import java.lang.reflect.InvocationTargetException;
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

import org.apache.commons.beanutils.BeanUtils;

import pl.ixranix.alimenty.dao.DecyzjaWsDluznikaDAO;
import pl.ixranix.alimenty.dao.SzablonWydrukuDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericRaportAction;
import pl.ixranix.alimenty.generic.RaportException;
import pl.ixranix.alimenty.model.Adres;
import pl.ixranix.alimenty.model.SzablonWydruku;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.model.enums.RodzajDecyzjiWsDluznika;
import pl.ixranix.alimenty.model.enums.TypWzorca;

public class RaportDecyzjiWsDluznika extends GenericRaportAction {

        @Inject
        private DecyzjaWsDluznikaDAO decyzjaWsDluznikaDAO;
        @Inject
        private SzablonWydrukuDAO szablonWydrukuDAO;
        /**
         * Required: at least one decision type must be submitted before wykonajRaport can run.
         */
        @Validate(required = true)
        private RodzajDecyzjiWsDluznika[] typyDecyzji;
        /**
         * Optional filter; it stays null when nothing is chosen and reaches the DAO as it is, like
         * idSzablonu.
         */
        private OkresSwiadczeniowy[] okresySwiadczeniowe;
        /**
         * Both ends of the date range are required.
         */
        @Validate(required = true)
        private Date dataOd;
        @Validate(required = true)
        private Date dataDo;
        private Integer[] idSzablonu;

        @DefaultHandler
        @DontValidate
        public Resolution doFormatki() {
                return new ForwardResolution("/jsp/raporty/raportDecyzjiDluznika.jsp");
        }

        @Override
        public Resolution wykonajRaport() throws RaportException, DAOException, SQLException {
                // The DAO returns one map per row, and those same maps are changed below and
                // stored.
                List<Map<String, Object>> wynik = decyzjaWsDluznikaDAO.raportDecyzjiWsDluznika(typyDecyzji, okresySwiadczeniowe, dataOd, dataDo, idSzablonu);
                //uzupelniamy wiersze o adresy
                for(Map<String,Object> tmp : wynik){
                        Adres adres = new Adres();
                        try {
                                // Copies each column whose name matches an Adres property; a
                                // reflection failure aborts the whole report as RaportException.
                                BeanUtils.populate(adres, tmp);
                        } catch (IllegalAccessException | InvocationTargetException e) {
                                throw new RaportException(e);
                        }                        
                        // The Adres object itself is stored, not its printable text.
                        tmp.put("adres",adres);
                }
                context.setSessionAttribute("wynik", wynik);
                return new ForwardResolution("/jsp/raporty/raportDecyzjiDluznika.jsp").addParameter("pokazWynik", true);
        }

        /**
         * Asks the DAO for the template list on every call; nothing is cached on the action.
         */
        public List<SzablonWydruku> getSzablonyWydruku() {
                return szablonWydrukuDAO.listaSzablonowByTyp(TypWzorca.DLUZNIK);
        }

        public RodzajDecyzjiWsDluznika[] getTypyDecyzji() {
                return typyDecyzji;
        }

        public void setTypyDecyzji(RodzajDecyzjiWsDluznika[] typyDecyzji) {
                this.typyDecyzji = typyDecyzji;
        }

        public OkresSwiadczeniowy[] getOkresySwiadczeniowe() {
                return okresySwiadczeniowe;
        }

        public void setOkresySwiadczeniowe(OkresSwiadczeniowy[] okresySwiadczeniowe) {
                this.okresySwiadczeniowe = okresySwiadczeniowe;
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

        public Integer[] getIdSzablonu() {
                return idSzablonu;
        }

        public void setIdSzablonu(Integer[] idSzablonu) {
                this.idSzablonu = idSzablonu;
        }
}
