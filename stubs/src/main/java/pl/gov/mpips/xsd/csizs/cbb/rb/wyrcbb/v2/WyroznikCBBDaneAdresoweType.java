// Stand-in written from the callers for the generated JAX-WS/JAXB client of the public CSIZS/Empatia CBB service ObslugaBeneficjentaSerwis.
package pl.gov.mpips.xsd.csizs.cbb.rb.wyrcbb.v2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import pl.gov.mpips.xsd.csizs.cbb.typy.v2.WyroznikSDType;
import pl.gov.mpips.xsd.csizs.typy.v2.PozSlownikowaType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WyroznikCBBDaneAdresoweType", propOrder = {"wyroznikSD", "idOsobySD", "typAdresu"})
public class WyroznikCBBDaneAdresoweType {

    protected WyroznikSDType wyroznikSD;
    protected long idOsobySD;
    protected PozSlownikowaType typAdresu;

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

    public PozSlownikowaType getTypAdresu() {
        return typAdresu;
    }

    public void setTypAdresu(PozSlownikowaType value) {
        this.typAdresu = value;
    }
}
