/*
 * Keys of servlet-context attributes shared by the license filter and other code.
 */
package pl.ixranix.alimenty.generic;

public final class FAConstants {
	
	public static final String LICENCJA_CONTEXT_KEY = "licencja";

	public static final String DANE_UZYTKOWNIKA_CONTEXT_KEY = "daneUzytkownika";

	public static final String MANIFEST_CONTEXT_KEY = "manifest";

	private FAConstants() {}
}
