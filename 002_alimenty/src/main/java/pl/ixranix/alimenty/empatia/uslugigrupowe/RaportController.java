/*
 * View-scoped JSF backing bean for one report, taken from a request parameter, that lists the
 * report's decisions and lets users assign them to employees or cancel those assignments. init
 * runs once per view: it may archive the report, derives three permission flags from Shiro roles
 * and the assignment modes enabled for the report's service type, then loads the decisions and the
 * employees offered for assignment. Every action checks those flags again on the server, writes
 * through decyzjaMapper or Dekretacja, and reloads through ustawDecyzje. Successful assignment
 * changes are recorded through zapiszCzynnoscDoDziennika. All state lives in the view scope and is
 * shared by every action in that view.
 */
package pl.ixranix.alimenty.empatia.uslugigrupowe;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.PostConstruct;
import javax.faces.event.ValueChangeEvent;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import org.apache.shiro.subject.Subject;
import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Messages;
import org.primefaces.PrimeFaces;
import org.primefaces.component.datatable.DataTable;
import org.primefaces.event.CellEditEvent;
import org.primefaces.event.SelectEvent;

import pl.ixranix.alimenty.dao.DziennikDAO;
import pl.ixranix.alimenty.empatia.model.enums.RodzajDekretacji;
import pl.ixranix.alimenty.generic.integracja.cdi.SecurityProducer;
import pl.ixranix.alimenty.mapper.PracownikMapper;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.utils.Dialog;

@Named
@ViewScoped
@Log4j2
@Getter
@Setter
public class RaportController implements Serializable {

    @Inject
    protected PracownikMapper pracownikMapper;

    @Inject
    protected DecyzjaMapper decyzjaMapper;

    @Inject
    private ObslugaInformacjiMapper obslugaInformacjiMapper;

    @Inject
    private Dekretacja dekretacja;

    @Inject
    protected DekretacjaMapper dekretacjaMapper;

    @Inject
    @SecurityProducer.Zalogowany
    protected Pracownik zalogowany;

    @Inject
    private Subject subject;
    
    @Inject
    private RaportMapper raportMapper;
    
    @Inject
    private DziennikDAO dziennikDAO;
    
    @Inject
    private Dialog dialog;

    /**
     * Filled by OmniFaces from the view parameter; every init step dereferences it, so a view
     * without this parameter cannot initialise.
     */
    @Param
    @Inject
    protected Raport raport;

    private DataTable dataTable;
    
    /**
     * Days still left to handle the report, floored at zero by
     * pobierzIleDniPozostaloNaObsugeRaportu.
     */
    protected int pozostaloDniNaObsluge;
    
    /**
     * Filter passed to decyzjaMapper.znajdzDlaRaportu; it is changed by the default filter in init
     * and by the search status listener.
     */
    protected ParametryWyszukiwaniaPozycji parametryWyszukiwaniaPozycji = new ParametryWyszukiwaniaPozycji();

    private Pracownik pracownik;

    private List<Pracownik> pracownicy;

    private List<Decyzja> decyzje;

    /**
     * Rows selected in the table; ustawDecyzje replaces it with a new empty list on every reload.
     */
    private List<Decyzja> zaznaczoneDecyzje = new ArrayList<>();

    private List<Pracownik> wszyscyPracownicy;

    /**
     * False means the report is read-only; each of the three permission flags requires it.
     */
    private boolean aktywny;

    private Dekretacja.RodzajDekretacjiAutomatycznej rodzajDekretacjiAutomatycznej;

    private boolean moznaDekretowacManualnieNaWszystkich;

    private boolean moznaDekretowacNaSamegoSiebie;

    private boolean moznaDekretowacAutomatycznie;

    /**
     * Decision counts per status, refilled on every reload with a key for every enum value, zero
     * included.
     */
    private Map<Decyzja.StatusObslugi, Long> statusyObslugiWPodziale = Maps.newHashMap();

    private long liczbaNieZadekretowanych = 0;

    @PostConstruct
    public void init() {
        ustawDomyslnegoPracownikaNaFiltrze();
        ustawStatusRaportu();
        ustawParametryDekretacji();
        wszyscyPracownicy = pracownikMapper.listaPracownikow();
        pozostaloDniNaObsluge = pobierzIleDniPozostaloNaObsugeRaportu();

        ustawDecyzje();
        ustawPracownikowDoKtorychMoznaDekretowac();
    }

    private void ustawDomyslnegoPracownikaNaFiltrze() {
        boolean maRoleDoObslugiRaportu = subject.hasRole(RolaUslugGrupowych.pobierzNazweRoliObslugaRaportu(raport.getRodzajUslugi()));
        boolean maRoleDekretacji = subject.hasRole(RolaUslugGrupowych.DEKRETACJA_NA_USLUGI.getKodUprawnienia());
        // A user who handles this service type but cannot assign others starts with the list
        // filtered to decisions assigned to them.
        if (maRoleDoObslugiRaportu && !maRoleDekretacji) {
            parametryWyszukiwaniaPozycji.setIdPracownika(zalogowany.getId());
            parametryWyszukiwaniaPozycji.setStatusDekretacji(ParametryWyszukiwaniaPozycji.StatusDekretacji.DO_MNIE);
        }
    }

    private void ustawStatusRaportu() {
        // po upływie czasu na obsługę raportu należy ustawić status na archiwalny, jeśli wszystkie pozycje zostały obsłużone
        if (pobierzIleDniPozostaloNaObsugeRaportu() <= 0 && raportMapper.czyWszystkiePozycjeZostalyObsluzone(raport)) {
            raport.setStatus(Raport.StatusRaportu.ARCHIWALNY);
            raportMapper.aktualizujStatus(raport);
        }
        // ustaw czy można edytować raport czy też wyłącznie wyświetlić
        aktywny = raport.isMoznaEdytowacRaport();
    }

    /**
     * Each flag needs an editable report, the right Shiro role, and that assignment mode enabled
     * for the report's service type.
     */
    private void ustawParametryDekretacji() {
        moznaDekretowacManualnieNaWszystkich = aktywny
            && subject.hasRole(RolaUslugGrupowych.DEKRETACJA_NA_USLUGI.getKodUprawnienia())
            && dekretacjaMapper.czyAktywnaDekretacja(raport.getRodzajUslugi(), RodzajDekretacji.RECZNA);

        moznaDekretowacNaSamegoSiebie = aktywny
            && subject.hasRole(RolaUslugGrupowych.pobierzNazweRoliObslugaRaportu(raport.getRodzajUslugi()))
            && dekretacjaMapper.czyAktywnaDekretacja(raport.getRodzajUslugi(), RodzajDekretacji.PRZYDZIELANIE_INFORMACJI_Z_RAPORTU);

        moznaDekretowacAutomatycznie = aktywny
            && subject.hasRole(RolaUslugGrupowych.DEKRETACJA_NA_USLUGI.getKodUprawnienia())
            && dekretacjaMapper.czyAktywnaDekretacja(raport.getRodzajUslugi(), RodzajDekretacji.AUTOMATYCZNA);
    }

    /**
     * Allowed days for the service type minus days since sharing, floored at zero; for example, 14
     * allowed and 20 passed gives max(-6, 0) = 0, and 14 allowed and 3 passed gives 11.
     */
    private int pobierzIleDniPozostaloNaObsugeRaportu() {
        LocalDate dzis = LocalDate.now();
        Integer iloscDniNaObsluge = obslugaInformacjiMapper.iloscDniNaObsluge(raport.getRodzajUslugi(), dzis);
        Integer przeszloDniOdUdostepninia = (int)ChronoUnit.DAYS.between(raport.getDataUdostepnienia(), dzis);
        return Integer.max(iloscDniNaObsluge - przeszloDniOdUdostepninia, 0);
    }

    /**
     * Called after every change so that the list, the status counts and the table selection stay
     * consistent.
     */
    public void ustawDecyzje() {
        decyzje = decyzjaMapper.znajdzDlaRaportu(raport.getId(), parametryWyszukiwaniaPozycji);
        ustawIlosciStatusow();
        resetujKomponentTabeli();
    }

    private void resetujKomponentTabeli() {
        // Re-runs the client-side filter of the table widget 'pozycje', so its column filters
        // apply to the freshly loaded rows.
        PrimeFaces.current().executeScript("PF('pozycje').filter()");
        zaznaczoneDecyzje = new ArrayList<>();
    }
    
    private void ustawIlosciStatusow() {
        // Counts by reference equality per enum value; for example, decisions with statuses A, A,
        // B give A=2, B=1 and 0 for the rest.
        for (Decyzja.StatusObslugi statusObslugiUslugiGrupowej : Decyzja.StatusObslugi.values()) {
            statusyObslugiWPodziale.put(
                    statusObslugiUslugiGrupowej,
                    decyzje.stream()
                            .filter(decyzja -> decyzja.getStatusObslugi() == statusObslugiUslugiGrupowej)
                            .count()
            );
        }

        // Decisions with no employee are counted as unassigned.
        liczbaNieZadekretowanych = decyzje.stream()
                .filter(decyzja -> decyzja.getPracownik() == null)
                .count();
    }

    /**
     * Manual assigners get everyone holding the handling role, self-assigners get only themselves,
     * and everyone else gets an empty picker.
     */
    private void ustawPracownikowDoKtorychMoznaDekretowac() {
        if (moznaDekretowacManualnieNaWszystkich) {
            pracownicy = pobierzPracownikowZUprawnieniemDoDekretacji();
        } else if (moznaDekretowacNaSamegoSiebie) {
            pracownicy = Lists.newArrayList(zalogowany);
        } else {
            pracownicy = Lists.newArrayList();
        }
    }

    /**
     * Each selected decision is checked on its own, so a self-assigner silently skips decisions
     * that already have an employee; the message reports how many were actually assigned, and the
     * journal gets an entry only when that number is above zero.
     */
    public void dekretujNaPracownika() {
        if (pracownik != null && !zaznaczoneDecyzje.isEmpty()) {
            // ponowna walidacja uprawnień po stronie serwera
            int zadekretowano = 0;
            for (Decyzja decyzja : zaznaczoneDecyzje) {
                if (moznaDekretowac(decyzja)) {
                    zadekretowano++;
                    decyzjaMapper.dekretujDoPracownika(decyzja.getId(), pracownik.getId());
                }
            }
            zaznaczoneDecyzje.clear();
            ustawDecyzje();
            Messages.addGlobalInfo("Zadekretowano {0} decyzji", zadekretowano);
            if (zadekretowano > 0) {
                zapiszCzynnoscDoDziennika(raport, "Zadekretowano pracowników dla raportu");
            }
        } else {
            Messages.addGlobalError("Proszę zaznaczyć decyzje oraz wybrać pracownika");
        }
    }

    // dekretować może ten, kto może dekretować na wszystkich, albo na samego siebie, ale tylko
    // decyzję jeszcze niezadekretowaną
    private boolean moznaDekretowac(Decyzja decyzja) {
        // With only the self flag, a decision already assigned to anyone, including the current
        // user, is refused.
        return moznaDekretowacManualnieNaWszystkich || (moznaDekretowacNaSamegoSiebie && decyzja.getPracownik() == null);
    }

    public void dekretujSamNaSiebie(Decyzja decyzja) {
        if (!moznaDekretowac(decyzja)) {
            Messages.addGlobalError("Brak uprawnień do zadekretowania decyzji");
            return;
        }
        // The current user is written to the decision no matter which flag let the check pass.
        decyzjaMapper.dekretujDoPracownika(decyzja.getId(), zalogowany.getId());
        ustawDecyzje();
        Messages.addGlobalInfo("Decyzja została zadekretowana");
    }

    /**
     * Only the flags are checked here, not each decision, so a self-assigner may cancel any
     * selected decision, and the journal entry is written on every successful call.
     */
    public void anulujDekretacje() {
        if (zaznaczoneDecyzje.isEmpty()) {
            Messages.addGlobalError("Proszę wybrać decyzje!");
        } else if (!moznaDekretowacManualnieNaWszystkich && !moznaDekretowacNaSamegoSiebie) {
            Messages.addGlobalError("Brak uprawnień do anulowania dekretacji");
        } else {
            // uprawnienia do anulowania dekretacji sprawdzono powyżej
            zaznaczoneDecyzje.forEach(decyzjaMapper::anulujDekretacje);
            ustawDecyzje();
            Messages.addGlobalInfo("Dekretacje dla wybranych pozycji zostały anulowane");
            zapiszCzynnoscDoDziennika(raport, "Anulowanie dekretacji pracowników dla raportu");
        }
    }

    // edycja komórki do zadekretowania na wybranego pracownika
    // brak wyboru - komunikat o sposobie anulowania dekretacji
    public void edycjaKomorki(CellEditEvent event) {
        Pracownik wybrany = (Pracownik) event.getNewValue();
        if (wybrany != null) {
            Decyzja decyzja = pobierzEdytowanaDecyzje(event);
            // Allowed for manual assigners, or for a self-assigner who picks themselves, compared
            // by id, on a row that had no employee.
            if (!moznaDekretowacManualnieNaWszystkich && !(moznaDekretowacNaSamegoSiebie && event.getOldValue() == null
                    && Objects.equals(wybrany.getId(), zalogowany.getId()))) {
                // The edited row object already holds the new value, so the old one is restored to
                // keep the table showing the real assignment.
                decyzja.setPracownik((Pracownik) event.getOldValue());
                Messages.addGlobalError("Brak uprawnień do zadekretowania decyzji");
                return;
            }
            decyzja.setPracownik(wybrany);
            decyzjaMapper.dekretujDoPracownika(decyzja.getId(), wybrany.getId());
            zapiszCzynnoscDoDziennika(raport, "Zadekretowanie pracownika dla decyzji " + decyzja.getNr());
        } else {
            Messages.addGlobalInfo("Aby anulować dekretację dla pozycji proszę ją zaznaczyć i użyć guzika 'Anuluj dla wybranej pozycji'");
        }
    }

    /**
     * Relies on the event source being a DataTable whose value is a List of Decyzja, indexed by
     * the edited row.
     */
    private Decyzja pobierzEdytowanaDecyzje(CellEditEvent event) {
        DataTable source = (DataTable) event.getSource();
        List<Decyzja> decyzje = (List<Decyzja>) source.getValue();
        return decyzje.get(event.getRowIndex());
    }

    private List<Pracownik> pobierzPracownikowZUprawnieniemDoDekretacji() {
        return pracownikMapper.listaPracownikowZWybranaRola(RolaUslugGrupowych.pobierzNazweRoliObslugaRaportu(raport.getRodzajUslugi()));
    }

    /**
     * The mode comes from rodzajDekretacjiAutomatycznej as bound from the view; on any exception
     * the list is not reloaded, nothing is journaled, and the message text is shown to the user.
     */
    public void dekretujAutomatycznie() {
        try {
            Dekretacja.WynikDekretacjiAutomatycznej wynikDekretacjiAutomatycznej = dekretacja.dekretujAutomatycznie(rodzajDekretacjiAutomatycznej, raport);
            ustawDecyzje();
            Messages.addGlobalInfo(
                "Zakończono proces automatycznej dekretacji. Zadekretowano: {0} pozycji z {1}",
                wynikDekretacjiAutomatycznej.getZadekretowano(),
                wynikDekretacjiAutomatycznej.getDoDekratacji()
            );
            zapiszCzynnoscDoDziennika(raport, "Uruchomienie dekretacji automatycznej dla raportu");
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            Messages.addGlobalError("Nie udało się zadekretować automatycznie: {0}", e.getMessage());
        }
    }

    /**
     * Only the decision and report ids are passed; the dialog page loads its own data.
     */
    public void otworzSzczegoly(Decyzja decyzja) {
        dialog.open(
            "/jsf/empatia/uslugigrupowe/szczegoly",
            new Dialog.Params()
                .param("decyzja", decyzja.getId())
                .param("raport", raport.getId())
                .setting("height", "500px")
                .setting("width", "80%")
        );
    }

    /**
     * The dialog's returned value is ignored; the list is always reloaded.
     */
    public void obsluzZamkniecieOkienkaSzczegoly(SelectEvent event) {
        ustawDecyzje();
        Messages.addGlobalInfo("Zaktualizowano dane");
    }

    private void zapiszCzynnoscDoDziennika(Raport raport, String opis) {
        dziennikDAO.dodajWpis(raport, zalogowany, opis);
    }

    /**
     * Only updates the filter; the search itself runs separately through ustawDecyzje.
     */
    public void zmianaStatusuDekretacjiPrzyWyszukiwaniu(ValueChangeEvent e) {
        ParametryWyszukiwaniaPozycji.StatusDekretacji statusDekretacji = (ParametryWyszukiwaniaPozycji.StatusDekretacji) e.getNewValue();
        if (statusDekretacji == ParametryWyszukiwaniaPozycji.StatusDekretacji.DO_MNIE) {
            parametryWyszukiwaniaPozycji.setIdPracownika(zalogowany.getId());
        } else {
            parametryWyszukiwaniaPozycji.setIdPracownika(null);
        }
    }
}
