package pl.ixranix.alimenty.empatia.util;

import com.google.common.base.Strings;

/**
 * Przygotowuje tekst wyjątku usługi Empatii do pokazania jako błąd Stripes. Stripes formatuje błąd przez
 * MessageFormat, więc apostrofy i nawiasy klamrowe z tekstu usługi są cytowane, a pusty tekst zastępowany opisem.
 */
public final class Wiadomosci {

	private static final String NIEZNANY_BLAD = "Wystąpił nieznany błąd podczas wywołania usługi";

	private Wiadomosci() {
	}

	public static String przygotuj(String tekst) {
		if (Strings.isNullOrEmpty(tekst)) {
			return NIEZNANY_BLAD;
		}
		return tekst.replace("'", "''").replace("{", "'{'").replace("}", "'}'");
	}
}
