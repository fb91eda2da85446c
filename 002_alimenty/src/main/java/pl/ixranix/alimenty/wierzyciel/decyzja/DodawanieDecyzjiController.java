/*
 * Drives a multi-step wizard that drafts and saves a decision for a creditor, where the decision
 * kind picks which service loads, validates and saves the benefits. init builds a draft decision,
 * a proposed number and the list of applications. onFlowProcess validates the tab being left,
 * keeps the user there if any message was queued, and loads benefits when the benefits tab is
 * entered. The per-benefit actions fill swiadczeniaZmieniane and mapaDataZmiany, and zapisz passes
 * both to the chosen service. Fields such as decyzja, swiadczenia, wniosek and osoba are inherited
 * from DecyzjaController.
 */
package pl.ixranix.alimenty.wierzyciel.decyzja;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import com.google.common.base.Objects;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Messages;
import org.primefaces.event.FlowEvent;

import pl.ixranix.alimenty.dao.SlowoDAO;
import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.mapper.AutonumerMapper;
import pl.ixranix.alimenty.model.Autonumer;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.Slowo;
import pl.ixranix.alimenty.model.Swiadczenie;
import pl.ixranix.alimenty.model.SzablonWydruku;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.WniosekDochod;
import pl.ixranix.alimenty.model.ZaswiadczenieBezskutecznosc;
import pl.ixranix.alimenty.model.enums.RodzajDecyzji;
import pl.ixranix.alimenty.model.enums.StatusDecyzji;
import pl.ixranix.alimenty.model.enums.StatusSwiadczenia;
import pl.ixranix.alimenty.model.enums.StatusWniosku;
import pl.ixranix.alimenty.utils.BladLogikiBiznesowej;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.ValidationErrorUtil;
import pl.ixranix.alimenty.utils.swiadczeniaAlimenty.SwiadczenieUtil;
import pl.ixranix.alimenty.wierzyciel.decyzja.service.DodawanieDecyzji;
import pl.ixranix.alimenty.wierzyciel.decyzja.service.DodawanieDecyzjiBezRozpatrzenia;
import pl.ixranix.alimenty.wierzyciel.decyzja.service.DodawanieDecyzjiOdmownej;
import pl.ixranix.alimenty.wierzyciel.decyzja.service.DodawanieDecyzjiPrzyznajacej;
import pl.ixranix.alimenty.wierzyciel.decyzja.service.DodawanieDecyzjiUchylajacejLubWygaszajacej;
import pl.ixranix.alimenty.wierzyciel.decyzja.service.DodawanieDecyzjiUmarzajacej;
import pl.ixranix.alimenty.wierzyciel.decyzja.service.DodawanieDecyzjiZmieniajacej;
import pl.ixranix.alimenty.wierzyciel.decyzja.service.PodpowiadanieSwiadczenZmienionych;
import pl.ixranix.common.time.LocalDates;

/**
 * View scope keeps the draft, the loaded benefits and the change map alive across the wizard's
 * ajax requests within one view; the class is Serializable so that state can be stored with the
 * view.
 */
@Named
@ViewScoped
@Log4j2
public class DodawanieDecyzjiController extends DecyzjaController
        implements Serializable {

    private static final long serialVersionUID = 1L;

    @Inject
    private DodawanieDecyzjiPrzyznajacej dodowanieDecyzjiPrzyznajacej;
    @Inject
    private DodawanieDecyzjiOdmownej dodowanieDecyzjiOdmownej;
    @Inject
    private DodawanieDecyzjiBezRozpatrzenia dodowanieDecyzjiBezRozpatrzenia;
    @Inject
    private DodawanieDecyzjiUmarzajacej dodawanieDecyzjiUmarzajacej;
    @Inject
    private DodawanieDecyzjiUchylajacejLubWygaszajacej dodowanieDecyzjiUchylajacejLubWygaszajacej;
    @Inject
    private DodawanieDecyzjiZmieniajacej dodowanieDecyzjiZmieniajacej;
    @Inject
    private AutonumerMapper autonumerMapper;
    @Inject
    private WniosekDAO wniosekDAO;
    @Inject
    private SlowoDAO slowoDAO;
    @Inject
    private PodpowiadanieSwiadczenZmienionych zmianaSwiadczen;
    /**
     * Injected from a request parameter before init runs; when present, nowaDecyzja presets the
     * draft as a changing decision of this one.
     */
    @Inject
    @Param
    @Getter
    @Setter
    protected Decyzja zmieniana;

    @Getter
    @Setter
    private List<SzablonWydruku> szablonyKorespondencji;

    @Getter
    @Setter
    private LocalDate dataWygaszenia;

    /**
     * Holds the chosen change, revocation or expiry date for each displayed benefit. Lookups use
     * the Swiadczenie passed in from the view, so they find an entry only if it equals the key
     * stored when the map was filled.
     */
    @Getter
    @Setter
    private Map<Swiadczenie, LocalDate> mapaDataZmiany;

    /**
     * Not set in init; it is created only when the benefits tab is entered for WYGASZAJACA,
     * UCHYLAJACA or ZMIENIAJACA. The per-benefit actions that add to it therefore assume that step
     * has been reached.
     */
    @Getter
    @Setter
    private List<Swiadczenie> swiadczeniaZmieniane;
    @Inject
    @Param
    @Getter
    @Setter
    private SzablonWydruku szablon;

    /**
     * The application in force today for the decision being changed; zmienSwiadczenie builds its
     * suggested benefits from it.
     */
    @Getter
    @Setter
    private Wniosek aktualny;

    /**
     * Order matters: nowaDecyzja reads the injected parameters and osoba, and the number proposal
     * and application list also read osoba.
     */
    @PostConstruct
    public void init() {
        decyzja = nowaDecyzja();
        proponowanyNumerDecyzji = proponowanyNumerDecyzji();
        wnioski = pobierzWnioski();
        mapaDataZmiany = new HashMap<>();
        ustawDane();
    }

    /**
     * Returns the id of the tab the wizard should show, so returning the old step keeps the user
     * on the current tab.
     */
    public String onFlowProcess(FlowEvent event) {
        String poprzedniKrok = event.getOldStep();
        String nastepnyKrok = event.getNewStep();
        if (poprzedniKrok.equals("daneOgolneTab")) {
            walidacjaDecyzjiService.walidujDaneOgolne(decyzja);
            walidacjaDecyzjiService.walidujWywolaniaObligatoryjnychUslug(decyzja);
        }
        // Benefits are checked only when moving forward, so going back to the general tab is
        // always allowed.
        if (poprzedniKrok.equals("swiadczeniaTab") && !nastepnyKrok.equals("daneOgolneTab")) {
            switch (decyzja.getRodzajDecyzji()) {
                case PRZYZNAJACA:
                    walidacjaDecyzjiService.walidujCzySaSwiadczenia(swiadczenia);
                    walidujSwiadczenia(decyzja, swiadczenia);
                    break;
                case ODMOWNA:
                    walidacjaDecyzjiService.walidujCzySaSwiadczenia(swiadczenia);
                    break;
                case WYGASZAJACA:
                    // A benefit that already has a stop date keeps it, and every other benefit
                    // gets the common expiry date the user entered.
                    for (Swiadczenie swiadczenie : swiadczenia) {
                        if (swiadczenie.getDataWstrzymania() != null) {
                            mapaDataZmiany.put(swiadczenie, LocalDates.from(swiadczenie.getDataWstrzymania()));
                        } else {
                            mapaDataZmiany.put(swiadczenie, dataWygaszenia);
                        }
                    }
                    walidacjaDecyzjiService.walidujSwiadczeniaDecyzjiWygaszajacej(mapaDataZmiany);
                    break;
                case ZMIENIAJACA:
                    if (swiadczeniaZmieniane.isEmpty()) {
                        Messages.addGlobalError("Proszę dodać świadczenia do decyzji");
                    } else {
                        // cofanie się po łańcuchu zmian do pierwotnej decyzji
                        Decyzja decPrzyznajaca = decyzjaDAO.znajdzPoId(decyzja.getIdDecyzjiZmienianej());
                        // The loop ends at the first decision in the chain with no
                        // changed-decision id, and the benefits are then checked against that
                        // decision's application.
                        while (decPrzyznajaca.getIdDecyzjiZmienianej() != null) {
                            decPrzyznajaca = decyzjaDAO.znajdzPoId(decPrzyznajaca.getIdDecyzjiZmienianej());
                        }
                        walidujSwiadczenia(decPrzyznajaca, swiadczeniaZmieniane);
                    }
                    break;
                case UCHYLAJACA:
                    // Passes if at least one benefit has a revocation date; entries are only
                    // present for benefits the user filled in.
                    if (mapaDataZmiany.values().stream().noneMatch(java.util.Objects::nonNull)) {
                        Messages.addGlobalError("Proszę wskazać świadczenia do uchylenia");
                    }
                    break;
                default:
                    break;
            }
        }
        // OmniFaces Messages.isEmpty counts every faces message queued in this request, info
        // messages included, so any message from the checks above keeps the user on the old step.
        if (!Messages.isEmpty()) {
            return poprzedniKrok;
        }
        // Runs on every entry to the tab, including a return from a later tab, so swiadczenia and
        // swiadczeniaZmieniane are rebuilt and earlier edits in them are replaced.
        if (Objects.equal(nastepnyKrok, "swiadczeniaTab")) {
            switch (decyzja.getRodzajDecyzji()) {
                case PRZYZNAJACA:
                    swiadczenia = dodowanieDecyzjiPrzyznajacej.getListaSwiadczenNaPodstWniosku(wniosek);
                    break;
                case ODMOWNA:
                    swiadczenia = dodowanieDecyzjiOdmownej.pobierzSwiadczenia(decyzja);
                    break;
                case WYGASZAJACA:
                case UCHYLAJACA:
                    swiadczenia = dodowanieDecyzjiUchylajacejLubWygaszajacej.pobierzSwiadczenia(decyzja);
                    swiadczeniaZmieniane = new ArrayList<>();
                    // The benefit period is copied from the decision being revoked or expired.
                    decyzja.setOkresZasilkowy(decyzjaDAO.znajdzPoId(decyzja.getIdDecyzjiUchylanej()).getOkresZasilkowy());
                    break;
                case ZMIENIAJACA:
                    decyzja.setOkresZasilkowy(decyzjaDAO.znajdzPoId(decyzja.getIdDecyzjiZmienianej()).getOkresZasilkowy());
                    swiadczenia = dodowanieDecyzjiZmieniajacej.pobierzSwiadczenia(decyzja);
                    for (Swiadczenie swiadczenie : swiadczenia) {
                        // The default change date of each benefit is its start date; existing
                        // entries for the same keys are overwritten, others stay in the map.
                        mapaDataZmiany.put(swiadczenie, swiadczenie.getDataPoczatkuLocalDate());
                    }
                    swiadczeniaZmieniane = new ArrayList<>();
                    break;
                default:
                    break;
            }
        }
        return nastepnyKrok;
    }

    /**
     * LocalDate.MAX selects the latest version of the application whatever its date. Each
     * validator message becomes a global error, which then blocks the step in onFlowProcess.
     */
    private void walidujSwiadczenia(Decyzja decyzja, List<Swiadczenie> swiadczenia) {
        Wniosek aktualnyWniosek = wniosekDAO.znajdzAktualnyWniosekNaDzien(decyzja.getIdWniosku(), LocalDate.MAX);
        walidatorSwiadczenia.waliduj(swiadczenia, aktualnyWniosek)
                .forEach(Messages::addGlobalError);
    }

    /**
     * Clears fields tied to the previous kind, then reloads the selectable applications. Other
     * kinds keep the current list.
     */
    public void rodzajDecyzjiListener() {
        zresetujPolaDecyzji();
        if (decyzja.getRodzajDecyzji() == RodzajDecyzji.PRZYZNAJACA) {
            wnioski = pobierzWnioski();
        }
        if (decyzja.getRodzajDecyzji() == RodzajDecyzji.BEZ_ROZPATRZENIA
                || decyzja.getRodzajDecyzji() == RodzajDecyzji.UMORZENIE_011) {
            wnioski = pobierzWnioskiRozpatrzone();
        }
        if (decyzja.getRodzajDecyzji() == RodzajDecyzji.ODMOWNA) {
            wnioski = pobierzWnioski();
            // Merges the considered applications into the open ones, skipping ids already listed,
            // so each application appears once.
            for (Wniosek w : pobierzWnioskiRozpatrzone()) {
                if (wnioski.stream().noneMatch(n -> Objects.equal(n.getId(), w.getId()))) {
                    wnioski.add(w);
                }
            }
        }
        szablonyWydruku = ustawSzablony();
        szablonyWydrukuKorespondencji = szablonWydrukuMapper.pobierzSzablonyKorespondencjiDlaDecyzji(decyzja.getRodzajDecyzji());
    }

    /**
     * Picking an application loads its data and existing decisions and copies its benefit period;
     * clearing it clears both.
     */
    public void wniosekListener() {
        if (decyzja.getIdWniosku() != null) {
            ustawDaneWniosku();
            decyzjeNaWniosek = decyzjaDAO.znajdzPoIdWniosku(wniosek.getId());
            decyzja.setOkresZasilkowy(wniosek.getOkresZasilkowy());
        } else {
            decyzjeNaWniosek = null;
            decyzja.setOkresZasilkowy(null);
        }
    }

    public void idDecyzjiZmienianejListener() {
        Integer idDecyzjiZmienianej = decyzja.getIdDecyzjiZmienianej();
        if (idDecyzjiZmienianej == null) {
            return;
        }
        // This local variable shadows the injected field; only aktualny is updated here.
        Decyzja zmieniana = decyzjaDAO.znajdzPoId(idDecyzjiZmienianej);
        aktualny = wniosekDAO.znajdzAktualnyWniosekNaDzien(zmieniana.getIdWniosku(), LocalDate.now());
    }
    
    /**
     * Validates the revocation date first and stops if any message was queued. The revoking record
     * is loaded fresh from the database, so edits made to the displayed copy are not carried into
     * it.
     */
    public void uchylSwiadczenie(Swiadczenie swiadczenie) {
        LocalDate dataUchylenia = mapaDataZmiany.get(swiadczenie);

        walidacjaDecyzjiService.walidujZmianeSwiadczenia(swiadczenie, dataUchylenia, true);
        if (!Messages.isEmpty()) {
            return;
        }

        Swiadczenie swiadczenieUchylane = swiadczenieDAO.znajdzPoId(swiadczenie.getId());
        // The revocation takes effect from the first day of the following month: a revocation on
        // the 15th starts on the 1st of the next month, and one on the 1st still starts on the 1st
        // of the next month.
        swiadczenieUchylane.setDataPoczatku(DateUtils.asDate(dataUchylenia.with(TemporalAdjusters.firstDayOfMonth()).plusMonths(1)));
        // Links the new record to the benefit it replaces; anulujZmianeSwiadczenia uses this link
        // to restore the original's stop dates.
        swiadczenieUchylane.setIdSwiadczeniaZmienianego(swiadczenie.getId());
        swiadczenieUchylane.setCzyPrzyznac(false);
        swiadczenieUchylane.setDataWstrzymania(DateUtils.asDate(dataUchylenia));
        swiadczenieUchylane.setStatus(StatusSwiadczenia.UCHYLONE);
        swiadczeniaZmieniane.add(swiadczenieUchylane);

        ustawDateWstrzymania(swiadczenie, dataUchylenia);
    }

    /**
     * Validates the change date, then asks the suggestion service for replacement benefits built
     * from the current application.
     */
    public void zmienSwiadczenie(Swiadczenie swiadczenie) {
        walidacjaDecyzjiService.walidujZmianeSwiadczenia(swiadczenie, mapaDataZmiany.get(swiadczenie), false);
        if (!Messages.isEmpty()) {
            return;
        }

        Swiadczenie swiadczenieZmieniane = swiadczenieDAO.znajdzPoId(swiadczenie.getId());
        LocalDate dataZmiany = mapaDataZmiany.get(swiadczenie);
        List<Swiadczenie> zmienione = zmianaSwiadczen.podpowiedzSwiadczenia(aktualny, swiadczenieZmieniane, dataZmiany);
        swiadczeniaZmieniane.addAll(zmienione);
        // Stop dates on the displayed benefit are set only when suggestions were produced;
        // otherwise the user only gets an info message and the benefit is left as it was.
        if (!zmienione.isEmpty()) {
            ustawDateWstrzymania(swiadczenie, dataZmiany);
        } else {
            Messages.addGlobalInfo(
                    "Nie udało się wygenerować świadczeń do zmiany. Proszę sprawdzić czy na zaświadczeniu o bezskuteczności (na wniosku lub aktualizacji wniosku) są poprawnie wprowadzone zasądzone kwoty alimentów."
            );
        }
    }

    /**
     * Marks every displayed benefit with the same id. The judgment-related stop date is the exact
     * change date, while dataWstrzymania is moved to the end of that month, so a change on the
     * 10th stops payment on the month's last day.
     */
    private void ustawDateWstrzymania(Swiadczenie swiadczenie, LocalDate dataZmiany) {
        swiadczenia.stream().filter(s -> Objects.equal(s.getId(), swiadczenie.getId()))
                .forEach(s -> {
                    s.setDataWstrzymaniaPrzyWyrow(DateUtils.asDate(dataZmiany));
                    s.setDataWstrzymania(DateUtils.asDate(dataZmiany.with(TemporalAdjusters.lastDayOfMonth())));
                });
    }

    /**
     * Computes benefits from the latest version of the changed decision's application and adds, as
     * extra drafts, those with no displayed benefit for the same person, code and amount. It does
     * nothing if there is no application or no benefits are loaded yet.
     */
    public void wstawSwiadczeniaDodatkoweZWniosku() {
        Decyzja decyzjaZmieniana = decyzjaDAO.znajdzPoId(decyzja.getIdDecyzjiZmienianej());
        Wniosek aktualnyWniosek = wniosekDAO.znajdzAktualnyWniosekNaDzien(decyzjaZmieniana.getIdWniosku(), LocalDate.MAX);
        if (aktualnyWniosek == null || swiadczenia == null) {
            return;
        }
        List<Swiadczenie> aktualneSwiadczenia = dodowanieDecyzjiPrzyznajacej.getListaSwiadczenNaPodstWniosku(aktualnyWniosek);
        for (Swiadczenie aktualne : aktualneSwiadczenia) {
            long ilePodobnych = swiadczenia.stream()
                    .filter(
                            przyznane -> Objects.equal(aktualne.getIdUprawnionego(), przyznane.getIdUprawnionego())
                                    && Objects.equal(aktualne.getKodSwiadczenia(), przyznane.getKodSwiadczenia())
                                    && Objects.equal(aktualne.getKwota(), przyznane.getKwota())
                    )
                    .count();
            if (ilePodobnych == 0) {
                aktualne.setCzyDodatkowe(true);
                aktualne.setStatus(StatusSwiadczenia.PROJEKT);
                swiadczeniaZmieniane.add(aktualne);
                // The {0}, {1} and {2} placeholders are filled with the benefit name looked up by
                // code and the person's surname and first name.
                Messages.addGlobalInfo("Wstawiono nowe świadczenie {0} na podstawie uzupełnionego wniosku dla {1} {2}",
                        SwiadczenieUtil.mapaKrNazwaSwiad.get(aktualne.getKodSwiadczenia()),
                        aktualne.getUprawniony().getNazwisko(),
                        aktualne.getUprawniony().getImie()
                );
            }
        }
    }

    public void anulujZmianeSwiadczenia(Swiadczenie swiadczenieZmieniane) {
        // Matches by person, code, start and end rather than by identity, so every matching entry
        // is removed, duplicates included.
        swiadczeniaZmieniane.removeIf(
                s -> Objects.equal(s.getIdUprawnionego(), swiadczenieZmieniane.getIdUprawnionego())
                        && Objects.equal(s.getKodSwiadczenia(), swiadczenieZmieniane.getKodSwiadczenia())
                        && Objects.equal(s.getDataPoczatku(), swiadczenieZmieniane.getDataPoczatku())
                        && Objects.equal(s.getDataKonca(), swiadczenieZmieniane.getDataKonca())
        );
        // Only non-extra entries replace a displayed benefit, so only for them are the displayed
        // original's stop dates reloaded from the database, undoing ustawDateWstrzymania.
        if (swiadczenieZmieniane.getCzyDodatkowe() == null || !swiadczenieZmieniane.getCzyDodatkowe()) {
            for (Swiadczenie swiadczenie : swiadczenia) {
                if (swiadczenie.getId().equals(swiadczenieZmieniane.getIdSwiadczeniaZmienianego())) {
                    Swiadczenie swiadczenieZBazy = swiadczenieDAO.znajdzPoId(swiadczenie.getId());
                    swiadczenie.setDataWstrzymania(swiadczenieZBazy.getDataWstrzymania());
                    swiadczenie.setDataWstrzymaniaPrzyWyrow(swiadczenieZBazy.getDataWstrzymaniaPrzyWyrow());
                }
            }
        }
    }

    /**
     * Packs the shared wizard state into one parameter object and hands it to the service for the
     * chosen kind.
     */
    public String zapisz() {

        try {
            DodawanieDecyzji.ParametryDodawaniaDecyzji parametry = DodawanieDecyzji.ParametryDodawaniaDecyzji.builder()
                    .decyzja(decyzja)
                    .swiadczenia(swiadczenia)
                    .swiadczeniaZmieniane(swiadczeniaZmieniane)
                    .idOdbiorcySwiadczen(idOdbiorcySwiadczen)
                    .mapaDataZmiany(mapaDataZmiany)
                    .szablonyKorespondencji(szablonyKorespondencji)
                    .build();
            switch (decyzja.getRodzajDecyzji()) {
                case PRZYZNAJACA:
                    dodowanieDecyzjiPrzyznajacej.zapisz(parametry);
                    break;
                case ODMOWNA:
                    dodowanieDecyzjiOdmownej.zapisz(parametry);
                    break;
                case WYGASZAJACA:
                case UCHYLAJACA:
                    dodowanieDecyzjiUchylajacejLubWygaszajacej.zapisz(parametry);
                    break;
                case ZMIENIAJACA:
                    dodowanieDecyzjiZmieniajacej.zapisz(parametry);
                    break;
                case BEZ_ROZPATRZENIA:
                    dodowanieDecyzjiBezRozpatrzenia.zapisz(parametry);
                    break;
                case UMORZENIE_011:
                    dodawanieDecyzjiUmarzajacej.zapisz(parametry);
                    break;
                default:
                    break;
            }
            Messages.addFlashGlobalInfo("Decyzja została dodana");
        } catch (BladLogikiBiznesowej blb) {
            ValidationErrorUtil.dodajBledy(blb);
            return null;
        } catch (Exception e) {
            Messages.addFlashGlobalError(e.getMessage());
            log.error(e, e);
        }
        // The flash message survives this redirect, which reopens the decision list for the same
        // person.
        return "/jsf/wierzyciel/decyzje/listaDecyzji.xhtml?faces-redirect=true&osoba=" + osoba.getId();
    }

    /**
     * The draft starts as a project dated now for the current person; the number field holds a
     * fixed marker, while the proposed number is computed separately.
     */
    private Decyzja nowaDecyzja() {
        Decyzja decyzja = new Decyzja();
        decyzja.setIdWierzyciela(osoba.getId());
        decyzja.setStatus(StatusDecyzji.PROJEKT);
        decyzja.setDataPodjecia(new Date(System.currentTimeMillis()));
        decyzja.setNrDecyzji("$auto");
        // When opened with a decision to change, the kind is fixed to ZMIENIAJACA and the
        // application in force today is loaded.
        if (zmieniana != null) {
            decyzja.setRodzajDecyzji(RodzajDecyzji.ZMIENIAJACA);
            decyzja.setIdDecyzjiZmienianej(zmieniana.getId());
            aktualny = wniosekDAO.znajdzAktualnyWniosekNaDzien(zmieniana.getWniosek().getId(), LocalDate.now());
        }
        if (szablon != null) {
            decyzja.setSzablonWydruku(szablon);
        }
        return decyzja;
    }

    private String proponowanyNumerDecyzji() {
        // The decision autonumber pattern is filled with today's date under "data" and the
        // person's file number under "nrKartotekiW".
        Autonumer autonumer = autonumerMapper.znajdzPoNazwie(Autonumer.Nazwa.DECYZJA);
        Map<String, Object> mapaAutonumer = new HashMap<>();
        mapaAutonumer.put("data", new Date(System.currentTimeMillis()));
        mapaAutonumer.put("nrKartotekiW", osoba.getNrKartoteki());
        return autonumer.getWartoscF(mapaAutonumer);
    }

    /**
     * Only applications in the registered or passed-to-decision statuses are offered.
     */
    private List<Wniosek> pobierzWnioski() {
        return wniosekDAO.listaWnioskowWierzyciela(osoba.getId(), StatusWniosku.ZAREJESTROWANY, StatusWniosku.PRZEKAZANY_DO_DECYZJI);
    }

    private List<Wniosek> pobierzWnioskiRozpatrzone() {
        return wniosekDAO.listaWnioskowWierzyciela(osoba.getId());
    }

    /**
     * Loads the application and its incomes, then adds one recommendation chosen by the first
     * condition that holds; for a refusal, some branches also preset the refusal reason.
     */
    private void ustawDaneWniosku() {
        wniosek = wniosekDAO.znajdzPoId(decyzja.getIdWniosku());
        ustawDochodyWniosku();
        if (Objects.equal(wniosek.getStatus(), StatusWniosku.ZAREJESTEROWANY_DO_UZUPELNIENIA_DANYCH.getValue())) {
            Messages.addGlobalError("Dla wniosku nie dostarczono nadal wymaganych dokumentów. " +
                    "Zaleca się wydanie decyzji ODMOWNEJ z powodem 'niespełnione warunki przyznania'");
            if (decyzja.getRodzajDecyzji() == RodzajDecyzji.ODMOWNA) {
                List<Slowo> slowa = slowoDAO.znajdzPodobneSlowaZTekstemDlaSlownika("warunki", "KOD_POWODU_ODMOWNEJ_DECYZJI");
                // Takes the first dictionary entry whose text contains the given word as the
                // refusal reason.
                decyzja.setPowodOdmowy(slowa.get(0).getKod());
            }
        } else {
            if (!dochodyWniosku.isEmpty()) {
                for (WniosekDochod wniosekDochod : dochodyWniosku) {
                    // Each income period above the current criterion gets its own error; with
                    // per-period incomes the later checks are skipped.
                    if (wniosekDochod.getDochod().compareTo(aktualneKryteriumDochodowe) > 0) {
                        Messages.addGlobalError("Kwota dochodu {0} zł za okres od {1} do {2} przekracza aktualne kryterium dochodowe",
                                wniosekDochod.getDochod(), wniosekDochod.getDataOd(), wniosekDochod.getDataDo());
                    }
                }
            } else if (dochodMiesiecznyRodziny.compareTo(aktualneKryteriumDochodowe) > 0) {
                Messages.addGlobalError("Dochód miesięczny rodziny przekracza kryterium dochodowe. Zaleca się wydanie decyzji ODMOWNEJ");
                if (decyzja.getRodzajDecyzji() == RodzajDecyzji.ODMOWNA) {
                    List<Slowo> slowa = slowoDAO.znajdzPodobneSlowaZTekstemDlaSlownika("kryterium", "KOD_POWODU_ODMOWNEJ_DECYZJI");
                    decyzja.setPowodOdmowy(slowa.get(0).getKod());
                }
            } else if (wniosek.getZaswiadczeniaBezskutecznosc() != null) {
                for (ZaswiadczenieBezskutecznosc z : wniosek.getZaswiadczeniaBezskutecznosc()) {
                    // A certificate with no flag is skipped; the first one showing effective
                    // enforcement adds a single error and ends the loop.
                    if (z.getCzyBezskuteczna() != null && !z.isCzyEgzekucjaBezskuteczna()) {
                        Messages.addGlobalError("Egzekucja alimentów jest skuteczna. Należy wydać decyzję ODMOWNĄ");
                        break;
                    }
                }
            } else if (liczbaPrzyznanych(dodowanieDecyzjiPrzyznajacej.getListaSwiadczenNaPodstWniosku(wniosek)) > 0) {
                Messages.addGlobalError("Dochód miesięczny rodziny nie przekracza kryterium dochodowego. Zaleca się wydanie decyzji PRZYZNAJĄCEJ");
            } else {
                Messages.addGlobalError(
                        "Na wniosku nie ma uprawnionych, dla których można wydać decyzję przyznającą. Zaleca się wydanie decyzji ODMOWNEJ " +
                                "z powodem 'niespełnione warunki przyznania'"
                );
            }
        }
    }

    private int liczbaPrzyznanych(List<Swiadczenie> swiadczenia) {
        // A null grant flag counts as not granted.
        return (int) swiadczenia.stream().filter(s -> s.getCzyPrzyznac() != null && s.getCzyPrzyznac()).count();
    }

    /**
     * Clears every field that depends on the previous kind, so an application, reason or linked
     * decision chosen before does not carry over into the new kind.
     */
    private void zresetujPolaDecyzji() {
        decyzja.setIdWniosku(null);
        decyzja.setPowodOdmowy(null);
        decyzja.setPowodNieprzyslugiwania(null);
        decyzja.setIdDecyzjiZmienianej(null);
        decyzja.setIdDecyzjiUchylanej(null);
        decyzja.setOkresZasilkowy(null);
    }
}
