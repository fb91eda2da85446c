package pl.ixranix.alimenty.zeto;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import pl.ixranix.alimenty.zeto.mapper.KonfiguracjaMapper;

/**
 * Whether the office works with eKancelaria: it does once the eKancelaria settings are stored.
 */
@ApplicationScoped
public class UprawnieniaZeto {

    @Inject
    private KonfiguracjaMapper konfiguracjaMapper;

    public boolean isOsrodekUprawnionyDoEkancelarii() {
        return konfiguracjaMapper.pobierz() != null;
    }
}
