/*
 * Maps each export position to a KBIG debt request chosen by its operation, sends it through the
 * injected service client and records the outcome for that position. Add and update build a full
 * debt record from the debtor and the position amounts, while removal sends only the debtor id. A
 * response with status OK marks the position WYSLANE; every other outcome goes through zapiszBlad,
 * which first saves an error record and then sets the position status.
 */
package pl.ixranix.alimenty.big.service.impl.kbig;

import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.extern.log4j.Log4j2;

import org.joda.time.LocalDateTime;

import pl.kbig.wsdl.v1.AddDebtRequest;
import pl.kbig.wsdl.v1.DebtResponse;
import pl.kbig.wsdl.v1.KbigServiceV10;
import pl.kbig.wsdl.v1.RemoveDebtRequest;
import pl.kbig.wsdl.v1.TypeDebt;
import pl.kbig.wsdl.v1.TypeError;
import pl.kbig.wsdl.v1.TypeStatus;
import pl.kbig.wsdl.v1.UpdateDebtRequest;
import pl.ixranix.alimenty.big.mapper.BIGMapper;
import pl.ixranix.alimenty.big.mapper.BladOdpowiedziWywolaniaUslugiMapper;
import pl.ixranix.alimenty.big.model.BIG;
import pl.ixranix.alimenty.big.model.BladOdpowiedziWywolaniaUslugi;
import pl.ixranix.alimenty.big.model.PozycjaEksportuDoBIG;
import pl.ixranix.alimenty.big.service.EksporterBIG;
import pl.ixranix.alimenty.model.Osoba;

/**
 * Sends export positions to KBIG, one request per position. The credentials travel in the SOAP
 * header set by KBIGHeaderInterceptor. A failing position is recorded and marked BLAD, and the
 * loop moves on.
 */
@ApplicationScoped
@Log4j2
public class EksporterKBIGImpl implements EksporterBIG {

    /**
     * Every debt sent is declared in this currency, whatever the amount.
     */
    private static final String WALUTA = "PLN";

    /**
     * Generated KBIG client used for the add, update and remove calls.
     */
    @Inject
    private KbigServiceV10 kbigService;

    /**
     * Used here only to write the operation status of each position for KBIG.
     */
    @Inject
    private BIGMapper bigMapper;

    /**
     * Stores one error record per failure, linked to the position.
     */
    @Inject
    private BladOdpowiedziWywolaniaUslugiMapper bladOdpowiedziWywolaniaUslugiMapper;

    /**
     * Positions are handled in list order. An exception from building, sending or handling one
     * position is caught, so later positions still go out; zapiszBlad then gets a null code and
     * the exception message, which may itself be null. An exception thrown by zapiszBlad inside
     * the catch is not caught and ends the loop.
     */
    @Override
    public void wyslijPozycje(List<PozycjaEksportuDoBIG> pozycjeEksportuDoBIG) {
        for (PozycjaEksportuDoBIG pozycja : pozycjeEksportuDoBIG) {
            try {
                obsluzOdpowiedz(pozycja, wyslijPozycje(pozycja));
            } catch (Exception e) {
                log.error(e.getMessage(), e);
                zapiszBlad(pozycja, null, e.getMessage());
            }
        }
    }

    private DebtResponse wyslijPozycje(PozycjaEksportuDoBIG pozycja) {
        // A position with a null operation makes this switch throw NullPointerException, which the
        // caller's catch records like any other failure.
        switch (pozycja.getOperacja()) {
            case WSTAWIENIE: {
                AddDebtRequest request = new AddDebtRequest();
                request.setDebt(utworzDebt(pozycja));
                return kbigService.addDebt(request);
            }
            case AKTUALIZACJA: {
                UpdateDebtRequest request = new UpdateDebtRequest();
                request.setDebt(utworzDebt(pozycja));
                return kbigService.updateDebt(request);
            }
            // Removal needs only the debtor id, so the debtor's name, PESEL and amount are not
            // read.
            case USUNIECIE: {
                RemoveDebtRequest request = new RemoveDebtRequest();
                request.setDebtorId(idDluznika(pozycja));
                return kbigService.removeDebt(request);
            }
            // Reached only by an operation value not listed above; the caller records it as an
            // error.
            default:
                throw new RuntimeException("Bledna operacja");
        }
    }

    private void obsluzOdpowiedz(PozycjaEksportuDoBIG pozycja, DebtResponse odpowiedz) {
        // Only status OK counts as success. A null response, or a non-OK one without error
        // entries, gets one generic error record. Otherwise each error entry from KBIG becomes its
        // own record with its code and description, and the position is set to BLAD once per
        // entry.
        if (odpowiedz != null && odpowiedz.getStatus() == TypeStatus.OK) {
            bigMapper.zapiszStatusOperacjiPozycjiEksportu(pozycja.getId(), PozycjaEksportuDoBIG.StatusOperacji.WYSLANE, BIG.KBIG);
        } else if (odpowiedz == null || odpowiedz.getError().isEmpty()) {
            zapiszBlad(pozycja, null, "Nieprawidłowa odpowiedź z KBIG");
        } else {
            for (TypeError error : odpowiedz.getError()) {
                zapiszBlad(pozycja, error.getCode(), error.getDescription());
            }
        }
    }

    private TypeDebt utworzDebt(PozycjaEksportuDoBIG pozycja) {
        // A position without a debtor fails here with NullPointerException, which the caller
        // catches for that position.
        Osoba dluznik = pozycja.getDluznik();
        TypeDebt debt = new TypeDebt();
        // The debtor id is the key that later updates and removals refer to.
        debt.setDebtorId(idDluznika(pozycja));
        debt.setFirstName(dluznik.getImie());
        debt.setSurname(dluznik.getNazwisko());
        debt.setPesel(dluznik.getPesel());
        debt.setAmount(pozycja.getSumaZadluzenia());
        debt.setCurrency(WALUTA);
        debt.setDueDate(pozycja.getDataPowstaniaZadluzenia());
        return debt;
    }

    private String idDluznika(PozycjaEksportuDoBIG pozycja) {
        // The numeric id becomes its decimal text, e.g. 42 gives "42"; a null id throws
        // NullPointerException.
        return pozycja.getDluznik().getId().toString();
    }

    /**
     * The error record is saved before the status. Its time is the local clock when it is
     * recorded, not a time reported by KBIG.
     */
    void zapiszBlad(PozycjaEksportuDoBIG pozycja, String kod, String tresc) {
        BladOdpowiedziWywolaniaUslugi blad = new BladOdpowiedziWywolaniaUslugi();
        blad.setBig(BIG.KBIG);
        blad.setDataCzasOdpowiedzi(LocalDateTime.now());
        blad.setPozycjaEksportuDoBIG(pozycja);
        blad.setKod(kod);
        blad.setTresc(tresc);
        bladOdpowiedziWywolaniaUslugiMapper.zapisz(blad);
        bigMapper.zapiszStatusOperacjiPozycjiEksportu(pozycja.getId(), PozycjaEksportuDoBIG.StatusOperacji.BLAD, BIG.KBIG);
    }
}
