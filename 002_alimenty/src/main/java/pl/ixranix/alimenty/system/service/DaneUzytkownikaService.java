/*
 * Saves the user data, replaces the copy kept in the servlet context and logs the change under the
 * logged-in employee. When the NIP or NTS code differs from the stored values, the licence is also
 * cleared in the object, the database and the context. The stored values are read before the
 * update so that the comparison sees the old data.
 */
package pl.ixranix.alimenty.system.service;

import java.util.Objects;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.extern.log4j.Log4j2;

import org.mybatis.cdi.Transactional;
import org.omnifaces.util.Faces;

import pl.ixranix.alimenty.generic.integracja.cdi.SecurityProducer;
import pl.ixranix.alimenty.mapper.DaneUzytkownikaMapper;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.Pracownik;

@ApplicationScoped
@Log4j2
public class DaneUzytkownikaService {

    @Inject
    private DaneUzytkownikaMapper daneUzytkownikaMapper;

    @Inject
    @SecurityProducer.Zalogowany
    private Pracownik pracownik;

    @Transactional
    public void zapisz(DaneUzytkownika daneUzytkownika) {
        DaneUzytkownika danePrzedAktualizacja = daneUzytkownikaMapper.pobierzDaneUzytkownika();
        daneUzytkownikaMapper.aktualizuj(daneUzytkownika);
        Faces.getServletContext().setAttribute("daneUzytkownika", daneUzytkownika);

        // zmiana NIP lub kodu NTS unieważnia licencję
        if (!Objects.equals(danePrzedAktualizacja.getNip(), daneUzytkownika.getNip()) || !Objects.equals(danePrzedAktualizacja.getKodNts(), daneUzytkownika.getKodNts())) {
            // Objects.equals treats two nulls as equal, so a NIP that stays null keeps the
            // licence, while a change from null to a value clears it.
            daneUzytkownika.setLicencja("");
            daneUzytkownikaMapper.aktualizujLicencje("");
            // Setting a servlet context attribute to null removes it.
            Faces.getServletContext().setAttribute("licencja", null);
        }
        log.info(pracownik.getLogin() + " - zapisał dane uzytkownika");

    }

}
