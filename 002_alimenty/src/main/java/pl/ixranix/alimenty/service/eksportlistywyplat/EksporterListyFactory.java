/*
 * Maps a chosen export format to the injected exporter that validates and renders it. Eight
 * formats have their own exporter. The other thirteen bank-transfer formats share one transfer
 * exporter, which is told the format just before it is returned. Together these cases cover all 21
 * constants of FormatEksportuListy.
 */
package pl.ixranix.alimenty.service.eksportlistywyplat;

import javax.inject.Inject;

public class EksporterListyFactory {

	static final String AUTOWYPLATY_XCM = "AUTOWYPLATY_XCM";
	static final String AUTOWYPLATY_ING = "AUTOWYPLATY_ING";
	static final String VIDEOTEL = "VIDEOTEL";
	static final String TEKSTOWY = "TEKSTOWY";
	static final String CITIBANK = "CITIBANK";
	static final String POCZTAPOLSKA = "POCZTAPOLSKA";
	static final String PRZELEWY = "PRZELEWY";

	@Inject
	private EksporterListyAutowyplatyING eksporterListyAutowyplatyING;
	
	@Inject
	private EksporterListyWyplatXCM eksporterListyWyplatXCM;

	@Inject
	private EksporterListyWyplatBezWalidacji eksporterListyWyplatBezWalidacji;

	@Inject
	private EksporterListyWyplatVideotel eksporterListyWyplatVideotel;

	@Inject
	private EksporterListyWyplatCitiBank eksporterListyWyplatCitiBank;

	@Inject
	private EksporterListyWyplatPocztaPolska eksporterListyWyplatPocztaPolska;
	
	@Inject
	private EksporterListyPKOWyplatyMasowe eksporterListyPKOWyplatyMasowe;
	
	@Inject
	private EksporterListyAutowyplaty eksporterListyAutowyplaty;

	@Inject
	private EksporterListyWyplatPrzelewy eksporterListyWyplatPrzelewy;

	public EksporterListyWyplat pobierz(FormatEksportuListy format) {
		switch (format) {
		case AUTOWYPLATY_PROFFICE_XCM:
			return eksporterListyWyplatXCM;
		case AUTOWYPLATY_ING:
			return eksporterListyAutowyplatyING;
		case AUTOWYPLATY:
			return eksporterListyAutowyplaty;
		case VIDEOTEL:
			return eksporterListyWyplatVideotel;
		case TEKSTOWY1:
			return eksporterListyWyplatBezWalidacji;
		case CITYBANK:
			return eksporterListyWyplatCitiBank;
		case POCZTAPOLSKAXML:
			return eksporterListyWyplatPocztaPolska;
		case PKO_MASOWE :
			return eksporterListyPKOWyplatyMasowe;
		case ANDRYCHOW:
		case DEFCOM_KONTRAHENCI:
		case DEFCOM_ZLECENIA:
		case PKO:
		case MULTICASH:
		case NETBANK:
		case BZWBK:
		case BZWBK2:
		case CITI_DIRECT:
		case ELIXIR0:
		case ELIXIR1:
		case ELIXIR2:
		case ELIXIR3:
			// The shared transfer exporter has no fixed format, so this setter picks which
			// template it will render. Without this call, its getFormatEksportu would return null.
			eksporterListyWyplatPrzelewy.setFormatEksportuListy(format);
			return eksporterListyWyplatPrzelewy;
		// No current constant reaches this branch. A constant added to the enum without a case
		// here fails at this point with a message naming it.
		default:
			throw new RuntimeException("Nie udało się ustalić klasy obsługującej eksport: " + format);
		}
	}

}
