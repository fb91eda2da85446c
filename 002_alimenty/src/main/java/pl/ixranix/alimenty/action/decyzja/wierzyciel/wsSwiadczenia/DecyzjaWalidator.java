/*
 * Checks the benefits entered in a decision for one application and reports every problem as a
 * global Stripes validation error instead of throwing to the caller. walidujPrzyznaneSwiadczenia
 * first asks sprawdzKolizjeDatWSwiadczeniach whether any entitled person has benefits with
 * overlapping dates; if one is found, that single collision is reported and no other rule is
 * checked. Otherwise it loads the application and builds an allowed date window from its benefit
 * period. For each benefit marked to be granted, it checks the amount against a maximum and
 * narrows the window by age, disability certificate, changed and compensating benefits. It then
 * compares the entered dates with that window. Collision detection sorts each selected subset of
 * benefits by entitled person and dates and compares neighbouring benefits of the same person.
 */
package pl.ixranix.alimenty.action.decyzja.wierzyciel.wsSwiadczenia;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import net.sourceforge.stripes.validation.LocalizableError;
import net.sourceforge.stripes.validation.SimpleError;
import net.sourceforge.stripes.validation.ValidationErrors;

import org.apache.commons.collections.CollectionUtils;

import pl.ixranix.alimenty.dao.OrzeczenieNiepelnosprawnoscDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.SwiadczenieDAO;
import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.dao.WniosekOsobaDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.listaWyplat.GeneratorListyWyplat;
import pl.ixranix.alimenty.model.OrzeczenieNiepelnosprawnosc;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Swiadczenie;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.WniosekOsoba;
import pl.ixranix.alimenty.model.enums.RodzajDecyzji;
import pl.ixranix.alimenty.model.enums.StatusSwiadczenia;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.NumberUtils;
import pl.ixranix.alimenty.utils.swiadczeniaAlimenty.SwiadczenieUtil;
import pl.ixranix.alimenty.utils.time.UtilDate;
import pl.ixranix.alimenty.wierzyciel.wniosek.WniosekWalidator;

/** Walidator dla decyzji. */
@ApplicationScoped
public class DecyzjaWalidator {

    /** Identyfikator wywolania z akcji dodawania decyzji. */
    public static Integer DODAWANIE_DECYZJI = 0;
    /** Identyfikator wywolania z akcji edytowania decyzji. */
    public static Integer EDYCJA_DECYZJI = 1;
    /**
     * Injected data access objects and a helper; the validator keeps no other state between calls,
     * so one application-scoped instance serves every request.
     */
    @Inject
    private WniosekOsobaDAO wniosekOsobaDAO;
    @Inject
    private WniosekDAO wniosekDAO;
    @Inject
    private OrzeczenieNiepelnosprawnoscDAO orzeczenieNiepelnosprawnoscDAO;
    @Inject
    private OsobaDAO osobaDAO;
    @Inject
    private SwiadczenieDAO swiadczenieDAO;
    @Inject
    private SwiadczenieUtil swiadczenieUtil;

    /**
     * Metoda walidujaca
     *
     * @param dodawanieEdycja   czy wywolane z edycji, czy dodawania
     * @param errors            lista bledow.
     * @param listaSwiadczen    lista sprawdzanych swiadczen.
     * @param mapaDataZmiany    Mapa identyfikatorow swiadczen zmienianych i dat konca dla nich.
     * @param idWniosku         id wniosku.
     * @param rodzajDecyzji     rodzaj decyzji.
     */
    public void walidujPrzyznaneSwiadczenia(Integer dodawanieEdycja,
            ValidationErrors errors, Collection<Swiadczenie> listaSwiadczen, Map<Integer, String> mapaDataZmiany,
            Integer idWniosku,
            RodzajDecyzji rodzajDecyzji) {
        // Everything runs inside one try, so the IllegalArgumentException below, or any runtime or
        // DAO failure outside the inner lookup try, ends the whole validation with the generic
        // error added in the catch, and the remaining benefits are not checked.
        try {
            //dokonywanie spradzenia
            if (idWniosku == null) {
                throw new IllegalArgumentException("Przy sprawdzaniu poprawności świadczeń id wniosku nie może być null");
            }
            // Gets -1 when no collision is found, otherwise the id of the entitled person whose
            // benefits overlap; only ids above zero are reported, and then all per-benefit rules
            // below are skipped.
            Integer idUprawKolizja = sprawdzKolizjeDatWSwiadczeniach(dodawanieEdycja, listaSwiadczen);
            if (idUprawKolizja > 0) {
                // The person is loaded only to put the surname and first name into the message.
                Osoba os = osobaDAO.znajdzPoId(idUprawKolizja);
                errors.addGlobalError(new LocalizableError("decyzjaPrzyznajaca.datySwiadZachodzace",
                        new Object[]{os.getNazwisko(), os.getImie()}));
            } else {
                Wniosek wniosek = wniosekDAO.znajdzPoId(idWniosku);
                String zaOkresZasilkowy = wniosek.getOkresZasilkowy();
                // The period string of the application gives the bounds of the allowed window;
                // each benefit starts its own window from these two values and only narrows its
                // local copies.
                Date dataPoczatkuAktualOkrZasil = SwiadczenieUtil.getDataPoczatkuOkresuZasilkowego(zaOkresZasilkowy);
                Date dataKoncaAktualOkrZasil = SwiadczenieUtil.getDataKoncaOkresuZasilkowego(zaOkresZasilkowy);
                // The maximum depends on the date of the application, not on the dates of the
                // benefit being checked.
                Double maxKwotaSwiadZaOkrZasil = swiadczenieUtil.getMaxKwotaSwiadczeniaZaOkres(wniosek.getDataWniosku());
                for (Swiadczenie swTemp : listaSwiadczen) {
                    if (swTemp != null) {
                        // A null flag counts as not granted, and benefits that are not granted get
                        // no checks at all.
                        if (swTemp.getCzyPrzyznac() != null && swTemp.getCzyPrzyznac()) {
                            Osoba os = osobaDAO.znajdzPoId(swTemp.getIdUprawnionego());
                            //sprawdzenie czy została podana kwota zasiadczenia
                            Double kwotaSwiadczenia = swTemp.getKwota();
                            // A granting decision needs a strictly positive amount, while a
                            // changing decision also accepts zero. A null amount, or any other
                            // decision kind, ends in the missing-amount error; for example, an
                            // amount of 0 in a granting decision is reported as missing.
                            if (kwotaSwiadczenia != null
                                    && ((kwotaSwiadczenia > 0 && RodzajDecyzji.PRZYZNAJACA.equals(rodzajDecyzji))
                                    || (kwotaSwiadczenia >= 0 && RodzajDecyzji.ZMIENIAJACA.equals(rodzajDecyzji)))) {
                                // The maximum is compared only for an amount that passed the check
                                // above; amount errors do not stop the date checks that follow.
                                if (swTemp.getKwota() > maxKwotaSwiadZaOkrZasil) {
                                    errors.addGlobalError(new LocalizableError("decyzjaPrzyznajaca.kwota",
                                            new Object[]{NumberUtils.getProperPolishDouble(swTemp.getKwota()), os.getNazwisko(), os.getImie()}));
                                }
                            } else {
                                errors.addGlobalError(new LocalizableError("decyzjaBrakKwoty",
                                        new Object[]{os.getNazwisko(), os.getImie()}));
                            }
                            //sprawdzanie czy podano daty poczatku i konca swiadczenia
                            boolean brakDatSwiadczenia = false;
                            Date dataPoczSwiad = swTemp.getDataPoczatku();
                            Date dataKonSwiad = swTemp.getDataKonca();
                            // Both missing dates are reported before the benefit is skipped, so
                            // the user sees each missing date in one pass.
                            if (dataPoczSwiad == null) {
                                errors.addGlobalError(new LocalizableError("decyzjaBrakDatySwiadczenia",
                                        new Object[]{"początku", os.getNazwisko(), os.getImie()}));
                                brakDatSwiadczenia = true;
                            }
                            if (dataKonSwiad == null) {
                                errors.addGlobalError(new LocalizableError("decyzjaBrakDatySwiadczenia",
                                        new Object[]{"końca", os.getNazwisko(), os.getImie()}));
                                brakDatSwiadczenia = true;
                            }
                            // The window comparisons below need both entered dates.
                            if (brakDatSwiadczenia) {
                                continue;
                            }

                            Date dataPoczatku = dataPoczatkuAktualOkrZasil;
                            Date dataKonca = dataKoncaAktualOkrZasil;
                            // When there is no birth date, both age limits fall back to the same
                            // fixed parsed date.
                            Date dataKonczy18lat = DateUtils.parse("2020-01-01");
                            Date dataKonczy25lat = DateUtils.parse("2020-01-01");
                            if (os.getDataUrodzenia() != null) {
                                dataKonczy18lat = DateUtils.dodajLata(os.getDataUrodzenia(), 18);
                                dataKonczy25lat = DateUtils.dodajLata(os.getDataUrodzenia(), 25);
                            }
                            //sprawdzanie w zalezności od kodu świadczenia
                            //czy nie przepacza danych dat z datami orzeczeń - dla wszystkich kodów
                            WniosekOsoba wnOsUpr;
                            OrzeczenieNiepelnosprawnosc orzeczenie;
                            // A DAOException from these two lookups is reported as a database
                            // error and skips only this benefit, unlike failures elsewhere that
                            // end the whole loop.
                            try {
                                wnOsUpr = wniosekOsobaDAO.znajdzPoIdOsobyIIdWniosku(os.getId(), idWniosku);
                                orzeczenie = orzeczenieNiepelnosprawnoscDAO.znajdzPoIdOsobyIIdWniosku(os.getId(), idWniosku);
                            } catch (DAOException daoex) {
                                errors.addGlobalError(new SimpleError("Wystąpił błąd przy połączeniu z bazą danych."));
                                continue;
                            }
                            // A school type of null or "0" means the person is not in school.
                            boolean czySieUczy = wnOsUpr.getRodzajSzkoly() != null && !wnOsUpr.getRodzajSzkoly().equals("0");
                            boolean czyWazneOrzeczenie = true;
                            // Any positive result from WniosekWalidator.sprawdzOrzeczenia marks
                            // the certificate as not valid.
                            if (WniosekWalidator.sprawdzOrzeczenia(os, orzeczenie, wnOsUpr, wniosek) > 0) {
                                czyWazneOrzeczenie = false;
                            }
                            // The benefit code selects which limits narrow the window; any code
                            // not listed reaches default, which skips every later check for that
                            // benefit.
                            switch (swTemp.getKodSwiadczenia()) {
                                case "701100":
                                    // If the 18th birthday falls before the end of the period, the
                                    // allowed end is moved to the last day of that birthday's
                                    // month. For example, a birthday in mid-November gives an end
                                    // on the last day of November.
                                    if (dataKonczy18lat.before(dataKoncaAktualOkrZasil)) {
                                        dataKonca = DateUtils.ostatniDzienMiesiaca(dataKonczy18lat);
                                    }
                                    break;
                                case "701200":
                                    // This is the same cut as above, but it uses the 25th
                                    // birthday.
                                    if (dataKonczy25lat.before(dataKoncaAktualOkrZasil)) {
                                        dataKonca = DateUtils.ostatniDzienMiesiaca(dataKonczy25lat);
                                    }

                                    // For a person not in school with a valid certificate, the end
                                    // is cut to the month end of the certificate's validity.
                                    // Because that date is already before the period end, the min
                                    // returns the validity date itself.
                                    if (!czySieUczy && czyWazneOrzeczenie) {
                                        Date dataKoncaOrzecz = UtilDate.fromNullable(orzeczenie.getWazneDo());
                                        if (dataKoncaOrzecz != null && dataKoncaOrzecz.before(dataKoncaAktualOkrZasil)) {
                                            dataKonca = DateUtils.ostatniDzienMiesiaca(
                                                    DateUtils.min(dataKoncaOrzecz, dataKoncaAktualOkrZasil));
                                        }
                                    } else if (!czySieUczy) {
                                        // A person who is not in school and has no valid
                                        // certificate gets this message with the 25th birthday,
                                        // and the benefit's date checks stop here.
                                        errors.addGlobalError(new LocalizableError("decyzjaPrzyznajaca.InfoOsUprGdyKonczyXLatWOkrZasil2",
                                                new Object[]{DateUtils.format(dataKonczy25lat),
                                                    os.getNazwisko(), os.getImie(), "25"}));
                                        continue;
                                    }

                                    // The start can be no earlier than the first day of the month
                                    // after the 18th birthday's month, and the max keeps it no
                                    // earlier than the period start. For example, an 18th birthday
                                    // in mid-March moves the start to the first day of April.
                                    if (dataPoczatku.before(dataKonczy18lat)) {
                                        dataPoczatku = DateUtils.max(DateUtils.nastepnyDzien(
                                                DateUtils.ostatniDzienMiesiaca(dataKonczy18lat)),
                                                dataPoczatku);
                                    }
                                    break;
                                case "701300":
                                    // This code requires a valid certificate whether or not the
                                    // person is in school.
                                    if (!czyWazneOrzeczenie) {
                                        errors.addGlobalError(new LocalizableError("decyzjaPrzyznajaca.InfoOsUprGdyKonczy25LatBezOrzecz2",
                                                new Object[]{DateUtils.format(dataKonczy25lat),
                                                    os.getNazwisko(), os.getImie()}));
                                        continue;
                                    }

                                    Date dataKoncaOrzecz = UtilDate.fromNullable(orzeczenie.getWazneDo());
                                    // The end is cut to the month end of the certificate's
                                    // validity only when that validity ends inside the period.
                                    if (dataKoncaOrzecz != null && dataKoncaOrzecz.before(dataKoncaAktualOkrZasil)) {
                                        dataKonca = DateUtils.ostatniDzienMiesiaca(dataKoncaOrzecz);
                                    }
                                    break;
                                default:
                                    continue;
                            }
                            //sprawdzanie daty zmieniajacej świadczenie z porzednich - dla wszzystkich kodów
                            Integer idSwiadZmienianego = swTemp.getIdSwiadczeniaZmienianego();
                            // The map is keyed by the id of the changed benefit and holds its end
                            // date as text. The earliest start becomes the first day of the month
                            // after that end; for example, an end on the 15th of May gives the
                            // first of June.
                            if (idSwiadZmienianego != null && mapaDataZmiany != null) {
                                //sprawdzenie dla zmienianego świadczenia
                                Date dataZmiany = DateUtils.pierwszyDzienMiesiaca(
                                        DateUtils.dodajMiesiace(
                                                DateUtils.parse(mapaDataZmiany.get(idSwiadZmienianego)), 1)
                                );
                                // This rule and the ones below only move the start later, never
                                // earlier.
                                if (dataPoczatku.before(dataZmiany)) {
                                    dataPoczatku = dataZmiany;
                                }
                            }
                            // These extra start limits apply only when a changing decision is
                            // being edited.
                            if (RodzajDecyzji.ZMIENIAJACA.equals(rodzajDecyzji)
                                    && EDYCJA_DECYZJI.intValue() == dodawanieEdycja.intValue()) {
                                //sprawdzenie dla świadczenia ktore jest wyrownanym dla pierwotnego
                                if (swTemp.getIdSwiadczeniaWyrownanego() == null) {
                                    // For a benefit that is not itself compensating, each
                                    // compensating benefit of the same person whose end lies after
                                    // the current start pushes the start to the first day of a
                                    // month derived from that end. Several such benefits are
                                    // applied in collection order, and each is compared with the
                                    // start already moved.
                                    for (Swiadczenie ostSwiadWyrownawcze : listaSwiadczen) {
                                        if (ostSwiadWyrownawcze.getIdSwiadczeniaWyrownanego() != null &&
                                                dataPoczatku.before(ostSwiadWyrownawcze.getDataKonca()) &&
                                                swTemp.getIdUprawnionego().equals(ostSwiadWyrownawcze.getIdUprawnionego())) {
                                            dataPoczatku = DateUtils.pierwszyDzienMiesiaca(
                                                    DateUtils.dodaj(
                                                            ostSwiadWyrownawcze.getDataKonca(), 2, 1
                                                    )
                                            );
                                        }
                                    }
                                    // Only a saved benefit, one with an id, can have its original
                                    // benefit looked up.
                                    if (swTemp.getId() != null) {
                                        Swiadczenie swiadczeniePierwotne = swiadczenieDAO.swiadczeniePierwotneDo(swTemp);
                                        if (swiadczeniePierwotne != null) {
                                            // A set suspension date of the original replaces its
                                            // end date as the point the new benefit must start
                                            // after.
                                            Date dataKoncaPierwotnego =
                                                    swiadczeniePierwotne.getDataWstrzymania() != null
                                                            ? swiadczeniePierwotne.getDataWstrzymania()
                                                            : swiadczeniePierwotne.getDataKonca();
                                            if (dataPoczatku.before(dataKoncaPierwotnego)) {
                                                dataPoczatku = DateUtils.pierwszyDzienMiesiaca(
                                                        DateUtils.dodaj(dataKoncaPierwotnego, 2, 1)
                                                );
                                            }
                                        }
                                    }
                                }
                            }
                            //sprawdzenie nowych dat poczatku i konca
                            if (!(StatusSwiadczenia.ZREALIZOWANE_ZMIANA.equals(swTemp.getStatus()) &&
                                    CollectionUtils.containsAny(
                                            Arrays.asList(GeneratorListyWyplat.STATUSY_SWIADCZEN_NIE_DO_WYPLATY),
                                            Arrays.asList(StatusSwiadczenia.ZREALIZOWANE_ZMIANA)
                                    ))
                                    ) {
                                // These four comparisons are skipped for a benefit in status
                                // ZREALIZOWANE_ZMIANA when
                                // GeneratorListyWyplat.STATUSY_SWIADCZEN_NIE_DO_WYPLATY contains
                                // that status. This first one reports an entered start that lies
                                // before the allowed start, and the message carries the allowed
                                // start.
                                if (dataPoczatku.after(dataPoczSwiad)) {
                                    errors.addGlobalError(new LocalizableError(
                                            "decyzjaPrzyznajaca.zlaDataZaWczesna",
                                            new Object[]{"początku", os.getNazwisko(), os.getImie(),
                                                DateUtils.format(dataPoczatku)}));
                                }
                                // This reports an entered start that lies after the allowed end,
                                // and the message carries the allowed end.
                                if (dataKonca.before(dataPoczSwiad)) {
                                    errors.addGlobalError(new LocalizableError(
                                            "decyzjaPrzyznajaca.zlaDataZaPozna",
                                            new Object[]{"początku", os.getNazwisko(), os.getImie(),
                                                DateUtils.format(dataKonca)}));
                                }
                                // This reports an entered end that lies after the allowed end.
                                if (dataKonca.before(dataKonSwiad)) {
                                    errors.addGlobalError(new LocalizableError(
                                            "decyzjaPrzyznajaca.zlaDataZaPozna",
                                            new Object[]{"końca", os.getNazwisko(), os.getImie(),
                                                DateUtils.format(dataKonca)}));
                                }
                                // This reports an entered end that lies before the allowed start,
                                // so an end-before-start pair inside a narrow window can produce
                                // several messages.
                                if (dataPoczatku.after(dataKonSwiad)) {
                                    errors.addGlobalError(new LocalizableError(
                                            "decyzjaPrzyznajaca.zlaDataZaWczesna",
                                            new Object[]{"końca", os.getNazwisko(), os.getImie(),
                                                DateUtils.format(dataPoczatku)}));
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            // The user gets only a generic message, and the cause goes to the standard error
            // stream.
            errors.addGlobalError(new SimpleError("Wystąpił błąd przy weryfikacji świadczeń."));
            ex.printStackTrace();
        }
    }

    /** Metoda wyszukuje nieprawidłowości w datach między świadczeniami tego samego uprawnionego.
     *
     * @param dodawanieEdycja     Czy obiekt został dodany czy edytowany.
     * @param swiadczenia         Informacje o możliwie zachodzących na siebie świadczeniach.
     * @return                    Identyfikator uprawnionego, u którego wykryto kolizję.
     */
    public Integer sprawdzKolizjeDatWSwiadczeniach(Integer dodawanieEdycja, Collection<Swiadczenie> swiadczenia) {
        // Subsets are passed separately, so benefits in different subsets are never compared with
        // each other; what each predicate selects is decided by its class.
        Integer idUprawnionego = sprawdzKolizjeDlaListySw(CollectionUtils.select(swiadczenia,
                new PredicateSwiadczenieCzyPrzyznac(false, true)));
        // A null flag is handled like adding and skips the two extra passes; any other value
        // except adding runs them.
        if (dodawanieEdycja != null && dodawanieEdycja.intValue() != DecyzjaWalidator.DODAWANIE_DECYZJI.intValue()) {
            // Each later pass runs only while nothing has been found, so the first collision found
            // wins and later subsets are not examined.
            if (idUprawnionego == -1) {
                idUprawnionego = sprawdzKolizjeDlaListySw(CollectionUtils.select(swiadczenia,
                        new PredicateSwiadczenieCzyPrzyznac(false, false)));
            }
            if (idUprawnionego == -1) {
                idUprawnionego = sprawdzKolizjeDlaListySw(CollectionUtils.select(swiadczenia,
                        new PredicateSwiadczenieCzyPrzyznac(true, false)));
            }
        }
        // The compensating subset is checked whether the decision is being added or edited.
        if (idUprawnionego == -1) {
            idUprawnionego = sprawdzKolizjeDlaListySw(CollectionUtils.select(swiadczenia,
                    new PredicateSwiadczenieCzyWyrownanie(true)));
        }
        return idUprawnionego;
    }

    /** Metoda wyszukująca nieprawidłowości w datach między świadczeniami tego samego uprawnionego dla danej listy świadczeń.
     *
     * @param swiadczenia     Informacje o możliwie zachodzących na siebie świadczeniach.
     * @return                Identyfikator uprawnionego, u którego wykryto kolizję.
     */
    private static Integer sprawdzKolizjeDlaListySw(Collection<Swiadczenie> swiadczenia) {
        // -1 is the result when nothing overlaps; the caller reports only values above zero.
        Integer rtnKolizja = -1;//wartosc domyslna gdy nie ma kolizji
        // With fewer than two benefits there is nothing to compare.
        if (swiadczenia != null && swiadczenia.size() > 1) {
            // Sorting works on a copy, so the collection passed in keeps its order.
            List<Swiadczenie> listaSwiadczen = new ArrayList<>(swiadczenia.size());
            listaSwiadczen.addAll(swiadczenia);
            // Sorting by person, then start, then end puts each person's benefits next to each
            // other in date order, so only neighbours need comparing.
            Collections.sort(listaSwiadczen, new SwiadczenieComparatorByDatesAndUprawnionyID());
            Iterator<Swiadczenie> lstSwiadIt = listaSwiadczen.iterator();
            // Null entries sort first, so the first element taken here can be null.
            Swiadczenie tmpSwiadczeniePop = lstSwiadIt.next();
            while (lstSwiadIt.hasNext() && rtnKolizja.equals(-1)) {
                Swiadczenie tmpSwiadczenieNast = lstSwiadIt.next();
                // A null next entry is skipped, and the previous one is kept.
                if (tmpSwiadczenieNast == null) {
                    continue;
                }
                // When two neighbours belong to the same person, the inner loop walks the whole
                // run of that person's benefits.
                if (tmpSwiadczeniePop.getIdUprawnionego().equals(tmpSwiadczenieNast.getIdUprawnionego())) {
                    while (lstSwiadIt.hasNext() || rtnKolizja.equals(-1)) {
                        // The run ends at the first benefit of another person, which then becomes
                        // the previous one at the bottom of the outer loop.
                        if (!tmpSwiadczeniePop.getIdUprawnionego().equals(tmpSwiadczenieNast.getIdUprawnionego())) {
                            break;
                        }
                        Date dataPocz1Sw = tmpSwiadczeniePop.getDataPoczatku();
                        Date dataPocz2Sw = tmpSwiadczenieNast.getDataPoczatku();
                        Date dataKon1Sw = tmpSwiadczeniePop.getDataKonca();
                        Date dataKon2Sw = tmpSwiadczenieNast.getDataKonca();
                        // In sorted order, the next start is never before the previous start, so
                        // this test comes down to the previous end being on or after the next
                        // start. Equal dates count as overlap: a benefit ending on day 10 collides
                        // with one starting on day 10, but not with one starting on day 11.
                        if (((dataPocz1Sw.compareTo(dataKon2Sw) <= 0 && dataPocz2Sw.compareTo(dataPocz1Sw) >= 0)
                                || (dataPocz2Sw.compareTo(dataKon1Sw) <= 0 && dataPocz1Sw.compareTo(dataPocz2Sw) >= 0))
                                && dataKon1Sw.compareTo(dataPocz2Sw) >= 0) {
                            // Setting the person id also stops the outer loop, whose condition
                            // requires -1.
                            rtnKolizja = tmpSwiadczeniePop.getIdUprawnionego();
                            break;
                        } else {
                            // The pair advances within the run, so each benefit is compared only
                            // with the one sorted directly before it.
                            tmpSwiadczeniePop = tmpSwiadczenieNast;
                        }

                        // Reaching the end of the list also ends the run.
                        if (lstSwiadIt.hasNext()) {
                            tmpSwiadczenieNast = lstSwiadIt.next();
                        } else {
                            break;
                        }
                    }
                }
                // After a run ends, or after a pair of different people, the latest benefit
                // becomes the previous one for the next comparison.
                if (rtnKolizja.equals(-1)) {
                    tmpSwiadczeniePop = tmpSwiadczenieNast;
                }
            }
        }
        return rtnKolizja;
    }

    /** Komparator do wstępnego sortowania */
    private static class SwiadczenieComparatorByDatesAndUprawnionyID implements Comparator<Swiadczenie> {

        /**
         * Null benefits sort before all others. All three compareTo calls run before any result is
         * used, so for two non-null benefits the person id, start and end must all be non-null.
         */
        @Override
        public int compare(Swiadczenie o1, Swiadczenie o2) {
            if (o1 == null && o2 == null) {
                return 0;
            } else if (o1 == null) {
                return -1;
            } else if (o2 == null) {
                return 1;
            }
            int wynikPorowIDUpr, wynikPorowDatPocz, wynikPorowDatKon;
            wynikPorowIDUpr = o1.getIdUprawnionego().compareTo(o2.getIdUprawnionego());
            wynikPorowDatPocz = o1.getDataPoczatku().compareTo(o2.getDataPoczatku());
            wynikPorowDatKon = o1.getDataKonca().compareTo(o2.getDataKonca());
            // Person id has priority, then start date, then end date; two benefits equal on all
            // three compare as 0.
            if (wynikPorowIDUpr != 0) {
                return wynikPorowIDUpr;
            }
            if (wynikPorowDatPocz != 0) {
                return wynikPorowDatPocz;
            }
            return wynikPorowDatKon;
        }

    }
}
