/*
 * Base for print actions: before Stripes binds and validates request values, it builds a fresh
 * template model map, fills it through FreemarkerUtils and adds the logged-in worker. Subclasses
 * implement drukuj and read the map.
 */
package pl.ixranix.alimenty.generic;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.controller.LifecycleStage;

import pl.ixranix.alimenty.mapper.DaneUzytkownikaMapper;
import pl.ixranix.alimenty.utils.FreemarkerUtils;
import pl.ixranix.alimenty.utils.ZlyOkresSwiadczeniowyException;

public abstract class GenericWydrukAction extends GenericAction {

	@Inject
	private DaneUzytkownikaMapper daneOpsDAO;
	@Inject
	private FreemarkerUtils freemarkerUtils;

	protected Map<String, Object> map;

	@Before(stages=LifecycleStage.BindingAndValidation)
	protected void przedWydrukiem() throws DAOException {
		// Runs before binding, so values bound into the subclass are not in the map yet.
		map = new HashMap<String, Object>();
		freemarkerUtils.uzpelnijFreemarkerContextMap(map);
		// Put last, so this entry replaces any "uzytkownik" key the utility added.
		map.put("uzytkownik", context.getPracownik());
	}

	public abstract Resolution drukuj() throws ZlyOkresSwiadczeniowyException, WydrukZSzablonuException;

}
