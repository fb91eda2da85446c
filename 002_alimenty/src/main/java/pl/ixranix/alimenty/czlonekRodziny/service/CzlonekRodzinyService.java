/*
 * Writes family members through three stores: person rows via OsobaDAO, family links via
 * OsobaRodzinaMapper and permanent addresses via AdresMapper. Adding inserts the person first,
 * then links it to the given family and saves its address. The other methods change or remove
 * those records for one person. Each public method is marked @Transactional so that its writes go
 * together.
 */
package pl.ixranix.alimenty.czlonekRodziny.service;

import static pl.ixranix.alimenty.model.enums.TypAdresu.POBYTU_STALEGO;
import static pl.ixranix.alimenty.utils.DateUtils.dzis;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.extern.log4j.Log4j2;

import org.mybatis.cdi.Transactional;

import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.mapper.AdresMapper;
import pl.ixranix.alimenty.mapper.OsobaRodzinaMapper;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.OsobaRodzina;
import pl.ixranix.alimenty.model.enums.TypOsoby;

/**
 * Zapis czlonkow rodziny wierzyciela lub dluznika: osoba, jej adres i przynaleznosc do rodziny.
 */
@Log4j2
@ApplicationScoped
public class CzlonekRodzinyService {

    @Inject
    private OsobaDAO osobaDAO;

    @Inject
    private OsobaRodzinaMapper osobaRodzinaMapper;

    @Inject
    private AdresMapper adresMapper;

    @Transactional
    public void dodaj(Osoba czlonek, Integer idAktualnejRodziny) {
        // The insert runs first because the link and the address below need the id it gives the
        // person.
        osobaDAO.wstaw(czlonek);
        przypiszOsobeDoRodziny(czlonek, idAktualnejRodziny);
        // A member without a permanent address is saved without an address row.
        if (czlonek.getAdresPobytuStalego() != null) {
            // Type and owner are forced onto the address, so whatever the caller set there is
            // replaced.
            czlonek.getAdresPobytuStalego().setTypAdresu(POBYTU_STALEGO);
            czlonek.getAdresPobytuStalego().setIdOsoby(czlonek.getId());
            adresMapper.zapisz(czlonek.getAdresPobytuStalego());
        }
    }

    @Transactional
    public void zaktualizuj(Osoba czlonek) {
        osobaDAO.aktualizuj(czlonek);
        // With no address on the object, the stored address is left as it is rather than removed.
        if (czlonek.getAdresPobytuStalego() != null) {
            czlonek.getAdresPobytuStalego().setTypAdresu(POBYTU_STALEGO);
            czlonek.getAdresPobytuStalego().setIdOsoby(czlonek.getId());
            adresMapper.zapisz(czlonek.getAdresPobytuStalego());
        }
    }

    /** Usuwa osobe z bazy razem z adresami i przynaleznoscia do rodzin. */
    @Transactional
    public void usun(Osoba czlonek) {
        // Address rows and family-link rows keyed by the person's id are removed before the person
        // row itself.
        adresMapper.kasujAdresyOsoby(czlonek.getId());
        osobaRodzinaMapper.kasujZRodzin(czlonek.getId());
        osobaDAO.kasuj(czlonek.getId());
        log.info("Usunięcie członka rodziny: *" + czlonek.getImieNazwisko() + "*");
    }

    /** Osoba zostaje w historii rodziny, ale od dzis nie nalezy do jej skladu. */
    @Transactional
    public void usunZeSkladuRodziny(Osoba czlonek) {
        // Only the default link for the member's current family is closed, and links to other
        // families are not touched. A null result here fails with NullPointerException.
        OsobaRodzina osobaRodzina = osobaRodzinaMapper.znajdzDomyslnaDlaOsobyIRodziny(czlonek.getId(), czlonek.getIdAktualnejRodziny());
        osobaRodzina.setCzyAktywna(false);
        // Ending the link on today keeps the row as history with its dates instead of deleting it.
        osobaRodzina.setDataDo(dzis());
        osobaRodzinaMapper.aktualizujSkladRodziny(osobaRodzina);
    }

    @Transactional
    public void przywrocDoSkladuRodziny(OsobaRodzina osobaRodzina, Integer idAktualnejRodziny) {
        // The link moves to the given family id, which may differ from the one it had. dataOd
        // stays as it was, and clearing dataDo makes the link open-ended again.
        osobaRodzina.setIdRodziny(idAktualnejRodziny);
        osobaRodzina.setCzyAktywna(true);
        osobaRodzina.setDataDo(null);
        osobaRodzinaMapper.aktualizujSkladRodziny(osobaRodzina);
    }

    /** Osoba z rodziny w innej roli (np. odbiorca swiadczenia) staje sie zwyklym czlonkiem rodziny. */
    @Transactional
    public void przeksztalcNaCzlonkaRodziny(Osoba czlonek) {
        OsobaRodzina osobaRodzina = osobaRodzinaMapper.znajdzDomyslnaDlaOsobyIRodziny(czlonek.getId(), czlonek.getIdAktualnejRodziny());
        // Only the person type changes; the link's dates and activity stay as they were.
        osobaRodzina.setTypOsoby(TypOsoby.INNA_OSOBA);
        osobaRodzinaMapper.aktualizujSkladRodziny(osobaRodzina);
    }

    @Transactional
    public void przypiszOsobeDoRodziny(Osoba osoba, Integer idAktualnejRodziny) {
        // A new link is active and default, of type INNA_OSOBA, starts today and has no end date.
        // No check is made for an existing link to the same family.
        OsobaRodzina osobaRodzina = new OsobaRodzina();
        osobaRodzina.setIdRodziny(idAktualnejRodziny);
        osobaRodzina.setIdOsoby(osoba.getId());
        osobaRodzina.setCzyAktywna(true);
        osobaRodzina.setCzyDomyslna(true);
        osobaRodzina.setTypOsoby(TypOsoby.INNA_OSOBA);
        osobaRodzina.setDataOd(dzis());
        osobaRodzinaMapper.wstaw(osobaRodzina);
    }
}
