/*
 * Address kinds, each carrying a fixed integer code returned through the HasValue contract.
 */
package pl.ixranix.alimenty.model.enums;

public enum TypAdresu implements HasValue {

    POBYTU_STALEGO(1),
    POBYTU_CZASOWEGO(2),
    ZAMIESZKANIA(3);

    private final Integer value;

    TypAdresu(Integer value) {
        this.value = value;
    }

    @Override
    public Integer getValue() {
        return value;
    }
}
