/*
 * Serves one page of KRUS messages that await a reply, together with the count of all matching
 * ones. Both values are read through WiadomoscMapper, which gets the same parameters each time.
 * pobierzKomunikaty runs the page query first and the count query second, then packs both results
 * into KomunikatyKrus. The bean holds no state between calls beyond the injected mapper.
 */
package pl.ixranix.alimenty.empatia.service;

import java.io.Serializable;
import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.Getter;

import pl.ixranix.alimenty.empatia.mapper.WiadomoscMapper;
import pl.ixranix.alimenty.empatia.model.Wiadomosc;

/**
 * Lista zleceń wysłanych do KRUS, na które czeka się na odpowiedź, ze stronicowaniem.
 */
@ApplicationScoped
public class ListaKomunikatowKrus implements Serializable {

    private static final long serialVersionUID = 1L;

    @Inject
    private WiadomoscMapper wiadomoscMapper;

    public int liczbaKomunikatowSpelniajacychKryteriaWyszukiwania(ParametryWyszukiwaniaKomunikatowKrus parametry) {
        return wiadomoscMapper.liczbaWiadomosciKrusDoWczytania(parametry);
    }

    public List<Wiadomosc> znajdzWiadomosciKrusDoWczytaniaOdpowiedzi(ParametryWyszukiwaniaKomunikatowKrus parametry) {
        return wiadomoscMapper.znajdzWiadomosciKrusDoWczytaniaOdpowiedzi(parametry);
    }

    /**
     * The same parameters object goes to both mapper calls. With ileRekordowPominac 20 and
     * ileRekordowPokazac 10 the page is meant to hold rows 21 to 30, while the total covers every
     * match, for example 57.
     */
    public KomunikatyKrus pobierzKomunikaty(ParametryWyszukiwaniaKomunikatowKrus parametry) {
        return new KomunikatyKrus(znajdzWiadomosciKrusDoWczytaniaOdpowiedzi(parametry),
                liczbaKomunikatowSpelniajacychKryteriaWyszukiwania(parametry));
    }

    /**
     * Stronicowanie listy: ile wierszy pominąć i ile pokazać (null pokazuje wszystkie).
     */
    @Data
    public static class ParametryWyszukiwaniaKomunikatowKrus implements Serializable {
        private static final long serialVersionUID = 1L;
        private Integer ileRekordowPominac;
        private Integer ileRekordowPokazac;
    }

    /**
     * Jedna strona wiadomości i liczba wszystkich pasujących.
     */
    @Getter
    @AllArgsConstructor
    public static class KomunikatyKrus implements Serializable {
        private static final long serialVersionUID = 1L;
        private final List<Wiadomosc> wiadomosci;
        /**
         * Counts all matches regardless of paging, so it can be larger than wiadomosci.size().
         */
        private final int liczbaWszystkich;
    }
}
