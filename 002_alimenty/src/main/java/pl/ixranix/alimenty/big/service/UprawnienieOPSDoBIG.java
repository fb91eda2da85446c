package pl.ixranix.alimenty.big.service;

/**
 * Pozwalanie na dostęp do danych BIG.
 */
public interface UprawnienieOPSDoBIG {
	
	/**
	 * Czy OPS jest uprawniony do eksportu danych do BIG.
	 */
	boolean czyOpsPosiadaUprawnieniedoEksportuBIG();
}
