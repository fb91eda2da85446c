package pl.ixranix.alimenty.empatia.model.enums;

/**
 * Sposób dekretacji pozycji raportów usług grupowych na pracowników.
 */
public enum RodzajDekretacji {
    AUTOMATYCZNA,
    RECZNA,
    PRZYDZIELANIE_INFORMACJI_Z_RAPORTU
}
