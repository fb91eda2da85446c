/*
 * Removes a creditor from the family records in one of two ways, depending on how many creditors
 * the family has. When the family has several creditors, only this person's default membership is
 * downgraded to another type of person. When there is at most one, the whole family is dismantled,
 * and members left with no other family link are deleted along with their addresses. Each
 * successful path writes a journal entry attributed to the logged-in employee. Any failure is
 * logged and rethrown as one generic unchecked exception.
 */
package pl.ixranix.alimenty.wierzyciel;

import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.extern.log4j.Log4j2;

import org.mybatis.cdi.Transactional;

import pl.ixranix.alimenty.dao.DziennikDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.RodzinaDAO;
import pl.ixranix.alimenty.generic.integracja.cdi.SecurityProducer;
import pl.ixranix.alimenty.mapper.AdresMapper;
import pl.ixranix.alimenty.mapper.OsobaRodzinaMapper;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.OsobaRodzina;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.enums.TypObiektu;
import pl.ixranix.alimenty.model.enums.TypOperacji;
import pl.ixranix.alimenty.model.enums.TypOsoby;

@ApplicationScoped
@Log4j2
public class UsuwanieWierzyciela {

    @Inject
    private OsobaDAO osobaDAO;
    @Inject
    private OsobaRodzinaMapper osobaRodzinaMapper;

    @Inject
    private RodzinaDAO rodzinaDAO;

    @Inject
    private AdresMapper adresMapper;

    @Inject
    private DziennikDAO dziennikDAO;

    /**
     * Employee currently logged in; its id is recorded as the author of each journal entry.
     */
    @SecurityProducer.Zalogowany
    @Inject
    private Pracownik pracownik;

    /**
     * Outcome of usun: the creditor was only demoted within a shared family, the whole family was
     * removed, or nothing was changed because no default creditor membership matched.
     */
    public enum WynikUsunieciaWierzyciela {
        WIERZYCIEL_BEZ_RODZINY,
        CALA_RODZINA,
        NIE_USUNIETO
    }

    @Transactional
    public WynikUsunieciaWierzyciela usun(Osoba wierzyciel) {
        try {
            OsobaRodzina kryteriumWyszukiwania = new OsobaRodzina();
            kryteriumWyszukiwania.setTypOsoby(TypOsoby.WIERZYCIEL);
            // The family is looked up from the creditor's id, and every later query and deletion
            // is scoped to that family id.
            kryteriumWyszukiwania.setIdRodziny(osobaRodzinaMapper.znajdzRodzineOsoby(wierzyciel.getId()));
            List<OsobaRodzina> listaWierzycieliWRodzinie = osobaRodzinaMapper.znajdzWedlugKryterium(kryteriumWyszukiwania);

            // With two or more creditors in the family, the family must survive, so only this
            // person's role is changed.
            if (listaWierzycieliWRodzinie.size() > 1) {
                // Narrows the criterion to this person's row that is default and still of creditor
                // type.
                kryteriumWyszukiwania.setCzyDomyslna(Boolean.TRUE);
                kryteriumWyszukiwania.setIdOsoby(wierzyciel.getId());
                List<OsobaRodzina> rolaWierzycielaWRodzinie = osobaRodzinaMapper.znajdzWedlugKryterium(kryteriumWyszukiwania);
                if (!rolaWierzycielaWRodzinie.isEmpty()) {
                    OsobaRodzina osRodzinaWierzyciela = rolaWierzycielaWRodzinie.get(0);
                    osRodzinaWierzyciela.setTypOsoby(TypOsoby.INNA_OSOBA);
                    osobaRodzinaMapper.aktualizuj(osRodzinaWierzyciela);
                    zapiszUsuniecieWierzycielaWHistorii(wierzyciel);
                    return WynikUsunieciaWierzyciela.WIERZYCIEL_BEZ_RODZINY;
                } else
                    return WynikUsunieciaWierzyciela.NIE_USUNIETO;
            } else {
                // Dropping the type filter leaves only the family id, because idOsoby and
                // czyDomyslna are set only in the other branch, so the query returns every member.
                kryteriumWyszukiwania.setTypOsoby(null);
                // Members must be listed before the deletions below, because afterwards their rows
                // no longer exist.
                List<OsobaRodzina> lstOsRodzinaWierzyciela =
                        osobaRodzinaMapper.znajdzWedlugKryterium(kryteriumWyszukiwania);
                // The null first argument is paired with the family id to remove the links of all
                // members, and the family itself is deleted next.
                osobaRodzinaMapper.kasujZRodziny(null, kryteriumWyszukiwania.getIdRodziny());
                rodzinaDAO.kasuj(kryteriumWyszukiwania.getIdRodziny());
                // Lookup criterion reused for every member: non-default links of one person, with
                // only the person id changing in each pass.
                OsobaRodzina osRodzinnaInna = new OsobaRodzina();
                osRodzinnaInna.setCzyDomyslna(Boolean.FALSE);
                for (OsobaRodzina tmpOsRodz : lstOsRodzinaWierzyciela) {
                    osRodzinnaInna.setIdOsoby(tmpOsRodz.getIdOsoby());
                    // A member who still has a non-default link to another family is kept; only
                    // members with no such link lose their addresses and the person record.
                    if (osobaRodzinaMapper.znajdzWedlugKryterium(osRodzinnaInna).isEmpty()) {
                        adresMapper.kasujAdresyOsoby(tmpOsRodz.getIdOsoby());
                        osobaDAO.kasuj(tmpOsRodz.getIdOsoby());
                    }
                }
                zapiszUsuniecieWierzycielaWHistorii(wierzyciel);
                return WynikUsunieciaWierzyciela.CALA_RODZINA;
            }
        } catch (Exception e) {
            // The original exception is kept only in the log; the caller receives a fixed message
            // asking it to check the person's links to other data.
            log.error(e.getMessage(), e);
            throw new RuntimeException("Nie udało się usunąć osoby. " +
                    "Proszę sprawdzić czy osoba nie ma powiązań z innymi danymi. Więcej informacji w logu TT-Managera.");
        }
    }

    /**
     * Records a deletion of a creditor-type object, keyed by the person's id and their file
     * number.
     */
    private void zapiszUsuniecieWierzycielaWHistorii(Osoba wierzyciel) {
        dziennikDAO.dodajWpis(pracownik.getId(), wierzyciel.getId(),
                TypObiektu.WIERZYCIEL,
                wierzyciel.getNrKartoteki(),
                TypOperacji.USUWANIE);
    }

}
