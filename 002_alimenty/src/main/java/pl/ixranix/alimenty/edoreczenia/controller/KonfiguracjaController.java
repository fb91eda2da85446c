/*
 * Request-scoped bean behind the e-delivery configuration page. init loads the stored
 * Konfiguracja, or an empty one, checks whether a CSR exists and reads the installed certificate's
 * expiry. The actions save the configuration and test the connection by searching for the
 * configured address as an institution. Others accept an uploaded certificate and refresh its
 * details, send the user to the CSR form when no request exists yet, and stream the CSR file for
 * download. Since the bean is recreated for each request, this state is read again every time.
 */
package pl.ixranix.alimenty.edoreczenia.controller;

import com.google.common.base.MoreObjects;

import java.io.IOException;
import java.security.cert.X509Certificate;
import java.time.LocalDate;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.enterprise.inject.Model;
import javax.inject.Inject;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import org.omnifaces.util.Faces;
import org.primefaces.event.FileUploadEvent;

import pl.ixranix.alimenty.edoreczenia.AdresaciWiadomosci;
import pl.ixranix.alimenty.edoreczenia.Certyfikat;
import pl.ixranix.alimenty.edoreczenia.mapper.KonfiguracjaMapper;
import pl.ixranix.alimenty.edoreczenia.model.AdresatWiadomosci;
import pl.ixranix.alimenty.edoreczenia.model.Konfiguracja;
import pl.ixranix.alimenty.utils.jsf.Messages;
import pl.ixranix.alimenty.utils.time.JavaLocalDate;

@Model
@Log4j2
public class KonfiguracjaController {

    @Inject
    private KonfiguracjaMapper konfiguracjaMapper;
    @Inject
    private AdresaciWiadomosci adresaciWiadomosci;
    @Inject
    private Certyfikat certyfikat;
    @Inject
    private Messages messages;

    @Getter
    @Setter
    private Konfiguracja konfiguracja;

    @Getter
    private X509Certificate x509Certificate;
    @Getter
    private LocalDate waznyDo;
    @Getter
    private boolean wazny;
    @Getter
    @Setter
    private boolean wygenerowanoCSR;

    @PostConstruct
    public void init() {
        // An empty Konfiguracja stands in when nothing is stored, so the form always has an object
        // to bind to. Note that firstNonNull builds the fallback even when it is not needed.
        konfiguracja = MoreObjects.firstNonNull(konfiguracjaMapper.wczytaj(), new Konfiguracja());
        wygenerowanoCSR = certyfikat.wygenerowanoCSR();
        ustawDaneCertyfikatu();
    }

    /**
     * Without a certificate, waznyDo stays null and wazny stays false.
     */
    private void ustawDaneCertyfikatu() {
        x509Certificate = certyfikat.pobierzCertyfikat();
        if (x509Certificate != null) {
            waznyDo = JavaLocalDate.from(x509Certificate.getNotAfter());
            // The check uses isBefore, so a certificate whose expiry date is today still counts as
            // valid. Only dates before today mark it expired.
            wazny = !waznyDo.isBefore(LocalDate.now());
        }
    }

    public void zapisz() {
        konfiguracjaMapper.zapisz(konfiguracja);
        messages.addGlobalInfo("Dane zostały zapisane");
    }

    /**
     * Tests the address currently in the form, even if it has not been saved yet.
     */
    public void sprawdz() {
        AdresaciWiadomosci.ParametryWyszukiwaniaAdresataWiadomosci parametry =
                new AdresaciWiadomosci.ParametryWyszukiwaniaAdresataWiadomosci();
        parametry.setTypAdresata(AdresaciWiadomosci.ParametryWyszukiwaniaAdresataWiadomosci.TypAdresata.INSTYTUCJA);
        parametry.setTypWyszukiwania(AdresaciWiadomosci.ParametryWyszukiwaniaAdresataWiadomosci.TypWyszukiwania.ADRES_DO_EDORECZEN);
        parametry.setAdresDoEdoreczen(konfiguracja.getAdres());
        try {
            List<AdresatWiadomosci> adresaci = adresaciWiadomosci.znajdz(parametry);
            // An empty result still counts as success, because the service was reached. Only an
            // exception marks the configuration as failing.
            if (adresaci.isEmpty()) {
                log.warn("Lista adresatów pusta przy weryfikacji. Dziwne bo wyszukujemy po adresie skrzynki ośrodka.");
            }
            messages.addGlobalInfo("Udało się z sukcesem połaczyć z e-doręczeniami. Konfiguracja jest poprawna!");
        } catch (Exception e) {
            log.error(e, e);
            messages.addGlobalError("Nie udało się połączyć z e-doręczeniami: {0}", e.getMessage());
        }
    }

    public void obsluzWczytanieCertyfikatu(FileUploadEvent fue) {
        try {
            certyfikat.zapiszCertyfikat(fue.getFile().getContent());
            // Re-read after saving so the page shows the new certificate's expiry and validity in
            // the same response.
            ustawDaneCertyfikatu();
            messages.addGlobalInfo("Certyfikat został poprawnie wczytany");
        } catch (Exception e) {
            log.error(e, e);
            messages.addGlobalError("Błąd: {0}", e.getMessage());
        }
    }

    public void sprawdzCSR() {
        // When a CSR exists nothing happens. Otherwise the user is sent to the CSR form.
        if (certyfikat.wygenerowanoCSR()) {
            return;
        }
        Faces.redirect("jsf/edoreczenia/csr.xhtml");
    }

    public void pobierzCSR() throws IOException {
        // The file is sent as a download under a fixed name. An IOException reaches the caller.
        Faces.sendFile(certyfikat.sciezkaDoCSR(), "tt_fa_edoreczenia.csr", true);
    }
}
