/*
 * Saves and deletes Komornik records together with their addresses, and journals each operation
 * under the logged-in employee. The journal label comes from the record's person name or unit
 * name, cut to the journal field length. Deletion is blocked while znajdzPoKomornikId finds any
 * related entry.
 */
package pl.ixranix.alimenty.system.service;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.mybatis.cdi.Transactional;

import pl.ixranix.alimenty.dao.DziennikDAO;
import pl.ixranix.alimenty.dao.KomornikDAO;
import pl.ixranix.alimenty.generic.integracja.cdi.SecurityProducer;
import pl.ixranix.alimenty.mapper.AdresMapper;
import pl.ixranix.alimenty.mapper.ZaswiadczenieBezskutecznoscMapper;
import pl.ixranix.alimenty.model.Dziennik;
import pl.ixranix.alimenty.model.Komornik;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.enums.TypObiektu;
import pl.ixranix.alimenty.model.enums.TypOperacji;

@ApplicationScoped
public class KomornikService {

    @Inject
    private KomornikDAO komornikDAO;

    @Inject
    private ZaswiadczenieBezskutecznoscMapper zaswiadczenieBezskutecznoscDAO;

    @Inject
    private AdresMapper adresMapper;

    @Inject
    private DziennikDAO dziennikDAO;

    @Inject
    @SecurityProducer.Zalogowany
    private Pracownik pracownik;

    @Transactional
    public void zapisz(Komornik komornik) {

        // A new record gets its address saved first so the address id can be copied on before
        // wstaw. The journal entry then reads the record's id, which wstaw must have filled.
        if (komornik.getId() == null) {
            adresMapper.zapisz(komornik.getAdres());
            komornik.setIdAdresu(komornik.getAdres().getId());
            komornikDAO.wstaw(komornik);
            dziennikDAO.dodajWpis(pracownik.getId(), komornik.getId(), TypObiektu.KOMORNIK, nrKomornika(komornik), TypOperacji.DODAWANIE);
        } else {
            // On update the address id is not copied, so the address is simply written before the
            // record.
            adresMapper.zapisz(komornik.getAdres());
            komornikDAO.aktualizuj(komornik);
            dziennikDAO.dodajWpis(pracownik.getId(), komornik.getId(), TypObiektu.KOMORNIK, nrKomornika(komornik), TypOperacji.AKTUALIZACJA);
        }
    }

    @Transactional
    public void usun(Komornik komornik) {
        // Even one related entry aborts the delete before any row is removed.
        if (!zaswiadczenieBezskutecznoscDAO.znajdzPoKomornikId(komornik.getId()).isEmpty())
            throw new RuntimeException("Nie można usunąć tego komornika / sądu, ponieważ istnieją powiązane z nim dane");

        // The record goes first, then its address through the idAdresu the object already holds.
        // The journal entry comes last and uses the label of the deleted record.
        komornikDAO.usun(komornik.getId());
        adresMapper.kasuj(komornik.getIdAdresu());

        dziennikDAO.dodajWpis(pracownik.getId(), komornik.getId(), TypObiektu.KOMORNIK, nrKomornika(komornik), TypOperacji.USUWANIE);
    }

    // typ 1 to osoba (komornik), pozostałe to jednostki z nazwą; wynik skracany do 40 znaków
    private String nrKomornika(final Komornik komornik) {
        // Whichever name is picked must be non-null, because its length is read; for example, a
        // 45-character name keeps only its first 40 characters.
        String nr = komornik.getTyp() == 1 ? komornik.getImieNazwisko() : komornik.getNazwa();
        return nr.length() > Dziennik.MAX_DLUGOSC_POLA_NR_OBIEKTU ? nr.substring(0, Dziennik.MAX_DLUGOSC_POLA_NR_OBIEKTU) : nr;
    }

}
