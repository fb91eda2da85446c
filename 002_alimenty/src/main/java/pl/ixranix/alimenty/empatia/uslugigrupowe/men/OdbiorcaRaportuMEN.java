/*
 * Fetches a pupil report from the MEN web service for the logged-in employee and stores it with
 * everything it contains. `odbierzRaport` builds a request whose context comes from `kontekstMEN`,
 * sends it through `menSerwis`, and stops with an empty result when no response arrives. Otherwise
 * it saves the report, then each person in it with their study periods and decision numbers, and
 * finally confirms receipt. All steps use the injected `zalogowany` employee, which must be
 * present before anything is sent.
 */
package pl.ixranix.alimenty.empatia.uslugigrupowe.men;

import com.google.common.base.Preconditions;

import java.util.Optional;

import javax.inject.Inject;

import lombok.extern.log4j.Log4j2;

import org.mybatis.cdi.Transactional;

import pl.gov.mpips.wsdl.csizs.pi.men.raport.v1.MenSerwis;
import pl.gov.mpips.xsd.csizs.pi.men.raport.v1.KodpUdostepnijRaportUczniowType;
import pl.gov.mpips.xsd.csizs.pi.men.raport.v1.KontekstType;
import pl.gov.mpips.xsd.csizs.pi.men.raport.v1.KzadUdostepnijRaportUczniowType;
import pl.ixranix.alimenty.empatia.uslugigrupowe.OdbiorcaRaportuGrupowego;
import pl.ixranix.alimenty.empatia.uslugigrupowe.Osoba;
import pl.ixranix.alimenty.empatia.uslugigrupowe.OsobaMapper;
import pl.ixranix.alimenty.empatia.uslugigrupowe.PotwierdzenieOdebraniaRaportu;
import pl.ixranix.alimenty.empatia.uslugigrupowe.Raport;
import pl.ixranix.alimenty.empatia.uslugigrupowe.RaportMapper;
import pl.ixranix.alimenty.generic.integracja.cdi.SecurityProducer;
import pl.ixranix.alimenty.model.Pracownik;

@Log4j2
public class OdbiorcaRaportuMEN extends OdbiorcaRaportuGrupowego {

    @Inject
    MenSerwis menSerwis;

    @Inject
    @SecurityProducer.Zalogowany
    Pracownik zalogowany;

    @Inject
    RaportMapper raportMapper;

    @Inject
    OsobaMapper osobaMapper;

    @Inject
    OkresNaukiMapper okresNaukiMapper;

    @Inject
    KontekstMEN kontekstMEN;

    /**
     * Used only after the report and its persons are stored; its failures are logged and never
     * reach the caller.
     */
    @Inject
    private PotwierdzenieOdebraniaRaportu potwierdzenieOdebraniaRaportu;

    @Override
    @Transactional
    public Optional<Raport> odbierzRaport() {
        Preconditions.checkNotNull(zalogowany);

        KzadUdostepnijRaportUczniowType zadanie = przygotujZadanie();
        KodpUdostepnijRaportUczniowType odpowiedz = menSerwis.udostepnijRaportUczniow(zadanie);

        if (odpowiedz == null) {
            return Optional.empty();
        }

        // The report is stored before the persons because each `OsobaMEN` is built with it.
        Raport raport = zapiszRaport(odpowiedz);
        zapiszOsoby(odpowiedz, raport);

        // Confirmation comes last, so it is attempted only for a report that has already been
        // stored.
        potwiedzOdbiorRaportu(raport);

        return Optional.of(raport);
    }

    private void zapiszOsoby(KodpUdostepnijRaportUczniowType odpowiedz, Raport raport) {
        // A response without a persons element still yields a stored report with no persons.
        if (odpowiedz.getOsoby() == null) {
            return;
        }
        // Each person is saved before their study periods and decision numbers, because both are
        // built with the saved person.
        odpowiedz.getOsoby().getOsoba().forEach(osobaZRaportu -> {
            Osoba osoba = zapiszOsobe(raport, osobaZRaportu);
            zapiszOkresNauki(osoba, osobaZRaportu.getOkresyNauki());
            zapiszDecyzje(osoba, osobaZRaportu.getNumeryDecyzji().getNumerDecyzji());
        });
    }

    private void zapiszOkresNauki(Osoba osoba, KodpUdostepnijRaportUczniowType.Osoby.Osoba.OkresyNauki okresyNauki) {
        // Each period becomes one `OkresNauki` and one `zapisz` call, so a person with three
        // periods produces three records.
        okresyNauki.getOkresNauki().stream()
                .map(okresNaukiType -> new OkresNauki(osoba, okresNaukiType))
                .forEach(okresNaukiMapper::zapisz);
    }

    private Osoba zapiszOsobe(Raport raport, KodpUdostepnijRaportUczniowType.Osoby.Osoba osobaZRaportu) {
        OsobaMEN osoba = new OsobaMEN(raport, osobaZRaportu);
        osobaMapper.zapisz(osoba);
        return osoba;
    }

    private Raport zapiszRaport(KodpUdostepnijRaportUczniowType odpowiedz) {
        Raport raport = new RaportMEN(zalogowany, odpowiedz);
        raportMapper.zapisz(raport);
        return raport;
    }

    private KzadUdostepnijRaportUczniowType przygotujZadanie() {
        KzadUdostepnijRaportUczniowType zadanie = new KzadUdostepnijRaportUczniowType();
        KontekstType kontekstType = kontekstMEN.utworzKontekst(zalogowany);
        zadanie.setKontekst(kontekstType);

        return zadanie;
    }

    private void potwiedzOdbiorRaportu(Raport raport) {
        try {
            potwierdzenieOdebraniaRaportu.potwierdzMEN(raport, zalogowany);
        } catch (Exception e) {
            log.error(e, e);
        }

    }
}
