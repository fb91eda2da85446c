package pl.ixranix.alimenty.zeto;

import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.NoArgsConstructor;

import org.apache.shiro.SecurityUtils;

import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.enums.Uprawnienie;
import pl.ixranix.alimenty.service.ZalogowanyPracownikService;
import pl.ixranix.alimenty.zeto.mapper.KonfiguracjaPracownikaMapper;
import pl.ixranix.alimenty.zeto.mapper.PrzekodowanieWnioskuMapper;
import pl.ixranix.alimenty.zeto.model.KonfiguracjaPracownika;
import pl.ixranix.alimenty.zeto.model.PrzekodowanieWniosku;
import pl.ixranix.alimenty.zeto.model.RodzajWniosku;

/**
 * What the logged-in employee may do in eKancelaria: the login stored in the employee's
 * eKancelaria settings and the processes whose incoming documents the employee receives.
 */
@ApplicationScoped
@NoArgsConstructor
public class UprawnieniaPracownikaEkancelarii {

    private ZalogowanyPracownikService zalogowanyPracownikService;
    private KonfiguracjaPracownikaMapper konfiguracjaPracownikaMapper;
    private PrzekodowanieWnioskuMapper przekodowanieWnioskuMapper;

    @Inject
    public UprawnieniaPracownikaEkancelarii(ZalogowanyPracownikService zalogowanyPracownikService,
            KonfiguracjaPracownikaMapper konfiguracjaPracownikaMapper, PrzekodowanieWnioskuMapper przekodowanieWnioskuMapper) {
        this.zalogowanyPracownikService = zalogowanyPracownikService;
        this.konfiguracjaPracownikaMapper = konfiguracjaPracownikaMapper;
        this.przekodowanieWnioskuMapper = przekodowanieWnioskuMapper;
    }

    public Pracownik pobierzPracownika() {
        return zalogowanyPracownikService.pobierzZalogowanegoPracownika();
    }

    /**
     * Throws when the logged-in employee has no eKancelaria login in the settings.
     */
    public String pobierzLoginEKancelariiZalogowanegoPracownika() {
        KonfiguracjaPracownika konfiguracja = konfiguracjaPracownikaMapper.pobierz(pobierzPracownika());
        if (konfiguracja == null || Strings.isNullOrEmpty(konfiguracja.getLogin())) {
            throw new RuntimeException("Zalogowany pracownik nie ma ustawionego loginu do eKancelarii");
        }
        return konfiguracja.getLogin();
    }

    /**
     * Receiving by permissions (WG_UPRAWNIEN) asks for the documents of every process configured for
     * an application kind. Receiving by name (IMIENNE, also when unset) names no process, so only
     * documents addressed to the employee come back.
     */
    public List<Integer> pobierzIdProcesowDlaPracownika() {
        List<Integer> idProcesow = new ArrayList<>();
        KonfiguracjaPracownika konfiguracja = konfiguracjaPracownikaMapper.pobierz(pobierzPracownika());
        if (konfiguracja == null || konfiguracja.getUprawnienieDoWniosku() != KonfiguracjaPracownika.RodzajUprawnieniaDoWnioskow.WG_UPRAWNIEN) {
            return idProcesow;
        }
        for (RodzajWniosku rodzajWniosku : RodzajWniosku.values()) {
            PrzekodowanieWniosku przekodowanie = przekodowanieWnioskuMapper.znajdzPoRodzajuWniosku(rodzajWniosku);
            if (przekodowanie != null && przekodowanie.getIdWS() != null && !idProcesow.contains(przekodowanie.getIdWS())) {
                idProcesow.add(przekodowanie.getIdWS());
            }
        }
        return idProcesow;
    }

    /**
     * The employee needs the permission to pass applications and an eKancelaria login.
     */
    public boolean isUprawnionyDoPrzekazywaniaWnioskow() {
        if (!SecurityUtils.getSubject().isPermitted(Uprawnienie.ZETO_EKANCELARIA_PRZEK_WNIOSKU.getValue())) {
            return false;
        }
        KonfiguracjaPracownika konfiguracja = konfiguracjaPracownikaMapper.pobierz(pobierzPracownika());
        return konfiguracja != null && !Strings.isNullOrEmpty(konfiguracja.getLogin());
    }
}
