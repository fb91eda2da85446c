/*
 * Marks a message as incoming or outgoing.
 */
package pl.ixranix.alimenty.empatia.model.enums;

public enum TypWiadomosci {
    PRZYCHODZACA,
    WYCHODZACA;
}
