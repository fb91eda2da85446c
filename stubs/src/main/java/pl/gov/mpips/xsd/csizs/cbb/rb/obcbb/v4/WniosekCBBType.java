// Stand-in written from the callers for the generated JAX-WS/JAXB client of the public CSIZS/Empatia CBB service ObslugaBeneficjentaSerwis.
package pl.gov.mpips.xsd.csizs.cbb.rb.obcbb.v4;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import pl.gov.mpips.xsd.csizs.cbb.rb.base.v4.WniosekTType;
import pl.gov.mpips.xsd.csizs.cbb.rb.wyrsd.v4.WyroznikSDWnioskuType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WniosekCBBType", propOrder = {"wyroznik", "dane"})
public class WniosekCBBType {

    protected WyroznikSDWnioskuType wyroznik;
    protected WniosekTType dane;

    public WyroznikSDWnioskuType getWyroznik() {
        return wyroznik;
    }

    public void setWyroznik(WyroznikSDWnioskuType value) {
        this.wyroznik = value;
    }

    public WniosekTType getDane() {
        return dane;
    }

    public void setDane(WniosekTType value) {
        this.dane = value;
    }
}
