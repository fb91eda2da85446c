/*
 * Answers every death-data request with the same response, unmarshalled by JAXB from a fixed
 * classpath XML file. The request itself is never read.
 */
package pl.ixranix.alimenty.empatia.fake;

import java.io.InputStream;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.inject.Alternative;
import javax.xml.bind.JAXB;

import lombok.SneakyThrows;

import pl.gov.mrips.wsdl.csizs.pi.zgon.wsdl.ZgonSerwis;
import pl.gov.mrips.wsdl.csizs.pi.zgon.xsd.KodpUdostepnijDaneOZgonachType;
import pl.gov.mrips.wsdl.csizs.pi.zgon.xsd.KzadUdostepnijDaneOZgonachType;

@Alternative
@ApplicationScoped
public class ZgonV1Zaslepka implements ZgonSerwis {

	/**
	 * The file is reopened and parsed on each call, so each caller gets its own new object.
	 * SneakyThrows lets the checked exception from closing the stream escape unchecked.
	 */
	@SneakyThrows
	@Override
	public KodpUdostepnijDaneOZgonachType udostepnijDaneOZgonach(KzadUdostepnijDaneOZgonachType kzadUdostepnijDaneOZgonachType) {
		try (InputStream is = ZgonV1Zaslepka.class.getResourceAsStream("/pl/ixranix/alimenty/empatia/fake/zgon/v1/KodpUdostepnijDaneOZgonachType.xml")) {
			return JAXB.unmarshal(is, KodpUdostepnijDaneOZgonachType.class);
		}
	}

}
