package pl.ixranix.alimenty.action.sprawozdanie;

import com.google.common.base.Charsets;
import com.google.common.io.Files;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.SneakyThrows;

import pl.ixranix.alimenty.sprawozdanie.Sprawozdania;
import pl.ixranix.alimenty.sprawozdanie.wer9.ŚwiadczeniaAlimentacyjne1;
import pl.ixranix.alimenty.utils.FileUtils;

@ApplicationScoped
public class GeneratorSprawozdanUtil {

    @Inject
    private GeneratorSprawozdan generatorSprawozdan;

    @Inject
    private FileUtils fileUtils;

    /**
     * The generator must receive the data before generujSprawozdanie runs. The file is named by
     * the "filename" entry of the generated map. Checked exceptions propagate undeclared. The
     * generator's data and its generation are one step, so two statements do not mix.
     */
    @SneakyThrows
    public synchronized Map<String, Object> utworzSprawozdanie(DaneDoSprawozdania daneDoSprawozdania) {
        generatorSprawozdan.setDaneDoSprawozdania(daneDoSprawozdania);
        Map<String, Object> wygenerowaneDane = generatorSprawozdan.generujSprawozdanie();
        String zawartoscPliku = Sprawozdania.pobierzSzablon(ŚwiadczeniaAlimentacyjne1.class);
        utworzPlik(wygenerowaneDane, wstawWartosciDoSzablonowegoXML(wygenerowaneDane, zawartoscPliku));
        return wygenerowaneDane;
    }

    private void utworzPlik(Map<String, Object> wygenerowaneDane, String zawartoscPliku) throws IOException {
        // Writes the filled template as UTF-8, replacing any existing file content.
        Path sciezka = fileUtils.pobierzSciezkeDoSprawozdania((String) wygenerowaneDane.get("filename"));
        Files.asCharSink(sciezka.toFile(), Charsets.UTF_8).write(zawartoscPliku);
    }

    /**
     * Each key is applied as a regex to the whole text. A null value removes the placeholder.
     * Values are quoted, so $ and \ in them stay literal. Keys are applied in map iteration order,
     * so a key that prefixes another key could alter the longer placeholder.
     */
    private static String wstawWartosciDoSzablonowegoXML(Map<String, Object> values, String text) {
        Set<String> keySet = values.keySet();
        Iterator<String> keyIt = keySet.iterator();
        String key;
        String key2;
        String value;
        String empty = "";

        while (keyIt.hasNext()) {
            key = keyIt.next();
            // the first character of the key is escaped so it is matched literally by the regex
            key2 = "\\" + key;
            if (values.get(key) != null) {
                value = values.get(key).toString();
                text = text.replaceAll(key2, Matcher.quoteReplacement(value));
            } else {
                text = text.replaceAll(key2, empty);
            }
        }
        return text;
    }
}
