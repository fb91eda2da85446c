/*
 * Declares an enum with no constants, so it has no values.
 */
package pl.ixranix.alimenty.model.enums;

public enum FormaZwrotu {
    ;
}
