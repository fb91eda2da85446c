/*
 * Backs a JSF page that edits the metryka of one Sprawa: a list of Czynnosc rows, each done by a
 * staff member or a family member and optionally linked to a document of the person. init either
 * loads the case and its rows from request parameters or starts a new case with one blank row,
 * then fills the lookup lists and the per-row maps. Three maps keyed by row index (category, kind
 * options, documents) must stay aligned with czynnosci, so dodajCzynnosc rebuilds them and
 * usunCzynnosc shifts their keys. zapisz validates, saves the case, replaces all its rows and
 * redirects back to the same page.
 */
package pl.ixranix.alimenty.metryka;

import com.google.common.collect.ImmutableList;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.dao.DecyzjaDAO;
import pl.ixranix.alimenty.dao.DecyzjaSKODAO;
import pl.ixranix.alimenty.dao.DecyzjaWsDluznikaDAO;
import pl.ixranix.alimenty.dao.DecyzjaWsNaleznosciDAO;
import pl.ixranix.alimenty.dao.KorespondencjaDAO;
import pl.ixranix.alimenty.dao.OdwolanieOdDecyzjiDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.OswiadczenieMajatkoweDAO;
import pl.ixranix.alimenty.dao.SprawaDAO;
import pl.ixranix.alimenty.dao.TytulWykonawczyDAO;
import pl.ixranix.alimenty.dao.UpomnienieDAO;
import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.dao.WniosekWsDluznikaDAO;
import pl.ixranix.alimenty.dao.WywiadAlimentacyjnyDAO;
import pl.ixranix.alimenty.generic.integracja.cdi.SecurityProducer;
import pl.ixranix.alimenty.mapper.CzynnoscMapper;
import pl.ixranix.alimenty.mapper.OkreslenieCzynnosciMapper;
import pl.ixranix.alimenty.mapper.PracownikMapper;
import pl.ixranix.alimenty.mapper.WezwanieNaWywiadMapper;
import pl.ixranix.alimenty.mapper.WniosekDoKomornikaMapper;
import pl.ixranix.alimenty.model.Czynnosc;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.DecyzjaSKO;
import pl.ixranix.alimenty.model.DecyzjaWsDluznika;
import pl.ixranix.alimenty.model.DecyzjaWsNaleznosci;
import pl.ixranix.alimenty.model.Korespondencja;
import pl.ixranix.alimenty.model.OdwolanieOdDecyzji;
import pl.ixranix.alimenty.model.OkreslenieCzynnosci;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.OswiadczenieMajatkowe;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.Sprawa;
import pl.ixranix.alimenty.model.Upomnienie;
import pl.ixranix.alimenty.model.WezwanieNaWywiad;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.WniosekDoKomornika;
import pl.ixranix.alimenty.model.WniosekWsDluznika;
import pl.ixranix.alimenty.model.WywiadAlimentacyjny;
import pl.ixranix.alimenty.model.enums.OkreslenieCzynnosciEnum;
import pl.ixranix.alimenty.model.tytulWykonawczy.TytulWykonawczy;
import pl.ixranix.alimenty.utils.time.UtilDate;

/**
 * View scope keeps the rows, maps and lookup lists alive across postbacks of the same page, which
 * is why index-keyed state can be kept here between requests; the bean is Serializable so it can
 * live in the view state.
 */
@Named
@ViewScoped
public class MetrykaController implements Serializable {

  private static final long serialVersionUID = 1L;

  @Inject
  private OsobaDAO osobaDAO;

  @Inject
  private SprawaDAO sprawaDAO;

  @Inject
  private CzynnoscMapper czynnoscMapper;

  @Inject
  private OkreslenieCzynnosciMapper okreslenieCzynnosciMapper;

  @Inject
  private DecyzjaDAO decyzjaDAO;

  @Inject
  private DecyzjaSKODAO decyzjaSKODAO;

  @Inject
  private DecyzjaWsDluznikaDAO decyzjaWsDluznikaDAO;

  @Inject
  private DecyzjaWsNaleznosciDAO decyzjaWsNaleznosciDAO;

  @Inject
  private KorespondencjaDAO korespondencjaDAO;

  @Inject
  private OdwolanieOdDecyzjiDAO odwolanieOdDecyzjiDAO;

  @Inject
  private TytulWykonawczyDAO tytulWykonawczyDAO;

  @Inject
  private UpomnienieDAO upomnienieDAO;

  @Inject
  private WniosekDAO wniosekDAO;

  @Inject
  private WniosekWsDluznikaDAO wniosekWsDluznikaDAO;

  @Inject
  private WywiadAlimentacyjnyDAO wywiadAlimentacyjnyDAO;

  @Inject
  private OswiadczenieMajatkoweDAO oswiadczenieMajatkoweDAO;

  @Inject
  private WniosekDoKomornikaMapper wniosekDoKomornikaMapper;

  @Inject
  private PracownikMapper pracownikMapper;

  @Inject
  private WezwanieNaWywiadMapper wezwanieNaWywiadMapper;

  /**
   * The logged-in staff member, used as the default performer of every row added through
   * dodajCzynnosc.
   */
  @Inject
  @SecurityProducer.Zalogowany
  private Pracownik pracownik;

  /**
   * Filled from the sprawa request parameter; when it is absent init starts a new case and then
   * needs osoba to be given instead, or osoba.getId() fails.
   */
  @Inject
  @Param
  @Getter
  @Setter
  private Sprawa sprawa;

  @Inject
  @Param
  @Getter
  @Setter
  private Osoba osoba;

  /**
   * Request parameter selecting the debtor view: it narrows the categories and the family list,
   * and is carried into the redirect after saving.
   */
  @Inject
  @Param
  @Getter
  @Setter
  private boolean czyDluznik = false;

  /**
   * Rows in display order; their positions are the keys of the three maps below.
   */
  @Getter
  @Setter
  private List<Czynnosc> czynnosci = new ArrayList<>();

  @Getter
  private List<Osoba> czlonkowieRodziny = new ArrayList<>();

  @Getter
  private List<Pracownik> pracownicy;

  @Getter
  private List<OkreslenieCzynnosciEnum> kategorie;

  /**
   * Category chosen for each row index; ustawDokumenty also fills it for saved rows that have none
   * yet.
   */
  @Getter
  @Setter
  private Map<Integer, OkreslenieCzynnosciEnum> kategorieCzynnosci = new HashMap<>();

  /**
   * Documents of osoba offered for each row index, stored only when the row's kind yields at least
   * one document.
   */
  @Getter
  @Setter
  private Map<Integer, List<DokumentWMetryczce>> dokumenty = new HashMap<>();

  /**
   * Kinds of activity offered for each row index, narrowed to that row's category.
   */
  @Getter
  @Setter
  private Map<Integer, List<OkreslenieCzynnosci>> okresleniaCzynnosci = new HashMap<>();

  @PostConstruct
  public void init() {
    // No case parameter means a new case for osoba, started with one empty row; otherwise osoba
    // and the rows come from the stored case.
    if (sprawa == null) {
      sprawa = new Sprawa();
      sprawa.setIdOsoby(osoba.getId());
      czynnosci.add(new Czynnosc());
    } else {
      osoba = osobaDAO.znajdzPoId(sprawa.getIdOsoby());
      czynnosci = czynnoscMapper.znajdzCzynnosciDlaSprawy(sprawa.getId());
    }
    // These steps need osoba and czynnosci set above, and ustawDokumenty must run last because it
    // reads the rows and fills the index-keyed maps.
    czlonkowieRodziny();
    pracownicy();
    kategorie();
    ustawDokumenty();
  }

  public void dodajCzynnosc() {
    Czynnosc czynnosc = new Czynnosc();
    // New rows default to the logged-in staff member as performer.
    czynnosc.setIdPracownika(pracownik.getId());
    czynnosci.add(czynnosc);
    // The new last row has no category, id or kind yet, so it gains no map entries here; earlier
    // rows are refreshed.
    ustawDokumenty();
  }

  public void usunCzynnosc(Czynnosc czynnosc) {
    // indexOf finds the first row equal to the argument; a row not in the list leaves the list and
    // maps untouched.
    int indeks = czynnosci.indexOf(czynnosc);
    if (indeks < 0) {
      return;
    }
    czynnosci.remove(indeks);
    // Every later row has moved down one place, so each map drops the removed index and shifts
    // higher keys to stay aligned with czynnosci.
    przesunKlucze(kategorieCzynnosci, indeks);
    przesunKlucze(okresleniaCzynnosci, indeks);
    przesunKlucze(dokumenty, indeks);
  }

  /**
   * Rebuilds the map without the removed key and with higher keys lowered by one; e.g. keys 0, 1,
   * 2 with indeks 1 become 0 (unchanged) and 1 (formerly 2).
   */
  private static <V> void przesunKlucze(Map<Integer, V> mapa, int indeks) {
    Map<Integer, V> przesuniete = new HashMap<>();
    for (Map.Entry<Integer, V> wpis : mapa.entrySet()) {
      int klucz = wpis.getKey();
      if (klucz != indeks) {
        przesuniete.put(klucz > indeks ? klucz - 1 : klucz, wpis.getValue());
      }
    }
    // Clearing and refilling keeps the same map instance, so the references held by the bean and
    // handed out by its getters stay valid.
    mapa.clear();
    mapa.putAll(przesuniete);
  }

  public String zapisz() {

    waliduj();

    // Any error added by waliduj, or any other message already queued, stops the save; returning
    // null keeps the user on the page.
    if (!Messages.isEmpty()) {
      return null;
    }

    if (sprawa.getId() == null) {
      sprawaDAO.wstaw(sprawa);
    } else {
      sprawaDAO.aktualizuj(sprawa);
      // For an existing case all stored rows are deleted and every current row is inserted again,
      // so rows removed on the page disappear from the database.
      czynnoscMapper.skasujPoIdsprawy(sprawa.getId());
    }

    for (Czynnosc czynnosc : czynnosci) {
      // Each row gets the case id as it stands after the insert or update above.
      czynnosc.setIdSprawy(sprawa.getId());

      // Only rows linked to a document look up their OkreslenieCzynnosci record and hand it to
      // ustawIdPomocnicze before insertion.
      if (czynnosc.getIdPomocnicze() != null) {
        czynnosc.ustawIdPomocnicze(okreslenieCzynnosciMapper.znajdzPoId(czynnosc.getOkreslenieCzynnosci()));
      }

      czynnoscMapper.wstaw(czynnosc);
    }

    // A flash message survives the redirect below.
    Messages.addFlashGlobalInfo("Dane metryki zostały zapisane");

    // Redirecting with the case id and czyDluznik reloads the page through its request parameters,
    // so init reads the saved case afresh.
    return "/jsf/metryka/metryka.xhtml?faces-redirect=true&amp;sprawa=" + sprawa.getId() + "&amp;czyDluznik=" + czyDluznik;
  }

  /**
   * Rebuilds the category, option and document maps for every row by index, querying the database
   * per row; usunCzynnosc shifts the keys of the later rows, so the maps stay in step with czynnosci.
   */
  public void ustawDokumenty() {
    for (int i = 0; i < czynnosci.size(); i++) {

      Czynnosc czynnosc = czynnosci.get(i);
      // A category chosen on the page for this index takes precedence; without one, a saved row's
      // category is derived from its stored kind.
      OkreslenieCzynnosciEnum kategoriaCzynnosci = kategorieCzynnosci.get(i);

      if (kategoriaCzynnosci != null) {
        // The two other-document categories keep urzNrCzynnosci and drop the linked document;
        // every other category keeps the link and drops urzNrCzynnosci.
        if (kategoriaCzynnosci == OkreslenieCzynnosciEnum.INNY_DOKUMENT || kategoriaCzynnosci == OkreslenieCzynnosciEnum.INNY_DOKUMENT_DLUZNIKA) {
          czynnosc.setIdPomocnicze(null);
        } else {
          czynnosc.setUrzNrCzynnosci(null);
        }
        // Options are copied into a fresh ArrayList before being stored for this index.
        okresleniaCzynnosci.put(
                i,
                new ArrayList<>(okreslenieCzynnosciMapper.znajdzPoRodzajuCzynnosci(ImmutableList.of(kategoriaCzynnosci)))
        );
      } else if (czynnosc.getId() != null) {
        // A saved row with no chosen category takes the category its stored kind points to, so the
        // page shows both selections prefilled.
        OkreslenieCzynnosciEnum okreslenieCzynnosci = okreslenieCzynnosciMapper.znajdzPoId(czynnosc.getOkreslenieCzynnosci()).getCzegoDotyczy();

        kategorieCzynnosci.put(i, okreslenieCzynnosci);
        okresleniaCzynnosci.put(
                i,
                okreslenieCzynnosciMapper.znajdzPoRodzajuCzynnosci(ImmutableList.of(okreslenieCzynnosci))
        );
      }

      // Rows with a chosen kind get the list of the person's documents of the matching type, each
      // labelled by number and date.
      if (czynnosc.getOkreslenieCzynnosci() != null) {
        List<DokumentWMetryczce> lista = new ArrayList<>();

        OkreslenieCzynnosciEnum czynnoscDotyczy = okreslenieCzynnosciMapper.znajdzPoId(czynnosc.getOkreslenieCzynnosci()).getCzegoDotyczy();
        // Kinds not handled by any case, such as the other-document ones, leave the list empty, so
        // nothing is stored for the row.
        switch (czynnoscDotyczy) {
          case DECYZJA:
            for (Decyzja d : decyzjaDAO.listaDecyzjiWierzyciela(osoba.getId())) {
              lista.add(new DokumentWMetryczce(d.getId(), pobierzOpisDokumentu(d.getNrDecyzji(), d.getDataPodjecia())));
            }
            break;
          case DECYZJA_SKO:
            for (DecyzjaSKO sko : decyzjaSKODAO.listaDecyzjiSKOWierzyciela(osoba.getId())) {
              lista.add(new DokumentWMetryczce(sko.getId(), pobierzOpisDokumentu(sko.getNrDecyzjiSKO(), sko.getDataPodjecia())));
            }
            break;
          case DECYZJA_WS_DLUZNIKA:
            for (DecyzjaWsDluznika dwd : decyzjaWsDluznikaDAO.znajdzDlaDluznika(osoba.getId())) {
              lista.add(new DokumentWMetryczce(dwd.getId(), pobierzOpisDokumentu(dwd.getNr(), dwd.getData())));
            }
            break;
          case DECYZJA_WS_NALEZNOSCI:
            for (DecyzjaWsNaleznosci dwn : decyzjaWsNaleznosciDAO.listaDecyzjiWierzyciela(osoba.getId())) {
              lista.add(new DokumentWMetryczce(dwn.getId(), pobierzOpisDokumentu(dwn.getNr(), dwn.getData())));
            }
            break;
          case KORESPONDENCJA:
            for (Korespondencja k : korespondencjaDAO.korespondencjaOsoby(osoba.getId())) {
              lista.add(new DokumentWMetryczce(k.getId(), pobierzOpisDokumentu(k.getNr(), k.getDataNadania())));
            }
            break;
          case ODWOLANIE:
            for (OdwolanieOdDecyzji o : odwolanieOdDecyzjiDAO.listaOdwolanOdDecyzjiWierzyciela(osoba.getId())) {
              lista.add(new DokumentWMetryczce(o.getId(), pobierzOpisDokumentu(o.getNrOdwolania(), o.getDataZlozenia())));
            }
            break;
          case TYTUL_WYKONAWCZY:
            for (TytulWykonawczy tyt : tytulWykonawczyDAO.listaTytulowDluznika(osoba.getId())) {
              lista.add(new DokumentWMetryczce(tyt.getId(), pobierzOpisDokumentu(tyt.getNrTytulu(), tyt.getDataWystawienia())));
            }
            break;
          case UPOMNIENIE:
            for (Upomnienie u : upomnienieDAO.znajdzUpomnieniaDluznika(osoba.getId())) {
              lista.add(new DokumentWMetryczce(u.getId(), pobierzOpisDokumentu(u.getNumer(), u.getData())));
            }
            break;
          case WNIOSEK:
            for (Wniosek w : wniosekDAO.listaWnioskowWierzyciela(osoba.getId())) {
              lista.add(new DokumentWMetryczce(w.getId(), pobierzOpisDokumentu(w.getNr(), w.getDataWniosku())));
            }
            break;
          case WNIOSEK_WS_DLUZNIKA:
            // The two further arguments are passed as null.
            for (WniosekWsDluznika wd : wniosekWsDluznikaDAO.listaWnioskowDluznika(osoba.getId(), null, null)) {
              lista.add(new DokumentWMetryczce(wd.getId(), pobierzOpisDokumentu(wd.getNrWniosku(), wd.getDataWniosku())));
            }
            break;
          case WYWIAD_ALIMENTACYJNY:
            for (WywiadAlimentacyjny wywiad : wywiadAlimentacyjnyDAO.listaWywiadowDluznika(osoba.getId())) {
              lista.add(new DokumentWMetryczce(wywiad.getId(), pobierzOpisDokumentu(wywiad.getNumer(), wywiad.getDataWywiadu())));
            }
            break;
          case OSWIADCZENIE_MAJATKOWE:
            for (OswiadczenieMajatkowe om : oswiadczenieMajatkoweDAO.znajdzOswiadczeniaDluznika(osoba.getId())) {
              // A property statement is labelled with the number of its linked alimony interview,
              // at the cost of one extra query per statement.
              WywiadAlimentacyjny wywiad = wywiadAlimentacyjnyDAO.znajdzPoIdOswiadczenia(om.getId());
              lista.add(new DokumentWMetryczce(om.getId(), pobierzOpisDokumentu(wywiad.getNumer(), om.getDataOswiadczenia())));
            }
            break;
          case WNIOSEK_DO_KOMORNIKA:
            for (WniosekDoKomornika wniosekDoKomornika : wniosekDoKomornikaMapper.znajdzWnioskiDluznika(osoba.getId())) {
              lista.add(new DokumentWMetryczce(wniosekDoKomornika.getId(), pobierzOpisDokumentu(wniosekDoKomornika.getNr(), wniosekDoKomornika.getData())));
            }
            break;
          case WEZWANIE_NA_WYWIAD:
            // Unlike the other lookups, this one takes the whole Osoba rather than its id.
            for (WezwanieNaWywiad wezwanie : wezwanieNaWywiadMapper.wezwaniaDluznika(osoba)) {
              lista.add(new DokumentWMetryczce(wezwanie.getId(), pobierzOpisDokumentu(wezwanie.getNumer(), wezwanie.getData())));
            }
            break;
        }

        // Only a non-empty list is stored for this index.
        if (!lista.isEmpty()) {
          dokumenty.put(i, lista);
        }

      }
    }
  }

  /**
   * Builds a label as "number - date": a Date is formatted as yyyy-MM-dd, a LocalDate prints in
   * the same ISO form, and any other value, including null, leaves just the number; a null number
   * prints as "null".
   */
  String pobierzOpisDokumentu(String numerDokumentu, Object dataDokumentu) {
    if (dataDokumentu instanceof Date) {
      SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
      return String.format("%s - %s", numerDokumentu, sdf.format(dataDokumentu));
    } else if (dataDokumentu instanceof LocalDate) {
      return String.format("%s - %s", numerDokumentu, dataDokumentu);
    }
    return String.format("%s", numerDokumentu);
  }

  /**
   * Copies into each row the date of its linked document, found by the row's kind and linked id,
   * so row dates follow the selected documents.
   */
  public void przeladujDaty() {
    for (Czynnosc czynnosc : czynnosci) {
      // Rows without a linked document or without a kind are left as they are.
      if (czynnosc.getIdPomocnicze() == null || czynnosc.getOkreslenieCzynnosci() == null) {
        continue;
      }
      OkreslenieCzynnosci okreslenieCzynnosci = okreslenieCzynnosciMapper.znajdzPoId(czynnosc.getOkreslenieCzynnosci());
      switch (okreslenieCzynnosci.getCzegoDotyczy()) {
        case DECYZJA:
          Decyzja d = decyzjaDAO.znajdzPoId(czynnosc.getIdPomocnicze());
          czynnosc.setData(d.getDataPodjecia());
          break;
        case DECYZJA_SKO:
          DecyzjaSKO sko = decyzjaSKODAO.znajdzPoId(czynnosc.getIdPomocnicze());
          czynnosc.setData(sko.getDataPodjecia());
          break;
        case DECYZJA_WS_DLUZNIKA:
          DecyzjaWsDluznika dwd = decyzjaWsDluznikaDAO.znajdzPoId(czynnosc.getIdPomocnicze());
          czynnosc.setData(dwd.getDataPodjecia());
          break;
        case DECYZJA_WS_NALEZNOSCI:
          DecyzjaWsNaleznosci dwn = decyzjaWsNaleznosciDAO.znajdzPoId(czynnosc.getIdPomocnicze());
          // Some document dates pass through UtilDate.from before being stored in the row; the
          // others are stored as returned.
          czynnosc.setData(UtilDate.from(dwn.getData()));
          break;
        case KORESPONDENCJA:
          Korespondencja k = korespondencjaDAO.znajdzPoId(czynnosc.getIdPomocnicze());
          czynnosc.setData(UtilDate.from(k.getDataNadania()));
          break;
        case ODWOLANIE:
          OdwolanieOdDecyzji o = odwolanieOdDecyzjiDAO.znajdzPoId(czynnosc.getIdPomocnicze());
          czynnosc.setData(UtilDate.from(o.getDataZlozenia()));
          break;
        case TYTUL_WYKONAWCZY:
          TytulWykonawczy tyt = tytulWykonawczyDAO.znajdzPoId(czynnosc.getIdPomocnicze());
          czynnosc.setData(tyt.getDataWystawienia());
          break;
        case UPOMNIENIE:
          Upomnienie u = upomnienieDAO.znajdzPoId(czynnosc.getIdPomocnicze());
          czynnosc.setData(UtilDate.from(u.getData()));
          break;
        case WNIOSEK:
          Wniosek w = wniosekDAO.znajdzPoId(czynnosc.getIdPomocnicze());
          czynnosc.setData(w.getDataWniosku());
          break;
        case WNIOSEK_WS_DLUZNIKA:
          WniosekWsDluznika wd = wniosekWsDluznikaDAO.znajdzPoId(czynnosc.getIdPomocnicze());
          czynnosc.setData(wd.getDataWniosku());
          break;
        case WYWIAD_ALIMENTACYJNY:
          WywiadAlimentacyjny wywiad = wywiadAlimentacyjnyDAO.znajdzPoId(czynnosc.getIdPomocnicze());
          czynnosc.setData(UtilDate.from(wywiad.getDataWywiadu()));
          break;
        case OSWIADCZENIE_MAJATKOWE:
          OswiadczenieMajatkowe oswiadczenie = oswiadczenieMajatkoweDAO.znajdzPoId(czynnosc.getIdPomocnicze());
          czynnosc.setData(UtilDate.from(oswiadczenie.getDataOswiadczenia()));
          break;
        case WNIOSEK_DO_KOMORNIKA:
          WniosekDoKomornika wniosekDoKomornika = wniosekDoKomornikaMapper.znajdzPoId(czynnosc.getIdPomocnicze());
          czynnosc.setData(wniosekDoKomornika.getData());
          break;
        case WEZWANIE_NA_WYWIAD:
          WezwanieNaWywiad wezwanieNaWywiad = wezwanieNaWywiadMapper.poId(czynnosc.getIdPomocnicze());
          czynnosc.setData(UtilDate.from(wezwanieNaWywiad.getData()));
          break;
      }
    }
  }

  /**
   * Adds a global error for an empty row list and for every row that names both or neither of a
   * staff member and a family member; zapisz then refuses to save.
   */
  private void waliduj() {
    if (czynnosci.isEmpty()) {
      Messages.addGlobalError("Wprowadź czynności");
    }

    for (int i = 0; i < czynnosci.size(); i++) {
      Czynnosc czynnosc = czynnosci.get(i);
      // Row numbers in messages are 1-based: the first row is reported as row 1.
      if (czynnosc.getIdPracownika() != null && czynnosc.getIdOsoby() != null) {
        Messages.addGlobalError("W wierszu " + (i + 1) + " można wybrać pracownika albo członka rodziny!");
      }

      if (czynnosc.getIdPracownika() == null && czynnosc.getIdOsoby() == null) {
        Messages.addGlobalError("W wierszu " + (i + 1) + " wybierz pracownika albo członka rodziny!");
      }
    }
  }

  /**
   * The person always comes first in the list, followed by current members of their present family
   * as of today.
   */
  private void czlonkowieRodziny() {
    czlonkowieRodziny = new ArrayList<>();
    LocalDate dzis = LocalDate.now();
    czlonkowieRodziny.add(osoba);
    czlonkowieRodziny.addAll(osobaDAO.listaCzlonkowRodziny(osoba.getIdAktualnejRodziny(), dzis));

    // In the creditor view the family's creditors and payment recipients are also offered as
    // performers.
    if (!czyDluznik) {
      czlonkowieRodziny.addAll(osobaDAO.listaWierzycieliRodziny(osoba.getIdAktualnejRodziny(), dzis));
      czlonkowieRodziny.addAll(osobaDAO.listaOdbiorcowRodziny(osoba.getIdAktualnejRodziny()));
    }
  }

  /**
   * Staff members offered as performers.
   */
  private void pracownicy() {
    pracownicy = pracownikMapper.pracownicyDoMetryki();
  }

  /**
   * Category list offered on the page, chosen by whether the debtor view is active.
   */
  private void kategorie() {
    kategorie = czyDluznik
        ? OkreslenieCzynnosciEnum.pobierzDlaDluznika()
        : OkreslenieCzynnosciEnum.pobierzDlaWierzyciela();
  }

  /**
   * Id and label of a document offered for a row, built by ustawDokumenty; Lombok generates
   * equality over both fields.
   */
  @Getter
  @Setter
  @NoArgsConstructor
  @AllArgsConstructor
  @EqualsAndHashCode
  @ToString
  public static class DokumentWMetryczce {

    private Integer id;

    private String opis;

  }

}
