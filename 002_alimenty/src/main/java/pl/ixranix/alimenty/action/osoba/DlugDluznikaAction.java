/*
 * Serves the pages and form requests around a debtor's debt and the returns (payments) recorded
 * against it, bound to /DlugDluznika.action through Stripes. The default handler gathers the
 * debtor, the creditors, payout items, returns and a DlugDluznika result for a reference date,
 * then forwards them to a JSP, through request attributes or, for a printout, through the session.
 * The return events share one path: preBindZwrot loads the stored return, the payer kind and the
 * form lists before Stripes binds request values over them. sprawdzKwotyZwrotu then checks the
 * amounts, and zapiszZwrot or usunZwrot write and redirect back to the default handler.
 * podpowiedzOdsetki and obliczKwoty answer form requests with JSON arrays of suggested amounts.
 */
package pl.ixranix.alimenty.action.osoba;

import flexjson.JSONSerializer;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.SimpleMessage;
import net.sourceforge.stripes.action.StreamingResolution;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.validation.DateTypeConverter;
import net.sourceforge.stripes.validation.LocalizableError;
import net.sourceforge.stripes.validation.SimpleError;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;
import net.sourceforge.stripes.validation.ValidationErrors;
import net.sourceforge.stripes.validation.ValidationMethod;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import pl.ixranix.alimenty.dao.DecyzjaWsDluznikaDAO;
import pl.ixranix.alimenty.dao.DluznikZwrotDAO;
import pl.ixranix.alimenty.dao.KomornikDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.PozycjaListyDAO;
import pl.ixranix.alimenty.dao.SlowoDAO;
import pl.ixranix.alimenty.dao.ZaswiadczenieBezskutecznoscDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.generic.integracja.cdi.MybatisTransaction;
import pl.ixranix.alimenty.mapper.DaneUzytkownikaMapper;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.DecyzjaWsDluznika;
import pl.ixranix.alimenty.model.DluznikZwrot;
import pl.ixranix.alimenty.model.Komornik;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.PozycjaListy;
import pl.ixranix.alimenty.model.Slowo;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.model.enums.TypZwrotuDluznika;
import pl.ixranix.alimenty.service.walidacja.WalidatorZwrotu4060;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.DlugDluznika;
import pl.ixranix.alimenty.utils.NumberUtils;
import pl.ixranix.alimenty.utils.ZlyOkresSwiadczeniowyException;

@UrlBinding("/DlugDluznika.action")
public class DlugDluznikaAction extends GenericAction {

    /**
     * Formats the interest suggestion in podpowiedzOdsetki with exactly two decimals. A
     * DecimalFormat built from a pattern takes its decimal separator from the JVM default locale.
     */
    private final DecimalFormat df = new DecimalFormat("0.00");

    @Inject
    private PozycjaListyDAO pozycjaListyDAO;

    @Inject
    private DluznikZwrotDAO dluznikZwrotDAO;

    @Inject
    private OsobaDAO osobaDAO;

    @Inject
    private ZaswiadczenieBezskutecznoscDAO zaswiadczenieBezskutecznoscDAO;

    @Inject
    private DecyzjaWsDluznikaDAO decyzjaWsDluznikaDAO;

    @Inject
    private KomornikDAO komornikDAO;

    @Inject
    private SlowoDAO slowoDAO;

    @Inject
    private DaneUzytkownikaMapper daneUzytkownikaMapper;

    /**
     * Wraps the write in zapiszZwrot. It is started before the first write, committed after the
     * last one, and rolled back on any exception.
     */
    @Inject
    protected MybatisTransaction transaction;

    @Inject
    private WalidatorZwrotu4060 walidatorZwrotu4060;

    /**
     * The return being added, edited or deleted. preBindZwrot may replace this instance with the
     * stored record before binding, so the request's zwrot.* values land on the loaded one. These
     * rules apply only to the listed events, and the component amounts are required only when
     * saving.
     */
    @ValidateNestedProperties({
            @Validate(on = {"zapiszZwrot", "obliczKwoty"}, field = "dataWplaty", required = true, converter = DateTypeConverter.class),
            @Validate(on = {"zapiszZwrot", "obliczKwoty"}, field = "kwota", required = true, minvalue = 0.0d),
            @Validate(on = {"zapiszZwrot", "obliczKwoty"}, field = "idWierzyciela", required = true),
            @Validate(on = {"zapiszZwrot"}, field = "kwotaGminaDluznik", minvalue = 0.0d),
            @Validate(on = {"zapiszZwrot"}, field = "kwotaGminaWierzyciel", required = true, minvalue = 0d),
            @Validate(on = {"zapiszZwrot"}, field = "kwotaBudzet", required = true, minvalue = 0d),
            @Validate(on = {"zapiszZwrot"}, field = "odsetki", required = true, minvalue = 0d)
    })
    private DluznikZwrot zwrot = new DluznikZwrot();

    /**
     * Bound from the form. When it is non-null while a new return is saved, a second, linked
     * WPLATA_ZALICZKA return of this amount is inserted.
     */
    private Double kwotaNaZaliczkeAlimentacyjna;

    private Osoba osoba;

    private List<DecyzjaWsDluznika> listaDecyzjiDluznika;

    private Date dataOdniesienia;

    /**
     * Filled by preBindZwrot for return events. The default handler builds its own local list
     * instead and passes that to the page as the wierzyciele attribute.
     */
    private List<Osoba> wierzycieleDluznika = new ArrayList<>();

    private Double odsetkiNaDzienWplaty;

    /**
     * Optional filter for the default handler. When set, its dates bound the payout items and
     * returns, and it is passed on to the debt calculation.
     */
    private OkresSwiadczeniowy okresSwiadczeniowy;

    /**
     * The selected creditor; null means none was chosen. The default handler fills it in itself
     * when the debtor has exactly one creditor in the list.
     */
    private Integer idWierzyciela;

    /**
     * Payer kind: 1 debtor, 2 bailiff, 3 institution, 0 none. preBindZwrot sets it from the stored
     * return, and a value sent by the form then overrides it during binding. sprawdzKwotyZwrotu
     * and zapiszZwrot use it to decide which payer id is kept.
     */
    private Integer ktoWplacil;

    private final static Log log = LogFactory.getLog(DlugDluznikaAction.class);

    /**
     * Options for the payer selects, loaded by preBindZwrot for the events that show the form.
     */
    private List<Komornik> komornicy;

    private List<Slowo> instytucje;

    /**
     * Resolves the reference date, picks one of four calculation paths by how many creditors are
     * known, and forwards everything to the debt page. A ZlyOkresSwiadczeniowyException from the
     * calculation becomes a global error on the source page.
     */
    @DefaultHandler
    public Resolution dlugDluznika() throws DAOException {
        // Reads osoba.id straight from the request; a missing or non-numeric value throws
        // NumberFormatException before anything is loaded.
        Integer idDluznika = new Integer(getContext().getRequestParameter("osoba.id"));
        osoba = osobaDAO.znajdzPoId(idDluznika);
        Date dataOd = null, dataDo = null;
        if (okresSwiadczeniowy != null) {
            dataOd = okresSwiadczeniowy.getDataOd();
            dataDo = okresSwiadczeniowy.getDataDo();
        }
        // For a deceased debtor the reference date is capped at the last day of the month of
        // death. For example, death on 10 March with a requested date in May gives 31 March, while
        // a requested date in February is kept.
        if (osoba.getDataZgonu() != null) {
            List<DecyzjaWsDluznika> decyzjeOZgonie = decyzjaWsDluznikaDAO.znajdzDecyzjeOZgonie(idDluznika);
            // The page receives true only when at least one decision about the death exists.
            getContext().setRequestAttribute("decyzjeOZgonie", decyzjeOZgonie != null && decyzjeOZgonie.size() > 0);
            if (dataOdniesienia == null || dataOdniesienia.compareTo(DateUtils.ostatniDzienMiesiaca(osoba.getDataZgonu())) > 0) {
                dataOdniesienia = DateUtils.ostatniDzienMiesiaca(osoba.getDataZgonu());
            }
        }

        // With no requested date and no death, the reference date is today.
        if (dataOdniesienia == null) dataOdniesienia = new Date();
        TypZwrotuDluznika[] typZwrotow = new TypZwrotuDluznika[]{TypZwrotuDluznika.UMORZENIE, TypZwrotuDluznika.WPLATA, TypZwrotuDluznika.WPLATA_ZALICZKA, TypZwrotuDluznika.ZINNEJGMINY, TypZwrotuDluznika.WPLATA_US};
        List<PozycjaListy> listaPozycji = null;
        List<DluznikZwrot> zwrotyDluznika = null;
        // This local list shadows the field; only this list is annotated and handed to the page.
        List<Osoba> wierzycieleDluznika = osobaDAO.listaWierzycieliDluznikaTylkoAktywni(idDluznika);
        for (Osoba wierzyciel : wierzycieleDluznika) {
            // Each creditor whose lookup for this creditor, debtor and reference date returns a
            // value gets it stored in dodatkowePole. Creditors with no value keep what they had.
            String kmp = zaswiadczenieBezskutecznoscDAO.pobierzOstatnieKmpDlaWierzycielaIDluznika(wierzyciel.getId(), idDluznika, dataOdniesienia);
            if (kmp != null) wierzyciel.setDodatkowePole(kmp);
        }
        // Returns are fetched up to one day past the reference date. When a period is chosen, they
        // are fetched from one day before the period start.
        Date dataDoZwrotow = DateUtils.dodajDni(dataOdniesienia, 1);
        DlugDluznika dlugDluznika;
        try {
            dlugDluznika = new DlugDluznika();
            List<Integer> idWierzycieli = new ArrayList<>();
            // Exactly one creditor and none chosen: that creditor is written into idWierzyciela,
            // so the page sees it selected, and the per-creditor calculation runs.
            if (idWierzyciela == null && wierzycieleDluznika.size() == 1) {
                this.idWierzyciela = wierzycieleDluznika.get(0).getId();
                idWierzycieli.add(this.idWierzyciela);
                listaPozycji = pozycjaListyDAO.listaPozycjiWyplatWgDluznika(idDluznika, idWierzycieli, dataOd, dataDo);
                zwrotyDluznika = dluznikZwrotDAO.listaZwrotowDluznika(idDluznika, this.idWierzyciela, dataOd != null ? DateUtils.dodajDni(dataOd, -1) : null, dataDoZwrotow, typZwrotow, okresSwiadczeniowy);
                dlugDluznika = DlugDluznika.policzDlugDlaDluznikaIWierzyciela(idDluznika, this.idWierzyciela, null, dataOdniesienia, okresSwiadczeniowy, true);
            } else if (idWierzyciela == null && wierzycieleDluznika.size() > 1) {
                for (Osoba wierzyciel : wierzycieleDluznika) {
                    idWierzycieli.add(wierzyciel.getId());
                }
                listaPozycji = pozycjaListyDAO.listaPozycjiWyplatWgDluznika(idDluznika, idWierzycieli, dataOd, dataDo);
                zwrotyDluznika = dluznikZwrotDAO.listaZwrotowDluznika(idDluznika, null, dataOd != null ? DateUtils.dodajDni(dataOd, -1) : null, dataDoZwrotow, typZwrotow, okresSwiadczeniowy);
                dlugDluznika = DlugDluznika.policzDlugDlaDluznika(idDluznika, null, dataOdniesienia, okresSwiadczeniowy, true);
            } else if (idWierzyciela != null) {
                idWierzycieli.add(idWierzyciela);
                listaPozycji = pozycjaListyDAO.listaPozycjiWyplatWgDluznika(idDluznika, idWierzycieli, dataOd, dataDo);
                zwrotyDluznika = dluznikZwrotDAO.listaZwrotowDluznika(idDluznika, this.idWierzyciela, dataOd != null ? DateUtils.dodajDni(dataOd, -1) : null, dataDoZwrotow, typZwrotow, okresSwiadczeniowy);
                dlugDluznika = DlugDluznika.policzDlugDlaDluznikaIWierzyciela(idDluznika, idWierzyciela, null, dataOdniesienia, okresSwiadczeniowy, true);
            } else {
                dlugDluznika = DlugDluznika.policzDlugDlaDluznikaBezWierzycieli(idDluznika, dataOdniesienia);
                zwrotyDluznika = dluznikZwrotDAO.listaZwrotowDluznika(idDluznika, null, null, dataDoZwrotow, typZwrotow, okresSwiadczeniowy);
            }
        } catch (ZlyOkresSwiadczeniowyException e) {
            getContext().getValidationErrors().addGlobalError(new SimpleError(e.getMessage()));
            return getContext().getSourcePageResolution();
        }

        // Warnings collected by the calculation are shown only when their text is non-empty.
        if (dlugDluznika.getZwrotyOstrzezenia().toString().length() > 0) {
            getContext().setRequestAttribute("zwrotyOstrzezenia", dlugDluznika.getZwrotyOstrzezenia().toString());
        }
        // For a printout the data goes into the session and the page is told to open the result.
        // Otherwise everything travels as request attributes.
        if (getContext().getRequestParameter("wydruk") != null) {
            getContext().setRequestAttribute("wierzyciele", wierzycieleDluznika);
            getContext().setSessionAttribute("os", osoba);
            getContext().setSessionAttribute("dataOdniesienia", dataOdniesienia);
            getContext().setSessionAttribute("dlug", dlugDluznika);
            getContext().setSessionAttribute("listaPozycji", listaPozycji);
            getContext().setSessionAttribute("listaZwrotow", zwrotyDluznika);
            getContext().setSessionAttribute("okresSwiadczeniowy", okresSwiadczeniowy);
            return new ForwardResolution("/jsp/dluznik/dlugDluznika.jsp").addParameter("otworzWynik", "true");
        } else {
            getContext().setRequestAttribute("wierzyciele", wierzycieleDluznika);
            getContext().setRequestAttribute("dlug", dlugDluznika);
            getContext().setRequestAttribute("listaPozycji", listaPozycji);
            getContext().setRequestAttribute("listaZwrotow", zwrotyDluznika);
            getContext().setRequestAttribute("dluznik", osoba);
            return new ForwardResolution("/jsp/dluznik/dlugDluznika.jsp").addParameter("otworzWynik", "false");
        }
    }

    /**
     * Runs before Stripes binds and validates request values, so anything loaded here is
     * overwritten by matching zwrot.* or osoba.* parameters. The event name selects up to three
     * steps: restoring the amount, loading the return and debtor, and loading the form lists.
     */
    @Before(stages = LifecycleStage.BindingAndValidation)
    public void preBindZwrot() throws NumberFormatException, DAOException {
        String eventName = getContext().getEventName();
        String idZwrotuS = getContext().getRequestParameter("zwrot.id");
        String idOsobyS = getContext().getRequestParameter("osoba.id");
        // Before editing or printing, a return that has a pre-split amount and no linked return
        // gets that amount written back to the database, so the form shows the unsplit sum.
        // Returns that have a linked one keep their split amount.
        if (eventName.matches("edytujZwrot|drukujZwrot")) {
            if (StringUtils.isNotEmpty(idZwrotuS)) {
                //przywrócenie kwoty sprzed rozbicia dla zwrotu, który nie ma powiązanego zwrotu na zaliczkę alimentacyjną
                DluznikZwrot edytowanyZwrotTmp = dluznikZwrotDAO.znajdzPoId(Integer.parseInt(idZwrotuS));
                DluznikZwrot powiazanyZwrotTmp = dluznikZwrotDAO.znajdzPoIdPowiazanegoZwrotu(edytowanyZwrotTmp.getId());
                if (edytowanyZwrotTmp.getKwotaWplatyPrzedRozbiciem() != null) {
                    if (powiazanyZwrotTmp == null) {
                        edytowanyZwrotTmp.setKwota(edytowanyZwrotTmp.getKwotaWplatyPrzedRozbiciem());
                        dluznikZwrotDAO.aktualizuj(edytowanyZwrotTmp);
                    }
                }
            }
        }
        // The stored return replaces the fresh one. An event without zwrot.id keeps the empty
        // DluznikZwrot created with the field.
        if (eventName.matches("edytujZwrot|zapiszZwrot|usunZwrot|dodajZwrot|drukujZwrot|obliczKwoty")) {
            try {
                if (StringUtils.isNotEmpty(idZwrotuS)) {
                    Integer idZwrotu = new Integer(idZwrotuS);
                    zwrot = dluznikZwrotDAO.znajdzPoId(idZwrotu);
                    // The first payer id found decides the kind, checked in the order debtor,
                    // institution, bailiff. A return with none of them leaves ktoWplacil to
                    // binding.
                    if (zwrot.getZwroconoDluznikId() != null) {
                        ktoWplacil = 1;//dłużnik
                    } else if (zwrot.getZwroconoInstytucjaId() != null) {
                        ktoWplacil = 3; //instytucja
                    } else if (zwrot.getZwroconoKomornikId() != null) {
                        ktoWplacil = 2; //komornik
                    }
                    // Returns stored without a period are treated as O_2008_2009.
                    if (zwrot.getOkresSwiadczeniowy() == null) {
                        zwrot.setOkresSwiadczeniowy(OkresSwiadczeniowy.O_2008_2009);
                    }
                }
                if (StringUtils.isNotEmpty(idOsobyS)) {
                    osoba = osobaDAO.znajdzPoId(Integer.valueOf(idOsobyS));
                    wierzycieleDluznika = osobaDAO.listaWierzycieliDluznikaTylkoAktywni(osoba.getId());
                }
            } catch (Exception e) {
                log.error(e);
            }
        }
        // The payer lists and the suggested bailiff are needed by every event that can redisplay
        // the form, including a save or delete that fails validation.
        if (eventName.matches("edytujZwrot|dodajZwrot|obliczKwoty|zapiszZwrot|usunZwrot")) {
            komornicy = komornikDAO.listaKomornikow();
            instytucje = slowoDAO.znajdzSlowaDlaSlownika("ORGANY_EGZEKUCYJNE");
            if (StringUtils.isNotEmpty(idOsobyS)) {
                //pobierz domyślnego komornika dla osoby
                getContext().setRequestAttribute("domyslnyKomornik", komornikDAO.podpowiedzIdKomornikaDlaDluznika(Integer.valueOf(idOsobyS)));
            }
        }
    }

    /**
     * Opens the form for a new return with the debtor's decisions. When the bound return names a
     * decision, the amount still due is the decision amount minus all returns recorded against it;
     * for example, 1000 less returns of 300 and 200 gives 500. Errors are logged and the form
     * opens anyway.
     */
    public Resolution dodajZwrot() {
        try {
            Map<String, Object> filtr = new HashMap<>();
            filtr.put("idDluznika", osoba.getId());
            listaDecyzjiDluznika = decyzjaWsDluznikaDAO.listaDecyzji(filtr);
            if (zwrot != null && zwrot.getIdDecyzjiWsDluznika() != null) {
                DecyzjaWsDluznika decyzja = decyzjaWsDluznikaDAO.znajdzPoId(zwrot.getIdDecyzjiWsDluznika());
                List<DluznikZwrot> zwroty = dluznikZwrotDAO.listaZwrotowWgDecyzji(decyzja.getId());
                double kwotaZwrocona = 0;
                // This loop variable hides the zwrot field inside the loop.
                for (DluznikZwrot zwrot : zwroty) {
                    kwotaZwrocona += zwrot.getKwota();
                }
                double kwotaDoZwrotu = decyzja.getKwotaZwrotu() - kwotaZwrocona;
                getContext().setRequestAttribute("kwotaDoZwrotu", kwotaDoZwrotu);
            }
        } catch (Exception e) {
            log.error(e);
        }
        return new ForwardResolution("/jsp/dluznik/zwrotDluznika.jsp");
    }

    /**
     * Loads the same decision list as dodajZwrot. The rodzajOperacji attribute tells the page it
     * is editing the return loaded in preBindZwrot.
     */
    public Resolution edytujZwrot() {
        try {
            Map<String, Object> filtr = new HashMap<>();
            filtr.put("idDluznika", osoba.getId());
            listaDecyzjiDluznika = decyzjaWsDluznikaDAO.listaDecyzji(filtr);
        } catch (Exception e) {
            log.error(e);
        }
        getContext().setRequestAttribute("rodzajOperacji", "edycja");
        return new ForwardResolution("/jsp/dluznik/zwrotDluznika.jsp");
    }

    /**
     * Cross-field checks for zapiszZwrot, run after field validation. Each failing rule adds one
     * error and stops, so the user sees one problem at a time, in this order: payer, reminder
     * cost, component sum, interest returned, period, interest paid, reminder against debt, amount
     * against debt.
     */
    @ValidationMethod(on = "zapiszZwrot")
    public void sprawdzKwotyZwrotu(ValidationErrors errors) throws Exception {
        if (zwrot.getIdDluznika() == null) {
            zwrot.setIdDluznika(osoba.getId());
        }
        // The chosen payer kind must come with the matching id.
        if (ktoWplacil == 1 && zwrot.getZwroconoDluznikId() == null) {
            errors.add("zwrot.zwroconoDluznikId", new SimpleError("Wybierz dłużnika."));
            return;
        } else if (ktoWplacil == 2 && zwrot.getZwroconoKomornikId() == null) {
            errors.add("zwrot.zwroconoKomornikId", new SimpleError("Wybierz komornika."));
            return;
        } else if (ktoWplacil == 3 && zwrot.getZwroconoInstytucjaId() == null) {
            errors.add("zwrot.zwroconoInstytucjaId", new SimpleError("Wybierz instytucję."));
            return;
        }
        if (zwrot.getKosztUpomnienia() != null && zwrot.getKosztUpomnienia() > zwrot.getKwota()) {
            errors.add("zwrot.kosztUpomnienia", new SimpleError("Kwota kosztu upomnienia nie może być większa niż kwota zwrotu"));
            return;
        }
        // The three components must add up to the amount less any reminder cost, both rounded.
        // Amount 100 with cost 10 needs components summing to 90: 20 + 20 + 50 passes, and 20 + 20
        // + 55 is reported as too large.
        double kwotaZwrotu, gminaDluznik, gminaWierzyciel, budzetPanstwa;
        kwotaZwrotu = zwrot.getKwota();
        gminaDluznik = zwrot.getKwotaGminaDluznik();
        gminaWierzyciel = zwrot.getKwotaGminaWierzyciel();
        budzetPanstwa = zwrot.getKwotaBudzet();
        if (zwrot.getKosztUpomnienia() != null) {
            double kosztUpomnienia = zwrot.getKosztUpomnienia();
            kwotaZwrotu = NumberUtils.round(kwotaZwrotu - kosztUpomnienia);
        }
        double sumaSkladowych = NumberUtils.round(gminaDluznik + gminaWierzyciel + budzetPanstwa);
        //suma składowych musi być równa kwocie zwrotu pomniejszonej o koszt upomnienia
        if (sumaSkladowych > kwotaZwrotu) {
            errors.addGlobalError(new LocalizableError("zwrot.zleWprowadzoneKwoty", NumberUtils.getProperPolishDouble(sumaSkladowych), NumberUtils.getProperPolishDouble(kwotaZwrotu)));
            return;
        }
        if (sumaSkladowych < kwotaZwrotu) {
            errors.addGlobalError(new SimpleError("Suma składowych: {2} jest mniejsza niż całkowita kwota zwrotu: {3}", NumberUtils.getProperPolishDouble(sumaSkladowych), NumberUtils.getProperPolishDouble(kwotaZwrotu)));
            return;
        }
        // Returned interest may not exceed the whole amount of the return.
        if (zwrot.getOdsetkiZwrocone() != null && zwrot.getOdsetkiZwrocone() > zwrot.getKwota()) {
            errors.addGlobalError(new LocalizableError("zwrot.kwotaOdsetekWiekszaOdKwotyZwrotu", NumberUtils.getProperPolishDouble(zwrot.getOdsetkiZwrocone()), NumberUtils.getProperPolishDouble(zwrot.getKwota())));
            return;
        }
        DaneUzytkownika ops = daneUzytkownikaMapper.pobierzDaneUzytkownika();
        // When the user's settings split debt by periods, a period is required, and only then is
        // it passed to the calculation.
        if (ops.getCzyDzielicDlugOkresami() == 1 && zwrot.getOkresSwiadczeniowy() == null) {
            errors.addGlobalError(new SimpleError("Wybierz okres świadczeniowy"));
            return;
        }
        double kwotaOdsetekZDlugu;
        double dlugUpomnienie;
        double dlugFA;
        // Debt as of the payment date. When jakZdejmowacZwrot is 2, the reminder, interest and FA
        // values are replaced by those computed for the day before the payment date.
        DlugDluznika dlug = DlugDluznika.policzDlugDlaDluznikaIWierzyciela(osoba.getId(), zwrot.getIdWierzyciela(), null, zwrot.getDataWplaty(), ops.getCzyDzielicDlugOkresami().equals(1) ? zwrot.getOkresSwiadczeniowy() : null, false);
        kwotaOdsetekZDlugu = NumberUtils.round(dlug.getKwotaOdsetek());
        dlugUpomnienie = dlug.getDlugUpomnienie();
        dlugFA = NumberUtils.round(dlug.getDlugFA());
        if (ops.getJakZdejmowacZwrot() != null && ops.getJakZdejmowacZwrot() == 2) {
            DlugDluznika tmp = DlugDluznika.policzDlugDlaDluznikaIWierzyciela(osoba.getId(), zwrot.getIdWierzyciela(), null, DateUtils.dodajDni(zwrot.getDataWplaty(), -1), ops.getCzyDzielicDlugOkresami().equals(1) ? zwrot.getOkresSwiadczeniowy() : null, false);
            dlugUpomnienie = tmp.getDlugUpomnienie();
            kwotaOdsetekZDlugu = NumberUtils.round(tmp.getKwotaOdsetek());
            dlugFA = tmp.getDlugFA();
        }

        //kwota odsetek spłacana zwrotem nie może przekraczać odsetek z długu
        if (zwrot.getKwotaOdsetekSplaconaTymZwrotem() != null && zwrot.getKwotaOdsetekSplaconaTymZwrotem() > kwotaOdsetekZDlugu) {
            errors.addGlobalError(new SimpleError("Kwota odsetek spłacana zwrotem: " + NumberUtils.getProperPolishDouble(zwrot.getKwotaOdsetekSplaconaTymZwrotem()) +
                    " nie może być wyższa niż kwota odsetek na dzień zwrotu: " + NumberUtils.getProperPolishDouble(kwotaOdsetekZDlugu)));
            return;
        }
        //dług FA z odsetkami na dzień zwrotu
        double kwotaDoPorownania = NumberUtils.round(dlugFA + kwotaOdsetekZDlugu);

        // The reminder cost entered may not exceed the reminder part of the debt.
        if (zwrot.getKosztUpomnienia() != null && zwrot.getKosztUpomnienia() > dlugUpomnienie) {
            errors.add("zwrot.kosztUpomnienia", new SimpleError("Koszt upomnienia wprowadzony w zwrocie jest wyższy niż koszt upomnienia policzony z długu dłużnika: {2} ", NumberUtils.getProperPolishDouble(dlugUpomnienie)));
            return;
        }
        //Kwota wpłaty powyżej zadłużenia w sytuacji gdy wierzyciel nie dostaje nadpłaty
        if (((dlugUpomnienie <= 0 || zwrot.getKosztUpomnienia() == null || zwrot.getKosztUpomnienia() == 0) && zwrot.getKwota() > kwotaDoPorownania || (dlugUpomnienie > 0 && zwrot.getKosztUpomnienia() != null && zwrot.getKosztUpomnienia() > 0 && zwrot.getKwota() > NumberUtils.round(kwotaDoPorownania + dlugUpomnienie))) && ops.getCzyNadplata() == 0) {
            if ((zwrot.getKosztUpomnienia() != null && zwrot.getKosztUpomnienia() != 0) || !(dlugUpomnienie > 0)) {
                errors.addGlobalError(new SimpleError("Kwota wpłaty: " + NumberUtils.getProperPolishDouble(zwrot.getKwota()) +
                        " nie może być większa niż kwota zadlużenia na dzień wpłaty: " + NumberUtils.getProperPolishDouble(kwotaDoPorownania + dlugUpomnienie)));
            } else {
                errors.addGlobalError(new SimpleError("Kwota wpłaty: " + NumberUtils.getProperPolishDouble(zwrot.getKwota()) +
                        " nie może być większa niż kwota zadłużenia " + NumberUtils.getProperPolishDouble(kwotaDoPorownania) + " (w kwocie zadłużenia nie uwzględniono kosztu upomnienia ponieważ nie zaznaczono że koszt upomnienia ma być spłacony)"));
            }
        }
    }

    /**
     * Saves the return in one transaction and redirects to the default handler for the debtor. On
     * any exception it rolls back, logs and rethrows.
     */
    public Resolution zapiszZwrot() throws SQLException {
        try {
            transaction.start();
            // Clears the payer ids that do not match the payer kind, so a leftover id from the
            // loaded record or the form is not stored. Kind 0 clears all three.
            switch (ktoWplacil) {
                case 0:
                    zwrot.setZwroconoDluznikId(null);
                    zwrot.setZwroconoInstytucjaId(null);
                    zwrot.setZwroconoKomornikId(null);
                break;
                case 1:
                    zwrot.setZwroconoInstytucjaId(null);
                    zwrot.setZwroconoKomornikId(null);
                break;
                case 2:
                    zwrot.setZwroconoDluznikId(null);
                    zwrot.setZwroconoInstytucjaId(null);
                break;
                case 3:
                    zwrot.setZwroconoDluznikId(null);
                    zwrot.setZwroconoKomornikId(null);
                break;
            }
            // A return without an id is new and is tied to the debtor; one with an id is updated
            // as bound.
            if (zwrot.getId() == null) {
                zwrot.setIdDluznika(osoba.getId());
                Integer zwrotId = dluznikZwrotDAO.wstaw(zwrot);
                //jezeli jest kwotaNaZaliczkeAlimentacyjna i jestesmy po walidacjach to wstawiam zwrot.
                if (kwotaNaZaliczkeAlimentacyjna != null) {
                    // The linked return copies date, debtor, creditor and period, and points at
                    // the new return through its generated id. Its amount is split in halves
                    // between kwotaGminaWierzyciel and kwotaBudzet, so 100 gives 50 and 50. While
                    // it exists, usunZwrot refuses to delete the main return.
                    DluznikZwrot zwrotNaZaliczke = new DluznikZwrot();
                    zwrotNaZaliczke.setKwota(kwotaNaZaliczkeAlimentacyjna);
                    zwrotNaZaliczke.setTypZwrotu(TypZwrotuDluznika.WPLATA_ZALICZKA);
                    zwrotNaZaliczke.setDataWplaty(zwrot.getDataWplaty());
                    zwrotNaZaliczke.setIdDluznika(zwrot.getIdDluznika());
                    zwrotNaZaliczke.setIdWierzyciela(zwrot.getIdWierzyciela());
                    zwrotNaZaliczke.setOkresSwiadczeniowy(zwrot.getOkresSwiadczeniowy());
                    zwrotNaZaliczke.setIdPowiazanegoZwrotu(zwrotId);
                    double kwotaTmp = NumberUtils.round(kwotaNaZaliczkeAlimentacyjna * 0.5);
                    zwrotNaZaliczke.setKwotaGminaWierzyciel(kwotaTmp);
                    zwrotNaZaliczke.setKwotaBudzet(kwotaTmp);
                    dluznikZwrotDAO.wstaw(zwrotNaZaliczke);
                }
            } else {
                dluznikZwrotDAO.aktualizuj(zwrot);
            }
            transaction.commit();
            // Redirecting rather than forwarding means the debt page is rebuilt from the database
            // by the default handler.
            return new RedirectResolution("/DlugDluznika.action").addParameter("dlugDluznika").addParameter("osoba.id", zwrot.getIdDluznika());
        } catch (Exception e) {
            transaction.rollback();
            log.error(e);
            throw e;
        }

    }

    /**
     * Suggests the interest part of a return as JSON. Debt figures come from DlugDluznika for the
     * given date. When a return amount is sent, the interest share is chosen by the user's
     * settings and placed in slot 0, and slots holding Double values are then turned into text. A
     * bad period yields its message in slot 6; any other failure yields an empty body.
     */
    @DontValidate
    public Resolution podpowiedzOdsetki() throws DAOException {
        //0 odsetki do zdjecia
        //1 nieuzywane
        //2 kwota zwrotu (przy edycji zwrotu przekraczajacego dlug)
        //3 dlug z funduszu z odsetkami - jesli kwota zwrotu go przekracza
        //4 odsetki
        //5 dlug z funduszu tylko FA (bez odsetek)
        //6 informacja - jesli podana kwota zwrotu przekracza dlug
        //7 kwota upomnienia
        Object[] tablica = new Object[8];
        Integer idWierzyciela = null;
        if (StringUtils.isNotEmpty(getContext().getRequestParameter("idWierzyciela"))) {
            idWierzyciela = Integer.parseInt(getContext().getRequestParameter("idWierzyciela"));
        }
        Integer idZwrotu = null;
        if (StringUtils.isNotEmpty(getContext().getRequestParameter("idZwrotu"))) {
            idZwrotu = Integer.parseInt(getContext().getRequestParameter("idZwrotu"));
        }
        DlugDluznika dlugDluznika = new DlugDluznika();
        DaneUzytkownika ops = daneUzytkownikaMapper.pobierzDaneUzytkownika();
        try {
            Integer idDluznika = Integer.parseInt(getContext().getRequestParameter("idDluznika"));
            // pobranie stanu na dzień
            Date stanNaDzien = DateUtils.parse(getContext().getRequestParameter("stanNaDzien"));
            // ustawianie okresu świadczeniowego
            boolean czyOdejmowacDzienOdZwrotu = ops.getJakZdejmowacZwrot() != null && ops.getJakZdejmowacZwrot() != 1;
            OkresSwiadczeniowy okresSwiadczeniowy = null;
            // An unknown period name makes valueOf throw, which ends in the empty response. A
            // missing period while splitting is on only sets the slot 6 note and continues without
            // a period.
            if (ops.getCzyDzielicDlugOkresami() == 1 && StringUtils.isNotEmpty(getContext().getRequestParameter("okresSwiadczeniowy"))) {
                okresSwiadczeniowy = OkresSwiadczeniowy.valueOf(getContext().getRequestParameter("okresSwiadczeniowy"));
                if (okresSwiadczeniowy == null) {
                    throw new RuntimeException("OkresSwiadczeniowy == null");
                }
            } else if (ops.getCzyDzielicDlugOkresami() == 1 && StringUtils.isEmpty(getContext().getRequestParameter("okresSwiadczeniowy"))) {
                tablica[6] = "Nie przekazano okresu świadczeniowego pomimo tego że w danych użytkownika jest ustawione dzielenie długu na okresy świadczeniowe";
            }
            // obliczanie długu (odsetki i FA na osobnych polach)
            if (czyOdejmowacDzienOdZwrotu) {
                dlugDluznika = DlugDluznika.policzDlugDlaDluznikaIWierzyciela(idDluznika, idWierzyciela, null, DateUtils.dodajDni(stanNaDzien, -1), okresSwiadczeniowy, false, idZwrotu);
                tablica[4] = dlugDluznika.getKwotaOdsetek();//odsetki
                dlugDluznika = DlugDluznika.policzDlugDlaDluznikaIWierzyciela(idDluznika, idWierzyciela, null, stanNaDzien, okresSwiadczeniowy, false, idZwrotu);
                tablica[5] = dlugDluznika.getDlugFA();//tylko fa
                tablica[7] = dlugDluznika.getDlugUpomnienie();
            } else {
                dlugDluznika = DlugDluznika.policzDlugDlaDluznikaIWierzyciela(idDluznika, idWierzyciela, null, stanNaDzien, okresSwiadczeniowy, false);
                tablica[4] = dlugDluznika.getKwotaOdsetek();//odsetki
                tablica[5] = dlugDluznika.getDlugFA();//tylko fa
                tablica[7] = dlugDluznika.getDlugUpomnienie();
            }
        } catch (ZlyOkresSwiadczeniowyException zoe) {
            tablica[6] = zoe.getMessage();
            return new StreamingResolution("application/javascript; charset=UTF-8", new JSONSerializer().serialize(tablica));
        } catch (Exception e) {
            return new StreamingResolution("application/javascript; charset=UTF-8", "");
        }
        if (StringUtils.isNotEmpty(getContext().getRequestParameter("kwotaZwrotu"))) {
            Double kwotaZwrotu = Double.parseDouble(getContext().getRequestParameter("kwotaZwrotu"));
            // A reminder cost equal to the whole amount, after rounding, means nothing goes to
            // interest, and the response is returned at once. A cost that does not parse is
            // ignored.
            if (StringUtils.isNotEmpty(getContext().getRequestParameter("kosztUpomnienia"))) {
                // czyli koszt upomnienia bedzie zabrany z kwoty zwrotu
                try {
                    //przypadek kiedy wplata rowna upomnieniu
                    double kosztUpomnienia = NumberUtils.round(Double.parseDouble(getContext().getRequestParameter("kosztUpomnienia")));
                    if (kosztUpomnienia == NumberUtils.round(kwotaZwrotu)) {
                        tablica[0] = NumberUtils.getProperPolishDouble(0D);
                        return new StreamingResolution("application/javascript; charset=UTF-8", new JSONSerializer().serialize(tablica));
                    }
                } catch (Exception e) {
                    //niepoprawny koszt upomnienia jest pomijany
                }
            }
            //dlug FA z odsetkami
            double dlugZOdsetkami = NumberUtils.round((Double) tablica[5] + (Double) tablica[4]);
            //czy do dlugu dolicza sie koszt upomnienia
            if (ops.getCzyWliczacKosztUpomnienia() == 1) {
                dlugZOdsetkami = NumberUtils.round(dlugZOdsetkami + dlugDluznika.getDlugUpomnienie());
            }
            boolean czySplataCalegoDlugu = false;
            //badanie, czy zwrot splaci całe zadłużenie
            if (kwotaZwrotu >= dlugZOdsetkami) {
                czySplataCalegoDlugu = true;
            }
            Double odsetkiDoZdjecia;
            // The warning appears only for an amount strictly above the total while
            // getKwotaZaliczek is positive. Slot 2 echoes the amount only for an existing return.
            if (dlugZOdsetkami < kwotaZwrotu && (dlugDluznika.getKwotaZaliczek() > 0)) {
                if (idZwrotu != null) {
                    tablica[2] = kwotaZwrotu;
                }
                String informacja = "<br/><br/><span style=\"color: red;\">Uwaga! Wprowadzona kwota zwrotu jest wyższa niż całkowita kwota zadłużenia z funduszu: " + NumberUtils.getProperPolishDouble(dlugDluznika.getKwotaOdsetek() + dlugDluznika.getDlugFA()) + ".<br/>Proszę zarejestrować wpłatę do wysokości zadłużenia z funduszu.<br/><br/>";
                tablica[3] = dlugZOdsetkami;
                tablica[6] = informacja;
            }
            //sposób zdejmowania odsetek inny niż najpierw odsetki
            if (ops.getSposobZdejmowaniaOdsetek() != null && ops.getSposobZdejmowaniaOdsetek() != 0 && !czySplataCalegoDlugu) {
                Integer algorytm = ops.getAlgorytmLiczeniaDlugu();
                if (algorytm == null) {
                    algorytm = 1;//domyślnie algorytm 1
                }
                if (algorytm == 1) {
                    //sposób proporcjonalny
                    if (ops.getJakLiczycProporcje() == 2) {
                        odsetkiDoZdjecia = ((Double) tablica[4]) * (kwotaZwrotu) / (((Double) tablica[5]) + ((Double) tablica[4]));
                    } else {
                        if (((Double) tablica[5]) == 0) {
                            odsetkiDoZdjecia = ((Double) tablica[4]) * kwotaZwrotu / ((Double) tablica[4]);
                        } else {
                            odsetkiDoZdjecia = ((Double) tablica[4]) * kwotaZwrotu / ((Double) tablica[5]);
                        }
                    }
                } else {
                    // The second algorithm uses the same share of the total as setting 2, but
                    // computes it in BigDecimal. Missing figures count as zero, and a zero total
                    // gives zero.
                    double ko = 0;
                    if (tablica[4] != null) {
                        ko = (Double) tablica[4];//odsetki
                    }
                    double kd = 0;
                    if (tablica[5] != null) {
                        kd = (Double) tablica[5];//tylko fa
                    }
                    if (kd == 0 && ko == 0) {
                        odsetkiDoZdjecia = 0D;
                    } else {
                        // Sixteen significant digits are kept at every step; rounding to two
                        // decimal places happens later.
                        // With interest 20, FA 80 and a payment of 50, the sum is 100, the share
                        // is 0.2 and the result is 10.0. With interest 1234.56 and FA 0, the sum
                        // stays 1234.56.
                        MathContext mc = new MathContext(16, RoundingMode.HALF_UP);
                        BigDecimal bko = new BigDecimal(ko);
                        BigDecimal bkd = new BigDecimal(kd);
                        BigDecimal bsuma = bko.add(bkd, mc);
                        BigDecimal wynikDzielenia = bko.divide(bsuma, mc);
                        BigDecimal wynikMnozenia = wynikDzielenia.multiply(new BigDecimal(kwotaZwrotu), mc);
                        odsetkiDoZdjecia = wynikMnozenia.doubleValue();
                    }
                }
            } else {
                //najpierw odsetki - wpłata niższa od odsetek idzie w całości na odsetki
                if (kwotaZwrotu < (Double) tablica[4]) {
                    odsetkiDoZdjecia = kwotaZwrotu;
                } else {
                    //całe odsetki
                    odsetkiDoZdjecia = (Double) tablica[4];
                }
            }

            //zaokrąglanie odsetek do pełnych złotych
            if (ops.getJakZaokraglacOdsetki() != null && 1 != ops.getJakZaokraglacOdsetki()) {
                tablica[0] = df.format(NumberUtils.zaokraglijDoPelnychZlotych(odsetkiDoZdjecia));
            } else {//standard
                tablica[0] = df.format(NumberUtils.round(odsetkiDoZdjecia));
            }
        }

        //formatujemy kwoty poza tablica[0] i tablica[6]
        if (tablica[1] != null) {
            tablica[1] = NumberUtils.getProperPolishDouble((Double) tablica[1]);
        }
        if (tablica[2] != null) {
            tablica[2] = NumberUtils.getProperPolishDouble((Double) tablica[2]);
        }
        if (tablica[3] != null) {
            tablica[3] = NumberUtils.getProperPolishDouble((Double) tablica[3]);
        }
        if (tablica[4] != null) {
            tablica[4] = NumberUtils.getProperPolishDouble((Double) tablica[4]);
        }
        if (tablica[5] != null) {
            tablica[5] = NumberUtils.getProperPolishDouble((Double) tablica[5]);
        }
        if (tablica[7] != null) {
            tablica[7] = NumberUtils.getProperPolishDouble((Double) tablica[7]);
        }
        return new StreamingResolution("application/javascript; charset=UTF-8", new JSONSerializer().serialize(tablica));
    }

    /**
     * Suggests a four-way split of a return for the form. Commas in the inputs are read as decimal
     * points. The reminder cost and the interest paid are taken off, the rest is split 20/20/60/60
     * percent, and the interest is added back to the third figure. For example, amount 110, cost
     * 10 and interest 20 leave 80, giving 16, 16, 68 and 48.
     */
    @DontValidate
    public Resolution obliczKwoty() {
        String zero = NumberUtils.getProperPolishDouble(0D);
        // The default answer, sent when no amount or no interest value is given, is four formatted
        // zeros.
        String returnTab[] = new String[]{zero, zero, zero, zero};
        if (getContext().getRequestParameter("kwotaZwrotu") != null && getContext().getRequestParameter("kwotaZwrotu").length() > 0) {
            Double kwota = Double.valueOf(getContext().getRequestParameter("kwotaZwrotu").replaceAll(",", "."));
            if (getContext().getRequestParameter("kosztUpomnienia") != null && getContext().getRequestParameter("kosztUpomnienia").length() > 0) {
                Double koszt = Double.valueOf(getContext().getRequestParameter("kosztUpomnienia").replaceAll(",", "."));
                kwota = NumberUtils.round(kwota - koszt);
            }

            Double kwotaOdsetekSplaconaTymZwrotem;
            // The interest paid by this return takes precedence over the general interest
            // parameter.
            if (getContext().getRequestParameter("kwotaOdsetekSplaconaZwrotem") != null && getContext().getRequestParameter("kwotaOdsetekSplaconaZwrotem").length() > 0) {
                kwotaOdsetekSplaconaTymZwrotem = Double.valueOf(getContext().getRequestParameter("kwotaOdsetekSplaconaZwrotem").replaceAll(",", "."));
            } else if (getContext().getRequestParameter("kwotaOdsetek") != null && getContext().getRequestParameter("kwotaOdsetek").length() > 0) {
                kwotaOdsetekSplaconaTymZwrotem = Double.valueOf(getContext().getRequestParameter("kwotaOdsetek").replaceAll(",", "."));
            } else {
                return new StreamingResolution("application/javascript; charset=UTF-8", new JSONSerializer().serialize(returnTab));
            }
            kwota -= kwotaOdsetekSplaconaTymZwrotem;

            returnTab[0] = NumberUtils.getProperPolishDouble(kwota * 0.2);
            returnTab[1] = NumberUtils.getProperPolishDouble(kwota * 0.2);
            returnTab[2] = NumberUtils.getProperPolishDouble(kwota * 0.6 + kwotaOdsetekSplaconaTymZwrotem);
            returnTab[3] = NumberUtils.getProperPolishDouble(kwota * 0.6);
            return new StreamingResolution("application/javascript; charset=UTF-8", new JSONSerializer().serialize(returnTab));
        }
        return new StreamingResolution("application/javascript; charset=UTF-8", new JSONSerializer().serialize(returnTab));
    }

    /**
     * Deletes the bound return unless a linked return points at it. In that case, or on failure, a
     * message is added instead. Either way the browser is redirected to the debtor's debt view.
     */
    public Resolution usunZwrot() {
        try {
            if (getZwrot().getId() != null) {
                DluznikZwrot powiazanyZwrot = dluznikZwrotDAO.znajdzPoIdPowiazanegoZwrotu(zwrot.getId());
                if (powiazanyZwrot != null) {
                    //wiadomosc na stronie
                    getContext().getMessages().add(new SimpleMessage("Nie można usunąć tego zwrotu ponieważ jest z nim powiązany zwrot na zaliczkę alimentacyjna z dnia {0} w kwocie {1}",
                            DateUtils.format(powiazanyZwrot.getDataWplaty()), NumberUtils.getProperPolishDouble(powiazanyZwrot.getKwota())));
                } else {
                    dluznikZwrotDAO.usun(getZwrot().getId());
                }
            }
        } catch (Exception e) {
            log.error(e);
            getContext().getMessages().add(new SimpleMessage("Nie udało sie usunąć zwrotu"));
        }
        return new RedirectResolution("/DlugDluznika.action").addParameter("dlugDluznika").addParameter("osoba.id", getZwrot().getIdDluznika());
    }


    public Osoba getOsoba() {
        return osoba;
    }

    public void setOsoba(Osoba osoba) {
        this.osoba = osoba;
    }

    public DluznikZwrot getZwrot() {
        return zwrot;
    }

    public void setZwrot(DluznikZwrot zwrot) {
        this.zwrot = zwrot;
    }

    public List<DecyzjaWsDluznika> getListaDecyzjiDluznika() {
        return listaDecyzjiDluznika;
    }

    public void setListaDecyzjiDluznika(List<DecyzjaWsDluznika> listaDecyzjiDluznika) {
        this.listaDecyzjiDluznika = listaDecyzjiDluznika;
    }

    public Date getDataOdniesienia() {
        return dataOdniesienia;
    }

    public void setDataOdniesienia(Date dataOdniesienia) {
        this.dataOdniesienia = dataOdniesienia;
    }

    public List<Osoba> getWierzycieleDluznika() {
        return wierzycieleDluznika;
    }

    public void setWierzycieleDluznika(List<Osoba> wierzycieleDluznika) {
        this.wierzycieleDluznika = wierzycieleDluznika;
    }

    public Double getKwotaNaZaliczkeAlimentacyjna() {
        return kwotaNaZaliczkeAlimentacyjna;
    }

    public void setKwotaNaZaliczkeAlimentacyjna(Double kwotaNaZaliczkeAlimentacyjna) {
        this.kwotaNaZaliczkeAlimentacyjna = kwotaNaZaliczkeAlimentacyjna;
    }

    /**
     * Reference date as text for printouts, using today's date when none is set.
     */
    public String getDataOdniesieniaDoDruku() {
        if (dataOdniesienia == null) {
            return DateUtils.format(new Date());
        } else {
            return DateUtils.format(dataOdniesienia);
        }
    }

    public Double getOdsetkiNaDzienWplaty() {
        return odsetkiNaDzienWplaty;
    }

    public void setOdsetkiNaDzienWplaty(Double odsetkiNaDzienWplaty) {
        this.odsetkiNaDzienWplaty = odsetkiNaDzienWplaty;
    }

    public Integer getIdWierzyciela() {
        return idWierzyciela;
    }

    public void setIdWierzyciela(Integer idWierzyciela) {
        this.idWierzyciela = idWierzyciela;
    }

    public OkresSwiadczeniowy getOkresSwiadczeniowy() {
        return okresSwiadczeniowy;
    }

    public void setOkresSwiadczeniowy(OkresSwiadczeniowy okresSwiadczeniowy) {
        this.okresSwiadczeniowy = okresSwiadczeniowy;
    }

    public List<Komornik> getKomornicy() {
        return komornicy;
    }

    public void setKomornicy(List<Komornik> komornicy) {
        this.komornicy = komornicy;
    }

    public List<Slowo> getInstytucje() {
        return instytucje;
    }

    public void setInstytucje(List<Slowo> instytucje) {
        this.instytucje = instytucje;
    }

    public Integer getKtoWplacil() {
        return ktoWplacil;
    }

    public void setKtoWplacil(Integer ktoWplacil) {
        this.ktoWplacil = ktoWplacil;
    }

}
