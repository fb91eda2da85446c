// Stand-in written from the callers for the generated JAX-WS/JAXB client of the public CSIZS/Empatia CBB service ObslugaBeneficjentaSerwis.
package pl.gov.mpips.xsd.csizs.cbb.typy.v2;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }

    public NaglowekRBType createNaglowekRBType() {
        return new NaglowekRBType();
    }

    public WyroznikSDType createWyroznikSDType() {
        return new WyroznikSDType();
    }

    public ZnacznikOperacjiType createZnacznikOperacjiType() {
        return new ZnacznikOperacjiType();
    }
}
