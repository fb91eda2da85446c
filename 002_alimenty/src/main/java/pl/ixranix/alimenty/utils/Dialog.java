/*
 * Opens and closes PrimeFaces dynamic dialogs, where the outcome names the view to show. Params is
 * a fluent builder of dialog options and request parameters. open lays those options over one
 * static set of defaults, turns each parameter into the string-list form PrimeFaces expects, and
 * passes both to openDynamic.
 */
package pl.ixranix.alimenty.utils;

import com.google.common.collect.ImmutableList;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;

import lombok.NonNull;

import org.primefaces.PrimeFaces;

@ApplicationScoped
public class Dialog {

    public static class Params {
        private Map<String, Object> settings = new HashMap<>();
        private Map<String, Object> params = new HashMap<>();

        /**
         * Keys such as WIDTH or CLOSE_ON_ESCAPE override the default of the same name; a repeated
         * key keeps its last value.
         */
        public Params setting(String key, Object value) {
            settings.put(key, value);
            return this;
        }

        public Params param(String key, Object value) {
            params.put(key, value);
            return this;
        }
    }

    public static final String HEIGHT = "height";
    public static final String WIDTH = "width";
    public static final String CLOSABLE = "closable";
    public static final String CLOSE_ON_ESCAPE = "closeOnEscape";

    /**
     * open(outcome) passes this map directly, while open(outcome, params) merges into a copy, so
     * caller settings stay out of it.
     */
    private static final Map<String, Object> defaultSettings = new HashMap<>();

    static {
        defaultSettings.put("modal", true);
        defaultSettings.put("closeOnEscape", true);
        defaultSettings.put("contentHeight", "100%");
        defaultSettings.put("contentWidth", "100%");
        defaultSettings.put("minimizable", false);
        defaultSettings.put("maximizable", true);
        defaultSettings.put("width", "50%");
    }

    public void open(@NonNull String outcome) {
        open(outcome, defaultSettings, null);
    }

    public void open(@NonNull String outcome, Params params) {
        Map<String, List<String>> dialogParams = new HashMap<>();
        // Each value becomes a one-element list of its toString(), so a null value throws
        // NullPointerException, as does a null Params.
        for(Map.Entry<String, Object> entry : params.params.entrySet()) {
            dialogParams.put(entry.getKey(), ImmutableList.of(entry.getValue().toString()));
        }
        // Copy first, then putAll: setting(WIDTH, "80%") gives width 80% instead of 50%, and keys
        // left unset keep their defaults.
        Map<String, Object> dialogSettings = new HashMap<>(defaultSettings);
        dialogSettings.putAll(params.settings);
        open(outcome, dialogSettings, dialogParams);
    }

    private void open(String outcome, Map<String, Object> settings, Map<String, List<String>> params) {
            PrimeFaces.current().dialog().openDynamic(outcome, settings, params);
    }

    public void close() {
        close(null);
    }

    /**
     * The value goes to closeDynamic as the result of the current dialog; close() sends null.
     */
    public void close(Object param) {
        PrimeFaces.current().dialog().closeDynamic(param);
    }
}
