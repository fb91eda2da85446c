// Stand-in written from the callers for the generated JAX-WS/JAXB client of the public CSIZS/Empatia CBB service ObslugaBeneficjentaSerwis.
package pl.gov.mpips.xsd.csizs.cbb.rb.obcbb.v4;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import pl.gov.mpips.xsd.csizs.cbb.rb.base.v4.AdresTType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DaneAdresoweCBBType", propOrder = {"dane"})
public class DaneAdresoweCBBType {

    protected AdresTType dane;

    public AdresTType getDane() {
        return dane;
    }

    public void setDane(AdresTType value) {
        this.dane = value;
    }
}
