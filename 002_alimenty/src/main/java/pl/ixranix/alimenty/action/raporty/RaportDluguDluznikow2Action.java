/*
 * Computes the debt for every pair of a listed debtor and one of that debtor's active creditors.
 * sprawdzPrzedWykonaniemRaportu checks the optional start date against the chosen benefit period,
 * but only when the user data say debt is split by periods. wykonajRaport lists debtors using the
 * martwi flag and asks DlugDluznika for each pair's debt over dataOd..dataDo, collecting rows that
 * hold debtor, creditor and debt. Those rows and the end date go into the session, and the form
 * JSP opens with pokazWynik; doFormatki opens the form without validation.
 */
package pl.ixranix.alimenty.action.raporty;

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
import net.sourceforge.stripes.validation.SimpleError;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidationErrors;
import net.sourceforge.stripes.validation.ValidationMethod;

import org.stripesstuff.plugin.waitpage.WaitPage;

import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.mapper.DaneUzytkownikaMapper;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.utils.DlugDluznika;
import pl.ixranix.alimenty.utils.ZlyOkresSwiadczeniowyException;

public class RaportDluguDluznikow2Action extends GenericAction {

        private Date dataOd;
        @Validate(required = true)
        private Date dataDo;
        /**
         * Optional; needed only when dataOd is set and the split-by-period setting is 1.
         */
        private OkresSwiadczeniowy okresSwiadczeniowy;
        /**
         * Defaults to true and reaches listaDluznikow unchanged under the key martwi.
         */
        private boolean martwi = true;
        @Inject
        private OsobaDAO osobaDAO;
        @Inject
        private DaneUzytkownikaMapper daneUzytkownikaMapper;

        @DontValidate
        public Resolution doFormatki() {
                return new ForwardResolution("/jsp/raporty/raportDlugu2Formularz.jsp");
        }

        @ValidationMethod(on = "wykonajRaport")
        public void sprawdzPrzedWykonaniemRaportu(ValidationErrors errors) {
                // The checks run only when getCzyDzielicDlugOkresami returns 1; otherwise any
                // combination of dataOd and period passes.
                DaneUzytkownika ops = daneUzytkownikaMapper.pobierzDaneUzytkownika();
                if (ops.getCzyDzielicDlugOkresami() == 1) {
                        if (dataOd != null && okresSwiadczeniowy == null) {
                                errors.add("okresSwiadczeniowy", new SimpleError("Jeżeli uzupełnimy datę od musimy równiez wybrać okres świadczeniowy za który generujemy raport"));
                        }
                        // Both ends of the period count as inside: a dataOd equal to the period's
                        // start or end passes, and a day before the start fails. This check and
                        // the one above exclude each other, since one needs a null period and the
                        // other a set one.
                        if (dataOd != null && okresSwiadczeniowy != null && (dataOd.before(okresSwiadczeniowy.getDataOd()) || dataOd.after(okresSwiadczeniowy.getDataDo()))) {
                                errors.add("okresSwiadczeniowy", new SimpleError("Data od nie zawiera się w granicach orkesu świadczeniowego"));
                        }
                }
        }

        /**
         * The wait page plugin runs this event while showing /jsp/waitpage.jsp, with refresh 3000
         * and delay 10000 in milliseconds. As the default handler, it also runs when no event is
         * named.
         */
        @WaitPage(path = "/jsp/waitpage.jsp", refresh = 3000, delay = 10000)
        @DefaultHandler
        public Resolution wykonajRaport() throws DAOException, ZlyOkresSwiadczeniowyException {

                Map<String, Object> params = new HashMap<>();
                params.put("martwi", martwi);

                // One creditor query per debtor plus one debt computation per pair, so the work
                // grows with the number of debtors times their active creditors.
                List<Osoba> dluznicy = osobaDAO.listaDluznikow(params);
                List<Map<String, Object>> wynik = new ArrayList<>();

                for (Osoba dluznik : dluznicy) {
                        List<Osoba> wierzyciele = osobaDAO.listaWierzycieliDluznikaTylkoAktywni(dluznik.getId());
                        for (Osoba wierzyciel : wierzyciele) {
                                DlugDluznika dlug;
                                // Each pair is computed on its own with the same range and period,
                                // and false is passed as the final argument.
                                dlug = DlugDluznika.policzDlugDlaDluznikaIWierzyciela(dluznik.getId(), wierzyciel.getId(), dataOd, dataDo, okresSwiadczeniowy, false);
                                Map<String, Object> wiersz = new HashMap<>();
                                wiersz.put("dluznik", dluznik);
                                wiersz.put("wierzyciel", wierzyciel);
                                wiersz.put("dlug", dlug);
                                wynik.add(wiersz);
                        }
                }
                // stanNaDzien is the end date; dataOd is not stored in the session.
                context.setSessionAttribute("stanNaDzien", this.getDataDo());
                context.setSessionAttribute("wynik", wynik);
                return new ForwardResolution("/jsp/raporty/raportDlugu2Formularz.jsp").addParameter("pokazWynik", "true");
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

        public OkresSwiadczeniowy getOkresSwiadczeniowy() {
                return okresSwiadczeniowy;
        }

        public void setOkresSwiadczeniowy(OkresSwiadczeniowy okresSwiadczeniowy) {
                this.okresSwiadczeniowy = okresSwiadczeniowy;
        }

        public boolean isMartwi() {
                return martwi;
        }

        /**
         * Stripes binds the martwi request parameter through this setter.
         */
        public void setMartwi(boolean martwi) {
                this.martwi = martwi;
        }
}
