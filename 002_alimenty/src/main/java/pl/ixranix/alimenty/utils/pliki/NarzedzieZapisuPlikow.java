/*
 * Writes a whole string to a file in the named character set using Guava's Files.write, and
 * rethrows any IOException unchecked as RuntimeException.
 */
package pl.ixranix.alimenty.utils.pliki;

import com.google.common.io.Files;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Path;

import javax.enterprise.context.ApplicationScoped;

@ApplicationScoped
public class NarzedzieZapisuPlikow {

    public void zapiszStringDoPliku(String tresc, Path plik, String kodowanie) {
        try {
            Files.write(tresc, plik.toFile(), Charset.forName(kodowanie));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
