/*
 * Checks ERIF error replies for two specific codes, one for each retry handled in
 * EksporterERIFImpl.obsluzOdpowiedz. Each check returns true as soon as any entry in the list has
 * the matching code, and false for an empty list.
 */
package pl.ixranix.alimenty.big.service.impl.erif;

import java.util.List;

import javax.enterprise.context.ApplicationScoped;

import pl.erif.system.schemas.DictionaryType;

@ApplicationScoped
class TlumaczERIF {

    boolean czyProbaPonownegoWstawienia(List<DictionaryType> content) {
        for (DictionaryType dictionaryType : content) {
            //Dłużnik z tym identyfikatorem już istnieje.
            if (dictionaryType.getCode() == 10192L) {
                return true;
            }
        }
        return false;
    }

    boolean czyProbaAktualizacjiNieistniejacejIG(List<DictionaryType> content) {
        for (DictionaryType dictionaryType : content) {
            //Nie istnieje aktualizowana informacja gospodarcza.
            if (dictionaryType.getCode() == 10015L) {
                return true;
            }
        }
        return false;
    }
}
