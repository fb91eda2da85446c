/*
 * Backs the integration configuration page. init loads the single configuration record and four
 * lists of recodings and case-closing methods, and the page edits them in place. zapisz hands all
 * five to ZapisKonfiguracji in one call, then redirects back to the same page.
 */
package pl.ixranix.alimenty.zeto.controller;

import java.io.Serializable;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.zeto.ZapisKonfiguracji;
import pl.ixranix.alimenty.zeto.mapper.KonfiguracjaMapper;
import pl.ixranix.alimenty.zeto.model.Konfiguracja;
import pl.ixranix.alimenty.zeto.model.PrzekodowanieDecyzji;
import pl.ixranix.alimenty.zeto.model.PrzekodowaniePisma;
import pl.ixranix.alimenty.zeto.model.PrzekodowanieWniosku;
import pl.ixranix.alimenty.zeto.model.SposobZamknieciaSprawy;

@Log4j2
@ViewScoped
@Named("konfiguracjaZetoController")
public class KonfiguracjaController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Inject
    private KonfiguracjaMapper konfiguracjaMapper;
    @Inject
    private ZapisKonfiguracji zapisKonfiguracji;
    @Getter
    @Setter
    private Konfiguracja konfiguracja;
    @Getter
    @Setter
    private List<PrzekodowanieWniosku> przekodowaniaWnioskow;
    @Getter
    @Setter
    private List<SposobZamknieciaSprawy> sposobyZamknieciaSpraw;
    @Getter
    @Setter
    private List<PrzekodowanieDecyzji> przekodowaniaDecyzji;
    @Getter
    @Setter
    private List<PrzekodowaniePisma> przekodowaniaPism;

    /**
     * When nothing is stored yet, an empty Konfiguracja is edited, so the page works and the first
     * save has an object to persist.
     */
    @PostConstruct
    public void init() {
        konfiguracja = konfiguracjaMapper.pobierz();
        if (konfiguracja == null) {
            konfiguracja = new Konfiguracja();
        }
        przekodowaniaWnioskow = zapisKonfiguracji.pobierzPrzekodowaniaWnioskow();
        sposobyZamknieciaSpraw = zapisKonfiguracji.pobierzSposobyZamknieciaSprawy();
        przekodowaniaDecyzji = zapisKonfiguracji.pobierzPrzekodowaniaDecyzji();
        przekodowaniaPism = zapisKonfiguracji.pobierzPrzekodowaniaPism();
    }

    /**
     * Both outcomes use flash messages because the method always returns a redirect, and a plain
     * message would be lost with the request. Errors are logged but not rethrown, so the user sees
     * the page reloaded with the stored data.
     */
    public String zapisz() {
        try {
            // The argument order (decisions and letters before closing methods) differs from the
            // loading order in init and must match ZapisKonfiguracji's parameters.
            zapisKonfiguracji.zapisz(konfiguracja, przekodowaniaWnioskow, przekodowaniaDecyzji, przekodowaniaPism, sposobyZamknieciaSpraw);
            Messages.addFlashGlobalInfo("Dane zostały zapisane");
        } catch (Exception e) {
            log.error(e, e);
            Messages.addFlashGlobalError("Wystąpił błąd przy zapisie danych");
        }
        return "/jsf/zeto/konfiguracja.xhtml?faces-redirect=true";
    }

}
