// Stand-in for the maker's library pl.ixranix.atom (State), written from the callers.
package pl.ixranix.atom;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.UUID;

/**
 * The reader's state of one feed entry, as JSON {"entry": uuid, "przeczytano": date-time or
 * null}. Other properties are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class State implements Serializable {

    private static final long serialVersionUID = 1L;

    private UUID entry;
    private LocalDateTime przeczytano;

    public UUID getEntry() {
        return entry;
    }

    public void setEntry(UUID entry) {
        this.entry = entry;
    }

    public LocalDateTime getPrzeczytano() {
        return przeczytano;
    }

    public void setPrzeczytano(LocalDateTime przeczytano) {
        this.przeczytano = przeczytano;
    }
}
