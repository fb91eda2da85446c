package pl.ixranix.alimenty.system;

import javax.enterprise.inject.Model;
import javax.inject.Inject;

import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.generic.integracja.cdi.SecurityProducer;
import pl.ixranix.alimenty.mapper.PracownikMapper;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.utils.jsf.GuestPreferences;

/**
 * Kontroler zapisujący ustawienia aktywne w szablonie w bazie danych dla
 * zalogowanego użytkownika.
 */
@Model
public class KonfiguracjaWygladuAplikacjiController {

    @Inject
    private GuestPreferences guestPreferences;

    @Inject
    @SecurityProducer.Zalogowany
    private Pracownik zalogowany;

    @Inject
    private PracownikMapper pracownikMapper;

    /**
     * Akcja zapisująca ustawienia bieżącego szablonu w bazie danych dla
     * bieżącego użytkownika.
     */
    public void zapisz() {
        // The worker is read again by id instead of using the injected zalogowany, so
        // guestPreferences saves onto a record freshly loaded from the database.
        Pracownik pracownik = pracownikMapper.znajdzPoId(zalogowany.getId());
        guestPreferences.zapisz(pracownik);
        Messages.addGlobalInfo("Ustawienia zostały zapisane");
    }
}
