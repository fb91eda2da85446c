package pl.ixranix.alimenty.service;

import java.util.List;

import pl.ixranix.alimenty.model.DluznikZwrot;

/**
 * Operations on DluznikZwrot records. Saving takes the whole list together with the reference
 * return that the split is based on.
 */
public interface Zwrot4060Service {

	/**
	 * zapisuje zwroty z podziałem
	 * 
	 * @param dluznikZwroty
	 *            - lista zwrotów
	 * @param dluznikZwrotSlowo
	 *            - zwrot, względem którego wykonywany jest podział
	 */
	public void zapiszZwrotyZPodzialem(List<DluznikZwrot> dluznikZwroty, DluznikZwrot dluznikZwrotSlowo);

	/**
	 * kasuje zwrot
	 * 
	 * @param dluznikZwrotSkasowany
	 *            - kasowany zwrot
	 */
	public void skasujZwrot(DluznikZwrot dluznikZwrotSkasowany);

	/**
	 * aktualizuje zwrot
	 * 
	 * @param zwrot
	 *            - aktualizowany zwrot
	 */
	public void aktualizujZwrot(DluznikZwrot zwrot);

}
