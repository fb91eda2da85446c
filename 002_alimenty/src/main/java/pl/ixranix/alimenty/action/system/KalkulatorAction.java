/*
 * Serves the income calculator page. It fetches calculation parameters from the DAO by calling
 * ustaw with a null argument, copies two of the returned values into request attributes and
 * forwards to the calculator JSP.
 */
package pl.ixranix.alimenty.action.system;

import java.sql.SQLException;
import java.util.Map;

import javax.inject.Inject;

import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.UrlBinding;

import pl.ixranix.alimenty.dao.ParametryObliczDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;

@UrlBinding("/Kalkulator.action")
public class KalkulatorAction extends GenericAction {
        

    @Inject
    private ParametryObliczDAO parametryObliczDAO;
    
    
    @DefaultHandler
    public Resolution Kalkular() throws SQLException, DAOException {
        // The two keys read below must be present in the returned map, because Map.get yields null
        // for a missing key.
        Map<String, Double> wynik = parametryObliczDAO.ustaw(null);
        context.setRequestAttribute("kwotaHa", wynik.get("kwotaHa"));
        context.setRequestAttribute("procentSkladki", wynik.get("procentSkladki"));
        return new ForwardResolution("/jsp/system/kalkulatorDochod.jsp");
    }
    
    

}
