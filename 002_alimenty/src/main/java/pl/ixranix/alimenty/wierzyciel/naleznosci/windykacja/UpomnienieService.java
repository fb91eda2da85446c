/*
 * Service layer for reminders. It inserts or updates a reminder with its items and deletes one
 * only when no title references it. It also suggests the reminder cost from calculation parameters
 * valid on a date, and passes requests for suggested items to KalkulatorZadluzeniaWierzyciela.
 * Saving and deleting each run in a transaction.
 */
package pl.ixranix.alimenty.wierzyciel.naleznosci.windykacja;

import java.time.LocalDate;
import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.mybatis.cdi.Transactional;

import pl.ixranix.alimenty.dao.ParametryObliczDAO;
import pl.ixranix.alimenty.dao.TytulWykonawczyDAO;
import pl.ixranix.alimenty.dao.UpomnienieDAO;
import pl.ixranix.alimenty.mapper.UpomnieniePozycjaMapper;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.ParametryObliczDTO;
import pl.ixranix.alimenty.model.Upomnienie;
import pl.ixranix.alimenty.model.enums.ParametryObliczeniowe;
import pl.ixranix.alimenty.model.tytulWykonawczy.UpomnieniePozycja;
import pl.ixranix.alimenty.utils.time.UtilDate;
import pl.ixranix.alimenty.wierzyciel.naleznosci.KalkulatorZadluzeniaWierzyciela;

@ApplicationScoped
public class UpomnienieService {

    @Inject
    private UpomnienieDAO upomnienieDAO;

    @Inject
    private ParametryObliczDAO parametryObliczDAO;

    @Inject
    private UpomnieniePozycjaMapper upomnieniePozycjaMapper;

    @Inject
    private TytulWykonawczyDAO tytulWykonawczyDAO;

    @Inject
    private KalkulatorZadluzeniaWierzyciela kalkulatorZadluzeniaWierzyciela;

    /**
     * The header is written before the items, because zapiszPozycje copies upomnienie.getId() into
     * each new item.
     */
    @Transactional
    public void zapisz(Upomnienie upomnienie, List<UpomnieniePozycja> pozycjeUpomnienia) {
        if (upomnienie.getId() == null) {
            upomnienieDAO.zapisz(upomnienie);
        } else {
            upomnienieDAO.aktualizuj(upomnienie);
        }
        zapiszPozycje(upomnienie, pozycjeUpomnienia);
    }

    @Transactional
    public void usun(Integer idUpomnienia) {
        // Deletion is refused with a RuntimeException while any title was issued from this
        // reminder.
        if (!tytulWykonawczyDAO.znajdzPoIdUpomnienia(idUpomnienia).isEmpty()) {
            throw new RuntimeException("Nie można usunąć upomnienia. Są tytuły wykonawcze wystawione na podstawie wybranego upomnienia");
        }

        // Items are deleted before the reminder row they belong to.
        upomnieniePozycjaMapper.skasujPoIdUpomnienia(idUpomnienia);
        upomnienieDAO.skasujPoId(idUpomnienia);
    }

    /**
     * Looks up the KOSZT_UPOMNIENIA parameter valid on the given day, and gives 0.0 when there is
     * none.
     */
    public double podpowiedzKosztUpomnienia(LocalDate dzienUpomnienia) {
        ParametryObliczDTO parametr = parametryObliczDAO.znajdzPoTypieIDacie(ParametryObliczeniowe.KOSZT_UPOMNIENIA, UtilDate.from(dzienUpomnienia));
        if (parametr == null) {
            return 0.0d;
        }
        return parametr.getWartosc();
    }

    public List<UpomnieniePozycja> naleznosciDoUpomnieniaITytulu(Osoba wierzyciel, LocalDate dataDoKiedyPrzeciagnacNaleznosci) {
        return kalkulatorZadluzeniaWierzyciela.podpowiedzPozycjeZadluzeniaDoUpomnienia(wierzyciel, dataDoKiedyPrzeciagnacNaleznosci);
    }

    /**
     * Only items in the list are written: new ones get the reminder id and are inserted, and
     * existing ones are updated. Items missing from the list are not deleted here.
     */
    private void zapiszPozycje(Upomnienie upomnienie, List<UpomnieniePozycja> pozycjeUpomnienia) {
        for (UpomnieniePozycja pozycjaUpomnienia : pozycjeUpomnienia) {
            if (pozycjaUpomnienia.getId() == null) {
                pozycjaUpomnienia.setIdUpomnienia(upomnienie.getId());
                upomnieniePozycjaMapper.wstaw(pozycjaUpomnienia);
            } else {
                upomnieniePozycjaMapper.aktualizuj(pozycjaUpomnienia);
            }
        }
    }
}
