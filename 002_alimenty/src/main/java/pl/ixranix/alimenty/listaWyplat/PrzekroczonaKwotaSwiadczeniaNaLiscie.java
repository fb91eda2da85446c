package pl.ixranix.alimenty.listaWyplat;

/**
 * Exception - została przekroczona maksymalna kwota do wypłaty świadczenia w ramach listy
 *
 */
class PrzekroczonaKwotaSwiadczeniaNaLiscie extends RuntimeException {

	PrzekroczonaKwotaSwiadczeniaNaLiscie(String wiadomosc, Object... parametry) {
		// Message is formatted with String.format, so placeholders use %s rather than {0}.
		super(String.format(wiadomosc, parametry));
	}
}
