/*
 * Records the outcome of a KRD service call for one export item in the database, using two MyBatis
 * mappers. On success it only sets the item's operation status to WYSLANE for BIG.KRD. Each
 * failure variant takes an error from a different source: an ErrorType, a Job, an exception or a
 * missing job. It fills a BladOdpowiedziWywolaniaUslugi row with the current time, BIG.KRD and the
 * item, saves the row, and then sets the item's status to BLAD. The failure variants are marked
 * @Transactional, so the error row and the status change are written in one transaction.
 */
package pl.ixranix.alimenty.big.service.impl.krd;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.joda.time.LocalDateTime;
import org.mybatis.cdi.Transactional;

import pl.krd.datatypes.siddin.Job;
import pl.krd.nicci.output.ErrorType;
import pl.ixranix.alimenty.big.mapper.BIGMapper;
import pl.ixranix.alimenty.big.mapper.BladOdpowiedziWywolaniaUslugiMapper;
import pl.ixranix.alimenty.big.model.BIG;
import pl.ixranix.alimenty.big.model.BladOdpowiedziWywolaniaUslugi;
import pl.ixranix.alimenty.big.model.PozycjaEksportuDoBIG;

@ApplicationScoped
public class RejestratorOdpowiedziKRD {

    @Inject
    private BIGMapper bigMapper;

    @Inject
    private BladOdpowiedziWywolaniaUslugiMapper bladOdpowiedziWywolaniaUslugiMapper;

    public void zapiszSukces(PozycjaEksportuDoBIG pozycjaEksportuDoBIG) {
        bigMapper.zapiszStatusOperacjiPozycjiEksportu(pozycjaEksportuDoBIG.getId(), PozycjaEksportuDoBIG.StatusOperacji.WYSLANE, BIG.KRD);
    }

    @Transactional
    public void zapiszBlad(PozycjaEksportuDoBIG pozycjaEksportuDoBIG, ErrorType error) {
        BladOdpowiedziWywolaniaUslugi blad = new BladOdpowiedziWywolaniaUslugi();
        // The kod is the ErrorType's code rendered as text and the treść is its value. A null code
        // makes toString throw before anything is saved.
        blad.setKod(error.getCode().toString());
        blad.setTresc(error.getValue());
        blad.setDataCzasOdpowiedzi(LocalDateTime.now());
        blad.setBig(BIG.KRD);
        blad.setPozycjaEksportuDoBIG(pozycjaEksportuDoBIG);
        // The error row is saved before the status is changed to BLAD, and both writes share the
        // method's transaction.
        bladOdpowiedziWywolaniaUslugiMapper.zapisz(blad);
        bigMapper.zapiszStatusOperacjiPozycjiEksportu(pozycjaEksportuDoBIG.getId(), PozycjaEksportuDoBIG.StatusOperacji.BLAD, BIG.KRD);
    }

    @Transactional
    public void zapiszBlad(PozycjaEksportuDoBIG pozycjaEksportuDoBIG, Job job) {
        BladOdpowiedziWywolaniaUslugi blad = new BladOdpowiedziWywolaniaUslugi();
        // For a job, the kod is its status code's value and the treść is its description.
        blad.setKod(job.getStatusCode().value());
        blad.setTresc(job.getDescription());
        blad.setBig(BIG.KRD);
        blad.setDataCzasOdpowiedzi(LocalDateTime.now());
        blad.setPozycjaEksportuDoBIG(pozycjaEksportuDoBIG);
        bladOdpowiedziWywolaniaUslugiMapper.zapisz(blad);
        bigMapper.zapiszStatusOperacjiPozycjiEksportu(pozycjaEksportuDoBIG.getId(), PozycjaEksportuDoBIG.StatusOperacji.BLAD, BIG.KRD);
    }

    @Transactional
    public void zapiszBlad(PozycjaEksportuDoBIG pozycjaEksportuDoBIG, Exception e) {
        BladOdpowiedziWywolaniaUslugi blad = new BladOdpowiedziWywolaniaUslugi();
        // No kod is set in this variant: only the exception message, which may be null, becomes
        // the treść.
        blad.setTresc(e.getMessage());
        blad.setBig(BIG.KRD);
        blad.setDataCzasOdpowiedzi(LocalDateTime.now());
        blad.setPozycjaEksportuDoBIG(pozycjaEksportuDoBIG);
        bladOdpowiedziWywolaniaUslugiMapper.zapisz(blad);
        bigMapper.zapiszStatusOperacjiPozycjiEksportu(pozycjaEksportuDoBIG.getId(), PozycjaEksportuDoBIG.StatusOperacji.BLAD, BIG.KRD);
    }

    @Transactional
    public void zapiszBladJOBNull(PozycjaEksportuDoBIG pozycjaEksportuDoBIG) {
        BladOdpowiedziWywolaniaUslugi blad = new BladOdpowiedziWywolaniaUslugi();
        // Used when no job is found, with fixed text and no kod.
        blad.setTresc("Nie odnaleziono zadania");
        blad.setBig(BIG.KRD);
        blad.setDataCzasOdpowiedzi(LocalDateTime.now());
        blad.setPozycjaEksportuDoBIG(pozycjaEksportuDoBIG);
        bladOdpowiedziWywolaniaUslugiMapper.zapisz(blad);
        bigMapper.zapiszStatusOperacjiPozycjiEksportu(pozycjaEksportuDoBIG.getId(), PozycjaEksportuDoBIG.StatusOperacji.BLAD, BIG.KRD);
    }
}
