/*
 * Stripes action at /NaprawaSkladowRodzinInfor.action that runs the mapper's repair query, splits
 * each returned row's comma-separated LISTA_IDENTYFIKATOROW value into integer ids and deletes
 * each positive id through kasuj, then answers with a plain-text message.
 */
package pl.ixranix.alimenty.action.system.naprawa;

import com.google.common.base.Splitter;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.StreamingResolution;
import net.sourceforge.stripes.action.UrlBinding;

import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.mapper.OsobaRodzinaMapper;

@UrlBinding("/NaprawaSkladowRodzinInfor.action")
public class NaprawaSkladowRodzinPoImporcieInforAction extends GenericAction {

    @Inject
    private OsobaRodzinaMapper osobaRodzinaMapper;

    @DefaultHandler
    public Resolution uruchom() {
        List<Map<String, Object>> wynik = osobaRodzinaMapper.rekordyDoPoprawieniaPoImporcieInfor();
        for (Map<String, Object> rekord : wynik) {
            String identyfikatory = (String) rekord.get("LISTA_IDENTYFIKATOROW");
            // No trimming or omission of empty strings is set, so "3, 5" or "3,,5" yields an
            // element that parseInt rejects with NumberFormatException, ending the request.
            List<String> listaIdentyfikatorow = Splitter.on(",").splitToList(identyfikatory);
            // Zero and negative ids are skipped; for "12,0,-4" only 12 is deleted.
            listaIdentyfikatorow.stream()
                    .map(Integer::parseInt)
                    .filter(id -> id > 0)
                    .forEach(id -> osobaRodzinaMapper.kasuj(id));
        }
        return new StreamingResolution("text/plain", "sukces!");
    }
}
