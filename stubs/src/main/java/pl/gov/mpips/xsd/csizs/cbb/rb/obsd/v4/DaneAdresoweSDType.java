// Stand-in written from the callers for the generated JAX-WS/JAXB client of the public CSIZS/Empatia CBB service ObslugaBeneficjentaSerwis.
package pl.gov.mpips.xsd.csizs.cbb.rb.obsd.v4;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import pl.gov.mpips.xsd.csizs.cbb.rb.base.v4.AdresTType;
import pl.gov.mpips.xsd.csizs.cbb.rb.wyrsd.v4.WyroznikSDDaneAdresoweType;
import pl.gov.mpips.xsd.csizs.cbb.typy.v4.ZnacznikOperacjiType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DaneAdresoweSDType", propOrder = {"operacja", "wyroznik", "dane"})
public class DaneAdresoweSDType {

    protected ZnacznikOperacjiType operacja;
    protected WyroznikSDDaneAdresoweType wyroznik;
    protected AdresTType dane;

    public ZnacznikOperacjiType getOperacja() {
        return operacja;
    }

    public void setOperacja(ZnacznikOperacjiType value) {
        this.operacja = value;
    }

    public WyroznikSDDaneAdresoweType getWyroznik() {
        return wyroznik;
    }

    public void setWyroznik(WyroznikSDDaneAdresoweType value) {
        this.wyroznik = value;
    }

    public AdresTType getDane() {
        return dane;
    }

    public void setDane(AdresTType value) {
        this.dane = value;
    }
}
