/*
 * Stripes action that registers this system with the SystemDziedzinowy SOAP service, updates its
 * data there and renews its client certificate. Before binding, the stored Empatia data are loaded
 * into the empatia field so that submitted parameters land on top of them. After binding, the user
 * and password are copied into the SOAP port's request context, so each handler calls the service
 * with the submitted credentials. Each handler copies the reply into empatia and saves it with
 * wstawLubAktualizuj. It then redirects back to this action when no error was added, or returns to
 * the source page.
 */
package pl.ixranix.alimenty.empatia.action;

import com.google.common.collect.ImmutableList;

import java.nio.file.Paths;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.xml.ws.BindingProvider;
import javax.xml.ws.soap.SOAPFaultException;

import net.sourceforge.stripes.action.After;
import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.integration.spring.SpringBean;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

import pl.gov.mpips.wsdl.csizs.pi.mzt.sd.v2.NiepoprawneParametryFault;
import pl.gov.mpips.wsdl.csizs.pi.mzt.sd.v2.ObiektIstniejeFault;
import pl.gov.mpips.wsdl.csizs.pi.mzt.sd.v2.SystemDziedzinowy;
import pl.gov.mpips.xsd.csizs.pi.mzt.sd.usl.v2.KodpAktualizujSystDziedzTyp;
import pl.gov.mpips.xsd.csizs.pi.mzt.sd.usl.v2.KodpOdnowCertSystDziedzTyp;
import pl.gov.mpips.xsd.csizs.pi.mzt.sd.usl.v2.KodpUtworzSystDziedzTyp;
import pl.gov.mpips.xsd.csizs.pi.mzt.sd.usl.v2.KzadAktualizujSystDziedzTyp;
import pl.gov.mpips.xsd.csizs.pi.mzt.sd.usl.v2.KzadOdnowCertSystDziedzTyp;
import pl.gov.mpips.xsd.csizs.pi.mzt.sd.usl.v2.KzadUtworzSystDziedzTyp;
import pl.gov.mpips.xsd.csizs.pi.mzt.v2.JO;
import pl.gov.mpips.xsd.csizs.pi.mzt.v2.ObjectFactory;
import pl.gov.mpips.xsd.csizs.pi.mzt.v2.SystemDzTyp;
import pl.gov.mpips.xsd.csizs.pi.v2.AdresStrTerytTyp;
import pl.ixranix.alimenty.dao.SlowoDAO;
import pl.ixranix.alimenty.empatia.beans.Ustawienia;
import pl.ixranix.alimenty.empatia.mapper.EmpatiaMapper;
import pl.ixranix.alimenty.empatia.model.Empatia;
import pl.ixranix.alimenty.empatia.util.SlownikiEmpatii;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.model.Slowo;
import pl.ixranix.alimenty.utils.SlownikUtils;
import pl.ixranix.empatia.utils.CSRUtils;
import pl.ixranix.empatia.utils.PKCS12Utils;

public class EmpatiaAction extends GenericAction {

    private final static Logger log = Logger.getLogger(EmpatiaAction.class);

    /**
     * SOAP port injected by Spring; ustawKontekst casts it to BindingProvider, so the injected
     * bean must implement that interface or the cast throws.
     */
    @SpringBean
    private SystemDziedzinowy systemDziedzinowyService;

    /**
     * Reads the stored Empatia data through pobierz and writes them through wstaw or aktualizuj.
     */
    @SpringBean
    private EmpatiaMapper empatiaDAO;

    /**
     * Supplies the keystore path and password, plus the alias and password of the private key
     * entry written in odnowCertyfikat.
     */
    @SpringBean
    private Ustawienia ustawienia;

    @SpringBean
    private SlowoDAO slowoDAO;

    @SpringBean
    private SlownikUtils slownikUtils;

    /**
     * uzytkownik and haslo must be submitted for every validated event. certyfikat and systemId
     * are ignored by binding, so they keep the values loaded in przed or copied from service
     * replies.
     */
    @ValidateNestedProperties({
        @Validate(field = "uzytkownik", required = true),
        @Validate(field = "haslo", required = true),
        @Validate(field = "certyfikat", ignore = true),
        @Validate(field = "systemId", ignore = true)
    })
    private Empatia empatia;

    /**
     * Runs before binding so the stored data are in place and submitted fields are bound onto
     * them.
     */
    @Before(stages = {LifecycleStage.BindingAndValidation})
    public void przed() {
        wczytajDane();
    }

    /**
     * Runs after binding and validation so the credentials pushed to the SOAP port are the ones
     * just submitted.
     */
    @After(stages = {LifecycleStage.BindingAndValidation})
    public void po() {
        ustawKontekst();
    }

    /**
     * DontValidate lets the form open without user and password being present.
     */
    @DefaultHandler
    @DontValidate
    public Resolution formularz() {
        return new ForwardResolution("/jsp/empatia/empatia.jsp");
    }

    /**
     * Creates the system in the service, then stores the returned system id and parent unit data
     * locally; odnowCertyfikat later sends the system id saved here.
     */
    public Resolution zarejestruj() {
        try {
            KzadUtworzSystDziedzTyp in = createKzadUtworzSystDziedzTyp();
            KodpUtworzSystDziedzTyp utworzSystemDziedz = systemDziedzinowyService.utworzSystemDziedz(in);
            skopiujIdSystemuDziedzinowego(empatia, utworzSystemDziedz.getIdSystemuDz());
            skopiujDaneJednostkiOrganizacyjnej(empatia, utworzSystemDziedz.getJOrodzic());
            wstawLubAktualizuj(empatia);
            context.dodajWiadomosc(
                    "System został poprawnie zarejestorwany w Empatii! Proszę wcisna\u0107 przycisk "
                    + "Odnów certyfikat aby uzyskać certyfikat");
        } catch (ObiektIstniejeFault e) {
            // The service reports an existing system through this fault; the user gets a message,
            // and nothing is saved or logged.
            context.dodajBlad("System został już zarejestrowany w Empatii");
        } catch (NiepoprawneParametryFault e) {
            // getFaultInfo().getOpis() carries the service's own description of the rejected
            // parameters.
            context.dodajBlad("Problem przy rejestracji w Empatii " + e.getFaultInfo().getOpis());
            log.error(e.getMessage(), e);
        } catch (SOAPFaultException e) {
            context.dodajBlad(e.getMessage());
            log.error(e.getMessage(), e);
        } catch (Exception e) {
            context.dodajBlad("Wystąpił błąd przy rejestracji systemu! " + e.getMessage());
            log.error(e);
        }
        // Redirects only when no error was added during this request; after any caught fault the
        // context holds one error, and the source page is shown again with it.
        return context.getValidationErrors().isEmpty() ? new RedirectResolution(EmpatiaAction.class) : context.getSourcePageResolution();
    }

    /**
     * A new key pair is made on each call. Its CSR is sent with the stored system id, and the
     * returned certificate is stored with that same private key under the configured alias.
     */
    public Resolution odnowCertyfikat() {
        try {
            KeyPair keyPair = CSRUtils.generateKeyPair();
            KzadOdnowCertSystDziedzTyp zadanie = createKzadOdnowCertSystDziedzTyp(empatia, keyPair);
            KodpOdnowCertSystDziedzTyp odnowCertyfikat = systemDziedzinowyService.odnowCertyfikat(zadanie);
            // The reply carries encoded certificate bytes; CSRUtils turns them into the
            // Certificate used for the chain and the expiry date.
            Certificate certyfikat = CSRUtils.generateCertificate(odnowCertyfikat.getCertyfikat());
            KeyStore keystore = PKCS12Utils.load(Paths.get(ustawienia.getKeystoreFile()), ustawienia.getKeystorePassword());
            PKCS12Utils.setKeyEntry(keystore,
                    ustawienia.getKluczAlias(),
                    keyPair.getPrivate(),
                    ustawienia.getKluczHaslo(),
                    ImmutableList.of(certyfikat));
            // The keystore file is rewritten at the same path before the database save. If the
            // save then fails, the file already holds the new key while the stored expiry date is
            // unchanged.
            PKCS12Utils.store(keystore, Paths.get(ustawienia.getKeystoreFile()), ustawienia.getKeystorePassword());
            skopiujDateWygasnieciaCertyfikatu(empatia, certyfikat);
            wstawLubAktualizuj(empatia);
            // The updated data are also placed in the session under EMPATIA_DANE.
            context.setSessionAttribute("EMPATIA_DANE", empatia);
            context.dodajWiadomosc("Certyfikat został poprawnie uzyskany/odnowniony");
        } catch (SOAPFaultException e) {
            context.dodajBlad(e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            context.dodajBlad("Wystąpił błąd przy aktualizacji systemu! Szczegóły błędu zostały zapisane w dzienniku zdarzeń.");
            log.error(e);
        }
        return context.getValidationErrors().isEmpty() ? new RedirectResolution(EmpatiaAction.class) : context.getSourcePageResolution();
    }

    /**
     * Saves only when empatia exists and acKodPowiatu is non-empty, and the user is redirected
     * either way. It calls aktualizuj directly, so no row is inserted here.
     */
    public Resolution zapiszKodPowiatu() {
        if (empatia != null && StringUtils.isNotEmpty(empatia.getAcKodPowiatu())) {
            empatiaDAO.aktualizuj(empatia);
        }
        return new RedirectResolution(EmpatiaAction.class);
    }

    /**
     * Sends the stored system id together with the same fixed system description used at
     * registration, then refreshes the local id and parent unit data from the reply.
     */
    public Resolution aktualizuj() {
        try {
            KzadAktualizujSystDziedzTyp in = createKzadAktualizujSystDziedzTyp(empatia);
            KodpAktualizujSystDziedzTyp aktualizujSystemDziedz = systemDziedzinowyService.aktualizujSystemDziedz(in);
            skopiujIdSystemuDziedzinowego(empatia, aktualizujSystemDziedz.getIdSystemuDz());
            skopiujDaneJednostkiOrganizacyjnej(empatia, aktualizujSystemDziedz.getJOrodzic());
            wstawLubAktualizuj(empatia);
            context.dodajWiadomosc("Dane Systemu zostały poprawnie zaktualizowane!");
        } catch (ObiektIstniejeFault e) {
            context.dodajBlad("System został już zarejestrowany w Empatii");
        } catch (SOAPFaultException e) {
            context.dodajBlad(e.getMessage());
        } catch (Exception e) {
            context.dodajBlad("Wystąpił błąd przy aktualizacji systemu! Szczegóły błędu zostały zapisane w dzienniku zdarzeń. {2}", e.getMessage());
            log.error(e, e);
        }
        return context.getValidationErrors().isEmpty() ? new RedirectResolution(EmpatiaAction.class) : context.getSourcePageResolution();
    }

    private void wczytajDane() {
        empatia = empatiaDAO.pobierz();
    }

    private void ustawKontekst() {
        // Skipped when empatia is null, so the port keeps whatever request context entries it held
        // before.
        if (empatia != null) {
            // The keys user and password go into the port's request context, which applies to
            // later calls made on this port object.
            BindingProvider bindingProvider = (BindingProvider) systemDziedzinowyService;
            bindingProvider.getRequestContext().put("user", empatia.getUzytkownik());
            bindingProvider.getRequestContext().put("password", empatia.getHaslo());
        }
    }

    private void wstawLubAktualizuj(Empatia empatia) {
        // A null id means nothing is stored yet: the data are inserted with the fixed id 1, so
        // later calls take the update branch. For example, registration inserts id 1 and a later
        // certificate renewal updates it.
        if (empatia.getId() == null) {
            empatia.setId(1);
            empatiaDAO.wstaw(empatia);
        } else {
            empatiaDAO.aktualizuj(empatia);
        }
    }

    private void skopiujIdSystemuDziedzinowego(Empatia cel, String zrodlo) {
        cel.setSystemId(zrodlo);
    }

    /**
     * Both the unit and its address must be non-null. A reply without an address throws
     * NullPointerException after the remote call has already succeeded, and the handler's generic
     * catch turns it into an error message.
     */
    private void skopiujDaneJednostkiOrganizacyjnej(Empatia cel, JO zrodlo) {
        cel.setJoId(zrodlo.getId());
        cel.setJoKod(zrodlo.getKod());
        cel.setJoKodTypuInstyt(zrodlo.getKodTypuInstyt());
        cel.setJoNazwa(zrodlo.getNazwa());
        cel.setJoTeryt(zrodlo.getTeryt());
        AdresStrTerytTyp adres = zrodlo.getAdres();
        cel.setJoGmina(adres.getGmina());
        cel.setJoPowiat(adres.getPowiat());
        cel.setJoWojewodztwo(adres.getWojewodztwo());
        cel.setJoUlica(adres.getUlica());
        cel.setJoNrBudynku(adres.getNrBudynku());
        cel.setJoNrLokalu(adres.getNrLokalu());
        cel.setJoMiejscowosc(adres.getMiejscowosc());
        cel.setJoKodPocztowy(adres.getKodPocztowy());
    }

    private void skopiujDateWygasnieciaCertyfikatu(Empatia cel, Certificate zrodlo) {
        // getNotAfter is the certificate's expiry date. A non-X.509 certificate makes the cast
        // throw ClassCastException, which the handler's generic catch reports.
        cel.setCertyfikatWygasa(((X509Certificate) zrodlo).getNotAfter());
    }

    /**
     * The CSR is built from the new key pair, so the certificate the service issues matches the
     * private key stored afterwards.
     */
    private KzadOdnowCertSystDziedzTyp createKzadOdnowCertSystDziedzTyp(Empatia empatia, KeyPair keyPair) {
        byte[] request = CSRUtils.buildCertificationRequest(keyPair);
        KzadOdnowCertSystDziedzTyp kzadOdnowCertSystDziedzTyp = new KzadOdnowCertSystDziedzTyp();
        kzadOdnowCertSystDziedzTyp.setIdSystemuDz(empatia.getSystemId());
        kzadOdnowCertSystDziedzTyp.setCSR(request);
        return kzadOdnowCertSystDziedzTyp;
    }

    private KzadUtworzSystDziedzTyp createKzadUtworzSystDziedzTyp() {
        KzadUtworzSystDziedzTyp kzadUtworzSystDziedzTyp = new KzadUtworzSystDziedzTyp();
        kzadUtworzSystDziedzTyp.setSystDziedz(createSystemDzTyp());
        return kzadUtworzSystDziedzTyp;
    }

    private KzadAktualizujSystDziedzTyp createKzadAktualizujSystDziedzTyp(Empatia empatia) {
        KzadAktualizujSystDziedzTyp kzadAktualizujSystDziedzTyp = new KzadAktualizujSystDziedzTyp();
        kzadAktualizujSystDziedzTyp.setIdSystemuDz(empatia.getSystemId());
        kzadAktualizujSystDziedzTyp.setSystDziedz(createSystemDzTyp());
        return kzadAktualizujSystDziedzTyp;
    }

    /**
     * Shared by registration and update, so both send the same fixed supplier, name, version and
     * area code 3. Changing these values here changes what the service receives on both paths.
     */
    private SystemDzTyp createSystemDzTyp() {
        ObjectFactory factory = new ObjectFactory();
        SystemDzTyp systemDzTyp = factory.createSystemDzTyp();
        systemDzTyp.setDostawca("Przykladowy Dostawca Sp. z o.o.");
        systemDzTyp.setNazwa("XX-Fundusz Alimentacyjny");
        systemDzTyp.setWersja("G-1.03-2-1");
        systemDzTyp.getObszaryZSkod().add(3L);
        return systemDzTyp;
    }

    /**
     * Returns the TERYT_POWIATY dictionary entries for the view to offer as choices.
     */
    public List<Slowo> getPowiaty() {
        return slowoDAO.znajdzSlowaSlownikaEmpatia(SlownikiEmpatii.TERYT_POWIATY);
    }

    public Empatia getEmpatia() {
        return empatia;
    }

    public void setEmpatia(Empatia empatia) {
        this.empatia = empatia;
    }

}
