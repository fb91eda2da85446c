/*
 * Names the five BIG targets that credentials, statuses and errors are keyed by.
 */
package pl.ixranix.alimenty.big.model;

public enum BIG {

    INFOMONITOR,
    KBIG,
    ERIF,
    KRD,
    KIDT

}
