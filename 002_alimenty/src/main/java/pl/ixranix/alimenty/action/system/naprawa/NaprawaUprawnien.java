package pl.ixranix.alimenty.action.system.naprawa;

import java.util.ArrayList;
import java.util.List;

import net.sourceforge.stripes.integration.spring.SpringBean;

import pl.ixranix.alimenty.dao.GrupaDAO;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.model.Grupa;

public class NaprawaUprawnien extends GenericAction {

	@SpringBean
	private GrupaDAO grupaDAO;

	/**
	 * Sprawdza czy są role dotyczące kont, jeśli nie ma, przypisuje je wszystkim grupom
	 */
	public void uprawninieDoKont() {
		try {
			Integer czyJestRola1 = grupaDAO.czyJestRola("konta_C");
			Integer czyJestRola2 = grupaDAO.czyJestRola("konta_U");
			// Roles are assigned only when neither role exists; if just one exists nothing
			// changes. Any exception is passed on to the caller; a failure midway can still leave
			// some groups with the roles and others without.
			if (czyJestRola1 == 0 && czyJestRola2 == 0) {
				List<Grupa> listaGrup = grupaDAO.lista();
				List<String> role = new ArrayList<String>();
				role.add("konta_C");
				role.add("konta_U");
				for (Grupa tmp : listaGrup) {
					grupaDAO.przypiszRole(tmp, role);
				}
			}
		} catch(Exception e) {
			throw new RuntimeException(e);
		}
	}
}
