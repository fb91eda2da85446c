/*
 * Declares a class without fields or methods, so it carries only its type.
 */
package pl.ixranix.alimenty.action.windykacja.enums;

public class TypPola {
}
