/*
 * Holds a user's look-and-feel choices for the session and exposes them to JSF views. init fills
 * the two option lists after injection. ustawZPracownika copies stored settings from a Pracownik
 * into the fields, and zapisz writes the fields back and persists them through
 * pracownikMapper.aktualizuj. getLayout and getTheme combine the colour and mode fields into style
 * names. The darkMode and layoutPrimaryColor setters also overwrite other fields, so the order in
 * which a view sets values matters.
 */
package pl.ixranix.alimenty.utils.jsf;

import com.google.common.base.MoreObjects;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.enterprise.context.SessionScoped;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;

import pl.ixranix.alimenty.mapper.PracownikMapper;
import pl.ixranix.alimenty.model.Pracownik;

@Named
@SessionScoped
public class GuestPreferences implements Serializable {

    @Getter
    @Setter
    private String menuMode = "layout-horizontal";

    /**
     * No Lombok accessors here or on layoutPrimaryColor, because their hand-written setters
     * cascade into other fields.
     */
    private String darkMode = "light";

    private String layoutPrimaryColor = "chambray";

    @Getter
    @Setter
    private String componentTheme = "chambray";

    @Getter
    @Setter
    private String topbarTheme = "colored";

    @Getter
    @Setter
    private String menuTheme = "dim";

    @Getter
    @Setter
    private String inputStyle = "filled";

    @Getter
    private List<ComponentTheme> componentThemes = new ArrayList<>();

    @Getter
    private List<LayoutPrimaryColor> layoutPrimaryColors = new ArrayList<>();

    @Inject
    private PracownikMapper pracownikMapper;

    @PostConstruct
    public void init() {
        // Arguments are display name, file key and hex colour; the file key is the value stored in
        // componentTheme, and "chambray" matches the initial field defaults.
        componentThemes.add(new ComponentTheme("Lazurowy", "blue", "#2c84d8"));
        componentThemes.add(new ComponentTheme("Fioletowy", "wisteria", "#A864AE"));
        componentThemes.add(new ComponentTheme("Turkusowy", "cyan", "#25A4D4"));
        componentThemes.add(new ComponentTheme("Bursztynowy", "amber", "#DB8519"));
        componentThemes.add(new ComponentTheme("Biskupi", "pink", "#F5487F"));
        componentThemes.add(new ComponentTheme("Rudy", "orange", "#CB623A"));
        componentThemes.add(new ComponentTheme("Ametystowy", "victoria", "#594791"));
        componentThemes.add(new ComponentTheme("Zielony", "chateau-green", "#3C9462"));
        componentThemes.add(new ComponentTheme("Szmaragdowy", "paradiso", "#3B9195"));
        componentThemes.add(new ComponentTheme("Indygo (Domyślny)", "chambray", "#3161BA"));
        componentThemes.add(new ComponentTheme("Karminowy", "tapestry", "#A2527F"));

        // Uses the same file keys as the component themes; only the hex colours differ for a few
        // entries.
        layoutPrimaryColors.add(new LayoutPrimaryColor("Lazurowy", "blue", "#2c84d8"));
        layoutPrimaryColors.add(new LayoutPrimaryColor("Fioletowy", "wisteria", "#A053A7"));
        layoutPrimaryColors.add(new LayoutPrimaryColor("Turkusowy", "cyan", "#25A4D4"));
        layoutPrimaryColors.add(new LayoutPrimaryColor("Bursztynowy", "amber", "#DB8519"));
        layoutPrimaryColors.add(new LayoutPrimaryColor("Biskupi", "pink", "#F5487F"));
        layoutPrimaryColors.add(new LayoutPrimaryColor("Rudy", "orange", "#CB623A"));
        layoutPrimaryColors.add(new LayoutPrimaryColor("Ametystowy", "victoria", "#705BB1"));
        layoutPrimaryColors.add(new LayoutPrimaryColor("Zielony", "chateau-green", "#3C9462"));
        layoutPrimaryColors.add(new LayoutPrimaryColor("Szmaragdowy", "paradiso", "#3B9195"));
        layoutPrimaryColors.add(new LayoutPrimaryColor("Indygo (Domyślny)", "chambray", "#3161BA"));
        layoutPrimaryColors.add(new LayoutPrimaryColor("Karminowy", "tapestry", "#924470"));
    }

    /**
     * With no stored settings the session keeps its current values. Otherwise each field is
     * overwritten as is, so a stored null becomes null here, and getLayout would then yield text
     * such as "layout-null-light". inputStyle is neither loaded here nor saved by zapisz.
     */
    public void ustawZPracownika(Pracownik pracownik) {
        Pracownik.UstawieniaWygladuAplikacji ustawieniaWygladuAplikacji = pracownik.getUstawieniaWygladuAplikacji();
        if (ustawieniaWygladuAplikacji == null) {
            return;
        }
        this.componentTheme = ustawieniaWygladuAplikacji.getWygladKomponentow();
        this.topbarTheme = ustawieniaWygladuAplikacji.getWygladGornejBelki();
        this.menuTheme = ustawieniaWygladuAplikacji.getWygladMenu();
        this.darkMode = ustawieniaWygladuAplikacji.getTrybAplikacji();
        this.menuMode = ustawieniaWygladuAplikacji.getTrybMenu();
        this.layoutPrimaryColor = ustawieniaWygladuAplikacji.getGlownyKolor();
    }

    public void zapisz(Pracownik pracownik) {
        // A fresh settings object is built (eagerly, on every call) and used only when the
        // employee has none yet.
        Pracownik.UstawieniaWygladuAplikacji ustawieniaWygladuAplikacji = MoreObjects.firstNonNull(pracownik.getUstawieniaWygladuAplikacji(), new Pracownik.UstawieniaWygladuAplikacji());

        ustawieniaWygladuAplikacji.setWygladKomponentow(this.componentTheme);
        ustawieniaWygladuAplikacji.setWygladGornejBelki(this.topbarTheme);
        ustawieniaWygladuAplikacji.setWygladMenu(this.menuTheme);
        ustawieniaWygladuAplikacji.setTrybAplikacji(this.darkMode);
        ustawieniaWygladuAplikacji.setTrybMenu(this.menuMode);
        ustawieniaWygladuAplikacji.setGlownyKolor(this.layoutPrimaryColor);
        pracownik.setUstawieniaWygladuAplikacji(ustawieniaWygladuAplikacji);

        pracownikMapper.aktualizuj(pracownik);
    }

    public String getDarkMode() {
        return darkMode;
    }
    /**
     * For example, setDarkMode("dark") also sets menuTheme and topbarTheme to "dark", discarding
     * any separate menu or topbar choice made earlier.
     */
    public void setDarkMode(String darkMode) {
        this.darkMode = darkMode;
        this.menuTheme = darkMode;
        this.topbarTheme = darkMode;
    }

    /**
     * With the defaults this gives "layout-chambray-light".
     */
    public String getLayout() {
        return "layout-" + layoutPrimaryColor + '-' + darkMode ;
    }

    /**
     * With the defaults this gives "chambray-light".
     */
    public String getTheme() {
        return componentTheme + '-' + darkMode;
    }

    public String getLayoutPrimaryColor() {
        return layoutPrimaryColor;
    }

    /**
     * Choosing a primary colour also replaces componentTheme, so getTheme follows the new colour.
     */
    public void setLayoutPrimaryColor(String layoutPrimaryColor) {
        this.layoutPrimaryColor = layoutPrimaryColor;
        this.componentTheme = layoutPrimaryColor;
    }

    /**
     * inputStyle must not be null, since equals is called on it; any value other than "filled"
     * yields no class.
     */
    public String getInputStyleClass() {
        return this.inputStyle.equals("filled") ? "ui-input-filled" : "";
    }

    /**
     * Fields are package-private and reach the view only through the Lombok getters.
     */
    @AllArgsConstructor
    @Getter
    public static class ComponentTheme {
        String name;
        String file;
        String color;
    }

    @AllArgsConstructor
    @Getter
    public static class LayoutPrimaryColor {
        String name;
        String file;
        String color;
    }
}
