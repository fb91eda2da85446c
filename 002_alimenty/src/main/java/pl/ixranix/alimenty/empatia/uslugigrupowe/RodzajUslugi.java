package pl.ixranix.alimenty.empatia.uslugigrupowe;

/**
 * Usługa grupowa (raport instytucji), z której pochodzi raport: ZUS przez CBB (Z1), MEN (SIO), MNiSW (POL-on).
 */
public enum RodzajUslugi {
    Z1_CBB,
    MEN_SIO,
    MNISW_POLON
}
