package zaslepki.empatia;

import java.util.Properties;

/** Stand-in: publishes on this machine the ports of Empatia and the public registries that uslugi.xml calls. */
public final class SerwerEmpatii {

    private SerwerEmpatii() {
    }

    public static void publikuj(Properties ustawienia) {
    }
}
