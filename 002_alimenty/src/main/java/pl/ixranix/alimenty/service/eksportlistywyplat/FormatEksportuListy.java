/*
 * Lists every supported export format with a label and the Freemarker template that renders it.
 * The constructor adds the template folder in front of each file name. For example, ELIXIR0 yields
 * eksportListyWyplat/elixir0.ftl, the path the base exporter passes to the renderer.
 */
package pl.ixranix.alimenty.service.eksportlistywyplat;

public enum FormatEksportuListy {

	ELIXIR0("elixir0", "elixir0.ftl"),
	ELIXIR1("elixir1", "elixir1.ftl"),
	ELIXIR2("elixir2", "elixir2.ftl"),
	ELIXIR3("elixir3", "elixir3.ftl"),
	VIDEOTEL("videotel", "videotel.ftl"),
	MULTICASH("multicash", "multicash.ftl"),
	NETBANK("netbank", "netbank.ftl"),
	BZWBK("bzwbk", "bzwbk.ftl"),
	BZWBK2("bzwbk2", "bzwbk2.ftl"),
	CITYBANK("citybank", "citybank.ftl"),
	ANDRYCHOW("andrychow", "andrychow.ftl"),
	DEFCOM_KONTRAHENCI("defcom_kontrahenci", "defcom_kontrahenci.ftl"),
	DEFCOM_ZLECENIA("defcom_zlecenia", "defcom_zlecenia.ftl"),
	PKO("pko", "pko.ftl"),
	TEKSTOWY1("tekstowy1", "tekstowy1.ftl"),
	POCZTAPOLSKAXML("Poczta Polska XML", "pocztaPolskaXML.ftl"),
	AUTOWYPLATY_PROFFICE_XCM("Autowypłaty Proffice XCM", "autowyplaty_proffice_xcm.ftl"),
	CITI_DIRECT("CitiDirect", "citi_direct.ftl"),
	AUTOWYPLATY_ING("Autowypłaty ING", "autowyplaty_ing.ftl"),
	AUTOWYPLATY("Autowypłaty", "autowyplaty.ftl"),
	PKO_MASOWE("PKOBP Wypłaty masowe", "pkobp_masowe.ftl");

	private final String opis;
	/**
	 * This holds the folder-qualified template path, not the bare file name given in the constant.
	 */
	private final String plikFtl;

	private FormatEksportuListy(final String opis, final String plikFtl) {
		this.opis = opis;
		this.plikFtl = "eksportListyWyplat/" + plikFtl;
	}

	public String getOpis() {
		return opis;
	}

	public String getPlikFtl() {
		return plikFtl;
	}
}
