/*
 * Saves and deletes calculation parameters and keeps the validity range of a neighbouring
 * parameter in step. After an insert, the neighbour's end date is set to the day before the new
 * start date. After a delete, the neighbour's end date is cleared. Updates and deletes are logged
 * with the parameter type and the logged-in employee; inserts are not logged.
 */
package pl.ixranix.alimenty.system.service;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.extern.log4j.Log4j2;

import org.mybatis.cdi.Transactional;

import pl.ixranix.alimenty.dao.ParametryObliczDAO;
import pl.ixranix.alimenty.generic.integracja.cdi.SecurityProducer;
import pl.ixranix.alimenty.model.ParametryObliczDTO;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.utils.DateUtils;

@ApplicationScoped
@Log4j2
public class ParametrObliczeniowyService {

    @Inject
    private ParametryObliczDAO parametryObliczDAO;

    @Inject
    @SecurityProducer.Zalogowany
    private Pracownik pracownik;

    @Transactional
    public void zapisz(ParametryObliczDTO parametr) {
        if (parametr.getId() == null) {
            // The new row is inserted first, so the lookup below runs with it already stored;
            // which row it returns is decided by the DAO.
            parametryObliczDAO.wstaw(parametr);

//      usiluj ustawić datę do na poprzednim parametrze
            ParametryObliczDTO najblizszyParametr = parametryObliczDAO.znajdzNajblizszyParametr(parametr);
            if (najblizszyParametr != null) {
                // For example, a new parameter starting on 1 March gives the neighbour an end date
                // of 28 or 29 February.
                najblizszyParametr.setDataDo(DateUtils.dodajDni(parametr.getDataOd(), -1));
                parametryObliczDAO.aktualizuj(najblizszyParametr);
            }
        } else {
            parametryObliczDAO.aktualizuj(parametr);
            log.info("Aktualizacja parametru obliczeniowego : *" + parametr.getTypParametru().getNazwa() + "* przez użytkownika: *" + pracownik.getLogin() + "*, należącego do grupy: *" + pracownik.getGrupa() + "*");
        }
    }

    @Transactional
    public void usun(ParametryObliczDTO parametr) {
        // The parameter is reloaded by id, so the dates and type used below come from the database
        // and not from the caller's object.
        parametr = parametryObliczDAO.znajdzPoId(parametr.getId());
        parametryObliczDAO.usun(parametr.getId());

//      usiluj ustawić datę do na poprzednim parametrze
        ParametryObliczDTO najblizszyParametr = parametryObliczDAO.znajdzNajblizszyParametr(parametr);
        if (najblizszyParametr != null) {
            // The neighbour is left with no end date.
            najblizszyParametr.setDataDo(null);
            parametryObliczDAO.aktualizuj(najblizszyParametr);
        }
        log.info("Usunięcie parametru obliczeniowego : *" + parametr.getTypParametru().getNazwa() + "* przez użytkownika: *" + pracownik.getLogin() + "*, należącego do grupy: *" + pracownik.getGrupa() + "*");
    }
}
