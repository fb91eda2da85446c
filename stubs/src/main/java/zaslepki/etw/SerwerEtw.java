package zaslepki.etw;

import java.util.Properties;

/** Stand-in: publishes on this machine the tax office's e-title (TW-1 electronic) service at etw.url.v1. */
public final class SerwerEtw {

    private SerwerEtw() {
    }

    public static void publikuj(Properties ustawienia) {
    }
}
