// Stand-in written from the callers for the generated JAX-WS/JAXB client of the public CSIZS/Empatia CBB service ObslugaBeneficjentaSerwis.
package pl.gov.mpips.xsd.csizs.cbb.rb.obsd.v4;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import pl.gov.mpips.xsd.csizs.cbb.rb.base.v4.SwiadczenieTType;
import pl.gov.mpips.xsd.csizs.cbb.rb.wyrsd.v4.WyroznikSDDecyzjiType;
import pl.gov.mpips.xsd.csizs.cbb.rb.wyrsd.v4.WyroznikSDSwiadczeniaType;
import pl.gov.mpips.xsd.csizs.cbb.typy.v4.ZnacznikOperacjiType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SwiadczenieFAType", propOrder = {"operacja", "wyroznik", "decyzja", "dane"})
public class SwiadczenieFAType {

    protected ZnacznikOperacjiType operacja;
    protected WyroznikSDSwiadczeniaType wyroznik;
    protected WyroznikSDDecyzjiType decyzja;
    protected SwiadczenieTType dane;

    public ZnacznikOperacjiType getOperacja() {
        return operacja;
    }

    public void setOperacja(ZnacznikOperacjiType value) {
        this.operacja = value;
    }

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

    public SwiadczenieTType getDane() {
        return dane;
    }

    public void setDane(SwiadczenieTType value) {
        this.dane = value;
    }
}
