/*
 * Saves a debtor decision in one transaction. A decision without an id is stamped with the
 * logged-in employee, may get a generated office number, is inserted and logged as an addition. A
 * decision with an id is only updated and logged as an update. Before a new decision is inserted,
 * the earlier decision it points to, if any, gets a status that depends on the new decision's
 * kind.
 */
package pl.ixranix.alimenty.dluznik.decyzjaWsDluznika.service;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.mybatis.cdi.Transactional;

import pl.ixranix.alimenty.dao.DecyzjaWsDluznikaDAO;
import pl.ixranix.alimenty.dao.DziennikDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.generic.integracja.cdi.SecurityProducer;
import pl.ixranix.alimenty.mapper.AutonumerMapper;
import pl.ixranix.alimenty.model.Autonumer;
import pl.ixranix.alimenty.model.DecyzjaWsDluznika;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.enums.RodzajDecyzjiWsDluznika;
import pl.ixranix.alimenty.model.enums.StatusDecyzji;
import pl.ixranix.alimenty.model.enums.TypObiektu;
import pl.ixranix.alimenty.model.enums.TypOperacji;

@ApplicationScoped
public class ZapisDecyzjiWsDluznikaInna {
    @Inject
    private DecyzjaWsDluznikaDAO decyzjaWsDluznikaDAO;
    @Inject
    private AutonumerMapper autonumerMapper;
    @Inject
    private OsobaDAO osobaDAO;
    @Inject
    private DziennikDAO dziennikDAO;
    /**
     * Employee of the current login; its id goes into each new decision and into every log entry.
     */
    @Inject @SecurityProducer.Zalogowany
    private Pracownik pracownik;

    @Transactional
    public void zapisz(DecyzjaWsDluznika decyzja) {
        if (decyzja.getId() == null) {
            // Runs before the insert, so the earlier decision's status change and the new decision
            // are stored in the same transaction.
            zaktualizujDecyzjePierwotna(decyzja);
            decyzja.setPracownikId(pracownik.getId());
            nrKartoteki(decyzja);
            decyzjaWsDluznikaDAO.wstaw(decyzja);
            // Logged after wstaw so the entry carries the id the decision holds once it has been
            // inserted.
            dziennikDAO.dodajWpis(pracownik.getId(), decyzja.getId(), TypObiektu.DECYZJA_WS_DLUZNIKA, decyzja.getNr(), TypOperacji.DODAWANIE);
        } else {
            decyzjaWsDluznikaDAO.aktualizuj(decyzja);
            dziennikDAO.dodajWpis(pracownik.getId(), decyzja.getId(), TypObiektu.DECYZJA_WS_DLUZNIKA, decyzja.getNr(), TypOperacji.AKTUALIZACJA);
        }
    }

    private void zaktualizujDecyzjePierwotna(DecyzjaWsDluznika decyzja) {
        if (decyzja.getIdDecyzjaPoprzednia() == null) {
            return;
        }
        DecyzjaWsDluznika decyzjaPierwotna = decyzjaWsDluznikaDAO.znajdzPoId(decyzja.getIdDecyzjaPoprzednia());

        // UCHYLAJACA marks the earlier decision UCHYLONA, while ODMOWNA and UMARZAJACA both mark
        // it ZMIENIONA. Any other kind leaves its status as loaded, and it is still written back
        // below.
        if (decyzja.getRodzajDecyzji() == RodzajDecyzjiWsDluznika.UCHYLAJACA) {
            decyzjaPierwotna.setStatus(StatusDecyzji.UCHYLONA);
        } else if (decyzja.getRodzajDecyzji() == RodzajDecyzjiWsDluznika.ODMOWNA) {
            decyzjaPierwotna.setStatus(StatusDecyzji.ZMIENIONA);
        } else if (decyzja.getRodzajDecyzji() == RodzajDecyzjiWsDluznika.UMARZAJACA) {
            decyzjaPierwotna.setStatus(StatusDecyzji.ZMIENIONA);
        }

        decyzjaWsDluznikaDAO.aktualizuj(decyzjaPierwotna);
    }

    private void nrKartoteki(DecyzjaWsDluznika decyzja) {
        // The number is generated only when urzedNr is the placeholder "$auto", with surrounding
        // spaces ignored. Null or any other value is kept as entered.
        if (decyzja.getUrzedNr() != null && decyzja.getUrzedNr().trim().equals("$auto")) {
            Osoba osoba = osobaDAO.znajdzPoId(decyzja.getIdDluznika());

            // Takes the decision counter from autonumerMapper and formats it with getWartoscF from
            // the current date ("data") and the debtor's file number ("nrKartotekiD"). That is why
            // the debtor is loaded first.
            Autonumer autonumer = this.autonumerMapper.pobierzIZwieksz(Autonumer.Nazwa.DECYZJA_WS_DLUZNIKA);
            Map<String, Object> mapaAutonumer = new HashMap<>();
            mapaAutonumer.put("data", new Date(System.currentTimeMillis()));
            mapaAutonumer.put("nrKartotekiD", osoba.getNrKartoteki());
            decyzja.setUrzedNr(autonumer.getWartoscF(mapaAutonumer));
        }
    }
}
