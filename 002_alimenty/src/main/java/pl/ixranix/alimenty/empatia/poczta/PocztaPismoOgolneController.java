/*
 * Backs a view-scoped form that composes an outgoing Empatia message and can delete one passed in
 * as a parameter. The recipient is set in one of two ways. When czyDoPIU is set, it is an existing
 * message from the list returned by getWiadomosciPIU. Otherwise it is a unit found through the
 * Poczta web service by town and area, plus an optional creditor or debtor found by name. Uploaded
 * attachments build up in pliki. utworzWiadomosc first validates, with errors queued as global
 * faces messages, and saves only when no message is queued: it builds a
 * PocztaWychodzaca.WiadomoscWychodzaca and passes it to pocztaWychodzaca.utworz.
 */
package pl.ixranix.alimenty.empatia.poczta;

import com.google.common.base.Strings;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.Size;

import lombok.Getter;
import lombok.Setter;

import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Messages;
import org.primefaces.event.FileUploadEvent;
import org.primefaces.model.file.UploadedFile;

import pl.gov.mpips.wsdl.csizs.pi.mkm.v2.Poczta;
import pl.gov.mpips.xsd.csizs.pi.mkm.pub.v2.KodpWyznaczAdresataDokumTyp;
import pl.gov.mpips.xsd.csizs.pi.mkm.pub.v2.KzadWyznaczAdresataDokumTyp;
import pl.gov.mpips.xsd.csizs.pi.mzt.v2.SystemDzJOTyp;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.SlowoDAO;
import pl.ixranix.alimenty.empatia.mapper.EmpatiaPocztaMapper;
import pl.ixranix.alimenty.empatia.mapper.EmpatiaPocztaZalacznikMapper;
import pl.ixranix.alimenty.empatia.model.EmpatiaPoczta;
import pl.ixranix.alimenty.empatia.model.EmpatiaPocztaZalacznik;
import pl.ixranix.alimenty.empatia.model.enums.PocztaStatus;
import pl.ixranix.alimenty.empatia.util.SlownikiEmpatii;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Slowo;
import pl.ixranix.alimenty.model.WniosekWsDluznika;
import pl.ixranix.alimenty.model.enums.TypOsoby;

/**
 * Because of the view scope, search results, selections and uploaded files stay in the fields
 * across ajax requests for as long as the view lives.
 */
@Named
@ViewScoped
@Getter
@Setter
public class PocztaPismoOgolneController implements Serializable {

    @Inject
    @Param
    private EmpatiaPoczta wiadomosc;
    @Inject
    @Param
    private EmpatiaPoczta wiadomoscPrzekierowana;
    @Inject
    @Param
    private WniosekWsDluznika wniosekWsDluznika;

    @Inject
    private EmpatiaPocztaMapper empatiaPocztaMapper;
    @Inject
    private SlowoDAO slowoDAO;
    @Inject
    private Poczta poczta;
    @Inject
    private OsobaDAO osobaDAO;
    @Inject
    private PocztaWychodzacaPismoOgolne pocztaWychodzaca;
    @Inject
    private EmpatiaPocztaZalacznikMapper empatiaPocztaZalacznikMapper;

    /**
     * Required and at most 80 characters through bean validation; wygenerujNumerDokumentu can fill
     * it with a 36-character UUID.
     */
    @Size(max = 80)
    @NotEmpty
    private String nrDokumentu;
    @Size(max = 200)
    private String tytulDokumentu;
    @Size(max = 500)
    private String trescWiadomosci;
    private String miejscowosc;
    private String nazwiskoImie;
    private Long idWiadomosciPowiazanej;
    private Long obszar;
    /**
     * Chooses between the two recipient branches in both walidujTworzenieWiadomosci and
     * utworzParametryWiadomosciWychodzacej.
     */
    private boolean czyDoPIU;
    private boolean wymagaUrzPotwierdzenia;
    private boolean dotyczyOsoby;
    private SystemDzJOTyp adresat;
    private Osoba wierzyciel;
    private Osoba dluznik;
    private List<SystemDzJOTyp> adresaci;
    private List<Osoba> wierzyciele;
    private List<Osoba> dluznicy;
    /**
     * Attachment contents are kept in memory in this bean until the message is created.
     */
    private List<EmpatiaPocztaZalacznik> pliki;

    @PostConstruct
    public void init() {
        // Starting with an empty list keeps the size check and add in obsluzPrzeslaniePliku free
        // of nulls.
        pliki = new ArrayList<>();
    }

    /**
     * The mapper is queried on every call, so each EL evaluation runs a new lookup.
     */
    public List<EmpatiaPoczta> getWiadomosciPIU() {
        return empatiaPocztaMapper.znajdzWiadomosciZPIU();
    }

    public List<Slowo> getObszary() {
        return slowoDAO.znajdzSlowaSlownikaEmpatia(SlownikiEmpatii.OBSZARY);
    }

    /**
     * Both checks return early, so the web service is only called with a town and an area; each
     * successful call replaces the previous adresaci.
     */
    public void szukajAdresatow() {
        if (Strings.isNullOrEmpty(miejscowosc)) {
            Messages.addGlobalError("Proszę uzupełnić miejscowość");
            return;
        }
        if (obszar == null) {
            Messages.addGlobalError("Proszę wybrać obszar");
            return;
        }
        KzadWyznaczAdresataDokumTyp in = new KzadWyznaczAdresataDokumTyp();
        in.setMiejscowosc(miejscowosc);
        in.setObszarZSkod(obszar);
        KodpWyznaczAdresataDokumTyp wyznaczAdresataDokum = poczta.wyznaczAdresataDokum(in);
        adresaci = wyznaczAdresataDokum.getAdresaci();
        if (adresaci.isEmpty()) {
            Messages.addGlobalInfo("Nie znaleziono jednostek organizacyjnych spełniających kryteria wyszukiwania");
        }
    }

    /**
     * Both searches use the same nazwiskoImie, and each replaces its own list.
     */
    public void wyszukajOsoby() {
        wyszukajWierzycieli();
        wyszukajDluznikow();
    }

    private void wyszukajWierzycieli() {
        // Text under 3 characters returns with no message, which leaves the earlier wierzyciele
        // untouched.
        if (Strings.isNullOrEmpty(nazwiskoImie) || nazwiskoImie.length() < 3) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("kogoSzukamy", TypOsoby.WIERZYCIEL.getValue());
        params.put("nazwiskoImie", nazwiskoImie);
        wierzyciele = osobaDAO.wyszukiwanieOsob(params);
        if (wierzyciele.isEmpty()) {
            Messages.addGlobalInfo("Nie znaleziono wierzycieli spełniających kryteria wyszukiwania");
        }
    }

    private void wyszukajDluznikow() {
        if (Strings.isNullOrEmpty(nazwiskoImie) || nazwiskoImie.length() < 3) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("kogoSzukamy", TypOsoby.DLUZNIK_GLOWA.getValue());
        params.put("nazwiskoImie", nazwiskoImie);
        // Only the debtor search asks for people without addresses.
        params.put("uwzglednijBezAdresow", true);
        dluznicy = osobaDAO.wyszukiwanieOsob(params);
        if (dluznicy.isEmpty()) {
            Messages.addGlobalInfo("Nie znaleziono dłużników spełniających kryteria wyszukiwania");
        }
    }

    public void obsluzPrzeslaniePliku(FileUploadEvent fue) {
        // Checked before adding, so additions made through this method stop at 4; a fifth upload
        // gets an error instead.
        if (pliki.size() == 4) {
            Messages.addGlobalError("Można dodać maksymalnie 4 pliki");
            return;
        }
        UploadedFile plik = fue.getFile();
        EmpatiaPocztaZalacznik zalacznik = new EmpatiaPocztaZalacznik();
        zalacznik.setZalacznik(plik.getContent());
        zalacznik.setFormat(plik.getContentType());
        zalacznik.setNazwa(plik.getFileName());
        pliki.add(zalacznik);
    }

    /**
     * The index comes from the view; an index outside the list throws from List.remove.
     */
    public void usunPlikZListy(int index) {
        pliki.remove(index);
    }

    /**
     * A null return keeps the current view so queued messages show. On success it redirects to the
     * edit page with the new message id.
     */
    public String utworzWiadomosc() {
        walidujTworzenieWiadomosci();
        if (Messages.isEmpty()) {
            try {
                EmpatiaPoczta wiadomosc = pocztaWychodzaca.utworz(utworzParametryWiadomosciWychodzacej());
                return "/jsf/empatia/poczta/edycjaWiadomosci.xhtml?wiadomosc=" + wiadomosc.getId() + "&faces-redirect=true";
            } catch (Exception e) {
                Messages.addFlashGlobalError("Nie udało sie zapisać wiadomości powód: " + e.getMessage());
            }
        }
        return null;
    }

    /**
     * Switching the option off clears the chosen person and search results, so an earlier hidden
     * choice cannot reach idOsoby; switching it on changes nothing.
     */
    public void zmienDotyczyOsoby() {
        if (dotyczyOsoby) {
            return;
        }
        dluznik = null;
        wierzyciel = null;
        dluznicy = new ArrayList<>();
        wierzyciele = new ArrayList<>();
        nazwiskoImie = null;
    }

    public List<EmpatiaPocztaZalacznik> getZalaczniki() {
        return empatiaPocztaZalacznikMapper.znajdzZalacznikiDlaPoczty(wiadomosc.getId());
    }

    /**
     * Choosing a creditor clears the debtor and onDluznikChange does the reverse, so only one
     * person is normally set.
     */
    public void onWierzycielChange() {
        dluznik = null;
    }

    public void onDluznikChange() {
        wierzyciel = null;
    }

    /**
     * Only messages with status NOWA can be deleted; every path redirects to tab 1 of the inbox,
     * and the flash messages carry the result across that redirect.
     */
    public String usunWiadomosc() {
        if (wiadomosc.getStatus() != PocztaStatus.NOWA) {
            Messages.addFlashGlobalInfo("Można kasować tylko wiadomości ze statusem NOWA");
            return "/jsf/empatia/poczta/skrzynkaWiadomosci.xhtml?activeTab=1&faces-redirect=true";
        }
        try {
            // The message's attachments are deleted before the message itself.
            empatiaPocztaZalacznikMapper.skasujZalacznikDlaPoczty(wiadomosc.getId());
            empatiaPocztaMapper.skasuj(wiadomosc.getId());
            Messages.addFlashGlobalInfo("Wiadomość została skasowana");
        } catch (Exception e) {
            Messages.addFlashGlobalError("Wiadomośc nie została skasowana " + e.getMessage());
        }
        return "/jsf/empatia/poczta/skrzynkaWiadomosci.xhtml?activeTab=1&faces-redirect=true";
    }

    /**
     * In the PIU branch only the linked message id is set. Otherwise adresat supplies the unit
     * code and the parent unit's name, and it relies on validation having rejected a null adresat.
     * If both people are set, the creditor's id wins; if neither is set, idOsoby is null.
     */
    private PocztaWychodzaca.WiadomoscWychodzaca utworzParametryWiadomosciWychodzacej() {
        PocztaWychodzaca.WiadomoscWychodzaca wiadomoscWychodzaca = new PocztaWychodzaca.WiadomoscWychodzaca();
        if (wiadomoscPrzekierowana != null) {
            wiadomoscWychodzaca.idWiadomosciPrzekierowanej = wiadomoscPrzekierowana.getId();
        }
        if (wniosekWsDluznika != null) {
            wiadomoscWychodzaca.idWnioskuWsDluznika = wniosekWsDluznika.getId();
        }
        if (czyDoPIU) {
            wiadomoscWychodzaca.idWiadomosciPowiazanej = idWiadomosciPowiazanej;
        } else {
            wiadomoscWychodzaca.kodJO = adresat.getSystemDz().getIdSystemuDz();
            wiadomoscWychodzaca.nazwaJO = adresat.getJOrodzic().getNazwa();
            wiadomoscWychodzaca.idOsoby = wierzyciel != null ? wierzyciel.getId() :
                    dluznik != null ? dluznik.getId() : null;
        }
        wiadomoscWychodzaca.nrDokumentu = nrDokumentu;
        wiadomoscWychodzaca.tytulDokumentu = tytulDokumentu;
        wiadomoscWychodzaca.trescWiadomosci = trescWiadomosci;
        // The PIU branch gives 2 and a chosen unit gives 1.
        wiadomoscWychodzaca.typOdbiorcy = czyDoPIU ? 2 : 1;
        wiadomoscWychodzaca.obszar = obszar;
        // Copies the current attachment list into the outgoing message's own zalaczniki list.
        wiadomoscWychodzaca.zalaczniki.addAll(pliki);
        return wiadomoscWychodzaca;
    }

    /**
     * Checks do not return early, so every missing field is reported at once and utworzWiadomosc
     * sees them all through Messages.isEmpty.
     */
    private void walidujTworzenieWiadomosci() {
        // The message text may be empty only when the message comes from a wniosek.
        if (wniosekWsDluznika == null && Strings.isNullOrEmpty(trescWiadomosci)) {
            Messages.addGlobalError("Proszę uzupełnić treść wiadomości");
        }
        if (czyDoPIU) {
            if (idWiadomosciPowiazanej == null) {
                Messages.addGlobalError("Proszę wybrać wiadomość z PIU");
            }
        } else {
            if (adresat == null) {
                Messages.addGlobalError("Proszę wybrać odbiorcę wiadomości");
            }
            // A person is required only when dotyczyOsoby is set and there is neither a forwarded
            // message nor a wniosek.
            if (wiadomoscPrzekierowana == null && wniosekWsDluznika == null && wierzyciel == null && dluznik == null && dotyczyOsoby) {
                Messages.addGlobalError("Proszę wybrać wierzyciela lub dłużnika, którego dotyczy korespondencja");
            }
        }
    }

    public void wygenerujNumerDokumentu() {
        nrDokumentu = UUID.randomUUID().toString();
    }
}
