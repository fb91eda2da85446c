package pl.ixranix.alimenty.utils;

import java.io.Serializable;
import java.text.MessageFormat;

import lombok.Getter;

/**
 * A message for the user: a text with {0}, {1}, ... places and the values for them. A
 * LokalizowanyKomunikat carries a text or a key of the message bundle in the same way.
 */
@Getter
public class Komunikat implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String message;
    private final Object[] params;

    public Komunikat(String message, Object... params) {
        this.message = message;
        this.params = params != null ? params : new Object[0];
    }

    /**
     * The text with the values put in.
     */
    @Override
    public String toString() {
        return params.length == 0 ? message : MessageFormat.format(message, params);
    }
}
