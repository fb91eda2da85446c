/*
 * Checked exception holding only a message; acKontekst throws it when the district code is empty.
 */
package pl.ixranix.alimenty.empatia.util;

public class BrakTerytPowiatuException extends Exception {

	private final static long serialVersionUID = 1L;

	public BrakTerytPowiatuException(String message) {
		super(message);
	}
}
