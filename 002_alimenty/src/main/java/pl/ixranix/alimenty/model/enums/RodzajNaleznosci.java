/*
 * Lists three kinds of receivable, with no data attached to the constants.
 */
package pl.ixranix.alimenty.model.enums;

public enum RodzajNaleznosci {
    NALEZNOSC_FA,
    NALEZNOSC_ZALICZKA,
    INNA_NALEZNOSC;
}
