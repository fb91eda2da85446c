/*
 * Exporter for the mass-payout format that adds no validation, so any list is rendered.
 */
package pl.ixranix.alimenty.service.eksportlistywyplat;

public class EksporterListyPKOWyplatyMasowe extends EksporterListyWyplat {

	@Override
	protected void waliduj() {
		// brak walidacji dla tego formatu
	}

	@Override
	FormatEksportuListy getFormatEksportu() {
		return FormatEksportuListy.PKO_MASOWE;
	}
}
