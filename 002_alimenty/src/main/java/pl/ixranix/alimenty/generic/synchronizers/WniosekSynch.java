/*
 * Declares an empty abstract class with no fields or methods.
 */
package pl.ixranix.alimenty.generic.synchronizers;

public abstract class WniosekSynch {
}
