/*
 * Saves the benefits of a changing decision. For each new benefit it links and updates the benefit
 * it replaces, stores compensation benefits and payout suspensions for that benefit's history, and
 * inserts the new benefit, sometimes with a later start. zapisz drives all of this, using injected
 * DAOs and utilities that are shared across calls. The replaced benefit's dates are changed in
 * several steps, and later steps read values set by earlier ones, so the order inside the loop
 * matters. Messages about stored compensations and shifted start dates are collected and returned.
 */
package pl.ixranix.alimenty.wierzyciel.decyzja.service;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.PozycjaListyDAO;
import pl.ixranix.alimenty.dao.SwiadczenieDAO;
import pl.ixranix.alimenty.dao.SwiadczenieWyplataDAO;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.PozycjaListy;
import pl.ixranix.alimenty.model.Swiadczenie;
import pl.ixranix.alimenty.model.SwiadczenieWyplata;
import pl.ixranix.alimenty.model.enums.StatusDecyzji;
import pl.ixranix.alimenty.model.enums.StatusSwiadczenia;
import pl.ixranix.alimenty.model.enums.TypSwiadczenieWyplata;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.swiadczeniaAlimenty.HistoriaSwiadReturnParam;
import pl.ixranix.alimenty.utils.swiadczeniaAlimenty.SwiadczenieCollectionUtil;
import pl.ixranix.alimenty.utils.swiadczeniaAlimenty.SwiadczenieUtil;
import pl.ixranix.alimenty.utils.swiadczeniaAlimenty.WyrownanieUtil;

@ApplicationScoped
class ZapisSwiadczenDecyzjiZmieniajacej {

    /**
     * Collaborators are set only by the injecting constructor; the no-argument constructor leaves
     * them null.
     */
    private SwiadczenieDAO swiadczenieDAO;
    private OsobaDAO osobaDAO;
    private SwiadczenieCollectionUtil swiadczenieCollectionUtil;
    private WyrownanieUtil wyrownanieUtil;
    private PozycjaListyDAO pozycjaListyDAO;
    private SwiadczenieWyplataDAO swiadczenieWyplataDAO;

    @Inject
    ZapisSwiadczenDecyzjiZmieniajacej(
            SwiadczenieDAO swiadczenieDAO,
            OsobaDAO osobaDAO,
            SwiadczenieCollectionUtil swiadczenieCollectionUtil,
            WyrownanieUtil wyrownanieUtil,
            PozycjaListyDAO pozycjaListyDAO,
            SwiadczenieWyplataDAO swiadczenieWyplataDAO
    ) {
        this.swiadczenieDAO = swiadczenieDAO;
        this.osobaDAO = osobaDAO;
        this.swiadczenieCollectionUtil = swiadczenieCollectionUtil;
        this.wyrownanieUtil = wyrownanieUtil;
        this.pozycjaListyDAO = pozycjaListyDAO;
        this.swiadczenieWyplataDAO = swiadczenieWyplataDAO;
    }

    /**
     * mapaDataZmiany gives, for each replaced benefit, the date its change takes effect. The
     * returned messages follow processing order. Benefits that are revoked, or that have no
     * predecessor, add no message.
     */
    public List<String> zapisz(Decyzja decyzja, List<Swiadczenie> swiadczenia, Map<Swiadczenie, LocalDate> mapaDataZmiany) {
        List<String> komunikaty = new ArrayList<>();
        for (Swiadczenie nowe : swiadczenia) {
            // When no predecessor is found, the new benefit is handled on its own, and no
            // compensation, suspension or shift logic runs.
            Swiadczenie zmieniane = swiadczenieDAO.znajdzPoId(nowe.getIdSwiadczeniaZmienianego());
            if (zmieniane != null) {
                zmieniane.setIdDecyzjiZmieniajacej(decyzja.getId());
            }
            // A null czyPrzyznac counts as false, so only an explicit true or the status
            // ZMIENIONE_OST grants the benefit; otherwise any predecessor is revoked in the else
            // branch.
            boolean czyPrzyznacNoweSwiadczenie = (nowe.getCzyPrzyznac() != null && nowe.getCzyPrzyznac()) || (StatusSwiadczenia.ZMIENIONE_OST == nowe.getStatus());
            if (czyPrzyznacNoweSwiadczenie) {
                if (zmieniane != null) {
                    // A predecessor already marked ZREALIZOWANE_ZMIANA keeps that status.
                    if (StatusSwiadczenia.ZREALIZOWANE_ZMIANA != zmieniane.getStatus()) {
                        zmieniane.setStatus(StatusSwiadczenia.ZMIENIONE);
                    }
                    // Example: a change date of 15 March gives dataWstrzymaniaPrzyWyrow 15 March
                    // and dataWstrzymania 31 March; without a map entry both dates keep their
                    // stored values.
                    if (mapaDataZmiany.containsKey(zmieniane)) {
                        zmieniane.setDataWstrzymaniaPrzyWyrow(DateUtils.asDate(mapaDataZmiany.get(zmieniane)));
                        zmieniane.setDataWstrzymania(DateUtils.ostatniDzienMiesiaca(zmieniane.getDataWstrzymaniaPrzyWyrow()));
                    }
                }
                nowe.setIdDecyzji(decyzja.getId());
                // Only a signed decision makes the new benefit final; any other decision status
                // leaves it a draft.
                if (decyzja.getStatus() == StatusDecyzji.PODPISANA) {
                    nowe.setStatus(StatusSwiadczenia.UPRAWOMOCNIONE);
                } else {
                    nowe.setStatus(StatusSwiadczenia.PROJEKT);
                }
                // The id is cleared so the new benefit carries no id when it is passed to wstaw.
                nowe.setId(null);

                if (zmieniane != null) {
                    Osoba uprawniony = osobaDAO.znajdzPoId(zmieniane.getIdUprawnionego());

                    // Collects the predecessor's whole history from its stop date to its end; the
                    // returned list must accept additions, because the next line adds compensation
                    // benefits to it.
                    List<Swiadczenie> wyrownajZeSwiadczen = (List) swiadczenieCollectionUtil.historiaSwiadczenia(HistoriaSwiadReturnParam.CALE_SWIADCZENIA, zmieniane.getId(), zmieniane.getDataWstrzymaniaPrzyWyrow(), zmieniane.getDataKonca());
                    wyrownajZeSwiadczen.addAll(swiadczenieDAO.swiadczenieWyrownawczeDla(wyrownajZeSwiadczen, zmieniane.getDataWstrzymaniaPrzyWyrow(), nowe.getDataKonca()));

                    List<Swiadczenie> listaWyrownanDoSwiadczenia = wyrownanieUtil.getWyrownaniaDlaSwiadczenia(zmieniane, nowe);
                    // Starts at the change date and grows to the latest compensation end, counting
                    // compensations that are skipped below; it bounds the suspensions and decides
                    // whether the new benefit is shifted.
                    Date dataKonWyrownania = zmieniane.getDataWstrzymaniaPrzyWyrow();
                    for (Swiadczenie swiadWyrownawcze : listaWyrownanDoSwiadczenia) {
                        swiadWyrownawcze.setIdDecyzji(nowe.getIdDecyzji());
                        swiadWyrownawcze.setKodSwiadczenia(nowe.getKodSwiadczenia());
                        // Compensations are made final whatever the decision status, and they copy
                        // recipient, debtor and payment terms from the new benefit.
                        swiadWyrownawcze.setStatus(StatusSwiadczenia.UPRAWOMOCNIONE);
                        swiadWyrownawcze.setIdOdbiorcy(nowe.getIdOdbiorcy());
                        swiadWyrownawcze.setIdDluznika(nowe.getIdDluznika());
                        swiadWyrownawcze.setSposobRealizacji(nowe.getSposobRealizacji());
                        swiadWyrownawcze.setTerminWyplaty(nowe.getTerminWyplaty());
                        dataKonWyrownania = DateUtils.max(dataKonWyrownania, swiadWyrownawcze.getDataKonca());

                        // A compensation is stored and reported only if its start is on or before
                        // its end and its amount is positive.
                        boolean czyPoprawneDatyWyrownania = swiadWyrownawcze.getDataPoczatku().compareTo(swiadWyrownawcze.getDataKonca()) <= 0;
                        boolean czyPoprawnaKwotaWyrow = swiadWyrownawcze.getKwota() > 0;
                        if (czyPoprawneDatyWyrownania && czyPoprawnaKwotaWyrow) {
                            swiadczenieDAO.wstaw(swiadWyrownawcze);
                            komunikaty.add("Dodano wyrównanie do świadczenia " + swiadWyrownawcze.getNazwaSwiadczenia() + " dla " + uprawniony.getNazwiskoImie() + " za okres od " + DateUtils.format(swiadWyrownawcze.getDataPoczatku()) + " do " + DateUtils.format(swiadWyrownawcze.getDataKonca()) + " w kwocie " + swiadWyrownawcze.getKwota() + " zł");
                        }
                    }

                    // Each history benefit gets a suspension record running from after
                    // dataKonWyrownania up to the predecessor's end date.
                    for (Swiadczenie swiadczenie : wyrownajZeSwiadczen) {
                        Date dataPoczWstrzymania = zmieniane.getDataWstrzymaniaPrzyWyrow();
                        dataPoczWstrzymania = DateUtils.max(swiadczenie.getDataPoczatku(), dataPoczWstrzymania);
                        Date dataKoncaWstrzymania = swiadczenie.getDataWstrzymania() != null ? swiadczenie.getDataWstrzymania() : swiadczenie.getDataKonca();
                        dataKoncaWstrzymania = DateUtils.min(dataKoncaWstrzymania, dataKonWyrownania);


                        // No suspension is written for a benefit unless both computed bounds are
                        // non-null.
                        if (dataPoczWstrzymania != null && dataKoncaWstrzymania != null) {
                            SwiadczenieWyplata wstrzymanie = new SwiadczenieWyplata();
                            // If compensation ends in the first month of the benefit period, the
                            // payment list decides the start. When the benefit is already listed
                            // for that month, the suspension starts next month; otherwise it
                            // starts at the period start. Example: period from 1 October,
                            // compensation to 20 October: not listed gives 1 October, listed gives
                            // 1 November.
                            if (DateUtils.pierwszyDzienMiesiaca(dataKonWyrownania).equals(SwiadczenieUtil.getDataPoczatkuOkresuZasilkowego(decyzja.getOkresZasilkowy()))) {
                                List<PozycjaListy> pozPierwMies = pozycjaListyDAO.czySwiadczenieNaLiscieWgDaty(swiadczenie.getId(), DateUtils.getRok(dataKonWyrownania), DateUtils.getMiesiac(dataKonWyrownania));
                                if (pozPierwMies.size() > 0) {
                                    wstrzymanie.setDataOd(DateUtils.pierwszyDzienMiesiaca(DateUtils.dodaj(dataKonWyrownania, Calendar.MONTH, 1)));
                                } else {
                                    wstrzymanie.setDataOd(SwiadczenieUtil.getDataPoczatkuOkresuZasilkowego(decyzja.getOkresZasilkowy()));
                                }
                            } else {
                                wstrzymanie.setDataOd(DateUtils.pierwszyDzienMiesiaca(DateUtils.dodaj(dataKonWyrownania, Calendar.MONTH, 1)));
                            }
                            wstrzymanie.setDataDo(zmieniane.getDataKonca());
                            wstrzymanie.setIdDecyzji(decyzja.getId());
                            wstrzymanie.setIdSwiadczenia(swiadczenie.getId());
                            wstrzymanie.setTyp(TypSwiadczenieWyplata.WSTRZYMANIE);
                            // A suspension that does not start strictly before its end date is
                            // dropped.
                            if (wstrzymanie.getDataOd().before(wstrzymanie.getDataDo())) {
                                swiadczenieWyplataDAO.wstaw(wstrzymanie);
                            }
                        }
                    }
                    // Reads dataWstrzymania before the next line overwrites it, so
                    // dataWstrzymaniaPrzyWyrow now holds the earlier month-end stop date, and the
                    // clone below takes its start from that.
                    zmieniane.setDataWstrzymaniaPrzyWyrow(zmieniane.getDataWstrzymania());
                    zmieniane.setDataWstrzymania(DateUtils.ostatniDzienMiesiaca(dataKonWyrownania));

                    //gdy po wyplacie -> zmiana, przsuniecie nowego na nastepny miesiac
                    if (dataKonWyrownania.after(nowe.getDataPoczatku()) || dataKonWyrownania.compareTo(SwiadczenieUtil.getDataKoncaOkresuZasilkowego(decyzja.getOkresZasilkowy())) == 0) {
                        // Runs when compensation reaches past the new benefit's start or ends
                        // exactly at the period end. The covered months are stored as a
                        // ZREALIZOWANE_ZMIANA copy of the new benefit, and the new benefit then
                        // starts the next month. Example: compensation to 31 March and new start
                        // 15 March give a copy ending 31 March and a new start of 1 April.
                        Swiadczenie swiadczenieNieDoRealizacji = (Swiadczenie) nowe.clone();
                        swiadczenieNieDoRealizacji.setId(null);
                        swiadczenieNieDoRealizacji.setDataWstrzymania(null);
                        swiadczenieNieDoRealizacji.setDataWstrzymaniaPrzyWyrow(null);
                        swiadczenieNieDoRealizacji.setIdSwiadczeniaWyrownanego(null);
                        swiadczenieNieDoRealizacji.setStatus(StatusSwiadczenia.ZREALIZOWANE_ZMIANA);
                        swiadczenieNieDoRealizacji.setDataPoczatku(DateUtils.pierwszyDzienMiesiaca(zmieniane.getDataWstrzymaniaPrzyWyrow()));
                        swiadczenieNieDoRealizacji.setDataKonca(DateUtils.ostatniDzienMiesiaca(dataKonWyrownania));
                        swiadczenieDAO.wstaw(swiadczenieNieDoRealizacji);

                        Date staraDataSwiadczenia = nowe.getDataPoczatku();
                        nowe.setDataPoczatku(DateUtils.pierwszyDzienMiesiaca(DateUtils.dodajMiesiace(dataKonWyrownania, 1)));

                        komunikaty.add("Uwzględniając pobrane w okresie zmiany świadczenia " + nowe.getNazwaSwiadczenia() + " wypłaty dla " + uprawniony.getNazwisko() + " " + uprawniony.getImie() + ", zmieniono datę początku tego świadczenia z " + DateUtils.format(staraDataSwiadczenia) + " na " + DateUtils.format(nowe.getDataPoczatku()));
                    }
                }

                // A benefit whose start is not strictly before its end, for example after the
                // shift above, is not stored, but its predecessor is still updated below.
                if (nowe.getDataPoczatku().before(nowe.getDataKonca())) {
                    swiadczenieDAO.wstaw(nowe);
                }
            } else if (zmieniane != null) {
                // Revocation sets the predecessor's stop dates from the change date, as the grant
                // path does, and records this decision as the revoking one.
                zmieniane.setDataWstrzymaniaPrzyWyrow(DateUtils.asDate(mapaDataZmiany.get(zmieniane)));
                zmieniane.setDataWstrzymania(DateUtils.ostatniDzienMiesiaca(zmieniane.getDataWstrzymaniaPrzyWyrow()));
                zmieniane.setIdDecyzjiUchylajacej(decyzja.getId());
                zmieniane.setStatus(StatusSwiadczenia.UCHYLONE);
            }
            // Every predecessor that was found is saved once, after all the changes above.
            if (zmieniane != null) {
                swiadczenieDAO.zmien(zmieniane);
            }
        }
        return komunikaty;
    }

    /**
     * CDI needs a no-argument constructor to proxy an application-scoped bean; this one leaves
     * every collaborator null.
     */
    public ZapisSwiadczenDecyzjiZmieniajacej() {
    }
}
