/*
 * Stripes action bean behind the form for a receivables decision (DecyzjaWsNaleznosci) of a
 * creditor, holding the decision plus two request-bound row lists, okresy and pozycje.
 * doFormularza loads those lists for a saved decision or presets a new one. The dodaj handlers
 * append blank rows and forward to JSP fragments. podpowiedzKwote and podpowiedzOdsetki fill in
 * amounts and interest from DAO data. zapisz runs only after the annotation checks and
 * sprawdzDanePrzedZapisem pass, then hands all three objects to ZapisDecyzjiWsNaleznosciService
 * and redirects. The getters supply select options to the JSP, and the validation paths set the
 * request attribute "tab" so the page opens on the tab holding the error.
 */
package pl.ixranix.alimenty.action.decyzja.wierzyciel.wsNaleznosci;

import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.sourceforge.stripes.action.After;
import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.integration.spring.SpringBean;
import net.sourceforge.stripes.tag.BeanFirstPopulationStrategy;
import pl.ixranix.alimenty.generic.typeconverters.LocalDateJ8Converter;
import net.sourceforge.stripes.validation.SimpleError;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;
import net.sourceforge.stripes.validation.ValidationErrors;
import net.sourceforge.stripes.validation.ValidationMethod;

import org.springframework.jdbc.datasource.DataSourceTransactionManager;

import pl.ixranix.alimenty.dao.AutonumerDAO;
import pl.ixranix.alimenty.dao.DaneUzytkownikaDAO;
import pl.ixranix.alimenty.dao.DecyzjaWsNaleznosciDAO;
import pl.ixranix.alimenty.dao.DziennikDAO;
import pl.ixranix.alimenty.dao.ListaWyplatDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.PozycjaListyDAO;
import pl.ixranix.alimenty.dao.SwiadczenieDAO;
import pl.ixranix.alimenty.dao.SzablonWydrukuDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.generic.stateMachines.DecyzjaStatusSM;
import pl.ixranix.alimenty.mapper.WzorzecDecyzjiMapper;
import pl.ixranix.alimenty.mapper.ZadluzenieWierzycielaMapper;
import pl.ixranix.alimenty.mapper.ZadluzenieWierzycielaMapperUtil;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.DecyzjaWsNaleznosci;
import pl.ixranix.alimenty.model.NaleznoscPozycja;
import pl.ixranix.alimenty.model.NaleznoscZaOkres;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Slowo;
import pl.ixranix.alimenty.model.Swiadczenie;
import pl.ixranix.alimenty.model.SzablonWydruku;
import pl.ixranix.alimenty.model.WzorzecDecyzji;
import pl.ixranix.alimenty.model.enums.RodzajDecyzji;
import pl.ixranix.alimenty.model.enums.RodzajDecyzjiWsNaleznosci;
import pl.ixranix.alimenty.model.enums.StatusDecyzji;
import pl.ixranix.alimenty.model.enums.StatusSwiadczenia;
import pl.ixranix.alimenty.model.enums.TypWzorca;
import pl.ixranix.alimenty.service.naleznosci.ZapisDecyzjiWsNaleznosciService;
import pl.ixranix.alimenty.service.walidacja.WalidatorDecyzjiWsNaleznosci;
import pl.ixranix.alimenty.service.walidacja.WalidatorZapisuDecyzjiWsNaleznosci;
import pl.ixranix.alimenty.utils.CustomPopulationStrategy;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.time.JavaLocalDate;
import pl.ixranix.alimenty.utils.time.UtilDate;
import pl.ixranix.alimenty.utils.NumberUtils;
import pl.ixranix.alimenty.utils.OkresLiczeniaOdsetek;

/**
 * BeanFirstPopulationStrategy makes Stripes form tags take values from this bean before request
 * parameters, so values the handlers set (such as nr, data or computed amounts) show up on the
 * re-rendered form.
 */
@CustomPopulationStrategy(BeanFirstPopulationStrategy.class)
public class DecyzjaNaleznosciAction extends GenericAction {

  @SpringBean
  private DecyzjaWsNaleznosciDAO decyzjaWsNaleznosciDAO;
  @SpringBean
  protected DataSourceTransactionManager transactionManager;
  @SpringBean
  private AutonumerDAO autonumerDAO;
  @SpringBean
  private SwiadczenieDAO swiadczenieDAO;
  @SpringBean
  private PozycjaListyDAO pozycjaListyDAO;
  @SpringBean
  private SzablonWydrukuDAO szablonWydrukuDAO;
  @SpringBean
  private WzorzecDecyzjiMapper wzorzecDecyzjiDAO;
  @SpringBean
  private ListaWyplatDAO listaWyplatDAO;
  @SpringBean
  private OsobaDAO osobaDAO;
  @SpringBean
  private DaneUzytkownikaDAO daneUzytkownikaDAO;
  @SpringBean
  private DziennikDAO dziennikDAO;
  @SpringBean
  private DecyzjaStatusSM decyzjaStatusSM;
  @SpringBean
  private ZadluzenieWierzycielaMapper zadluzeniewierzycielaMapper;
  @SpringBean
  private ZadluzenieWierzycielaMapperUtil zadluzenieWierzycielaMapperUtil;
  @SpringBean
  private WalidatorDecyzjiWsNaleznosci walidatorDecyzjiWsNaleznosci;
  @SpringBean
  private ZapisDecyzjiWsNaleznosciService zapisDecyzjiWsNaleznosciService;
  @SpringBean
  private WalidatorZapisuDecyzjiWsNaleznosci walidatorZapisuDecyzjiWsNaleznosci;
  /**
   * Single static list shared by all instances and returned as-is by getRodzajeDecyzji, so it must
   * hold the same three kinds for every request.
   */
  private static final List<RodzajDecyzjiWsNaleznosci> rodzaje = new ArrayList<RodzajDecyzjiWsNaleznosci>();
  /**
   * Synthetic benefit with id 0 that is not loaded from the DAO; id 0 (or null) in a period is
   * treated throughout as this advance, and podpowiedzKwote skips DAO lookups for it.
   */
  private static final Swiadczenie zaliczka;

  static {
    rodzaje.add(RodzajDecyzjiWsNaleznosci.DECYZJA_O_ZWROCIE);
    rodzaje.add(RodzajDecyzjiWsNaleznosci.DECYZJA_O_ZWROCIE_24X);
    rodzaje.add(RodzajDecyzjiWsNaleznosci.DECYZJA_O_ZWROCIE_24Y);
    zaliczka = new Swiadczenie();
    zaliczka.setNazwaSwiadczenia("Zaliczka alimentacyjna");
    zaliczka.setId(0);
  }
  /**
   * These checks apply only to the zapisz event; rodzaj, data, nr, idSzablonu and idWierzyciela
   * must be present, data is parsed by LocalDateJ8Converter, nr is capped at 40 characters and
   * wynikEgzekucji at 500.
   */
  @ValidateNestedProperties(value = {
    @Validate(on = "zapisz", field = "rodzaj", required = true),
    @Validate(on = "zapisz", field = "data", required = true, converter = LocalDateJ8Converter.class),
    @Validate(on = "zapisz", field = "nr", required = true, maxlength = 40),
    @Validate(on = "zapisz", field = "idSzablonu", required = true),
    @Validate(on = "zapisz", field = "idWierzyciela", required = true),
    @Validate(on = "zapisz", field = "wynikEgzekucji", maxlength = 500)
  })
  private DecyzjaWsNaleznosci decyzja;
  /**
   * Both row lists start empty so the add handlers and loops work even when the request binds no
   * rows; Stripes replaces or fills them from indexed parameters.
   */
  private List<NaleznoscZaOkres> okresy = new ArrayList<NaleznoscZaOkres>();
  private List<NaleznoscPozycja> pozycje = new ArrayList<NaleznoscPozycja>();
  /**
   * Written only by podpowiedzOdsetki; it keeps its previous value when the calculation fails.
   */
  private Double wyliczoneOdsetki;
  /**
   * podpowiedzOdsetki is marked DontValidate, which makes Stripes skip this required check there,
   * so that handler reports a missing date itself.
   */
  @Validate(on = "podpowiedzOdsetki", required = true)
  private Date odsetkiNaDzien;

  /**
   * With a bound decision id the saved periods and positions are loaded; otherwise any bound
   * fields (e.g. idWierzyciela) are kept on a new or existing unsaved object and only nr and data
   * are preset.
   */
  @DontValidate
  public Resolution doFormularza() throws DAOException {
    if (decyzja != null && decyzja.getId() != null) {
      okresy = decyzjaWsNaleznosciDAO.listaZakresowDat(decyzja.getId());
      pozycje = decyzjaWsNaleznosciDAO.listaPozycjiNaleznosci(decyzja.getId());
    } else {
      if (decyzja == null) {
        decyzja = new DecyzjaWsNaleznosci();
      }
      // Writes the literal text ${auto} into nr, which also satisfies the required nr check on
      // zapisz.
      decyzja.setNr("${auto}");
      decyzja.setData(java.time.LocalDate.now());
    }
    return new ForwardResolution("/jsp/decyzja/naleznosci/naleznosci.jsp");
  }

  /**
   * Forwards without loading anything, so rows appear only if they came in with the request.
   */
  @DefaultHandler
  public Resolution formularz() {
    return new ForwardResolution("/jsp/decyzja/naleznosci/naleznosci.jsp");
  }

  /**
   * Redirecting instead of forwarding means a browser refresh of the list page does not resubmit
   * the save; osoba.id carries the creditor so the list shows that person's decisions.
   */
  public Resolution zapisz() {

    zapisDecyzjiWsNaleznosciService.zapisz(decyzja, okresy, pozycje);

    return new RedirectResolution("/ListaDecyzjiWsNaleznosci.action")
            .addParameter("lista")
            .addParameter("osoba.id", decyzja.getIdWierzyciela());
  }

  /**
   * Runs after binding and validation and maps the first matching error key to a tab: "0" for the
   * header fields, "1" for idSzablonu. Because it returns at the first match, the key iteration
   * order decides the tab when several fields fail; other keys leave tab unset.
   */
  @After(stages = {LifecycleStage.BindingAndValidation})
  public void ustawZakladke() {
    ValidationErrors validationErrors = context.getValidationErrors();
    if (validationErrors != null && !validationErrors.isEmpty()) {
      for (String klucz : validationErrors.keySet()) {
        if (klucz != null && klucz.matches("decyzja\\.nr|decyzja\\.status|decyzja\\.dataDoreczenia|decyzja\\.dataUprawomocnienia|decyzja\\.splataOd|decyzja\\.splataDo|decyzja\\.data")) {
          context.setRequestAttribute("tab", "0");
          return;
        }
        if (klucz != null && klucz.matches("decyzja\\.idSzablonu")) {
          context.setRequestAttribute("tab", "1");
          return;
        }
      }
    }
  }

  /**
   * Checks run in three stages and stop at the first failing one, each replacing the context
   * errors and choosing its own tab: decision 0, periods 2, positions 3. For example, a valid
   * decision with a bad period yields tab 2 and the positions are never checked.
   */
  @ValidationMethod(on = {"zapisz"})
  public void sprawdzDanePrzedZapisem() throws DAOException {
    ValidationErrors errors = walidatorZapisuDecyzjiWsNaleznosci.walidujDecyzje(decyzja);

    if (!errors.isEmpty()) {
      context.setValidationErrors(errors);
      context.setRequestAttribute("tab", 0);
      return;
    }

    errors = walidatorZapisuDecyzjiWsNaleznosci.walidujOkresy(okresy);

    if (!errors.isEmpty()) {
      context.setValidationErrors(errors);
      context.setRequestAttribute("tab", 2);
      return;
    }

    errors = walidatorZapisuDecyzjiWsNaleznosci.walidujPozycje(okresy, pozycje);

    if (!errors.isEmpty()) {
      context.setValidationErrors(errors);
      context.setRequestAttribute("tab", 3);
    }
  }

  public List<RodzajDecyzjiWsNaleznosci> getRodzajeDecyzji() {
    return rodzaje;
  }

  /**
   * For a saved decision with a template the saved idSzablonu is passed to the DAO; new decisions
   * pass null.
   */
  public List<SzablonWydruku> getSzablony() throws DAOException {
    if (decyzja != null && decyzja.getId() != null && decyzja.getIdSzablonu() != null) {
      return szablonWydrukuDAO.listaAktywnychSzablonowByTyp(TypWzorca.NALEZNOSC, decyzja.getIdSzablonu());
    } else {
      return szablonWydrukuDAO.listaAktywnychSzablonowByTyp(TypWzorca.NALEZNOSC, null);
    }
  }

  public List<WzorzecDecyzji> getWzorce() throws DAOException {
    return wzorzecDecyzjiDAO.listaWzorcowByTyp(TypWzorca.NALEZNOSC);
  }

  /**
   * Offers only the status transitions the state machine allows from the saved status; new
   * decisions and those without a status ask for transitions from null.
   */
  public List<StatusDecyzji> getStatusy() {
    if (decyzja != null && decyzja.getId() != null && decyzja.getStatus() != null) {
      return decyzjaStatusSM.dajMozliwePrzejscia(decyzja.getStatus());
    }
    return decyzjaStatusSM.dajMozliwePrzejscia(null);
  }

  public List<Swiadczenie> getSwiadczeniaDoPotracenia() {

    // Depends on decyzja and its idWierzyciela being bound before the JSP calls this getter.
    return swiadczenieDAO.listaSwiadczenZKtorychMoznaPotracacNaleznosci(decyzja.getIdWierzyciela());
  }

  /**
   * The advance always comes first in the list, followed by the DAO results; a null DAO result
   * simply leaves the list holding the advance alone.
   */
  public List<Swiadczenie> getSwiadczeniaNienaleznie() {

    List<Swiadczenie> swiadczenia = new ArrayList<Swiadczenie>();
    swiadczenia.add(zaliczka);

    List<Swiadczenie> tmp = swiadczenieDAO.listaSwiadczenKtoreMoglyBycNienalezniePobrane(decyzja.getIdWierzyciela());

    if (tmp != null) {
      swiadczenia.addAll(tmp);
    }
    return swiadczenia;
  }

  /**
   * Returns an empty list when the creditor has no current family link or the family has no
   * debtors; otherwise copies only id, first name and surname into fresh Osoba objects for the
   * select list.
   */
  public List<Osoba> getDluznicy() {
    Osoba wierzyciel = osobaDAO.znajdzPoId(decyzja.getIdWierzyciela());
    List<Osoba> dluznicy = new ArrayList<Osoba>();
    if (wierzyciel.getAktualnaOsobaRodzina() != null) {

      List<Osoba> listaDluznikowRodziny = osobaDAO.listaDluznikowRodziny(wierzyciel.getAktualnaOsobaRodzina().getIdRodziny());
      if (listaDluznikowRodziny != null) {
        for (Osoba o : listaDluznikowRodziny) {
          Osoba tmpOsoba = new Osoba();
          tmpOsoba.setId(o.getId());
          tmpOsoba.setImie(o.getImie());
          tmpOsoba.setNazwisko(o.getNazwisko());
          dluznicy.add(tmpOsoba);
        }
      }
    }
    return dluznicy;
  }

  /**
   * Builds the benefit options from the bound periods themselves. Periods with no benefit are
   * rewritten to id 0 as a side effect, ids are deduplicated through a HashSet (so output order is
   * not fixed), then 0 maps to the advance and other ids are loaded. E.g. period ids null, 5, 5
   * give the set {0, 5} and the list advance plus benefit 5.
   */
  public List<Swiadczenie> getSwiadczeniaNienalezniePobrane() {

    List<Swiadczenie> swiadczeniaNienaleznie = new ArrayList<Swiadczenie>();
    Set<Integer> swiadczeniaSet = new HashSet<Integer>();

    for (NaleznoscZaOkres nalZaOkres : okresy) {
      if (nalZaOkres.getIdSwiadczenia() == null) {
        nalZaOkres.setIdSwiadczenia(0);
      }
      swiadczeniaSet.add(nalZaOkres.getIdSwiadczenia());
    }

    for (Integer idSwiadczenia : swiadczeniaSet) {
      if (idSwiadczenia == null || idSwiadczenia == 0) {
        swiadczeniaNienaleznie.add(zaliczka);
      } else {
        swiadczeniaNienaleznie.add(swiadczenieDAO.znajdzPoId(idSwiadczenia));
      }
    }

    return swiadczeniaNienaleznie;

  }

  /**
   * Marked DontValidate so incomplete rows already on the form do not block adding another; the
   * fragment JSP re-renders only the positions part.
   */
  @DontValidate
  public Resolution dodajPozycjeNaleznosci() {
    pozycje.add(new NaleznoscPozycja());
    return new ForwardResolution("/jsp/decyzja/naleznosci/naleznosciPozycje.jsp");
  }

  /**
   * Same pattern as dodajPozycjeNaleznosci, for the periods part.
   */
  @DontValidate
  public Resolution dodajOkresNaleznosci() {
    okresy.add(new NaleznoscZaOkres());
    return new ForwardResolution("/jsp/decyzja/naleznosci/naleznosciOkresy.jsp");
  }

  /**
   * Sums statutory interest over all periods and stores it, rounded, in wyliczoneOdsetki. Each
   * period's payment dates come from the mapper using query parameters built from that period.
   */
  @DontValidate
  public Resolution podpowiedzOdsetki() {
    double odsetki = 0d;

    if (odsetkiNaDzien == null) {
      context.getValidationErrors().add("odsetkiNaDzien", new SimpleError("Proszę podać datę, na którą mają zostać wyliczone odsetki."));
      return context.getSourcePageResolution();
    }

    try {
      for (NaleznoscZaOkres tmpNal : okresy) {
        List<Date> datyWyplatSwiadczenia = zadluzeniewierzycielaMapper.znajdzPierwszaWyplateDlaSwiadczeniaZPrzedzialuDat(zadluzenieWierzycielaMapperUtil.pobierzParametryZapytania(tmpNal));
        List<OkresLiczeniaOdsetek> okresyLiczeniaOdsetek = new ArrayList<OkresLiczeniaOdsetek>();
        // The query gives the period's first payment date only (MIN per period), so the amount
        // accrues once: for example, a payment on day 15 of month M accrues from day 1 of month
        // M+1 up to odsetkiNaDzien.
        for (Date datyWyplatySwiadczenia : datyWyplatSwiadczenia) {
          // odsetki liczone od pierwszego dnia miesiaca nastepujacego po wyplacie
          datyWyplatySwiadczenia = DateUtils.dodajMiesiace(datyWyplatySwiadczenia, 1);
          // Order matters: the month is added first and the day is then set to 1, which gives the
          // first day of the month after the payment.
          datyWyplatySwiadczenia = DateUtils.ustaw(datyWyplatySwiadczenia, Calendar.DAY_OF_MONTH, 1);
          // Each accrual runs from that shifted date up to odsetkiNaDzien on the period's unduly
          // received amount; with two periods each giving one date, two OkresLiczeniaOdsetek are
          // built and their interest summed.
          OkresLiczeniaOdsetek odsetkiO = new OkresLiczeniaOdsetek(datyWyplatySwiadczenia, odsetkiNaDzien, tmpNal.getKwotaNienalezniePobrana().doubleValue(), 1);
          okresyLiczeniaOdsetek.add(odsetkiO);
        }
        for (OkresLiczeniaOdsetek tmp : okresyLiczeniaOdsetek) {
          odsetki += tmp.getOdsetkiUstawowe();
        }

      }

      // The user settings decide rounding: a null setting or 1 uses NumberUtils.round, any other
      // value rounds to whole zloty.
      DaneUzytkownika ops = daneUzytkownikaDAO.pobierzDaneUzytkownika();
      if ((ops.getJakZaokraglacOdsetki() == null)
              || (1 == (ops.getJakZaokraglacOdsetki()))) {
        wyliczoneOdsetki = NumberUtils.round(odsetki);
      } else {
        wyliczoneOdsetki = NumberUtils.zaokraglijDoPelnychZlotych(odsetki);
      }

    } catch (DAOException e) {
      // A DAO failure leaves wyliczoneOdsetki unchanged and returns to the source page with a
      // global error.
      e.printStackTrace();
      context.getValidationErrors().addGlobalError(new SimpleError("Nie udało się wyliczyć odsetek."));
      return context.getSourcePageResolution();
    }

    return new ForwardResolution("/jsp/decyzja/naleznosci/naleznosciPozycje.jsp");
  }

  /**
   * Fills each period's unduly received amount and debt date from payment-list data. The first
   * period missing either date stops the loop with a global error, but earlier periods keep the
   * values already set in memory.
   */
  public Resolution podpowiedzKwote() throws DAOException {

    for (NaleznoscZaOkres tmp : okresy) {

      if (tmp.getNienalezneOd() != null && tmp.getNienalezneDo() != null) {

        // Periods for the advance (id 0) or with no benefit are skipped, so their amounts stay as
        // entered.
        if (tmp.getIdSwiadczenia() != null && tmp.getIdSwiadczenia() != 0 && tmp.getNienalezneOd() != null && tmp.getNienalezneDo() != null) {
          java.math.BigDecimal kwotaWyplacona = pozycjaListyDAO.kwotaWyplaconaSwiadczenia(tmp.getIdSwiadczenia(),
                  tmp.getNienalezneOd(), tmp.getNienalezneDo());
          // A null sum or null first payment date leaves the entered value in place instead of
          // clearing it.
          if (kwotaWyplacona != null) {
            tmp.setKwotaNienalezniePobrana(kwotaWyplacona);
          }
          // This DAO call takes java.util.Date, so the LocalDate range is converted through
          // UtilDate and the result back through JavaLocalDate.
          Date dataWyplaty = pozycjaListyDAO.pierwszaDataWyplatySwiadczenia(tmp.getIdSwiadczenia(), UtilDate.from(tmp.getNienalezneOd()),
                  UtilDate.from(tmp.getNienalezneDo()));
          if (dataWyplaty != null) {
            tmp.setDataDoDlugu(JavaLocalDate.from(dataWyplaty));
          }
        }

      } else {
        context.getValidationErrors().addGlobalError(new SimpleError("Proszę uzupełnić zakres dat w którym świadczenie było nienależnie pobrane."));
        return context.getSourcePageResolution();
      }
    }

    return new ForwardResolution("/jsp/decyzja/naleznosci/naleznosci.jsp");
  }

  /**
   * Periods may be removed only while no saved position (non-null id) has a payment date or a
   * payment-list link. Unsaved positions never block, and a null or empty list allows removal;
   * e.g. one saved position with idPozycjiListy set returns false.
   */
  public boolean isMoznaUsuwacOkresy() {
    boolean mozna = true;
    if (pozycje != null) {
      for (NaleznoscPozycja pozycja : pozycje) {
        if (pozycja.getId() != null && ((pozycja.getDataWplaty() != null) || (pozycja.getIdPozycjiListy() != null))) {
          mozna = false;
          break;
        }
      }
    }
    return mozna;
  }

  public void setDecyzja(DecyzjaWsNaleznosci decyzja) {
    this.decyzja = decyzja;
  }

  public DecyzjaWsNaleznosci getDecyzja() {
    return decyzja;
  }

  public void setOkresy(List<NaleznoscZaOkres> okresy) {
    this.okresy = okresy;
  }

  public List<NaleznoscZaOkres> getOkresy() {
    return okresy;
  }

  public void setPozycje(List<NaleznoscPozycja> pozycje) {
    this.pozycje = pozycje;
  }

  public List<NaleznoscPozycja> getPozycje() {
    return pozycje;
  }

  public void setWyliczoneOdsetki(Double wyliczoneOdsetki) {
    this.wyliczoneOdsetki = wyliczoneOdsetki;
  }

  public Double getWyliczoneOdsetki() {
    return wyliczoneOdsetki;
  }

  public void setOdsetkiNaDzien(Date odsetkiNaDzien) {
    this.odsetkiNaDzien = odsetkiNaDzien;
  }

  public Date getOdsetkiNaDzien() {
    return odsetkiNaDzien;
  }
}
