package pl.ixranix.alimenty.service.naleznosci;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.mybatis.cdi.Transactional;

import pl.ixranix.alimenty.dao.DecyzjaWsNaleznosciDAO;
import pl.ixranix.alimenty.dao.DziennikDAO;
import pl.ixranix.alimenty.mapper.AutonumerMapper;
import pl.ixranix.alimenty.model.Autonumer;
import pl.ixranix.alimenty.model.DecyzjaWsNaleznosci;
import pl.ixranix.alimenty.model.NaleznoscPozycja;
import pl.ixranix.alimenty.model.NaleznoscZaOkres;
import pl.ixranix.alimenty.model.enums.TypObiektu;
import pl.ixranix.alimenty.model.enums.TypOperacji;
import pl.ixranix.alimenty.service.ZalogowanyPracownikService;

@ApplicationScoped
public class ZapisDecyzjiWsNaleznosciService {

    @Inject
    private DecyzjaWsNaleznosciDAO decyzjaWsNaleznosciDAO;

    @Inject
    private AutonumerMapper autonumerMapper;

    @Inject
    private ZalogowanyPracownikService zalogowanyPracownikService;
    @Inject
    private DziennikDAO dziennikDAO;

    /**
     * mybatis-cdi runs the three saves in a single transaction, so a failure in any of them stops
     * the whole save from committing part way.
     */
    @Transactional
    public void zapisz(DecyzjaWsNaleznosci decyzja, List<NaleznoscZaOkres> okresy, List<NaleznoscPozycja> pozycje) {

        // The decision goes first because its id, new or existing, is the key written into every
        // period and item below.
        Integer idDecyzjiWsNaleznosci = zapiszDecyzje(decyzja, okresy);

        zapiszOkresyNaleznosci(okresy, idDecyzjiWsNaleznosci);

        zapiszPozycjeNaleznosci(pozycje, idDecyzjiWsNaleznosci);

    }

    private Integer zapiszDecyzje(DecyzjaWsNaleznosci decyzja, List<NaleznoscZaOkres> okresy) {
        Integer idDecyzjiWsNaleznosci;
        // A null id marks a new decision. Only new decisions get auto-numbering and the logged-in
        // worker's id.
        if (decyzja.getId() == null) {
            ustawAutonumer(decyzja);
            decyzja.setKwotaNaleznosci(getKwotaNaleznosci(okresy));
            decyzja.setIdPracownika(zalogowanyPracownikService.pobierzZalogowanegoPracownika().getId());

            // The insert returns the new row id, which is used for the journal entry and for the
            // child rows.
            idDecyzjiWsNaleznosci = decyzjaWsNaleznosciDAO.wstaw(decyzja);
            // The journal gets the decision number as set after ustawAutonumer, so it shows the
            // generated number, not the placeholder.
            dziennikDAO.dodajWpis(zalogowanyPracownikService.pobierzZalogowanegoPracownika().getId(), idDecyzjiWsNaleznosci, TypObiektu.DECYZJA_WS_NALEZNOSCI, decyzja.getNr(), TypOperacji.DODAWANIE);

        } else {
            idDecyzjiWsNaleznosci = decyzja.getId();
            // On update the total is still recomputed from the periods passed in. The worker id
            // and number are left as they are on the object.
            decyzja.setKwotaNaleznosci(getKwotaNaleznosci(okresy));
            decyzjaWsNaleznosciDAO.aktualizuj(decyzja);
            dziennikDAO.dodajWpis(zalogowanyPracownikService.pobierzZalogowanegoPracownika().getId(), decyzja.getId(), TypObiektu.DECYZJA_WS_NALEZNOSCI, decyzja.getNr(), TypOperacji.AKTUALIZACJA);
        }
        return idDecyzjiWsNaleznosci;
    }

    private void ustawAutonumer(DecyzjaWsNaleznosci decyzja) {
        // Numbering is triggered only by the literal "${auto}", in any letter case. Any other
        // value, including null, is kept unchanged.
        final boolean autoNumer = decyzja.getNr() != null && "${auto}".equalsIgnoreCase(decyzja.getNr());
        if (autoNumer) {
            Autonumer autonumer = autonumerMapper.pobierzIZwieksz(Autonumer.Nazwa.DECYZJA_WS_NALEZNOSCI);
            Date now = new Date(System.currentTimeMillis());
            // The counter fetched for DECYZJA_WS_NALEZNOSCI is formatted with the current date to
            // produce the number.
            decyzja.setNr(autonumer.getWartoscF(now));
        }
    }

    private void zapiszPozycjeNaleznosci(List<NaleznoscPozycja> pozycje, Integer idDecyzjiWsNaleznosci) {
        List<Integer> listaId = new ArrayList<>();
        for (NaleznoscPozycja nalPozycja : pozycje) {
            // An id of 0 means no benefit is referenced and is stored as null.
            if (nalPozycja.getDotyczySwiadczeniaId() != null && nalPozycja.getDotyczySwiadczeniaId() == 0) {
                nalPozycja.setDotyczySwiadczeniaId(null);
            }
            nalPozycja.setIdDecyzjiWsNaleznosci(idDecyzjiWsNaleznosci);
            if (nalPozycja.getId() == null) {
                listaId.add(decyzjaWsNaleznosciDAO.wstawPozycjeNaleznosci(nalPozycja));
            } else {
                decyzjaWsNaleznosciDAO.aktualizujPN(nalPozycja);
                listaId.add(nalPozycja.getId());
            }
        }
        // The collected ids form the full set of items to keep for this decision. Items missing
        // from the list passed in are removed by this call.
        decyzjaWsNaleznosciDAO.skasujPozycjeNaleznosciNieNaLiscie(idDecyzjiWsNaleznosci, listaId);

    }

    private void zapiszOkresyNaleznosci(List<NaleznoscZaOkres> okresy, Integer idDecyzjiWsNaleznosci) {
        List<Integer> listaId = new ArrayList<>();
        for (NaleznoscZaOkres nalZaOkres : okresy) {
            // An id of 0 means no benefit is referenced and is stored as null.
            if (nalZaOkres.getIdSwiadczenia() != null && nalZaOkres.getIdSwiadczenia() == 0) {
                nalZaOkres.setIdSwiadczenia(null);
            }
            nalZaOkres.setIdDecyzjiWsNaleznosci(idDecyzjiWsNaleznosci);
            if (nalZaOkres.getId() == null) {
                listaId.add(decyzjaWsNaleznosciDAO.wstawZakresyDat(nalZaOkres));
            } else {
                decyzjaWsNaleznosciDAO.aktualizujOkres(nalZaOkres);
                listaId.add(nalZaOkres.getId());
            }
        }
        // As with items, periods absent from the list are deleted, so the list must contain every
        // period the decision should keep.
        decyzjaWsNaleznosciDAO.skasujOkresNienaleznieNieNaLiscie(idDecyzjiWsNaleznosci, listaId);
    }

    /**
     * The sum starts at zero, so an empty list gives 0. For example, periods of 100.00 and 50.50
     * give 150.50. Each period needs a non-null amount.
     */
    private BigDecimal getKwotaNaleznosci(List<NaleznoscZaOkres> okresy) {
        BigDecimal kwota = BigDecimal.ZERO;
        for (NaleznoscZaOkres tmp : okresy) {
            kwota = kwota.add(tmp.getKwotaNienalezniePobrana());
        }
        return kwota;
    }

}
