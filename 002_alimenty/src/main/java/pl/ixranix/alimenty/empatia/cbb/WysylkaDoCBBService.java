/*
 * Pushes pending CBB records to the remote beneficiary service over SOAP and records the outcome
 * of each one. aktualizujCBB loads the records and gets synchronizers grouped by operation type
 * from SynchronizatorCBBService. Each synchronizer adds its data to one
 * KzadAktualizacjaOsobyFAType request, which cbbUtils sends. A successful send sets the record to
 * ZSYNCHRONIZOWANE and marks the synchronizers as processing in one transaction. Failures become
 * BladXsd rows plus status BLAD, except objects still in processing and root-cause IOExceptions,
 * which are only logged.
 */
package pl.ixranix.alimenty.empatia.cbb;

import com.google.common.base.MoreObjects;
import com.google.common.base.Strings;
import com.google.common.base.Throwables;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.xml.soap.Detail;
import javax.xml.soap.DetailEntry;
import javax.xml.soap.SOAPFault;
import javax.xml.ws.soap.SOAPFaultException;

import lombok.extern.log4j.Log4j2;

import org.omnifaces.util.Beans;

import pl.gov.mpips.wsdl.csizs.cbb.rb.obslugabeneficjentaserwis.v4.BladAktualizacjiDanychCBBFault;
import pl.gov.mpips.wsdl.csizs.cbb.rb.obslugabeneficjentaserwis.v4.BladIdentyfikacjiFault;
import pl.gov.mpips.wsdl.csizs.cbb.rb.obslugabeneficjentaserwis.v4.BladKomunikatuFault;
import pl.gov.mpips.wsdl.csizs.cbb.rb.obslugabeneficjentaserwis.v4.BladUprawnienFault;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.KzadAktualizacjaOsobyFAType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.ProblemAktualizacjiDanychType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.StatusBleduAktualizacjiType;
import pl.ixranix.alimenty.empatia.cbb.mapper.BladXsdMapper;
import pl.ixranix.alimenty.empatia.cbb.mapper.CBBMapper;
import pl.ixranix.alimenty.empatia.cbb.model.BladXsd;
import pl.ixranix.alimenty.empatia.cbb.model.CBB;
import pl.ixranix.alimenty.empatia.cbb.model.TypOperacji;
import pl.ixranix.alimenty.empatia.service.EmpatiaService;
import pl.ixranix.alimenty.generic.integracja.cdi.AlimentyMessages;
import pl.ixranix.alimenty.generic.integracja.cdi.MybatisTransaction;

@ApplicationScoped
@Log4j2
public class WysylkaDoCBBService {

    public static final String SLOWNIKI_WERSJA = "1-02";
    public static final String SLOWNIKI_EMPATIA_WERSJA = "1-02";

    @Inject
    private CBBMapper cbbMapper;

    @Inject
    private EmpatiaService empatiaService;

    @Inject
    private BladXsdMapper bladXsdMapper;

    @Inject
    private CBBUtils cbbUtils;

    @Inject
    private AlimentyMessages messages;

    @Inject
    private MybatisTransaction transaction;

    /**
     * Each record is handled inside its own try, so a failure on one record is recorded and the
     * loop goes on with the next.
     */
    public void aktualizujCBB() {
        // When the empatiaService check fails, the run loads and sends nothing.
        if (!empatiaService.czyJestTabelkaEmpatiiIWaznyCertyfikat()) {
            return;
        }
        List<CBB> lista = cbbMapper.znajdzObiektyDoAktualizacji();

        for (CBB cbb : lista) {
            // Created empty before the try so the catch blocks can iterate it even when przygotuj
            // itself throws.
            Multimap<TypOperacji, SynchronizatorCBB> synchronizatory = HashMultimap.create();
            SynchronizatorCBBService synchronizatorCBBService = Beans.getReference(SynchronizatorCBBService.class);
            try {
                synchronizatory = synchronizatorCBBService.przygotuj(cbb);
                // An empty multimap means there is nothing to send, so the record's status is left
                // untouched.
                if (!synchronizatory.isEmpty()) {
                    KzadAktualizacjaOsobyFAType zadanie = new KzadAktualizacjaOsobyFAType();

                    // Insert and update entries are added to the request before deletions, and all
                    // of them go out in one message.
                    synchronizatory.get(TypOperacji.WSTAWIENIE_AKTUALIZACJA).forEach(synchronizatorCBB -> synchronizatorCBB.przygotujDoWyslania(zadanie));
                    synchronizatory.get(TypOperacji.USUNIECIE).forEach(synchronizatorCBB -> synchronizatorCBB.przygotujDoUsuniecia(zadanie));

                    cbbUtils.wyslijKomunikat(cbb, zadanie, cbb.getKontekstDoWywolaniaCBB());

                    oznaczPoprawnieWyslany(cbb, synchronizatory);
                }
            } catch (ObiektWTrakciePrzetwarzaniaException ignored) {
                // A synchronizer is still awaiting confirmation, so no error is saved and the
                // status is not changed.
                log.info("obiekt w trakcie przetwarzania", ignored);
            } catch (BladAktualizacjiDanychCBBFault blad) {
                // A fault listing any BRAK_OBIEKTU_POWIAZANEGO problem is stored as a single error
                // message. Otherwise every synchronizer gets the full error list so it can adjust
                // its own state.
                List<ProblemAktualizacjiDanychType> brakObiektuPowazanego = pobierzBledyBrakObiektuPowiazanego(blad);
                if (brakObiektuPowazanego.isEmpty()) {
                    try {
                        // forEach stops at the first RuntimeException, such as an unsupported
                        // status thrown by a state class. Later synchronizers are then not
                        // notified, and the exception's message becomes the record's error.
                        synchronizatory.values().forEach(s -> s.obsluzBladAktualizacjiDanych(blad.getFaultInfo().getListaBledow()));
                    } catch (RuntimeException e) {
                        log.error(e.getMessage(), e);
                        zapiszBlad(cbb, e.getMessage());
                    }
                } else {
                    zapiszBlad(cbb, pobierzKomunikatBledu(blad, brakObiektuPowazanego));
                }
            } catch (BladIdentyfikacjiFault | BladKomunikatuFault | BladUprawnienFault e) {
                zapiszBlad(cbb, e.getMessage());
            } catch (BladWalidacjiCBBException e) {
                zapiszBledyWalidacji(cbb, e.getBledy());
            } catch (SOAPFaultException e) {
                log.error(e.getMessage(), e);
                // A rate-limit fault blocks this thread for 30 minutes before the record is
                // handled.
                obsluzPrzekroczenieLimituWywolan(e);
                // Faults whose root cause is an IOException are only logged, leaving the record's
                // status as it was.
                if (!czyIOException(e)) {
                    zapiszSoapFault(e, cbb);
                }
            } catch (Exception e) {
                log.error(e.getMessage(), e);
                if (!czyIOException(e)) {
                    zapiszBlad(cbb, e.getMessage());
                }
            }
        }
    }

    /**
     * Builds the fault message followed by "status wyroznik" pairs joined by commas. For two
     * problems whose distinguishers print as W1 and W2, the tail reads "BRAK_OBIEKTU_POWIAZANEGO
     * W1,BRAK_OBIEKTU_POWIAZANEGO W2".
     */
    private String pobierzKomunikatBledu(BladAktualizacjiDanychCBBFault blad, List<ProblemAktualizacjiDanychType> brakObiektuPowazanego) {
        String komunikatyDotyczacePozycji = brakObiektuPowazanego.stream().map(b -> b.getStatus() + " " + b.getWyroznikSDBase()).collect(Collectors.joining(","));

        String komunikat = blad.getMessage() + " " + komunikatyDotyczacePozycji;

        return MoreObjects.firstNonNull(komunikat, "Brak obiektu powiązanego. System przekazał niepełny komunikat");
    }

    /**
     * The status change and the synchronizer marking commit together. On any exception both roll
     * back and the exception goes back to aktualizujCBB, which records it as an error unless its
     * root cause is an IOException.
     */
    private void oznaczPoprawnieWyslany(CBB cbb, Multimap<TypOperacji, SynchronizatorCBB> synchronizatory) {
        try {
            transaction.start();
            cbbMapper.ustawStatus(cbb.getId(), CBB.CBBStatus.ZSYNCHRONIZOWANE);
            synchronizatory.values().forEach(SynchronizatorCBB::oznaczJakoPrzetwarzany);
            transaction.commit();
        } catch (Exception e) {
            transaction.rollback();
            throw e;
        }
    }

    /**
     * Matched by fault text; 1_800_000 ms is 30 minutes. An interrupt ends the wait early, and the
     * interrupt flag is restored for the caller.
     */
    private void obsluzPrzekroczenieLimituWywolan(SOAPFaultException sfe) {
        if (sfe.getMessage().contains("Przekroczono limit wywołań")) {
            try {
                Thread.sleep(1800_000L);
            } catch (InterruptedException e) {
                log.error(e.getMessage(), e);
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Walks the cause chain to its innermost throwable, so an IOException wrapped by the SOAP or
     * other layers still counts.
     */
    private boolean czyIOException(Exception e) {
        return Throwables.getRootCause(e) instanceof IOException;
    }

    private List<ProblemAktualizacjiDanychType> pobierzBledyBrakObiektuPowiazanego(BladAktualizacjiDanychCBBFault blad) {
        return blad.getFaultInfo().getListaBledow().stream()
                .filter(problem -> problem.getStatus() == StatusBleduAktualizacjiType.BRAK_OBIEKTU_POWIAZANEGO).collect(Collectors.toList());
    }

    /**
     * Each validation error becomes its own BladXsd row. The message key is "cbb.blad." plus the
     * faulty field's enum name, with the faulty value passed as a parameter.
     */
    private void zapiszBledyWalidacji(CBB cbb, Set<WalidatorCBBXSD.BladWalidacji> bledyWalidacji) {
        for (WalidatorCBBXSD.BladWalidacji blad : bledyWalidacji) {
            String wiadomosc = messages.getStripesResourcesMessage("cbb.blad." + blad.getBlednePole().name(), blad.getBlednaWartosc());
            zapiszBlad(cbb, wiadomosc);
        }
    }

    /**
     * Only faults with a detail element are recorded. Each entry value is followed by "<br/>", so
     * entries "A" and "B" give "A<br/>B<br/>"; a detail with no entries falls back to the
     * exception message.
     */
    private void zapiszSoapFault(SOAPFaultException e, CBB cbb) {
        SOAPFault fault = e.getFault();
        if (fault.hasDetail()) {
            String komunikat = "";
            Detail detail = fault.getDetail();
            Iterator<DetailEntry> detailEntries = detail.getDetailEntries();
            if (detailEntries.hasNext()) {
                while (detailEntries.hasNext()) {
                    DetailEntry next = detailEntries.next();
                    komunikat += next.getValue() + "<br/>";
                }
            } else {
                komunikat += e.getMessage();
            }
            zapiszBlad(cbb, komunikat);
        }
    }

    /**
     * A null message is stored as an empty string, and every recorded error also sets the record
     * status to BLAD.
     */
    private void zapiszBlad(CBB cbb, String komunikat) {
        BladXsd bladXsd = new BladXsd(cbb.getId(), Strings.nullToEmpty(komunikat));
        bladXsdMapper.zapisz(bladXsd);
        cbbMapper.ustawStatus(cbb.getId(), CBB.CBBStatus.BLAD);
    }

}
