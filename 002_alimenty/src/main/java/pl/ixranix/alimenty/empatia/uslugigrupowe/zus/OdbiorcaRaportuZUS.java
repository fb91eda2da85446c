/*
 * Fetches the next ZUS report from the web service for the logged-in employee and stores it,
 * together with its persons, their insurances and their decision numbers, in one transaction. The
 * request carries only the context built by KontekstZUS. After storing, receipt is confirmed
 * through PotwierdzenieOdebraniaRaportu.
 */
package pl.ixranix.alimenty.empatia.uslugigrupowe.zus;

import com.google.common.base.Preconditions;

import java.util.Optional;

import javax.inject.Inject;

import lombok.extern.log4j.Log4j2;

import org.mybatis.cdi.Transactional;

import pl.gov.mpips.wsdl.csizs.pi.zus.raport.v1.ZUSSerwis;
import pl.gov.mpips.xsd.csizs.pi.zus.raport.v1.KodpUdostepnijRaportZUSType;
import pl.gov.mpips.xsd.csizs.pi.zus.raport.v1.KzadUdostepnijRaportZUSType;
import pl.ixranix.alimenty.empatia.uslugigrupowe.OdbiorcaRaportuGrupowego;
import pl.ixranix.alimenty.empatia.uslugigrupowe.OsobaMapper;
import pl.ixranix.alimenty.empatia.uslugigrupowe.PotwierdzenieOdebraniaRaportu;
import pl.ixranix.alimenty.empatia.uslugigrupowe.RaportMapper;
import pl.ixranix.alimenty.generic.integracja.cdi.SecurityProducer;
import pl.ixranix.alimenty.model.Pracownik;

@Log4j2
public class OdbiorcaRaportuZUS extends OdbiorcaRaportuGrupowego {

    @Inject
    private ZUSSerwis zusSerwis;

    @Inject
    @SecurityProducer.Zalogowany
    Pracownik zalogowany;

    @Inject
    private RaportMapper raportMapper;
    @Inject
    private OsobaMapper osobaMapper;
    @Inject
    private UbezpieczenieMapper ubezpieczenieMapper;
    @Inject
    private KontekstZUS kontekstZUS;
    @Inject
    private PotwierdzenieOdebraniaRaportu potwierdzenieOdebraniaRaportu;

    @Override
    @Transactional
    public Optional<RaportZUS> odbierzRaport() {
        // Fails fast with NullPointerException when no logged-in employee is injected, since both
        // the request context and the stored report use it.
        Preconditions.checkNotNull(zalogowany);
        final KodpUdostepnijRaportZUSType odpowiedz = zusSerwis.udostepnijRaportZUS(utworzZadanie());
        // A null response stores nothing and yields an empty Optional.
        if (odpowiedz == null) {
            return Optional.empty();
        }
        // The report is saved before the persons because each OsobaZUS is built with it.
        final RaportZUS raportZUS = zapiszRaport(odpowiedz);
        zapiszOsoby(odpowiedz, raportZUS);
        potwierdzOdbior(raportZUS);
        return Optional.of(raportZUS);
    }

    private RaportZUS zapiszRaport(KodpUdostepnijRaportZUSType odpowiedz) {
        final RaportZUS raportZUS = new RaportZUS(zalogowany, odpowiedz);
        raportMapper.zapisz(raportZUS);
        return raportZUS;
    }

    private void zapiszOsoby(KodpUdostepnijRaportZUSType odpowiedz, RaportZUS raportZUS) {
        // A response without a persons element stores only the report.
        if (odpowiedz.getOsoby() == null) {
            return;
        }
        odpowiedz.getOsoby().getOsoba().forEach(osoba -> {
            OsobaZUS osobaZUS = new OsobaZUS(raportZUS, osoba);
            osobaMapper.zapisz(osobaZUS);
            // Each person is saved before its insurances and decisions, which are built from the
            // saved OsobaZUS; both lists are read without null checks, so a person lacking either
            // element throws NullPointerException.
            osoba.getUbezpieczenia().getUbezpieczenie().stream().map(ubezpieczenie -> new Ubezpieczenie(osobaZUS, ubezpieczenie)).forEach(ubezpieczenieMapper::zapisz);
            zapiszDecyzje(osobaZUS, osoba.getNumeryDecyzji().getNumerDecyzji());
        });
    }

    private KzadUdostepnijRaportZUSType utworzZadanie() {
        KzadUdostepnijRaportZUSType zadanie = new KzadUdostepnijRaportZUSType();
        zadanie.setKontekst(kontekstZUS.utworzKontekst(zalogowany));
        return zadanie;
    }

    private void potwierdzOdbior(RaportZUS raportZUS) {
        try {
            potwierdzenieOdebraniaRaportu.potwierdzZUS(raportZUS, zalogowany);
        } catch (Exception e) {
            log.error(e, e);
        }
    }
}
