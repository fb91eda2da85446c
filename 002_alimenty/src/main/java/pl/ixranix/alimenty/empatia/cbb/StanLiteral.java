/*
 * Builds an instance of the Stan annotation at runtime whose value() returns a chosen
 * StanObiektuCBB.
 */
package pl.ixranix.alimenty.empatia.cbb;

import javax.enterprise.util.AnnotationLiteral;

public class StanLiteral extends AnnotationLiteral<Stan> implements Stan {
	
	private StanObiektuCBB stan;
	
	public StanLiteral(StanObiektuCBB stan) {
		this.stan = stan;
	}

	
	@Override
	public StanObiektuCBB value() {
		return stan;
	}

}
