/*
 * Shared base for the metryka actions that holds two integer request parameters. Both are marked
 * required, so Stripes rejects any event of a subclass when either one is missing.
 */
package pl.ixranix.alimenty.action.metryka;

import net.sourceforge.stripes.validation.Validate;

import pl.ixranix.alimenty.generic.GenericAction;

public abstract class GenericMetrykaAction extends GenericAction {

	@Validate(required = true)
	protected Integer wierzycielCzyDluznik;

	@Validate(required = true)
	protected Integer idOsoby;

	public Integer getWierzycielCzyDluznik() {
		return wierzycielCzyDluznik;
	}

	public void setWierzycielCzyDluznik(Integer wierzycielCzyDluznik) {
		this.wierzycielCzyDluznik = wierzycielCzyDluznik;
	}

	public Integer getIdOsoby() {
		return idOsoby;
	}

	public void setIdOsoby(Integer idOsoby) {
		this.idOsoby = idOsoby;
	}

}
