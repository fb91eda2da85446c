/*
 * Mutable data holder for a communication error record; Lombok's @Data generates accessors,
 * equals, hashCode and toString over its instance fields.
 */
package pl.ixranix.alimenty.empatia.model;

import com.google.common.base.Function;

import lombok.Data;
import pl.ixranix.alimenty.empatia.model.enums.StatusBledu;
import pl.ixranix.alimenty.empatia.model.enums.TypObiektu;

public @Data class BladKomunikacji {
	
	/**
	 * A shared, stateless Guava function that extracts each error's object type for transforming
	 * or grouping collections; Lombok skips it because it is static, and it returns null when
	 * typObiektu is unset.
	 */
	public final static Function<BladKomunikacji, TypObiektu> TYP_OBIEKTU = new Function<BladKomunikacji, TypObiektu>(){
		@Override
		public TypObiektu apply(BladKomunikacji bladKomunikacji) {
			return bladKomunikacji.getTypObiektu();
		}
	};
	
	private Long id;
	private Long cbbId;
	private Long idObiektu;
	private String nrObiektu;
	private TypObiektu typObiektu;
	private StatusBledu statusBledu;

}
