// Stand-in written from the callers for the generated JAX-WS/JAXB client of the public CSIZS/Empatia CBB service ObslugaBeneficjentaSerwis.
package pl.gov.mpips.xsd.csizs.cbb.rb.obcbb.v4;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import pl.gov.mpips.xsd.csizs.cbb.rb.wyrsd.v4.WyroznikSDDecyzjiType;
import pl.gov.mpips.xsd.csizs.cbb.rb.wyrsd.v4.WyroznikSDSwiadczeniaType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SwiadczenieCBBType", propOrder = {"wyroznik", "decyzja", "dane"})
public class SwiadczenieCBBType {

    protected WyroznikSDSwiadczeniaType wyroznik;
    protected WyroznikSDDecyzjiType decyzja;
    protected SwiadczenieCBBTType dane;

    public WyroznikSDSwiadczeniaType getWyroznik() {
        return wyroznik;
    }

    public void setWyroznik(WyroznikSDSwiadczeniaType value) {
        this.wyroznik = value;
    }

    public WyroznikSDDecyzjiType getDecyzja() {
        return decyzja;
    }

    public void setDecyzja(WyroznikSDDecyzjiType value) {
        this.decyzja = value;
    }

    public SwiadczenieCBBTType getDane() {
        return dane;
    }

    public void setDane(SwiadczenieCBBTType value) {
        this.dane = value;
    }
}
