/*
 * Builds a report of returns split between the own municipality (gmina własna), other
 * municipalities and the voivode (wojewoda), as a Stripes action. idzDoFormatki shows the form.
 * sprawdzDane checks the date ranges before wykonajRaport runs. wykonajRaport turns the bound
 * fields into MyBatis query parameters, walks the returned rows, and adds each row's amounts into
 * double totals and a per-institution map of debtors. It then stores every total and map as a
 * session attribute and forwards back to the same JSP with otworzWynik set, so the page that shows
 * results reads them from the session, not from this object.
 */
package pl.ixranix.alimenty.action.raporty;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.validation.SimpleError;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidationErrors;
import net.sourceforge.stripes.validation.ValidationMethod;

import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.dao.OsobaInstytucjaDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericRaportAction;
import pl.ixranix.alimenty.generic.RaportException;
import pl.ixranix.alimenty.model.Instytucja;
import pl.ixranix.alimenty.model.OsobaInstytucja;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.model.enums.TypInstytucji;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.NumberUtils;

/**
 * Stripes binds request parameters to the private fields below through the public setters, and
 * runs sprawdzDane before the wykonajRaport event.
 */
@UrlBinding("/RaportZwrotowZPodzialem.action")
public class RaportZwrotowZPodzialemAction extends GenericRaportAction {

    /**
     * dataOd and dataDo form one range. sprawdzDane requires both ends or neither, and rejects
     * combining this range with the dataKsiegowania range.
     */
    private Date dataOd;
    private Date dataDo;
    private Date dataKsiegowaniaOd;
    private Date dataKsiegowaniaDo;
    /**
     * The dataWplywu range is left out of the cross-check in sprawdzDane, so it may be combined
     * with either of the other two ranges.
     */
    private Date dataWplywuOd;
    private Date dataWplywuDo;
    /**
     * When set, adds type "04" to the query filter. Rows of that type take their own branch in
     * wykonajRaport, with no institution lookup.
     */
    private boolean zaliczka = false;
    /**
     * When set, adds type "06" to the filter. It also enables adding each row's bailiff-cost parts
     * into the totals, and it is copied to the session as czyZwrotyZUrzedu.
     */
    private boolean zwrotyZUrzedu = false;
    /**
     * Required by Stripes validation on every validated event. It is only copied to the session
     * for printing and takes no part in the query.
     */
    @Validate(required = true)
    private Date dataNaWydruku;
    /**
     * Put into the query parameters as is, even when null.
     */
    private OkresSwiadczeniowy okresSwiadczeniowy;
    /**
     * naglowek and czyPokazacListeDluznikow are copied to the session unchanged.
     * czyPokazacListeDluznikow is stored under the shorter key czyPokazacDluznikow.
     */
    private Integer naglowek;
    private Integer czyPokazacListeDluznikow;

    /**
     * Used for the single selectList call that fetches the report rows.
     */
    @Inject
    private SqlSession sqlSession;

    /**
     * Queried once for each row whose type is not "04", to find the debtor's institution as of the
     * payment date.
     */
    @Inject
    private OsobaInstytucjaDAO osobaInstytucjaDAO;

    @DontValidate
    public Resolution idzDoFormatki() {
        return new ForwardResolution("/jsp/raporty/zwrotyZPodzialemFormularz.jsp");
    }

    /**
     * Runs only for the wykonajRaport event. Any error added here makes Stripes return to the form
     * instead of calling the handler.
     */
    @ValidationMethod(on = "wykonajRaport")
    public void sprawdzDane(ValidationErrors errors) {
        //Sprawdz czy podano date zwrotow lub date ksiegowania

        if (dataOd == null && dataDo == null && dataKsiegowaniaOd == null && dataKsiegowaniaDo == null && dataWplywuOd == null && dataWplywuDo == null) {
            errors.addGlobalError(new SimpleError("Proszę podać datę zwrotów lub datę ksiegowania!"));
        }

        //Sprawdz czy podano dane zwrotow i ksiegowania wspolnie
        if ((dataOd != null && dataKsiegowaniaOd != null) || (dataDo != null && dataKsiegowaniaDo != null) || (dataOd != null && dataKsiegowaniaDo != null) || (dataDo != null && dataKsiegowaniaOd != null)) {
            errors.addGlobalError(new SimpleError("Nie można generować raportu dla dat zwrotu i dat księgowania, należy wpisać datę lub datę księgowania."));
        }

        //Sprawdz czy podano od i do
        if (dataOd != null && dataDo == null) {
            errors.add("dataDo", new SimpleError("Podaj datę do."));
        }
        if (dataDo != null && dataOd == null) {
            errors.add("dataOd", new SimpleError("Podaj datę od."));
        }
        if (dataKsiegowaniaOd != null && dataKsiegowaniaDo == null) {
            errors.add("dataKsiegowaniaDo", new SimpleError("Podaj datę księgowania do"));
        }
        if (dataKsiegowaniaDo != null && dataKsiegowaniaOd == null) {
            errors.add("dataKsiegowaniaOd", new SimpleError("Podaj datę księgowania od"));
        }
        if (dataWplywuOd != null && dataWplywuDo == null) {
            errors.add("dataWplywuDo", new SimpleError("Podaj datę wpływu do."));
        }
        if (dataWplywuDo != null && dataWplywuOd == null) {
            errors.add("dataWplywuOd", new SimpleError("Podaj datę wpływu od."));
        }

        //Sprawdz czy data do nie jest wczesniejsza od daty od
        if (dataOd != null && dataDo != null && dataDo.compareTo(dataOd) < 0) {
            errors.add("dataDo", new SimpleError("Data do musi być późniejsza niż data od"));
        }
        if (dataKsiegowaniaOd != null && dataKsiegowaniaDo != null && dataKsiegowaniaDo.compareTo(dataKsiegowaniaOd) < 0) {
            errors.add("dataKsiegowaniaDo", new SimpleError("Data księgowania do musi być późniejsza niż data od"));
        }
        // before() is equivalent to compareTo < 0, so equal dates pass here too.
        if (dataWplywuOd != null && dataWplywuDo != null && dataWplywuDo.before(dataWplywuOd)) {
            errors.add("dataWplywuDo", new SimpleError("Data wpływu do musi być późniejsza niż data wpływu od."));
        }
    }

    @DefaultHandler
    @Override
    public Resolution wykonajRaport() throws RaportException, DAOException {
        // Orders institutions by id. The binarySearch and sort calls below must use this same
        // comparator, or the search on the sorted list would not be valid.
        Comparator<Instytucja> comparator = new Comparator<Instytucja>() {
            @Override
            public int compare(final Instytucja o1, final Instytucja o2) {
                return o1.getId().compareTo(o2.getId());
            }
        };
        // A date range is added only when both ends are present; validation has already rejected
        // half-filled pairs. Dates go to the query as strings from DateUtils.format.
        Map<String, Object> params = new HashMap<String, Object>();
        if (dataDo != null && dataOd != null) {
            params.put("dataOd", DateUtils.format(dataOd));
            params.put("dataDo", DateUtils.format(dataDo));
        }
        if (dataKsiegowaniaOd != null && dataKsiegowaniaDo != null) {
            params.put("dataKsiegowaniaOd", DateUtils.format(dataKsiegowaniaOd));
            params.put("dataKsiegowaniaDo", DateUtils.format(dataKsiegowaniaDo));
        }
        if (dataWplywuOd != null && dataWplywuDo != null) {
            params.put("dataWplywuOd", DateUtils.format(dataWplywuOd));
            params.put("dataWplywuDo", DateUtils.format(dataWplywuDo));
        }
        params.put("okresSwiadczeniowy", okresSwiadczeniowy);

        // "01" is included in every run, and the flags append to it. For example, with both flags
        // set the list is ["01", "04", "06"].
        List<String> typyZwrotow = new ArrayList<String>();
        typyZwrotow.add("01");
        if (zaliczka) {
            typyZwrotow.add("04");
        }
        if (zwrotyZUrzedu) {
            typyZwrotow.add("06");
        }

        params.put("typyZwrotow", typyZwrotow);
        try {
            // Each row is a map keyed by upper-case column names. The casts below expect
            // BigDecimal, Integer, Date and String values; a mismatch throws and is wrapped by the
            // catch at the end.
            List<Map<String, Object>> listaZwrotow = sqlSession.selectList("raportZwrotowZPodzialem.znajdzZwroty", params);
            // Holds institutions of the "other institution" branch only. It is kept sorted by id
            // so binarySearch can detect duplicates.
            List<Instytucja> instytucje = new ArrayList<Instytucja>();
            // Maps institution id to a TreeMap from debtor id to {imie, nazwisko,
            // kwotaPrzekazana}. The TreeMap keeps debtors in ascending id order.
            Map<Integer, Map<Integer, Map<String, Object>>> mapaInstytucji = new HashMap<Integer, Map<Integer, Map<String, Object>>>();
            // Totals are summed as doubles. Only wlasna, obca, wojewoda and ogolem are passed
            // through NumberUtils.round before being stored.
            double gminaWlasna = 0;
            double gminaWlasnaFA = 0;
            double gminaWlasnaZaliczka = 0;
            double wojewoda = 0;
            double wojewodaFA = 0;
            double wojewodaZaliczka = 0;
            double wojewodaOdsetki = 0;
            double gminaObca = 0;
            double kwotaOgolem = 0;
            double kwotaPrzekazanaOgolem = 0;
            double kosztKomorniczy = 0;
            double kosztUpomnienia = 0;
            // LinkedHashMap keeps debtors in the order the query first returns them.
            Map<Integer, Map<String, Object>> dluznicy = new LinkedHashMap<>();
            for (Map<String, Object> tmp : listaZwrotow) {
                // Only the first row seen for a debtor is kept as its entry. Later rows for the
                // same debtor still go into all the sums.
                if (dluznicy.get((Integer) tmp.get("ID_DLUZNIKA")) == null) {
                    dluznicy.put((Integer) tmp.get("ID_DLUZNIKA"), tmp);
                }
                // The reminder cost is summed from every row, whatever its type or branch.
                if (tmp.get("KOSZT_UPOMNIENIA") != null) {
                    kosztUpomnienia += ((BigDecimal) tmp.get("KOSZT_UPOMNIENIA")).doubleValue();
                }
                // ODSETKI_ZWROCONE takes precedence over KWOTA_ODSETKI; only one is counted per
                // row. For example, values 5.00 and 7.00 add 5.00.
                if (tmp.get("ODSETKI_ZWROCONE") != null) {
                    double kwotaOdsetek = ((BigDecimal) tmp.get("ODSETKI_ZWROCONE")).doubleValue();
                    wojewodaOdsetki += kwotaOdsetek;
                } else if (tmp.get("KWOTA_ODSETKI") != null) {
                    double kwotaOdsetek = ((BigDecimal) tmp.get("KWOTA_ODSETKI")).doubleValue();
                    wojewodaOdsetki += kwotaOdsetek;
                }
                // Missing split columns count as 0, so a row with no split adds nothing to the
                // parts it lacks.
                double kwotaGminaWierzyciel = 0;
                if (tmp.get("KWOTA_GMINA_WIERZYCIEL") != null) {
                     kwotaGminaWierzyciel = ((BigDecimal) tmp.get("KWOTA_GMINA_WIERZYCIEL")).doubleValue();
                }
                double kwotaBudzet = 0;
                if (tmp.get("KWOTA_BUDZET") != null) {
                    kwotaBudzet = ((BigDecimal) tmp.get("KWOTA_BUDZET")).doubleValue();

                }
                double kwotaGminaDluznik = 0;
                if (tmp.get("KWOTA_GMINA_DLUZNIK") != null) {
                    kwotaGminaDluznik = ((BigDecimal) tmp.get("KWOTA_GMINA_DLUZNIK")).doubleValue();

                }
                // kosztKomorniczy totals the cost of every row. kosztKomorniczyPozycji is added to
                // kwotaOgolem only inside the zwrotyZUrzedu conditions below.
                double kosztKomorniczyPozycji = 0;
                if (tmp.get("KOSZT_KOMORNICZY") != null) {
                    kosztKomorniczy += ((BigDecimal) tmp.get("KOSZT_KOMORNICZY")).doubleValue();
                    kosztKomorniczyPozycji = ((BigDecimal) tmp.get("KOSZT_KOMORNICZY")).doubleValue();
                }

                double kosztKomorniczyBudzet = 0;
                if (tmp.get("KOSZT_KOM_BUDZET") != null) {
                    kosztKomorniczyBudzet = ((BigDecimal) tmp.get("KOSZT_KOM_BUDZET")).doubleValue();
                }
                double kosztKomorniczyGWierzyciel = 0;
                if (tmp.get("KOSZT_KOM_GMINA_WIERZYCIEL") != null) {
                    kosztKomorniczyGWierzyciel = ((BigDecimal) tmp.get("KOSZT_KOM_GMINA_WIERZYCIEL")).doubleValue();
                }
                double kosztKomorniczyGDluznik = 0;
                if (tmp.get("KOSZT_KOM_GMINA_DLUZNIK") != null) {
                    kosztKomorniczyGDluznik = ((BigDecimal) tmp.get("KOSZT_KOM_GMINA_DLUZNIK")).doubleValue();
                }

                // KWOTA is unboxed without a null check, so a null amount throws and ends the
                // report through the catch.
                double kwota = ((BigDecimal) tmp.get("KWOTA")).doubleValue();
                String typZwrotu = (String) tmp.get("TYP_ZWROTU");
                Integer idDluznika = (Integer) tmp.get("ID_DLUZNIKA");
                Date dataWplaty = (Date) tmp.get("DATA_WPLATY");
                // Rows of type "04" skip the institution lookup. The debtor-municipality and
                // bailiff parts are ignored; the budget and creditor-municipality parts go to both
                // the general and the Zaliczka totals.
                if ("04".equals(typZwrotu)) {
                    wojewoda += kwotaBudzet;
                    gminaWlasna += kwotaGminaWierzyciel;
                    kwotaOgolem += kwota;

                    wojewodaZaliczka += kwotaBudzet;
                    gminaWlasnaZaliczka += kwotaGminaWierzyciel;
                } else {
                    // Every other row looks up the debtor's OsobaInstytucja for the payment date.
                    // The result picks one of three branches: an assigned institution,
                    // nieustalona, or anything else.
                    OsobaInstytucja owd = osobaInstytucjaDAO.znajdzPoIdOsobyIDacie(idDluznika, dataWplaty);
                    // wojewodaFA receives the budget part for each non-"04" row before branching.
                    // wojewoda receives it separately inside each branch.
                    wojewodaFA += kwotaBudzet;
                    if (owd != null && owd.getIdInstytucji() != null && owd.getNieustalona() == null) {
                        Instytucja instytucja = owd.getInstytucja();
                        // For this institution type, the debtor-municipality part goes to the
                        // voivode totals instead of gminaObca, and no per-institution entry is
                        // made.
                        if (instytucja.getTypInstytucji() == TypInstytucji.ZAKLADKARNY) {
                            gminaWlasna += kwotaGminaWierzyciel;
                            gminaWlasnaFA += kwotaGminaWierzyciel;
                            
                            wojewoda += kwotaBudzet;
                            wojewoda += kwotaGminaDluznik;
                            wojewodaFA += kwotaGminaDluznik;
                            
                            kwotaOgolem += kwota;
                            // The bailiff split is added only with zwrotyZUrzedu set and both the
                            // row cost and its budget part above zero. For example, cost 30 with
                            // budget part 0 adds nothing here, though kosztKomorniczy already
                            // holds the 30.
                            if (zwrotyZUrzedu && kosztKomorniczyPozycji > 0 && kosztKomorniczyBudzet > 0 ) {
                                gminaWlasna += kosztKomorniczyGWierzyciel;
                                gminaWlasnaFA += kosztKomorniczyGWierzyciel;
                                
                                wojewoda += kosztKomorniczyBudzet;
                                wojewoda += kosztKomorniczyGDluznik;
                                wojewodaFA += kosztKomorniczyGDluznik;
                                
                                kwotaOgolem += kosztKomorniczyPozycji;
                            }
                        } else {
                            // For other institution types, the debtor-municipality part counts as
                            // gminaObca and is recorded against the institution and debtor below.
                            gminaWlasna += kwotaGminaWierzyciel;
                            gminaWlasnaFA += kwotaGminaWierzyciel;
                           
                            wojewoda += kwotaBudzet;
                            gminaObca += kwotaGminaDluznik;
                            
                            kwotaOgolem += kwota;
                            if (zwrotyZUrzedu && kosztKomorniczyPozycji > 0 && kosztKomorniczyBudzet > 0 ) {
                                gminaWlasna += kosztKomorniczyGWierzyciel;
                                gminaWlasnaFA += kosztKomorniczyGWierzyciel;
                                
                                wojewoda += kosztKomorniczyBudzet;
                                gminaObca += kosztKomorniczyGDluznik;
                                
                                kwotaOgolem += kosztKomorniczyPozycji;
                            }
                            // A negative index means the institution is absent, so it is appended
                            // and the list re-sorted. For example, ids [3, 7] plus 5 give [3, 5,
                            // 7].
                            int idx = Collections.binarySearch(instytucje, instytucja, comparator);
                            if (idx < 0) {
                                instytucje.add(instytucja);
                                Collections.sort(instytucje, comparator);
                            }
                            // The debtor map for an institution is created on its first row and
                            // reused afterwards.
                            Map<Integer, Map<String, Object>> mapaDluznikow = mapaInstytucji.get(instytucja.getId());
                            if (mapaDluznikow == null) {
                                mapaDluznikow = new TreeMap<Integer, Map<String, Object>>();
                                mapaInstytucji.put(instytucja.getId(), mapaDluznikow);
                            }
                            Map<String, Object> mapaParametrow = mapaDluznikow.get(idDluznika);
                            // imie and nazwisko come from the first row of that debtor under this
                            // institution; kwotaPrzekazana starts at 0.
                            if (mapaParametrow == null) {
                                mapaParametrow = new HashMap<String, Object>();
                                mapaParametrow.put("imie", tmp.get("IMIE"));
                                mapaParametrow.put("nazwisko", tmp.get("NAZWISKO"));
                                mapaParametrow.put("kwotaPrzekazana", 0D);
                                mapaDluznikow.put(idDluznika, mapaParametrow);
                            }
                            // The per-debtor sum is rounded after each addition.
                            // kwotaPrzekazanaOgolem sums the rounded part of each row and is
                            // stored without further rounding.
                            double kwotaTmp = (Double) mapaParametrow.get("kwotaPrzekazana");
                            kwotaTmp += kwotaGminaDluznik;
                            mapaParametrow.put("kwotaPrzekazana", NumberUtils.round(kwotaTmp));
                            kwotaPrzekazanaOgolem += (NumberUtils.round(kwotaGminaDluznik));
                        }
                    } else if (owd != null && owd.getIdInstytucji() == null && owd.getNieustalona() != null) {
                        gminaWlasna += kwotaGminaWierzyciel;
                        gminaWlasnaFA += kwotaGminaWierzyciel;
                        
                        wojewoda += kwotaGminaDluznik;
                        wojewodaFA += kwotaGminaDluznik;
                        wojewoda += kwotaBudzet;
                        kwotaOgolem += kwota;
                        if (zwrotyZUrzedu && kosztKomorniczyPozycji > 0 && kosztKomorniczyBudzet > 0 ) {
                                gminaWlasna += kosztKomorniczyGWierzyciel;
                                gminaWlasnaFA += kosztKomorniczyGWierzyciel;
                                
                                wojewoda += kosztKomorniczyGDluznik;
                                wojewodaFA += kosztKomorniczyGDluznik;
                                wojewoda += kosztKomorniczyBudzet;
                                
                                kwotaOgolem += kosztKomorniczyPozycji;
                            }
                    } else {
                        gminaWlasna += kwotaGminaWierzyciel;
                        gminaWlasnaFA += kwotaGminaWierzyciel;
                        
                        gminaWlasna += kwotaGminaDluznik;
                        gminaWlasnaFA += kwotaGminaDluznik;
                       
                        wojewoda += kwotaBudzet;
                        
                        kwotaOgolem += kwota;
                        if (zwrotyZUrzedu && kosztKomorniczyPozycji > 0 && kosztKomorniczyBudzet > 0 ) {
                                gminaWlasna += kosztKomorniczyGWierzyciel;
                                gminaWlasnaFA += kosztKomorniczyGWierzyciel;
                                
                                gminaWlasna += kosztKomorniczyGDluznik;
                                gminaWlasnaFA += kosztKomorniczyGDluznik;
                                
                                wojewoda += kosztKomorniczyBudzet;
                                
                                kwotaOgolem += kosztKomorniczyPozycji;
                            }
                    }
                }
            }
            // Results are stored in the session, not the request. The forwarded JSP reads them
            // under these keys, and the next run of the report overwrites them.
            context.setSessionAttribute("instytucje", instytucje);
            context.setSessionAttribute("mapaInstytucji", mapaInstytucji);
            context.setSessionAttribute("wlasna", NumberUtils.round(gminaWlasna));
            context.setSessionAttribute("obca", NumberUtils.round(gminaObca));
            context.setSessionAttribute("wojewoda", NumberUtils.round(wojewoda));
            context.setSessionAttribute("ogolem", NumberUtils.round(kwotaOgolem));
            context.setSessionAttribute("dataNaWydruku", dataNaWydruku);
            context.setSessionAttribute("kwotaPrzekazanaOgolem", kwotaPrzekazanaOgolem);

            context.setSessionAttribute("gminaWlasnaFA", gminaWlasnaFA);
            context.setSessionAttribute("gminaWlasnaZaliczka", gminaWlasnaZaliczka);
            context.setSessionAttribute("wojewodaFA", wojewodaFA);
            context.setSessionAttribute("wojewodaZaliczka", wojewodaZaliczka);
            context.setSessionAttribute("wojewodaOdsetki", wojewodaOdsetki);
            context.setSessionAttribute("dluznicy", dluznicy);
            context.setSessionAttribute("czyPokazacDluznikow", czyPokazacListeDluznikow);
            // The posting range is preferred over the return range for the printed dates. If only
            // the dataWplywu range was given, both attributes are null.
            context.setSessionAttribute("dataOd", dataKsiegowaniaOd != null ? dataKsiegowaniaOd : dataOd);
            context.setSessionAttribute("dataDo", dataKsiegowaniaDo != null ? dataKsiegowaniaDo : dataDo);
            context.setSessionAttribute("naglowek", naglowek);
            context.setSessionAttribute("kosztKomorniczy", kosztKomorniczy);
            context.setSessionAttribute("kosztUpomnienia", kosztUpomnienia);
            context.setSessionAttribute("czyZwrotyZUrzedu", zwrotyZUrzedu);
        } catch (Exception sqle) {
            throw new RaportException(sqle);
        }
        // Forwards to the same form page as idzDoFormatki, adding otworzWynik=true as a request
        // parameter.
        return new ForwardResolution("/jsp/raporty/zwrotyZPodzialemFormularz.jsp").addParameter("otworzWynik", new Object[]{true});
    }

    /**
     * The public accessors below are what Stripes uses to bind form fields, and what the JSP uses
     * to redisplay the entered values.
     */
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

    public Date getDataNaWydruku() {
        return dataNaWydruku;
    }

    public void setDataNaWydruku(Date dataNaWydruku) {
        this.dataNaWydruku = dataNaWydruku;
    }

    public Date getDataKsiegowaniaOd() {
        return dataKsiegowaniaOd;
    }

    public void setDataKsiegowaniaOd(Date dataKsiegowaniaOd) {
        this.dataKsiegowaniaOd = dataKsiegowaniaOd;
    }

    public Date getDataKsiegowaniaDo() {
        return dataKsiegowaniaDo;
    }

    public void setDataKsiegowaniaDo(Date dataKsiegowaniaDo) {
        this.dataKsiegowaniaDo = dataKsiegowaniaDo;
    }

    public OkresSwiadczeniowy getOkresSwiadczeniowy() {
        return okresSwiadczeniowy;
    }

    public void setOkresSwiadczeniowy(OkresSwiadczeniowy okresSwiadczeniowy) {
        this.okresSwiadczeniowy = okresSwiadczeniowy;
    }

    public boolean isZaliczka() {
        return zaliczka;
    }

    public void setZaliczka(boolean zaliczka) {
        this.zaliczka = zaliczka;
    }

    public Date getDataWplywuOd() {
        return dataWplywuOd;
    }

    public void setDataWplywuOd(Date dataWplywuOd) {
        this.dataWplywuOd = dataWplywuOd;
    }

    public Date getDataWplywuDo() {
        return dataWplywuDo;
    }

    public void setDataWplywuDo(Date dataWplywuDo) {
        this.dataWplywuDo = dataWplywuDo;
    }

    public Integer getNaglowek() {
        return naglowek;
    }

    public void setNaglowek(Integer naglowek) {
        this.naglowek = naglowek;
    }

    public Integer getCzyPokazacListeDluznikow() {
        return czyPokazacListeDluznikow;
    }

    public void setCzyPokazacListeDluznikow(Integer czyPokazacListeDluznikow) {
        this.czyPokazacListeDluznikow = czyPokazacListeDluznikow;
    }

    /**
     * Binds the checkbox that adds type "06" and enables the bailiff-cost split in wykonajRaport.
     */
    public boolean isZwrotyZUrzedu() {
        return zwrotyZUrzedu;
    }

    public void setZwrotyZUrzedu(boolean zwrotyZUrzedu) {
        this.zwrotyZUrzedu = zwrotyZUrzedu;
    }
}
