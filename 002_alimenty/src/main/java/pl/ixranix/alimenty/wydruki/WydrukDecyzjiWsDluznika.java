/*
 * Gathers the data for printing one debtor decision (DecyzjaWsDluznika) into a variable map for
 * templates. It gathers the decision, the debtor, creditors, payments, entitled persons, payouts,
 * debt totals and interest positions from injected DAOs and services. pobierzIdSzablonuWydruku
 * reads the template id from the same decision record that ustaw fills the map from. ustaw works
 * in a fixed order on one shared map: later steps overwrite keys set earlier, and sub-templates
 * are rendered mid-way against the partly filled map. The temporary key decyzjaDluznik tells each
 * sub-template render which decision it covers.
 */
package pl.ixranix.alimenty.wydruki;

import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import pl.ixranix.alimenty.dao.DecyzjaDAO;
import pl.ixranix.alimenty.dao.DecyzjaWsDluznikaDAO;
import pl.ixranix.alimenty.dao.DecyzjaWsDluznikaUprawnionyDAO;
import pl.ixranix.alimenty.dao.InstytucjaDAO;
import pl.ixranix.alimenty.dao.KomornikDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.OsobaInstytucjaDAO;
import pl.ixranix.alimenty.dao.PozycjaListyDAO;
import pl.ixranix.alimenty.dao.SwiadczenieDAO;
import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.dao.WniosekWsDluznikaDAO;
import pl.ixranix.alimenty.dao.WywiadAlimentacyjnyDAO;
import pl.ixranix.alimenty.mapper.DaneUzytkownikaMapper;
import pl.ixranix.alimenty.mapper.DluznikZwrotMapper;
import pl.ixranix.alimenty.mapper.ZaswiadczenieBezskutecznoscMapper;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.DecyzjaWsDluznika;
import pl.ixranix.alimenty.model.DecyzjaWsDluznikaUprawniony;
import pl.ixranix.alimenty.model.DluznikZwrot;
import pl.ixranix.alimenty.model.Komornik;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.PozycjaListy;
import pl.ixranix.alimenty.model.Swiadczenie;
import pl.ixranix.alimenty.model.WniosekWsDluznika;
import pl.ixranix.alimenty.model.ZaswiadczenieBezskutecznosc;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.model.enums.RodzajDecyzji;
import pl.ixranix.alimenty.model.enums.RodzajDecyzjiWsDluznika;
import pl.ixranix.alimenty.model.enums.TypZwrotuDluznika;
import pl.ixranix.alimenty.service.PozycjeTytuluUpomnienia;
import pl.ixranix.alimenty.service.ZalogowanyPracownikService;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.DlugDluznika;
import pl.ixranix.alimenty.utils.NumberUtils;
import pl.ixranix.alimenty.utils.ParseWydruk;
import pl.ixranix.alimenty.utils.windykacja.PomocnikTytuluUpomnienia;
import pl.ixranix.alimenty.wierzyciel.service.PelnomocnikService;

/**
 * Implements WydrukObiektu for debtor decisions; besides its injected collaborators the instance
 * holds no state, so everything per call lives in the map passed to ustaw.
 */
class WydrukDecyzjiWsDluznika extends WydrukObiektu {

    /**
     * Supplies the DaneUzytkownika record published as ops; its isDzielicDlugOkresami flag is
     * consulted when choosing the benefit period for the interest positions.
     */
    @Inject
    private DaneUzytkownikaMapper daneOpsDAO;
    @Inject
    private OsobaDAO osobaDAO;
    /**
     * Reads Decyzja records, a different type from the DecyzjaWsDluznika records behind
     * decyzjaDAO; used for earliest decisions per entitled person, decisions with payouts and
     * revoking decisions.
     */
    @Inject
    private DecyzjaDAO decyzjaPrzyznSwiadDAO;
    /**
     * Reads DecyzjaWsDluznika records: the decision being printed, its predecessor, its creditor
     * ids and the last earlier decision from the previous period.
     */
    @Inject
    private DecyzjaWsDluznikaDAO decyzjaDAO;
    /**
     * Returns the entitled persons and creditor ids attached to a decision; an empty entitled list
     * makes ustaw fall back to data from the linked application.
     */
    @Inject
    private DecyzjaWsDluznikaUprawnionyDAO decWsDluznikaUprawnionyDAO;
    @Inject
    private PozycjaListyDAO pozycjaListyDAO;
    @Inject
    private SwiadczenieDAO swiadczenieDAO;
    @Inject
    private InstytucjaDAO instytucjaDAO;
    @Inject
    private OsobaInstytucjaDAO osobaInstytucjaDAO;
    /**
     * Returns the debtor's WPLATA payments, filtered by creditor set and either a benefit period
     * or a date range, and also payments grouped by decision.
     */
    @Inject
    private DluznikZwrotMapper dluznikZwrotDAO;
    @Inject
    private PelnomocnikService pelnomocnikService;
    @Inject
    private KomornikDAO komornikDAO;
    @Inject
    private WniosekWsDluznikaDAO wniosekWsDluznikaDAO;
    @Inject
    private WniosekDAO wniosekDAO;
    @Inject
    private ZaswiadczenieBezskutecznoscMapper zaswiadczenieBezskutecznoscDAO;
    @Inject
    private WywiadAlimentacyjnyDAO wywiadAlimentacyjnyDAO;
    /**
     * Renders .ftl sub-templates against the current variable map; results are stored per decision
     * id for the main template.
     */
    @Inject
    private ParseWydruk parseWydruk;
    /**
     * Turns the stored decision into the object the templates receive as decyzja, instead of the
     * raw entity.
     */
    @Inject
    private WydrukDecyzji wydrukDecyzjiService;
    /**
     * Produces per-creditor debt positions (PomocnikTytuluUpomnienia) both for the wyplatyRozbite
     * breakdown and for the sorted interest list.
     */
    @Inject
    private PozycjeTytuluUpomnienia pozycjeTytuluUpomnienia;
    /**
     * Its variables are merged with putAll, so any key it returns replaces a value of the same
     * name set earlier in ustaw.
     */
    @Inject
    private ZmienneWydrukuOrganWlasciwyDluznika zmienneWydrukuOrganWlasciwyDluznika;
    @Inject
    private ZalogowanyPracownikService zalogowanyPracownikService;

    /**
     * The template is chosen from the stored decision record, so changing a decision's template id
     * changes which template prints it.
     */
    @Override
    int pobierzIdSzablonuWydruku(int idDecyzjiWsDluznika) {
        return decyzjaDAO.znajdzPoId(idDecyzjiWsDluznika).getIdSzablonu();
    }

    /**
     * Fills and returns the map it was given. The first part runs for every decision. The payout
     * and interest section runs only for kinds other than UZYTKOWNIKA, UCHYLAJACA, ODMOWNA and
     * UMARZAJACA; those four kinds get only the death-date debt figures.
     */
    @Override
    Map<String, Object> ustaw(int idDecyzjiWsDluznika, Map<String, Object> zmienne) {
        try {
            DecyzjaWsDluznika decyzja = decyzjaDAO.znajdzPoId(idDecyzjiWsDluznika);
            DaneUzytkownika ops = daneOpsDAO.pobierzDaneUzytkownika();
            Osoba dluznik = osobaDAO.znajdzPoId(decyzja.getIdDluznika());
            zmienne.put("uzytkownik", zalogowanyPracownikService.pobierzZalogowanegoPracownika());
            // The attorney is looked up as of the decision's adoption date (dataPodjecia,
            // converted to LocalDate), so the print shows who represented the debtor then, not
            // today.
            zmienne.put("pelnomocnik", pelnomocnikService.znajdzPelnomocnikaDluznikaNaDzien(dluznik.getId(), DateUtils.asLocalDate(decyzja.getDataPodjecia())));

            zmienne.put("decyzja", wydrukDecyzjiService.przygotujDecyzjeDoWydruku(decyzja));
            zmienne.put("dluznik", dluznik);
            zmienne.put("adresDluznika", dluznik.getAdresDomyslnyDluznika());
            zmienne.put("wierzycieleDluznika", osobaDAO.wierzycieleDluznika(dluznik.getId()));
            zmienne.put("ops", ops);
            // adresDluznikaWydruk is only put when a default address exists, so templates see the
            // key missing rather than null otherwise.
            if (dluznik.getAdresDomyslnyDluznika() != null) {
                zmienne.put("adresDluznikaWydruk", dluznik.getAdresDomyslnyDluznika().getPostacDoDruku());
            }
            // The alimony interview and the linked previous decision are added only when the
            // decision has a period or a predecessor id respectively.
            if (decyzja.getOkresSwiadczeniowy() != null) {
                zmienne.put("wywiad", wywiadAlimentacyjnyDAO.znajdzWywiadDlaDluznikaIOkresuSwiadczeniowego(decyzja.getIdDluznika(), decyzja.getOkresSwiadczeniowy()));
            }
            if (decyzja.getIdDecyzjaPoprzednia() != null) {
                zmienne.put("powiazana", decyzjaDAO.znajdzPoId(decyzja.getIdDecyzjaPoprzednia()));
            }

            // Two creditor sets are kept: all creditors of the debtor, and those attached to this
            // decision; payments and the bailiff use the second, the previous-period debt and
            // creditor fallback use the first.
            List<Integer> idWierzycieli = osobaDAO.listaIdWierzycieliDluznika(dluznik.getId());
            List<Integer> idWierzycieliNaDecyzji = decyzjaDAO.listaWierzycieli(decyzja.getId());
            // A decision naming no creditors (null or empty) falls back to a copy of all the
            // debtor's creditors; e.g. none on the decision and creditors 4 and 7 on the debtor
            // gives [4, 7].
            if (idWierzycieliNaDecyzji == null || idWierzycieliNaDecyzji.isEmpty()) {
                idWierzycieliNaDecyzji = new ArrayList<>(idWierzycieli);
            }
            // Needs both a period and a predecessor period; it looks up the last decision from
            // that earlier period up to this decision's adoption date.
            if (decyzja.getOkresSwiadczeniowy() != null && decyzja.getOkresSwiadczeniowy().poprzedni() != null) {
                DecyzjaWsDluznika poprzednia = decyzjaDAO.znajdzOstatniaDecyzjeWsZwrotu(decyzja.getIdDluznika(), decyzja.getOkresSwiadczeniowy().poprzedni(), decyzja.getDataPodjecia());
                zmienne.put("poprzednia", poprzednia);
                if (poprzednia != null && decyzja.getOkresSwiadczeniowy() != null) {
                    // The earlier-period debt covers all creditors of the debtor, not just the
                    // decision's set, counted up to the adoption date, and is only computed when
                    // such an earlier decision exists.
                    DlugDluznika poprzedni = DlugDluznika.policzDlugDlaDluznikaIIdWierzycieli(decyzja.getIdDluznika(), idWierzycieli, null, decyzja.getDataPodjecia(), decyzja.getOkresSwiadczeniowy().poprzedni(), false);
                    zmienne.put("poprzedni", poprzedni);
                }
            }
            // zwrotyDluznikaFA filters payments by the period itself with no date bounds; a
            // decision without a period passes null here.
            zmienne.put("zwrotyDluznikaFA", dluznikZwrotDAO.znajdzZwrotyDluznikaDoDecyzjiWsZwrotu(idWierzycieliNaDecyzji, dluznik.getId(), decyzja.getOkresSwiadczeniowy(), TypZwrotuDluznika.WPLATA, null, null));
            // - wplaty dokonane w okresie
            if (decyzja.getOkresSwiadczeniowy() != null) {
                // zwrotyWOkresie instead uses a date range from the period start to the adoption
                // date, with the period argument left null.
                List<DluznikZwrot> zwrotyWOkresie = dluznikZwrotDAO.znajdzZwrotyDluznikaDoDecyzjiWsZwrotu(idWierzycieliNaDecyzji, dluznik.getId(), null, TypZwrotuDluznika.WPLATA, decyzja.getOkresSwiadczeniowy().getDataOd(), decyzja.getDataPodjecia());
                zmienne.put("zwrotyWOkresie", zwrotyWOkresie);
                // Plain double sums; an empty list gives 0.0 for both, a null list leaves both
                // keys unset. Example: payments of 100.0 and 50.0 carrying 3.2 and 0.8 interest
                // give zwroconaKwota 150.0 and zwroconeOdsetki 4.0.
                if (zwrotyWOkresie != null) {
                    double kwotaZwrocona = 0.0;
                    double zwroconeOdsetki = 0.0;
                    for (DluznikZwrot dz : zwrotyWOkresie) {
                        kwotaZwrocona += dz.getKwota();
                        zwroconeOdsetki += dz.getKwotaOdsetekSplaconaTymZwrotem();
                    }
                    zmienne.put("zwroconaKwota", kwotaZwrocona);
                    zmienne.put("zwroconeOdsetki", zwroconeOdsetki);
                }

            }

            // This list also decides, further down, whether creditors come from the decision's
            // entitled records or from all the debtor's creditors.
            List<DecyzjaWsDluznikaUprawniony> listaUprawnionychDecyzji = decWsDluznikaUprawnionyDAO.listaUprawnionychDecyzji(decyzja.getId());

            zmienne.put("listaOsobUprawnionych", listaUprawnionychDecyzji);
            // With no entitled persons on the decision but a linked application, the entitled
            // persons, bailiff and KMP signature come from the creditor's application behind it;
            // the payout section later puts its own komornik, replacing this one.
            if (listaUprawnionychDecyzji.isEmpty() && decyzja.getIdWnioskuWsDluznika() != null) {
                WniosekWsDluznika wniosekWsDluznika = wniosekWsDluznikaDAO.znajdzPoId(decyzja.getIdWnioskuWsDluznika());
                if (wniosekWsDluznika.getIdWnioskuWierzyciela() != null) {
                    zmienne.put("listaOsobUprawnionych", wniosekDAO.znajdzOsobyUprawnioneDlaWniosku(wniosekWsDluznika.getIdWnioskuWierzyciela()));
                    zmienne.put("komornik", komornikDAO.komornikDlaDluznikaNaWniosku(decyzja.getIdDluznika(), wniosekWsDluznika.getIdWnioskuWierzyciela()));
                    zmienne.put("sygnaturaKMP", zaswiadczenieBezskutecznoscDAO.znajdzKmpDlaWnioskuIDluznika(wniosekWsDluznika.getIdWnioskuWierzyciela(), decyzja.getIdDluznika()));
                }
            }

            // wierzyciele stays empty when the decision has no period, which also leaves the
            // interest list built from it empty.
            List<Osoba> wierzyciele = new ArrayList<>();
            if (decyzja.getOkresSwiadczeniowy() != null) {
                Map<Osoba, List<PomocnikTytuluUpomnienia>> lista = new HashMap<>();
                List<Integer> idWierzycieliUp = decWsDluznikaUprawnionyDAO.znajdzWierzycieli(decyzja.getId());
                // Creditors come from the decision's entitled records when any exist, otherwise
                // from all creditors of the debtor. Every creditor is added to wierzyciele, but
                // only those with a non-empty position list get an entry in wyplatyRozbite.
                if (listaUprawnionychDecyzji.size() > 0) {
                    for (Integer idW : idWierzycieliUp) {
                        Osoba w = osobaDAO.znajdzPoId(idW);
                        wierzyciele.add(w);
                        // Positions span from the period start to the adoption date.
                        List<PomocnikTytuluUpomnienia> tmpLista = pozycjeTytuluUpomnienia.pobierzKwotyZadluzeniaDoTytuluUpomnienia(idW, dluznik.getId(), decyzja.getOkresSwiadczeniowy().getDataOd(), decyzja.getDataPodjecia(), decyzja.getOkresSwiadczeniowy(), decyzja.getData());
                        if (tmpLista != null && tmpLista.size() > 0) {
                            lista.put(w, tmpLista);
                        }

                    }
                } else {
                    for (Integer idWierzyciela : idWierzycieli) {
                        Osoba wierzyciel = osobaDAO.znajdzPoId(idWierzyciela);
                        wierzyciele.add(wierzyciel);
                        List<PomocnikTytuluUpomnienia> tmpLista = pozycjeTytuluUpomnienia.pobierzKwotyZadluzeniaDoTytuluUpomnienia(idWierzyciela, dluznik.getId(), decyzja.getOkresSwiadczeniowy().getDataOd(), decyzja.getDataPodjecia(), decyzja.getOkresSwiadczeniowy(), decyzja.getData());
                        if (tmpLista != null && tmpLista.size() > 0) {
                            lista.put(wierzyciel, tmpLista);
                        }

                    }
                }
                zmienne.put("wyplatyRozbite", lista);
            }
            zmienne.put("wierzyciele", wierzyciele);

            zmienne.put("historia_instytucji", osobaInstytucjaDAO.znajdzPoIdOsoby(decyzja.getIdDluznika()));
            zmienne.put("instytucje_dluznika", instytucjaDAO.mapaInstytucjiDlaOsoby(decyzja.getIdDluznika()));

            zmienne.put("zwrotyDluznikaDlaDecyzji", dluznikZwrotDAO.listaZwrotowWgDecyzji(decyzja.getId()));

            // Overall debt as of the adoption date; the death branch later reassigns the local
            // variable but not this map entry, which keeps the object computed here.
            DlugDluznika dlugDluznika = DlugDluznika.policzDlugDlaDluznika(
                    decyzja.getIdDluznika(),
                    null,
                    decyzja.getDataPodjecia(),
                    decyzja.getOkresSwiadczeniowy(), false);

            zmienne.put("dlugDluznika", dlugDluznika);

            // Runs after the decision data is in place, so organ variables can override earlier
            // keys of the same name.
            zmienne.putAll(zmienneWydrukuOrganWlasciwyDluznika.pobierzZmienne(decyzja.getIdDluznika(), decyzja.getData()));

            if (!RodzajDecyzjiWsDluznika.UZYTKOWNIKA.equals(decyzja.getRodzajDecyzji())
                    && !RodzajDecyzjiWsDluznika.UCHYLAJACA.equals(decyzja.getRodzajDecyzji())
                    && !RodzajDecyzjiWsDluznika.ODMOWNA.equals(decyzja.getRodzajDecyzji())
                    && !RodzajDecyzjiWsDluznika.UMARZAJACA.equals(decyzja.getRodzajDecyzji())) {
                // Entitled-person ids and creditor ids of this decision narrow every payout query
                // below; payout lookups stop at stanDluguNaDzien.
                List<Integer> listaIDUprawnionychDec = decWsDluznikaUprawnionyDAO.listaIDUprawnionychDecyzji(decyzja.getId());
                List<Integer> listaIDWierzycieliDec = decWsDluznikaUprawnionyDAO.znajdzWierzycieli(decyzja.getId());
                // Keyed by benefit id, one PozycjaListy each; the keys drive the per-benefit
                // payout lookups and the values the per-person earliest dates.
                Map<Integer, PozycjaListy> mapaSwiadczenWyplaconych = pozycjaListyDAO.mapaPozycjiWydrukDlaDluznika(dluznik.getId(), null, decyzja.getStanDluguNaDzien(), listaIDUprawnionychDec, decyzja.getOkresSwiadczeniowy(), listaIDWierzycieliDec);
                Map<Integer, List<HashMap<String, Object>>> wyplatySwiadczenia = new HashMap<>();
                for (Integer idSwiadczenia : mapaSwiadczenWyplaconych.keySet()) {
                    List<HashMap<String, Object>> wyplaty = pozycjaListyDAO.wyplatyWgIdSwiadczenia(decyzja.getIdDluznika(), idSwiadczenia, null, decyzja.getStanDluguNaDzien(), decyzja.getOkresSwiadczeniowy());
                    wyplatySwiadczenia.put(idSwiadczenia, wyplaty);
                }
                zmienne.put("wyplatyDlaSwiadczenia", wyplatySwiadczenia);

                Map<Integer, Decyzja> pierwszaDecyzjaWOkresie = new HashMap<>();
                // For each position, finds the entitled person's earliest payout and earliest
                // decision in the period. odsetkiLiczycOd is overwritten on each hit, so it ends
                // with the value from the last position in the map's iteration order.
                for (PozycjaListy tmpPoz : mapaSwiadczenWyplaconych.values()) {
                    Date dataPierwszejWyplaty = pozycjaListyDAO.pobierzNajwczesniejszaWyplateDlaSwiadczenia(tmpPoz.getIdUprawnionego(), decyzja.getOkresSwiadczeniowy() != null ? decyzja.getOkresSwiadczeniowy().getDataOd() : null, decyzja.getStanDluguNaDzien());
                    if (dataPierwszejWyplaty != null) {
                        // Interest starts the day after the first payout: a first payout on the
                        // 10th of a month gives the 11th.
                        tmpPoz.setNextDayDataOd(DateUtils.dodajDni(dataPierwszejWyplaty, 1));
                        zmienne.put("odsetkiLiczycOd", DateUtils.dodajDni(dataPierwszejWyplaty, 1));
                    }
                    Decyzja pierwszaDecyzjaWOkresieD = decyzjaPrzyznSwiadDAO.znajdzNajwszczesniejszaDecyzjeDlaUprawnionegoWOkresie(tmpPoz.getIdUprawnionego(), decyzja.getOkresSwiadczeniowy() != null ? decyzja.getOkresSwiadczeniowy().getDataOd() : null, decyzja.getStanDluguNaDzien());
                    pierwszaDecyzjaWOkresie.put(tmpPoz.getIdUprawnionego(), pierwszaDecyzjaWOkresieD);
                }

                zmienne.put("mapaSwiadczenWyplaconych", mapaSwiadczenWyplaconych);
                zmienne.put("pierwszaDecyzjaWOkresie", pierwszaDecyzjaWOkresie);
                // swiadczenia is put into the map while empty and filled afterwards; templates see
                // the entries because the map holds the same object.
                Map<Integer, Swiadczenie> swiadczenia = new HashMap<>();
                zmienne.put("swiadczenia", swiadczenia);

                Map<Integer, Swiadczenie> mapaSwiadczenDluznika = swiadczenieDAO.mapaSwiadczenDluznika(dluznik.getId());

                for (Swiadczenie tmp : mapaSwiadczenDluznika.values()) {
                    swiadczenia.put(tmp.getId(), tmp);
                }
                zmienne.put("mapaSwiadczenDluznika", mapaSwiadczenDluznika);
                // Without a period, the start is null and the end falls back to the adoption date;
                // with one, the period's own bounds are used.
                zmienne.put("listaSwiadczenWyplaconych", pozycjaListyDAO.listaPozycjiWyplatWgDluznikaWydruk(dluznik.getId(), decyzja.getOkresSwiadczeniowy() != null ? decyzja.getOkresSwiadczeniowy().getDataOd() : null, decyzja.getOkresSwiadczeniowy() != null ? decyzja.getOkresSwiadczeniowy().getDataDo() : decyzja.getDataPodjecia(), listaIDUprawnionychDec, listaIDWierzycieliDec));

                zmienne.put("listaWyplatPogrupowanych", pozycjaListyDAO.pozycjeListyDoDecyzjiWsDluznikaPogrupowanePoDacie(dluznik.getId(), decyzja.getOkresSwiadczeniowy() != null ? decyzja.getOkresSwiadczeniowy().getDataOd() : null, decyzja.getOkresSwiadczeniowy() != null ? decyzja.getOkresSwiadczeniowy().getDataDo() : decyzja.getDataPodjecia(), listaIDUprawnionychDec, listaIDWierzycieliDec));

                // Same range rule, except that without a period the end falls back to
                // stanDluguNaDzien instead of the adoption date.
                List<Decyzja> listaDecyzjiDlaWyplacSwiad = decyzjaPrzyznSwiadDAO.listaDecyzjiDotDluznikaZWyplatami(dluznik.getId(), decyzja.getOkresSwiadczeniowy() != null ? decyzja.getOkresSwiadczeniowy().getDataOd() : null, decyzja.getOkresSwiadczeniowy() != null ? decyzja.getOkresSwiadczeniowy().getDataDo() : decyzja.getStanDluguNaDzien(), listaIDUprawnionychDec, decyzja.getOkresSwiadczeniowy(), listaIDWierzycieliDec);

                zmienne.put("decyzjeDlaWyplaconychSwiadczen", listaDecyzjiDlaWyplacSwiad);
                // The same query with the period argument set to null gives the BO variant; it
                // differs from the list above only in that argument.
                List<Decyzja> listaDecyzjiDlaWyplacSwiadBO = decyzjaPrzyznSwiadDAO.listaDecyzjiDotDluznikaZWyplatami(dluznik.getId(), decyzja.getOkresSwiadczeniowy() != null ? decyzja.getOkresSwiadczeniowy().getDataOd() : null, decyzja.getOkresSwiadczeniowy() != null ? decyzja.getOkresSwiadczeniowy().getDataDo() : decyzja.getStanDluguNaDzien(), listaIDUprawnionychDec, null, listaIDWierzycieliDec);

                zmienne.put("decyzjeDlaWyplaconychSwiadczenBO", listaDecyzjiDlaWyplacSwiadBO);
                Map<Integer, Object> swiadczeniaNaDecyzjach = new HashMap<>();
                List<Decyzja> dodatkoweDecyzje = new ArrayList<>();
                // Bailiff: first the current one for the decision's creditors at the adoption
                // date; if none, the one on the first certificate of the earliest-listed decision
                // that has certificates.
                Komornik komornik = null;
                if (idWierzycieliNaDecyzji.size() > 0) {
                    komornik = komornikDAO.aktualnyKomornikDlaWierzycieli(idWierzycieliNaDecyzji, decyzja.getDataPodjecia(), decyzja.getIdDluznika());
                }
                List<String> sygnaturyKMP = new ArrayList<>();
                // kwotaWyp adds up the non-null amounts of the listed decisions only; revoking
                // decisions appended later are not counted.
                double kwotaWyp = 0.0;
                for (Decyzja tmpDecyzja : listaDecyzjiDlaWyplacSwiad) {
                    if (tmpDecyzja.getKwota() != null) {
                        kwotaWyp += tmpDecyzja.getKwota();
                    }
                    if (tmpDecyzja.getWniosek() != null) {
                        if (tmpDecyzja.getWniosek().getZaswiadczeniaBezskutecznosc() != null && tmpDecyzja.getWniosek().getZaswiadczeniaBezskutecznosc().size() > 0) {
                            // Only the first certificate of each application supplies the bailiff
                            // and KMP signature.
                            ZaswiadczenieBezskutecznosc zasTmp = tmpDecyzja.getWniosek().getZaswiadczeniaBezskutecznosc().get(0);
                            if (komornik == null) {
                                komornik = zasTmp.getKomornik();
                            }
                            if (!Strings.isNullOrEmpty(zasTmp.getSygnaturaKMP())) {
                                // binarySearch needs a sorted list and add appends at the end, so
                                // the list is re-sorted before each search. Example: B, A, B gives
                                // [B], then sort and add A to get [B, A], then sort to [A, B],
                                // find B, skip it.
                                Collections.sort(sygnaturyKMP);
                                if (Collections.binarySearch(sygnaturyKMP, zasTmp.getSygnaturaKMP()) < 0) {
                                    sygnaturyKMP.add(zasTmp.getSygnaturaKMP());
                                }
                            }
                        }
                    }
                    // decyzjaDluznik is set before each sub-template render so the render sees the
                    // decision being iterated; it is removed after the loop.
                    zmienne.put("decyzjaDluznik", tmpDecyzja);
                    // Only PRZYZNAJACA and ZMIENIAJACA decisions get a rendered description; for
                    // granting ones the linked revoking decisions are collected too. A null
                    // rodzajDecyzji throws a NullPointerException at this enum switch.
                    switch (tmpDecyzja.getRodzajDecyzji()) {
                        case PRZYZNAJACA:
                            swiadczeniaNaDecyzjach.put(tmpDecyzja.getId(), parseWydruk.parseFromFile("/wydrukDecyzji/swiadczeniaPrzyznaneDluznik.ftl", zmienne));
                            List<Decyzja> listaDecUch = decyzjaPrzyznSwiadDAO.znajdzUchylajaceDoDecyzji(tmpDecyzja.getId());
                            dodajDecyzjeDoListy(dodatkoweDecyzje, listaDecUch, swiadczeniaNaDecyzjach, zmienne);
                            break;
                        case ZMIENIAJACA:
                            swiadczeniaNaDecyzjach.put(tmpDecyzja.getId(), parseWydruk.parseFromFile("/wydrukDecyzji/swiadczeniaZmienioneDluznik.ftl", zmienne));
                            break;
                        default:
                            break;
                    }
                }
                zmienne.put("kwotaWyp", kwotaWyp);
                zmienne.put("sygnaturyKMP", sygnaturyKMP);
                // Extra decisions are appended only after the loop finishes; since this is the
                // same list stored under decyzjeDlaWyplaconychSwiadczen, they show up there too.
                listaDecyzjiDlaWyplacSwiad.addAll(dodatkoweDecyzje);
                zmienne.remove("decyzjaDluznik");
                zmienne.put("mapaOpisowSwiadczenDlaDecyzji", swiadczeniaNaDecyzjach);
                // Replaces any komornik put earlier from the application fallback, even with null.
                zmienne.put("komornik", komornik);
                if (komornik != null) {
                    // The printable address is read as two lines, indexes 0 and 1.
                    zmienne.put("komornik_adres_1", komornik.getAdresDoDruku()[0]);
                    zmienne.put("komornik_adres_2", komornik.getAdresDoDruku()[1]);
                }
                double kwotaZwrot = 0.0;
                double kwotaOdsetki = 0.0;
                // Missing amounts count as 0.0; e.g. a refund of 1200.0 and interest of 35.5 give
                // kwotaDoZwrotu from 1235.5, formatted by getProperPolishDouble.
                if (decyzja.getKwotaZwrotu() != null) {
                    kwotaZwrot = decyzja.getKwotaZwrotu();
                }
                if (decyzja.getKwotaOdsetek() != null) {
                    kwotaOdsetki = decyzja.getKwotaOdsetek();
                }
                zmienne.put("kwotaDoZwrotu", NumberUtils.getProperPolishDouble(kwotaZwrot + kwotaOdsetki));

                List<PomocnikTytuluUpomnienia> pozycje = pozycjaListyDAO.pozycjeListyDoTytuluUpomnienia(
                        decyzja.getIdDluznika(),
                        null,
                        decyzja.getOkresSwiadczeniowy() != null ? decyzja.getOkresSwiadczeniowy().getDataOd() : null,
                        decyzja.getOkresSwiadczeniowy() != null ? decyzja.getOkresSwiadczeniowy().getDataDo() : decyzja.getDataPodjecia());

                // The dates narrow and widen with each position's own dates; okres is put only
                // when at least one position was seen, formatted as month-year to month-year.
                Date minData = DateUtils.parse("2200-01-01");
                Date maxData = DateUtils.parse("1970-01-01");
                boolean wPetli = false;
                for (PomocnikTytuluUpomnienia tmp : pozycje) {
                    wPetli = true;
                    maxData = DateUtils.max(maxData, tmp.getOkresDo());
                    minData = DateUtils.min(minData, tmp.getOkresOd());
                }
                if (wPetli) {
                    String okres = DateUtils.format(minData, "MM-yyyy") + " - " + DateUtils.format(maxData, "MM-yyyy");
                    zmienne.put("okres", okres);
                }
                List<PomocnikTytuluUpomnienia> lista = new ArrayList<>();
                OkresSwiadczeniowy okresSwiadczeniowy = null;
                Date dataDo = null;
                // A decision with a period uses that period whatever isDzielicDlugOkresami says.
                // Without one, the period is taken from the decision date, moved back one year by
                // dodajLata when the date is on or after a fixed cutoff.
                if (ops.isDzielicDlugOkresami() && decyzja.getOkresSwiadczeniowy() == null) {
                    if (DateUtils.parse("2009-10-01").compareTo(decyzja.getData()) <= 0) {
                        okresSwiadczeniowy = OkresSwiadczeniowy.pobierzOkresSwiadczeniowyNaPodstawieDaty(DateUtils.dodajLata(decyzja.getData(), -1));
                    } else {
                        okresSwiadczeniowy = OkresSwiadczeniowy.pobierzOkresSwiadczeniowyNaPodstawieDaty(decyzja.getData());
                    }
                } else if (ops.isDzielicDlugOkresami() && decyzja.getOkresSwiadczeniowy() != null) {
                    okresSwiadczeniowy = decyzja.getOkresSwiadczeniowy();
                } else if (!ops.isDzielicDlugOkresami() && decyzja.getOkresSwiadczeniowy() == null) {
                    if (DateUtils.parse("2009-10-01").compareTo(decyzja.getData()) <= 0) {
                        okresSwiadczeniowy = OkresSwiadczeniowy.pobierzOkresSwiadczeniowyNaPodstawieDaty(DateUtils.dodajLata(decyzja.getData(), -1));
                    } else {
                        okresSwiadczeniowy = OkresSwiadczeniowy.pobierzOkresSwiadczeniowyNaPodstawieDaty(decyzja.getData());
                    }
                } else if (!ops.isDzielicDlugOkresami() && decyzja.getOkresSwiadczeniowy() != null) {
                    okresSwiadczeniowy = decyzja.getOkresSwiadczeniowy();
                }
                for (Osoba wierzyciel : wierzyciele) {
                    // dataDo is still null here, so the end date passed is the decision date.
                    List<PomocnikTytuluUpomnienia> tmp = pozycjeTytuluUpomnienia.pobierzKwotyZadluzeniaDoTytuluUpomnieniaNaWydruk(wierzyciel.getId(), decyzja.getIdDluznika(), null, dataDo != null ? dataDo : decyzja.getData(), okresSwiadczeniowy, decyzja.getData());
                    lista.addAll(tmp);
                }
                // Sorting by dataRealizacji makes the first position with interest the earliest
                // one, which matters for the adjustment below.
                Comparator<PomocnikTytuluUpomnienia> comp = (PomocnikTytuluUpomnienia tyt1, PomocnikTytuluUpomnienia tyt2) -> {
                    return tyt1.getDataRealizacji().compareTo(tyt2.getDataRealizacji());
                };

                Collections.sort(lista, comp);
                double sumaPozycji = 0.0;
                double sumaPozycji2 = 0.0;
                double odsetkiOdPozycji = 0.0;
                double sumaWyplatZPozycji = 0.0;
                // The first pass sums amounts, payouts and interest before any adjustment.
                for (PomocnikTytuluUpomnienia tmp : lista) {
                    sumaPozycji += tmp.getKwota();
                    sumaWyplatZPozycji += tmp.getKwotaWyplacona();
                    odsetkiOdPozycji += tmp.getOdsetkiUstawowe();
                }
                // dodatnia różnica odsetek trafia do pierwszej pozycji z odsetkami
                if (decyzja.getKwotaOdsetek() != null) {
                    if (odsetkiOdPozycji != decyzja.getKwotaOdsetek()) {
                        double roznicaWOdsetkach = decyzja.getKwotaOdsetek() - odsetkiOdPozycji;
                        // Only a positive gap is moved, and a negative gap is left as is. Example:
                        // decision interest 50.0 and positions with 0.0, 12.0 and 30.0 give a gap
                        // of 8.0, so the 12.0 position is set to 20.0; with no position above zero
                        // nothing changes.
                        if (roznicaWOdsetkach > 0) {
                            addOdsetkedecyzji:
                            {
                                for (PomocnikTytuluUpomnienia tmp : lista) {
                                    double odsetkiZPozycji = tmp.getOdsetkiUstawowe();
                                    if (odsetkiZPozycji > 0) {
                                        tmp.setUstawionaKwotaOdsetek(odsetkiZPozycji + roznicaWOdsetkach);
                                        // The labelled break leaves the loop and the block after
                                        // the first adjusted position, so the gap is added only
                                        // once.
                                        break addOdsetkedecyzji;
                                    }
                                }
                            }
                        }
                    }
                }
                // The second pass re-reads each position's interest after the adjustment; razem2
                // adds amount plus interest per position, while razem from the first pass is
                // amounts only.
                odsetkiOdPozycji = 0.0;
                for (PomocnikTytuluUpomnienia tmp : lista) {
                    odsetkiOdPozycji += tmp.getOdsetkiUstawowe();
                    sumaPozycji2 += tmp.getKwota();
                    sumaPozycji2 += tmp.getOdsetkiUstawowe();
                }
                if (decyzja.getKwotaOdsetek() != null && odsetkiOdPozycji != decyzja.getKwotaOdsetek()) {
                    // The warning text gets the remaining difference appended.
                    zmienne.put("uwagaOdsetki", "Uwaga odsetki od pozycji różnią się od odsetek na decyzji" + (decyzja.getKwotaOdsetek() - odsetkiOdPozycji));
                }
                // razem, razem2 and odsetkiOdPozycji are rounded with NumberUtils.round, but
                // sumaWyplatPozycji is put unrounded.
                zmienne.put("razem", NumberUtils.round(sumaPozycji));
                zmienne.put("razem2", NumberUtils.round(sumaPozycji2));
                zmienne.put("odsetkiOdPozycji", NumberUtils.round(odsetkiOdPozycji));
                zmienne.put("sumaWyplatPozycji", sumaWyplatZPozycji);
                zmienne.put("lista", lista);
            } else {
                // For the four excluded kinds only the death reason adds data: debt is recomputed
                // at the debtor's death date with no period and each part is formatted; other
                // reasons add nothing.
                if (decyzja.getPowodWydania() != null) {
                    switch (decyzja.getPowodWydania()) {
                        case ZGON_DLUZNIKA:
                            dlugDluznika = DlugDluznika.policzDlugDlaDluznika(
                                    decyzja.getIdDluznika(),
                                    null,
                                    dluznik.getDataZgonu(),
                                    null, false);
                            zmienne.put("dlugFaNaDzienZgonu", NumberUtils.getProperPolishDouble(dlugDluznika.getDlugFA()));
                            zmienne.put("dlugResztaNaDzienZgonu", NumberUtils.getProperPolishDouble(dlugDluznika.getDlugReszta()));
                            zmienne.put("dlugOdsetkiNaDzienZgonu", NumberUtils.getProperPolishDouble(dlugDluznika.getKwotaOdsetek()));
                            zmienne.put("dlugKwotaZaliczkaNaDzienZgonu", NumberUtils.getProperPolishDouble(dlugDluznika.getKwotaZaliczek()));
                            zmienne.put("dlugLikwidatorNaDzienZgonu", NumberUtils.getProperPolishDouble(dlugDluznika.getKwotaPrzed2004()));
                            zmienne.put("dlugNalezWierzcielaNaDzienZgonu", NumberUtils.getProperPolishDouble(dlugDluznika.getKwotaNaleznosciWierzyciela()));
                            zmienne.put("dlugKwotaBudzetNaDzienZgonu", NumberUtils.getProperPolishDouble(dlugDluznika.getKwotaBudzet()));
                            zmienne.put("dlugKwotaGmDluzNaDzienZgonu", NumberUtils.getProperPolishDouble(dlugDluznika.getKwotaGminaDluz()));
                            zmienne.put("dlugKwotaGmObcaNaDzienZgonu", NumberUtils.getProperPolishDouble(dlugDluznika.getKwotaGminaDluzObca()));
                            break;
                        default:
                            break;
                    }
                }
            }
            // Returns the same map it was given.
            return zmienne;
        } catch (Throwable ex) {
            throw ex;
        }

    }

    /**
     * Appends decisions not yet in the target list, matching ids by int value so equal Integer ids
     * count even as different objects. Duplicates within listaDecyzji are skipped too, since each
     * added item is checked by later ones. Only UCHYLAJACA and WYGASZAJACA decisions get a
     * rendered description; a null listaDecyzji does nothing.
     */
    private void dodajDecyzjeDoListy(List<Decyzja> listaDoKtorejDodac, List<Decyzja> listaDecyzji, Map<Integer, Object> swiadczeniaNaDecyzjach, Map<String, Object> map) {
        if (listaDecyzji != null) {
            for (Decyzja tmpDecyzja : listaDecyzji) {
                boolean czyDecyzjaNaLiscie = false;
                for (Decyzja tmpDec : listaDoKtorejDodac) {
                    if (tmpDec.getId().intValue() == tmpDecyzja.getId().intValue()) {
                        czyDecyzjaNaLiscie = true;
                        break;
                    }
                }
                if (!czyDecyzjaNaLiscie) {
                    if (RodzajDecyzji.UCHYLAJACA.equals(tmpDecyzja.getRodzajDecyzji()) || RodzajDecyzji.WYGASZAJACA.equals(tmpDecyzja.getRodzajDecyzji())) {
                        // Reuses the caller's decyzjaDluznik key for this render; the caller
                        // removes it after its loop.
                        map.put("decyzjaDluznik", tmpDecyzja);
                        swiadczeniaNaDecyzjach.put(tmpDecyzja.getId(), parseWydruk.parseFromFile("/wydrukDecyzji/swiadczeniaUchyloneDluznik.ftl", map));
                    }
                    listaDoKtorejDodac.add(tmpDecyzja);
                }
            }
        }
    }

}
