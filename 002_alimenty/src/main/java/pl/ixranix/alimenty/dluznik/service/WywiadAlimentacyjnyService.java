/*
 * Saves, updates and deletes an alimony interview (wywiad) with its child rows: persons, awarded
 * alimony, income sources and the debtor's benefits. dodaj inserts the wywiad first so that
 * wywiad.getId() can be stamped on each child before it is inserted. zaktualizuj updates persons
 * in place and replaces the other three lists by deleting all rows of the wywiad and inserting the
 * given ones. Each public method is transactional and writes a dziennik entry with the logged-in
 * user's id. The alimony list must be non-empty on both add and update.
 */
package pl.ixranix.alimenty.dluznik.service;

import java.util.List;
import java.util.Objects;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.mybatis.cdi.Transactional;

import pl.ixranix.alimenty.dao.DluznikSwiadczenieDAO;
import pl.ixranix.alimenty.dao.DochodDAO;
import pl.ixranix.alimenty.dao.DziennikDAO;
import pl.ixranix.alimenty.dao.OsobaWywiadAlimentacyjnyDAO;
import pl.ixranix.alimenty.dao.WywiadAlimentacyjnyDAO;
import pl.ixranix.alimenty.generic.integracja.cdi.SecurityProducer;
import pl.ixranix.alimenty.mapper.AlimentyZasadzoneMapper;
import pl.ixranix.alimenty.mapper.AutonumerMapper;
import pl.ixranix.alimenty.model.Alimenty;
import pl.ixranix.alimenty.model.Autonumer;
import pl.ixranix.alimenty.model.DluznikSwiadczenie;
import pl.ixranix.alimenty.model.Dochod;
import pl.ixranix.alimenty.model.OsobaWywiadAlimentacyjny;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.WywiadAlimentacyjny;
import pl.ixranix.alimenty.model.enums.TypObiektu;
import pl.ixranix.alimenty.model.enums.TypOperacji;

@ApplicationScoped
public class WywiadAlimentacyjnyService {

    @Inject
    private WywiadAlimentacyjnyDAO wywiadAlimentacyjnyDAO;

    @Inject
    private OsobaWywiadAlimentacyjnyDAO osobaWywiadAlimentacyjnyDAO;

    @Inject
    private AlimentyZasadzoneMapper alimentyZasadzoneMapper;
 
    @Inject
    private DochodDAO dochodDAO;

    @Inject
    private DluznikSwiadczenieDAO dluznikSwiadczenieDAO;

    @Inject
    private AutonumerMapper autonumerMapper;

    @Inject
    private DziennikDAO dziennikDAO;
    
    @Inject
    @SecurityProducer.Zalogowany
    private Pracownik zalogowany;

    @Transactional
    public void dodaj(WywiadAlimentacyjny wywiad,
                      List<OsobaWywiadAlimentacyjny> osobyWywiadu,
                      List<Alimenty> alimenty,
                      List<Dochod> zrodlaDochodu,
                      List<DluznikSwiadczenie> swiadczeniaDluznika) {

        // Only the exact text "${auto}", with no trimming, triggers the next WYWIAD_ALIMENTACYJNY
        // autonumber, formatted with the interview date rather than today's.
        if (Objects.equals("${auto}", wywiad.getNumer())) {
            Autonumer autonumer = autonumerMapper.pobierzIZwieksz(Autonumer.Nazwa.WYWIAD_ALIMENTACYJNY);
            wywiad.setNumer(autonumer.getWartoscF(wywiad.getDataWywiadu()));
        }

        wywiadAlimentacyjnyDAO.wstaw(wywiad);
        dziennikDAO.dodajWpis(zalogowany.getId(), wywiad.getId(), TypObiektu.WYWIAD, wywiad.getNumer(), TypOperacji.DODAWANIE);

        // Children are saved after the insert because each one takes wywiad.getId(). A null list
        // of persons, incomes or benefits is skipped, but missing alimony throws after the wywiad
        // and its persons were already written in this call.
        zapiszWywiadyOsob(wywiad, osobyWywiadu);
        zapiszAlimenty(wywiad, alimenty);
        zapiszZrodlaDochodu(wywiad, zrodlaDochodu);
        zapiszSwiadczenia(wywiad, swiadczeniaDluznika);
    }
    
    @Transactional
    public void zaktualizuj(WywiadAlimentacyjny wywiad,
                            List<OsobaWywiadAlimentacyjny> osobyWywiadu,
                            List<Alimenty> alimenty,
                            List<Dochod> zrodlaDochodu,
                            List<DluznikSwiadczenie> swiadczeniaDluznika) {

        // Persons are only updated one by one; none are added or removed here.
        zaktualizujOsobyWywiadu(osobyWywiadu);
        wywiadAlimentacyjnyDAO.aktualizuj(wywiad);
        dziennikDAO.dodajWpis(zalogowany.getId(), wywiad.getId(), TypObiektu.WYWIAD, wywiad.getNumer(), TypOperacji.AKTUALIZACJA);
        
        // Each of these deletes all rows of the wywiad and then inserts the given list. With an
        // empty alimony list, the old alimony is deleted first and the exception is thrown after.
        zaktualizujAlimenty(wywiad, alimenty);
        zaktualizujZrodlaDochodu(wywiad, zrodlaDochodu);
        zaktualizujSwiadczenia(wywiad, swiadczeniaDluznika);
    }

    @Transactional
    public void usun(Integer idWywiadu) {
        // Loaded before deletion because its number is needed for the dziennik entry written once
        // the row is gone.
        WywiadAlimentacyjny wywiad = wywiadAlimentacyjnyDAO.znajdzPoId(idWywiadu);
        // Child rows go first, before the wywiad they refer to.
        alimentyZasadzoneMapper.usunAlimentyWywiadu(idWywiadu);
        dochodDAO.usunDochodWywiadu(idWywiadu);
        dluznikSwiadczenieDAO.usunSwiadczeniaWywiadu(idWywiadu);
        osobaWywiadAlimentacyjnyDAO.usunPoIdWywiadu(idWywiadu);
        wywiadAlimentacyjnyDAO.usun(idWywiadu);
        dziennikDAO.dodajWpis(zalogowany.getId(), idWywiadu, TypObiektu.WYWIAD, wywiad.getNumer(), TypOperacji.USUWANIE);
    }

    /**
     * A null list leaves the persons unchanged.
     */
    private void zaktualizujOsobyWywiadu(List<OsobaWywiadAlimentacyjny> czlonkowie) {
        if (czlonkowie != null) {
            for (OsobaWywiadAlimentacyjny czlonek : czlonkowie) {
                osobaWywiadAlimentacyjnyDAO.aktualizuj(czlonek);
            }
        }
    }

    private void zaktualizujAlimenty(WywiadAlimentacyjny wywiad, List<Alimenty> alimenty) {
        // Delete-then-insert means rows missing from the new list are dropped, and the remaining
        // ones are inserted anew rather than updated.
        alimentyZasadzoneMapper.usunAlimentyWywiadu(wywiad.getId());
        zapiszAlimenty(wywiad, alimenty);
    }

    private void zaktualizujZrodlaDochodu(WywiadAlimentacyjny wywiad, List<Dochod> zrodlaDochodu) {
    	dochodDAO.usunDochodWywiadu(wywiad.getId());    	
        zapiszZrodlaDochodu(wywiad, zrodlaDochodu);
    }

    private void zaktualizujSwiadczenia(WywiadAlimentacyjny wywiad, List<DluznikSwiadczenie> swiadczeniaDluznika) {
        dluznikSwiadczenieDAO.usunSwiadczeniaWywiadu(wywiad.getId());
        zapiszSwiadczenia(wywiad, swiadczeniaDluznika);
    }

    private void zapiszWywiadyOsob(WywiadAlimentacyjny wywiad, List<OsobaWywiadAlimentacyjny> czlonkowie) {
        if (czlonkowie != null) {
            for (OsobaWywiadAlimentacyjny czlonek : czlonkowie) {
                // The passed person objects are changed in place to point at the wywiad before
                // insert.
                czlonek.setIdWywiadu(wywiad.getId());
                osobaWywiadAlimentacyjnyDAO.wstaw(czlonek);
            }
        }
    }

    private void zapiszAlimenty(WywiadAlimentacyjny wywiad, List<Alimenty> alimenty) {
        // A null or empty list throws a RuntimeException with a user-facing message, so at least
        // one awarded alimony entry is required.
        if (alimenty != null && !alimenty.isEmpty()) {
            for (Alimenty aliment : alimenty) {
                aliment.setIdWywiaduAlim(wywiad.getId());
                alimentyZasadzoneMapper.zapisz(aliment);
            }
        } else {
            throw new RuntimeException("Należy wskazać alimenty zasądzone w stosunku do osoby uprawnionej.");
        }
    }

    private void zapiszZrodlaDochodu(WywiadAlimentacyjny wywiad, List<Dochod> zrodlaDochodu) {
        if (zrodlaDochodu != null) {
            for (Dochod zrodloDochodu : zrodlaDochodu) {
                // Each income source is bound to the wywiad through setIdWywiaduAlimentacyjnego
                // before insert.
                zrodloDochodu.setIdWywiaduAlimentacyjnego(wywiad.getId());
                dochodDAO.wstaw(zrodloDochodu);
            }
        }
    }

    private void zapiszSwiadczenia(WywiadAlimentacyjny wywiad, List<DluznikSwiadczenie> swiadczeniaDluznika) {
        if (swiadczeniaDluznika != null) {
            for (DluznikSwiadczenie swiadczenie : swiadczeniaDluznika) {
                // Each benefit is bound to the wywiad before insert; a null list inserts nothing.
                swiadczenie.setIdWywiaduAlim(wywiad.getId());
                dluznikSwiadczenieDAO.wstaw(swiadczenie);
            }
        }
    }
}
