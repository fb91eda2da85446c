/*
 * Saves a debt decision together with its period rows and item rows in one transactional call.
 * zapisz writes the decision first, then reads its id and passes it to the period and item loops,
 * so each new child row is linked to that id; for a new decision the id has to be on the object
 * once the insert returns. Each object is inserted when its id is null and updated otherwise, so
 * one call can mix new and existing rows.
 */
package pl.ixranix.alimenty.wierzyciel.naleznosci;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import org.mybatis.cdi.Transactional;

import pl.ixranix.alimenty.dao.DecyzjaWsNaleznosciDAO;
import pl.ixranix.alimenty.generic.integracja.cdi.SecurityProducer;
import pl.ixranix.alimenty.mapper.AutonumerMapper;
import pl.ixranix.alimenty.model.Autonumer;
import pl.ixranix.alimenty.model.DecyzjaWsNaleznosci;
import pl.ixranix.alimenty.model.NaleznoscPozycja;
import pl.ixranix.alimenty.model.NaleznoscZaOkres;
import pl.ixranix.alimenty.model.Pracownik;

@ApplicationScoped
@NoArgsConstructor
public class ZapisDecyzjiWsNaleznosci {

    private DecyzjaWsNaleznosciDAO decyzjaWsNaleznosciDAO;

    private Pracownik pracownik;

    private AutonumerMapper autonumerMapper;

    @Inject
    public ZapisDecyzjiWsNaleznosci(DecyzjaWsNaleznosciDAO decyzjaWsNaleznosciDAO, @SecurityProducer.Zalogowany Pracownik pracownik, AutonumerMapper autonumerMapper) {
        this.decyzjaWsNaleznosciDAO = decyzjaWsNaleznosciDAO;
        this.pracownik = pracownik;
        this.autonumerMapper = autonumerMapper;
    }

    /**
     * Order matters: the children take decyzjaWsNaleznosci.getId() only after zapiszDecyzje has
     * run. Null okresy or pozycje lists fail in the loops, while empty lists simply write no rows.
     */
    @Transactional
    void zapisz(ParametryZapisuDecyzjiWsNaleznosci parametry) {
        DecyzjaWsNaleznosci decyzjaWsNaleznosci = parametry.getDecyzjaWsNaleznosci();
        zapiszDecyzje(decyzjaWsNaleznosci);
        zapiszOkresy(parametry.getOkresy(), decyzjaWsNaleznosci.getId());
        zapiszPozycje(parametry.getPozycje(), decyzjaWsNaleznosci.getId());
    }

    private void zapiszDecyzje(DecyzjaWsNaleznosci decyzjaWsNaleznosci) {
        // Only new decisions get the logged-in worker's id and an autonumber; updates keep the
        // values already on the object.
        if (decyzjaWsNaleznosci.getId() == null) {
            decyzjaWsNaleznosci.setIdPracownika(pracownik.getId());
            ustawAutonumer(decyzjaWsNaleznosci);
            decyzjaWsNaleznosciDAO.wstaw(decyzjaWsNaleznosci);
        } else {
            decyzjaWsNaleznosciDAO.aktualizuj(decyzjaWsNaleznosci);
        }
    }

    // "${auto}" as the number means it is taken from the next autonumber value
    private void ustawAutonumer(DecyzjaWsNaleznosci decyzja) {
        // Objects.equals tolerates a null number, and any other value, null included, is kept as
        // entered.
        if (Objects.equals("${auto}", decyzja.getNr())) {
            Autonumer autonumer = autonumerMapper.pobierzIZwieksz(Autonumer.Nazwa.DECYZJA_WS_NALEZNOSCI);
            decyzja.setNr(autonumer.getWartoscF(new Date()));
        }
    }

    private void zapiszOkresy(List<NaleznoscZaOkres> okresy, Integer idDecyzji) {
        // Existing periods are updated as they are, without setting their decision id again.
        for (NaleznoscZaOkres okres : okresy) {
            if (okres.getId() == null) {
                okres.setIdDecyzjiWsNaleznosci(idDecyzji);
                decyzjaWsNaleznosciDAO.wstawZakresyDat(okres);
            } else {
                decyzjaWsNaleznosciDAO.aktualizujOkres(okres);
            }
        }
    }

    private void zapiszPozycje(List<NaleznoscPozycja> pozycje, Integer idDecyzji) {
        for (NaleznoscPozycja naleznoscPozycja : pozycje) {
            if (naleznoscPozycja.getId() == null) {
                naleznoscPozycja.setIdDecyzjiWsNaleznosci(idDecyzji);
                decyzjaWsNaleznosciDAO.wstawPozycjeNaleznosci(naleznoscPozycja);
            } else {
                decyzjaWsNaleznosciDAO.aktualizujPN(naleznoscPozycja);
            }
        }
    }

    /**
     * Input holder for zapisz: the decision plus the period and item lists to insert or update.
     */
    @Getter
    @Setter
    @AllArgsConstructor
    static class ParametryZapisuDecyzjiWsNaleznosci {
        private DecyzjaWsNaleznosci decyzjaWsNaleznosci;
        private List<NaleznoscZaOkres> okresy;
        private List<NaleznoscPozycja> pozycje;
    }

}
