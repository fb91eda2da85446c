/*
 * Contract for enums that expose a string code through getValue.
 */
package pl.ixranix.alimenty.model.enums;

public interface StringHasValue {
    String getValue();
}
