/*
 * Builds a report of funds committed to benefits over a range of months, running one query pass
 * per calendar month against the rapZaangazowanieSrodkow mapped statements. validate rejects a
 * reversed range or a request with no ticked benefit code. wykonajRaport then walks from the first
 * day of the start month to the last day of the end month. The three summary kinds sum KWOTA per
 * KODSWIADCZENIA into one map, while the breakdown kind groups rows by creditor and decision
 * number and keeps a grand total. Results and the range go into the session, then control forwards
 * to the form JSP with otworzWynik set.
 */
package pl.ixranix.alimenty.action.raporty;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.validation.LocalizableError;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidationErrors;
import net.sourceforge.stripes.validation.ValidationMethod;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.generic.GenericRaportAction;
import pl.ixranix.alimenty.generic.RaportException;
import pl.ixranix.alimenty.model.Adres;
import pl.ixranix.alimenty.utils.DateUtils;

import static pl.ixranix.alimenty.raporty.RaportZaangazowaniaSrodkowController.SRODKI_ZAPLANOWANE;
import static pl.ixranix.alimenty.raporty.RaportZaangazowaniaSrodkowController.SRODKI_ZAPLANOWANE_I_ZREALIZOWANE;
import static pl.ixranix.alimenty.raporty.RaportZaangazowaniaSrodkowController.SRODKI_ZAPLANOWANE_Z_ROZBICIEM;
import static pl.ixranix.alimenty.raporty.RaportZaangazowaniaSrodkowController.SRODKI_ZREALIZOWANE;

@UrlBinding(value = "/RapZaangazowanieSrodkow.action")
public class RapZaangazowanieSrodkowAction extends GenericRaportAction {

        /**
         * MyBatis session; each month of the range issues one or two selectList calls on it, with
         * statement ids from the rapZaangazowanieSrodkow namespace.
         */
        @Inject
        private SqlSession sqlSession;
        /**
         * Start year, required and at least 2006; with miesiacOd it fixes the first month queried.
         */
        @Validate(required = true, minvalue = 2006)
        private Integer rokOd;
        /**
         * Start month counted 1..12; wykonajRaport subtracts 1 because Calendar.MONTH is
         * zero-based.
         */
        @Validate(required = true, minvalue = 1, maxvalue = 12)
        private Integer miesiacOd;
        /**
         * End year, with the same bounds as rokOd; validate checks it is not before rokOd.
         */
        @Validate(required = true, minvalue = 2006)
        private Integer rokDo;
        /**
         * End month 1..12; the report covers it up to its last day.
         */
        @Validate(required = true, minvalue = 1, maxvalue = 12)
        private Integer miesiacDo;
        /**
         * Report kind, compared with the four constants from RaportZaangazowaniaSrodkowController;
         * it picks which statements run and which result shape is stored.
         */
        @Validate(required = true)
        private Integer rodzajRaportu;
        /**
         * Benefit code mapped to its tick state; only keys whose value is TRUE are reported, and a
         * null value counts as unticked.
         */
        private Map<String, Boolean> ktoreSwiadczeniaRaportowac;

        /**
         * Runs for the wykonajRaport event. The range passes when rokOd < rokDo, or when the years
         * are equal and miesiacOd <= miesiacDo; for example, the same year with months 5 to 3
         * fails. On that failure the method returns at once, so the benefit-selection error is not
         * added in the same pass.
         */
        @ValidationMethod(on = "wykonajRaport")
        public void validate(ValidationErrors errors) {
                if (!(rokOd.intValue() <= rokDo.intValue() && (rokOd.intValue() != rokDo.intValue() || miesiacOd.intValue() <= miesiacDo.intValue()))) {
                        errors.add("rokOd", new LocalizableError("raportZaangazowania.blednyOkres"));
                        return;
                }
                //raport dla wybranych świadczeń
                boolean isOk = false;
                // A null map, or one whose values are all false or null, leaves isOk false and
                // yields the selection error.
                if (ktoreSwiadczeniaRaportowac != null) {
                        for (String klucz : ktoreSwiadczeniaRaportowac.keySet()) {
                                if (ktoreSwiadczeniaRaportowac.get(klucz) != null && ktoreSwiadczeniaRaportowac.get(klucz)) {
                                        isOk = true;
                                }
                        }
                }
                if (!isOk) {
                        errors.add("ktoreSwiadczeniaRaportowac", new LocalizableError("raportZaangazowania.wybierzSwiadczenia"));
                }

        }

        @Override
        public Resolution wykonajRaport() throws RaportException {


                // Starts on day 1 of the start month; the time of day from getInstance is kept,
                // which the month-by-month comparison against the last day of the end month
                // tolerates.
                Calendar dataOdCal = Calendar.getInstance();
                dataOdCal.set(Calendar.YEAR, rokOd);
                dataOdCal.set(Calendar.MONTH, miesiacOd - 1);
                dataOdCal.set(Calendar.DAY_OF_MONTH, 1);

                Calendar dataDoCal = Calendar.getInstance();
                dataDoCal.set(Calendar.YEAR, rokDo);
                dataDoCal.set(Calendar.MONTH, miesiacDo - 1);
                // The end bound is set to the last day of the end month, so that month's first day
                // still compares as not after it and the month gets its pass.
                dataDoCal.set(Calendar.DAY_OF_MONTH, DateUtils.ostatniDzienMiesiacaInteger(rokDo, miesiacDo));
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                // The range is put into the session as yyyy-MM-dd text before any query runs, so
                // it is set even if the report later fails.
                context.setSessionAttribute("dataOd", sdf.format(dataOdCal.getTime()));
                context.setSessionAttribute("dataDo", sdf.format(dataDoCal.getTime()));
                context.setSessionAttribute("rodzajRaportu", rodzajRaportu);
                List<Map<String, Object>> wynikZapytania = null;
                // Running total per benefit code, used only by the three summary kinds.
                Map<String, BigDecimal> wynikKoncowy = new HashMap<String, BigDecimal>();
                List<String> zaznaczoneKodySwiadczen = new ArrayList<String>();

                //przetwarzanie wybranych swiadczen
                for (String kodSwiadczenia : ktoreSwiadczeniaRaportowac.keySet()) {
                        // The loop reads the map without a null check and relies on validate
                        // having rejected a null map; only codes whose value is TRUE go into the
                        // kodySwiadczen list passed to every query.
                        if (ktoreSwiadczeniaRaportowac.get(kodSwiadczenia) != null && ktoreSwiadczeniaRaportowac.get(kodSwiadczenia)) {
                                zaznaczoneKodySwiadczen.add(kodSwiadczenia);
                        }
                }
                // Creditor id of the previous breakdown row; it survives across months, so the
                // first row of a new month with the same creditor reuses the current entry without
                // a lookup.
                Integer poprzednieId = null;
                // Creditor id mapped to that creditor's entry (imie, nazwisko, pesel, address text
                // and a decyzje list); its values become the breakdown result.
                Map<Integer, Map<String, Object>> mapaZewnetrzna = new HashMap<Integer, Map<String, Object>>();
                Map<String, Object> mapaWynikowa = null;

                // Grand total of every breakdown row's kwota, whether the row starts a decision or
                // adds to one; the summary kinds leave it at zero.
                BigDecimal razem = new BigDecimal("0.0");
                //kolejne miesiace wybranego okresu
                while (dataOdCal.compareTo(dataDoCal) <= 0) {
                        // One pass per month. A range from month 11 of one year to month 2 of the
                        // next runs for 11, 12, 1 and 2. rok and miesiac are passed as strings
                        // (miesiac unpadded, e.g. "3"), together with the month's first and last
                        // day.
                        Map<String, Object> parametry = new HashMap<String, Object>();
                        parametry.put("rok", Integer.toString(dataOdCal.get(Calendar.YEAR)));
                        parametry.put("miesiac", Integer.toString(dataOdCal.get(Calendar.MONTH) + 1));
                        parametry.put("dataOd", sdf.format(dataOdCal.getTime()));
                        parametry.put("dataDo", sdf.format(DateUtils.ostatniDzienMiesiaca(dataOdCal.getTime())));
                        parametry.put("kodySwiadczen", zaznaczoneKodySwiadczen);
                        try {
                                // The kind chooses the statement or statements to run; the
                                // combined kind runs both, so planned and realised amounts of one
                                // code are later summed into a single total.
                                if (rodzajRaportu == SRODKI_ZAPLANOWANE) {
                                        wynikZapytania = sqlSession.selectList("rapZaangazowanieSrodkow.srodkiZaplanowane", parametry);
                                } else if (rodzajRaportu == SRODKI_ZREALIZOWANE) {
                                        wynikZapytania = sqlSession.selectList("rapZaangazowanieSrodkow.srodkiZrealizowane", parametry);
                                } else if (rodzajRaportu == SRODKI_ZAPLANOWANE_I_ZREALIZOWANE) {
                                        List<Map<String, Object>> wynikZapytania1 = sqlSession.selectList("rapZaangazowanieSrodkow.srodkiZaplanowane", parametry);
                                        List<Map<String, Object>> wynikZapytania2 = sqlSession.selectList("rapZaangazowanieSrodkow.srodkiZrealizowane", parametry);

                                        // Planned rows come first, then realised rows; only the
                                        // concatenated list is read afterwards.
                                        wynikZapytania = new ArrayList<Map<String, Object>>();
                                        wynikZapytania.addAll(wynikZapytania1);
                                        wynikZapytania.addAll(wynikZapytania2);
                                } else if (rodzajRaportu == SRODKI_ZAPLANOWANE_Z_ROZBICIEM) {
                                        // Breakdown rows are folded into mapaZewnetrzna right
                                        // here, and the summing step below skips this kind.
                                        wynikZapytania = sqlSession.selectList("rapZaangazowanieSrodkow.srodkiZaplanowaneZRozbiciem", parametry);

                                        //przetworz
                                        for (Map<String, Object> tmp : wynikZapytania) {
                                                Integer idWierzyciela = (Integer) tmp.get("id_wierzyciela");
                                                // The entry is looked up only when the creditor id
                                                // differs from the previous row; consecutive rows of
                                                // one creditor reuse mapaWynikowa.
                                                if (poprzednieId == null || !poprzednieId.equals(idWierzyciela)) {
                                                        if (mapaZewnetrzna.get(idWierzyciela) != null) {
                                                                mapaWynikowa = mapaZewnetrzna.get(idWierzyciela);
                                                        } else {
                                                                // The first row seen for a creditor supplies the
                                                                // name, PESEL and address; later rows' values for
                                                                // these columns are ignored.
                                                                mapaWynikowa = new HashMap<String, Object>();
                                                                mapaWynikowa.put("imie", tmp.get("imie"));
                                                                mapaWynikowa.put("nazwisko", tmp.get("nazwisko"));
                                                                mapaWynikowa.put("pesel", tmp.get("pesel"));
                                                                Adres adresDomyslny = new Adres();
                                                                // BeanUtils.populate copies each row column whose
                                                                // name matches an Adres property; the entry keeps
                                                                // only the getPostacDoDruku result, not the Adres
                                                                // object.
                                                                BeanUtils.populate(adresDomyslny, tmp);
                                                                mapaWynikowa.put("adres", adresDomyslny.getPostacDoDruku());
                                                                mapaZewnetrzna.put(idWierzyciela, mapaWynikowa);
                                                        }
                                                }
                                                poprzednieId = idWierzyciela;
                                                //teraz przystapmy do operowania na decyzjach
                                                List<Map<String, Object>> listaDecyzji;
                                                // The decisions list is created on the first row of
                                                // each creditor and stored in the entry, so later
                                                // rows append to the same list.
                                                if (mapaWynikowa.get("decyzje") != null) {
                                                        listaDecyzji = (List<Map<String, Object>>) mapaWynikowa.get("decyzje");
                                                } else {
                                                        listaDecyzji = new ArrayList<Map<String, Object>>();
                                                        mapaWynikowa.put("decyzje", listaDecyzji);
                                                }

                                                Map<String, Object> decyzja = null;
                                                // Linear search by decision number: the first row
                                                // for a number creates the decision, and later rows,
                                                // even from other months, only add to its kwota.
                                                for (Map<String, Object> tmpDec : listaDecyzji) {
                                                        if (tmpDec.get("numerDecyzji").equals(tmp.get("nr_decyzji"))) {
                                                                decyzja = tmpDec;
                                                                break;
                                                        }
                                                }
                                                if (decyzja != null) {
                                                        //dodaj kwote do juz istniejacej decyzji
                                                        BigDecimal kwota = ((BigDecimal) decyzja.get("kwota")).add((BigDecimal) tmp.get("kwota"));
                                                        razem = razem.add((BigDecimal) tmp.get("kwota"));
                                                        decyzja.put("kwota", kwota);
                                                } else {
                                                        // A new decision takes its number, its
                                                        // data_podjecia, and the nr_decyzji_pierwsza and
                                                        // data_podjecia_pierwsza columns from this row.
                                                        decyzja = new HashMap<String, Object>();
                                                        decyzja.put("numerDecyzji", tmp.get("nr_decyzji"));
                                                        decyzja.put("kwota", tmp.get("kwota"));
                                                        decyzja.put("data", tmp.get("data_podjecia"));
                                                        decyzja.put("numerDecyzjiPrzynajacej", tmp.get("nr_decyzji_pierwsza"));
                                                        decyzja.put("dataPrzyznajacej", tmp.get("data_podjecia_pierwsza"));
                                                        razem = razem.add((BigDecimal) tmp.get("kwota"));
                                                        listaDecyzji.add(decyzja);
                                                }
                                        }
                                }
                        } catch (Exception e) {
                                // Any failure in a query or in the breakdown processing, BeanUtils
                                // reflection errors included, ends the whole report as
                                // RaportException, and totals from earlier months are dropped.
                                e.printStackTrace();
                                throw new RaportException(e);
                        }

                        // Summing applies only to the three summary kinds; the breakdown kind has
                        // already consumed wynikZapytania.
                        if (rodzajRaportu == SRODKI_ZAPLANOWANE || rodzajRaportu == SRODKI_ZREALIZOWANE || rodzajRaportu == SRODKI_ZAPLANOWANE_I_ZREALIZOWANE) {

                                for (Map<String, Object> mapa : wynikZapytania) {
                                        // Columns are read in upper case here, unlike the
                                        // lower-case breakdown columns.
                                        String kodSwiadczenia = (String) mapa.get("KODSWIADCZENIA");
                                        BigDecimal kwotaSwiadczenia = (BigDecimal) mapa.get("KWOTA");
                                        BigDecimal kwotaKoncowa = wynikKoncowy.get(kodSwiadczenia);

                                        if (kwotaKoncowa != null) {
                                                // The running total is rounded to two places HALF_UP
                                                // after every addition: 10.005 becomes 10.01, and
                                                // adding 5.5 then gives 15.51.
                                                wynikKoncowy.put(kodSwiadczenia, kwotaKoncowa.add(kwotaSwiadczenia).setScale(2, BigDecimal.ROUND_HALF_UP));
                                        } else {
                                                wynikKoncowy.put(kodSwiadczenia, kwotaSwiadczenia.setScale(2, BigDecimal.ROUND_HALF_UP));
                                        }
                                }
                        }
                        // Adding a month to day 1 stays on day 1, so the loop ends once dataOdCal
                        // moves past the end month.
                        dataOdCal.add(Calendar.MONTH, 1);
                }
                //jesli rodzaj raportu z rozbiciem
                if (rodzajRaportu != SRODKI_ZAPLANOWANE && rodzajRaportu != SRODKI_ZREALIZOWANE && rodzajRaportu != SRODKI_ZAPLANOWANE_I_ZREALIZOWANE) {
                        // Any kind other than the three summary ones takes this path: the creditor
                        // entries go to the session as a list in HashMap order, which need not
                        // follow query order, with razem alongside, and zrealizowaneRozbicie=true
                        // is added to the forward.
                        context.setSessionAttribute("lista", new ArrayList<Map<String, Object>>(mapaZewnetrzna.values()));
                        context.setSessionAttribute("razem", razem);
                        return new ForwardResolution(
                                "/jsp/raporty/zaangazowanieSrodkowFormularz.jsp").addParameter(
                                "otworzWynik", "true").addParameter("zrealizowaneRozbicie", true);
                } else {
                        // Summary kinds store the code-to-rounded-total map; a code with no rows
                        // in any month is absent rather than zero.
                        context.setSessionAttribute("wynik", wynikKoncowy);
                        return new ForwardResolution(
                                "/jsp/raporty/zaangazowanieSrodkowFormularz.jsp").addParameter(
                                "otworzWynik", "true");
                }


        }

        /**
         * Stripes binds the request parameters through these accessors.
         */
        public Integer getRokOd() {
                return rokOd;
        }

        public void setRokOd(Integer rokOd) {
                this.rokOd = rokOd;
        }

        public Integer getMiesiacOd() {
                return miesiacOd;
        }

        public void setMiesiacOd(Integer miesiacOd) {
                this.miesiacOd = miesiacOd;
        }

        public Integer getRokDo() {
                return rokDo;
        }

        public void setRokDo(Integer rokDo) {
                this.rokDo = rokDo;
        }

        public Integer getMiesiacDo() {
                return miesiacDo;
        }

        public void setMiesiacDo(Integer miesiacDo) {
                this.miesiacDo = miesiacDo;
        }

        public Integer getRodzajRaportu() {
                return rodzajRaportu;
        }

        public void setRodzajRaportu(Integer rodzajRaportu) {
                this.rodzajRaportu = rodzajRaportu;
        }

        public Map<String, Boolean> getKtoreSwiadczeniaRaportowac() {
                return ktoreSwiadczeniaRaportowac;
        }

        /**
         * Stripes fills the map through this setter, one entry per submitted benefit code.
         */
        public void setKtoreSwiadczeniaRaportowac(Map<String, Boolean> ktoreSwiadczeniaRaportowac) {
                this.ktoreSwiadczeniaRaportowac = ktoreSwiadczeniaRaportowac;
        }
}
