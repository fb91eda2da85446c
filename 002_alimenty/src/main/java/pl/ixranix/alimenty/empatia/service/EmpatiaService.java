/*
 * Runs three calls to the domain-system web service (registration, update and certificate renewal)
 * and keeps their results in a single stored Empatia record. Each public operation first puts the
 * record's login and password into the proxy's request context. It then builds the request, calls
 * the service, copies the returned identifiers and unit data back into the record and saves it.
 * Renewal also generates a key pair locally, sends only a certificate request built from it, and
 * writes the returned certificate with the private key into the PKCS12 keystore named in the
 * settings. Every failure leaves as a RuntimeException with a Polish message, and most are logged
 * first.
 */
package pl.ixranix.alimenty.empatia.service;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.naming.ldap.Rdn;
import javax.security.auth.x500.X500Principal;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.soap.SOAPFaultException;

import lombok.extern.log4j.Log4j2;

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
import pl.ixranix.alimenty.empatia.beans.Ustawienia;
import pl.ixranix.alimenty.empatia.mapper.EmpatiaMapper;
import pl.ixranix.alimenty.empatia.model.Empatia;
import pl.ixranix.alimenty.mapper.DaneUzytkownikaMapper;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.utils.WersjaAplikacji;
import pl.ixranix.empatia.utils.CSRUtils;
import pl.ixranix.empatia.utils.PKCS12Utils;

@Log4j2
@ApplicationScoped
public class EmpatiaService {

    @Inject
    private EmpatiaMapper empatiaDAO;
    @Inject
    private WersjaAplikacji wersjaAplikacji;
    @Inject
    private SystemDziedzinowy systemDziedzinowyService;
    @Inject
    private Ustawienia ustawienia;
    @Inject
    private DaneUzytkownikaMapper daneUzytkownikaMapper;

    public void zarejestruj(Empatia empatia) {
        // Registration sends no identifier; the service assigns one and returns the parent unit,
        // and the location code is then taken from the current user data.
        ustawKontekst(empatia);
        try {
            KzadUtworzSystDziedzTyp in = createKzadUtworzSystDziedzTyp();
            KodpUtworzSystDziedzTyp utworzSystemDziedz = systemDziedzinowyService.utworzSystemDziedz(in);
            skopiujIdSystemuDziedzinowego(empatia, utworzSystemDziedz.getIdSystemuDz());
            skopiujDaneJednostkiOrganizacyjnej(empatia, utworzSystemDziedz.getJOrodzic());
            DaneUzytkownika daneUzytkownika = daneUzytkownikaMapper.pobierzDaneUzytkownika();
            empatia.setKodCBB(daneUzytkownika.getKodLokalizacji());
            zapisz(empatia);
        } catch (ObiektIstniejeFault e) {
            throw new RuntimeException("System został już zarejestrowany w Empatii");
        } catch (NiepoprawneParametryFault e) {
            log.error(e, e);
            throw new RuntimeException("Problem przy rejestracji w Empatii: " + e.getFaultInfo().getOpis());
        } catch (SOAPFaultException e) {
            log.error(e, e);
            throw new RuntimeException(e.getMessage());
        } catch (Exception e) {
            log.error(e, e);
            throw new RuntimeException("Wystąpił błąd przy rejestracji systemu: " + e.getMessage());
        }
    }

    public void aktualizuj(Empatia empatia) {
        ustawKontekst(empatia);
        try {
            // Unlike registration, the request carries the stored system identifier, and the
            // identifier and unit data returned replace those in the record.
            KzadAktualizujSystDziedzTyp in = createKzadAktualizujSystDziedzTyp(empatia);
            KodpAktualizujSystDziedzTyp aktualizujSystemDziedz = systemDziedzinowyService.aktualizujSystemDziedz(in);
            skopiujIdSystemuDziedzinowego(empatia, aktualizujSystemDziedz.getIdSystemuDz());
            skopiujDaneJednostkiOrganizacyjnej(empatia, aktualizujSystemDziedz.getJOrodzic());
            zapisz(empatia);
        } catch (ObiektIstniejeFault e) {
            throw new RuntimeException("System został już zarejestrowany w Empatii");
        } catch (SOAPFaultException e) {
            log.error(e, e);
            throw new RuntimeException(e.getMessage());
        } catch (Exception e) {
            log.error(e, e);
            // This message omits the exception text, which goes only to the log.
            throw new RuntimeException("Wystąpił błąd przy aktualizacji systemu! Szczegóły błędu zostały zapisane w dzienniku zdarzeń");
        }
    }

    public void odnowCertyfikat(Empatia empatia) {
        ustawKontekst(empatia);
        try {
            // The private key stays in this method until it goes into the keystore; the request
            // sent holds only the CSR built from the public half.
            KeyPair keyPair = CSRUtils.generateKeyPair();
            KzadOdnowCertSystDziedzTyp zadanie = createKzadOdnowCertSystDziedzTyp(empatia, keyPair);
            KodpOdnowCertSystDziedzTyp odnowCertyfikat = systemDziedzinowyService.odnowCertyfikat(zadanie);
            // The returned certificate data becomes a Certificate here, before any file is
            // touched, so a failure at this point leaves the old keystore as it was.
            Certificate certyfikat = CSRUtils.generateCertificate(odnowCertyfikat.getCertyfikat());
            Path sciezkaCertyfikatu = Paths.get(ustawienia.getKeystoreFile());
            // The new keystore is built in a separate file and only then replaces the old one, so
            // the previous key stays on disk if an earlier step throws.
            Path sciezkaTymczasowa = sciezkaCertyfikatu.resolveSibling(sciezkaCertyfikatu.getFileName() + ".tmp");
            // A leftover temporary file from an interrupted earlier run is removed so it is not
            // loaded as the base of the new keystore.
            Files.deleteIfExists(sciezkaTymczasowa);
            KeyStore keystore = PKCS12Utils.load(sciezkaTymczasowa, ustawienia.getKeystorePassword());
            // The chain holds only the returned certificate, stored under the configured alias
            // with the configured key password.
            PKCS12Utils.setKeyEntry(keystore, ustawienia.getKluczAlias(), keyPair.getPrivate(), ustawienia.getKluczHaslo(), ImmutableList.of(certyfikat));
            PKCS12Utils.store(keystore, sciezkaTymczasowa, ustawienia.getKeystorePassword());
            Files.move(sciezkaTymczasowa, sciezkaCertyfikatu, StandardCopyOption.REPLACE_EXISTING);
            // The expiry date is copied only after the keystore is replaced, so the saved record
            // describes the key now on disk; if saving fails, the file has already been replaced.
            skopiujDateWygasnieciaCertyfikatu(empatia, certyfikat);
            zapisz(empatia);
        } catch (SOAPFaultException e) {
            log.error(e, e);
            throw new RuntimeException(e.getMessage());
        } catch (Exception e) {
            log.error(e, e);
            throw new RuntimeException("Wystąpił błąd przy próbie odnowienia certyfikatu! Szczegóły błędu zostały zapisane w dzienniku zdarzeń: " + e.getMessage());
        }
    }

    public boolean czyJestTabelkaEmpatiiIWaznyCertyfikat() {
        // The table check comes first so that pobierz is not run when the table is absent; a
        // missing record also counts as no valid certificate.
        if (!empatiaDAO.czyJestTabelkaEmpatia()) {
            return false;
        }
        Empatia empatia = empatiaDAO.pobierz();
        return czyJestWaznyCertyfikat(empatia);
    }

    private boolean czyJestWaznyCertyfikat(Empatia empatia) {
        return empatia != null && empatia.isCertyfikatWazny();
    }

    private void ustawKontekst(Empatia empatia) {
        // This must run before any service call: the credentials go on the injected proxy, cast to
        // BindingProvider, as request context entries named user and password.
        BindingProvider bindingProvider = (BindingProvider) systemDziedzinowyService;
        bindingProvider.getRequestContext().put("user", empatia.getUzytkownik());
        bindingProvider.getRequestContext().put("password", empatia.getHaslo());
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

    private SystemDzTyp createSystemDzTyp() {
        ObjectFactory factory = new ObjectFactory();
        SystemDzTyp systemDzTyp = factory.createSystemDzTyp();
        systemDzTyp.setDostawca(wersjaAplikacji.getNazwaDostawcy());
        systemDzTyp.setNazwa(wersjaAplikacji.getNazwaAplikacji());
        systemDzTyp.setWersja(wersjaAplikacji.getWersja());
        // Exactly one area code, the fixed value 3, is sent, and registration and update both use
        // this same description of the application.
        systemDzTyp.getObszaryZSkod().add(3L);
        return systemDzTyp;
    }

    private void skopiujIdSystemuDziedzinowego(Empatia cel, String zrodlo) {
        cel.setSystemId(zrodlo);
    }

    private void skopiujDaneJednostkiOrganizacyjnej(Empatia cel, JO zrodlo) {
        // Flattens the parent unit and its address into the record's jo fields. Both must be
        // non-null, or a NullPointerException reaches the caller's generic error branch.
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

    private void zapisz(Empatia empatia) {
        // The record is kept as a single row: a new one always gets id 1 and is inserted, and one
        // that already has an id is updated.
        if (empatia.getId() == null) {
            empatia.setId(1);
            empatiaDAO.wstaw(empatia);
        } else {
            empatiaDAO.aktualizuj(empatia);
        }
    }

    private KzadOdnowCertSystDziedzTyp createKzadOdnowCertSystDziedzTyp(Empatia empatia, KeyPair keyPair) {
        KzadOdnowCertSystDziedzTyp kzadOdnowCertSystDziedzTyp = new KzadOdnowCertSystDziedzTyp();
        kzadOdnowCertSystDziedzTyp.setIdSystemuDz(empatia.getSystemId());
        kzadOdnowCertSystDziedzTyp.setCSR(utworzCSR(empatia, keyPair));
        return kzadOdnowCertSystDziedzTyp;
    }

    private byte[] utworzCSR(Empatia empatia, KeyPair keyPair) {
        // Renewal therefore needs an earlier registration that stored the system identifier;
        // without it a NullPointerException with this message is thrown.
        Preconditions.checkNotNull(empatia.getSystemId(), "empatia - SystemId jest wymagany przy tworzeniu CSR");
        DaneUzytkownika daneOPS = daneUzytkownikaMapper.pobierzDaneUzytkownika();
        // The organisation name fills both O and OU. Values pass through Rdn.escapeValue so a
        // comma inside them does not start a new attribute, for example the name A, B becomes A\,
        // B. String.valueOf turns a missing value into the text null, and the system identifier is
        // inserted unescaped.
        String atrybuty = String.format("CN=%s, O=%s, OU=%s, L=%s, C=PL, EMAIL=%s",
                empatia.getSystemId(),
                Rdn.escapeValue(String.valueOf(daneOPS.getNazwa())),
                Rdn.escapeValue(String.valueOf(daneOPS.getNazwa())),
                Rdn.escapeValue(String.valueOf(daneOPS.getMiejscowosc())),
                Rdn.escapeValue(String.valueOf(daneOPS.getEmail())));
        X500Principal x500Principal = new X500Principal(atrybuty);
        return CSRUtils.buildCertificationRequest(x500Principal, keyPair);
    }

    private void skopiujDateWygasnieciaCertyfikatu(Empatia cel, Certificate zrodlo) {
        // The cast requires an X.509 certificate, and its notAfter date is stored as the expiry
        // date.
        cel.setCertyfikatWygasa(((X509Certificate) zrodlo).getNotAfter());
    }

}
