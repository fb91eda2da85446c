/*
 * Builds the map of named values that a correspondence print template reads for one letter. It
 * loads the addressee, the decision, the application, the certificate, the payment record and the
 * user's own institution data through the DAOs. It computes the debtor's debt as of the dispatch
 * date. Blocks run in a fixed order and all write into one HashMap, so a later put or putAll
 * replaces any same-named key an earlier block wrote. Which blocks run depends on the letter's
 * dispatch date, its decision, its application and its payment record, and on whether the
 * addressee is currently a debtor or a creditor.
 */
package pl.ixranix.alimenty.service;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import pl.ixranix.alimenty.dao.DaneUzytkownikaDAO;
import pl.ixranix.alimenty.dao.DecyzjaDAO;
import pl.ixranix.alimenty.dao.DluznikZwrotDAO;
import pl.ixranix.alimenty.dao.KomornikDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.OsobaInstytucjaDAO;
import pl.ixranix.alimenty.dao.PelnomocnikDluznikaDAO;
import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.dao.ZaswiadczenieBezskutecznoscDAO;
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
import pl.ixranix.alimenty.model.ZaswiadczenieBezskutecznosc;
import pl.ixranix.alimenty.model.ZaswiadczenieOsoba;
import pl.ixranix.alimenty.model.enums.InstytucjaNieustalona;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.model.enums.TypOsoby;
import pl.ixranix.alimenty.model.enums.TypZwrotuDluznika;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.DlugDluznika;
import pl.ixranix.alimenty.utils.ZlyOkresSwiadczeniowyException;
import pl.ixranix.ftl.method.FormatDateMethod;

/**
 * Spring service whose only fields are the final collaborators set in the constructor; each call
 * to pobierzZmienneWydruku builds and returns a fresh map, so calls share no per-letter state.
 */
@Service
public class ZmienneWydrukuKorespondencji {

    /**
     * Used only to warn when a debt calculation throws, so that failure does not stop the letter
     * from printing.
     */
    private static final Logger log = Logger.getLogger(ZmienneWydrukuKorespondencji.class);

    private final PelnomocnikDluznikaDAO pelnomocnikDluznikaDAO;

    private final OsobaDAO osobaDAO;

    private final WniosekDAO wniosekDAO;

    /**
     * Supplies the user's own institution record (ops), which is the fallback organ name, address
     * and account whenever no other institution applies.
     */
    private final DaneUzytkownikaDAO daneOpsDAO;

    private final DluznikZwrotDAO dluznikZwrotDAO;

    private final ZaswiadczenieBezskutecznoscDAO zaswiadczenieBezskutecznoscDAO;

    private final OsobaInstytucjaDAO osobaInstytucjaDAO;

    private final DecyzjaDAO decyzjaDAO;

    private final KomornikDAO komornikDAO;

    /**
     * Contributes a further set of debtor-organ values, merged into the map with putAll for a
     * debtor at a given date.
     */
    private final ZmienneWydrukuOrganWlasciwyDluznika zmienneWydrukuOrganWlasciwyDluznika;

    @Autowired
    public ZmienneWydrukuKorespondencji(PelnomocnikDluznikaDAO pelnomocnikDluznikaDAO,
                                        OsobaDAO osobaDAO,
                                        WniosekDAO wniosekDAO,
                                        DaneUzytkownikaDAO daneOpsDAO,
                                        DluznikZwrotDAO dluznikZwrotDAO,
                                        ZaswiadczenieBezskutecznoscDAO zaswiadczenieBezskutecznoscDAO,
                                        OsobaInstytucjaDAO osobaInstytucjaDAO,
                                        DecyzjaDAO decyzjaDAO,
                                        KomornikDAO komornikDAO,
                                        ZmienneWydrukuOrganWlasciwyDluznika zmienneWydrukuOrganWlasciwyDluznika) {
        this.pelnomocnikDluznikaDAO = pelnomocnikDluznikaDAO;
        this.osobaDAO = osobaDAO;
        this.wniosekDAO = wniosekDAO;
        this.daneOpsDAO = daneOpsDAO;
        this.dluznikZwrotDAO = dluznikZwrotDAO;
        this.zaswiadczenieBezskutecznoscDAO = zaswiadczenieBezskutecznoscDAO;
        this.osobaInstytucjaDAO = osobaInstytucjaDAO;
        this.decyzjaDAO = decyzjaDAO;
        this.komornikDAO = komornikDAO;
        this.zmienneWydrukuOrganWlasciwyDluznika = zmienneWydrukuOrganWlasciwyDluznika;
    }

    /**
     * Returns the template values for one letter. The declared exception can only come from calls
     * outside the try blocks, because exceptions inside them are caught and logged. Keys that
     * belong to a block that did not run are absent rather than null, so the template has to test
     * for them.
     */
    public Map<String, Object> pobierzZmienneWydruku(Korespondencja korespondencja) throws ZlyOkresSwiadczeniowyException {

        Map<String, Object> map = new HashMap<String, Object>();

        // The addressee. Its current family role later picks the debtor or the creditor block, and
        // its id drives most of the lookups.
        Osoba osoba = osobaDAO.znajdzPoId(korespondencja.getIdOsoby());

        // The attorney is looked up for the dispatch date, so the key is only set once a dispatch
        // date exists.
        if (korespondencja.getDataNadania() != null) {
            map.put("pelnomocnik", pelnomocnikDluznikaDAO.znajdzPelnomocnikaDluznikaDlaDaty(osoba.getId(), DateUtils.asDate(korespondencja.getDataNadania())));
        }
        map.put("pismo", korespondencja);
        // Puts a callable object rather than a value, so the template can format dates itself.
        map.put("formatDate", new FormatDateMethod());

        Decyzja decyzja = korespondencja.getDecyzja();

        // Time of building the map, independent of the dispatch date.
        map.put("aktualnaData", new Date());

        // The certificate is stored as the DAO returns it, even if none is found. The entitled
        // persons stored here are replaced below when the letter also has a decision.
        if (korespondencja.getIdWniosku() != null) {
            ZaswiadczenieBezskutecznosc zaswiadczenie = zaswiadczenieBezskutecznoscDAO.znajdzDlaDluznikaIWniosku(korespondencja.getIdOsoby(), korespondencja.getIdWniosku());
            map.put("zaswiadczenie", zaswiadczenie);
            map.put("uprawnione", wniosekDAO.znajdzOsobyUprawnioneDlaWniosku(korespondencja.getIdWniosku()));
        }

        // Loaded once and reused by every fallback branch below.
        DaneUzytkownika ops = daneOpsDAO.pobierzDaneUzytkownika();

        map.put("osoba_korespondencji", osoba);

        // All three start as empty objects, so the keys dlug, dlugZaOkres and dlugCaly always hold
        // a non-null value. That holds even with no decision, no dispatch date, no debtor, or a
        // calculation that throws.
        DlugDluznika dlug = new DlugDluznika();
        DlugDluznika dlugZaOkres = new DlugDluznika();
        DlugDluznika dlugCaly = new DlugDluznika();

        Decyzja decyzjaKorespondencji = korespondencja.getDecyzja();

        if (decyzjaKorespondencji != null) {
            // Replaces the application-based list stored above, so a letter with a decision lists
            // the persons entitled under that decision.
            map.put("uprawnione", osobaDAO.listaOsobUprawnionychDlaDecyzji(decyzjaKorespondencji.getId()));
        }

        // The dispatch date is the cutoff for every debt figure, so no debt is computed without
        // it.
        if (decyzjaKorespondencji != null && korespondencja.getDataNadania() != null) {

            Osoba dluznikZZaswiadczenia = null;

            // Only the first debtor on the decision's certificate is used for the debt figures.
            if (decyzjaKorespondencji.getDluznicyZZaswiadczenia() != null && decyzjaKorespondencji.getDluznicyZZaswiadczenia().size() > 0) {
                dluznikZZaswiadczenia = decyzjaKorespondencji.getDluznicyZZaswiadczenia().get(0);
            }

            if (dluznikZZaswiadczenia != null) {
                // The whole debt is computed for the debtor alone, with no creditor and no period,
                // up to the dispatch date. The figures below are narrowed to the decision's
                // creditor.
                OkresSwiadczeniowy okresSwiadczeniowy = null;
                //Pobranie calego dlugu
                dlugCaly = DlugDluznika.policzDlugDlaDluznika(dluznikZZaswiadczenia.getId(), null, DateUtils.asDate(korespondencja.getDataNadania()), null, false);

                // A flag value of exactly 1 splits the debt by benefit periods; any other value
                // takes the single-calculation branch below, where the period stays null.
                if (ops.getCzyDzielicDlugOkresami() == 1) {
                    if (decyzjaKorespondencji.getWniosek() != null && decyzjaKorespondencji.getWniosek().getOkresZasilkowy() != null) {
                        // The period comes from the application's period when there is one.
                        // Otherwise it comes from the decision date, or from the dispatch date
                        // when there is no decision.
                        okresSwiadczeniowy = OkresSwiadczeniowy.pobierzOkresSwiadczeniowyZWniosku(decyzjaKorespondencji.getWniosek().getOkresZasilkowy());
                    } else {
                        okresSwiadczeniowy = OkresSwiadczeniowy.pobierzOkresSwiadczeniowyNaPodstawieDaty(decyzja != null ? decyzja.getDataPodjecia() : DateUtils.asDate(korespondencja.getDataNadania()));
                    }

                    try {
                        // If this throws, dlugZaOkres keeps its empty default and the letter still
                        // prints.
                        dlugZaOkres = DlugDluznika.policzDlugDlaDluznikaIWierzyciela(dluznikZZaswiadczenia.getId(), decyzjaKorespondencji.getIdWierzyciela(), null, DateUtils.asDate(korespondencja.getDataNadania()), okresSwiadczeniowy, false);
                    } catch (Exception e) {
                        log.warn(e.getMessage());
                    }

                    // The iterator is used so that entries can be removed during the walk. Calling
                    // remove on the list inside a for-each loop would throw
                    // ConcurrentModificationException. Only periods that
                    // czyDataPoprawnaWzgledemOkresu accepts for the dispatch date are kept.
                    List<OkresSwiadczeniowy> okresySwiadczeniowe = okresSwiadczeniowy.pobierzWczesniejsze();
                    ListIterator<OkresSwiadczeniowy> li = okresySwiadczeniowe.listIterator();
                    while (li.hasNext()) {
                        OkresSwiadczeniowy tmpOkres = li.next();
                        if (!OkresSwiadczeniowy.czyDataPoprawnaWzgledemOkresu(tmpOkres, korespondencja.getDataNadania())) {
                            li.remove();
                        }
                    }
                    // One debt per remaining period. A period whose calculation throws still adds
                    // an empty DlugDluznika, so the list length always matches the period count.
                    List<DlugDluznika> doSumy = new ArrayList<DlugDluznika>();
                    for (int i = 0; i < okresySwiadczeniowe.size(); i++) {
                        OkresSwiadczeniowy tmp = okresySwiadczeniowe.get(i);
                        DlugDluznika tmpDlug = new DlugDluznika();
                        try {
                            tmpDlug = DlugDluznika.policzDlugDlaDluznikaIWierzyciela(dluznikZZaswiadczenia.getId(), decyzjaKorespondencji.getIdWierzyciela(), null, DateUtils.asDate(korespondencja.getDataNadania()), tmp, false);
                        } catch (Exception e) {
                            log.warn(e.getMessage());
                        }
                        // Every entry but the last has its advance, pre-2004 and creditor-claim
                        // amounts set to zero, so only the last entry brings these three into the
                        // sum. With three periods, i=0 and i=1 are zeroed and i=2 keeps its
                        // amounts.
                        if ((i + 1) < okresySwiadczeniowe.size()) {
                            tmpDlug.setKwotaZaliczek(0.00);
                            tmpDlug.setKwotaPrzed2004(0.00);
                            tmpDlug.setKwotaNaleznosciWierzyciela(0.00);
                        }
                        doSumy.add(tmpDlug);
                    }
                    // The combined result becomes "dlug" and replaces the empty default.
                    dlug = DlugDluznika.sumuj(doSumy);
                } else {
                    // Without period splitting, dlug and dlugZaOkres get the same calculation with
                    // a null period, each in its own try so that one failing leaves only that
                    // value at its default.
                    try {
                        dlug = DlugDluznika.policzDlugDlaDluznikaIWierzyciela(dluznikZZaswiadczenia.getId(), decyzjaKorespondencji.getIdWierzyciela(), null, DateUtils.asDate(korespondencja.getDataNadania()), okresSwiadczeniowy, false);
                    } catch (Exception e) {
                        log.warn(e.getMessage());
                    }

                    try {
                        dlugZaOkres = DlugDluznika.policzDlugDlaDluznikaIWierzyciela(dluznikZZaswiadczenia.getId(), decyzjaKorespondencji.getIdWierzyciela(), null, DateUtils.asDate(korespondencja.getDataNadania()), okresSwiadczeniowy, false);
                    } catch (Exception e) {
                        log.warn(e.getMessage());
                    }
                }


            }
        }

        // These three keys are set on every call, whatever branch ran above.
        map.put("dlug", dlug);                          //dlug ogolem
        map.put("dlugZaOkres", dlugZaOkres);            //dlug z okresu
        map.put("dlugCaly", dlugCaly);                  //dlug calosciowy

        // Debtor block: runs only when the addressee's current family role is the debtor.
        if (TypOsoby.DLUZNIK_GLOWA.equals(osoba.getAktualnaOsobaRodzina().getTypOsoby())) {
            // Merged first, so the explicit organ and address puts that follow replace any key of
            // the same name.
            map.putAll(zmienneWydrukuOrganWlasciwyDluznika.pobierzZmienne(osoba.getId(), DateUtils.asDate(korespondencja.getDataNadania())));

            // Only payments of type WPLATA up to the dispatch date are listed; the other filters
            // are passed as null.
            List<DluznikZwrot> zwroty = dluznikZwrotDAO.listaZwrotowDluznika(osoba.getId(), null, null, DateUtils.asDate(korespondencja.getDataNadania()), new TypZwrotuDluznika[]{TypZwrotuDluznika.WPLATA}, null);
            map.put("wszystkieZwroty", zwroty);

            // Picks the debtor's organ at the dispatch date. An institution id with no
            // undetermined-code uses that institution. A code with no institution prints the
            // code's text with blank address and account. Both or neither falls back to ops. If no
            // record is found, none of these four keys are set here.
            OsobaInstytucja ow = osobaInstytucjaDAO.znajdzPoIdOsobyIDacie(osoba.getId(), DateUtils.asDate(korespondencja.getDataNadania()));
            if (ow != null) {
                if (ow.getIdInstytucji() != null && ow.getNieustalona() == null) {
                    map.put("organ_wlasciwy", ow.getInstytucja().getNazwa());
                    map.put("organ_wlasciwy_adres_1", ow.getInstytucja().getAdresDoDruku()[0]);
                    map.put("organ_wlasciwy_adres_2", ow.getInstytucja().getAdresDoDruku()[1]);
                    map.put("organ_wlasciwy_nr_konta", ow.getInstytucja().getNrKonta());
                } else if (ow.getIdInstytucji() == null && ow.getNieustalona() != null) {
                    InstytucjaNieustalona kod = ow.getNieustalona();
                    // Any other code leaves organ_wlasciwy as it was, while the address and
                    // account are still blanked.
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

            // A debtor with no print address gets null in both lines rather than a placeholder.
            map.put("osoba_korespondencji_adres_1", osoba.getAdresDluznikaDoDruku() != null ? osoba.getAdresDluznikaDoDruku()[0] : null);
            map.put("osoba_korespondencji_adres_2", osoba.getAdresDluznikaDoDruku() != null ? osoba.getAdresDluznikaDoDruku()[1] : null);

            // The bailiff keys are set only when a current bailiff exists at the dispatch date.
            Komornik aktualnyKomornik = komornikDAO.aktualnyKomornik(osoba.getId(), DateUtils.asDate(korespondencja.getDataNadania()));
            if (aktualnyKomornik != null) {
                map.put("komornik_domyslny", aktualnyKomornik.getImieNazwisko());
                map.put("komornik_domyslny_adres_1", aktualnyKomornik.getAdresDoDruku()[0]);
                map.put("komornik_domyslny_adres_2", aktualnyKomornik.getAdresDoDruku()[1]);
                map.put("komornik_domyslny_nr_konta", aktualnyKomornik.getNrKonta());
            }
        }

        // Creditor block: the organ is the person's own institution, or ops when it has none. The
        // address uses the general print address, not the debtor variant used above.
        if (TypOsoby.WIERZYCIEL.equals(osoba.getAktualnaOsobaRodzina().getTypOsoby())) {
            Instytucja oww = osoba.getInstytucja();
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
            map.put("osoba_korespondencji_adres_1", osoba.getAdresDoDruku()[0]);
            map.put("osoba_korespondencji_adres_2", osoba.getAdresDoDruku()[1]);
        }

        // Decision block. It uses the decision on the letter, but the debtor it prints comes from
        // the earliest decision in the change chain.
        if (decyzja != null) {

            Wniosek aktualnyWniosek = null;

            // The current application needs both ids and the dispatch date. Otherwise "wniosek" is
            // still put, but as null.
            if (decyzja.getIdWniosku() != null && korespondencja.getDataNadania() != null) {
                aktualnyWniosek = wniosekDAO.znajdzAktualnyWniosek(decyzja.getIdWniosku(), korespondencja.getDataNadania());
            }

            //w celu uzyskania najwczesniejszej wersji decyzji i umieszczenia jej w dokumentach
            Decyzja decyzjaPrzyz = decyzja;

            // Follows idDecyzjiZmienianej links back to the first decision. If C changes B and B
            // changes A, A's number is printed; a decision that changes nothing prints its own
            // number.
            while (decyzjaPrzyz.getIdDecyzjiZmienianej() != null) {
                decyzjaPrzyz = decyzjaDAO.znajdzPoId(decyzjaPrzyz.getIdDecyzjiZmienianej());
            }
            map.put("nr_decyzji_zmienionej", decyzjaPrzyz.getNrDecyzji());

            map.put("decyzja", decyzja);
            map.put("wniosek", aktualnyWniosek);
            // The creditor keys are set only when the decision names a creditor.
            if (decyzja.getWierzyciel() != null) {
                map.put("wierzyciel", decyzja.getWierzyciel());
                map.put("wierzyciel_adres_1", decyzja.getWierzyciel().getAdresDoDruku()[0]);
                map.put("wierzyciel_adres_2", decyzja.getWierzyciel().getAdresDoDruku()[1]);
                // org_wlasciwy_wierzyciela holds an Instytucja in one branch and the
                // DaneUzytkownika record in the other, so the template can only read properties
                // both types expose.
                if (decyzja.getWierzyciel().getIdInstytucji() != null) {
                    Instytucja osobaInstytucja = decyzja.getWierzyciel().getInstytucja();
                    map.put("org_wlasciwy_wierzyciela", osobaInstytucja);
                    map.put("org_wlasc_wierzyciela", osobaInstytucja.getNazwa());
                    map.put("org_wlasc_wierzyciela_adres_1", osobaInstytucja.getAdresDoDruku()[0]);
                    map.put("org_wlasc_wierzyciela_adres_2", osobaInstytucja.getAdresDoDruku()[1]);
                    map.put("org_wlasc_wierzyciela_nr_konta", osobaInstytucja.getNrKonta());
                } else {
                    map.put("org_wlasciwy_wierzyciela", ops);
                    map.put("org_wlasc_wierzyciela", ops.getNazwa());
                    map.put("org_wlasc_wierzyciela_adres_1", ops.getAdresDoDruku()[0]);
                    map.put("org_wlasc_wierzyciela_adres_2", ops.getAdresDoDruku()[1]);
                    map.put("org_wlasc_wierzyciela_nr_konta", ops.getNrKonta());
                }
            }

            // The debtor is taken from the earliest decision, not from the current one.
            if (decyzjaPrzyz.getDluznicyZZaswiadczenia() != null && decyzjaPrzyz.getDluznicyZZaswiadczenia().size() > 0) {
                Osoba dluznik = decyzjaPrzyz.getDluznicyZZaswiadczenia().get(0);
                map.put("dluznik", dluznik);
                if (dluznik.getAdresDluznikaDoDruku() != null) {
                    map.put("dluznik_adres_1", dluznik.getAdresDluznikaDoDruku()[0]);
                    map.put("dluznik_adres_2", dluznik.getAdresDluznikaDoDruku()[1]);
                } else {
                    // A debtor with no print address gets fixed placeholder text, unlike the null
                    // values in the debtor block.
                    map.put("dluznik_adres_1", "adres nieznany");
                    map.put("dluznik_adres_2", "");
                }

                // Merged after the debtor block's values, so for this debtor at the dispatch date
                // it replaces any same-named keys written earlier.
                map.putAll(zmienneWydrukuOrganWlasciwyDluznika.pobierzZmienne(dluznik.getId(), DateUtils.asDate(korespondencja.getDataNadania())));
            }

            // Only the first certificate of the current application is printed.
            if (aktualnyWniosek != null && aktualnyWniosek.getZaswiadczeniaBezskutecznosc() != null && aktualnyWniosek.getZaswiadczeniaBezskutecznosc().size() > 0) {
                ZaswiadczenieBezskutecznosc zaswiadczenie = aktualnyWniosek.getZaswiadczeniaBezskutecznosc().get(0);
                map.put("data_wplyniecia", zaswiadczenie.getDataWplyniecia());
                map.put("kwota_z_funduszu", zaswiadczenie.getKwotaFundusz());
                map.put("kwota_z_zaliczek", zaswiadczenie.getKwotaZaliczek());
                map.put("kwota_naleznosci", zaswiadczenie.getKwotaNaleznosciWierzyciela());
                map.put("kwota_przed_1maja2004", zaswiadczenie.getKwotaPrzed2004());
                map.put("sygnatura_kmp", zaswiadczenie.getSygnaturaKMP());
                map.put("komornik", zaswiadczenie.getKomornik());
                // Blank strings keep both bailiff address keys present even with no bailiff or no
                // address.
                if (zaswiadczenie.getKomornik() != null && zaswiadczenie.getKomornik().getAdresDoDruku() != null) {
                    map.put("komornik_adres_1", zaswiadczenie.getKomornik().getAdresDoDruku()[0]);
                    map.put("komornik_adres_2", zaswiadczenie.getKomornik().getAdresDoDruku()[1]);
                } else {
                    map.put("komornik_adres_1", "");
                    map.put("komornik_adres_2", "");
                }

                // zewnetrzna maps each entitled person's id, as a string, to that person's benefit
                // and judgment details; sumaKwot totals the matched benefit amounts.
                Map<String, Map<String, Object>> zewnetrzna = new HashMap<String, Map<String, Object>>();
                Double sumaKwot = 0.00;
                List<String> sygnatury = new ArrayList<String>();
                List<Osoba> uprawnieni = new ArrayList<Osoba>();

                // Pairs each benefit on the decision with the certificate's persons by the
                // entitled person's id, so a benefit with no matching person adds nothing.
                for (Swiadczenie swTmp : decyzja.getSwiadczenia()) {
                    for (ZaswiadczenieOsoba zoTmp : zaswiadczenie.getOsobyZaswiadczenie()) {
                        if (swTmp.getIdUprawnionego().equals(zoTmp.getIdOsoby())) {
                            Map<String, Object> wewnetrzna = new HashMap<String, Object>();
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
                            // sygnatury stays sorted after every add, which binarySearch needs.
                            // That makes the list unique and ordered: adding "B", "A", "B" gives
                            // ["A", "B"]. Null case numbers are skipped.
                            if (zoTmp.getSygnaturaSprawy() != null && Collections.binarySearch(sygnatury, zoTmp.getSygnaturaSprawy()) < 0) {
                                sygnatury.add(zoTmp.getSygnaturaSprawy());
                                Collections.sort(sygnatury);
                            }
                            // Keyed by person id, so a second match for the same person replaces
                            // the first in this map, while uprawnieni keeps every match.
                            zewnetrzna.put(String.valueOf(swTmp.getIdUprawnionego()), wewnetrzna);
                        }
                    }
                    // These keys are put again on each benefit pass with the growing collections
                    // and total, so they end with the final values. If the decision has no
                    // benefits they are never set.
                    map.put("infoUprawniony", zewnetrzna);
                    map.put("alimentyLacznie", sumaKwot);
                    map.put("uprawnieni", uprawnieni);

                }
                // Set whenever a certificate is printed, even as an empty list.
                map.put("sygnatury", sygnatury);
            }
        }

        // Payment block: runs only when the letter is tied to a payment record.
        Integer idZwrotuDluznika = korespondencja.getIdZwrotu();

        if (idZwrotuDluznika != null) {
            // Each payment value is put only when non-null, so a missing amount or date leaves its
            // key absent rather than null.
            DluznikZwrot zwrot = dluznikZwrotDAO.znajdzPoId(idZwrotuDluznika);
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
            // The debtor and creditor are loaded in full by id for the template.
            if (zwrot.getIdDluznika() != null) {
                Osoba dluznik = osobaDAO.znajdzPoId(zwrot.getIdDluznika());
                map.put("zwrot_dluznik", dluznik);
            }
            if (zwrot.getIdWierzyciela() != null) {
                Osoba wierzyciel = osobaDAO.znajdzPoId(zwrot.getIdWierzyciela());
                map.put("zwrot_wierzyciel", wierzyciel);
            }

            // The address comes from the person object attached to the payment, not from the one
            // loaded above.
            if (zwrot.getDluznik().getAdresDluznikaDoDruku() != null) {
                map.put("zwrot_dluznik_adres_1", zwrot.getDluznik().getAdresDluznikaDoDruku()[0]);
                map.put("zwrot_dluznik_adres_2", zwrot.getDluznik().getAdresDluznikaDoDruku()[1]);
            }
            if (zwrot.getIdWierzyciela() != null) {
                if (zwrot.getWierzyciel().getAdresDoDruku() != null) {
                    map.put("zwrot_wierzyciel_adres_1", zwrot.getWierzyciel().getAdresDoDruku()[0]);
                    map.put("zwrot_wierzyciel_adres_2", zwrot.getWierzyciel().getAdresDoDruku()[1]);
                }
            }

            // The debtor's organ is resolved at the payment date, not the dispatch date. It
            // follows the same three-way rule as the debtor block, under zwrot_ keys.
            OsobaInstytucja zwrot_ow = osobaInstytucjaDAO.znajdzPoIdOsobyIDacie(zwrot.getIdDluznika(), zwrot.getDataWplaty());
            if (zwrot_ow != null) {
                if (zwrot_ow.getIdInstytucji() != null && zwrot_ow.getNieustalona() == null) {
                    map.put("zwrot_dluznik_org_wlasc", zwrot_ow.getInstytucja().getNazwa());
                    map.put("zwrot_dluznik_org_wlasc_adres_1", zwrot_ow.getInstytucja().getAdresDoDruku()[0]);
                    map.put("zwrot_dluznik_org_wlasc_adres_2", zwrot_ow.getInstytucja().getAdresDoDruku()[1]);
                    map.put("zwrot_dluznik_org_wlasc_nr_konta", zwrot_ow.getInstytucja().getNrKonta());
                } else if (zwrot_ow.getIdInstytucji() == null && zwrot_ow.getNieustalona() != null) {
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
        // Returns the mutable map.
        return map;
    }
}
