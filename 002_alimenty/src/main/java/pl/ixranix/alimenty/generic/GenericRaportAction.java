/*
 * Base for report actions: subclasses implement wykonajRaport, which may fail with report,
 * data-access or SQL errors.
 */
package pl.ixranix.alimenty.generic;

import java.sql.SQLException;

import net.sourceforge.stripes.action.Resolution;

public abstract class GenericRaportAction extends GenericAction {

	public abstract Resolution wykonajRaport() throws RaportException, DAOException, SQLException;

}
