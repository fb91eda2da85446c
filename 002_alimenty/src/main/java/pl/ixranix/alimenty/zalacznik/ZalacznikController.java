/*
 * Backs a view that lists, uploads and deletes attachments for one owner: a Decyzja, a
 * TytulWykonawczyElektroniczny or a WezwanieNaWywiad, given as request parameters and checked in
 * that order. init loads that owner's attachments, and both init and utworzZalacznik throw when no
 * owner is set. Uploads only insert rows. usun and aktualizujPoZaladowaniuWszystkichZalacznikow
 * reload the list, except for a title: then they redirect to the page for its schema version, and
 * aktualizujPoZaladowaniuWszystkichZalacznikow first saves through that version's writer.
 */
package pl.ixranix.alimenty.zalacznik;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;

import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Faces;
import org.omnifaces.util.Messages;
import org.primefaces.event.FileUploadEvent;
import org.primefaces.model.file.UploadedFile;

import pl.ixranix.alimenty.mapper.ZalacznikMapper;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.TytulWykonawczyElektroniczny;
import pl.ixranix.alimenty.model.WezwanieNaWywiad;
import pl.ixranix.alimenty.model.Zalacznik;
import pl.ixranix.alimenty.wierzyciel.naleznosci.windykacja.ZapisTWE1_5;
import pl.ixranix.alimenty.wierzyciel.naleznosci.windykacja.ZapisTWE1_5_1_9e;
import pl.ixranix.alimenty.wierzyciel.naleznosci.windykacja.tw7_1_10E.Zapis;

@ViewScoped
@Named
public class ZalacznikController implements Serializable {

    private static final String POPRAWNA_NAZWA_PLIKU_ETW = "[a-zA-Z0-9_\\.\\-]{5,55}";

    @Inject
    private ZalacznikMapper zalacznikMapper;
    @Inject
    private ZapisTWE1_5 zapisTWE1_5;
    @Inject
    private ZapisTWE1_5_1_9e zapisTWE1_5_1_9e;
    @Inject
    private Zapis zapis;

    /**
     * OmniFaces fills this from the request parameter of the same name. If several owners arrive,
     * only the first non-null in the order decyzja, tytulWykonawczyElektroniczny, wezwanie is
     * used.
     */
    @Getter
    @Setter
    @Inject
    @Param
    private Decyzja decyzja;

    @Getter
    @Setter
    @Inject
    @Param
    private TytulWykonawczyElektroniczny tytulWykonawczyElektroniczny;

    @Getter
    @Setter
    @Inject
    @Param
    private WezwanieNaWywiad wezwanie;
    
    /**
     * Set only by init, so it does not change after an upload until init runs again.
     */
    @Getter
    private List<Zalacznik> zalaczniki;

    @PostConstruct
    public void init() {
        if (decyzja != null) {
            zalaczniki = zalacznikMapper.znajdzDlaDecyzji(decyzja);
        } else
        if (tytulWykonawczyElektroniczny != null) {
            zalaczniki = zalacznikMapper.znajdzDlaTytulu(tytulWykonawczyElektroniczny);
        } else
        if (wezwanie != null) {
            zalaczniki = zalacznikMapper.znajdzDlaWezwaniaNaWywiad(wezwanie);
        } else {
            // Bean creation fails when none of the three parameters arrived.
            throw new RuntimeException("brak obiektu do powiązania z załącznikiem");
        }
    }

    /**
     * Deletes first, then a title gets a flash message, which survives the redirect, and a
     * redirect by schema version; other owners rerun init in the same view.
     */
    public void usun(Zalacznik zalacznik) {
        zalacznikMapper.skasuj(zalacznik);
        if (tytulWykonawczyElektroniczny != null) {
            Messages.addFlashGlobalInfo("Załącznik został usunięty");
            String wersjaSchemy = tytulWykonawczyElektroniczny.getWersjaSchemy();
            // The title id fills %s; for example, version "1-9E" leads to the _v1_5_1_9e page.
            if (Objects.equals(wersjaSchemy, "1-8E")) {
                Faces.redirect("jsf/wierzyciel/naleznosci/windykacja/tytulWykonawczyElektroniczny_v1_5.xhtml?tytulWykonawczyElektroniczny=%s", tytulWykonawczyElektroniczny.getId());
            } else
            if (Objects.equals(wersjaSchemy, "1-9E")) {
                Faces.redirect("jsf/wierzyciel/naleznosci/windykacja/tytulWykonawczyElektroniczny_v1_5_1_9e.xhtml?tytulWykonawczyElektroniczny=%s", tytulWykonawczyElektroniczny.getId());
            } else
            if (Objects.equals(wersjaSchemy, "1-10E")) {
                Faces.redirect("jsf/wierzyciel/naleznosci/windykacja/tw7_1_10E/tw.xhtml?tytulWykonawczyElektroniczny=%s", tytulWykonawczyElektroniczny.getId());
            } else {
                // Also reached for a null version, since Objects.equals accepts null; the
                // attachment is already deleted by then.
                throw new RuntimeException("Nieznana wersja schemy: " + wersjaSchemy);
            }
        } else {
            init();
        }
    }

    public void obsluzPrzeslaniePliku(FileUploadEvent fue) {
        UploadedFile przeslanyPlik = fue.getFile();

        // Any message already queued in this request, such as one from validating the upload,
        // makes the file be dropped without saving.
        if (!Messages.isEmpty()) {
            return;
        }
        
        Zalacznik zalacznik = utworzZalacznik(przeslanyPlik);

        zalacznikMapper.wstaw(zalacznik);
    }

    /**
     * Copies content, type, name and size and links the attachment to the owner in the same
     * priority order as init.
     */
    private Zalacznik utworzZalacznik(UploadedFile przeslanyPlik) {
        Zalacznik zalacznik = new Zalacznik();
        zalacznik.setZalacznik(przeslanyPlik.getContent());
        zalacznik.setContentType(przeslanyPlik.getContentType());
        zalacznik.setNazwa(przeslanyPlik.getFileName());
        zalacznik.setRozmiar(przeslanyPlik.getSize());

        if (decyzja != null) {
            zalacznik.setDecyzja(decyzja);
        } else
        if (tytulWykonawczyElektroniczny != null) {
            zalacznik.setTytul(tytulWykonawczyElektroniczny);
        } else
        if (wezwanie != null) {
            zalacznik.setWezwanieNaWywiad(wezwanie);
        } else {
            throw new RuntimeException("brak obiektu do powiązania z załącznikiem");
        }

        return zalacznik;
    }
    
    /**
     * For a title, the writer for its version updates its attachments ("1-8E" zapisTWE1_5, "1-9E"
     * zapisTWE1_5_1_9e, "1-10E" zapis), then the bean redirects; an unknown version throws before
     * saving.
     */
    public void aktualizujPoZaladowaniuWszystkichZalacznikow() {
        if (tytulWykonawczyElektroniczny != null) {
            String wersjaSchemy = tytulWykonawczyElektroniczny.getWersjaSchemy();
            if (Objects.equals(wersjaSchemy, "1-8E")) {
                zapisTWE1_5.aktualizujZalaczniki(tytulWykonawczyElektroniczny);
                Faces.redirect("jsf/wierzyciel/naleznosci/windykacja/tytulWykonawczyElektroniczny_v1_5.xhtml?tytulWykonawczyElektroniczny=%s", tytulWykonawczyElektroniczny.getId());
            } else
            if (Objects.equals(wersjaSchemy, "1-9E")) {
                zapisTWE1_5_1_9e.aktualizujZalaczniki(tytulWykonawczyElektroniczny);
                Faces.redirect("jsf/wierzyciel/naleznosci/windykacja/tytulWykonawczyElektroniczny_v1_5_1_9e.xhtml?tytulWykonawczyElektroniczny=%s", tytulWykonawczyElektroniczny.getId());
            } else
            if (Objects.equals(wersjaSchemy, "1-10E")) {
                zapis.aktualizujZalaczniki(tytulWykonawczyElektroniczny);
                Faces.redirect("jsf/wierzyciel/naleznosci/windykacja/tw7_1_10E/tw.xhtml?tytulWykonawczyElektroniczny=%s", tytulWykonawczyElektroniczny.getId());
            } else {
                throw new RuntimeException("Nieznana wersja schemy: " + wersjaSchemy);
            }
        } else {
            init();
        }
    }

}
