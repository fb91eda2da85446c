/*
 * Builds the variable map that a print template receives for one Korespondencja, loaded by its id.
 * `ustaw` first adds keys tied to the person's current family role (debtor head or creditor), then
 * general letter keys. It then adds keys taken from the linked application, decision, repayment
 * and application concerning the debtor; each of these steps is skipped when its id on the record
 * is null. Every step writes into the caller's map in this fixed order, so a later step replaces
 * any key an earlier one set. For example, "uprawnione", "wniosek" and "komornik" end up holding
 * the decision step's values when a decision is linked.
 */
package pl.ixranix.alimenty.wydruki;

import com.google.common.base.Preconditions;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import lombok.extern.log4j.Log4j2;

import pl.ixranix.alimenty.dao.DecyzjaDAO;
import pl.ixranix.alimenty.dao.KomornikDAO;
import pl.ixranix.alimenty.dao.KorespondencjaDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.OsobaInstytucjaDAO;
import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.generic.integracja.cdi.DaneUzytkownikaProducer;
import pl.ixranix.alimenty.mapper.DluznikZwrotMapper;
import pl.ixranix.alimenty.mapper.ZaswiadczenieBezskutecznoscMapper;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.DluznikZwrot;
import pl.ixranix.alimenty.model.Instytucja;
import pl.ixranix.alimenty.model.Komornik;
import pl.ixranix.alimenty.model.Korespondencja;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.OsobaInstytucja;
import pl.ixranix.alimenty.model.Swiadczenie;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.WniosekWsDluznika;
import pl.ixranix.alimenty.model.ZaswiadczenieBezskutecznosc;
import pl.ixranix.alimenty.model.ZaswiadczenieOsoba;
import pl.ixranix.alimenty.model.enums.InstytucjaNieustalona;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.model.enums.TypOsoby;
import pl.ixranix.alimenty.model.enums.TypZwrotuDluznika;
import pl.ixranix.alimenty.utils.DlugDluznika;
import pl.ixranix.alimenty.utils.time.UtilDate;
import pl.ixranix.alimenty.wierzyciel.service.PelnomocnikService;

/**
 * Print handler for correspondence, built on WydrukObiektu, that supplies the template id and the
 * template variables, both keyed by correspondence id. Its collaborators arrive by field
 * injection, so it only works on a container-managed instance.
 */
@Log4j2
class WydrukKorespondencji extends WydrukObiektu {

    @Inject
    private PelnomocnikService pelnomocnikService;
    @Inject
    private OsobaDAO osobaDAO;
    @Inject
    private WniosekDAO wniosekDAO;
    /**
     * User data injected under the DaneOPS qualifier. It is the fallback source of organ name,
     * address and account whenever no institution can be resolved, and its isDzielicDlugOkresami
     * flag picks how the decision step computes debt.
     */
    @Inject
    @DaneUzytkownikaProducer.DaneOPS
    private DaneUzytkownika ops;
    /**
     * Typed as DluznikZwrotMapper despite the field name; used to list a debtor's repayments and
     * to look nothing else up.
     */
    @Inject
    private DluznikZwrotMapper dluznikZwrotDAO;
    @Inject
    private ZaswiadczenieBezskutecznoscMapper zaswiadczenieBezskutecznoscDAO;
    @Inject
    private OsobaInstytucjaDAO osobaInstytucjaDAO;
    @Inject
    private DecyzjaDAO decyzjaDAO;
    @Inject
    private KomornikDAO komornikDAO;
    @Inject
    private KorespondencjaDAO korespondencjaDAO;
    /**
     * Produces organ-related variables for a debtor as of a date; merged before this class writes
     * its own organ keys, so those keys win on any overlap.
     */
    @Inject
    private ZmienneWydrukuOrganWlasciwyDluznika zmienneWydrukuOrganWlasciwyDluznika;
    /**
     * Produces organ-related variables for a creditor as of a date, used through
     * ustawDlaWierzycielaDaneOsoboweAdresIOrganWlasciwy.
     */
    @Inject
    private ZmienneWydrukuOrganWlasciwyWierzyciela zmienneWydrukuOrganWlasciwyWierzyciela;

    /**
     * The template is chosen per correspondence record, not per print type, by reading the
     * template id stored on that record.
     */
    @Override
    int pobierzIdSzablonuWydruku(int idKorespondencji) {
        return korespondencjaDAO.znajdzPoId(idKorespondencji).getIdSzablonu();
    }

    @Override
    Map<String, Object> ustaw(int idKorespondencji, Map<String, Object> zmienne) {
        Korespondencja korespondencja = korespondencjaDAO.znajdzPoId(idKorespondencji);
        Osoba osoba = korespondencja.getOsoba();
        if (TypOsoby.DLUZNIK_GLOWA.equals(osoba.getAktualnaOsobaRodzina().getTypOsoby())) {
            ustawZmienneDlaDluznika(korespondencja, zmienne, osoba);
        }
        if (TypOsoby.WIERZYCIEL.equals(osoba.getAktualnaOsobaRodzina().getTypOsoby())) {
            ustawZmienneDlaWierzyciela(zmienne, osoba);
        }
        // Always added, regardless of role or links, so every template can rely on
        // "osoba_korespondencji", "pismo" and "aktualnaData".
        ustawZmienneWydrukuKorespondencji(korespondencja, zmienne, osoba);
        ustawZmienneWydrukuNaPodstawieWniosku(korespondencja, zmienne);
        ustawZmienneNaPodstawieDecyzjiWierzyciela(korespondencja, zmienne);
        ustawZmienneNaPodstawieZwrotu(korespondencja, zmienne);
        ustawZmienneWydrukuWnioskuWsDluznika(korespondencja, zmienne);
        return zmienne;
    }

    /**
     * When the letter concerns an application about a debtor, the application object is exposed.
     * If that application names a creditor, the creditor's data and organ variables are merged for
     * the sending date; the helper rejects a null sending date with a NullPointerException.
     */
    private void ustawZmienneWydrukuWnioskuWsDluznika(Korespondencja korespondencja, Map<String, Object> zmienneWydruku) {
        if (null == korespondencja.getIdWnioskuWsDluznika()) {
            return;
        }
        WniosekWsDluznika wniosekWsDluznika = korespondencja.getWniosekWsDluznika();
        zmienneWydruku.put("wniosekWsDluznika", wniosekWsDluznika);

        if (null != wniosekWsDluznika.getIdWierzyciela()) {
            zmienneWydruku.putAll(ustawDlaWierzycielaDaneOsoboweAdresIOrganWlasciwy(korespondencja.getDataNadania(), wniosekWsDluznika.getIdWierzyciela()));
        }
    }

    private void ustawZmienneWydrukuKorespondencji(Korespondencja korespondencja, Map<String, Object> map, Osoba osoba) {
        map.put("osoba_korespondencji", osoba);
        map.put("pismo", korespondencja);
        // Print time, not the sending date; templates needing the sending date read it from
        // "pismo".
        map.put("aktualnaData", new Date());
    }

    /**
     * Creditor layout: the person's own two printable address lines, plus organ data from the
     * person's institution. When the person has none, the ops data is used instead. Both address
     * arrays are read at indexes 0 and 1, so they must have at least two entries.
     */
    private void ustawZmienneDlaWierzyciela(Map<String, Object> map, Osoba osoba) {
        Instytucja oww = osoba.getInstytucja();
        map.put("osoba_korespondencji_adres_1", osoba.getAdresDoDruku()[0]);
        map.put("osoba_korespondencji_adres_2", osoba.getAdresDoDruku()[1]);
        if (oww != null) {
            map.put("organ_wlasciwy", oww.getNazwa());
            map.put("organ_wlasciwy_adres_1", oww.getAdresDoDruku()[0]);
            map.put("organ_wlasciwy_adres_2", oww.getAdresDoDruku()[1]);
            map.put("organ_wlasciwy_nr_konta", oww.getNrKonta());
        } else {
            map.put("organ_wlasciwy", ops.getNazwa());
            map.put("organ_wlasciwy_adres_1", ops.getAdresDoDruku()[0]);
            map.put("organ_wlasciwy_adres_2", ops.getAdresDoDruku()[1]);
            map.put("organ_wlasciwy_nr_konta", ops.getNrKonta());
        }
    }

    /**
     * Debtor layout. Helper organ variables, repayments, proxy, resolved organ, debtor address and
     * current bailiff are all evaluated for the correspondence's sending date.
     */
    private void ustawZmienneDlaDluznika(Korespondencja korespondencja, Map<String, Object> map, Osoba osoba) {
        map.putAll(zmienneWydrukuOrganWlasciwyDluznika.pobierzZmienne(osoba.getId(), UtilDate.from(korespondencja.getDataNadania())));
        // Only repayments of type WPLATA dated up to the sending date are listed; the other filter
        // arguments are passed as null.
        List<DluznikZwrot> zwroty = dluznikZwrotDAO.znajdzZwrotyDluznika(osoba.getId(), null, null, UtilDate.from(korespondencja.getDataNadania()), new TypZwrotuDluznika[]{TypZwrotuDluznika.WPLATA}, null);
        map.put("wszystkieZwroty", zwroty);
        if (korespondencja.getDataNadania() != null) {
            // A proxy is looked up only when a sending date exists; otherwise the "pelnomocnik"
            // key is not set at all.
            map.put("pelnomocnik", pelnomocnikService.znajdzPelnomocnikaDluznikaNaDzien(osoba.getId(), korespondencja.getDataNadania()));
        }

        // Organ resolution from the person-institution link valid on the sending date. With an
        // institution id and no undetermined code, the institution's data is used. With only a
        // code, the code's text is used with blank address and account. Any other combination
        // (both or neither set) falls back to the ops data. When no link exists, the organ keys
        // stay as the helper left them.
        OsobaInstytucja ow = osobaInstytucjaDAO.znajdzPoIdOsobyIDacie(osoba.getId(), UtilDate.from(korespondencja.getDataNadania()));
        if (ow != null) {
            if (ow.getIdInstytucji() != null && ow.getNieustalona() == null) {
                map.put("organ_wlasciwy", ow.getInstytucja().getNazwa());
                map.put("organ_wlasciwy_adres_1", ow.getInstytucja().getAdresDoDruku()[0]);
                map.put("organ_wlasciwy_adres_2", ow.getInstytucja().getAdresDoDruku()[1]);
                map.put("organ_wlasciwy_nr_konta", ow.getInstytucja().getNrKonta());
            } else {
                if (ow.getIdInstytucji() == null && ow.getNieustalona() != null) {
                    InstytucjaNieustalona kod = ow.getNieustalona();
                    if (kod.equals(InstytucjaNieustalona.ADRES_NIEZNANY)) {
                        map.put("organ_wlasciwy", InstytucjaNieustalona.ADRES_NIEZNANY.toString());
                    }
                    if (kod.equals(InstytucjaNieustalona.POBYT_ZAGRANICA)) {
                        map.put("organ_wlasciwy", InstytucjaNieustalona.POBYT_ZAGRANICA.toString());
                    }
                    map.put("organ_wlasciwy_adres_1", "");
                    map.put("organ_wlasciwy_adres_2", "");
                    map.put("organ_wlasciwy_nr_konta", "");
                } else {
                    map.put("organ_wlasciwy", ops.getNazwa());
                    map.put("organ_wlasciwy_adres_1", ops.getAdresDoDruku()[0]);
                    map.put("organ_wlasciwy_adres_2", ops.getAdresDoDruku()[1]);
                    map.put("organ_wlasciwy_nr_konta", ops.getNrKonta());
                }
            }
        }
        // The address array may be null here, in which case both debtor address keys are set to
        // null rather than skipped.
        map.put("osoba_korespondencji_adres_1", osoba.getAdresDluznikaDoDruku() != null ? osoba.getAdresDluznikaDoDruku()[0] : null);
        map.put("osoba_korespondencji_adres_2", osoba.getAdresDluznikaDoDruku() != null ? osoba.getAdresDluznikaDoDruku()[1] : null);

        // The bailiff current on the sending date fills the "komornik_domyslny" keys; its
        // "komornik" entry is replaced by the certificate's bailiff in the decision step when one
        // is found there.
        Komornik aktualnyKomornik = komornikDAO.aktualnyKomornik(osoba.getId(), UtilDate.from(korespondencja.getDataNadania()));
        if (aktualnyKomornik != null) {
            map.put("komornik", aktualnyKomornik);
            map.put("komornik_domyslny", aktualnyKomornik.getImieNazwisko());
            map.put("komornik_domyslny_adres_1", aktualnyKomornik.getAdresDoDruku()[0]);
            map.put("komornik_domyslny_adres_2", aktualnyKomornik.getAdresDoDruku()[1]);
            map.put("komornik_domyslny_nr_konta", aktualnyKomornik.getNrKonta());
        }
    }


    /**
     * Application step: exposes the certificate of ineffectiveness for this person and
     * application, the entitled persons and the application. The decision step later overwrites
     * "uprawnione" and "wniosek" if the letter also links a decision.
     */
    private void ustawZmienneWydrukuNaPodstawieWniosku(Korespondencja korespondencja, Map<String, Object> map) {
        if (korespondencja.getIdWniosku() == null) {
            return;
        }
        ZaswiadczenieBezskutecznosc zaswiadczenie = zaswiadczenieBezskutecznoscDAO.znajdzDlaDluznikaIWniosku(korespondencja.getIdOsoby(), korespondencja.getIdWniosku());
        map.put("zaswiadczenie", zaswiadczenie);
        map.put("uprawnione", wniosekDAO.znajdzOsobyUprawnioneDlaWniosku(korespondencja.getIdWniosku()));
        map.put("wniosek", korespondencja.getWniosek());
    }

    /**
     * Decision step. The three debt objects start empty and stay empty when there is no sending
     * date or the decision lists no debtor from a certificate. Only the first listed debtor is
     * used for the debt.
     */
    private void ustawZmienneNaPodstawieDecyzjiWierzyciela(Korespondencja korespondencja, Map<String, Object> map) {
        if (korespondencja.getIdDecyzji() == null) {
            return;
        }

        Decyzja decyzja = korespondencja.getDecyzja();
        DlugDluznika dlug = new DlugDluznika();
        DlugDluznika dlugZaOkres = new DlugDluznika();
        DlugDluznika dlugCaly = new DlugDluznika();
        map.put("uprawnione", osobaDAO.listaOsobUprawnionychDlaDecyzji(decyzja.getId()));
        if (korespondencja.getDataNadania() != null) {
            Osoba dluznikZZaswiadczenia = null;
            if (decyzja.getDluznicyZZaswiadczenia() != null && !decyzja.getDluznicyZZaswiadczenia().isEmpty()) {
                dluznikZZaswiadczenia = decyzja.getDluznicyZZaswiadczenia().get(0);
            }
            if (dluznikZZaswiadczenia != null) {
                OkresSwiadczeniowy okresSwiadczeniowy = null;
                // Total debt of the debtor as of the sending date, not limited to this creditor or
                // to any period.
                dlugCaly = DlugDluznika.policzDlugDlaDluznika(dluznikZZaswiadczenia.getId(), null, UtilDate.from(korespondencja.getDataNadania()), null, false);
                // Period-split mode. The period comes from the application's benefit period when
                // present, else from the decision date. "dlugZaOkres" covers that period alone,
                // while "dlug" sums that period's earlier periods that are valid for the sending
                // date.
                if (ops.isDzielicDlugOkresami()) {
                    if (decyzja.getWniosek() != null && decyzja.getWniosek().getOkresZasilkowy() != null) {
                        okresSwiadczeniowy = OkresSwiadczeniowy.pobierzOkresSwiadczeniowyZWniosku(decyzja.getWniosek().getOkresZasilkowy());
                    } else {
                        okresSwiadczeniowy = OkresSwiadczeniowy.pobierzOkresSwiadczeniowyNaPodstawieDaty(decyzja.getDataPodjecia());
                    }
                    // A failed calculation is only logged at warn level; the variable keeps its
                    // empty DlugDluznika, so the print still proceeds.
                    try {
                        dlugZaOkres = DlugDluznika.policzDlugDlaDluznikaIWierzyciela(dluznikZZaswiadczenia.getId(), decyzja.getIdWierzyciela(), null, UtilDate.from(korespondencja.getDataNadania()),
                                okresSwiadczeniowy, false);
                    } catch (Exception e) {
                        log.warn(e.getMessage());
                    }
                    List<OkresSwiadczeniowy> okresySwiadczeniowe = okresSwiadczeniowy.pobierzWczesniejsze();
                    // The list must be mutable for removeIf; periods not valid relative to the
                    // sending date are dropped before summing.
                    okresySwiadczeniowe.removeIf(tmpOkres -> !OkresSwiadczeniowy.czyDataPoprawnaWzgledemOkresu(tmpOkres, UtilDate.from(korespondencja.getDataNadania())));
                    List<DlugDluznika> doSumy = new ArrayList<>();
                    for (int i = 0; i < okresySwiadczeniowe.size(); i++) {
                        OkresSwiadczeniowy tmp = okresySwiadczeniowe.get(i);
                        DlugDluznika tmpDlug = new DlugDluznika();
                        try {
                            tmpDlug = DlugDluznika.policzDlugDlaDluznikaIWierzyciela(dluznikZZaswiadczenia.getId(), decyzja.getIdWierzyciela(), null, UtilDate.from(korespondencja.getDataNadania()), tmp, false);
                        } catch (Exception e) {
                            log.warn(e.getMessage());
                        }
                        // Every period except the last one in the list has its advances, pre-2004
                        // and creditor-receivable amounts zeroed before summing, so those three
                        // come only from the last period while other amounts add up across all.
                        // For a list of three periods, indexes 0 and 1 are zeroed and index 2
                        // keeps its values.
                        if ((i + 1) < okresySwiadczeniowe.size()) {
                            tmpDlug.setKwotaZaliczek(0.0);
                            tmpDlug.setKwotaPrzed2004(0.0);
                            tmpDlug.setKwotaNaleznosciWierzyciela(0.0);
                        }
                        doSumy.add(tmpDlug);
                    }
                    dlug = DlugDluznika.sumuj(doSumy);
                } else {
                    try {
                        dlug = DlugDluznika.policzDlugDlaDluznikaIWierzyciela(dluznikZZaswiadczenia.getId(), decyzja.getIdWierzyciela(), null, UtilDate.from(korespondencja.getDataNadania()), okresSwiadczeniowy, false);
                    } catch (Exception e) {
                        log.warn(e.getMessage());
                    }
                    try {
                        dlugZaOkres = DlugDluznika.policzDlugDlaDluznikaIWierzyciela(dluznikZZaswiadczenia.getId(), decyzja.getIdWierzyciela(), null, UtilDate.from(korespondencja.getDataNadania()), okresSwiadczeniowy, false);
                    } catch (Exception e) {
                        log.warn(e.getMessage());
                    }
                }
            }
        }

        map.put("dlug", dlug);
        map.put("dlugZaOkres", dlugZaOkres);
        map.put("dlugCaly", dlugCaly);
        Wniosek aktualnyWniosek = null;
        // The current version of the application is fetched only when both the decision's
        // application id and a sending date exist; otherwise "wniosek" is put as null.
        if (decyzja.getIdWniosku() != null && korespondencja.getDataNadania() != null) {
            aktualnyWniosek = wniosekDAO.znajdzAktualnyWniosekNaDzien(decyzja.getIdWniosku(), korespondencja.getDataNadania());
        }
        //Wczytuje pierwotna decyzje z lancucha decyzji zmienianych
        Decyzja decyzjaPrzyz = decyzja;
        // Each step is a DAO lookup by the predecessor id, and the loop ends only at a decision
        // whose predecessor id is null.
        while (decyzjaPrzyz.getIdDecyzjiZmienianej() != null) {
            decyzjaPrzyz = decyzjaDAO.znajdzPoId(decyzjaPrzyz.getIdDecyzjiZmienianej());
        }
        // The number shown as the changed decision comes from the first decision in the chain,
        // while "decyzja" keeps the one linked to this letter.
        map.put("nr_decyzji_zmienionej", decyzjaPrzyz.getNrDecyzji());
        map.put("decyzja", decyzja);
        map.put("wniosek", aktualnyWniosek);
        // The helper requires a non-null sending date and creditor id and throws a
        // NullPointerException otherwise, so a decision letter without a sending date fails at
        // this point.
        map.putAll(ustawDlaWierzycielaDaneOsoboweAdresIOrganWlasciwy(korespondencja.getDataNadania(), decyzja.getIdWierzyciela()));

        // The debtor shown on the letter is taken from the original decision, unlike the debt
        // calculation above, which uses the current one. When the debtor has no printable address,
        // the text "adres nieznany" and an empty second line are used.
        if (decyzjaPrzyz.getDluznicyZZaswiadczenia() != null && !decyzjaPrzyz.getDluznicyZZaswiadczenia().isEmpty()) {
            Osoba dluznik = decyzjaPrzyz.getDluznicyZZaswiadczenia().get(0);
            map.put("dluznik", dluznik);
            if (dluznik.getAdresDluznikaDoDruku() != null) {
                map.put("dluznik_adres_1", dluznik.getAdresDluznikaDoDruku()[0]);
                map.put("dluznik_adres_2", dluznik.getAdresDluznikaDoDruku()[1]);
            } else {
                map.put("dluznik_adres_1", "adres nieznany");
                map.put("dluznik_adres_2", "");
            }
            map.putAll(zmienneWydrukuOrganWlasciwyDluznika.pobierzZmienne(dluznik.getId(), UtilDate.from(korespondencja.getDataNadania())));
        }

        // Certificate amounts, case signature and bailiff come from the first certificate of the
        // current application. These keys are absent when there is no current application or it
        // has no certificates.
        if (aktualnyWniosek != null && aktualnyWniosek.getZaswiadczeniaBezskutecznosc() != null && !aktualnyWniosek.getZaswiadczeniaBezskutecznosc().isEmpty()) {
            ZaswiadczenieBezskutecznosc zaswiadczenie = aktualnyWniosek.getZaswiadczeniaBezskutecznosc().get(0);
            map.put("data_wplyniecia", zaswiadczenie.getDataWplyniecia());
            map.put("kwota_z_funduszu", zaswiadczenie.getKwotaFundusz());
            map.put("kwota_z_zaliczek", zaswiadczenie.getKwotaZaliczek());
            map.put("kwota_naleznosci", zaswiadczenie.getKwotaNaleznosciWierzyciela());
            map.put("kwota_przed_1maja2004", zaswiadczenie.getKwotaPrzed2004());
            map.put("sygnatura_kmp", zaswiadczenie.getSygnaturaKMP());
            map.put("komornik", zaswiadczenie.getKomornik());
            if (zaswiadczenie.getKomornik() != null && zaswiadczenie.getKomornik().getAdresDoDruku() != null) {
                map.put("komornik_adres_1", zaswiadczenie.getKomornik().getAdresDoDruku()[0]);
                map.put("komornik_adres_2", zaswiadczenie.getKomornik().getAdresDoDruku()[1]);
            } else {
                map.put("komornik_adres_1", "");
                map.put("komornik_adres_2", "");
            }

            // dane uprawnionych zestawione ze swiadczen decyzji i osob z zaswiadczenia, kluczem jest id uprawnionego
            Map<String, Map<String, Object>> zewnetrzna = new HashMap<>();
            Map<String, Object> wewnetrzna;
            // Each benefit of the decision is paired with every certificate person having the same
            // entitled id, compared with equals on the boxed ids. A person matched twice appears
            // twice in "uprawnieni" and is counted twice in the sum, but keeps only the last entry
            // in the map. For benefits of 500.0 and 300.0, "alimentyLacznie" is 800.0; null
            // amounts are left out of the sum.
            Double sumaKwot = 0.0;
            List<String> sygnatury = new ArrayList<>();
            List<Osoba> uprawnieni = new ArrayList<>();
            for (Swiadczenie swTmp : decyzja.getSwiadczenia()) {
                for (ZaswiadczenieOsoba zoTmp : zaswiadczenie.getOsobyZaswiadczenie()) {
                    if (swTmp.getIdUprawnionego().equals(zoTmp.getIdOsoby())) {
                        wewnetrzna = new HashMap<>();
                        wewnetrzna.put("uprawniony", swTmp.getUprawniony());
                        uprawnieni.add(swTmp.getUprawniony());
                        wewnetrzna.put("kwota", swTmp.getKwota());
                        if (swTmp.getKwota() != null) {
                            sumaKwot += swTmp.getKwota();
                        }
                        wewnetrzna.put("przyznanaOd", swTmp.getDataPoczatku());
                        wewnetrzna.put("przyznanaDo", swTmp.getDataKonca());
                        wewnetrzna.put("dataWyroku", zoTmp.getDataWyroku());
                        wewnetrzna.put("sygnaturaSprawy", zoTmp.getSygnaturaSprawy());
                        // The list is re-sorted after each insertion so that binarySearch stays
                        // valid; null and already present signatures are skipped. For example,
                        // adding "B" and then "A" yields ["A", "B"].
                        if (null != zoTmp.getSygnaturaSprawy() && (Collections.binarySearch(sygnatury, zoTmp.getSygnaturaSprawy()) < 0)) {
                            sygnatury.add(zoTmp.getSygnaturaSprawy());
                            Collections.sort(sygnatury);
                        }
                        zewnetrzna.put(String.valueOf(swTmp.getIdUprawnionego()), wewnetrzna);
                    }
                }
                // Put on each outer iteration with the same objects. When the decision has no
                // benefits these three keys are never set, while "sygnatury" is always set,
                // possibly to an empty list.
                map.put("infoUprawniony", zewnetrzna);
                map.put("alimentyLacznie", sumaKwot);
                map.put("uprawnieni", uprawnieni);
            }
            map.put("sygnatury", sygnatury);
        }
    }

    /**
     * Both arguments are checked before any lookup. Returns a new map with the creditor, the
     * creditor's two printable address lines and the creditor's organ variables for the date;
     * callers merge it into theirs.
     */
    private Map<String, Object> ustawDlaWierzycielaDaneOsoboweAdresIOrganWlasciwy(LocalDate naDzien, Integer idWierzyciela) {
        Preconditions.checkNotNull(idWierzyciela);
        Preconditions.checkNotNull(naDzien);
        Osoba wierzyciel = osobaDAO.znajdzPoId(idWierzyciela);
        Map<String, Object> map = new HashMap<>();
        map.put("wierzyciel", wierzyciel);
        map.put("wierzyciel_adres_1", wierzyciel.getAdresDoDruku()[0]);
        map.put("wierzyciel_adres_2", wierzyciel.getAdresDoDruku()[1]);
        map.putAll(zmienneWydrukuOrganWlasciwyWierzyciela.pobierzZmienne(naDzien, idWierzyciela));
        return map;
    }

    /**
     * Repayment step: each field is added only when non-null, so templates see absent keys rather
     * than nulls. The repayment's debtor object is dereferenced unconditionally and must be
     * present.
     */
    private void ustawZmienneNaPodstawieZwrotu(Korespondencja korespondencja, Map<String, Object> map) {
        if (korespondencja.getIdZwrotu() == null) {
            return;
        }
        DluznikZwrot zwrot = korespondencja.getZwrot();
        if (zwrot.getDataWplaty() != null) {
            map.put("zwrot_dataWplaty", zwrot.getDataWplaty());
        }
        if (zwrot.getKwota() != null) {
            map.put("zwrot_kwota", zwrot.getKwota());
        }
        if (zwrot.getKwotaBudzet() != null) {
            map.put("zwrot_kwotaBudzet", zwrot.getKwotaBudzet());
        }
        if (zwrot.getKwotaGminaWierzyciel() != null) {
            map.put("zwrot_kwotaGminyWierzyciela", zwrot.getKwotaGminaWierzyciel());
        }
        if (zwrot.getKwotaGminaDluznik() != null) {
            map.put("zwrot_kwotaGminyDluznika", zwrot.getKwotaGminaDluznik());
        }
        if (zwrot.getKwotaOdsetekSplaconaTymZwrotem() != null) {
            map.put("zwrot_odsetki", zwrot.getKwotaOdsetekSplaconaTymZwrotem());
        }
        if (zwrot.getTypZwrotu() != null) {
            map.put("zwrot_typZwrotu", zwrot.getTypZwrotu());
        }
        if (zwrot.getIdDluznika() != null) {
            Osoba dluznik = osobaDAO.znajdzPoId(zwrot.getIdDluznika());
            map.put("zwrot_dluznik", dluznik);
        }
        if (zwrot.getIdWierzyciela() != null) {
            Osoba wierzyciel = osobaDAO.znajdzPoId(zwrot.getIdWierzyciela());
            map.put("zwrot_wierzyciel", wierzyciel);
        }
        if (zwrot.getDluznik().getAdresDluznikaDoDruku() != null) {
            map.put("zwrot_dluznik_adres_1", zwrot.getDluznik().getAdresDluznikaDoDruku()[0]);
            map.put("zwrot_dluznik_adres_2", zwrot.getDluznik().getAdresDluznikaDoDruku()[1]);
        }
        // The creditor's address is read only when the repayment names a creditor, and both lines
        // are added only when the address array exists.
        if (zwrot.getIdWierzyciela() != null) {
            if (zwrot.getWierzyciel().getAdresDoDruku() != null) {
                map.put("zwrot_wierzyciel_adres_1", zwrot.getWierzyciel().getAdresDoDruku()[0]);
                map.put("zwrot_wierzyciel_adres_2", zwrot.getWierzyciel().getAdresDoDruku()[1]);
            }
        }
        // The debtor's organ is resolved as of the payment date rather than the sending date. It
        // follows the same three-way rule as the debtor step, but writes to the
        // "zwrot_dluznik_org_wlasc" keys.
        OsobaInstytucja zwrot_ow = osobaInstytucjaDAO.znajdzPoIdOsobyIDacie(zwrot.getIdDluznika(), zwrot.getDataWplaty());
        if (zwrot_ow != null) {
            if (zwrot_ow.getIdInstytucji() != null && zwrot_ow.getNieustalona() == null) {
                map.put("zwrot_dluznik_org_wlasc", zwrot_ow.getInstytucja().getNazwa());
                map.put("zwrot_dluznik_org_wlasc_adres_1", zwrot_ow.getInstytucja().getAdresDoDruku()[0]);
                map.put("zwrot_dluznik_org_wlasc_adres_2", zwrot_ow.getInstytucja().getAdresDoDruku()[1]);
                map.put("zwrot_dluznik_org_wlasc_nr_konta", zwrot_ow.getInstytucja().getNrKonta());
            } else {
                if (zwrot_ow.getIdInstytucji() == null && zwrot_ow.getNieustalona() != null) {
                    InstytucjaNieustalona kod = zwrot_ow.getNieustalona();
                    if (kod.equals(InstytucjaNieustalona.ADRES_NIEZNANY)) {
                        map.put("zwrot_dluznik_org_wlasc", InstytucjaNieustalona.ADRES_NIEZNANY.toString());
                    }
                    if (kod.equals(InstytucjaNieustalona.POBYT_ZAGRANICA)) {
                        map.put("zwrot_dluznik_org_wlasc", InstytucjaNieustalona.POBYT_ZAGRANICA.toString());
                    }
                    map.put("zwrot_dluznik_org_wlasc_adres_1", "");
                    map.put("zwrot_dluznik_org_wlasc_adres_2", "");
                    map.put("zwrot_dluznik_org_wlasc_nr_konta", "");
                } else {
                    map.put("zwrot_dluznik_org_wlasc", ops.getNazwa());
                    map.put("zwrot_dluznik_org_wlasc_adres_1", ops.getAdresDoDruku()[0]);
                    map.put("zwrot_dluznik_org_wlasc_adres_2", ops.getAdresDoDruku()[1]);
                    map.put("zwrot_dluznik_org_wlasc_nr_konta", ops.getNrKonta());
                }
            }
        }
    }
}
