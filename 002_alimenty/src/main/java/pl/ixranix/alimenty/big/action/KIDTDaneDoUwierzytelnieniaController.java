/*
 * View-scoped JSF bean behind a form for the KIDT login, password and key-store password, with an
 * optional certificate file upload. init loads the stored credentials, or an empty object when
 * none exist, and records whether a certificate file already exists. zapisz runs waliduj, which
 * reports problems only by adding entries to the shared Messages object. Only when Messages stays
 * empty does zapisz store the credentials, save any uploaded file and redirect. A save without a
 * new upload is accepted only when a certificate file was found at init.
 */
package pl.ixranix.alimenty.big.action;

import com.google.common.base.Strings;

import java.io.Serializable;
import java.util.Objects;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.SneakyThrows;

import org.omnifaces.cdi.ViewScoped;
import org.primefaces.model.file.UploadedFile;

import pl.ixranix.alimenty.big.dao.BIGUwierzytelnienieDAO;
import pl.ixranix.alimenty.big.mapper.BIGMapper;
import pl.ixranix.alimenty.big.model.KIDTDaneDoUwierzytelnienia;
import pl.ixranix.alimenty.big.service.impl.kidt.KIDTKeystore;
import pl.ixranix.alimenty.utils.jsf.Messages;

@Named
@ViewScoped
public class KIDTDaneDoUwierzytelnieniaController implements Serializable {

    private static final long serialVersionUID = 1L;

    static final String KIDT_BLAD_SKLADNICY_KLUCZY = "kidt.bladSkladnicyKluczy";

    static final String BRAK_PLIKU_Z_CERTYFIKATEM = "brakPlikuZCertyfikatem";

    @Inject
    private BIGMapper bigMapper;

    @Inject
    private KIDTKeystore kidtKeystore;

    @Inject
    private BIGUwierzytelnienieDAO bigUwierzytelnienieDAO;

    @Inject
    private Messages messages;

    private KIDTDaneDoUwierzytelnienia daneDoUwierzytelnienia;

    private UploadedFile plikZCertyfikatem;

    private String powtorzoneHaslo;

    private String powtorzoneHasloSkladnicyKluczy;

    private boolean czyJestPlikZCertyfikatem;

    @PostConstruct
    public void init() {
        daneDoUwierzytelnienia = bigMapper.pobierzDaneDoUwierzytelnieniaKIDT();
        if (daneDoUwierzytelnienia == null) {
            daneDoUwierzytelnienia = new KIDTDaneDoUwierzytelnienia();
        }
        czyJestPlikZCertyfikatem = kidtKeystore.czyJestPlikZCertyfikatem();
    }

    public String zapisz() {
        try {
            waliduj();
            // An empty Messages means validation passed; returning null keeps the user on the same
            // view with the errors shown.
            if (!messages.isEmpty()) {
                return null;
            }
            // The credentials are inserted before the file is written, so if zapiszPlik throws,
            // the insert has already been issued when the catch shows the error.
            bigUwierzytelnienieDAO.wstaw(daneDoUwierzytelnienia);
            messages.addFlashGlobalInfo("Dane zostały zapisane");
            if (czyWybranoPlikZCertyfikatem()) {
                kidtKeystore.zapiszPlik(plikZCertyfikatem);
                messages.addFlashGlobalInfo("Należy uruchomić ponownie TOMCAT'a. W przeciwnym wypadku komunikacja z KIDT nie będzie możliwa.");
            }
            // The redirect reloads the page, and the success notes are added with
            // addFlashGlobalInfo, unlike the error path, which stays on the current view.
            return "/jsf/big/daneDoUwierzytelnieniaKIDT.xhtml?faces-redirect=true";
        } catch (Exception e) {
            messages.addGlobalError(e.getMessage());
            return null;
        }
    }

    @SneakyThrows
    void waliduj() {
        if (!Objects.equals(daneDoUwierzytelnienia.getHaslo(), powtorzoneHaslo)) {
            messages.addGlobalError("powtorzoneHasloZle");
        }
        if (!Objects.equals(daneDoUwierzytelnienia.getHasloDoSkladnicyKluczy(), powtorzoneHasloSkladnicyKluczy)) {
            messages.addGlobalError("powtorzoneHasloSkladnicyKluczyZle");
        }
        // Password mismatches stop validation here, before the uploaded key store is checked
        // against passwords the user has not confirmed.
        if (!messages.isEmpty()) {
            return;
        }
        boolean czyWskazanoNowyCertyfikat = czyWybranoPlikZCertyfikatem();
        if (czyWskazanoNowyCertyfikat) {
            // The uploaded file is checked together with the entered credentials, including the
            // key-store password, before anything is saved.
            if (!kidtKeystore.sprawdzPoprawnoscSkladnicy(plikZCertyfikatem.getInputStream(), daneDoUwierzytelnienia)) {
                messages.addGlobalError(KIDT_BLAD_SKLADNICY_KLUCZY);
            }
        }
        // Without a new upload, the flag read in init decides: if no certificate file existed,
        // saving is refused.
        if (!czyWskazanoNowyCertyfikat) {
            if (!czyJestPlikZCertyfikatem) {
                messages.addGlobalError(BRAK_PLIKU_Z_CERTYFIKATEM);
            }
        }
    }

    /**
     * A file counts as chosen only when the object is present and has a non-empty file name.
     */
    private boolean czyWybranoPlikZCertyfikatem() {
        return plikZCertyfikatem != null && !Strings.isNullOrEmpty(plikZCertyfikatem.getFileName());
    }

    public KIDTDaneDoUwierzytelnienia getDaneDoUwierzytelnienia() {
        return daneDoUwierzytelnienia;
    }

    public void setDaneDoUwierzytelnienia(KIDTDaneDoUwierzytelnienia daneDoUwierzytelnienia) {
        this.daneDoUwierzytelnienia = daneDoUwierzytelnienia;
    }

    public UploadedFile getPlikZCertyfikatem() {
        return plikZCertyfikatem;
    }

    public void setPlikZCertyfikatem(UploadedFile plikZCertyfikatem) {
        this.plikZCertyfikatem = plikZCertyfikatem;
    }

    public String getPowtorzoneHaslo() {
        return powtorzoneHaslo;
    }

    public void setPowtorzoneHaslo(String powtorzoneHaslo) {
        this.powtorzoneHaslo = powtorzoneHaslo;
    }

    public String getPowtorzoneHasloSkladnicyKluczy() {
        return powtorzoneHasloSkladnicyKluczy;
    }

    public void setPowtorzoneHasloSkladnicyKluczy(String powtorzoneHasloSkladnicyKluczy) {
        this.powtorzoneHasloSkladnicyKluczy = powtorzoneHasloSkladnicyKluczy;
    }

    public boolean isCzyJestPlikZCertyfikatem() {
        return czyJestPlikZCertyfikatem;
    }

    public void setCzyJestPlikZCertyfikatem(boolean czyJestPlikZCertyfikatem) {
        this.czyJestPlikZCertyfikatem = czyJestPlikZCertyfikatem;
    }

}
