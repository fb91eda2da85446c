/*
 * Lists six message types: one request, three responses, two errors.
 */
package pl.ixranix.alimenty.empatia.model.enums;

public enum Typ {
    ZADANIE,
    ODPOWIEDZ,
    ODPOWIEDZ_Z_DANYMI,
    ODPOWIEDZ_BRAK_OBIEKTU_CBB,
    BLAD_PRZEKROCZONO_LIMIT,
    BLAD
}
