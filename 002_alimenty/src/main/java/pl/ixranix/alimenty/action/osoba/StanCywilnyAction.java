/*
 * Returns as JSON the Slowo entries that StanyCywilneService.zgodneZPlcia gives for the Plec named
 * in the plec request parameter.
 */
package pl.ixranix.alimenty.action.osoba;

import flexjson.JSONSerializer;

import java.util.List;

import javax.inject.Inject;

import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.StreamingResolution;
import net.sourceforge.stripes.action.UrlBinding;

import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.model.Slowo;
import pl.ixranix.alimenty.model.enums.Plec;
import pl.ixranix.alimenty.service.StanyCywilneService;

@UrlBinding("/StanCywilny.action")
public class StanCywilnyAction extends GenericAction {

    @Inject
    private StanyCywilneService stanyCywilneService;

    public Resolution lista() throws DAOException {
        // Plec.valueOf needs the exact constant name: an unknown value throws
        // IllegalArgumentException and a missing one NullPointerException. The slownik property is
        // left out of each serialized Slowo.
        Plec plec = Plec.valueOf(context.getRequestParameter("plec"));
        List<Slowo>stanCywilny = stanyCywilneService.zgodneZPlcia(plec);
        return new StreamingResolution("application/javascript; charset=UTF-8", new JSONSerializer().exclude("slownik").serialize(stanCywilny));
    }
}
