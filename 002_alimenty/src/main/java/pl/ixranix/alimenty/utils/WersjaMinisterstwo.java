/*
 * Application name and version constants; nazwaDoNaglowkaEmpatii joins them with one space.
 */
package pl.ixranix.alimenty.utils;

public final class WersjaMinisterstwo {
	
	public static final String WERSJA = "G-1.03-2-1";
	public static final String NAZWA_APLIKACJI = "TT-Fundusz Alimentacyjny";
	 
	 public static String nazwaDoNaglowkaEmpatii() {
		 return NAZWA_APLIKACJI + " " + WERSJA;
	 }

}
