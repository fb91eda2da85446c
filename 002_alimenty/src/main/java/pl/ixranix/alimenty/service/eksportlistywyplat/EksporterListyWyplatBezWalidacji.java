/*
 * Exporter for the first text format; it checks nothing, so every list is rendered.
 */
package pl.ixranix.alimenty.service.eksportlistywyplat;

public class EksporterListyWyplatBezWalidacji extends EksporterListyWyplat {

	@Override
	protected void waliduj() {
	}

	@Override
	FormatEksportuListy getFormatEksportu() {
		return FormatEksportuListy.TEKSTOWY1;
	}

}
