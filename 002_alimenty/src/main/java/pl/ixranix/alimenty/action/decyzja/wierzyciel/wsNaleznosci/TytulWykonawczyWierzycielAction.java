package pl.ixranix.alimenty.action.decyzja.wierzyciel.wsNaleznosci;

import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.model.tytulWykonawczy.TytulWykonawczy;

/**
 * Klasa Action dla tytulu wykonawczego
 * 
 */
public class TytulWykonawczyWierzycielAction extends GenericAction
{
	/** Tytul wykonawczy */
	private TytulWykonawczy tytul;

	/**
	 * @return the tytul
	 */
	public TytulWykonawczy getTytul()
	{
		return tytul;
	}

	/**
	 * @param tytul the tytul to set
	 */
	public void setTytul(final TytulWykonawczy tytul)
	{
		// Stores the given reference as is, with no check or copy; null is accepted.
		this.tytul = tytul;
	}
}
