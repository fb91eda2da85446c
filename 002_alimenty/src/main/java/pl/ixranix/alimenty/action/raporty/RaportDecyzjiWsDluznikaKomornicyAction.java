/*
 * Report action with no fields of its own; wykonajRaport returns a null Resolution without reading
 * any input or calling any data access.
 */
package pl.ixranix.alimenty.action.raporty;

import java.sql.SQLException;

import net.sourceforge.stripes.action.Resolution;

import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericRaportAction;
import pl.ixranix.alimenty.generic.RaportException;

public class RaportDecyzjiWsDluznikaKomornicyAction extends GenericRaportAction {

        @Override
        public Resolution wykonajRaport() throws RaportException, DAOException, SQLException {
                return null;
        }
        
        
}
