package pl.ixranix.alimenty.model.enums;

public enum StatusDecyzji implements StringHasValue {
	PROJEKT("01"),
	ZATWIERDZONA("02"),
	PODPISANA("03"),
	ANULOWANA("04"),
	W_REALIZACJI("05"),
	ZAWIESZONA_REALIZACJA("06"),
	ZMIENIONA("07"),
	UCHYLONA("08"),
	ZREALIZOWANA("09"),
	ZAMKNIETA_NIE_ZREALIZOWANA("10"),
	WYGASZONA("11"),
	UPRAWOMOCNIONA("12");


	private String value;

	StatusDecyzji(String value) {
		this.value = value;
	}

	/**
	 * Returns the code, such as "02", not the constant name.
	 */
	@Override
	public String toString() {
		return value;
	}

	@Override
	public String getValue() {
		return value;
	}

	/**
	 * Changes the code on the shared constant, for every user in the same JVM.
	 */
	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * Whether the code matches the regular expression, as String.matches; lets a status be
	 * checked against codes the way its string code was.
	 */
	public boolean matches(String regex) {
		return getValue() != null && getValue().matches(regex);
	}
}
