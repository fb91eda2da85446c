/*
 * Defines a closed set of exactly two operation types, with no extra data or behavior.
 */
package pl.ixranix.alimenty.empatia.cbb.model;

public enum TypOperacji {
	WSTAWIENIE_AKTUALIZACJA, USUNIECIE;
}
