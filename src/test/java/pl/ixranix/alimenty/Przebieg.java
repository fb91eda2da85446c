package pl.ixranix.alimenty;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import net.sourceforge.stripes.action.ActionBean;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.controller.DispatcherHelper;
import net.sourceforge.stripes.controller.ExecutionContext;
import net.sourceforge.stripes.controller.StripesConstants;
import net.sourceforge.stripes.controller.StripesRequestWrapper;
import net.sourceforge.stripes.mock.MockHttpServletRequest;
import net.sourceforge.stripes.util.CryptoUtil;
import net.sourceforge.stripes.util.HtmlUtil;

import pl.ixranix.alimenty.wierzyciel.Akcje;

/**
 * A form of a Stripes page posted to its action and run through the program's Stripes
 * lifecycle after the stage that checks the licence (the action bean is handed in there): handler
 * resolution, binding and validation, custom validation, validation errors, the event handler. The
 * fields posted are kept from step to step, as a wizard form carries them.
 */
public final class Przebieg<T extends ActionBean> {

    private final Class<T> klasa;
    private final String sciezka;
    public final Map<String, String> pola = new LinkedHashMap<>();
    public T akcja;

    public Przebieg(Class<T> klasa, String sciezka) {
        this.klasa = klasa;
        this.sciezka = sciezka;
    }

    public Przebieg<T> pole(String nazwa, Object wartosc) {
        pola.put(nazwa, String.valueOf(wartosc));
        return this;
    }

    /** Posts the fields with the given event (the submit button's name) from the given page. */
    public Resolution wyslij(String zdarzenie, String strona) throws Exception {
        akcja = Akcje.akcja(klasa, sciezka);
        MockHttpServletRequest zadanie = (MockHttpServletRequest) akcja.getContext().getRequest();
        pola.forEach((k, v) -> zadanie.getParameterMap().put(k, new String[] {v}));
        zadanie.getParameterMap().put(zdarzenie, new String[] {""});
        zadanie.getParameterMap().put(StripesConstants.URL_KEY_FIELDS_PRESENT, new String[] {CryptoUtil.encrypt(HtmlUtil.combineValues(pola.keySet()))});
        zadanie.getParameterMap().put(StripesConstants.URL_KEY_SOURCE_PAGE, new String[] {CryptoUtil.encrypt(strona)});
        // As the Stripes filter wraps the request, with the locale its LocalePicker.Locales setting picks.
        akcja.getContext().setRequest(new StripesRequestWrapper(zadanie) {
            {
                setLocale(new Locale("pl", "PL"));
            }
        });
        ExecutionContext etap = new ExecutionContext();
        etap.setActionBeanContext(akcja.getContext());
        etap.setActionBean(akcja);
        Resolution wynik = DispatcherHelper.resolveHandler(etap);
        if (wynik == null) {
            wynik = DispatcherHelper.doBindingAndValidation(etap, true);
        }
        if (wynik == null) {
            wynik = DispatcherHelper.doCustomValidation(etap, false);
        }
        if (wynik == null) {
            wynik = DispatcherHelper.handleValidationErrors(etap);
        }
        if (wynik == null) {
            wynik = DispatcherHelper.invokeEventHandler(etap);
        }
        return wynik;
    }

    /** The validation errors of the last post, as the page shows them. */
    public String bledy() {
        return akcja.getContext().getValidationErrors().values().stream().flatMap(List::stream)
                .map(e -> e.getMessage(akcja.getContext().getLocale())).collect(Collectors.joining("; "));
    }
}
