// Stand-in written from the callers for the generated JAX-WS/JAXB client of the public CSIZS/Empatia CBB service ObslugaNiezgodnosciSerwis.
package pl.gov.mpips.xsd.csizs.cbb.mon.nzg.v2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import pl.gov.mpips.xsd.csizs.cbb.rb.wyrcbb.v2.WyroznikCBBOsobyType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UczestnicyAnomaliiType", propOrder = {"wyroznikOsoby"})
public class UczestnicyAnomaliiType {

    protected WyroznikCBBOsobyType wyroznikOsoby;

    public WyroznikCBBOsobyType getWyroznikOsoby() {
        return wyroznikOsoby;
    }

    public void setWyroznikOsoby(WyroznikCBBOsobyType value) {
        this.wyroznikOsoby = value;
    }
}
