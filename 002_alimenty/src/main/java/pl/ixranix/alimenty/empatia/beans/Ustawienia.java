/*
 * Reads the keystore path and password, plus a key alias and its password, from the injected
 * configuration map once injection is done. The bean holds them as plain properties. The keystore
 * path joins the files-directory entry and the keystore file name with the platform separator.
 */
package pl.ixranix.alimenty.empatia.beans;

import java.io.File;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.inject.Inject;

import lombok.Data;

import pl.ixranix.alimenty.generic.integracja.cdi.UstawieniaKonfiguracyjneProducer;

@Data
public class Ustawienia {

    @Inject
    @UstawieniaKonfiguracyjneProducer.UstawieniaKonfiguracyjne
    private Map<String, String> ustawieniaKonfiguracyjne;

    private String keystoreFile;

    private String keystorePassword;

    private String kluczAlias;

    private String kluczHaslo;

    @PostConstruct
    public void init() {
        // If either key is absent, Map.get returns null and string concatenation puts the text
        // "null" into the path instead of failing.
        keystoreFile = ustawieniaKonfiguracyjne.get("katalog.plikow")
                + File.separator
                + ustawieniaKonfiguracyjne.get("keystore.filename");
        keystorePassword = ustawieniaKonfiguracyjne.get("keystore.password");
        kluczAlias = ustawieniaKonfiguracyjne.get("empatia.klucz.alias");
        kluczHaslo = ustawieniaKonfiguracyjne.get("empatia.klucz.haslo");
    }
}
