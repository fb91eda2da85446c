/*
 * Lists the two states of an enforcement title. getValue returns a string code, while toString and
 * getNazwa return the name.
 */
package pl.ixranix.alimenty.model.enums;

public enum StatusTytuluWykonawczego implements StringHasValue {
	PROJEKT("01","projekt"),
	UPRAWOMOCNIONE("02","uprawomocniony");

	private String nazwa;
	private String value;

	StatusTytuluWykonawczego(String value, String nazwa) {
		this.nazwa = nazwa;
		this.value = value;
	}

	public String getNazwa() {
		return nazwa;
	}

	@Override
	public String getValue() {
		return value;
	}

	@Override
	public String toString(){
		return nazwa;
	}
}
