/*
 * Lists payment-list states, each exposing an integer from 0 to 2 through HasValue.
 */
package pl.ixranix.alimenty.model.enums;

public enum StatusListyWyplat implements HasValue {
    STWORZONA(0),
    ZATWIERDZONA(1),
    TYMCZASOWA(2);


	private Integer value;

	StatusListyWyplat(Integer value) {
		this.value = value;
	}

	@Override
	public Integer getValue() {
		return value;
	}

}
