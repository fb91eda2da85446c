/*
 * Polls CBB for the outcome of messages sent earlier and applies each outcome to the local objects
 * and message records. wczytajOdpowiedz collects the pending messages, asks CBB about all of them
 * in one request, then handles every returned state in its own transaction. obsluzWynik loads the
 * linked CBB record and dispatches to the synchronizers prepared for it, grouped by operation
 * type. A success marks the objects processed or deleted; a rejection lets every synchronizer
 * handle it and sets the record back to NIEZSYNCHRONIZOWANE.
 */
package pl.ixranix.alimenty.empatia.cbb;

import com.google.common.collect.Multimap;

import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.extern.log4j.Log4j2;

import org.omnifaces.util.Beans;

import pl.gov.mpips.wsdl.csizs.cbb.rb.obslugabeneficjentaserwis.v4.BladIdentyfikacjiFault;
import pl.gov.mpips.wsdl.csizs.cbb.rb.obslugabeneficjentaserwis.v4.BladKomunikatuFault;
import pl.gov.mpips.wsdl.csizs.cbb.rb.obslugabeneficjentaserwis.v4.BladUprawnienFault;
import pl.gov.mpips.wsdl.csizs.cbb.rb.obslugabeneficjentaserwis.v4.ObslugaBeneficjentaSerwisZewnSoapPortType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.KodpWynAktualizacjiBenefType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.KzadWynAktualizacjiBenefType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.StanKomAktualizacjiBeneficjentaType;
import pl.ixranix.alimenty.empatia.cbb.mapper.CBBMapper;
import pl.ixranix.alimenty.empatia.cbb.model.CBB;
import pl.ixranix.alimenty.empatia.cbb.model.TypOperacji;
import pl.ixranix.alimenty.empatia.mapper.KomunikatMapper;
import pl.ixranix.alimenty.empatia.model.Komunikat;
import pl.ixranix.alimenty.empatia.model.enums.KomunikatStatus;
import pl.ixranix.alimenty.empatia.service.EmpatiaService;
import pl.ixranix.alimenty.generic.integracja.cdi.MybatisTransaction;

/**
 * Pobiera z CBB wyniki przetworzenia wysłanych komunikatów i przenosi obiekty w stan przekazany (sukces) albo
 * przywraca ich poprzedni stan i kolejkuje rekord CBB do ponownej wysyłki (komunikat odrzucony).
 */
@ApplicationScoped
@Log4j2
public class WczytanieOdpowiedziCBB {

    @Inject
    private KomunikatMapper komunikatMapper;

    @Inject
    private CBBMapper cbbMapper;

    @Inject
    private CBBUtils cbbUtils;

    @Inject
    private EmpatiaService empatiaService;

    @Inject
    private ObslugaBeneficjentaSerwisZewnSoapPortType obslugaBeneficjentaService;

    @Inject
    private MybatisTransaction transaction;

    public void wczytajOdpowiedz() {
        // Without the Empatia configuration table and a valid certificate no request is attempted
        // at all.
        if (!empatiaService.czyJestTabelkaEmpatiiIWaznyCertyfikat()) {
            return;
        }
        List<Komunikat> komunikaty = komunikatMapper.pobierzKomunikatyDoSprawdzeniaStanu();
        // A null or empty list ends the run before any SOAP call.
        if (komunikaty == null || komunikaty.isEmpty()) {
            return;
        }
        KzadWynAktualizacjiBenefType zadanie = new KzadWynAktualizacjiBenefType();
        // The request header gets a freshly generated message id, separate from the ids being
        // asked about.
        zadanie.setNaglowek(cbbUtils.getNaglowek(Komunikat.randomId()));
        // All pending ids go into one request, so CBB answers for the whole batch at once.
        komunikaty.forEach(k -> zadanie.getIdKomunikatuOrg().add(k.getId()));

        KodpWynAktualizacjiBenefType wynik;
        try {
            wynik = obslugaBeneficjentaService.pobierzWynikAktualizacjiBeneficjenta(zadanie);
        } catch (BladKomunikatuFault | BladIdentyfikacjiFault | BladUprawnienFault e) {
            log.error(e.getMessage(), e);
            return;
        }
        if (wynik == null) {
            return;
        }
        // Each returned state runs in its own transaction, so an exception for one message rolls
        // back only that message's changes and the loop moves on to the next.
        for (StanKomAktualizacjiBeneficjentaType stan : wynik.getStanKomunikatu()) {
            Komunikat komunikat = komunikatMapper.znajdzPoId(stan.getIdKomunikatuOrg());
            // States for ids unknown locally, or without a state value, are skipped and change
            // nothing.
            if (komunikat == null || stan.getStan() == null) {
                continue;
            }
            KomunikatStatus status = KomunikatStatus.mapuj(stan.getStan());
            try {
                transaction.start();
                // Only a success or error status touches the CBB objects; any other mapped status
                // is just written to the message record below.
                if (status == KomunikatStatus.SUKCES || status == KomunikatStatus.BLAD) {
                    obsluzWynik(komunikat, status, stan);
                }
                // The stored text is the response-level message of the whole reply, the same for
                // every state in this loop.
                komunikatMapper.aktualizujKomunikat(komunikat.getId(), status, wynik.getKomunikat());
                transaction.commit();
            } catch (Exception e) {
                transaction.rollback();
                log.error("Błąd wczytania odpowiedzi CBB dla komunikatu " + komunikat.getId(), e);
            }
        }
    }

    private void obsluzWynik(Komunikat komunikat, KomunikatStatus status, StanKomAktualizacjiBeneficjentaType stan) {
        CBB szukany = new CBB();
        szukany.setId(komunikat.getIdCBB());
        CBB cbb = cbbMapper.pobierz(szukany);
        // If the CBB record is missing, the objects are left as they are, but the caller still
        // updates the message status.
        if (cbb == null) {
            return;
        }
        // Synchronizers are fetched from the bean container on each call and prepared for this
        // record, keyed by operation type.
        Multimap<TypOperacji, SynchronizatorCBB> synchronizatory = Beans.getReference(SynchronizatorCBBService.class).przygotuj(cbb);
        if (status == KomunikatStatus.SUKCES) {
            synchronizatory.get(TypOperacji.WSTAWIENIE_AKTUALIZACJA).forEach(s -> s.oznaczJakoPrzetworzony(stan));
            synchronizatory.get(TypOperacji.USUNIECIE).forEach(SynchronizatorCBB::oznaczJakoUsuniety);
        } else {
            // On rejection every synchronizer is called regardless of operation type, and the
            // record is then set to NIEZSYNCHRONIZOWANE so it can be sent again.
            synchronizatory.values().forEach(SynchronizatorCBB::obsluzOdrzuconyKomunikat);
            cbbMapper.ustawStatus(cbb.getId(), CBB.CBBStatus.NIEZSYNCHRONIZOWANE);
        }
    }
}
