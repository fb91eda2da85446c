// Stand-in written from the callers for the generated JAX-WS/JAXB client of the public CSIZS/Empatia CBB service ObslugaBeneficjentaSerwis.
package pl.gov.mpips.xsd.csizs.cbb.rb.wyrcbb.v2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import pl.gov.mpips.xsd.csizs.cbb.typy.v2.WyroznikSDType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WyroznikCBBOsobyType", propOrder = {"wyroznikSD", "idOsobySD"})
public class WyroznikCBBOsobyType {

    protected WyroznikSDType wyroznikSD;
    protected long idOsobySD;

    public WyroznikSDType getWyroznikSD() {
        return wyroznikSD;
    }

    public void setWyroznikSD(WyroznikSDType value) {
        this.wyroznikSD = value;
    }

    public long getIdOsobySD() {
        return idOsobySD;
    }

    public void setIdOsobySD(long value) {
        this.idOsobySD = value;
    }
}
