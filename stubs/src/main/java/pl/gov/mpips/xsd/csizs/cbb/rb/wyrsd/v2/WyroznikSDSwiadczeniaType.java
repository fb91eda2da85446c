// Stand-in written from the callers for the generated JAX-WS/JAXB client of the public CSIZS/Empatia CBB service ObslugaBeneficjentaSerwis.
package pl.gov.mpips.xsd.csizs.cbb.rb.wyrsd.v2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import pl.gov.mpips.xsd.csizs.cbb.typy.v2.WyroznikBazowyType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WyroznikSDSwiadczeniaType", propOrder = {"nrSwiadczenia"})
public class WyroznikSDSwiadczeniaType extends WyroznikBazowyType {

    protected String nrSwiadczenia;

    public String getNrSwiadczenia() {
        return nrSwiadczenia;
    }

    public void setNrSwiadczenia(String value) {
        this.nrSwiadczenia = value;
    }
}
