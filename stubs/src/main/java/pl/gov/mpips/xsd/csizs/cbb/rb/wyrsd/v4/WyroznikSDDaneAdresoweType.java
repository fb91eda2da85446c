// Stand-in written from the callers for the generated JAX-WS/JAXB client of the public CSIZS/Empatia CBB service ObslugaBeneficjentaSerwis.
package pl.gov.mpips.xsd.csizs.cbb.rb.wyrsd.v4;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import pl.gov.mpips.xsd.csizs.cbb.typy.v4.WyroznikBazowyType;
import pl.gov.mpips.xsd.csizs.typy.v4.PozSlownikowaType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WyroznikSDDaneAdresoweType", propOrder = {"idOsobySD", "typAdresu"})
public class WyroznikSDDaneAdresoweType extends WyroznikBazowyType {

    protected long idOsobySD;
    protected PozSlownikowaType typAdresu;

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
