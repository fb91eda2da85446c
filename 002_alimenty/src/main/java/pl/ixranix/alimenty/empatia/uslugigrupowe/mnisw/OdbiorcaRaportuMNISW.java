/*
 * Fetches a student report from the remote service for the logged-in employee and stores it in one
 * transaction. The request context is built from that employee. The reply is saved as a report,
 * then each person with their non-student periods and decision numbers, and receipt is confirmed
 * last. A null reply yields an empty result and nothing is saved.
 */
package pl.ixranix.alimenty.empatia.uslugigrupowe.mnisw;

import com.google.common.base.Preconditions;

import java.util.Optional;

import javax.inject.Inject;

import lombok.extern.log4j.Log4j2;

import org.mybatis.cdi.Transactional;

import pl.gov.mpips.wsdl.csizs.pi.mnisw.raport.v1.MniswSerwis;
import pl.gov.mpips.xsd.csizs.pi.mnisw.raport.v1.KodpUdostepnijRaportStudentowType;
import pl.gov.mpips.xsd.csizs.pi.mnisw.raport.v1.KzadUdostepnijRaportStudentowType;
import pl.ixranix.alimenty.empatia.uslugigrupowe.OdbiorcaRaportuGrupowego;
import pl.ixranix.alimenty.empatia.uslugigrupowe.OsobaMapper;
import pl.ixranix.alimenty.empatia.uslugigrupowe.PotwierdzenieOdebraniaRaportu;
import pl.ixranix.alimenty.empatia.uslugigrupowe.Raport;
import pl.ixranix.alimenty.empatia.uslugigrupowe.RaportMapper;
import pl.ixranix.alimenty.generic.integracja.cdi.SecurityProducer;
import pl.ixranix.alimenty.model.Pracownik;

@Log4j2
public class OdbiorcaRaportuMNISW extends OdbiorcaRaportuGrupowego {

    @Inject
    MniswSerwis mniswSerwis;

    @Inject
    @SecurityProducer.Zalogowany
    Pracownik zalogowany;

    @Inject
    RaportMapper raportMapper;

    @Inject
    OsobaMapper osobaMapper;

    @Inject
    OkresNieStudentMapper okresNieStudentMapper;

    @Inject
    KontekstMNISW kontekstMNISW;

    @Inject
    PotwierdzenieOdebraniaRaportu potwierdzenieOdebraniaRaportu;

    @Override
    @Transactional
    public Optional<Raport> odbierzRaport() {
        // Fails fast with NullPointerException before any remote call when no employee is logged
        // in, since the employee feeds the context, the report owner and the confirmation.
        Preconditions.checkNotNull(zalogowany);
        KodpUdostepnijRaportStudentowType odpowiedz = mniswSerwis.udostepnijRaportStudentow(utworzZadanie());
        // With no reply there is nothing to save or confirm, so the caller gets an empty Optional.
        if (odpowiedz == null) return Optional.empty();
        // The report is written first because each person is built with it, and each person is
        // written before its periods, which are built with the person.
        RaportMNISW raport = zapiszRaport(odpowiedz);
        zapiszOsoby(odpowiedz, raport);
        // Its failures are only logged, so they neither abort the call nor undo the saved data.
        potwierdzOdbior(raport);
        return Optional.of(raport);
    }

    private RaportMNISW zapiszRaport(KodpUdostepnijRaportStudentowType odpowiedz) {
        RaportMNISW raport = new RaportMNISW(zalogowany, odpowiedz);
        raportMapper.zapisz(raport);
        return raport;
    }

    private void zapiszOsoby(KodpUdostepnijRaportStudentowType odpowiedz, RaportMNISW raport) {
        // A reply without a persons element stores only the report itself.
        if (odpowiedz.getOsoby() == null) {
            return;
        }
        odpowiedz.getOsoby().getOsoba().forEach(osoba -> {
            OsobaMNISW osobaMNISW = new OsobaMNISW(raport, osoba);
            osobaMapper.zapisz(osobaMNISW);

            osoba.getOkresyNieStudent().getOkresNieStudent()
                    .stream().map(okresNieStudentType -> new OkresNieStudent(osobaMNISW, okresNieStudentType))
                    .forEach(okresNieStudentMapper::zapisz);

            zapiszDecyzje(osobaMNISW, osoba.getNumeryDecyzji().getNumerDecyzji());
        });
    }

    private KzadUdostepnijRaportStudentowType utworzZadanie() {
        KzadUdostepnijRaportStudentowType zadanie = new KzadUdostepnijRaportStudentowType();
        zadanie.setKontekst(kontekstMNISW.utworzKontekst(zalogowany));
        return zadanie;
    }

    private void potwierdzOdbior(RaportMNISW raport) {
        try {
            potwierdzenieOdebraniaRaportu.potwierdzMNISW(raport, zalogowany);
        } catch (Exception e) {
            log.error(e, e);
        }
    }
}
