// Stand-in written from the callers for the generated JAX-WS/JAXB client of the public CSIZS/Empatia CBB service ObslugaBeneficjentaSerwis.
package pl.gov.mpips.xsd.csizs.cbb.rb.obsd.v2;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }

    public WniosekFAType createWniosekFAType() {
        return new WniosekFAType();
    }

    public WnioskodawcaType createWnioskodawcaType() {
        return new WnioskodawcaType();
    }

    public DecyzjaFAType createDecyzjaFAType() {
        return new DecyzjaFAType();
    }

    public SwiadczenieFAType createSwiadczenieFAType() {
        return new SwiadczenieFAType();
    }

    public RodzinaSDType createRodzinaSDType() {
        return new RodzinaSDType();
    }

    public OsobaFAType createOsobaFAType() {
        return new OsobaFAType();
    }

    public CzlonekRodzinySDType createCzlonekRodzinySDType() {
        return new CzlonekRodzinySDType();
    }

    public DokumentTozsamosciSDType createDokumentTozsamosciSDType() {
        return new DokumentTozsamosciSDType();
    }

    public DaneAdresoweSDType createDaneAdresoweSDType() {
        return new DaneAdresoweSDType();
    }
}
