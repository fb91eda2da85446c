/*
 * Adds, updates and deletes a benefit recipient: the person row, its permanent address and its
 * membership in a family. Each public method is a single transaction. The order of steps follows
 * the keys between rows: the person is inserted before the rows that hold its id, and those rows
 * are deleted before the person. Deletion is logged with the logged-in worker's login and group.
 */
package pl.ixranix.alimenty.wierzyciel.service;

import static pl.ixranix.alimenty.model.enums.TypAdresu.POBYTU_STALEGO;
import static pl.ixranix.alimenty.model.enums.TypOsoby.ODBIORCA_SWIADCZENIA;
import static pl.ixranix.alimenty.utils.DateUtils.dzis;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.extern.log4j.Log4j2;

import org.mybatis.cdi.Transactional;

import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.SwiadczenieDAO;
import pl.ixranix.alimenty.generic.integracja.cdi.SecurityProducer.Zalogowany;
import pl.ixranix.alimenty.mapper.AdresMapper;
import pl.ixranix.alimenty.mapper.OsobaRodzinaMapper;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.OsobaRodzina;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.enums.TypOsoby;

@ApplicationScoped
@Log4j2
public class OdbiorcaSwiadczenService {

    @Inject
    private OsobaRodzinaMapper osobaRodzinaMapper;

    @Inject
    private OsobaDAO osobaDAO;

    @Inject
    private AdresMapper adresMapper;

    @Inject
    private SwiadczenieDAO swiadczenieDAO;

    @Inject
    @Zalogowany
    private Pracownik pracownik;

    @Transactional
    public void dodaj(Osoba odbiorca, Integer idAktualnejRodziny) {
        // Must come first: the family link and the address both take the id that this insert puts
        // on odbiorca.
        osobaDAO.wstaw(odbiorca);
        wstawOsobaRodzina(odbiorca, idAktualnejRodziny);
        wstawAdres(odbiorca);
    }

    @Transactional
    public void zaktualizuj(Osoba odbiorca) {
        osobaDAO.aktualizuj(odbiorca);
        // The address is saved as it stands; unlike wstawAdres, its type and owner id are not set
        // again here.
        adresMapper.zapisz(odbiorca.getAdresPobytuStalego());
    }

    @Transactional
    public void usun(Osoba odbiorca) {
        // Runs before any delete, so a recipient named in a benefit is left untouched. The
        // exception reaches the caller.
        if (!swiadczenieDAO.listaSwiadczenWgOdbiorcy(odbiorca.getId()).isEmpty()) {
            throw new RuntimeException("Nie można usunąć odbiorcy. Jest wskazany w świadczeniu");
        }
        // Addresses and the family link go first, then the person row they refer to.
        adresMapper.kasujAdresyOsoby(odbiorca.getId());
        // Uses the recipient's current family id, so the object must have it set.
        osobaRodzinaMapper.kasujZRodziny(odbiorca.getId(), odbiorca.getIdAktualnejRodziny());
        osobaDAO.kasuj(odbiorca.getId());
        log.info("Usunięcie osoby : *" + odbiorca.getImieNazwisko() + "* typ: *" + TypOsoby.ODBIORCA_SWIADCZENIA + " * przez użytkownika: *" + pracownik.getLogin() + "*, należącego do grupy: *" + pracownik.getGrupa() + "*");
    }

    private void wstawOsobaRodzina(Osoba odbiorca, Integer idAktualnejRodziny) {
        OsobaRodzina osobaRodzina = new OsobaRodzina();
        osobaRodzina.setIdRodziny(idAktualnejRodziny);
        // A new recipient is linked as both active and default in the family, starting today.
        osobaRodzina.setCzyAktywna(true);
        osobaRodzina.setCzyDomyslna(true);
        osobaRodzina.setIdOsoby(odbiorca.getId());
        osobaRodzina.setTypOsoby(ODBIORCA_SWIADCZENIA);
        osobaRodzina.setDataOd(dzis());
        osobaRodzinaMapper.wstaw(osobaRodzina);
    }

    private void wstawAdres(Osoba odbiorca) {
        odbiorca.getAdresPobytuStalego().setTypAdresu(POBYTU_STALEGO);
        odbiorca.getAdresPobytuStalego().setIdOsoby(odbiorca.getId());
        adresMapper.zapisz(odbiorca.getAdresPobytuStalego());
    }
}
