/*
 * Backs the view for creating or editing one piece of correspondence for a person, in the debtor
 * or creditor role chosen by czyDluznik. On construction, init builds a new record or reloads the
 * person of a passed one, resolves the linked case, copies intake data into new records and loads
 * the pick lists the form needs. Two listeners clear dependent fields when the message kind or
 * document type changes. zapisz hands the record, the uploaded attachment and the intake to
 * KorespondencjaService and redirects back to the list for the same person and role.
 */
package pl.ixranix.alimenty.korespondencja;

import java.io.Serializable;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.List;
import java.util.Objects;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Faces;
import org.omnifaces.util.Messages;
import org.primefaces.model.file.UploadedFile;

import pl.ixranix.alimenty.dao.DecyzjaDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.SlowoDAO;
import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.dao.WniosekWsDluznikaDAO;
import pl.ixranix.alimenty.dao.WywiadAlimentacyjnyDAO;
import pl.ixranix.alimenty.generic.integracja.cdi.SecurityProducer;
import pl.ixranix.alimenty.korespondencja.service.KorespondencjaService;
import pl.ixranix.alimenty.mapper.DluznikZwrotMapper;
import pl.ixranix.alimenty.mapper.PracownikMapper;
import pl.ixranix.alimenty.mapper.SzablonWydrukuMapper;
import pl.ixranix.alimenty.mapper.WniosekDoKomornikaMapper;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.DluznikZwrot;
import pl.ixranix.alimenty.model.Korespondencja;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.Slowo;
import pl.ixranix.alimenty.model.SzablonWydruku;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.WniosekDoKomornika;
import pl.ixranix.alimenty.model.WniosekWsDluznika;
import pl.ixranix.alimenty.model.WywiadAlimentacyjny;
import pl.ixranix.alimenty.model.enums.TypWzorca;
import pl.ixranix.alimenty.zeto.mapper.PrzyjecieOPSMapper;
import pl.ixranix.alimenty.zeto.mapper.SprawaMapper;
import pl.ixranix.alimenty.zeto.model.Sprawa;
import pl.ixranix.alimenty.zeto.model.ZetoPrzyjecieOPS;

@Named
@ViewScoped
@Log4j2
public class KorespondencjaController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Inject
    private KorespondencjaService korespondencjaService;

    @Inject
    private OsobaDAO osobaDAO;

    @Inject
    private SzablonWydrukuMapper szablonWydrukuMapper;

    @Inject
    private DluznikZwrotMapper dluznikZwrotDAO;

    @Inject
    private SlowoDAO slowoDAO;

    @Inject
    private DecyzjaDAO decyzjaDAO;

    @Inject
    private WniosekDAO wniosekDAO;

    @Inject
    private WywiadAlimentacyjnyDAO wywiadAlimentacyjnyDAO;

    @Inject
    private WniosekWsDluznikaDAO wniosekWsDluznikaDAO;

    @Inject
    private WniosekDoKomornikaMapper wniosekDoKomornikaMapper;

    @Inject
    private PracownikMapper pracownikMapper;

    @Inject
    private SprawaMapper sprawaMapper;

    @Inject
    private PrzyjecieOPSMapper przyjecieOPSMapper;

    @Inject
    @SecurityProducer.Zalogowany
    private Pracownik pracownik;

    @Inject
    @Param
    @Getter
    @Setter
    private Osoba osoba;

    @Inject
    @Param
    @Getter
    @Setter
    private boolean czyDluznik = false;

    @Inject
    @Param
    @Getter
    @Setter
    private boolean czyPodglad = false;

    @Inject
    @Param
    @Getter
    @Setter
    private Integer idSzablonuWydruku;

    @Inject
    @Param
    @Getter
    @Setter
    private Korespondencja korespondencja;

    @Setter
    @Getter
    private UploadedFile zalacznik;

    @Inject
    @Param
    @Getter
    @Setter
    private ZetoPrzyjecieOPS przyjecie;

    @Getter
    private List<SzablonWydruku> szablonyWydruku;

    @Getter
    private List<DluznikZwrot> zwrotyDluznika;

    @Getter
    private List<Slowo> wlasneRodzajeWiadomosci;

    @Getter
    private List<Slowo> dokumenty;

    @Getter
    private List<Decyzja> decyzje;

    @Getter
    private List<Wniosek> wnioski;

    @Getter
    private List<WywiadAlimentacyjny> wywiady;

    @Getter
    private List<WniosekWsDluznika> wnioskiWsDluznika;

    @Getter
    private List<WniosekDoKomornika> wnioskiDoKomornika;

    @Getter
    private List<Pracownik> pracownicy;

    @Getter
    private Sprawa sprawa;

    @PostConstruct
    public void init() {
        // A new record needs the osoba parameter, since korespondencja() reads osoba.getId() and
        // would throw on null.
        if (korespondencja == null) {
            korespondencja();
        } else {
            // For an existing record the person is taken from the record itself, replacing any
            // osoba passed as a parameter, so the lists below follow the record.
            osoba = osobaDAO.znajdzPoId(korespondencja.getIdOsoby());
        }

        // Must run after the record is set. It only acts on saved records, so for a new one sprawa
        // stays null.
        ustawSprawe();

        // Runs after korespondencja() so the intake's registration date overwrites the default of
        // today.
        ustawDaneZPrzyjecia();

        szablonyWydruku = szablonWydrukuMapper.listaAktywnychSzablonowByTyp(TypWzorca.SZABLON_KORESPONDENCJI, korespondencja.getIdSzablonu());
        wlasneRodzajeWiadomosci = slowoDAO.znajdzSlowaDlaSlownika("WLASNY_RODZAJ_WIADOMOSCI");
        dokumenty = slowoDAO.listaSamychDokumentow();

        // Debtors get decisions, applications, debtor applications and bailiff applications;
        // creditors get only decisions and applications, leaving wnioskiWsDluznika and
        // wnioskiDoKomornika null.
        if (czyDluznik) {
            decyzje = decyzjaDAO.listaDecyzjiDotDluznika(osoba.getId());
            wnioski = wniosekDAO.listaWnioskowDluznika(osoba.getId());
            wnioskiWsDluznika = wniosekWsDluznikaDAO.listaWnioskowWgDluznika(osoba.getId());
            wnioskiDoKomornika = wniosekDoKomornikaMapper.znajdzWnioskiDluznika(osoba.getId());
        } else {
            decyzje = decyzjaDAO.listaDecyzjiWierzyciela(osoba.getId());
            wnioski = wniosekDAO.listaWnioskowWierzyciela(osoba.getId());
        }

        // Only fills an empty employee id, so an existing record keeps the employee already stored
        // on it.
        if (korespondencja.getIdPracownika() == null) {
            korespondencja.setIdPracownika(pracownik.getId());
        }
        zwrotyDluznika = dluznikZwrotDAO.zwrotyDluznika(osoba.getId());

        // Keyed by the record's person id, which in both init branches is the id the other lists
        // use, and loaded whatever the role.
        wywiady = wywiadAlimentacyjnyDAO.listaWywiadowDluznika(korespondencja.getIdOsoby());

        pracownicy = pracownikMapper.listaPracownikow();
    }

    private void ustawDaneZPrzyjecia() {
        // Only new, unsaved records take data from the intake, so editing never overwrites a saved
        // date or number.
        if (przyjecie != null && korespondencja.getId() == null) {
            korespondencja.setDataNadania(przyjecie.getDataRejestracji());
            // The local variable shadows the sprawa field, which this method leaves untouched.
            Sprawa sprawa = przyjecie.getSprawa();
            if (sprawa != null) {
                korespondencja.setNr(sprawa.getZnak());
            }
        }
    }

    private void ustawSprawe() {
        // Lookup order: first the case linked directly to the document, then the case of the
        // intake linked to it. If neither exists, sprawa stays null.
        if (korespondencja.getId() != null) {
            sprawa = sprawaMapper.znajdzDlaPisma(korespondencja);
            if (sprawa == null) {
                ZetoPrzyjecieOPS zetoPrzyjecieOPS = przyjecieOPSMapper.znajdzDlaPisma(korespondencja);
                if (zetoPrzyjecieOPS == null) {
                    return;
                } else {
                    sprawa = zetoPrzyjecieOPS.getSprawa();
                }
            }
        }
    }

    public void rodzajWiadomosciListener() {
        // "tt02" keeps the amount fields and clears only the own message kind. "709" keeps the own
        // kind and clears the amounts. Any other value clears both.
        if (Objects.equals(korespondencja.getRodzajWiadomosci(), "tt02")) {
            korespondencja.setWlasnyRodzajWiadomosci(null);
        } else if (Objects.equals(korespondencja.getRodzajWiadomosci(), "709")) {
            anulujWysokosciZobowiazan();
        } else {
            korespondencja.setWlasnyRodzajWiadomosci(null);
            anulujWysokosciZobowiazan();
        }
    }

    public void typDokumentuListener() {
        // Success date, effect flag and alimony amount are kept only for document type "705" and
        // are cleared on any other type.
        if (!Objects.equals(korespondencja.getTypDokumentu(), "705")) {
            korespondencja.setCzySkuteczna(null);
            korespondencja.setSkutecznaOd(null);
            korespondencja.setKwotaAlimentow(null);
        }
    }

    /**
     * Redirects to the list even when saving fails. Both messages are flash messages so they
     * survive the redirect, and the osoba and czyDluznik parameters rebuild the same list.
     */
    public String zapisz() {
        try {
            korespondencjaService.zapisz(korespondencja, zalacznik, przyjecie);
            Messages.addFlashGlobalInfo("Korespondencja została zapisana");
        } catch (Exception e) {
            log.error(e, e);
            Messages.addFlashGlobalError("Wystąpił błąd przy zapisie korespondencj");
        }
        return "/jsf/korespondencja/listaKorespondencji.xhtml?faces-redirect=true"
                + "&osoba=" + osoba.getId()
                + "&czyDluznik=" + czyDluznik;
    }

    public void pobierzZalacznik() {
        try {
            // Any failure, from resolving the path to sending the file, is logged and shown as a
            // non-flash error because the page stays put.
            Path sciezka = korespondencjaService.pobierzSciezkeDoZalacznika(korespondencja);
            // The true flag makes the browser download the file instead of showing it inline.
            Faces.sendFile(sciezka.toFile(), true);
        } catch (Exception e) {
            log.error(e, e);
            Messages.addGlobalError("Wystąpił błąd przy pobieraniu załącznika");
        }
    }

    /**
     * Fills a fresh record with the person id, today's date, the literal "$auto" as its number
     * and, if given, the template id.
     */
    private void korespondencja() {
        korespondencja = new Korespondencja();
        korespondencja.setIdOsoby(osoba.getId());
        korespondencja.setDataNadania(LocalDate.now());
        korespondencja.setNr("$auto");
        if (idSzablonuWydruku != null) {
            korespondencja.setIdSzablonu(idSzablonuWydruku);
        }
    }


    /**
     * Clears the five amount fields together so no leftover values are saved with a message kind
     * that does not use them.
     */
    private void anulujWysokosciZobowiazan() {
        korespondencja.setFundusz(null);
        korespondencja.setFunduszOdsetki(null);
        korespondencja.setZaliczka(null);
        korespondencja.setNaleznosciWierzycielaAlim(null);
        korespondencja.setPozostaleSprzed2004(null);
    }

}
