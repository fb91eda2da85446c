/*
 * Holds one of two synchronisation states, NIEZSYNCHRONIZOWANE or ZSYNCHRONIZOWANE, and carries no
 * other data.
 */
package pl.ixranix.alimenty.empatia.model.enums;

public enum CBBStatus {

    NIEZSYNCHRONIZOWANE,
    ZSYNCHRONIZOWANE
}
