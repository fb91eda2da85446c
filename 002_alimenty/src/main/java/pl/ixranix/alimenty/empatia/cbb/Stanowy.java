package pl.ixranix.alimenty.empatia.cbb;

/**
 * Exposes the current CBB state for comparison with StanObiektuCBB values.
 */
public interface Stanowy {

	/**
	 * Podaje nazwę aktualnego stanu obiektu w CBB
	 *
	 * @return stan
	 */
	StanObiektuCBB getNazwaStanu();

}
