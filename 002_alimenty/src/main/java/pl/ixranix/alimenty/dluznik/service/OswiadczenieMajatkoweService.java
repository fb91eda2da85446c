/*
 * Saves and deletes property statements in transactions, recording each operation in the journal
 * under the logged-in employee. A statement without an id is numbered, inserted, attached to the
 * interview given by wywiadId and logged as an addition; one with an id is updated and logged as
 * an update.
 */
package pl.ixranix.alimenty.dluznik.service;

import java.util.Objects;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.mybatis.cdi.Transactional;

import pl.ixranix.alimenty.dao.DziennikDAO;
import pl.ixranix.alimenty.dao.OswiadczenieMajatkoweDAO;
import pl.ixranix.alimenty.generic.integracja.cdi.SecurityProducer;
import pl.ixranix.alimenty.mapper.AutonumerMapper;
import pl.ixranix.alimenty.model.Autonumer;
import pl.ixranix.alimenty.model.OswiadczenieMajatkowe;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.enums.TypObiektu;
import pl.ixranix.alimenty.model.enums.TypOperacji;

@ApplicationScoped
public class OswiadczenieMajatkoweService {

    @Inject
    private OswiadczenieMajatkoweDAO oswiadczenieMajatkoweDAO;

    @Inject
    private DziennikDAO dziennikDAO;

    @Inject
    @SecurityProducer.Zalogowany
    private Pracownik zalogowany;

    @Inject
    private AutonumerMapper autonumerMapper;

    @Transactional
    public void zapisz(OswiadczenieMajatkowe model, Integer wywiadId) {
        if (model.getId() == null) {

            ustawNumer(model);
            oswiadczenieMajatkoweDAO.wstaw(model);

            // Runs after the insert because it needs the id the insert produced.
            oswiadczenieMajatkoweDAO.ustawOswiadczenieWWywiadzie(model.getId(), wywiadId);

            dziennikDAO.dodajWpis(zalogowany.getId(), model.getId(), TypObiektu.OSWIADCZENIE_MAJATKOWE, model.getNumer(), TypOperacji.DODAWANIE);
        } else {
            oswiadczenieMajatkoweDAO.aktualizuj(model);
            dziennikDAO.dodajWpis(zalogowany.getId(), model.getId(), TypObiektu.OSWIADCZENIE_MAJATKOWE, model.getNumer(), TypOperacji.AKTUALIZACJA);
        }
    }

    /**
     * Only an exact match of "${auto}" triggers numbering, with no trimming. The counter value is
     * formatted against the statement's own date, not the current date.
     */
    private void ustawNumer(OswiadczenieMajatkowe model) {
        if (!Objects.equals("${auto}", model.getNumer())) {
            return;
        } else {
            Autonumer autonumer = autonumerMapper.pobierzIZwieksz(Autonumer.Nazwa.OSWIADCZENIE_MAJATKOWE);
            model.setNumer(autonumer.getWartoscF(model.getDataOswiadczenia()));
        }
    }

    /**
     * The interview link is removed before the statement row. The journal entry then uses the id
     * and number still held by the passed model.
     */
    @Transactional
    public void usun(OswiadczenieMajatkowe model) {
        oswiadczenieMajatkoweDAO.usunOswiadczenieZWywiadu(model.getId());
        oswiadczenieMajatkoweDAO.usun(model.getId());
        dziennikDAO.dodajWpis(zalogowany.getId(), model.getId(), TypObiektu.OSWIADCZENIE_MAJATKOWE, model.getNumer(), TypOperacji.USUWANIE);
    }

}
