/*
 * Backing bean for a view that passes one decision (Decyzja) or one letter (Korespondencja) of a
 * case on through PrzekazanieDokumentu. The case, decision and letter come in as request
 * parameters. init builds the ParametryPrzekazaniaDokumentu the view edits, and also the choice
 * lists. statusDecyzjiListener refills the enveloping and sending employees whenever the status
 * changes. przekaz attaches a print file, either generated from the document's HTML printout or
 * taken from an uploaded file, then submits the parameters and redirects to the case page.
 */
package pl.ixranix.alimenty.zeto.controller;

import static com.google.common.collect.Lists.newArrayList;
import static java.util.stream.Collectors.toList;
import static pl.ixranix.alimenty.model.enums.TypObiektu.DECYZJA;
import static pl.ixranix.alimenty.model.enums.TypObiektu.KORESPONDENCJA;
import static pl.ixranix.alimenty.zeto.controller.TypWydrukuDokumentu.WYBOR_RECZNIE;
import static pl.ixranix.alimenty.zeto.model.StatusPismaEkancelarii.DO_KOPERTOWANIA;
import static pl.ixranix.alimenty.zeto.model.StatusPismaEkancelarii.WYSLANE;

import com.google.common.base.Strings;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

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
import pl.ixranix.alimenty.mapper.PracownikMapper;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.Korespondencja;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.wydruki.WydrukFasada;
import pl.ixranix.alimenty.wydruki.WydrukowanyDokument;
import pl.ixranix.alimenty.zeto.AtrybutySprawy;
import pl.ixranix.alimenty.zeto.PrzekazanieDokumentu;
import pl.ixranix.alimenty.zeto.PrzekazanieDokumentu.ParametryPrzekazaniaDokumentu;
import pl.ixranix.alimenty.zeto.mapper.KonfiguracjaMapper;
import pl.ixranix.alimenty.zeto.mapper.PrzekazanyDokumentMapper;
import pl.ixranix.alimenty.zeto.model.Konfiguracja;
import pl.ixranix.alimenty.zeto.model.Konfiguracja.RodzajPracownika;
import pl.ixranix.alimenty.zeto.model.Plik;
import pl.ixranix.alimenty.zeto.model.Sprawa;
import pl.ixranix.integracja.zeto.BladUslugiZeto;

@ViewScoped
@Named
@Log4j2
public class PrzekazanieDokumentuDoEkancelariiController implements Serializable {

    @Inject
    private DecyzjaDAO decyzjaDAO;

    @Inject
    private PracownikMapper pracownikDAO;

    @Inject
    private PrzekazanyDokumentMapper przekazanyDokumentMapper;

    @Inject
    private PrzekazanieDokumentu przekazanieDokumentuDoEkancelarii;

    @Inject
    private KonfiguracjaMapper konfiguracjaMapper;

    @Inject
    private AtrybutySprawy atrybutySprawy;

    @Inject
    private WydrukFasada wydrukFasada;

    /**
     * Filled by OmniFaces from request parameters before init runs, so init and ustawParametry can
     * read sprawa, decyzja and pismo.
     */
    @Inject
    @Param
    @Getter
    @Setter
    private Sprawa sprawa;

    @Inject
    @Param
    @Getter
    @Setter
    private Decyzja decyzja;

    @Inject
    @Param
    @Getter
    @Setter
    private Korespondencja pismo;

    /**
     * Single mutable state object bound to the form and handed whole to
     * PrzekazanieDokumentu.przekaz; created once in init.
     */
    @Getter
    @Setter
    private ParametryPrzekazaniaDokumentu parametry;

    /**
     * Read only when the print type is WYBOR_RECZNIE, and only if the upload carries a non-empty
     * file name.
     */
    @Getter
    @Setter
    private UploadedFile zalacznik;

    @Getter
    @Setter
    private TypWydrukuDokumentu typWydrukuDokumentu;

    /**
     * Stays null unless a decision parameter was given.
     */
    @Getter
    private List<Decyzja> decyzje;

    @Getter
    private List<Pracownik> pracownicy;

    @Getter
    private Konfiguracja konfiguracja;

    @Getter
    private List<TypWydrukuDokumentu> typyWydrukuDokumentu;

    @PostConstruct
    public void init() {
        // Must come before ustawParametry, which reads the default statuses and the case-closing
        // flag from konfiguracja.
        konfiguracja = konfiguracjaMapper.pobierz();
        parametry = ustawParametry();

        if (decyzja != null) {
            decyzje = pobierzDecyzje();
        }

        pracownicy = pracownikDAO.listaPracownikow();
        // Fixed-size list of every TypWydrukuDokumentu constant, in declaration order.
        typyWydrukuDokumentu = Arrays.asList(TypWydrukuDokumentu.values());
    }

    public String przekaz() {
        try {

            if (typyWydrukuDokumentu != null) {
                // Any type other than WYBOR_RECZNIE, including an unset null, generates the file
                // from the printout. WYBOR_RECZNIE without an uploaded file leaves plikWydruku as
                // it was.
                if (typWydrukuDokumentu != WYBOR_RECZNIE) {
                    parametry.setPlikWydruku(utworzPlik());
                } else if (zalacznik != null && !Strings.isNullOrEmpty(zalacznik.getFileName())) {
                    parametry.setPlikWydruku(new Plik(zalacznik));
                }
            }
            // An exception from utworzPlik or from the transfer skips the message and the redirect
            // below.
            przekazanieDokumentuDoEkancelarii.przekaz(parametry);
            // A flash message, so it survives the redirect that follows.
            Messages.addFlashGlobalInfo("Dokument został przekazany do eKancelarii");
            return "/jsf/zeto/sprawa.xhtml?faces-redirect=true&amp;sprawa=" + sprawa.getId();
        } catch (BladUslugiZeto bus) {
            Messages.addGlobalError(bus.getMessage());
        } catch (Exception e) {
            log.error(e, e);
            Messages.addGlobalError("Wystąpił błąd: {0}", e.getMessage());
        }

        return null;
    }

    /**
     * Clears all four enveloping and sending fields first, so values from an earlier status don't
     * remain. Example: with status DO_KOPERTOWANIA only the enveloping employee is filled, while
     * WYSLANE fills both. The dates always end up null and are left for the user.
     */
    public void statusDecyzjiListener() {
        parametry.setPracownikKopertujacy(null);
        parametry.setDataKopertowania(null);
        parametry.setPracownikWysylajacy(null);
        parametry.setDataWysylki(null);

        if (parametry.getDecyzja() != null) {
            if (parametry.getStatusPrzekazania() == DO_KOPERTOWANIA || parametry.getStatusPrzekazania() == WYSLANE) {
                parametry.setPracownikKopertujacy(pobierzPracownikaByRodzajPracownika(parametry.getDecyzja(), konfiguracja.getKopertujacy()));
            }

            if (parametry.getStatusPrzekazania() == WYSLANE) {
                parametry.setPracownikWysylajacy(pobierzPracownikaByRodzajPracownika(parametry.getDecyzja(), konfiguracja.getWysylajacy()));
            }
        }
    }

    /**
     * Maps the configured employee kind onto the decision: ZATWIERDZAJACY gives the approver,
     * OPRACOWUJACY gives the author, and any other kind gives null. A null kind throws
     * NullPointerException at the switch.
     */
    private Pracownik pobierzPracownikaByRodzajPracownika(Decyzja decyzja, RodzajPracownika rodzajPracownika) {
        switch (rodzajPracownika) {
            case ZATWIERDZAJACY:
                return decyzja.getZatwierdzil();
            case OPRACOWUJACY:
                return decyzja.getPracownik();
            default:
                return null;
        }
    }

    /**
     * When both a decision and a letter are given, the letter block runs last, so its default
     * status wins. The case-closing flag is set only for a decision.
     */
    private ParametryPrzekazaniaDokumentu ustawParametry() {
        ParametryPrzekazaniaDokumentu parametry = new ParametryPrzekazaniaDokumentu();
        parametry.setSprawa(sprawa);
        if (decyzja != null) {
            parametry.setDecyzja(decyzja);
            parametry.setZamknacSprawe(konfiguracja.isPrzekazanieDecyzjiZamykaSprawe());
            parametry.setStatusPrzekazania(konfiguracja.getDomyslnyStatusDecyzji());
        }

        if (pismo != null) {
            parametry.setPismo(pismo);
            parametry.setStatusPrzekazania(konfiguracja.getDomyslnyStatusPisma());
        }
        return parametry;
    }

    /**
     * Takes the decisions of the application linked to the case and keeps those with no
     * PrzekazanyDokument record, with one lookup per decision. Without a linked application it
     * returns an empty mutable list.
     */
    private List<Decyzja> pobierzDecyzje() {
        Wniosek wniosekBean = atrybutySprawy.pobierzWniosekPowiazanyZeSprawa(sprawa);
        if (wniosekBean != null) {
            return decyzjaDAO.znajdzPoIdWniosku(wniosekBean.getId()).stream()
                    .filter(d -> przekazanyDokumentMapper.znajdzDlaDecyzji(d) == null)
                    .collect(toList());
        }

        return newArrayList();
    }

    /**
     * A decision takes priority over a letter. A letter with no template id is rejected before any
     * print is requested.
     */
    private Plik utworzPlik() {
        String trescWydruku = null;
        Decyzja decyzja = parametry.getDecyzja();
        Korespondencja pismo = parametry.getPismo();

        if (decyzja != null) {
            WydrukowanyDokument wydrukowanyDokument = wydrukFasada.pobierzWydruk(decyzja.getId(), DECYZJA);
            trescWydruku = wydrukowanyDokument.getTrescHtml();
        } else if (pismo != null) {
            if (pismo.getIdSzablonu() == null) {
                throw new RuntimeException("Wybrana korespondencja nie jest powiązana z szablonem wydruku");
            }

            WydrukowanyDokument wydrukowanyDokument = wydrukFasada.pobierzWydruk(pismo.getId(), KORESPONDENCJA);
            trescWydruku = wydrukowanyDokument.getTrescHtml();
        }

        // Reached with null when neither document is set or the printout has no HTML; both cases
        // throw, and przekaz reports the error.
        if (trescWydruku != null) {
            return new Plik(trescWydruku);
        }

        throw new RuntimeException("Nie wskazano dokumentu do przekazania lub brak wydruku wskazanego dokumentu");
    }
}
