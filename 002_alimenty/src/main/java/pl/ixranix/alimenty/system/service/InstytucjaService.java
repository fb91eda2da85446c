/*
 * Saves and deletes institutions together with their addresses, and records each operation in the
 * journal under the logged-in employee's id. Deletion is refused while any person is linked to the
 * institution.
 */
package pl.ixranix.alimenty.system.service;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.mybatis.cdi.Transactional;

import pl.ixranix.alimenty.dao.DziennikDAO;
import pl.ixranix.alimenty.dao.InstytucjaDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.generic.integracja.cdi.SecurityProducer;
import pl.ixranix.alimenty.mapper.AdresMapper;
import pl.ixranix.alimenty.model.Instytucja;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.enums.TypObiektu;
import pl.ixranix.alimenty.model.enums.TypOperacji;

@ApplicationScoped
public class InstytucjaService {

    @Inject
    private InstytucjaDAO instytucjaDAO;

    @Inject
    private AdresMapper adresMapper;

    @Inject
    private OsobaDAO osobaDAO;

    @Inject
    private DziennikDAO dziennikDAO;

    @Inject
    @SecurityProducer.Zalogowany
    private Pracownik pracownik;

    @Transactional
    public void zapisz(Instytucja instytucja) {
        // For a new institution the address is saved first and its id is copied onto the
        // institution, because the insert needs idAdresu.
        if (instytucja.getId() == null) {
            adresMapper.zapisz(instytucja.getAdres());
            instytucja.setIdAdresu(instytucja.getAdres().getId());

            instytucjaDAO.wstaw(instytucja);
            // The journal entry reads instytucja.getId(), so wstaw has to leave the new id on the
            // object.
            dziennikDAO.dodajWpis(pracownik.getId(), instytucja.getId(), TypObiektu.INSTYTUCJA, instytucja.getNrDoDziennika(), TypOperacji.DODAWANIE);
        } else {
            // On update the institution is written before its address, the reverse of the insert
            // path; both run in the same transaction.
            instytucjaDAO.aktualizuj(instytucja);
            adresMapper.zapisz(instytucja.getAdres());
            dziennikDAO.dodajWpis(pracownik.getId(), instytucja.getId(), TypObiektu.INSTYTUCJA, instytucja.getNrDoDziennika(), TypOperacji.AKTUALIZACJA);
        }
    }

    @Transactional
    public void usun(Instytucja instytucja) {
        // The result is a count: one linked person or more blocks the delete before any row is
        // removed.
        if (osobaDAO.znajdzPoIdInstytucji(instytucja.getId()) >= 1) {
            throw new RuntimeException("Nie można usunąć tej instytucji, ponieważ istnieją powiązane z nią dane");
        }

        // The institution is deleted before its address, using the idAdresu already on the object,
        // so the caller's object must carry it.
        instytucjaDAO.usun(instytucja.getId());
        adresMapper.kasuj(instytucja.getIdAdresu());
        dziennikDAO.dodajWpis(pracownik.getId(), instytucja.getId(), TypObiektu.INSTYTUCJA, instytucja.getNrDoDziennika(), TypOperacji.USUWANIE);
    }
}
