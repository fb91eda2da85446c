/*
 * View-scoped JSF backing bean for the form that creates or edits a WniosekWsDluznika for one
 * debtor. On construction, init either builds a new request from the osoba parameter or, for an
 * existing request, loads the debtor by its idDluznika. It then fills the form's lookup lists from
 * DAOs and mappers and decides whether editing is locked. The two listeners clear or fill
 * dependent fields as the user changes the request type or the addressee. zapisz and usunZalacznik
 * delegate to WniosekWsDluznikaService and report through flash messages, which survive the
 * faces-redirect they return.
 */
package pl.ixranix.alimenty.dluznik;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Messages;
import org.primefaces.model.file.UploadedFile;

import pl.ixranix.alimenty.dao.DecyzjaDAO;
import pl.ixranix.alimenty.dao.InstytucjaDAO;
import pl.ixranix.alimenty.dao.KomornikDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.OsobaInstytucjaDAO;
import pl.ixranix.alimenty.dao.SlowoDAO;
import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.dao.WniosekWsDluznikaDAO;
import pl.ixranix.alimenty.dluznik.service.WniosekWsDluznikaService;
import pl.ixranix.alimenty.generic.integracja.cdi.DaneUzytkownikaProducer;
import pl.ixranix.alimenty.generic.stateMachines.WniosekWsDluznikaStatusSM;
import pl.ixranix.alimenty.mapper.AutonumerMapper;
import pl.ixranix.alimenty.mapper.SzablonWydrukuMapper;
import pl.ixranix.alimenty.model.Autonumer;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.Instytucja;
import pl.ixranix.alimenty.model.Komornik;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.OsobaInstytucja;
import pl.ixranix.alimenty.model.Slowo;
import pl.ixranix.alimenty.model.SzablonWydruku;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.WniosekWsDluznika;
import pl.ixranix.alimenty.model.enums.StatusWnioskuWsDluznika;
import pl.ixranix.alimenty.model.enums.TypWzorca;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.time.UtilDate;
import pl.ixranix.alimenty.zeto.mapper.PrzyjecieOPSMapper;
import pl.ixranix.alimenty.zeto.mapper.SprawaMapper;
import pl.ixranix.alimenty.zeto.model.Sprawa;
import pl.ixranix.alimenty.zeto.model.ZetoPrzyjecieOPS;

@Named
@ViewScoped
@Log4j2
public class WniosekWsDluznikaController implements Serializable{

    private static final long serialVersionUID = 1L;

    /**
     * Default type for new requests. It is the only type that keeps the institution, addressee and
     * bailiff fields, and saving a new request of this type raises the interview warning.
     */
    private static final String KOD_WNIOSKU_O_PODJECIE_DZIALAN = "721";

    @Inject
    private WniosekWsDluznikaService wniosekWsDluznikaService;
    @Inject
    private PrzyjecieOPSMapper przyjecieOPSMapper;
    @Inject
    private WniosekWsDluznikaDAO wniosekWsDluznikaDAO;
    @Inject
    private OsobaDAO osobaDAO;
    @Inject
    private AutonumerMapper autonumerMapper;
    @Inject
    private OsobaInstytucjaDAO osobaInstytucjaDAO;
    @Inject
    @DaneUzytkownikaProducer.DaneOPS
    @Getter
    private DaneUzytkownika daneUzytkownika;
    @Inject
    private InstytucjaDAO instytucjaDAO;
    @Inject
    private SlowoDAO slowoDAO;
    @Inject
    private KomornikDAO komornikDAO;
    @Inject
    private SzablonWydrukuMapper szablonWydrukuMapper;
    @Inject
    private WniosekDAO wniosekDAO;
    @Inject
    private DecyzjaDAO decyzjaDAO;
    @Inject
    private SprawaMapper sprawaMapper;
    /**
     * Filled by OmniFaces from the request parameter of the same name. When wniosek is absent,
     * osoba must be present, because wniosek() reads its id.
     */
    @Inject
    @Param
    @Getter @Setter
    private ZetoPrzyjecieOPS przyjecie;
    @Inject
    @Param
    @Getter @Setter
    private Osoba osoba;
    @Inject
    @Param
    @Getter @Setter
    private WniosekWsDluznika wniosek;

    @Getter @Setter private UploadedFile zalacznik;
    @Getter private String proponowanyNumerKartoteki;
    @Getter private boolean czyDisabled; //edycja zablokowana
    @Getter private List<Osoba> wierzycieliDluznika;
    @Getter private List<Instytucja> instytucje;
    @Getter private List<StatusWnioskuWsDluznika> statusyWniosku;
    @Getter private List<Slowo> sposobyZalatwieniaSprawy;
    @Getter private List<Instytucja> adresaci;
    @Getter private List<Komornik> komornicy;
    @Getter private List<SzablonWydruku> szablonyWydruku;
    @Getter private List<Wniosek> wnioskiWierzyciela;
    @Getter private List<Decyzja> decyzjeWierzyciela;
    @Getter private Sprawa sprawa;

    /**
     * Order matters. wniosek() or osoba() runs first because every later step reads wniosek and
     * osoba. ustawDaneZPrzyjecia runs after wniosek(), so it overwrites today's date and the
     * placeholder number with the intake's data. wierzycieliDluznika must precede
     * decyzjeWierzyciela, which iterates that list.
     */
    @PostConstruct
    public void init() {
        
        if (this.wniosek == null) {
            wniosek();
        } else {
            osoba();
        }
        ustawDaneZPrzyjecia();
        wierzycieliDluznika();
        instytucje();
        statusyWniosku();
        sposobyZalatwieniaSprawy();
        adresaci();
        komornicy();
        szablonyWydruku();
        wnioskiWierzyciela();
        decyzjeWierzyciela();
        czyDisabled();
        ustawSprawe();
    }

    /**
     * Only saved requests get a case. It first tries the case linked directly to the request, then
     * the case of an intake record linked to it. If neither exists, sprawa stays null.
     */
    private void ustawSprawe() {
        if (wniosek.getId()!=null) {
            sprawa = sprawaMapper.znajdzDlaWnioskuDluznika(wniosek);
            if (sprawa == null) {
                ZetoPrzyjecieOPS zetoPrzyjecieOPS = przyjecieOPSMapper.znajdzDlaWnioskuWsDluznika(wniosek);
                if (zetoPrzyjecieOPS == null) {
                    return;
                }
                sprawa = zetoPrzyjecieOPS.getSprawa();
            }
        }
    }

    private void ustawDaneZPrzyjecia() {
        // Applies only to unsaved requests, so an existing request's date and number are never
        // overwritten by an intake parameter.
        if (przyjecie != null && wniosek.getId() == null) {
            wniosek.setDataWniosku(UtilDate.from(przyjecie.getDataRejestracji()));
            Sprawa sprawa = przyjecie.getSprawa();
            if(sprawa != null) {
                wniosek.setNrWniosku(sprawa.getZnak());
            }
        }
    }

    /**
     * Codes "1", "2" and "3" clear the creditor and institution. Any code other than
     * KOD_WNIOSKU_O_PODJECIE_DZIALAN also clears the institution, addressee data and bailiff
     * fields. For example, switching to "2" clears all seven fields, while switching back to the
     * default type clears nothing.
     */
    public void rodzajWnioskuListener() {
        if (ImmutableList.of("1", "2", "3").contains(wniosek.getRodzajWniosku())) {
            wniosek.setIdWierzyciela(null);
            wniosek.setIdInstytucji(null);
        }
        if (!wniosek.getRodzajWniosku().equals(KOD_WNIOSKU_O_PODJECIE_DZIALAN)) {
            wniosek.setIdInstytucji(null);
            wniosek.setDaneAdresata(null);
            wniosek.setIdAdresata(null);
            wniosek.setIdKomornika(null);
            wniosek.setKomornikSygnAkt(null);
        }
    }

    /**
     * Builds the printable addressee text from the first two lines of the institution's print
     * address, joined by a newline. Deselecting the addressee clears the text.
     */
    public void adresatListener() {
        if (wniosek.getIdAdresata() != null) {
            Instytucja adresat = instytucjaDAO.znajdzPoId(wniosek.getIdAdresata());
            wniosek.setDaneAdresata(adresat.getAdresDoDruku()[0] + "\n" + adresat.getAdresDoDruku()[1]);
        } else {
            wniosek.setDaneAdresata(null);
        }
    }

    /**
     * The id and the duplicate check are taken before saving, so both reflect the state before
     * this save. Any exception is logged and shown as an error message. Either way, navigation
     * goes to the debtor's request list.
     */
    public String zapisz() {
        try {
            Integer idWniosku = wniosek.getId();
            boolean czyWszczeciePostepowania = czyWszczeciePostepowania();
            wniosekWsDluznikaService.zapisz(wniosek, zalacznik, przyjecie);
            Messages.addFlashGlobalInfo("Wniosek został zapisany");
            if (idWniosku == null
                    && wniosek.getRodzajWniosku().matches(KOD_WNIOSKU_O_PODJECIE_DZIALAN)) {
                Messages.addFlashGlobalWarn("Zgodnie z art. 4 ust. 1 i ust. 2 ustawy o pomocy osobom uprawnionym do alimentów konieczne jest przeprowadzenie wywiadu alimentacyjnego");
                // Shown only when the debtor already had a request of the default type in the
                // benefit period containing this request's date.
                if (czyWszczeciePostepowania) {
                    Messages.addFlashGlobalWarn("Uwaga w danym okresie świadczeniowym zarejestrowano więcej niż jeden wniosek o wszczęcie postępowania ! Proszę zwrócić na to uwagę! (w sytuacji kiedy dłużnika ma dwie wierzycielki w różnych gminach mogą dotrzeć do nas dwa wnioski. o podjęcie działań z dwóch różnych gmin)");
                }
            }
        } catch (Exception e) {
            log.error(e, e);
            Messages.addFlashGlobalError("Wystąpił błąd przy zapisie wniosku");
        }
        return "/jsf/dluznik/wnioskiWsDluznika/listaWnioskowWsDluznika.xhtml?faces-redirect=true&amp;osoba=" +  osoba.getId();
    }

    public String usunZalacznik() {
        try {
            wniosekWsDluznikaService.usunZalacznik(wniosek);
            Messages.addFlashGlobalInfo("Załącznik wniosku został usunięty");
        } catch (Exception e) {
            log.error(e, e);
            Messages.addFlashGlobalError("Wystąpił błąd przy usuwaniu załącznika wniosku");
        }
        // Returns to this same form for the request, reloaded through the wniosek parameter.
        return "/jsf/dluznik/wnioskiWsDluznika/wniosekWsDluznika.xhtml?faces-redirect=true&amp;wniosek=" + wniosek.getId();
    }

    private boolean czyWszczeciePostepowania() {
        // Takes the start and end of the benefit period containing the request date. Any request
        // of the default type for this debtor in that range makes the result true.
        Date[] okresZasilkowy = pl.ixranix.alimenty.utils.DateUtils.pobierzPoczatekIKoniecOkresuZasilkowego(wniosek.getDataWniosku());
        return !wniosekWsDluznikaDAO.listaWnioskowDluznikaWDanymOkresie(okresZasilkowy[0], okresZasilkowy[1], KOD_WNIOSKU_O_PODJECIE_DZIALAN, osoba.getId()).isEmpty();
    }

    /**
     * A new request starts with status ZLOZONY, today's date, the debtor from osoba, a placeholder
     * number and the default type.
     */
    private void wniosek() {
        wniosek = new WniosekWsDluznika();
        wniosek.setStatus(StatusWnioskuWsDluznika.ZLOZONY.getValue());
        wniosek.setDataWniosku(DateUtils.dzis());
        wniosek.setIdDluznika(osoba.getId());
        wniosek.setNrWniosku("$auto");
        wniosek.setRodzajWniosku(KOD_WNIOSKU_O_PODJECIE_DZIALAN);
        ustawAutonumer();
        ustawDomyslnegoAdresataWniosku();
    }

    /**
     * Computes a proposed number from the named autonumber for the current date. The result is
     * stored only in proponowanyNumerKartoteki, and the request's own number is left unchanged.
     */
    private void ustawAutonumer() {
        Autonumer autonumer = autonumerMapper.znajdzPoNazwie(Autonumer.Nazwa.WNIOSEK_WS_DLUZNIKA);
        proponowanyNumerKartoteki = autonumer.getWartoscF(new Date());
    }

    /**
     * The person's first institution becomes the default addressee. An empty list or a null
     * institution leaves the addressee unset.
     */
    private void ustawDomyslnegoAdresataWniosku() {
        List<OsobaInstytucja> listaInstytucjiOsoby = osobaInstytucjaDAO.znajdzPoIdOsoby(osoba.getId());
        if (!listaInstytucjiOsoby.isEmpty()) {
            OsobaInstytucja aktInstytucjaOsoby = listaInstytucjiOsoby.get(0);
            Instytucja instytucja = aktInstytucjaOsoby.getInstytucja();
            if(instytucja != null) {
                wniosek.setDaneAdresata(instytucja.getAdresDoDruku()[0] + "\n" + instytucja.getAdresDoDruku()[1]);
                wniosek.setIdAdresata(instytucja.getId());
            }
        }
    }

    private void osoba() {
        osoba = osobaDAO.znajdzPoId(wniosek.getIdDluznika());
    }

    private void statusyWniosku() {
        // A saved request gets the transitions allowed from its current status. A new one gets
        // those the state machine offers for a null status.
        statusyWniosku = wniosek.getId() != null ? WniosekWsDluznikaStatusSM.dajMozliwePrzejscia(wniosek.getStatus()) : WniosekWsDluznikaStatusSM.dajMozliwePrzejscia(null);
    }

    private void wnioskiWierzyciela() {
        List<Integer> wierzycieleIds = osobaDAO.listaWierzycieliDluznika(osoba.getId())
                .stream().map(Osoba::getId).collect(Collectors.toList());
        // Skips the DAO call when the debtor has no creditors, giving an empty mutable list
        // instead.
        wnioskiWierzyciela = wierzycieleIds.isEmpty() ? Lists.newArrayList() : wniosekDAO.znajdzWnioskiDlaWierzycieli(wierzycieleIds);
    }

    /**
     * Appends each creditor's decisions in the order of wierzycieliDluznika, so that list must
     * already be loaded.
     */
    private void decyzjeWierzyciela() {
        decyzjeWierzyciela = Lists.newArrayList();
        for (Osoba wierzyciel : wierzycieliDluznika) {
            decyzjeWierzyciela.addAll(decyzjaDAO.listaDecyzjiWierzyciela(wierzyciel.getId()));
        }
    }

    private void wierzycieliDluznika() {
        wierzycieliDluznika = osobaDAO.listaWierzycieliDluznika(osoba.getId());
    }

    private void instytucje() {
        instytucje = instytucjaDAO.listaInstytucjiOrganWlasciwyWierzycielaIDluznika();
    }

    private void sposobyZalatwieniaSprawy() {
        sposobyZalatwieniaSprawy = slowoDAO.znajdzSlowaDlaSlownika("SPOSOB_ZALATWIENIA_SPRAWY_WS_DLUZNIKA");
    }

    private void adresaci() {
        adresaci = instytucjaDAO.listaInstytucji();
    }

    private void komornicy() {
        komornicy = komornikDAO.listaKomornikowSadow();
    }

    private void szablonyWydruku() {
        // Passes the request's current template id along with the template type.
        szablonyWydruku = szablonWydrukuMapper.listaAktywnychSzablonowByTyp(TypWzorca.WNIOSEK_WS_DLUZNIKA, wniosek.getIdSzablonu());
    }

    private void czyDisabled() {
        // Editing is locked once a status is set and differs from "01". A null status leaves the
        // form editable.
        czyDisabled = wniosek.getStatus() != null && !wniosek.getStatus().equals("01");
    }

}
