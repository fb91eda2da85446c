/*
 * Records the outcome of each Infomonitor export item. On success it sets the item's status to
 * WYSLANE for INFOMONITOR. On each error path it stores error rows with a code and text and sets
 * the status to BLAD.
 */
package pl.ixranix.alimenty.big.service.impl.infomonitor;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.joda.time.LocalDateTime;
import org.mybatis.cdi.Transactional;

import pl.big.api.bimo.v1.AuthorisationError;
import pl.big.api.bimo.v1.ValidationError;
import pl.big.api.bimol.v1.RequestError;
import pl.ixranix.alimenty.big.mapper.BIGMapper;
import pl.ixranix.alimenty.big.mapper.BladOdpowiedziWywolaniaUslugiMapper;
import pl.ixranix.alimenty.big.model.BIG;
import pl.ixranix.alimenty.big.model.BladOdpowiedziWywolaniaUslugi;
import pl.ixranix.alimenty.big.model.PozycjaEksportuDoBIG;

@ApplicationScoped
class RejestratorOdpowiedziInfomonitora {

    @Inject
    private BladOdpowiedziWywolaniaUslugiMapper bladOdpowiedziWywolaniaUslugiMapper;
    @Inject
    private BIGMapper bigMapper;

    void zapiszSukces(PozycjaEksportuDoBIG pozycjaEksportuDoBIG) {
        bigMapper.zapiszStatusOperacjiPozycjiEksportu(pozycjaEksportuDoBIG.getId(), PozycjaEksportuDoBIG.StatusOperacji.WYSLANE, BIG.INFOMONITOR);
    }

    @Transactional
    void zapiszRequestError(PozycjaEksportuDoBIG pozycja, RequestError requestError) {
        // Writes one row per validation error and sets the status to BLAD on each pass. An empty
        // list writes nothing and leaves the status unchanged.
        for (ValidationError validationError : requestError.getValidationError()) {
            zapisz(pozycja, validationError.getValidationRuleId(), validationError.getMessage());
        }
    }

    @Transactional
    void zapiszAuthorisationError(PozycjaEksportuDoBIG pozycjaEksportuDoBIG, AuthorisationError authorisationError) {
        // The code stored is the XML value of the error type, and the text is the service's
        // description.
        zapisz(pozycjaEksportuDoBIG, authorisationError.getErrorType().value(), authorisationError.getErrorDescription());
    }


    @Transactional
    void zapiszBlad(PozycjaEksportuDoBIG pozycja, Exception e) {
        // An exception carries no service code, so the code is null; the text is the exception
        // message, which may itself be null.
        zapisz(pozycja, null, e.getMessage());
    }

    /**
     * The error row is stamped with the current Joda local time. The row is saved before the
     * item's status is set to BLAD.
     */
    @Transactional
    private void zapisz(PozycjaEksportuDoBIG pozycja, String kod, String tresc) {
        BladOdpowiedziWywolaniaUslugi blad = new BladOdpowiedziWywolaniaUslugi();
        blad.setBig(BIG.INFOMONITOR);
        blad.setDataCzasOdpowiedzi(LocalDateTime.now());
        blad.setPozycjaEksportuDoBIG(pozycja);
        blad.setKod(kod);
        blad.setTresc(tresc);
        bladOdpowiedziWywolaniaUslugiMapper.zapisz(blad);
        bigMapper.zapiszStatusOperacjiPozycjiEksportu(pozycja.getId(), PozycjaEksportuDoBIG.StatusOperacji.BLAD, BIG.INFOMONITOR);
    }
}
