/*
 * Saves a decision that ends a debtor's debt because of the debtor's death, all in one
 * transaction. A new decision is filled with the logged-in employee, the debtor, status PODPISANA,
 * kind UZYTKOWNIKA and reason ZGON_DLUZNIKA. It may also get a generated office number, and is
 * inserted either once or once per creditor of the debtor. An existing decision is only updated.
 * Each insert or update writes a log entry.
 */
package pl.ixranix.alimenty.dluznik.decyzjaWsDluznika.service;

import static lombok.AccessLevel.PRIVATE;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;
import lombok.experimental.FieldDefaults;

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
import pl.ixranix.alimenty.model.enums.PowodWydaniaDecWsDluznika;
import pl.ixranix.alimenty.model.enums.RodzajDecyzjiWsDluznika;
import pl.ixranix.alimenty.model.enums.StatusDecyzji;
import pl.ixranix.alimenty.model.enums.TypObiektu;
import pl.ixranix.alimenty.model.enums.TypOperacji;

@NoArgsConstructor @FieldDefaults(level = PRIVATE)
@ApplicationScoped
public class ZapisDecyzjiWygaszajacejDlugZPowoduZgonu {
    AutonumerMapper autonumerMapper;
    OsobaDAO osobaDAO;
    DecyzjaWsDluznikaDAO decyzjaWsDluznikaDAO;
    DziennikDAO dziennikDAO;
    Pracownik pracownik;

    /**
     * Dependencies arrive through this constructor; the no-argument constructor generated by
     * Lombok leaves every field null.
     */
    @Inject
    public ZapisDecyzjiWygaszajacejDlugZPowoduZgonu(AutonumerMapper autonumerMapper, OsobaDAO osobaDAO, DecyzjaWsDluznikaDAO decyzjaWsDluznikaDAO, DziennikDAO dziennikDAO, @SecurityProducer.Zalogowany Pracownik pracownik) {
        this.autonumerMapper = autonumerMapper;
        this.osobaDAO = osobaDAO;
        this.decyzjaWsDluznikaDAO = decyzjaWsDluznikaDAO;
        this.dziennikDAO = dziennikDAO;
        this.pracownik = pracownik;
    }

    @Transactional
    public Integer zapisz(ParametryZapisu parametry) {
        DecyzjaWsDluznika decyzja = parametry.decyzja;
        Osoba dluznik = parametry.dluznik;
        boolean oddzielnaDlaKazdegoWierzyciela = parametry.oddzielnaDlaKazdegoWierzyciela;
        if (decyzja.getId() == null) {
            wstawNowaDecyzje(decyzja, dluznik, oddzielnaDlaKazdegoWierzyciela);
        } else {
            aktualizujDecyzje(decyzja);
        }
        // Returns the id the decision object holds after saving. When one decision is inserted per
        // creditor, this is the id left on it by the last insert.
        return decyzja.getId();
    }

    private void aktualizujDecyzje(DecyzjaWsDluznika decyzja) {
        decyzjaWsDluznikaDAO.aktualizuj(decyzja);
        dziennikDAO.dodajWpis(pracownik.getId(), decyzja.getId(), TypObiektu.DECYZJA_WS_DLUZNIKA, decyzja.getNr(), TypOperacji.AKTUALIZACJA);
    }
    private void wstawNowaDecyzje(DecyzjaWsDluznika decyzja, Osoba dluznik, boolean oddzielnaDlaKazdegoWierzyciela) {
        // The office number is set before the creditor loop, so every per-creditor insert stores
        // the same number.
        ustawAutonumer(decyzja, dluznik);
        decyzja.setPracownikId(pracownik.getId());
        decyzja.setIdDluznika(dluznik.getId());
        decyzja.setStatus(StatusDecyzji.PODPISANA);
        decyzja.setRodzajDecyzji(RodzajDecyzjiWsDluznika.UZYTKOWNIKA);
        decyzja.setPowodWydania(PowodWydaniaDecWsDluznika.ZGON_DLUZNIKA);
        // With the flag set, the same decision object takes each creditor's id in turn and is
        // inserted and logged once per creditor; a debtor with no creditors then gets no decision.
        // Without the flag, one decision is inserted with the creditor id left as given.
        if (oddzielnaDlaKazdegoWierzyciela) {
            for (Osoba wierzycielDluznika : osobaDAO.listaWierzycieliDluznika(dluznik.getId())) {
                decyzja.setIdWierzyciela(wierzycielDluznika.getId());
                wstawDecyzje(decyzja);
            }
        } else {
            wstawDecyzje(decyzja);
        }
    }

    private void wstawDecyzje(DecyzjaWsDluznika decyzja) {
        decyzjaWsDluznikaDAO.wstaw(decyzja);
        dziennikDAO.dodajWpis(pracownik.getId(), decyzja.getId(), TypObiektu.DECYZJA_WS_DLUZNIKA, decyzja.getNr(), TypOperacji.DODAWANIE);
    }

    private void ustawAutonumer(DecyzjaWsDluznika decyzja, Osoba dluznik) {
        // Only the exact string "$auto" triggers numbering. Null or any other value, even "$auto"
        // with surrounding spaces, is kept.
        if (Objects.equals("$auto", decyzja.getUrzedNr())) {
            // The number comes from the decision counter, formatted with the current date and the
            // file number of the passed debtor rather than one reloaded from the database.
            Autonumer autonumer = autonumerMapper.pobierzIZwieksz(Autonumer.Nazwa.DECYZJA_WS_DLUZNIKA);
            Date now = new Date(System.currentTimeMillis());
            Map<String, Object> mapaAutonumer = new HashMap<>();
            mapaAutonumer.put("data", now);
            mapaAutonumer.put("nrKartotekiD", dluznik.getNrKartoteki());
            decyzja.setUrzedNr(autonumer.getWartoscF(mapaAutonumer));
        }
    }

    /**
     * Input bundle for zapisz: the decision to save, its debtor, and whether to issue a separate
     * decision for each of the debtor's creditors. The outer class reads these private fields
     * directly.
     */
    @FieldDefaults(level = PRIVATE) @AllArgsConstructor
    public static class ParametryZapisu {
        private DecyzjaWsDluznika decyzja;
        private Osoba dluznik;
        private boolean oddzielnaDlaKazdegoWierzyciela;
    }
}
